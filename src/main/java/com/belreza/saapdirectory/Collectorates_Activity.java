/*
 * Lists every district, fetched from the server, in a one-column list whose rows are built by
 * District_Adapter. onCreate finds the views and then calls districts() if Helper.isOnline reports
 * a connection; otherwise it shows a toast. districts() posts to the fixed districts endpoint, and
 * its listener parses the JSON array into DistrictModel objects before setting the adapter. The
 * back button, the home button and the system back key all lead to a new HomeActivity and finish
 * this screen.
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
import com.belreza.saapdirectory.Model.DistrictModel;
import com.belreza.saapdirectory.RecyclerviewAdapter.District_Adapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Collectorates_Activity extends AppCompatActivity {

    /**
     * Holds the parsed districts after a successful response. It is null until then and is rebuilt
     * from scratch on each response.
     */
    List<DistrictModel> districtlist = null;

    ImageView iv_back, iv_home;
    RecyclerView rv_collectorates;
    /**
     * Created in onCreate before districts() is called and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collectorates);
        requestQueue = Volley.newRequestQueue(this);

        // Looked up before the request starts, so the response listener can rely on
        // rv_collectorates being set.
        rv_collectorates = (RecyclerView) findViewById(R.id.rv_collectorates);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_home = (ImageView) findViewById(R.id.iv_home);

        if (Helper.isOnline(Collectorates_Activity.this)) {
            // Only queues the request; the response arrives asynchronously on the main thread.
            districts();
        }else {
            Toast.makeText(Collectorates_Activity.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Collectorates_Activity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Collectorates_Activity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    public void districts() {
        final ProgressDialog progressDialog = new ProgressDialog(Collectorates_Activity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // Takes no ID: the same endpoint returns every district.
        String URL_MAIN = Helper.BASE_URL + "districts";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL_MAIN,
                response -> {

                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        districtlist = new ArrayList<DistrictModel>();
                        // An empty JSON array leaves districtlist empty, and the adapter is still
                        // installed with zero rows.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject json_data = jsonArray.getJSONObject(i);
                            // The name comes first and the ID second here, and the order must
                            // match DistrictModel's constructor.
                            DistrictModel model = new DistrictModel(
                                    json_data.getString("districtName"),
                                    json_data.getString("districtId")
                            );
                            districtlist.add(model);
                        }

                        // One span, so each district takes a full row.
                        GridLayoutManager mLayoutManager = new GridLayoutManager(Collectorates_Activity.this, 1);
                        rv_collectorates.setLayoutManager(mLayoutManager);
                        rv_collectorates.setItemAnimator(new DefaultItemAnimator());

                        District_Adapter adapter = new District_Adapter(districtlist, Collectorates_Activity.this);
                        rv_collectorates.setAdapter(adapter);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Reached after both the success path and a caught parse error, so the dialog
                    // never stays open after a response.
                    progressDialog.dismiss();
                }, error -> {
            // Errors are logged and the dialog closed; no retry is offered beyond Volley's own
            // policy.
            error.printStackTrace();
            progressDialog.dismiss();
        });

        // A 50-second initial timeout per attempt in milliseconds, combined with Volley's default
        // retry count and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // Opens HomeActivity anew and finishes this one, the same as both toolbar buttons.
        Intent intent = new Intent(Collectorates_Activity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers so no more requests are handled after the screen is gone.
        requestQueue.stop();
    }
}
