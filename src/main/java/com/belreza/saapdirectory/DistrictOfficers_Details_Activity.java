/*
 * Reads a district id from the launching intent and asks "districts/districtofficer/<id>" for that
 * district's officers, building one DistrictOfficersDetails_Model per element of the returned JSON
 * array and showing them one per row through DistrictOfficersDetails_Adapter. The request runs
 * only if the device is online, under a progress dialog that closes on success, parse failure or
 * network error. The back icon and system back open a fresh DistrictOfficers_Activity, which
 * refetches the district list in its own onCreate; the home icon opens HomeActivity. The Volley
 * queue lives from onCreate to onDestroy.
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
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.belreza.saapdirectory.Helper.Helper;
import com.belreza.saapdirectory.Model.DistrictOfficersDetails_Model;
import com.belreza.saapdirectory.RecyclerviewAdapter.DistrictOfficersDetails_Adapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the district officers of the district whose id arrives in the "ID" extra.
 */
public class DistrictOfficers_Details_Activity extends AppCompatActivity {
    ImageView iv_back,iv_home;
    RequestQueue requestQueue;
    RecyclerView rv_districtofficersdetails;
    String str_id,str_name;
    /**
     * Null until a response arrives; every response builds a new list.
     */
    List<DistrictOfficersDetails_Model> officerslist=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district_officers_details);

        requestQueue = Volley.newRequestQueue(this);
        Intent i=getIntent();
        // The launching intent must carry an extras bundle: getExtras() returns null without one,
        // and this call would then throw.
        str_name=i.getExtras().getString("NAME");
        // Used verbatim as the last path segment, so an id of "12" requests BASE_URL +
        // "districts/districtofficer/12"; if "ID" is absent, getString returns null and string
        // concatenation puts "null" in the path.
        str_id=i.getExtras().getString("ID");
        rv_districtofficersdetails=(RecyclerView)findViewById(R.id.rv_districtofficersdetails);
        iv_back=(ImageView)findViewById(R.id.iv_back);
        iv_home=(ImageView)findViewById(R.id.iv_home);

        // The queue and views are set up first because districtofficers() uses both.
        if(Helper.isOnline(this)) {
            districtofficers();
        }else {
            Toast.makeText(this,"Please check internet connection",Toast.LENGTH_SHORT).show();
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new district list screen instead of resuming an earlier one, then
                // finishes this one.
                startActivity(new Intent(DistrictOfficers_Details_Activity.this,DistrictOfficers_Activity.class));
                finish();
            }
        });
        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DistrictOfficers_Details_Activity.this,HomeActivity.class));
                finish();
            }
        });
    }
    public void districtofficers() {

        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.show();

        String url= Helper.BASE_URL+"districts/districtofficer/"+str_id;
        // POST with no body parameters; the district id travels only in the URL.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    // Expects an array of objects with "officerId", "name", "designation",
                    // "contactNo", "emailAddress" and "department", passed to the model in that
                    // order. Any missing key throws, and the catch below then skips setting the
                    // adapter.
                    JSONArray jsonArray = new JSONArray(response);
                    officerslist = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        DistrictOfficersDetails_Model model = new DistrictOfficersDetails_Model(jsonObject.getString("officerId"),jsonObject.getString("name"),jsonObject.getString("designation"),jsonObject.getString("contactNo"),jsonObject.getString("emailAddress"),jsonObject.getString("department"));
                        officerslist.add(model);
                    }
                    // One column, so each officer takes a full row.
                    GridLayoutManager manager=new GridLayoutManager(DistrictOfficers_Details_Activity.this,1);
                    rv_districtofficersdetails.setLayoutManager(manager);
                    rv_districtofficersdetails.setItemAnimator(new DefaultItemAnimator());
                    DistrictOfficersDetails_Adapter adapter=new DistrictOfficersDetails_Adapter(officerslist,DistrictOfficers_Details_Activity.this);
                    rv_districtofficersdetails.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether or not parsing succeeded, so the dialog cannot stay open after a
                // response.
                loading.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors and timeouts are only logged; the list stays as it was.
                error.printStackTrace();
                loading.dismiss();
            }
        });
        // 50000 ms timeout per attempt, with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
    @Override
    public void onBackPressed() {
        // System back follows the back icon to the district list rather than the home screen.
        startActivity(new Intent(DistrictOfficers_Details_Activity.this,DistrictOfficers_Activity.class));
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Halts the queue's dispatchers so nothing further is sent after destruction.
        requestQueue.stop();
    }
}
