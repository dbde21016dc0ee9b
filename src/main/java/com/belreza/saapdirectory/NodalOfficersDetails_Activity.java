/*
 * Fetches one nodal officer's full record from the server and shows it in a single-column list.
 * onCreate reads the intent extras and binds the views. Only if Helper.isOnline reports a
 * connection does it call nodalofficersdetails, which POSTs to the officer's URL. The Volley
 * response callback parses the array into NodalOfficersDetailsModel objects, and only then are the
 * layout manager and adapter attached. The back arrow and the system back button both relaunch
 * NodalOfficers_Activity, and onDestroy stops the request queue.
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
import com.belreza.saapdirectory.Model.NodalOfficersDetailsModel;
import com.belreza.saapdirectory.RecyclerviewAdapter.NodalOfficersDetails_Adapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the nodal officer whose id arrives in the "ID" extra.
 */
public class NodalOfficersDetails_Activity extends AppCompatActivity {
    ImageView iv_back,iv_home;
    RequestQueue requestQueue;
    RecyclerView rv_nodalofficersdetails;
    String str_id,str_name;
    /**
     * Replaced with a new list on each response that parses; it stays null until the first one
     * does.
     */
    List<NodalOfficersDetailsModel> nodallist=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nodal_officers_details);

        requestQueue = Volley.newRequestQueue(this);
        Intent i=getIntent();
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle.
        str_name=i.getExtras().getString("NAME");
        str_id=i.getExtras().getString("ID");
        rv_nodalofficersdetails=(RecyclerView)findViewById(R.id.rv_nodalofficersdetails);
        iv_back=(ImageView)findViewById(R.id.iv_back);
        iv_home=(ImageView)findViewById(R.id.iv_home);

        // When offline, only a toast appears and the RecyclerView never gets an adapter on this
        // visit.
        if(Helper.isOnline(this)) {
            nodalofficersdetails();
        }else {
            Toast.makeText(this,"Please check internet connection",Toast.LENGTH_SHORT).show();
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a fresh list screen instead of returning to an existing one; finish()
                // removes this screen so it is not reached again by back.
                startActivity(new Intent(NodalOfficersDetails_Activity.this,NodalOfficers_Activity.class));
                finish();
            }
        });
        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NodalOfficersDetails_Activity.this,HomeActivity.class));
                finish();
            }
        });
    }
    /**
     * Shows a progress dialog, queues the request and returns at once; the dialog is dismissed in
     * whichever callback Volley delivers.
     */
    public void nodalofficersdetails() {

        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.show();

        // The id is appended as a path segment, e.g. id "7" gives BASE_URL + "nodalofficers/7".
        String url= Helper.BASE_URL+"nodalofficers/"+str_id;
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    // The body must be a JSON array. A non-array body, or a getString on a missing
                    // key, throws into the catch below and no adapter is set. An empty array gives
                    // an empty list.
                    JSONArray jsonArray = new JSONArray(response);
                    nodallist = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        NodalOfficersDetailsModel model = new NodalOfficersDetailsModel(jsonObject.getString("nodalId"),jsonObject.getString("nodalOfficerName"),jsonObject.getString("nodalOfficerDesignation"),jsonObject.getString("nodalOfficeLandLine"),jsonObject.getString("nodalOfficeMobile"),jsonObject.getString("nodalOfficeEmail"),jsonObject.getString("nodalOfficeAddress"));
                        nodallist.add(model);
                    }
                    // A span count of 1 makes the grid behave as a plain vertical list.
                    GridLayoutManager manager=new GridLayoutManager(NodalOfficersDetails_Activity.this,1);
                    rv_nodalofficersdetails.setLayoutManager(manager);
                    rv_nodalofficersdetails.setItemAnimator(new DefaultItemAnimator());
                    NodalOfficersDetails_Adapter adapter=new NodalOfficersDetails_Adapter(nodallist,NodalOfficersDetails_Activity.this);
                    rv_nodalofficersdetails.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try/catch so the dialog also closes when parsing fails.
                loading.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                loading.dismiss();
            }
        });
        // Each attempt may take up to 50,000 ms before timing out, with Volley's default retry
        // count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
    @Override
    public void onBackPressed() {
        // Matches the back arrow, so both routes rebuild the list screen rather than popping back
        // to it.
        startActivity(new Intent(NodalOfficersDetails_Activity.this,NodalOfficers_Activity.class));
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers, so requests still waiting in it are not sent after the
        // activity is gone.
        requestQueue.stop();
    }
}
