/*
 * Binds a list of nodal officer records into rows showing name, designation, landline, mobile,
 * email and address, hiding each contact row whose value is empty or the text "null". Tapping the
 * landline icon places a phone call, but only when the call permission is already granted. When a
 * user id is stored in shared preferences, the row's edit icon opens a dialog prefilled from the
 * same list entry. Submitting that dialog posts the edited fields as JSON to the server's update
 * endpoint; on HTTP status 200 it relaunches the officer list activity and finishes the current
 * one.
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
import com.belreza.saapdirectory.Model.NodalOfficersDetailsModel;
import com.belreza.saapdirectory.NodalOfficers_Activity;
import com.belreza.saapdirectory.R;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The context passed in supplies the inflater, font assets, preferences and dialogs, and on a
 * successful update it is cast to Activity so it can be finished, so it must be an Activity.
 */
public class NodalOfficersDetails_Adapter extends RecyclerView.Adapter<NodalOfficersDetails_Adapter.ViewItemHolder> {
    private Context mcontext;

    /**
     * Backing list, read by position both when binding and when the edit dialog builds its
     * request; a null list yields zero items.
     */
    private List<NodalOfficersDetailsModel> nodm;
    public NodalOfficersDetails_Adapter(List<NodalOfficersDetailsModel> nodm, Context mcontext) {
        this.nodm = nodm;
        this.mcontext = mcontext;

    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToParent false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        LayoutInflater minflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = minflater.inflate(R.layout.nodelofficersdetail_list,parent,false);
        return  new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewItemHolder holder, int position) {

        // The visibility checks below call equals on each getter result, so these values must be
        // non-null; the literal text "null" counts as empty, e.g. a landline of "null" hides
        // ll_landlineno.
        final NodalOfficersDetailsModel nofd = nodm.get(position);
        holder.tv_name.setText(nofd.getName());
        holder.tv_designation.setText(nofd.getDesignation());
        holder.tv_landline_no.setText(nofd.getOffice_Landline_No());
        holder.tv_mobileno.setText(nofd.getNodalOfficeMobile());
        holder.tv_personalemail.setText(nofd.getNodalOfficeEmail());
        holder.tv_address.setText(nofd.getNodalOfficeAddress());
        // Both branches are needed because holders are recycled: a row hidden for one officer must
        // be shown again when it is rebound to an officer who has a landline.
        if(nofd.getOffice_Landline_No().equals("")|| nofd.getOffice_Landline_No().equals("null")){
            holder.ll_landlineno.setVisibility(View.GONE);
        } else {
            holder.ll_landlineno.setVisibility(View.VISIBLE);
        }
        if(nofd.getNodalOfficeMobile().equals("")|| nofd.getNodalOfficeMobile().equals("null")){
            holder.ll_mobileno.setVisibility(View.GONE);
        } else {
            holder.ll_mobileno.setVisibility(View.VISIBLE);
        }
        if(nofd.getOffice_Landline_No().equals("")|| nofd.getOffice_Landline_No().equals("null")){
            holder.ll_landlineno.setVisibility(View.GONE);
        }
        if(nofd.getNodalOfficeEmail().equals("")|| nofd.getNodalOfficeEmail().equals("null")){
            holder.ll_personalemail.setVisibility(View.GONE);
        } else {
            holder.ll_personalemail.setVisibility(View.VISIBLE);
        }
        if(nofd.getNodalOfficeAddress().equals("")|| nofd.getNodalOfficeAddress().equals("null")){
            holder.ll_address.setVisibility(View.GONE);
        } else {
            holder.ll_address.setVisibility(View.VISIBLE);
        }

        // The number comes from the model captured at bind time; without CALL_PHONE already
        // granted the tap simply returns, and no permission request is made here.
        holder.iv_landlineno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL);

