/*
 * Lists mandal records as cards showing the mandal, its MRO, an email address and a mobile number,
 * with tap actions on each card. onBindViewHolder hides the fields that are empty or hold the text
 * "null". The email icon opens a mail composer and the phone icon places a call. The edit icon
 * opens a dialog whose submit button POSTs the edited fields as JSON to Helper.BASE_URL +
 * "update/mro". The edit icon shows only when a USER_ID is stored in the "mypref" preferences. All
 * rows share one list and one Context, and the Context is cast to Activity after a successful
 * update, so it must be an Activity.
 */
package com.belreza.saapdirectory.RecyclerviewAdapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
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
import com.belreza.saapdirectory.MRO_Mandals_Activity;
import com.belreza.saapdirectory.Model.MandalsDetails_Model;
import com.belreza.saapdirectory.R;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MROMandalsDetailes_Adapter extends  RecyclerView.Adapter<MROMandalsDetailes_Adapter.ViewItemHolder>{
    /**
     * Backing list, read by position both when binding and when the edit dialog fills its fields;
     * a null list counts as zero items.
     */
    List<MandalsDetails_Model> mdm;
    /**
     * Used to inflate rows, start intents, build dialogs and read preferences; it must be an
     * Activity for the finish call after an update.
     */
    Context mContext;
    public MROMandalsDetailes_Adapter(List<MandalsDetails_Model> mdm, Context mContext){
        this.mdm = mdm;
        this.mContext = mContext;
    }
    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing false inflates with the parent's layout params but leaves attaching to
        // RecyclerView.
        View view = inflater.inflate(R.layout.mromandalsdetailes_list, parent, false);
        return new MROMandalsDetailes_Adapter.ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, int position) {
        MandalsDetails_Model mandalsDetails_model = mdm.get(position);
        holder.ll_personalemail.setVisibility(View.VISIBLE);
        holder.ll_mobileno.setVisibility(View.VISIBLE);
        holder.ll_email.setVisibility(View.VISIBLE);
        holder.tv_name.setText(mandalsDetails_model.getMandalName());
        holder.tv_mroname.setText(mandalsDetails_model.getMroName());
        holder.tv_personalemail.setText(mandalsDetails_model.getEmailAddress());
        holder.tv_mobileno.setText(mandalsDetails_model.getMobileNo());

        // A value counts as missing when it is empty or the four-letter text "null", so an email
        // of "null" hides the personal-email row just as "" does.
        if (mandalsDetails_model.getEmailAddress().equals("") || mandalsDetails_model.getEmailAddress().equals("null")){
            // Hidden rows are set back to VISIBLE at the top of each bind, so a recycled holder
            // does not keep rows hidden by an earlier item.
            holder.ll_personalemail.setVisibility(View.GONE);
        }
        holder.tv_mobileno.setText(mandalsDetails_model.getMobileNo());
        if (mandalsDetails_model.getMobileNo().equals("") || mandalsDetails_model.getMobileNo().equals("null")){
            holder.ll_mobileno.setVisibility(View.GONE);
        }
        if (mandalsDetails_model.getMroName().equals("") || mandalsDetails_model.getMroName().equals("null")){
            holder.ll_email.setVisibility(View.GONE);
        }

        // Each bind installs a new listener holding this bind's model, replacing the one left on a
        // recycled holder, so a tap always uses the item bound last.
        holder.iv_personalemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recipient is this row's email. Uri.encode keeps the subject's spaces legal
                // inside the mailto URI.
                String mailto ="mailto:"+mandalsDetails_model.getEmailAddress()+"?subject="+ Uri.encode("Test SAAP Mail")+"&body="+Uri.encode("");
                Intent emailIntent =new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse(mailto));
                try {
                    mContext.startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    //TODO: Handle case where no email app is available
                }
            }
        });
        holder.iv_mobileno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials at once instead of opening the dialer, which is why the
                // CALL_PHONE permission is checked first.
                Intent intent =new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + mandalsDetails_model.getMobileNo()));
                // Without CALL_PHONE granted the tap just returns; no permission is requested
                // here.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mContext.startActivity(intent);

            }
        });

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, reusing the shared edit layout with four of
                // its rows hidden.
                final Dialog dialog = new Dialog(mContext);
                dialog.setContentView(R.layout.edit);
                dialog.show();
                LinearLayout ll_email = (LinearLayout) dialog.findViewById(R.id.ll_email);
                LinearLayout ll_landline_no = (LinearLayout) dialog.findViewById(R.id.ll_landlineno);
                LinearLayout ll_mobileno = (LinearLayout) dialog.findViewById(R.id.ll_mobileno);
                LinearLayout ll_address = (LinearLayout) dialog.findViewById(R.id.ll_address);
                LinearLayout ll_personalemail = (LinearLayout) dialog.findViewById(R.id.ll_personalemail);
                LinearLayout ll_designation = (LinearLayout) dialog.findViewById(R.id.ll_designation);
                ll_designation.setVisibility(View.GONE);
                TextView tv_designation = dialog.findViewById(R.id.tv_designation1);
                tv_designation.setText("Mandal Name");
                final TextView tv_name = dialog.findViewById(R.id.tv_username);
                // Values are read through getAdapterPosition at click time, so they follow the
                // row's current place in the list rather than the position captured at bind.
                tv_name.setText(mdm.get(holder.getAdapterPosition()).getMroName());
                final EditText et_designation = dialog.findViewById(R.id.et_designation);
                // The mandal name travels in the designation field and is sent back as mandalName.
                et_designation.setText(mdm.get(holder.getAdapterPosition()).getMandalName());
                final EditText et_email = dialog.findViewById(R.id.tv_email);
                et_email.setText(mdm.get(holder.getAdapterPosition()).getEmailAddress());
                final EditText tv_personalemail = dialog.findViewById(R.id.tv_personalemail);
                ll_personalemail.setVisibility(View.GONE);
                final EditText tv_landline_no = dialog.findViewById(R.id.tv_landline_no);
                ll_landline_no.setVisibility(View.GONE);
                final EditText tv_mobileno = dialog.findViewById(R.id.tv_mobileno);
                tv_mobileno.setText(mdm.get(holder.getAdapterPosition()).getMobileNo());
                final EditText tv_address = dialog.findViewById(R.id.tv_address);
                ll_address.setVisibility(View.GONE);
                Button bt_submit = (Button) dialog.findViewById(R.id.bt_submit);
                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });
                bt_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                       // Each value is trimmed, so spaces typed around the edits are not sent.
                       String Name = tv_name.getText().toString().trim();
                       String Designation = et_designation.getText().toString().trim();
                       String Email = et_email.getText().toString().trim();
                       String PersonalEmail = tv_personalemail.getText().toString().trim();
                       String LandlineNo = tv_landline_no.getText().toString().trim();
                       String MobileNo = tv_mobileno.getText().toString().trim();
                       String Address = tv_address.getText().toString().trim();
                        // The progress dialog stays up until one of the two listeners runs, and
                        // both dismiss it.
                        final ProgressDialog progressDialog = new ProgressDialog(mContext);
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        // A new Volley queue is created for every submit and stopped once the
                        // reply is in.
                        RequestQueue requestQueue = Volley.newRequestQueue(mContext);
                        String url = Helper.BASE_URL + "update/mro";
                        JSONObject jsonBody = new JSONObject();
                        try {

                         // mroId comes from the model rather than the dialog, so it names the
                         // record being edited while the other four keys carry the dialog's
                         // values.
                         jsonBody.put("mroId",mdm.get(holder.getAdapterPosition()).getMroId());
                         jsonBody.put("mroName",Name);
                         jsonBody.put("mandalName",Designation);
                         jsonBody.put("mobileNo",MobileNo);
                         jsonBody.put("emailAddress",Email);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The body is fixed as a string before the request is built, so getBody
                        // sends exactly what is logged here.
                        final String requestBody = jsonBody.toString();
                        Log.d("requestBody",requestBody);
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.d("Response",response);
                                // response holds the HTTP status code as text (see
                                // parseNetworkResponse). Volley passes codes outside 200–299 to
                                // the error listener, so this else branch sees only other success
                                // codes; a 204, for example, shows the toast "204" and leaves the
                                // edit dialog open.
                                if (response.equals("200")) {
                                    Toast.makeText(mContext, "successfully updated your profile", Toast.LENGTH_SHORT).show();
                                    // The edit dialog is closed and the list is refreshed by a
                                    // new MRO_Mandals_Activity in place of this screen.
                                    dialog.dismiss();
                                    Intent intent = new Intent(mContext, MRO_Mandals_Activity.class);
                                    mContext.startActivity(intent);
                                    ((Activity) mContext).finish();
                                } else {

                                    Toast.makeText(mContext, response, Toast.LENGTH_SHORT).show();
                                }
                                progressDialog.dismiss();
                                requestQueue.stop();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Network failures and non-2xx replies end here; the edit dialog
                                // stays open with its values and no toast is shown.
                                error.printStackTrace();
                                Log.d("Error.Response", String.valueOf(error));
                                progressDialog.dismiss();
                                requestQueue.stop();
                            }
                        }
                        ) {
                            @Override
                            public byte[] getBody() throws AuthFailureError {
                                try {
                                    // Encodes the JSON as UTF-8 to match the charset declared in
                                    // getBodyContentType.
                                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                                } catch (UnsupportedEncodingException uee) {
                                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                                    return null;
                                }
                            }

                            @Override
                            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                                // The reply body is dropped and only the status code is passed on,
                                // so an HTTP 200 reply reaches onResponse as "200".
                                String responseString = "";
                                if (response != null) {
                                    responseString = String.valueOf(response.statusCode);
                                }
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
        // A null list shows as an empty list instead of failing.
        return mdm != null ? mdm.size() : 0;
    }
    /**
     * Holds one card's views plus the login state read when the holder is created.
     */
    public class ViewItemHolder extends RecyclerView.ViewHolder{
        private TextView tv_mroname,tv_personalemail,tv_mobileno,tv_name;
        SharedPreferences sharedpreferences;
        SharedPreferences.Editor editor;
        String str_userid;
        private LinearLayout  ll_landlineno, ll_mobileno,ll_email,ll_personalemail,ll_address,ll_name;
        private ImageView iv_personalemail,iv_mobileno;
        private ImageView iv_edit;
        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            // The font is loaded from assets once per holder created, not on every bind.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "Raleway-Bold.ttf");
            sharedpreferences = mContext.getSharedPreferences("mypref", Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            // USER_ID is read once per holder, so the edit icon's visibility is fixed for that
            // holder's life; a login made after rows exist shows on new holders only.
            str_userid = sharedpreferences.getString("USER_ID", null);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(typeface);
            tv_mroname = (TextView) itemView.findViewById(R.id.tv_mroname);
            tv_mroname.setTypeface(typeface);
            tv_mobileno = (TextView) itemView.findViewById(R.id.tv_mobileno);
            tv_personalemail = (TextView) itemView.findViewById(R.id.tv_personalemail);
            iv_personalemail = itemView.findViewById(R.id.iv_personalemail);
            iv_mobileno = itemView.findViewById(R.id.iv_mobileno);
            iv_edit = itemView.findViewById(R.id.iv_edit);
            // Any non-empty stored USER_ID counts as logged in and shows the edit icon.
            if (str_userid!=null && str_userid.length()>0) {
                iv_edit.setVisibility(View.VISIBLE);
            } else
                iv_edit.setVisibility(View.GONE);
            ll_landlineno = itemView.findViewById(R.id.ll_landlineno);
            ll_mobileno = itemView.findViewById(R.id.ll_mobileno);
            ll_email = itemView.findViewById(R.id.ll_email);
            ll_personalemail = itemView.findViewById(R.id.ll_personalemail);
            ll_address = itemView.findViewById(R.id.ll_address);
            ll_name = itemView.findViewById(R.id.ll_name);
        }
    }
}
