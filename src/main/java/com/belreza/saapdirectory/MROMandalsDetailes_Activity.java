/*
 * Shows the detail entries for the ID passed in the launching intent. When online, it POSTs with
 * Volley to Helper.BASE_URL + "mandals/mro/" + ID, parses the JSON array into MandalsDetails_Model
 * objects and shows them in a single-column list through MROMandalsDetailes_Adapter. A progress
 * dialog covers the request and is dismissed after success, a parse failure or a network error.
 * The back key and the back icon return to MRO_Mandals_Activity and the home icon to HomeActivity,
 * each finishing this screen; onDestroy stops the request queue.
 */
package com.belreza.saapdirectory;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.belreza.saapdirectory.Model.MandalsDetails_Model;
import com.belreza.saapdirectory.RecyclerviewAdapter.MROMandalsDetailes_Adapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MROMandalsDetailes_Activity extends AppCompatActivity {
    ImageView iv_back,iv_home;
    RecyclerView rv_mandalsdetailes;
    RequestQueue requestQueue;
    String str_id,str_name;
    /**
     * Stays null until a response parses, and is rebuilt from scratch for each response.
     */
    List<MandalsDetails_Model>mlist=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mromandals_detailes_);

        requestQueue = Volley.newRequestQueue(this);
        Intent i=getIntent();
        // getExtras() is used directly, so the launching intent must carry extras; ID is needed to
        // build the request URL.
        str_name=i.getExtras().getString("NAME");
        str_id=i.getExtras().getString("ID");
        rv_mandalsdetailes=(RecyclerView)findViewById(R.id.rv_mandalsdetailes);
        iv_back=(ImageView)findViewById(R.id.iv_back);
        iv_home=(ImageView)findViewById(R.id.iv_home);

        // When offline, no request is made and the list stays empty until the screen is opened
        // again.
        if(Helper.isOnline(this)) {
            getmandal_detailes();
        }else {
            Toast.makeText(this,"Please check internet connection",Toast.LENGTH_SHORT).show();
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MROMandalsDetailes_Activity.this,MRO_Mandals_Activity.class));
                finish();
            }
        });
        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MROMandalsDetailes_Activity.this,HomeActivity.class));
                finish();
            }
        });
    }
    public void getmandal_detailes() {

        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.show();

        // For example, an ID of "12" gives BASE_URL + "mandals/mro/12".
        String url= Helper.BASE_URL+"mandals/mro/"+str_id;
        // The body must be a bare JSON array; any other shape throws in the JSONArray constructor
        // and lands in the catch below.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONArray jsoncurrentarray = new JSONArray(response);
                    mlist = new ArrayList<>();
                    JSONObject jsonObject=new JSONObject();
                    for (int i = 0; i < jsoncurrentarray.length(); i++) {
                        jsonObject = jsoncurrentarray.getJSONObject(i);
                        // getString throws if any of these five keys is missing. That aborts the
                        // whole loop, so no adapter is set, even for the entries already parsed.
                        MandalsDetails_Model model = new MandalsDetails_Model(jsonObject.getString("mroId"),
                                jsonObject.getString("mroName"),jsonObject.getString("mandalName"),
                                jsonObject.getString("emailAddress"),jsonObject.getString("mobileNo"));
                        mlist.add(model);
                    }
                    // Span count 1 makes the grid a single column.
                    GridLayoutManager manager=new GridLayoutManager(MROMandalsDetailes_Activity.this,1);
                    rv_mandalsdetailes.setLayoutManager(manager);
                    MROMandalsDetailes_Adapter adapter=new MROMandalsDetailes_Adapter(mlist,MROMandalsDetailes_Activity.this);
                    rv_mandalsdetailes.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loading.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Network and server errors only log and close the dialog; the list is left empty.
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
        startActivity(new Intent(MROMandalsDetailes_Activity.this,MRO_Mandals_Activity.class));
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the dispatchers of the queue created in onCreate, so this activity's queue does no
        // further work once it is destroyed.
        requestQueue.stop();
    }
}
