/*
 * Binds a list of OutSourcingModel records to rows of the outsourcinglist layout, showing name,
 * discipline, location, district and mobile, and hiding a row whose value is empty or the text
 * "null". Each row has a call icon that dials the record's mobile number. When a USER_ID is stored
 * in the "mypref" preferences, each row also has an edit icon that opens a dialog prefilled from
 * the record. Submitting the dialog POSTs the values as JSON to the update/coach endpoint, and a
 * 200 status restarts SAAPDepartment_Activity; because the context is cast to Activity there, it
 * must be one.
 */
package com.belreza.saapdirectory.RecyclerviewAdapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.belreza.saapdirectory.Helper.Helper;
import com.belreza.saapdirectory.Model.OutSourcingModel;
import com.belreza.saapdirectory.R;
import com.belreza.saapdirectory.SAAPDepartment_Activity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OutSourcingAdapter extends RecyclerView.Adapter<OutSourcingAdapter.ViewHolder> {
    /**
     * The caller's list object itself, not a copy, so items the caller adds or changes are seen on
     * the next bind or count.
     */
    private List<OutSourcingModel> outSourcingModelList;
    /**
     * Used for inflating, preferences, fonts, dialogs, the Volley queue and starting activities;
     * the success path casts it to Activity.
     */
    Context mcontext;

    public OutSourcingAdapter(Context mcontext, ArrayList<OutSourcingModel> outSourcingModelList) {
        this.outSourcingModelList = outSourcingModelList;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public OutSourcingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only so the row gets its layout params; false leaves attaching to
        // the RecyclerView.
        LayoutInflater inflater = (LayoutInflater)mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listitem = inflater.inflate(R.layout.outsourcinglist,parent,false);
        return new ViewHolder(listitem);
    }

    @Override
    public void onBindViewHolder(@NonNull OutSourcingAdapter.ViewHolder holder, int position) {
        // The call click uses this captured record, while the edit dialog reads the list again at
        // click time by the holder's current adapter position.
        final OutSourcingModel osm = outSourcingModelList.get(position);
        holder.ll_placeofwork.setVisibility(View.VISIBLE);
        holder.ll_remuneration.setVisibility(View.VISIBLE);
        holder.ll_mobileno.setVisibility(View.VISIBLE);
        holder.tv_name.setText(osm.getNameEmployee());
        if(osm.getNameEmployee().equals("") || osm.getNameEmployee().equals("null")){
        }
        holder.tv_designation.setText(osm.getDiscipline());
        if(osm.getDiscipline().equals("") || osm.getDiscipline().equals("null")) {
        }
        // Hidden rows are made visible again at the top of each bind, so a recycled holder that
        // once showed an empty location does not hide it for a later item that has one. The same
        // applies to district and mobile below.
        holder.tv_placeofwork.setText(osm.getLocation());
        // The model getters must return non-null strings, since equals is called on them. Both ""
        // and the literal text "null" count as missing and hide the row.
        if(osm.getLocation().equals("") || osm.getLocation().equals("null")) {
            holder.ll_placeofwork.setVisibility(View.GONE);
        }
        // The district value is shown in the views named for remuneration.
        holder.tv_remuneration.setText(osm.getDistrict());
        if(osm.getDistrict().equals("") || osm.getDistrict().equals("null")) {
            holder.ll_remuneration.setVisibility(View.GONE);
        }
        holder.tv_mobileno.setText(osm.getMobile());
        if(osm.getMobile().equals("") || osm.getMobile().equals("null")) {
            holder.ll_mobileno.setVisibility(View.GONE);
        }

        // A fresh listener is set on every bind, replacing the one from the holder's previous
        // item. For a mobile of "9876543210" the intent data becomes "tel:9876543210".
        holder.iv_mobileno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_CALL);
                i.setData(Uri.parse("tel:"+osm.getMobile()));
                // The permission is only checked here, never requested, so the tap has no effect
                // until it has been granted elsewhere.
                if (ActivityCompat.checkSelfPermission(mcontext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Without the call permission, do nothing
                    return;
                }
                mcontext.startActivity(i);
            }
        });
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built from the edit2 layout on each tap, so edits from an
                // earlier closed dialog are not kept.
                final Dialog dialog = new Dialog(mcontext);
                dialog.setContentView(R.layout.edit2);
                dialog.show();
                LinearLayout ll_email = (LinearLayout)dialog.findViewById(R.id.ll_email);
                LinearLayout ll_landlineno = (LinearLayout)dialog.findViewById(R.id.ll_landlineno);
                LinearLayout ll_mobileno = (LinearLayout)dialog.findViewById(R.id.ll_mobileno);
                LinearLayout ll_address = (LinearLayout)dialog.findViewById(R.id.ll_address);
                LinearLayout ll_personalemail = (LinearLayout)dialog.findViewById(R.id.ll_personalemail);
                LinearLayout ll_location = (LinearLayout)dialog.findViewById(R.id.ll_location);

                final TextView tv_name = (TextView) dialog.findViewById(R.id.tv_username);
                tv_name.setText(outSourcingModelList.get(holder.getAdapterPosition()).getNameEmployee());
                final TextView tv_designation = (TextView) dialog.findViewById(R.id.et_designation);
                tv_designation.setText(outSourcingModelList.get(holder.getAdapterPosition()).getDiscipline());

                final EditText email = (EditText) dialog.findViewById(R.id.tv_email);
                // The email, personal email and landline rows are hidden for these records, and
                // their fields are never read on submit.
                ll_email.setVisibility(View.GONE);
                final EditText personalEmail = (EditText) dialog.findViewById(R.id.tv_personalemail);
                ll_personalemail.setVisibility(View.GONE);
                final EditText landlineNo = (EditText) dialog.findViewById(R.id.tv_landline_no);
                ll_landlineno.setVisibility(View.GONE);
                final EditText tv_mobileno = (EditText) dialog.findViewById(R.id.tv_mobileno);
                tv_mobileno.setText(outSourcingModelList.get(holder.getAdapterPosition()).getMobile());
                // Uses the same empty-or-"null" rule as the list row. When the mobile row is
                // hidden, its field is still read and sent as the ocMobile value.
                if(outSourcingModelList.get(holder.getAdapterPosition()).getMobile().equals("") || outSourcingModelList.get(holder.getAdapterPosition()).getMobile().equals("null")) {
                    ll_mobileno.setVisibility(View.GONE);
                }
                final  EditText tv_address = (EditText) dialog.findViewById(R.id.tv_address);
                // The district is edited in the address field and sent back as ocDistrict.
                tv_address.setText(outSourcingModelList.get(holder.getAdapterPosition()).getDistrict());
                final EditText tv_location = (EditText) dialog.findViewById(R.id.tv_location);
                tv_location.setText(outSourcingModelList.get(holder.getAdapterPosition()).getLocation());
                Button button= (Button) dialog.findViewById(R.id.bt_submit);
                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Values are read back from the dialog's views and trimmed, so " 98765 "
                        // is sent as "98765".
                        final String name = tv_name.getText().toString().trim();
                        final String designation = tv_designation.getText().toString().trim();
                        final String mobile = tv_mobileno.getText().toString().trim();
                        final String address = tv_address.getText().toString().trim();
                        final String location = tv_location.getText().toString().trim(); 
                        // Stays on screen until either the success or the error listener dismisses
                        // it.
                        final ProgressDialog progressDialog = new ProgressDialog(mcontext);
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        // A new request queue is built on every submit rather than reusing a
                        // shared one, and stopped once the reply is in.
                        RequestQueue requestQueue = Volley.newRequestQueue(mcontext);
                        String url = Helper.BASE_URL + "update/coach";
                        JSONObject obj = new JSONObject();
                        try{
                            // The id comes from the record at the current position. A
                            // JSONException is only printed, and the body is still sent with
                            // whatever keys were put before it.
                            obj.put("ocId",outSourcingModelList.get(holder.getAdapterPosition()).getEmployeeID());
                            obj.put("ocName",name);
                            obj.put("ocDiscipline",designation);
                            obj.put("ocLocation",location);
                            obj.put("ocDistrict",address);
                            obj.put("ocMobile",mobile);                            
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Made final so the getBody override below can read it.
                        final String requestBody = obj.toString();
                        Log.d("requestBody",requestBody);
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.d("Response",response);
                                // The comparison works because parseNetworkResponse below turns
                                // the reply into its status code as text.
                                if(response.equals("200")) {
                                    Toast.makeText(mcontext, "successfully updated your profile", Toast.LENGTH_SHORT).show();
                                    // On success the edit dialog is closed, and the screen
                                    // restarts SAAPDepartment_Activity and finishes the current
                                    // Activity, so the list is rebuilt instead of patched in place.
                                    dialog.dismiss();
                                    mcontext.startActivity(new Intent(mcontext, SAAPDepartment_Activity.class));
                                    ((Activity)mcontext).finish();
                                }else{
                                    // Any other code text reaching here is shown as a toast, and
                                    // the dialog stays open.
                                    Toast.makeText(mcontext, response, Toast.LENGTH_SHORT).show();
                                }
                                progressDialog.dismiss();
                                // Both listeners stop the per-submit queue, so its threads end
                                // whichever way the request finishes.
                                requestQueue.stop();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On failure only the progress dialog closes; the edit dialog
                                // stays open with the typed values for another submit.
                                error.printStackTrace();
                                Log.d("Error.Response", String.valueOf(error));
                                progressDialog.dismiss();
                                requestQueue.stop();
                            }
                        }){
                            @Override
                            public byte[] getBody() throws AuthFailureError {
                                try {
                                    // Encodes the JSON as UTF-8, matching the charset declared in
                                    // getBodyContentType.
                                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                                } catch (UnsupportedEncodingException uee) {
                                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                                    return null;
                                }
                            }

                            @Override
                            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                                String responseString = "";
                                if (response != null) {
                                    // only the status code is passed on as the response
                                    responseString = String.valueOf(response.statusCode);
                                }

                                // The response body is discarded; cache headers are still parsed
                                // from the response.
                                return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
                            }

                            @Override
                            public String getBodyContentType() {
                                return "application/json; charset=utf-8";
                            }
                        };
                        requestQueue.add(stringRequest);
                    }
                });

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return (null != outSourcingModelList ? outSourcingModelList.size() : 0);
    }

    /**
     * Each holder reads the preferences and loads the font when it is created, not on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_designation;
        TextView tv_placeofwork;
        TextView tv_dateofapp;
        TextView tv_remuneration;
        TextView tv_mobileno;
        LinearLayout ll_placeofwork, ll_mobileno, ll_dateofapp, ll_remuneration, ll_gender;
        ImageView iv_mobileno, iv_edit;

        SharedPreferences sharedpreferences;
        SharedPreferences.Editor editor;
        String str_userid;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The asset is loaded again for every holder created.
            Typeface font = Typeface.createFromAsset(mcontext.getAssets(),  "Raleway-Bold.ttf");

            sharedpreferences = mcontext.getSharedPreferences("mypref", Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            // Null when the key is absent, which hides the edit icon below.
            str_userid = sharedpreferences.getString("USER_ID", null);

            ll_placeofwork = (LinearLayout) itemView.findViewById(R.id.ll_placeofwork);
            ll_mobileno = (LinearLayout) itemView.findViewById(R.id.ll_mobileno);
            ll_dateofapp = (LinearLayout) itemView.findViewById(R.id.ll_dateofapp);
            ll_remuneration = (LinearLayout) itemView.findViewById(R.id.ll_remuneration);
            ll_gender = (LinearLayout) itemView.findViewById(R.id.ll_gender);

            // The gender row is always hidden in this list.
            ll_gender.setVisibility(View.GONE);

            //SetFont
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(font);

            tv_designation = (TextView) itemView.findViewById(R.id.tv_designation);
            tv_designation.setTypeface(font);

            tv_placeofwork = (TextView) itemView.findViewById(R.id.tv_placeofwork);
            tv_placeofwork.setTypeface(font);

            tv_dateofapp = (TextView) itemView.findViewById(R.id.tv_dateofapp);
            tv_dateofapp.setTypeface(font);

            tv_remuneration = (TextView) itemView.findViewById(R.id.tv_remuneration);
            tv_remuneration.setTypeface(font);

            tv_mobileno = (TextView) itemView.findViewById(R.id.tv_mobileno);
            tv_mobileno.setTypeface(font);

            iv_mobileno = (ImageView) itemView.findViewById(R.id.iv_mobileno);

            iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);

            // Decided once per holder, so a USER_ID stored later only shows the icon on holders
            // created after that.
            if(str_userid!=null && str_userid.length()>0){
                iv_edit.setVisibility(View.VISIBLE);
            }else{
                iv_edit.setVisibility(View.GONE);
            }
        }
    }
}
