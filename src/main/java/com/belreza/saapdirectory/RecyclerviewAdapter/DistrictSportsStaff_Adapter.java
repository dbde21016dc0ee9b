/*
 * Shows district sports staff in a RecyclerView and lets a logged-in user edit a row and post the
 * change to the server. onBindViewHolder fills each row from a DistrictSportsModel and hides the
 * place, classification and mobile rows when the value is empty or the text "null". Each holder
 * decides when it is created whether the edit icon shows. Tapping that icon opens a dialog
 * prefilled from the row's current item. Its submit button builds a JSON body and posts it with
 * Volley to Helper.BASE_URL plus "update/regularcontractcoach"; a reply whose status reads "200"
 * closes the dialog, starts SAAPDepartment_Activity and finishes the current activity.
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
import com.belreza.saapdirectory.Model.DistrictSportsModel;
import com.belreza.saapdirectory.R;
import com.belreza.saapdirectory.SAAPDepartment_Activity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DistrictSportsStaff_Adapter extends RecyclerView.Adapter<DistrictSportsStaff_Adapter.ViewItemHolder> {

    /**
     * Used to inflate rows, load the font and preferences, start intents and show dialogs and
     * toasts; the finish call after a successful update casts it to Activity, so it must be one.
     */
    private Context mcontext;
    /**
     * Held as passed in, not copied; getItemCount treats a null list as zero rows.
     */
    private ArrayList<DistrictSportsModel> spots_list;

    public DistrictSportsStaff_Adapter(Context mcontext,ArrayList<DistrictSportsModel> spots_list) {
        this.spots_list = spots_list;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached (false), since
        // RecyclerView attaches it itself.
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.districtsports_list, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, final int position) {

        // The call listener keeps this model, while the edit dialog reads the list again through
        // holder.getAdapterPosition() when clicked.
        final DistrictSportsModel model = spots_list.get(position);

        // Name and discipline rows stay visible whatever their text, so a "null" value is shown as
        // that text.
        holder.tv_name.setText(model.getNameEmployee());
        if (!model.getNameEmployee().equals("")){
            if (model.getNameEmployee().equals("null")){

            }
        }

        holder.tv_designation.setText(model.getDiscipline());
        if (!model.getDiscipline().equals("")){
            if (model.getDiscipline().equals("null")){

            }
        }

        holder.tv_placeofwork.setText(model.getLocation());
        // An empty value or the literal text "null" both count as missing; the else branch is
        // needed because holders are recycled, so a row hidden for one item must be shown again
        // for the next.
        if ((model.getLocation().equals(""))||(model.getLocation().equals("null"))){
            holder.ll_placeofwork.setVisibility(View.GONE);
        } else {
            holder.ll_placeofwork.setVisibility(View.VISIBLE);
        }

        holder.tv_remuneration.setText(model.getClassification());
        if ((model.getClassification().equals(""))||(model.getClassification().equals("null"))){
            holder.ll_remuneration.setVisibility(View.GONE);
        } else {
            holder.ll_remuneration.setVisibility(View.VISIBLE);
        }

        holder.tv_mobileno.setText(model.getMobile());
        if ((model.getMobile().equals(""))||(model.getMobile().equals("null"))){
            holder.ll_mobileno.setVisibility(View.GONE);
        } else {
            holder.ll_mobileno.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind, so it always dials the mobile number of the item
        // bound last, passed straight to ACTION_CALL.
        holder.iv_mobileno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + model.getMobile()));
                // Without CALL_PHONE granted the click returns without asking for the permission
                // or telling the user.
                if (ActivityCompat.checkSelfPermission(mcontext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mcontext.startActivity(intent);
            }
        });

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new Dialog is built on every tap; setContentView must come before the
                // findViewById calls below, or they find nothing.
                final Dialog dialog = new Dialog(mcontext);
                dialog.setContentView(R.layout.edit2);
                dialog.show();

                LinearLayout ll_email, ll_landline, ll_mobileno, ll_address,ll_personalemail,ll_location;
                ll_email=(LinearLayout)dialog.findViewById(R.id.ll_email);
                ll_landline=(LinearLayout)dialog.findViewById(R.id.ll_landlineno);
                ll_mobileno=(LinearLayout)dialog.findViewById(R.id.ll_mobileno);
                ll_address=(LinearLayout)dialog.findViewById(R.id.ll_address);
                ll_personalemail=(LinearLayout)dialog.findViewById(R.id.ll_personalemail);
                ll_location=(LinearLayout)dialog.findViewById(R.id.ll_location);

                final TextView tv_name;
                tv_name=(TextView)dialog.findViewById(R.id.tv_username);
                // Each lookup uses holder.getAdapterPosition() at click time rather than the bound
                // position, so the dialog follows the item even if rows moved after binding.
                tv_name.setText(spots_list.get(holder.getAdapterPosition()).getNameEmployee());

                final TextView tv_designation;
                tv_designation=(TextView)dialog.findViewById(R.id.et_designation);
                tv_designation.setText(spots_list.get(holder.getAdapterPosition()).getDiscipline());

                final EditText et_email;
                et_email=(EditText)dialog.findViewById(R.id.tv_email);
                // The email, landline and address rows are hidden and their fields are never read
                // on submit, so only name, discipline, classification, mobile and location reach
                // the server.
                ll_email.setVisibility(View.GONE);

                // The personal e-mail field is reused for the classification
                final EditText et_personalemail;
                et_personalemail=(EditText)dialog.findViewById(R.id.tv_personalemail);
                et_personalemail.setText(spots_list.get(holder.getAdapterPosition()).getClassification());

                final EditText et_landline;
                et_landline=(EditText)dialog.findViewById(R.id.tv_landline_no);
                ll_landline.setVisibility(View.GONE);

                final EditText tv_mobileno;
                tv_mobileno=(EditText)dialog.findViewById(R.id.tv_mobileno);
                tv_mobileno.setText(spots_list.get(holder.getAdapterPosition()).getMobile());
                // Only the row is hidden; the field keeps its prefilled text, so submit still
                // reads and sends it, e.g. a mobile of "null" is sent as "null".
                if ((spots_list.get(holder.getAdapterPosition()).getMobile().equals(""))||(spots_list.get(holder.getAdapterPosition()).getMobile().equals("null"))){
                    ll_mobileno.setVisibility(View.GONE);
                }

                final EditText et_address;
                et_address=(EditText)dialog.findViewById(R.id.tv_address);
                ll_address.setVisibility(View.GONE);

                final EditText et_location;
                et_location=(EditText)dialog.findViewById(R.id.tv_location);
                et_location.setText(spots_list.get(holder.getAdapterPosition()).getLocation());


                Button btn_submit;
                btn_submit=(Button)dialog.findViewById(R.id.bt_submit);
                ImageView iv_close;
                iv_close=(ImageView)dialog.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                btn_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // All five values are read and trimmed at the moment of submit, so edits
                        // made since the dialog opened are included.
                        final String profile_name = tv_name.getText().toString().trim();
                        final String profile_designation = tv_designation.getText().toString().trim();
                        final String profile_mobile = tv_mobileno.getText().toString().trim();
                        final String profile_classification = et_personalemail.getText().toString().trim();
                        final String profile_location = et_location.getText().toString().trim();

                        // Dismissed in both the success and error listeners, so it stays up until
                        // Volley delivers one of them.
                        final ProgressDialog progressDialog = new ProgressDialog(mcontext);
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();

                        // A new Volley queue is created on every submit and stopped once the reply
                        // is in.
                        RequestQueue requestQueue = Volley.newRequestQueue(mcontext);

                        String URL = Helper.BASE_URL +"update/regularcontractcoach";
                        JSONObject jsonBody = new JSONObject();
                        try {
                            // rccId comes from the list item at the current adapter position, not
                            // from any dialog field, so the record being updated is fixed by the
                            // row that was tapped.
                            jsonBody.put("rccId", spots_list.get(holder.getAdapterPosition()).getEmployeeID());
                            jsonBody.put("rccName", profile_name);
                            jsonBody.put("rccDiscipline", profile_designation);
                            jsonBody.put("rccLocation", profile_location);
                            jsonBody.put("rccClassification", profile_classification);
                            jsonBody.put("rccMobile", profile_mobile);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        final String requestBody = jsonBody.toString();
                        Log.d("requestBody",requestBody);
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.d("Response",response);
                                // parseNetworkResponse turns the reply into its status code as
                                // text, so success means exactly "200"; any other code that
                                // arrives here, such as 201, is shown raw in the toast and the
                                // dialog stays open.
                                if (response.equals("200")){
                                    Toast.makeText(mcontext, "successfully updated your profile", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                    // The edit dialog is dismissed before the activity is
                                    // replaced; finishing requires mcontext to be an Activity.
                                    mcontext.startActivity(new Intent(mcontext,SAAPDepartment_Activity.class));
                                    ((Activity) mcontext).finish();
                                }
                                else {
                                    Toast.makeText(mcontext,response,Toast.LENGTH_SHORT).show();
                                }
                                progressDialog.dismiss();
                                // The queue was made for this one request, so stopping it here
                                // after the reply ends it; the error listener does the same.
                                requestQueue.stop();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On failure only logs are written and the progress dialog closes;
                                // the edit dialog stays open and the user sees no message.
                                error.printStackTrace();
                                Log.d("Error.Response", String.valueOf(error));
                                progressDialog.dismiss();
                                requestQueue.stop();
                            }
                        }) {
                            @Override
                            public byte[] getBody() throws AuthFailureError {
                                try {
                                    // The JSON string is sent as UTF-8 bytes to match the charset
                                    // declared in getBodyContentType.
                                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                                } catch (UnsupportedEncodingException uee) {
                                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                                    return null;
                                }
                            }

                            // The response is reduced to its HTTP status code
                            @Override
                            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                                // A null response yields an empty string, which onResponse treats
                                // like any reply other than "200" and shows as an empty toast.
                                String responseString = "";
                                if (response != null) {
                                    responseString = String.valueOf(response.statusCode);
                                }
                                // Cache headers are parsed from the same response so Volley can
                                // apply its usual caching rules to the result.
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
        // A null list counts as zero rows rather than throwing.
        return spots_list != null ? spots_list.size() : 0;
    }

    public class ViewItemHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_designation, tv_placeofwork,tv_dateofapp,tv_remuneration,tv_mobileno;
        ImageView iv_mobileno, iv_edit;
        LinearLayout ll_placeofwork,ll_mobileno,ll_dateofapp,ll_remuneration,ll_gender;

        SharedPreferences sharedpreferences;
        SharedPreferences.Editor editor;
        String str_userid;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);

            // The font is loaded from assets once per holder, not on every bind.
            Typeface typeface = Typeface.createFromAsset(mcontext.getAssets(), "Raleway-Bold.ttf");

            // USER_ID is read when the holder is created, so a login or logout after that changes
            // the edit icon only for holders created later.
            sharedpreferences = mcontext.getSharedPreferences("mypref", Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();

            str_userid = sharedpreferences.getString("USER_ID", null);

            ll_placeofwork=(LinearLayout)itemView.findViewById(R.id.ll_placeofwork);
            ll_mobileno=(LinearLayout)itemView.findViewById(R.id.ll_mobileno);
            ll_dateofapp=(LinearLayout)itemView.findViewById(R.id.ll_dateofapp);
            ll_remuneration=(LinearLayout)itemView.findViewById(R.id.ll_remuneration);
            ll_gender=(LinearLayout)itemView.findViewById(R.id.ll_gender);
            // The gender row is hidden for every row in this list.
            ll_gender.setVisibility(View.GONE);

            tv_name=(TextView)itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(typeface);
            tv_designation=(TextView)itemView.findViewById(R.id.tv_designation);
            tv_designation.setTypeface(typeface);
            tv_placeofwork=(TextView)itemView.findViewById(R.id.tv_placeofwork);
            tv_placeofwork.setTypeface(typeface);
            tv_dateofapp=(TextView)itemView.findViewById(R.id.tv_dateofapp);
            tv_dateofapp.setTypeface(typeface);
            tv_remuneration=(TextView)itemView.findViewById(R.id.tv_remuneration);
            tv_remuneration.setTypeface(typeface);
            tv_mobileno=(TextView)itemView.findViewById(R.id.tv_mobileno);
            tv_mobileno.setTypeface(typeface);

            iv_mobileno=(ImageView)itemView.findViewById(R.id.iv_mobileno);
            iv_edit=(ImageView)itemView.findViewById(R.id.iv_edit);


            // Editing is only offered to logged-in users
            if (str_userid != null && str_userid.length() > 0) {
                iv_edit.setVisibility(View.VISIBLE);
            } else {
                iv_edit.setVisibility(View.GONE);
            }

        }
    }
}
