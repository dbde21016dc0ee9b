/*
 * Lists districts fetched with a Volley POST to Helper.BASE_URL + "districts". It reads
 * districtName and districtId from each JSON object into a DistrictModel and shows them in a
 * single-column list through MRO_Adapter. The request runs only when Helper.isOnline reports a
 * connection, and a progress dialog covers it until success, a parse failure or a network error.
 * The back key, the back icon and the home icon all start HomeActivity and finish this screen;
 * onDestroy stops the request queue.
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
import com.belreza.saapdirectory.RecyclerviewAdapter.MRO_Adapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MRO_Activity extends AppCompatActivity  {
    ImageView iv_back,iv_home;
    RequestQueue requestQueue;
    RecyclerView rv_mro;
    /**
     * Stays null until the first response parses; each response replaces it with a new list.
     */
    List<DistrictModel>districtlist=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mro_);

        // Each instance of this activity gets its own queue, which onDestroy stops.
        requestQueue = Volley.newRequestQueue(this);
        rv_mro=(RecyclerView)findViewById(R.id.rv_mro);
        iv_back=(ImageView)findViewById(R.id.iv_back);
        iv_home=(ImageView)findViewById(R.id.iv_home);

        // When offline, nothing is requested and the list stays empty; the user must reopen the
        // screen to retry.
        if(Helper.isOnline(this)) {
            districts();
        }else {
            Toast.makeText(this,"Please check internet connection",Toast.LENGTH_SHORT).show();
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MRO_Activity.this,HomeActivity.class));
                finish();
            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MRO_Activity.this,HomeActivity.class));
                finish();
            }
        });
    }
    public void districts() {

        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.show();

        String url= Helper.BASE_URL+"districts";
        // The response must be a bare JSON array of objects; anything else throws and is caught
        // below.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONArray jsoncurrentarray = new JSONArray(response);
                    districtlist = new ArrayList<>();
                    JSONObject jsonObject=new JSONObject();
                    for (int i = 0; i < jsoncurrentarray.length(); i++) {
                        jsonObject = jsoncurrentarray.getJSONObject(i);
                        // getString throws when either key is missing. That skips the rest of the
                        // loop and the adapter setup, so nothing is shown.
                        DistrictModel model = new DistrictModel(jsonObject.getString("districtName"),
                                jsonObject.getString("districtId"));
                        districtlist.add(model);
                    }
                    // Span count 1 lays the districts out as a single column.
                    GridLayoutManager manager=new GridLayoutManager(MRO_Activity.this,1);
                    rv_mro.setLayoutManager(manager);
                    rv_mro.setItemAnimator(new DefaultItemAnimator());
                    MRO_Adapter adapter=new MRO_Adapter(districtlist,MRO_Activity.this);
                    rv_mro.setAdapter(adapter);
                } catch (Exception e) {
                    // The exception is only logged; the dismiss call after the catch still closes
                    // the dialog.
                    e.printStackTrace();
                }
                loading.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error, the stack trace is logged and the dialog closed,
                // with no message to the user.
                error.printStackTrace();
                loading.dismiss();
            }
        });
        // Each attempt gets a 50000 ms initial timeout, with Volley's default retry count and
        // backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(MRO_Activity.this,HomeActivity.class));
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the dispatchers of the queue created in onCreate when the activity is destroyed.
        requestQueue.stop();
    }
}
