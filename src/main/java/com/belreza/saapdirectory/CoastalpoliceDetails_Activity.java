/*
 * Shows the coastal police stations for one district as a one-column list loaded from the server.
 * onCreate reads the ID extra and, when Helper.isOnline allows, calls coastalpolice(). That method
 * posts to a URL ending in the ID and shows a progress dialog until one of the two Volley
 * listeners runs. The success listener turns the JSON array into CoastalPoliceDetailsModel rows
 * and hands them to CoastalPoliceDetails_Adapter. The back button, the system back key and the
 * home button each start a fresh activity and finish this one, and the Volley queue created in
 * onCreate is stopped in onDestroy.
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
import com.belreza.saapdirectory.Model.CoastalPoliceDetailsModel;
import com.belreza.saapdirectory.RecyclerviewAdapter.CoastalPoliceDetails_Adapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoastalpoliceDetails_Activity extends AppCompatActivity {

    /**
     * Set only by the success listener, which replaces it with a new list on each response; it
     * stays null if the request fails or is never sent.
     */
    List<CoastalPoliceDetailsModel> cpdm = null;

    RecyclerView rv_costalpolicedetails;
    String str_name, str_id;
    ImageView iv_back, iv_home;
    /**
     * Created in onCreate before coastalpolice() can run, because that method adds its request to
     * this queue.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_costalpolice_details);
        requestQueue = Volley.newRequestQueue(this);

        Intent intent = getIntent();
        // Both values come from getExtras(), so the launching intent must carry an extras bundle;
        // a missing key gives null, and Java string concatenation then puts the text null into the
        // URL.
        str_name = intent.getExtras().getString("NAME");
        str_id = intent.getExtras().getString("ID");

        if (Helper.isOnline(CoastalpoliceDetails_Activity.this)) {
            // This only queues the request. Volley delivers the response on the main thread after
            // onCreate returns, and by then rv_costalpolicedetails has been looked up below.
            coastalpolice();
        }else {
            Toast.makeText(CoastalpoliceDetails_Activity.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
        }

        rv_costalpolicedetails = (RecyclerView) findViewById(R.id.rv_costalpolicedetails);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_home = (ImageView) findViewById(R.id.iv_home);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CoastalpoliceDetails_Activity.this, CoastalPolice_Activity.class);
                startActivity(intent);
                finish();
            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CoastalpoliceDetails_Activity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    private void coastalpolice() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // For example, an ID of "5" gives BASE_URL followed by districts/coastal/5, sent as a POST
        // with no body.
        String URL_MAIN = Helper.BASE_URL + "districts/coastal" + "/" + str_id;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL_MAIN,
                response -> {

                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        cpdm = new ArrayList<CoastalPoliceDetailsModel>();
                        // Each field is read with getString, which throws JSONException if a key
                        // is absent. The catch below then drops the whole list, not just that row,
                        // and the RecyclerView gets no adapter.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json_data = jsonArray.getJSONObject(i);
                            CoastalPoliceDetailsModel model = new CoastalPoliceDetailsModel(
                                    json_data.getString("coastalId"),
                                    json_data.getString("costalStationName"),
                                    json_data.getString("coastalOfficerDesignation"),
                                    json_data.getString("coastalOfficeLandLine"),
                                    json_data.getString("coastalOfficeEmail"),
                                    json_data.getString("coastalAddress")
                            );
                            cpdm.add(model);
                        }

                        // A span count of 1 makes the grid a plain single-column list.
                        GridLayoutManager mLayoutManager = new GridLayoutManager(CoastalpoliceDetails_Activity.this, 1);
                        rv_costalpolicedetails.setLayoutManager(mLayoutManager);
                        rv_costalpolicedetails.setItemAnimator(new DefaultItemAnimator());

                        CoastalPoliceDetails_Adapter adapter = new CoastalPoliceDetails_Adapter(cpdm, CoastalpoliceDetails_Activity.this);
                        rv_costalpolicedetails.setAdapter(adapter);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Placed after the try/catch so the dialog closes whether parsing succeeded or
                    // threw.
                    progressDialog.dismiss();
                }, error -> {
            // A network or server error is only logged; the dialog closes and the screen stays
            // empty, with no message to the user.
            error.printStackTrace();
            progressDialog.dismiss();
        });

        // The first argument is the initial timeout in milliseconds, so an attempt waits 50
        // seconds before Volley treats it as timed out and applies the default retry count and
        // backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);


    }

    @Override
    public void onBackPressed() {
        // Starts the station list again instead of popping the back stack, then finishes this
        // screen so it is not left underneath.
        Intent intent = new Intent(CoastalpoliceDetails_Activity.this, CoastalPolice_Activity.class);
        startActivity(intent);
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatcher threads, so it takes no further requests once the activity
        // is gone.
        requestQueue.stop();
    }
}
