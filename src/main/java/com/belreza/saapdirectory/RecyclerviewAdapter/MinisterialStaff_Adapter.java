/*
 * Shows a list of ministerial staff records in a RecyclerView and lets a logged-in user edit a
 * record's name, designation, mobile number and place of work. Each row displays the model's
 * fields, calls the listed number from the phone icon, and opens an edit dialog from the pencil
 * icon. Submitting the dialog POSTs a JSON body to the update endpoint with Volley and treats the
 * HTTP status code as the reply text. A 200 reply restarts SAAPDepartment_Activity and closes the
 * current Activity; any other reply is shown as a toast.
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
import com.belreza.saapdirectory.Model.MinisterialStaffModel;
import com.belreza.saapdirectory.R;
import com.belreza.saapdirectory.SAAPDepartment_Activity;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds MinisterialStaffModel items to rows inflated from ministerialstaff_list and wires the call
 * and edit actions for each row.
 */
public class MinisterialStaff_Adapter extends RecyclerView.Adapter<MinisterialStaff_Adapter.ViewHolder> {

    /**
     * Read by position both when binding and when the edit dialog opens or submits, so changes to
     * this list show up in later dialogs; a null list is allowed and counts as empty.
     */
    private List<MinisterialStaffModel> mslist;
    /**
     * Used for inflation, dialogs, toasts, Volley and starting activities; the success path casts
     * it to Activity, so it has to be one.
     */
    Context mcontext;

