/*
 * Fetches the list of heads of department from the "hods" endpoint when online and shows their
 * names one per row through HODSName_Adapter, one HODsModel per array element. A progress dialog
 * covers the request and closes on success, parse failure or network error. The queue is created
 * in onCreate and stopped in onDestroy. The back icon, the home icon and system back each open
 * HomeActivity and finish this screen.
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
import com.belreza.saapdirectory.Model.HODsModel;
import com.belreza.saapdirectory.RecyclerviewAdapter.HODSName_Adapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the heads of department by name; a name opens that HOD's details.
 */
public class HODS_Activity extends AppCompatActivity {
    ImageView iv_back,iv_home;
    RequestQueue requestQueue;
    RecyclerView rv_hods;
    /**
     * Null before any response; each response replaces it with a new list.
     */
    List<HODsModel> hodslist=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hods);

        requestQueue = Volley.newRequestQueue(this);
        // Found before hods() runs, because the response callback fills it.
        rv_hods=(RecyclerView)findViewById(R.id.rv_hods);
        iv_back=(ImageView)findViewById(R.id.iv_back);
        iv_home=(ImageView)findViewById(R.id.iv_home);

        // No connection means only a toast and an empty list.
        if(Helper.isOnline(this)) {
            hods();
        }else {
            Toast.makeText(this,"Please check internet connection",Toast.LENGTH_SHORT).show();
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HODS_Activity.this,HomeActivity.class));
                finish();
            }
        });
        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HODS_Activity.this,HomeActivity.class));
                finish();
            }
        });
    }
    public void hods() {

        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.show();

        String url= Helper.BASE_URL+"hods";
        // POST with no body; the full HOD list comes back as the response text.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    // Elements need "hodName" and "hodId"; {"hodName":"Ravi","hodId":"11"} becomes
                    // HODsModel("Ravi", "11"), name before id. A missing key or non-array body
                    // throws and the adapter is not set.
                    JSONArray jsonArray = new JSONArray(response);
                    hodslist = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        HODsModel model = new HODsModel(jsonObject.getString("hodName"),jsonObject.getString("hodId"));
                        hodslist.add(model);
                    }
                    // One item per row; the setup is redone on every successful response.
                    GridLayoutManager manager=new GridLayoutManager(HODS_Activity.this,1);
                    rv_hods.setLayoutManager(manager);
                    rv_hods.setItemAnimator(new DefaultItemAnimator());
                    HODSName_Adapter adapter=new HODSName_Adapter(hodslist,HODS_Activity.this);
                    rv_hods.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Outside the try so the dialog closes even after a parse exception.
                loading.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors, including timeouts after retries, are only logged.
                error.printStackTrace();
                loading.dismiss();
            }
        });
        // 50000 ms timeout per attempt, default retries and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
    @Override
    public void onBackPressed() {
        // Goes to HomeActivity directly, like both icons.
        startActivity(new Intent(HODS_Activity.this,HomeActivity.class));
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue so it dispatches nothing after the activity is destroyed.
        requestQueue.stop();
    }
}
