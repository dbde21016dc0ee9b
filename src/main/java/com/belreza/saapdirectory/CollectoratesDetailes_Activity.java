/*
 * Shows the collectorate offices for one district, fetched from the server by the ID passed in the
 * intent, in a one-column list built by CollectoratesDetails_Adapter. onCreate looks up the views
 * and then calls collectorates() if Helper.isOnline reports a connection; otherwise it shows a
 * toast. collectorates() posts to a URL ending in the ID and shows a progress dialog. It parses
 * the JSON array response into CollectoratesDetailsModel rows and installs the adapter. Back
 * navigation returns to Collectorates_Activity, home goes to HomeActivity, and the shared Volley
 * queue is stopped in onDestroy.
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.belreza.saapdirectory.Helper.Helper;
import com.belreza.saapdirectory.Model.CollectoratesDetailsModel;
import com.belreza.saapdirectory.RecyclerviewAdapter.CollectoratesDetails_Adapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectoratesDetailes_Activity extends AppCompatActivity {

    /**
     * Replaced with a fresh list on each successful response and passed to the adapter by
     * reference; it stays null when the request fails.
     */
    List<CollectoratesDetailsModel> cdm = null;
    RecyclerView rv_collectoratesdetails;
    String str_name, str_id;
    ImageView iv_back, iv_home;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collectorates_detailes_);
        requestQueue = Volley.newRequestQueue(this);

        Intent intent = getIntent();
        // getExtras() must return a bundle for these reads to work; a missing key gives null,
        // which would appear as the text null in the request URL.
        str_name = intent.getExtras().getString("NAME");
        str_id = intent.getExtras().getString("ID");

        // The views are found before the request is queued, so the response listener always has
        // rv_collectoratesdetails set.
        rv_collectoratesdetails = (RecyclerView) findViewById(R.id.rv_collectoratesdetails);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_home = (ImageView) findViewById(R.id.iv_home);

        if (Helper.isOnline(CollectoratesDetailes_Activity.this)) {
            // This queues the request and returns at once. Volley posts the response to the main
            // thread later, and the dialog covers the wait.
            collectorates();
        }else {
            Toast.makeText(CollectoratesDetailes_Activity.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CollectoratesDetailes_Activity.this, Collectorates_Activity.class);
                startActivity(intent);
                finish();
            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CollectoratesDetailes_Activity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    public void collectorates() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // For an ID of "12" the request goes to BASE_URL followed by districts/collectorate/12.
        String URL_MAIN = Helper.BASE_URL + "districts/collectorate" + "/" + str_id;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL_MAIN,
                response -> {

                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        cdm = new ArrayList<CollectoratesDetailsModel>();
                        // Seven keys are read per object, spelled exactly as the server sends
                        // them, for example collectorateAddrss and collectorateOfficemobile. Any
                        // missing key throws and sends control to the catch, so no rows are shown.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json_data = jsonArray.getJSONObject(i);
                            // Constructor arguments are positional, and the order of the getString
                            // calls must match the model's parameter order.
                            CollectoratesDetailsModel model = new CollectoratesDetailsModel(
                                    json_data.getString("collectorateId"),
                                    json_data.getString("collectorateName"),
                                    json_data.getString("collectorateDesignation"),
                                    json_data.getString("collectorateOfficeLandline"),
                                    json_data.getString("collectorateOfficemobile"),
                                    json_data.getString("collectorateOfficeEmail"),
                                    json_data.getString("collectorateAddrss")
                            );
                            cdm.add(model);
                        }

                        // A span count of 1 lays the items out as a single vertical column.
                        GridLayoutManager mLayoutManager = new GridLayoutManager(CollectoratesDetailes_Activity.this, 1);
                        rv_collectoratesdetails.setLayoutManager(mLayoutManager);
                        rv_collectoratesdetails.setItemAnimator(new DefaultItemAnimator());

                        CollectoratesDetails_Adapter adapter = new CollectoratesDetails_Adapter(cdm, CollectoratesDetailes_Activity.this);
                        rv_collectoratesdetails.setAdapter(adapter);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Runs after the try/catch, so the dialog is dismissed whether parsing
                    // succeeded or failed.
                    progressDialog.dismiss();
                }, error -> {
            // On a Volley error the dialog closes and the failure is only logged; the list stays
            // empty and the user gets no message.
            error.printStackTrace();
            progressDialog.dismiss();
        });

        // An initial timeout of 50000 ms per attempt, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // Opens the collectorate district list as a new activity and finishes this one, rather
        // than relying on the back stack.
        Intent intent = new Intent(CollectoratesDetailes_Activity.this, Collectorates_Activity.class);
        startActivity(intent);
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue so it handles no more requests after the activity is destroyed.
        requestQueue.stop();
    }
}