    public MinisterialStaff_Adapter(Context mcontext, List<MinisterialStaffModel> mslist) {
        this.mslist = mslist;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i){

        // Inflates against the parent for layout params but with attachToRoot false, because
        // RecyclerView attaches the row itself.
        LayoutInflater inflater = (LayoutInflater)mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View listitem = inflater.inflate(R.layout.ministerialstaff_list, viewGroup, false);
        return new MinisterialStaff_Adapter.ViewHolder(listitem);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        // Declared final so the click listeners below can read this bound item when they run.
        final MinisterialStaffModel staffModel = mslist.get(position);

        viewHolder.tv_name.setText(staffModel.getNameEmployee());
        viewHolder.tv_designation.setText(staffModel.getDesignation());
        viewHolder.tv_emp.setText(staffModel.getEMPCode());
        viewHolder.tv_fathername.setText(staffModel.getFatherName());
        viewHolder.tv_db.setText(staffModel.getDateBirth());
        viewHolder.tv_gender.setText(staffModel.getGender());
        viewHolder.tv_caste.setText(staffModel.getCaste());
        viewHolder.tv_dj.setText(staffModel.getDateJoining());
        viewHolder.tv_placeofwork.setText(staffModel.getPresentPlaceofWorking());
        // The field labelled as date of appointment is filled from the education qualification
        // value.
        viewHolder.tv_dateofapp.setText(staffModel.getEducationQualificatoin());
        viewHolder.tv_mobileno.setText(staffModel.getCellNo());
        viewHolder.iv_mobileno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read when the icon is tapped, from the model captured at bind
                // time.
                String str_mobileno = staffModel.getCellNo();
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + str_mobileno));
                // Without CALL_PHONE permission the tap does nothing; no permission request is
                // made from here.
                if (ActivityCompat.checkSelfPermission(mcontext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mcontext.startActivity(callIntent);
            }
        });

        viewHolder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap, so its fields always start from the model
                // values and not from a previous edit.
                final Dialog dialog = new Dialog(mcontext);
                dialog.setContentView(R.layout.edit2);
                dialog.show();
                LinearLayout lemail_Layout = (LinearLayout)dialog.findViewById(R.id.ll_email);
                LinearLayout llandline_Layout = (LinearLayout)dialog.findViewById(R.id.ll_landlineno);
                LinearLayout lmobileno_Layout = (LinearLayout)dialog.findViewById(R.id.ll_mobileno);
                LinearLayout laddress_Layout = (LinearLayout)dialog.findViewById(R.id.ll_address);
                LinearLayout lpersonalemail_Layout = (LinearLayout)dialog.findViewById(R.id.ll_personalemail);
                LinearLayout llocation_Layout = (LinearLayout)dialog.findViewById(R.id.ll_location);

                final TextView tv_name = (TextView)dialog.findViewById(R.id.tv_username);
                // Uses the holder's current adapter position, not the bind-time position, so the
                // record matches the row as it sits now.
                tv_name.setText(mslist.get(viewHolder.getAdapterPosition()).getNameEmployee());
                final TextView tv_designation = (TextView)dialog.findViewById(R.id.et_designation);
                tv_designation.setText(mslist.get(viewHolder.getAdapterPosition()).getDesignation());

                EditText tv_email = (EditText)dialog.findViewById(R.id.tv_email);
                // Email, personal email, landline and address rows are hidden, leaving only name,
                // designation, mobile number and location visible for editing.
                lemail_Layout.setVisibility(View.GONE);
                EditText tv_personalemail = (EditText)dialog.findViewById(R.id.tv_personalemail);
                lpersonalemail_Layout.setVisibility(View.GONE);
                EditText tv_landlineno = (EditText)dialog.findViewById(R.id.tv_landline_no);
                llandline_Layout.setVisibility(View.GONE);
                final EditText tv_mobileno = (EditText)dialog.findViewById(R.id.tv_mobileno);
                tv_mobileno.setText(mslist.get(viewHolder.getAdapterPosition()).getCellNo());
                EditText tv_address_1 = (EditText)dialog.findViewById(R.id.tv_address);
                laddress_Layout.setVisibility(View.GONE);
                final EditText tv_location = (EditText)dialog.findViewById(R.id.tv_location);
                tv_location.setText(mslist.get(viewHolder.getAdapterPosition()).getPresentPlaceofWorking());
                final Button bt_submit = (Button)dialog.findViewById(R.id.bt_submit);

                ImageView iv_close = (ImageView)dialog.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // Reads the edited values when Submit is tapped and sends them with the record's
                // id and employee code.
                bt_submit.setOnClickListener(v1 -> {
                    String str_ministeris_name = tv_name.getText().toString().trim();
                    String st_ministeris_designation = tv_designation.getText().toString().trim();
                    String str_mobileno = tv_mobileno.getText().toString().trim();
                    String str_presentplacse = tv_location.getText().toString().trim();

                    // Stays on screen until either the success or the error listener dismisses it.
                    final ProgressDialog progressDialog = new ProgressDialog(mcontext);
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                    // A new request queue is created for each submit, and both listeners stop it
                    // after the reply.
                    RequestQueue requestQueue = Volley.newRequestQueue(mcontext);
                    String URL = Helper.BASE_URL + "update/ministerialstaff";
                    JSONObject jsonBody = new JSONObject();
                    try {
                        // Id and employee code come from the model, not the dialog, because the
                        // dialog has no inputs for them.
                        jsonBody.put("ministerialStaffId",mslist.get(viewHolder.getAdapterPosition()).getMinisterialStaffId());
                        jsonBody.put("empCode",mslist.get(viewHolder.getAdapterPosition()).getEMPCode());
                        jsonBody.put("name",str_ministeris_name);
                        // Fields that the dialog cannot edit are sent as empty strings.
                        jsonBody.put("fatherName","");
                        jsonBody.put("designation",st_ministeris_designation);
                        jsonBody.put("gender","");
                        jsonBody.put("coastalAddress","");
                        jsonBody.put("birthDate","");
                        jsonBody.put("joiningDate","");
                        jsonBody.put("education","");
                        jsonBody.put("location",str_presentplacse);
                        jsonBody.put("mobile",str_mobileno);

                    } catch (JSONException e) {
                        // A JSONException is only printed, and the request still goes out with
                        // whatever fields were added before it.
                        e.printStackTrace();
                    }
                    final String requestBody = jsonBody.toString();
                    Log.d("requestBody", requestBody);

                    StringRequest stringRequest = new StringRequest(Request.Method.POST,
                            URL,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    Log.d("Response", response);
                                    // Because of parseNetworkResponse below, the response is the
                                    // status code as text, so a 200 reply arrives as the string
                                    // "200".
                                    if(response.equals("200"))
                                    {

                                        Toast.makeText(mcontext, "successfully updated your profile", Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                        // Reopens SAAPDepartment_Activity and finishes this
                                        // Activity instead of updating the adapter list in place.
                                        mcontext.startActivity(new Intent(mcontext, SAAPDepartment_Activity.class));
                                        ((Activity)mcontext).finish();

                                    }
                                    else
                                    {
                                        // Any other status that reaches this listener, for example
                                        // "201", is shown as the toast text.
                                        Toast.makeText(mcontext, response, Toast.LENGTH_SHORT).show();
                                    }
                                    progressDialog.dismiss();
                                    requestQueue.stop();

                                }

                            }, new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error) {error.printStackTrace();
                            Log.d("Error.Response", String.valueOf(error));
                            progressDialog.dismiss();
                            requestQueue.stop();
                        }
                    }
                    )
                    {
                        @Override
                        public byte[] getBody() throws AuthFailureError {
                            try {
                                // Encodes the JSON as UTF-8 to match the content type declared in
                                // getBodyContentType.
                                return requestBody == null ? null : requestBody.getBytes("utf-8");
                            } catch (UnsupportedEncodingException uee) {
                                VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                                return null;
                            }
                        }
                        @Override
                        protected Response<String> parseNetworkResponse(NetworkResponse response) {
                            // The response body is replaced by the HTTP status code
                            String responseString = "";
                            if (response != null) {
                                // With a response of status 204 the listener receives "204"; with
                                // a null response it receives an empty string.
                                responseString = String.valueOf(response.statusCode);
                            }
                            // Cache headers are still taken from the real network response, even
                            // though the body text was replaced.
                            return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
                        }

                        @Override
                        public String getBodyContentType() {
                            // Sets the request's Content-Type so the server parses the body as
                            // UTF-8 JSON.
                            return "application/json; charset=utf-8";
                        }
                    };
                    requestQueue.add(stringRequest);
                });
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return mslist !=null?mslist.size():0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Preferences are read once when each holder is created, so a login or logout affects only
         * holders created afterwards.
         */
        SharedPreferences sharedpreferences = mcontext.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        /**
         * A missing key yields null, which the check below treats as not logged in.
         */
        String str_userid = sharedpreferences.getString("USER_ID",null);
        TextView tv_name, tv_designation, tv_emp, tv_fathername, tv_db, tv_gender, tv_caste, tv_dj, tv_placeofwork, tv_dateofapp, tv_mobileno;
        ImageView iv_mobileno,iv_edit;
        LinearLayout ll_emp,ll_fathername,ll_db,ll_gender,ll_caste,ll_dj,ll_placeofwork,ll_dateofapp,ll_mobileno;

        /**
         * Looks up every row view once so onBindViewHolder only sets text and listeners.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_designation = (TextView) itemView.findViewById(R.id.tv_designation);
            tv_emp = (TextView) itemView.findViewById(R.id.tv_emp);
            tv_fathername = (TextView) itemView.findViewById(R.id.tv_fathername);
            tv_db = (TextView) itemView.findViewById(R.id.tv_db);
            tv_gender = (TextView) itemView.findViewById(R.id.tv_gender);
            tv_caste = (TextView) itemView.findViewById(R.id.tv_caste);
            tv_dj = (TextView) itemView.findViewById(R.id.tv_dj);
            tv_placeofwork = (TextView) itemView.findViewById(R.id.tv_placeofwork);
            tv_dateofapp = (TextView) itemView.findViewById(R.id.tv_dateofapp);
            tv_mobileno = (TextView) itemView.findViewById(R.id.tv_mobileno);
            iv_mobileno = (ImageView) itemView.findViewById(R.id.iv_mobileno);
            ll_emp = (LinearLayout)itemView.findViewById(R.id.ll_emp);
            ll_fathername = (LinearLayout)itemView.findViewById(R.id.ll_fathername);
            ll_db = (LinearLayout)itemView.findViewById(R.id.ll_db);
            ll_gender = (LinearLayout)itemView.findViewById(R.id.ll_gender);
            ll_caste = (LinearLayout)itemView.findViewById(R.id.ll_caste);
            ll_dj = (LinearLayout)itemView.findViewById(R.id.ll_dj);
            ll_placeofwork = (LinearLayout)itemView.findViewById(R.id.ll_placeofwork);
            ll_dateofapp = (LinearLayout)itemView.findViewById(R.id.ll_dateofapp);
            ll_mobileno = (LinearLayout)itemView.findViewById(R.id.ll_mobileno);
            // The edit icon's visibility is fixed here and never changed in onBindViewHolder, so a
            // recycled holder keeps the state it had when it was created.
            iv_edit = (ImageView)itemView.findViewById(R.id.iv_edit);
            // Editing is only offered to a logged-in user
            if (str_userid != null && str_userid.length() > 0){
                iv_edit.setVisibility(View.VISIBLE);
            }
            else {
                iv_edit.setVisibility(View.GONE);
            }

        }
    }
}
