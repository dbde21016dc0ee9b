/*
 * Switches one RecyclerView between staff lists fetched on demand and a district contact list
 * built locally. onCreate sets a single-column layout manager once and loads the ministerial
 * staff. Each section label then calls staff with a server path. staff's callback passes the
 * parsed array to staffAdapter, which chooses the model type and adapter from that path. The
 * district label fills contactlist through contact and swaps in a ContactDetailsAdapter with no
 * network use. Back, home and the system back button all relaunch HomeActivity, and onDestroy
 * stops the shared request queue.
 */
package com.belreza.saapdirectory;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.belreza.saapdirectory.Helper.Helper;
import com.belreza.saapdirectory.Model.ContactDetails_list;
import com.belreza.saapdirectory.Model.DeputationContractModel;
import com.belreza.saapdirectory.Model.DistrictSportsModel;
import com.belreza.saapdirectory.Model.MinisterialStaffModel;
import com.belreza.saapdirectory.Model.OutSourcingModel;
import com.belreza.saapdirectory.RecyclerviewAdapter.ContactDetailsAdapter;
import com.belreza.saapdirectory.RecyclerviewAdapter.DeputationContract_Adapter;
import com.belreza.saapdirectory.RecyclerviewAdapter.DistrictSportsStaff_Adapter;
import com.belreza.saapdirectory.RecyclerviewAdapter.MinisterialStaff_Adapter;
import com.belreza.saapdirectory.RecyclerviewAdapter.OutSourcingAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The sports department's hub. A row of section labels fills the one RecyclerView: the four staff
 * lists are fetched from the server, the district sports authorities are built in code, and
 * "Coaches" opens Coaches_Activity. The screen opens on the ministerial staff.
 */
