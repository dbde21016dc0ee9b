/*
 * Shows a list of collectorate contacts, one card per CollectoratesDetailsModel, and lets the user
 * act on each card. onBindViewHolder fills a card, hides any contact section whose value is empty
 * or the text "null", and wires the card's icons to map, mail and phone-call intents. When a
 * USER_ID is stored in the "mypref" preferences, the edit icon is shown. It opens a dialog
 * prefilled from the list, and submitting it POSTs the edited fields as JSON to the
 * update/collectorate endpoint through Volley. A 200 status closes the dialog and restarts
 * Collectorates_Activity, any other status is shown in a toast, and failures are only logged.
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
import com.belreza.saapdirectory.Collectorates_Activity;
import com.belreza.saapdirectory.Helper.Helper;
import com.belreza.saapdirectory.Model.CollectoratesDetailsModel;
import com.belreza.saapdirectory.R;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectoratesDetails_Adapter extends RecyclerView.Adapter<CollectoratesDetails_Adapter.ViewItemHolder> {

    /**
     * Backing list, kept by reference; the edit dialog rereads it when tapped, so it must still
     * match the rows on screen.
     */
    private List<CollectoratesDetailsModel> cdmlist;
    /**
     * Used for inflation, intents, dialogs, preferences and assets; the success path casts it to
     * Activity, so it must be one.
     */
    private Context mcontext;

    public CollectoratesDetails_Adapter(List<CollectoratesDetailsModel> cdmlist,Context mcontext){
        this.cdmlist=cdmlist;
        this.mcontext=mcontext;

    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but attachToRoot false, since RecyclerView
        // attaches the row itself.
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.collectoratesdetails_list, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewItemHolder holder, int position) {

        // The row's model is captured here and used by the map, mail and call listeners below; the
        // edit listener instead rereads cdmlist at its own click time.
        final CollectoratesDetailsModel cdm=cdmlist.get(position);
        // The four contact sections start visible and are hidden below only when their value is
        // missing.
        holder.ll_landlineno.setVisibility(View.VISIBLE);
        holder.ll_mobileno.setVisibility(View.VISIBLE);
        holder.ll_email.setVisibility(View.VISIBLE);
        holder.ll_address.setVisibility(View.VISIBLE);
        holder.tv_name.setText(cdm.getName());
        holder.tv_designation.setText(cdm.getDesignation());
        holder.tv_landline_no.setText(cdm.getOffice_Landline_No());
        // A value counts as missing when it is empty or the four-letter text "null"; for example,
        // a landline of "null" hides the whole landline row, including its call icon.
        if (cdm.getOffice_Landline_No().equals("")||cdm.getOffice_Landline_No().equals("null")){
            // Rows are recycled; the sections are set back to VISIBLE at the top of each bind.
            holder.ll_landlineno.setVisibility(View.GONE);
        }
        holder.tv_mobileno.setText(cdm.getOffice_MobileNo());
        // Mobile number follows the same empty-or-"null" rule.
        if (cdm.getOffice_MobileNo().equals("")||cdm.getOffice_MobileNo().equals("null")){
            holder.ll_mobileno.setVisibility(View.GONE);
        }
        holder.tv_email.setText(cdm.getOffice_Email());
        if (cdm.getOffice_Email().equals("")||cdm.getOffice_Email().equals("null")){
            holder.ll_email.setVisibility(View.GONE);
        }
        holder.tv_email.setText(cdm.getOffice_Email());
        if (cdm.getOffice_Email().equals("")||cdm.getOffice_Email().equals("null")){
            holder.ll_email.setVisibility(View.GONE);
        }

        holder.tv_address.setText(cdm.getAddress());
        if (cdm.getAddress().equals("")||cdm.getAddress().equals("null")){
            holder.ll_address.setVisibility(View.GONE);
        }

        // The address is URI-encoded into the geo URI, so characters such as '&' or '#' stay part
        // of the query.
        holder.iv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // geo:0,0 with a q parameter asks a maps app to search for the text instead of
                // opening fixed coordinates.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q="+Uri.encode(cdm.getAddress())));
                mcontext.startActivity(intent);
            }
        });

        holder.iv_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mail goes to the row's own office email; the subject is fixed text.
                String uriText = "mailto:" + cdm.getOffice_Email() +
                        "?subject=" + Uri.encode("Test SAAP Mail") +
                        "&body=" + Uri.encode("");

                // ACTION_SENDTO with a mailto URI limits the choice to apps that handle email; if
                // none is installed, the exception below is swallowed and the tap does nothing.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(uriText));
                try {
                    mcontext.startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }
            }
        });

        holder.iv_landlineno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call straight away rather than opening the dialer, which
                // is why CALL_PHONE is checked first; without it the tap returns with no call and
                // no permission prompt.
                Intent intent =new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:"+cdm.getOffice_Landline_No()));

                if (ActivityCompat.checkSelfPermission(mcontext, Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mcontext.startActivity(intent);
            }
        });

        holder.iv_mobileno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the landline icon, but with the mobile number.
                Intent intent =new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:"+cdm.getOffice_MobileNo()));

                if (ActivityCompat.checkSelfPermission(mcontext, Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return ;
                }
                mcontext.startActivity(intent);
            }
        });

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reuses the edit layout; its fields are filled from the list entry at
                // the holder's current adapter position, read when the icon is tapped.
                final Dialog dialog = new Dialog(mcontext);
                dialog.setContentView(R.layout.edit);
                dialog.show();
                LinearLayout ll_email=dialog.findViewById(R.id.ll_email);
                LinearLayout ll_landlineno=dialog.findViewById(R.id.ll_landlineno);
                LinearLayout ll_mobileno=dialog.findViewById(R.id.ll_mobileno);
                LinearLayout ll_address=dialog.findViewById(R.id.ll_address);
                LinearLayout ll_personalemail=dialog.findViewById(R.id.ll_personalemail);
                // The edit layout also has a personal email section, which this screen hides.
                ll_personalemail.setVisibility(View.GONE);
                final TextView tv_name=dialog.findViewById(R.id.tv_username);
                tv_name.setText(cdmlist.get(holder.getAdapterPosition()).getName());
                final TextView tv_designation=dialog.findViewById(R.id.et_designation);
                tv_designation.setText(cdmlist.get(holder.getAdapterPosition()).getDesignation());
                final EditText tv_email=dialog.findViewById(R.id.tv_email);
                tv_email.setText(cdmlist.get(holder.getAdapterPosition()).getOffice_Email());
                final EditText tv_landline_no=dialog.findViewById(R.id.tv_landline_no);
                tv_landline_no.setText(cdmlist.get(holder.getAdapterPosition()).getOffice_Landline_No());
                final EditText tv_mobileno=dialog.findViewById(R.id.tv_mobileno);
                tv_mobileno.setText(cdmlist.get(holder.getAdapterPosition()).getOffice_MobileNo());
                final EditText tv_address=dialog.findViewById(R.id.tv_address);
                tv_address.setText(cdmlist.get(holder.getAdapterPosition()).getAddress());
                Button button=dialog.findViewById(R.id.bt_submit);
                // Closing through this icon discards the edits; nothing is sent.
                ImageView iv_cancel=dialog.findViewById(R.id.iv_close);
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every field is trimmed, so "  x " is sent as "x"; name and designation
                        // come from TextViews and are sent as shown in the dialog.
                        final String name = tv_name.getText().toString().trim();
                        final String designation = tv_designation.getText().toString().trim();
                        final String email = tv_email.getText().toString().trim();
                        final String landlineNo = tv_landline_no.getText().toString().trim();
                        final String mobileNo = tv_mobileno.getText().toString().trim();
                        final String address = tv_address.getText().toString().trim();
                        // This progress dialog is dismissed in both the success and the error
                        // listener.
                        final ProgressDialog progressDialog=new ProgressDialog(mcontext);
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        // A new request queue is made on each submit, not shared across submits,
                        // and stopped once the reply is in.
                        RequestQueue queue = Volley.newRequestQueue(mcontext);
                        String url = Helper.BASE_URL+"update/collectorate";
                        JSONObject object = new JSONObject();
                        try {
                            // The id comes from the list entry rather than a dialog field, so the
                            // record is matched by id while every other key carries the edited
                            // text; the keys go out exactly as spelled here.
                            object.put("collectorateId",cdmlist.get(holder.getAdapterPosition()).getId());
                            object.put("collectorateName", name);
                            object.put("collectorateDesignation", designation);
                            object.put("collectorateOfficeLandline",landlineNo );
                            object.put("collectorateOfficemobile",mobileNo );
                            object.put("collectorateOfficeEmail",email );
                            object.put("collectorateAddrss",address);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The JSON text is captured once here and turned into bytes in getBody.
                        final String requestBody = object.toString();
                        Log.d("requestBody", requestBody);

                        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.d("Response", response);
                                // Compared against the status text built by parseNetworkResponse,
                                // so only an exact 200 counts as success; a 201, say, arrives as
                                // "201" and is shown in the toast instead.
                                if (response.equals("200")) {
                                    Toast.makeText(mcontext, "successfully updated your profile", Toast.LENGTH_SHORT).show();
                                    // On success the edit dialog is closed and a new
                                    // Collectorates_Activity replaces the current one.
                                    dialog.dismiss();
                                    // The cast on the following line needs mcontext to be an
                                    // Activity.
                                    mcontext.startActivity(new Intent(mcontext,Collectorates_Activity.class));
                                    ((Activity) mcontext).finish();
                                }
                                else{
                                    Toast.makeText(mcontext, response, Toast.LENGTH_SHORT).show();
                                }
                                progressDialog.dismiss();
                                // Stopping this per-submit queue ends its dispatcher threads once
                                // its single request has finished.
                                queue.stop();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Volley routes failures, timeouts and non-2xx replies here; the
                                // edit dialog stays open with the user's text so the submit can be
                                // tried again.
                                error.printStackTrace();
                                Log.d("Error.Response", String.valueOf(error));
                                progressDialog.dismiss();
                                queue.stop();
                            }
                        }
                        ) {
                            @Override
                            public byte[] getBody() throws AuthFailureError {
                                byte[] body = null;
                                try {
                                    // The JSON text is sent as UTF-8 bytes; if that encoding were
                                    // unavailable, the request would go out with no body.
                                    body = requestBody == null ? null : requestBody.getBytes("utf-8");
                                } catch (UnsupportedEncodingException uee) {
                                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                                    return null;
                                }
                                return body;
                            }

                            // The delivered response is the HTTP status code, not the body
                            @Override
                            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                                // A null response yields an empty string, which fails the "200"
                                // test in onResponse.
                                String responseString = "";
                                if (response != null) {
                                    responseString = String.valueOf(response.statusCode);
                                }
                                return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
                            }

                            @Override
                            public String getBodyContentType() {
                                // Overrides Volley's default form-encoded content type so the body
                                // is labelled as JSON.
                                return "application/json; charset=utf-8";
                            }
                        };
                        queue.add(stringRequest);
                    }
                });

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return cdmlist!=null?cdmlist.size():0;
    }

    /**
     * Looks up a card's views once so each bind only sets text, visibility and listeners.
     */
    public class ViewItemHolder extends RecyclerView.ViewHolder {
        private TextView tv_name,tv_designation,tv_landline_no,tv_mobileno,tv_email,tv_personalemail,tv_address;
        private LinearLayout ll_landlineno,ll_mobileno,ll_email,ll_personalemail,ll_address,ll_name;
        ImageView iv_landlineno,iv_mobileno,iv_email,iv_personalemail,iv_address,iv_edit;
        SharedPreferences sharedpreferences;
        SharedPreferences.Editor editor;
        String str_userid;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            // The Raleway-Bold asset is loaded for each new holder and set on the name and
            // designation only.
            Typeface typeface = Typeface.createFromAsset(mcontext.getAssets(), "Raleway-Bold.ttf");
            sharedpreferences = mcontext.getSharedPreferences("mypref", Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            // USER_ID is read once when the holder is made, so a recycled card keeps the edit-icon
            // state from its creation; a null or empty id hides editing.
            str_userid = (sharedpreferences.getString("USER_ID", null));

            tv_name=(TextView) itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(typeface);
            tv_designation=(TextView) itemView.findViewById(R.id.tv_designation);
            tv_designation.setTypeface(typeface);
            tv_landline_no=(TextView) itemView.findViewById(R.id.tv_landline_no);
            tv_mobileno=(TextView) itemView.findViewById(R.id.tv_mobileno);
            tv_email=(TextView) itemView.findViewById(R.id.tv_email);
            tv_personalemail=(TextView) itemView.findViewById(R.id.tv_personalemail);
            tv_address=(TextView) itemView.findViewById(R.id.tv_address);
            ll_landlineno=(LinearLayout) itemView.findViewById(R.id.ll_landlineno);
            ll_mobileno=(LinearLayout) itemView.findViewById(R.id.ll_mobileno);
            ll_email=(LinearLayout) itemView.findViewById(R.id.ll_email);
            ll_personalemail=(LinearLayout) itemView.findViewById(R.id.ll_personalemail);
            ll_address=(LinearLayout) itemView.findViewById(R.id.ll_address);
            ll_name=(LinearLayout) itemView.findViewById(R.id.ll_name);
            iv_landlineno=(ImageView)itemView.findViewById(R.id.iv_landlineno);
            iv_mobileno=(ImageView)itemView.findViewById(R.id.iv_mobileno);
            iv_email=(ImageView)itemView.findViewById(R.id.iv_email);
            iv_personalemail=(ImageView)itemView.findViewById(R.id.iv_personalemail);
            iv_address=(ImageView)itemView.findViewById(R.id.iv_address);
            iv_edit=(ImageView)itemView.findViewById(R.id.iv_edit);
            if (str_userid!=null&&str_userid.length()>0){
                iv_edit.setVisibility(View.VISIBLE);
            }else{
                iv_edit.setVisibility(View.GONE);
            }
        }
    }
}
