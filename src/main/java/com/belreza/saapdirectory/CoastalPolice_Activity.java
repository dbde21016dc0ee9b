/*
 * Fetches the district list from the server and shows it in a single-column RecyclerView through
 * CoastalPoliceDistrict_Adapter. onCreate creates the Volley queue, calls districts() only when
 * Helper.isOnline reports a connection, and wires the back and home icons, which both open
 * HomeActivity. districts() posts to Helper.BASE_URL plus "districts", turns the reply into
 * DistrictModel objects and attaches the adapter. A progress dialog covers the request and is
 * dismissed on success, on a parse failure and on a network error. onDestroy stops the queue.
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
import com.belreza.saapdirectory.Model.DistrictModel;
import com.belreza.saapdirectory.RecyclerviewAdapter.CoastalPoliceDistrict_Adapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoastalPolice_Activity extends AppCompatActivity {
ImageView iv_back,iv_home;
    RecyclerView rv_costalpolice;
    RequestQueue requestQueue;
    /**
     * Stays null until a response is parsed, and is replaced by a new list on every response.
     */
    List<DistrictModel> districtlist = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_costal_police);

        // The queue is created before the online check because districts() adds its request
        // to it.
        requestQueue = Volley.newRequestQueue(this);
        if (Helper.isOnline(this)) {
            districts();
        } else {
            Toast.makeText(this, "Please check internet connection", Toast.LENGTH_SHORT).show();
        }

        // The RecyclerView is looked up after districts() has started the request. This works
        // because Volley delivers the response on the main thread, which happens only after
        // onCreate has returned.
        rv_costalpolice=(RecyclerView)findViewById(R.id.rv_costalpolice);

        iv_back=(ImageView)findViewById(R.id.iv_back);
        iv_home=(ImageView)findViewById(R.id.iv_home);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(CoastalPolice_Activity.this,HomeActivity.class));
                finish();
            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CoastalPolice_Activity.this, HomeActivity.class));
                finish();
            }
        });

    }

    public void districts() {
        ProgressDialog pd = new ProgressDialog(CoastalPolice_Activity.this);
        pd.setMessage("Loading...");
        pd.show();
        String url = Helper.BASE_URL + "districts";
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The reply must be a JSON array of objects, each with districtName
                            // and districtId. A body that is not an array, or a missing key,
                            // throws and is caught below. Because the adapter is attached only
                            // after the whole loop, a failure partway through shows no rows at
                            // all.
                            JSONArray jsonarray = new JSONArray(response);
                            districtlist = new ArrayList<DistrictModel>();
                            JSONObject jsonObject = new JSONObject();
                            for (int i = 0; i < jsonarray.length(); i++) {
                                jsonObject = jsonarray.getJSONObject(i);
                                DistrictModel dm = new DistrictModel(jsonObject.getString("districtName"), jsonObject.getString("districtId"));
                                districtlist.add(dm);
                            }
                            // A GridLayoutManager with a span count of 1 puts one row on each
                            // line, like a vertical list.
                            GridLayoutManager mobileLayoutManager = new GridLayoutManager(CoastalPolice_Activity.this, 1);
                            rv_costalpolice.setLayoutManager(mobileLayoutManager);
                            rv_costalpolice.setItemAnimator(new DefaultItemAnimator());
                            CoastalPoliceDistrict_Adapter adapter = new CoastalPoliceDistrict_Adapter(districtlist, CoastalPolice_Activity.this);
                            rv_costalpolice.setAdapter(adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The dismiss call sits after the try-catch, so the dialog closes whether
                        // parsing succeeded or failed.
                        pd.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        // On a network error or timeout, the dialog is closed and the list stays
                        // empty, with no message to the user.
                        pd.dismiss();
                    }
                }
        );
        // The first attempt waits up to 50000 ms, with Volley's default retry count and backoff
        // multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(postRequest);
    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(CoastalPolice_Activity.this,HomeActivity.class));
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatcher threads so that requests from this screen are no longer
        // processed once the activity is destroyed.
        requestQueue.stop();
    }
}