public class SAAPDepartment_Activity extends AppCompatActivity {
    ImageView iv_back, iv_home;
    TextView tv_ministerialstaff, tv_outsourcing, tv_deputation, tv_regularcoaches, tv_dsa, tv_coaches;
    RecyclerView rv_saap;
    RequestQueue requestQueue;
    /**
     * Null until the district label is first tapped; each tap rebuilds it through contact().
     */
    List<ContactDetails_list> contactlist = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saapdepartment);
        requestQueue = Volley.newRequestQueue(this);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_home = (ImageView) findViewById(R.id.iv_home);
        tv_ministerialstaff = (TextView) findViewById(R.id.tv_ministerialstaff);
        tv_outsourcing = (TextView) findViewById(R.id.tv_outsourcing);
        tv_deputation = (TextView) findViewById(R.id.tv_deputation);
        tv_regularcoaches = (TextView) findViewById(R.id.tv_regularcoaches);
        tv_dsa = (TextView) findViewById(R.id.tv_dsa);
        tv_coaches = (TextView) findViewById(R.id.tv_coaches);
        rv_saap = (RecyclerView) findViewById(R.id.rv_saap);

        // Set once here; staff and the district label only replace the adapter, so this manager is
        // reused for every section.
        GridLayoutManager mLayoutManager = new GridLayoutManager(SAAPDepartment_Activity.this, 1);
        rv_saap.setLayoutManager(mLayoutManager);
        rv_saap.setItemAnimator(new DefaultItemAnimator());

        // The online check lives inside staff, so this first load and every later tap each test
        // the connection themselves.
        staff("ministerialstaff");

        tv_ministerialstaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                staff("ministerialstaff");
            }
        });
        tv_outsourcing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outsourcing label requests the "coaches" path, which staffAdapter parses
                // into OutSourcingModel rows.
                staff("coaches");
            }
        });
        tv_deputation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "deputationstaff" selects the DeputationContractModel branch in staffAdapter.
                staff("deputationstaff");
            }
        });
        tv_regularcoaches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "regularcontractcoaches" selects the DistrictSportsModel branch in staffAdapter.
                staff("regularcontractcoaches");
            }
        });
        tv_dsa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // contact() runs synchronously, so contactlist is filled before the adapter on the
                // next line reads it.
                contact();
                rv_saap.setAdapter(new ContactDetailsAdapter(contactlist, SAAPDepartment_Activity.this));
            }
        });
        tv_coaches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() removes this hub from the stack, so leaving Coaches_Activity does not
                // return here through the back stack.
                startActivity(new Intent(SAAPDepartment_Activity.this, Coaches_Activity.class));
                finish();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and home both relaunch HomeActivity and finish this screen.
                startActivity(new Intent(SAAPDepartment_Activity.this, HomeActivity.class));
                finish();
            }
        });
        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SAAPDepartment_Activity.this, HomeActivity.class));
                finish();
            }
        });
    }

    /**
     * Fetches one staff list (the path names it) and shows it with that list's adapter.
     */
    public void staff(final String path) {
        // Returns before creating a dialog or request, so the list already shown stays in place.
        if (!Helper.isOnline(this)) {
            Toast.makeText(this, "Please check internet connection", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each call makes its own dialog, captured by the callbacks below so each one dismisses
        // only its own.
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.show();

        // The path is appended directly, e.g. "deputationstaff" gives BASE_URL +
        // "deputationstaff".
        String url = Helper.BASE_URL + path;
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // If staffAdapter throws, setAdapter is skipped and the previous section stays
                    // visible. Each tap sends its own request, so with several pending, whichever
                    // response arrives last sets the adapter.
                    rv_saap.setAdapter(staffAdapter(path, jsonArray));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether parsing succeeded or failed.
                loading.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                loading.dismiss();
            }
        });
        // 50,000 ms timeout per attempt, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Maps a path to its model and adapter. Only "coaches", "deputationstaff" and
     * "regularcontractcoaches" have their own branches, and any other path, "ministerialstaff"
     * included, is parsed as ministerial staff. A getString on a missing key throws JSONException,
     * so one incomplete record fails the whole section. That exception is left to staff's catch.
     */
    RecyclerView.Adapter staffAdapter(String path, JSONArray jsonArray) throws Exception {
        if (path.equals("coaches")) {
            ArrayList<OutSourcingModel> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                // Fields are read in constructor order: id, name, discipline, location, district,
                // mobile.
                list.add(new OutSourcingModel(o.getString("ocId"), o.getString("ocName"), o.getString("ocDiscipline"),
                        o.getString("ocLocation"), o.getString("ocDistrict"), o.getString("ocMobile")));
            }
            return new OutSourcingAdapter(this, list);
        } else if (path.equals("deputationstaff")) {
            ArrayList<DeputationContractModel> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                // Eight fields per record; the joining date is passed on as the server's string,
                // unparsed.
                list.add(new DeputationContractModel(o.getString("dcsId"), o.getString("dcsName"), o.getString("dcsGender"),
                        o.getString("dcsLocation"), o.getString("dcsContract"), o.getString("dcsJoiningDate"),
                        o.getString("dcsDesignation"), o.getString("dcsMobile")));
            }
            return new DeputationContract_Adapter(this, list);
        } else if (path.equals("regularcontractcoaches")) {
            ArrayList<DistrictSportsModel> list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                list.add(new DistrictSportsModel(o.getString("rccId"), o.getString("rccName"), o.getString("rccDiscipline"),
                        o.getString("rccLocation"), o.getString("rccClassification"), o.getString("rccMobile")));
            }
            return new DistrictSportsStaff_Adapter(this, list);
        }
        // The fall-through branch for any path not matched above.
        List<MinisterialStaffModel> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject o = jsonArray.getJSONObject(i);
            // Ministerial records need all twelve keys; dates such as birthDate stay strings.
            list.add(new MinisterialStaffModel(o.getString("ministerialStaffId"), o.getString("empCode"), o.getString("name"),
                    o.getString("fatherName"), o.getString("designation"), o.getString("gender"), o.getString("caste"),
                    o.getString("birthDate"), o.getString("joiningDate"), o.getString("education"),
                    o.getString("location"), o.getString("mobile")));
        }
        return new MinisterialStaff_Adapter(this, list);
    }

    /**
     * The district sports authority offices, one entry per district: district, CEO number, chief
     * coach number, office number, email and address.
     */
    public void contact() {
        // A fresh list on every call, so repeated taps replace the entries instead of appending
        // duplicates.
        contactlist = new ArrayList<ContactDetails_list>();
        String[] districts = {"Anantapuram", "Chittoor", "East Godavari", "Guntur", "Kadapa", "Krishna", "Kurnool",
                "Nellore", "Prakasam", "Srikakulam", "Visakhapatnam", "Vizianagaram", "West Godavari"};
        for (int i = 0; i < districts.length; i++) {
            // Two-digit, 1-based index: i = 0 gives "01" and i = 12 gives "13".
            String n = String.format("%02d", i + 1);
            contactlist.add(new ContactDetails_list(districts[i],
                    "90000003" + n,
                    "90000004" + n,
                    "0800-00003" + n,
                    "dsa" + n + "@mail.example",
                    "District Sports Authority, Office Block " + (i + 1) + ", Example Road, " + districts[i] + "."));
        }
    }

    @Override
    public void onBackPressed() {
        // Same destination as the back and home icons; finish() keeps this screen off the stack.
        startActivity(new Intent(SAAPDepartment_Activity.this, HomeActivity.class));
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers, so section requests still waiting are not processed after
        // destruction.
        requestQueue.stop();
    }
}
