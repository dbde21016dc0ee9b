/*
 * Binds coastal police contact entries to list rows, hiding the name, landline, email or address
 * line when its value is empty or the literal text "null". Icons in each row hand off to other
 * apps: a map search for the address, a mail composer for the office email, and a direct call for
 * the landline. When a USER_ID is stored, an edit icon opens a dialog prefilled from the row's
 * model. Submitting it posts the values as JSON to the update endpoint and, on a 200 status,
 * restarts CoastalPolice_Activity. The context is used for inflation, dialogs, preferences and
 * starting activities, and must be an Activity for the finish after a successful update.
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
import com.belreza.saapdirectory.CoastalPolice_Activity;
import com.belreza.saapdirectory.Helper.Helper;
import com.belreza.saapdirectory.Model.CoastalPoliceDetailsModel;
import com.belreza.saapdirectory.R;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list is held by reference, so changes made to it elsewhere appear only after the adapter is
 * notified of them.
 */
public class CoastalPoliceDetails_Adapter extends RecyclerView.Adapter<CoastalPoliceDetails_Adapter.ViewItemHolder>{
    private List<CoastalPoliceDetailsModel> cpd;
    private Context mcontext;

    public CoastalPoliceDetails_Adapter(List<CoastalPoliceDetailsModel> cpd, Context mcontext) {
        this.cpd = cpd;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for its layout params, but with attachToRoot
        // false, because RecyclerView attaches rows itself.
        LayoutInflater layoutInflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = layoutInflater.inflate(R.layout.costalpolice_list, viewGroup, false);
        return new ViewItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final CoastalPoliceDetails_Adapter.ViewItemHolder holder, int i) {
        // The model is captured as final for this bind's click listeners. Every listener is set
        // again on each bind, so a recycled row never acts on the previous item's model.
        final CoastalPoliceDetailsModel cpdm = cpd.get(i);
        // Rows are recycled, so each row a previous bind may have hidden is shown again first.
        holder.ll_name.setVisibility(View.VISIBLE);
        holder.ll_landlineno.setVisibility(View.VISIBLE);
        holder.ll_email.setVisibility(View.VISIBLE);
        holder.ll_address.setVisibility(View.VISIBLE);
        holder .tv_name.setText(cpdm.getName());
        // The literal "null" is matched as well as an empty string. A null name throws here.
        if (cpdm .getName().equals("") || cpdm .getName().equals("null")) {
            holder .ll_name.setVisibility(View.GONE);
        }
        // Designation has no empty or "null" check, so it is always shown, even when blank.
        holder.tv_designation.setText(cpdm .getDesignation());
        holder.tv_landline_no.setText(cpdm .getOffice_Landline_No());
        if (cpdm .getOffice_Landline_No().equals("") || cpdm .getOffice_Landline_No().equals("null")) {
            holder .ll_landlineno.setVisibility(View.GONE);
        }
        holder.tv_email.setText(cpdm .getOffice_Email());
        if (cpdm .getOffice_Email().equals("") || cpdm .getOffice_Email().equals("null")) {
            holder .ll_email.setVisibility(View.GONE);
        }
        holder.tv_address.setText(cpdm .getAddress());
        if (cpdm .getAddress().equals("") || cpdm .getAddress().equals("null")) {
            holder .ll_address.setVisibility(View.GONE);
        }

        // Clicking the address icon opens a geo search query, which any installed map app can
        // handle.
        holder .iv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is URI-encoded, so characters such as '#' or '&' in it stay part of
                // the geo query.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q="+Uri.encode(cpdm.getAddress())));
                mcontext.startActivity(intent);
            }
        });
        holder .iv_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mail goes to the row's own office email.
                String uriText = "mailto:" + cpdm.getOffice_Email() +
                        "?subject=" + Uri.encode("Test SAAP Mail") +
                        "&body=" + Uri.encode("");

                Uri uri = Uri.parse(uriText);

                // ACTION_SENDTO with a mailto URI limits the choice to mail apps. The subject
                // "Test SAAP Mail" is encoded to "Test%20SAAP%20Mail" and the body is empty. If no
                // app handles it, the exception is caught and the click does nothing.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(uri);
                try {
                    mcontext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });

        holder .iv_landlineno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials at once rather than opening the dialer. Without CALL_PHONE
                // already granted, the click returns without a call or a permission prompt. The
                // number goes into the tel URI as stored, without encoding.
                Intent phoneIntent = new Intent(Intent.ACTION_CALL);
                phoneIntent .setData(Uri.parse("tel:"+cpdm .getOffice_Landline_No()));
                if(ActivityCompat.checkSelfPermission(mcontext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mcontext.startActivity(phoneIntent);
            }
        });

        // This builds the same mailto intent as the email icon, addressed to the office email.
        holder.iv_personalemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uriText = "mailto:" + cpdm.getOffice_Email() +
                        "?subject=" + Uri.encode("Test SAAP Mail") +
                        "&body=" + Uri.encode("");

                Uri uri = Uri.parse(uriText);

                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(uri);
                try {
                    mcontext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });

        // Each click opens a new dialog. Its fields are read from the list entry at the holder's
        // current adapter position, not from the captured model.
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(mcontext);
                dialog.setContentView(R.layout.edit);
                dialog.show();

                LinearLayout ll_email = dialog.findViewById(R.id.ll_email);
                LinearLayout ll_landlineno = dialog.findViewById(R.id.ll_landlineno);
                LinearLayout ll_mobileno = dialog.findViewById(R.id.ll_mobileno);
                LinearLayout ll_address = dialog.findViewById(R.id.ll_address);
                LinearLayout ll_personalemail = dialog.findViewById(R.id.ll_personalemail);

                final TextView tv_name = dialog.findViewById(R.id.tv_username);
                // getAdapterPosition is read when the dialog opens, so the values follow the row's
                // current place in the list even after earlier inserts or removals.
                tv_name.setText(cpd.get(holder.getAdapterPosition()).getName());

                final TextView tv_designation = dialog.findViewById(R.id.et_designation);
                tv_designation.setText(cpd.get(holder.getAdapterPosition()).getDesignation());

                final EditText tv_email = dialog.findViewById(R.id.tv_email);
                tv_email.setText(cpd.get(holder.getAdapterPosition()).getOffice_Email());

                final EditText tv_personalemail = dialog.findViewById(R.id.tv_personalemail);
                // The personal email line is hidden, and the mobile number field starts empty
                // because nothing is set into it.
                ll_personalemail.setVisibility(View.GONE);

                final EditText tv_landline_no = dialog.findViewById(R.id.tv_landline_no);
                tv_landline_no.setText(cpd .get(holder.getAdapterPosition()).getOffice_Landline_No());

                final EditText tv_mobileno = dialog.findViewById(R.id.tv_mobileno);

                final EditText tv_address = dialog.findViewById(R.id.tv_address);
                tv_address.setText(cpd .get(holder.getAdapterPosition()).getAddress());

                Button bt_submit = dialog.findViewById(R.id.bt_submit);
                ImageView iv_close = dialog.findViewById(R.id.iv_close);

                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });

                bt_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Every field is trimmed, so a value of only spaces is sent as an empty
                        // string.
                        final String Name = tv_name.getText().toString().trim();
                        final String Designation = tv_designation.getText().toString().trim();
                        final String Email = tv_email.getText().toString().trim();
                        final String PersonalEmail = tv_personalemail.getText().toString().trim();
                        final String LandlineNo = tv_landline_no.getText().toString().trim();
                        final String MobileNo = tv_mobileno.getText().toString().trim();
                        final String Address = tv_address.getText().toString().trim();

                        // The progress dialog stays up until one of the two listeners dismisses
                        // it.
                        final ProgressDialog progressDialog = new ProgressDialog(mcontext);
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();

                        // A new RequestQueue is created on every submit and stopped once the
                        // reply is in.
                        RequestQueue requestQueue = Volley.newRequestQueue(mcontext);
                        String url = Helper.BASE_URL + "update/coastal";
                        JSONObject item = new JSONObject();
                        try {
                            // The id is read again at submit time from the holder's current
                            // position. If a put fails, the stack trace is printed and the body
                            // keeps only the keys added before it.
                            item.put("coastalId", cpd.get(holder.getAdapterPosition()).getId());
                            item.put("coastalOfficerName", Name);
                            item.put("coastalOfficerDesignation", Designation);
                            item.put("coastalOfficeLandLine", LandlineNo);
                            item.put("coastalofficemobile",MobileNo);
                            item.put("coastalOfficeEmail", Email);
                            item.put("coastalAddress", Address);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        final String requestBody = item.toString();
                        Log.d("requestBody", requestBody);

                        // The POST carries the JSON string as its body. The listeners get the
                        // status code as text, not the server's reply body.
                        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.d("Response", response);
                                        // The comparison is against the status text built in
                                        // parseNetworkResponse, so a 200 reply gives "200" here.
                                        if (response.equals("200")) {
                                            Toast.makeText(mcontext, "successfully updated your profile", Toast.LENGTH_SHORT).show();
                                            // The edit dialog is closed and a new
                                            // CoastalPolice_Activity replaces this screen.
                                            dialog.dismiss();
                                            mcontext.startActivity(new Intent(mcontext, CoastalPolice_Activity.class));
                                            ((Activity) mcontext).finish();
                                        } else {
                                            // Any other status that reaches this listener, for
                                            // example "201", is shown as a toast, and the edit
                                            // dialog stays open.
                                            Toast.makeText(mcontext, response, Toast.LENGTH_SHORT).show();
                                        }
                                        progressDialog.dismiss();
                                        requestQueue.stop();
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Failed requests, including statuses that Volley treats
                                        // as errors, are only logged. No toast is shown, and the
                                        // edit dialog stays open for another try.
                                        error.printStackTrace();
                                        Log.d("Error.Response", String.valueOf(error));
                                        progressDialog.dismiss();
                                        requestQueue.stop();
                                    }
                                }
                        ) {
                            @Override
                            public String getBodyContentType() {
                                // Sets the Content-Type header to JSON, to match the body below.
                                return "application/json; charset=utf-8";
                            }

                            @Override
                            public byte[] getBody() throws AuthFailureError {
                                try {
                                    // The body is sent as UTF-8 bytes. If the encoding is not
                                    // available, the request goes out with no body.
                                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                                } catch (UnsupportedEncodingException uee) {
                                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                                    return null;
                                }
                            }

                            @Override
                            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                                // The response string is the HTTP status code only
                                String responseString = "";
                                if (response != null) {
                                    responseString = String.valueOf(response.statusCode);
                                }
                                // The status text is returned with cache headers parsed from the
                                // same response.
                                return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
                            }

                        };
                        requestQueue.add(postRequest);
                    }
                });

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of throwing.
        return (cpd != null)? cpd.size(): 0;
    }

    /**
     * Holds the row's views and reads the stored login id that decides whether the edit icon
     * appears.
     */
    public class ViewItemHolder extends RecyclerView.ViewHolder {

        String str_userid;
        SharedPreferences sharedpreferences;
        SharedPreferences.Editor editor;
        private TextView tv_name,tv_designation,tv_landline_no ,tv_mobileno, tv_email,tv_personalemail, tv_address;
        private LinearLayout ll_landlineno ,ll_mobileno,ll_email, ll_address,ll_name,ll_personalemail ;
        ImageView iv_landlineno,iv_mobileno,iv_email,iv_personalemail,iv_address,iv_edit;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            // The font is loaded from assets once for each holder created, not on every bind.
            Typeface custom_font = Typeface.createFromAsset(mcontext.getAssets(), "Raleway-Bold.ttf");

            // USER_ID is read only when the holder is created. Holders that already exist keep the
            // edit icon state from that moment until new ones are made.
            sharedpreferences = mcontext.getSharedPreferences("mypref", Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            str_userid = sharedpreferences.getString("USER_ID", null);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(custom_font);
            tv_designation = (TextView) itemView .findViewById(R.id.tv_designation);
            tv_designation .setTypeface(custom_font);
            tv_landline_no = (TextView) itemView .findViewById(R.id.tv_landline_no);
            tv_mobileno = (TextView) itemView .findViewById(R.id.tv_mobileno);
            tv_email = (TextView) itemView.findViewById(R.id.tv_email);
            tv_personalemail = (TextView) itemView.findViewById(R.id.tv_personalemail);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);

            ll_landlineno  = (LinearLayout) itemView.findViewById(R.id.ll_landlineno);
            ll_mobileno = (LinearLayout) itemView .findViewById(R.id.ll_mobileno);
            ll_email = (LinearLayout) itemView.findViewById(R.id.ll_email);
            ll_personalemail = (LinearLayout) itemView .findViewById(R.id.ll_personalemail);
            ll_address = (LinearLayout) itemView.findViewById(R.id.ll_address);
            ll_name = (LinearLayout) itemView .findViewById(R.id.ll_name);

            iv_landlineno = (ImageView) itemView .findViewById(R.id.iv_landlineno);
            iv_mobileno = (ImageView) itemView.findViewById(R.id.iv_mobileno);
            iv_email = (ImageView) itemView.findViewById(R.id.iv_email);
            iv_personalemail = (ImageView) itemView.findViewById(R.id.iv_personalemail);
            iv_address = (ImageView) itemView.findViewById(R.id.iv_address);
            iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);

            // The edit icon shows only for a non-null, non-empty id, so an empty string hides it
            // just as a missing key does.
            if (str_userid != null && str_userid.length() > 0) {
                iv_edit .setVisibility(View.VISIBLE);
            }else {
                iv_edit .setVisibility(View.GONE);
            }
        }
    }
}