                intent.setData(Uri.parse("tel:" + nofd.getOffice_Landline_No()));
                if (ActivityCompat.checkSelfPermission(mcontext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mcontext.startActivity(intent);
            }
        });
        // This icon is visible only when a user id was stored, as decided in the holder
        // constructor.
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // The dialog's content view is set before the lookups below, which search that
                // layout.
                final Dialog dialog = new Dialog(mcontext);
            dialog.setContentView(R.layout.edit);
                dialog.show();
                LinearLayout ll_email = dialog.findViewById(R.id.ll_email);
                LinearLayout ll_landlineno = dialog.findViewById(R.id.ll_landlineno);
                LinearLayout ll_mobileno = dialog.findViewById(R.id.ll_mobileno);
                LinearLayout ll_address = dialog.findViewById(R.id.ll_address);
                LinearLayout ll_personalemail = dialog.findViewById(R.id.ll_personalemail);
                final TextView tv_name = dialog.findViewById(R.id.tv_username);
            // getAdapterPosition is read at tap time rather than using the bound position, so the
            // entry follows the row if items have shifted; it is read again for each field.
            tv_name.setText(nodm.get(holder.getAdapterPosition()).getName());
            final TextView tv_designation = dialog.findViewById(R.id.et_designation);
            tv_designation.setText(nodm.get(holder.getAdapterPosition()).getDesignation());
            final EditText tv_email = dialog.findViewById(R.id.tv_email);
            tv_email.setText(nodm.get(holder.getAdapterPosition()).getNodalOfficeEmail());
            final EditText tv_personalemail =dialog.findViewById(R.id.tv_personalemail) ;
            // The personal email row is hidden in the dialog, and its text is not part of the
            // request.
            ll_personalemail.setVisibility(View.GONE);
            final EditText tv_landline_no = dialog.findViewById(R.id.tv_landline_no);
            tv_landline_no.setText(nodm.get(holder.getAdapterPosition()).getOffice_Landline_No());
            final EditText tv_mobileno = dialog.findViewById(R.id.tv_mobileno);
            tv_mobileno.setText(nodm.get(holder.getAdapterPosition()).getNodalOfficeMobile());
            final EditText tv_address = dialog.findViewById(R.id.tv_address);
            tv_address.setText(nodm.get(holder.getAdapterPosition()).getNodalOfficeAddress());
        final Button button = dialog.findViewById(R.id.bt_submit);
            ImageView iv_close = dialog.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name is sent as displayed in the dialog; every field is trimmed of
                    // surrounding whitespace before it goes into the JSON body.
                    String name = tv_name.getText().toString().trim();
                    String designation = tv_designation.getText().toString().trim();
                    String email = tv_email.getText().toString().trim();
                    tv_personalemail.getText().toString().trim();
                    String landlineno = tv_landline_no.getText().toString().trim();
                    String mobileno = tv_mobileno.getText().toString().trim();
                    String address = tv_address.getText().toString().trim();
                    // This progress dialog is dismissed by both the success and the error
                    // listener.
                    final ProgressDialog progressDialog = new ProgressDialog(mcontext);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                    // A new request queue is built on every submit tap and stopped once the reply
                    // is in.
                    RequestQueue requestQueue = Volley.newRequestQueue(mcontext);
                    String url = Helper.BASE_URL +"update/nodal";
                    JSONObject jsonBody = new JSONObject();

                    // On a JSONException the stack trace is printed, and whatever fields were
                    // already put are still sent.
                    try {

                        // The record id comes from the list entry at the current adapter position,
                        // which tells the server which officer to update.
                        jsonBody.put("nodalId",nodm.get(holder.getAdapterPosition()).getId());
                        jsonBody.put("nodalOfficerName",name);
                        jsonBody.put("nodalOfficerDesignation",designation);
                        jsonBody.put("nodalOfficeLandLine",landlineno);
                        jsonBody.put("nodalOfficeMobile",mobileno);
                        jsonBody.put("nodalOfficeEmail",email);
                        jsonBody.put("nodalOfficeAddress",address);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Serialised once here; getBody below returns these same bytes.
                    final String requestBody = jsonBody.toString();
                    Log.d("requestBody",requestBody);
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Response",response);

                            // The response string is the HTTP status code produced by
                            // parseNetworkResponse, not the server body, so "200" means success;
                            // any other value reaching here, e.g. "204", is shown as a toast.
                            if (response.equals("200")) {
                                //On success
                                Toast.makeText(mcontext,"successfully updated your profile",Toast.LENGTH_SHORT).show();
                                // On success the edit dialog is closed and the officer list
                                // activity replaces this screen, so it shows the updated data.
                                dialog.dismiss();
                                // The finish on the next line casts mcontext to Activity, so a
                                // context of any other kind throws ClassCastException at that
                                // point.
                                mcontext.startActivity(new Intent(mcontext,NodalOfficers_Activity.class));
                                ((Activity) mcontext).finish();

                            }
                            else {
                                Toast.makeText(mcontext,response,Toast.LENGTH_SHORT).show();
                            }



                            // Reached on both branches; stopping the per-tap queue ends its
                            // dispatcher threads once this single request has finished.
                            progressDialog.dismiss();
                            requestQueue.stop();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network failures and statuses outside 200–299 arrive here; only logs
                            // are written, and the edit dialog stays open so the user can submit
                            // again.
                            error.printStackTrace();
                            //On error
                            Log.d("Error.Response", String.valueOf(error));
                            progressDialog.dismiss();
                            requestQueue.stop();
                        }
                    }) {
                        // Declares JSON in UTF-8, matching the encoding used in getBody.
                        @Override
                        public String getBodyContentType() {
                            return "application/json; charset=utf-8";
                        }

                        @Override
                        public byte[] getBody() throws AuthFailureError {
                            try {
                                // Encodes the JSON text as UTF-8 so the bytes match the charset
                                // declared in getBodyContentType.
                                return requestBody == null ? null : requestBody.getBytes("utf-8");
                            } catch (UnsupportedEncodingException uee) {
                                VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                                return null;
                            }
                        }
                        @Override
                        protected Response<String> parseNetworkResponse(NetworkResponse response) {
                            // Replaces the body with the numeric status code, so a 200 reply
                            // becomes "200" for onResponse to compare; the body text is discarded,
                            // though cache headers are still parsed.
                            String responseString = "";
                            if (response != null) {
                                responseString = String.valueOf(response.statusCode);
                            }
                            return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
                        }
                    };
                    // Enqueuing starts the request, and Volley delivers both listeners on the main
                    // thread.
                    requestQueue.add(stringRequest);

                }
            });

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than throwing.
        return nodm != null ? nodm.size() : 0;
    }

    public class ViewItemHolder extends RecyclerView.ViewHolder
    {
        private TextView tv_name;
        private TextView tv_designation;
        private TextView tv_landline_no;
        private TextView tv_mobileno;
        private TextView tv_email;
        private TextView tv_personalemail;
        private TextView tv_address;
        private LinearLayout ll_landlineno;
        private LinearLayout ll_mobileno;
        private LinearLayout ll_email;
        private LinearLayout ll_personalemail;
        private LinearLayout ll_address;
        private LinearLayout ll_name;
        ImageView iv_landlineno;
        ImageView iv_mobileno;
        ImageView iv_email;
        ImageView iv_personalemail;
        ImageView iv_address;
        ImageView iv_edit;
        SharedPreferences sharedpreferences;
        SharedPreferences.Editor editor;
        String str_userid;
        /**
         * Runs once per created holder, so the font asset is loaded and the preferences are read
         * for each new row view.
         */
        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            Typeface typeface = Typeface.createFromAsset(mcontext.getAssets(), "Raleway-Bold.ttf");
            sharedpreferences = mcontext.getSharedPreferences("mypref", Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            str_userid = sharedpreferences.getString("USER_ID", null);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(typeface);
            tv_designation = itemView.findViewById(R.id.tv_designation);
            tv_designation.setTypeface(typeface);
            tv_landline_no = itemView.findViewById(R.id.tv_landline_no);
            tv_mobileno = itemView.findViewById(R.id.tv_mobileno);
            tv_email = itemView.findViewById(R.id.tv_email);
            tv_personalemail = itemView.findViewById(R.id.tv_personalemail);
            tv_address = itemView.findViewById(R.id.tv_address);
            ll_landlineno = itemView.findViewById(R.id.ll_landlineno);
            ll_mobileno = itemView.findViewById(R.id.ll_mobileno);
            ll_email = itemView.findViewById(R.id.ll_email);
            ll_personalemail = itemView.findViewById(R.id.ll_personalemail);
            ll_address = itemView.findViewById(R.id.ll_address);
            ll_name = itemView.findViewById(R.id.ll_name);
            iv_landlineno = itemView.findViewById(R.id.iv_landlineno);
            iv_mobileno = itemView.findViewById(R.id.iv_mobileno);
            iv_email = itemView.findViewById(R.id.iv_email);
            iv_personalemail = itemView.findViewById(R.id.iv_personalemail);
            iv_address = itemView.findViewById(R.id.iv_address);
            iv_edit =itemView.findViewById(R.id.iv_edit);
            // Edit access depends only on a non-empty USER_ID in the "mypref" preferences; a null
            // or empty value hides the icon. Because this runs at creation, a changed login shows
            // only on holders created afterwards.
            if(str_userid != null && str_userid.length()>0){
                iv_edit.setVisibility(View.VISIBLE);
            }
            else {
                iv_edit.setVisibility(View.GONE);
            }

        }
    }
}
