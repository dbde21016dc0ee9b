/*
 * Fetches the VRO records of one mandal and shows them as a single-column list. onCreate reads the
 * NAME and ID extras and wires the views. It calls getvro_detailes only when Helper.isOnline
 * reports a connection; otherwise it shows a toast and the list stays empty. getvro_detailes posts
 * to BASE_URL plus "mandals/vro/" plus the id, parses the JSON array reply into
 * VROmandalesDetailes_Model objects and hands them to VROMandalesDetailes_Adapter. The back icon,
 * the home icon and the system back each start a new screen and finish this one, and onDestroy
 * stops the request queue.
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
import com.belreza.saapdirectory.Model.VROmandalesDetailes_Model;
import com.belreza.saapdirectory.RecyclerviewAdapter.VROMandalesDetailes_Adapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the VROs of the mandal whose id arrives in the "ID" extra.
 */
public class VROMandalsDetails_Activity extends AppCompatActivity {
    ImageView iv_back,iv_home;
    RequestQueue requestQueue;
    RecyclerView rv_vromandalsdetails;
    /**
     * str_id becomes the last path segment of the request URL.
     */
    String str_id,str_name;
    /**
     * Stays null until a reply parses; each reply builds a fresh list rather than appending to the
     * old one.
     */
    List<VROmandalesDetailes_Model> vrolist=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vromandals_details);

        // One queue per activity, created here and stopped in onDestroy.
        requestQueue = Volley.newRequestQueue(this);
        Intent i=getIntent();
        // getExtras() must not be null, so starting this screen with no extras throws here; a
        // missing ID leaves str_id null and the URL then ends in "null".
        str_name=i.getExtras().getString("NAME");
        str_id=i.getExtras().getString("ID");
        rv_vromandalsdetails=(RecyclerView)findViewById(R.id.rv_vromandalsdetails);
        iv_back=(ImageView)findViewById(R.id.iv_back);
        iv_home=(ImageView)findViewById(R.id.iv_home);

        if(Helper.isOnline(this)) {
            getvro_detailes();
        }else {
            Toast.makeText(this,"Please check internet connection",Toast.LENGTH_SHORT).show();
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // VRO_Mandals_Activity reads its district from shared preferences, so a bare
                // intent is enough for it to reload the same district's mandals.
                startActivity(new Intent(VROMandalsDetails_Activity.this,VRO_Mandals_Activity.class));
                finish();
            }
        });
        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VROMandalsDetails_Activity.this,HomeActivity.class));
                finish();
            }
        });
    }
    public void getvro_detailes() {

        // Both the success and the error listener dismiss this dialog, so it closes whichever way
        // the request ends.
        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.show();

        // For an ID of "7" the request goes to BASE_URL + "mandals/vro/7".
        String url= Helper.BASE_URL+"mandals/vro/"+str_id;
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    // The reply must be a top-level JSON array; anything else throws into the
                    // catch and no adapter is set, while an empty array gives an empty list.
                    JSONArray jsonArray = new JSONArray(response);
                    vrolist = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // getString throws when any of the five keys is missing, which drops the
                        // whole list, not just that record.
                        VROmandalesDetailes_Model model = new VROmandalesDetailes_Model(jsonObject.getString("vroId"),jsonObject.getString("vroName"),jsonObject.getString("designation"),jsonObject.getString("mobileNo"),jsonObject.getString("emailAddress"));
                        vrolist.add(model);
                    }
                    // A grid with a span count of 1 lays the rows out in a single column.
                    GridLayoutManager manager=new GridLayoutManager(VROMandalsDetails_Activity.this,1);
                    rv_vromandalsdetails.setLayoutManager(manager);
                    rv_vromandalsdetails.setItemAnimator(new DefaultItemAnimator());
                    VROMandalesDetailes_Adapter adapter=new VROMandalesDetailes_Adapter(vrolist,VROMandalsDetails_Activity.this);
                    rv_vromandalsdetails.setAdapter(adapter);
                } catch (Exception e) {
                    // Parse failures are only logged; the dismiss below still runs.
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
        // Each attempt waits up to 50,000 ms, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
    @Override
    public void onBackPressed() {
        // Same target as the back icon: the mandal list, not the previous stack entry.
        startActivity(new Intent(VROMandalsDetails_Activity.this,VRO_Mandals_Activity.class));
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers so no more requests run once the screen is destroyed.
        requestQueue.stop();
    }
}
