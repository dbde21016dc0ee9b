/*
 * Shows the mandals of one district as a single-column list whose rows, through
 * VRO_Mandals_Adapter, open that mandal's VROs. The district id and name come from the "mypref"
 * shared preferences, not from intent extras. That is why VROMandalsDetails_Activity can return
 * here with a bare intent and still see the same district. getmandals posts to BASE_URL plus
 * "mandals/" plus that id and parses the JSON array reply into Mandals_Model objects. The back
 * icon and the system back go to VRO_Activity, and the home icon goes to HomeActivity, each
 * finishing this screen.
 */
package com.belreza.saapdirectory;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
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
import com.belreza.saapdirectory.Model.Mandals_Model;
import com.belreza.saapdirectory.RecyclerviewAdapter.VRO_Mandals_Adapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the mandals of the district chosen on VRO_Activity; a mandal opens its VROs.
 */
public class VRO_Mandals_Activity extends AppCompatActivity {
    ImageView iv_back,iv_home;
    RequestQueue requestQueue;
    RecyclerView rv_vromandals;
    /**
     * Filled from preferences in onCreate; str_id forms the request path.
     */
    String str_id,str_name;
    /**
     * Null until a reply parses, then replaced by a new list on each reply.
     */
    List<Mandals_Model> mandalslist=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vro_mandals);

        requestQueue = Volley.newRequestQueue(this);
        // MRO_Adapter and VRO_Adapter store the chosen district in "mypref" instead of passing
        // extras.
        SharedPreferences sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        str_name=sharedpreferences.getString("NAME",null);
        // If no district was ever stored, str_id is null and the URL ends in "mandals/null"; a
        // stored ID of "3" gives "mandals/3".
        str_id=sharedpreferences.getString("ID",null);
        rv_vromandals=(RecyclerView)findViewById(R.id.rv_vromandals);
        iv_back=(ImageView)findViewById(R.id.iv_back);
        iv_home=(ImageView)findViewById(R.id.iv_home);

        // Connectivity is checked only once, at creation; going online later does not load the
        // list.
        if(Helper.isOnline(this)) {
            getmandals();
        }else {
            Toast.makeText(this,"Please check internet connection",Toast.LENGTH_SHORT).show();
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // VRO_Activity refetches the district list when it starts.
                startActivity(new Intent(VRO_Mandals_Activity.this,VRO_Activity.class));
                finish();
            }
        });
        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VRO_Mandals_Activity.this,HomeActivity.class));
                finish();
            }
        });
    }
    public void getmandals() {

        // Dismissed in both listeners, so it never outlives the request's outcome.
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.show();

        String url= Helper.BASE_URL+"mandals/"+str_id;
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    // The reply must be a top-level JSON array; otherwise the catch logs it and
                    // the list gets no adapter.
                    JSONArray jsonArray = new JSONArray(response);
                    mandalslist = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Needs both mandalId and mandalName; one missing key throws and drops the
                        // whole list.
                        Mandals_Model model = new Mandals_Model(jsonObject.getString("mandalId"),jsonObject.getString("mandalName"));
                        mandalslist.add(model);
                    }
                    // A span count of 1 gives a single column of mandal rows.
                    GridLayoutManager manager=new GridLayoutManager(VRO_Mandals_Activity.this,1);
                    rv_vromandals.setLayoutManager(manager);
                    rv_vromandals.setItemAnimator(new DefaultItemAnimator());
                    VRO_Mandals_Adapter adapter=new VRO_Mandals_Adapter(mandalslist,VRO_Mandals_Activity.this);
                    rv_vromandals.setAdapter(adapter);
                } catch (Exception e) {
                    // Only logged; the user sees an empty list.
                    e.printStackTrace();
                }
                loading.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                loading.dismiss();
            }
        });
        // 50,000 ms per attempt with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
    @Override
    public void onBackPressed() {
        // Matches the back icon: the district list, not whatever started this screen.
        startActivity(new Intent(VRO_Mandals_Activity.this,VRO_Activity.class));
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue so its dispatchers do not keep running after the activity is destroyed.
        requestQueue.stop();
    }
}
