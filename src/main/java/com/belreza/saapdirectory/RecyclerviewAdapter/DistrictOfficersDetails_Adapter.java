/*
 * Shows one card per officer record, hiding the department, mobile and email rows whenever that
 * value is empty or the literal text "null". The email and phone icons hand the record's address
 * or number to mailto and call intents. An edit icon, shown only when the stored "USER_ID"
 * preference is non-empty, opens a dialog prefilled from the record. Submitting the dialog posts
 * the edited fields as JSON through Volley. A reply whose parsed status code reads "200" restarts
 * DistrictOfficers_Activity and finishes the current Activity.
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
import com.belreza.saapdirectory.DistrictOfficers_Activity;
import com.belreza.saapdirectory.Helper.Helper;
import com.belreza.saapdirectory.Model.DistrictOfficersDetails_Model;
import com.belreza.saapdirectory.R;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DistrictOfficersDetails_Adapter extends RecyclerView.Adapter<DistrictOfficersDetails_Adapter.ViewItemHolder> {

    /**
     * Rows read this list by bind position, while the edit dialog reads it again at
     * holder.getAdapterPosition(), so each dialog read reflects the list at that moment.
     */
    List<DistrictOfficersDetails_Model> dfm;
    /**
     * Used for inflating, intents, dialogs and the Volley queue; the success path casts it to
     * Activity, so it must be an Activity.
     */
    Context mContext;

    public DistrictOfficersDetails_Adapter(List<DistrictOfficersDetails_Model> dfdm, Context mContext){
        this.dfm = dfdm;
        this.mContext = mContext;

    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params resolve.
        View view=  inflater.inflate(R.layout.districtofficersdetailes_list, parent,false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, int position) {
        final DistrictOfficersDetails_Model dodm =dfm.get(position);
        // All three rows are made visible first because a recycled holder may still have rows
        // hidden by an earlier record.
        holder.ll_address.setVisibility(View.VISIBLE);
        holder.ll_mobileno.setVisibility(View.VISIBLE);
        holder.ll_email.setVisibility(View.VISIBLE);
        holder.tv_name.setText(dodm.getName());
        holder.tv_designation.setText(dodm.getDesignation());
        holder.tv_email.setText(dodm.getEmailAddress());
        holder.tv_mobileno.setText(dodm.getContactNo());
        holder.tv_department.setText(dodm.getDepartment());

        // getDepartment() must be non-null here or equals throws; both "" and the text "null"
        // count as missing.
        if(dodm.getDepartment().equals("") || dodm.getDepartment().equals("null")){
            holder.ll_address.setVisibility(View.GONE);
        }

        //Mobile no. setting
        holder.tv_mobileno.setText(dodm.getContactNo());
        // Same rule as the department row: "" or "null" hides the mobile row.
        if(dodm.getContactNo().equals("") || dodm.getContactNo().equals("null")){
            holder.ll_mobileno.setVisibility(View.GONE);
        }

        // Email setting
        holder.tv_email.setText(dodm.getEmailAddress());
        // Same rule for email: "" or "null" hides the row.
        if(dodm.getEmailAddress().equals("") || dodm.getEmailAddress().equals("null")){
            holder.ll_email.setVisibility(View.GONE);
        }

        holder.iv_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String uriText =
                        "mailto:" + dodm.getEmailAddress() +
                                "?subject=" + Uri.encode("Test SAAP Mail") +
                                "&body=" + Uri.encode("");

                Uri uri = Uri.parse(uriText);

                // ACTION_SENDTO with mailto data limits the choice to email apps; when no app
                // handles it, the catch leaves the tap with no effect.
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(uri);
                try {
                    mContext.startActivity(sendIntent);
                } catch (ActivityNotFoundException ex) {

                }

            }
        });

        holder.iv_mobileno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + dodm.getContactNo()));
                // Without CALL_PHONE granted the handler returns before starting the call, and
                // nothing here asks for the permission.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mContext.startActivity(intent);
            }
        });

        // Editing Profile when user will login

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(mContext);
                // Views are looked up only after setContentView, since findViewById on the dialog
                // needs the layout set first.
                dialog.setContentView(R.layout.edit);
                dialog.show();

                LinearLayout ll_email = (LinearLayout) dialog.findViewById(R.id.ll_email);
                LinearLayout ll_landlineno = (LinearLayout) dialog.findViewById(R.id.ll_landlineno);
                LinearLayout ll_mobileno = (LinearLayout) dialog.findViewById(R.id.ll_mobileno);
                LinearLayout ll_address = (LinearLayout) dialog.findViewById(R.id.ll_address);
                LinearLayout ll_personalemail = (LinearLayout) dialog.findViewById(R.id.ll_personalemail);

                final TextView tv_name = (TextView) dialog.findViewById(R.id.tv_username);
                // The record is fetched at the holder's position at click time rather than the
                // bound position, so later list moves are followed.
                tv_name.setText(dfm.get(holder.getAdapterPosition()).getName());

                final TextView tv_designation = (TextView) dialog.findViewById(R.id.et_designation);
                tv_designation.setText(dfm.get(holder.getAdapterPosition()).getDesignation());

                final EditText tv_email = (EditText) dialog.findViewById(R.id.tv_email);
                tv_email.setText(dfm.get(holder.getAdapterPosition()).getEmailAddress());

                final EditText tv_personalemail = (EditText) dialog.findViewById(R.id.tv_personalemail);
                // The personal email and landline rows are hidden; their fields are read on submit
                // but not put in the request.
                ll_personalemail.setVisibility(View.GONE);

                final EditText tv_landline_no = (EditText) dialog.findViewById(R.id.tv_landline_no);
                ll_landlineno.setVisibility(View.GONE);

                final EditText tv_mobileno = (EditText) dialog.findViewById(R.id.tv_mobileno);
                tv_mobileno.setText(dfm.get(holder.getAdapterPosition()).getContactNo());

                final EditText tv_address = (EditText) dialog.findViewById(R.id.tv_address);
                // The address field shows the department value and is sent back under the
                // "department" key.
                tv_address.setText(dfm.get(holder.getAdapterPosition()).getDepartment());
                final Button bt_submit = (Button) dialog.findViewById(R.id.bt_submit);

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

                        // Every field is trimmed before being placed in the JSON body.
                        String _name = tv_name.getText().toString().trim();
                        String _designation = tv_designation.getText().toString().trim();
                        String _email = tv_email.getText().toString().trim();
                        tv_personalemail.getText().toString().trim();
                        tv_landline_no.getText().toString().trim();
                        String _mobileno = tv_mobileno.getText().toString().trim();
                        String _address = tv_address.getText().toString().trim();

                        // The progress dialog stays up until either the success or the error
                        // listener dismisses it.
                        final ProgressDialog loading = new ProgressDialog(mContext);
                        loading.setMessage("Loading...");
                        loading.show();
                        // A new queue is made for each submit, and both listeners stop it once the
                        // reply has been handled.
                        RequestQueue reque = Volley.newRequestQueue(mContext);

                        String requrl = Helper.BASE_URL + "update/districtofficer";

                        JSONObject postparam = new JSONObject();
                        try {
                            // A JSONException is only logged, so the body may then lack later
                            // keys.
                            postparam.put("officerId", dfm.get(holder.getAdapterPosition()).getOfficerId());
                            postparam.put("name", _name);
                            postparam.put("designation", _designation);
                            postparam.put("contactNo", _mobileno);
                            postparam.put("emailAddress", _email);
                            postparam.put("department", _address);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The body is serialised once here, and getBody returns its UTF-8 bytes
                        // for each send.
                        final String requestBody = postparam.toString();
                        Log.d("requestBody", requestBody);
                        StringRequest strreq = new StringRequest(Request.Method.POST, requrl, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.d("Response", response);
                                // response is the status code text built in parseNetworkResponse,
                                // not the server body. Volley passes only 2xx codes here, so a 204
                                // reply would fall to the else branch and show "204" in a toast.
                                if (response.equals("200")) {

                                    Toast.makeText(mContext, "successfully updated your profile", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                    // On success the officer list screen is started again and the
                                    // current Activity finished, which needs mContext to be an
                                    // Activity.
                                    Intent intent = new Intent(mContext, DistrictOfficers_Activity.class);
                                    mContext.startActivity(intent);
                                    ((Activity) mContext).finish();

                                } else {
                                    Toast.makeText(mContext, response, Toast.LENGTH_SHORT).show();
                                }
                                // Runs on both branches, so the spinner and the queue are released
                                // whatever the code was.
                                loading.dismiss();
                                reque.stop();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Failures are only logged; the user sees the spinner close, with
                                // no message and the dialog still open.
                                error.printStackTrace();
                                Log.d("Error.Response", String.valueOf(error));
                                loading.dismiss();
                                reque.stop();
                            }
                        }
                        ) {

                            @Override
                            public byte[] getBody() throws AuthFailureError {
                                try {
                                    // UTF-8 matches the charset declared in getBodyContentType.
                                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                                } catch (UnsupportedEncodingException uee) {
                                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                                    return null;
                                }

                            }

                            @Override
                            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                                // The reply body is discarded; only the numeric status is kept,
                                // e.g. 200 becomes "200", and a null response yields "".
                                String str = "";
                                if (response != null) {
                                    str = String.valueOf(response.statusCode);
                                }
                                return Response.success(str, HttpHeaderParser.parseCacheHeaders(response));
                            }

                            @Override
                            public String getBodyContentType() {
                                return "application/json; charset=utf-8";
                            }
                        };
                        // Enqueuing starts the POST; the listeners above then run on the main
                        // thread.
                        reque.add(strreq);
                    }
                });
            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows instead of throwing.
        return dfm!= null ? dfm.size() : 0;
    }

    /**
     * Holds one card's views and decides, when it is created, whether the edit icon is visible.
     */
    public class ViewItemHolder extends RecyclerView.ViewHolder {
        /**
         * The preference is read once per holder construction, so a login change affects only
         * holders created afterwards, not rebinds.
         */
        SharedPreferences sharedpreferences = mContext.getSharedPreferences("mypref", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        String str_userid = sharedpreferences.getString("USER_ID", null);

        private TextView tv_name,tv_designation,tv_email,tv_mobileno,tv_department;
        private LinearLayout ll_landlineno,ll_mobileno,ll_email,ll_personalemail,ll_address,ll_name;
        private ImageView iv_email,iv_mobileno,iv_edit;
        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_designation=itemView.findViewById(R.id.tv_designation);
            tv_email=itemView.findViewById(R.id.tv_email);
            tv_mobileno=itemView.findViewById(R.id.tv_mobileno);
            tv_department=itemView.findViewById(R.id.tv_department);

            ll_landlineno=itemView.findViewById(R.id.ll_landlineno);
            ll_mobileno=itemView.findViewById(R.id.ll_mobileno);
            ll_email=itemView.findViewById(R.id.ll_email);
            ll_personalemail=itemView.findViewById(R.id.ll_personalemail);
            ll_address=itemView.findViewById(R.id.ll_address);
            ll_name=itemView.findViewById(R.id.ll_name);

            iv_email = itemView.findViewById(R.id.iv_email);
            iv_mobileno= itemView.findViewById(R.id.iv_mobileno);
            iv_edit  = itemView.findViewById(R.id.iv_edit);

            // A non-null, non-empty user id shows the edit icon; null or "" hides it.
            if (str_userid != null && str_userid.length() > 0) {
                iv_edit.setVisibility(View.VISIBLE);
            } else {
                iv_edit.setVisibility(View.GONE);
            }
        }
    }
}
