/*
 * Fetches the list of secretaries and shows each name in a single-column RecyclerView. onCreate
 * binds the views and calls secretaries only when Helper.isOnline reports a connection.
 * secretaries POSTs to the list URL and turns each array element into a SecretariesModel of name
 * and id. SecretariesNames_Adapter is attached once parsing completes. The back arrow, the home
 * icon and the system back button all relaunch HomeActivity, and onDestroy stops the request
 * queue.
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
import com.belreza.saapdirectory.Model.SecretariesModel;
import com.belreza.saapdirectory.RecyclerviewAdapter.SecretariesNames_Adapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the secretaries by name; a name opens that secretary's details.
 */
public class SecretariesActivity extends AppCompatActivity {
    ImageView iv_back,iv_home;
    RequestQueue requestQueue;
    RecyclerView rv_secretaries;
    /**
     * Null until a response parses; each response replaces it with a new list.
     */
    List<SecretariesModel> secretarieslist=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secretaries);

        requestQueue = Volley.newRequestQueue(this);
        rv_secretaries=(RecyclerView)findViewById(R.id.rv_secretaries);
        iv_back=(ImageView)findViewById(R.id.iv_back);
        iv_home=(ImageView)findViewById(R.id.iv_home);

        // Offline shows only a toast; no request is queued and the list stays empty for this
        // visit.
        if(Helper.isOnline(this)) {
            secretaries();
        }else {
            Toast.makeText(this,"Please check internet connection",Toast.LENGTH_SHORT).show();
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow goes to HomeActivity, the same as the home icon, then finishes
                // this screen.
                startActivity(new Intent(SecretariesActivity.this,HomeActivity.class));
                finish();
            }
        });
        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SecretariesActivity.this,HomeActivity.class));
                finish();
            }
        });
    }
    /**
     * Shows a progress dialog, queues the POST and returns; the dialog is dismissed in either
     * callback.
     */
    public void secretaries() {

        final ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage("Loading...");
        loading.show();

        // No id segment here; the details screen adds "/" + id to this same path.
        String url= Helper.BASE_URL+"secretaries";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    // A non-array body, or an element missing "secretaryName" or "secretaryId",
                    // throws into the catch and leaves the screen without an adapter.
                    JSONArray jsonArray = new JSONArray(response);
                    secretarieslist = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // The constructor takes the name first, then the id.
                        SecretariesModel model = new SecretariesModel(jsonObject.getString("secretaryName"),jsonObject.getString("secretaryId"));
                        secretarieslist.add(model);
                    }
                    // A span count of 1 places one secretary per row.
                    GridLayoutManager manager=new GridLayoutManager(SecretariesActivity.this,1);
                    rv_secretaries.setLayoutManager(manager);
                    rv_secretaries.setItemAnimator(new DefaultItemAnimator());
                    SecretariesNames_Adapter adapter=new SecretariesNames_Adapter(secretarieslist,SecretariesActivity.this);
                    rv_secretaries.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed after the try/catch so a failed parse still closes the dialog.
                loading.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                loading.dismiss();
            }
        });
        // 50,000 ms timeout per attempt, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
    @Override
    public void onBackPressed() {
        // Relaunches HomeActivity rather than popping the back stack.
        startActivity(new Intent(SecretariesActivity.this,HomeActivity.class));
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers, so requests still waiting are not processed once the
        // activity is gone.
        requestQueue.stop();
    }
}
