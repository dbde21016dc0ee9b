/*
 * Binds a list of fire officer records to rows that show name, designation, phone, email and
 * address, hiding each contact row whose value is an empty string. Tapping a row's icons hands the
 * address to a map app, the email to a mail app, or the number to the phone when call permission
 * is already granted. When a non-empty user id is stored in preferences, the row shows an edit
 * icon that opens a dialog prefilled from the record. Submitting it posts the edited fields as
 * JSON to the update endpoint, and a reply whose HTTP status is 200 reopens the officer list
 * screen.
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
import com.belreza.saapdirectory.FireOfficers_Activity;
import com.belreza.saapdirectory.Helper.Helper;
import com.belreza.saapdirectory.Model.FireOfficersDetailsModel;
import com.belreza.saapdirectory.R;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The context is used for inflating rows, loading fonts, reading preferences, building dialogs and
 * starting screens, and the update path casts it to Activity, so it must be one there.
 */
public class FireOfficerDetails_Adapter extends RecyclerView.Adapter<FireOfficerDetails_Adapter.ViewItemHolder> {
    /**
     * Read by position on every bind and again when the edit dialog opens or submits; a null list
     * gives zero rows through getItemCount.
     */
    private      List<FireOfficersDetailsModel> fod;
    private      Context mcontext;

    public FireOfficerDetails_Adapter(List<FireOfficersDetailsModel> fod, Context mcontext) {
        this.fod      = fod;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull final ViewGroup parent, int i) {
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing false leaves attaching the row to the RecyclerView, which adds it itself.
        View view = inflater.inflate(R.layout.fireofficers_list, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewItemHolder holder, int i) {
        // fodm is captured by the click listeners below, so each listener acts on the record bound
        // at this moment, while the edit dialog reads the list again through the holder's current
        // adapter position.
        final FireOfficersDetailsModel fodm = fod.get(i);
        holder.ll_landlineno.setVisibility(View.VISIBLE);
        holder.ll_mobileno.setVisibility(View.VISIBLE);
        holder.ll_email.setVisibility(View.VISIBLE);
        holder.ll_address.setVisibility(View.VISIBLE);
        holder.tv_name.setText(fodm.getName());
        holder.tv_designation.setText(fodm.getDesignation());
        // The landline row shows the office mobile value and hides on the same empty check as the
        // mobile row, so the two rows appear or vanish together.
        holder.tv_landline_no.setText(fodm.getOffice_MobileNo());
        // Views are recycled; the rows are set back to VISIBLE at the top of each bind. A null
        // value would throw here.
        if (fodm.getOffice_MobileNo().equals("")) {
            holder.ll_landlineno.setVisibility(View.GONE);
        }
        holder.tv_mobileno.setText(fodm.getOffice_MobileNo());
        if (fodm.getOffice_MobileNo().equals("")) {
            holder.ll_mobileno.setVisibility(View.GONE);
        }
        holder.tv_email.setText(fodm.getOffice_Email());
        if (fodm.getOffice_Email().equals("")) {
            holder.ll_email.setVisibility(View.GONE);
        }
        holder.tv_email.setText(fodm.getOffice_Email());
        if (fodm.getOffice_Email().equals("")) {
            holder.ll_email.setVisibility(View.GONE);
        }
        holder.tv_address.setText(fodm.getAddress());
        if (fodm.getAddress().equals("")) {
            holder.ll_address.setVisibility(View.GONE);
        }
        holder.iv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.encode percent-encodes spaces and commas in the address so the whole text
                // stays one q value, which a map app treats as a search at no fixed coordinates.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("geo:0,0?q=" + Uri.encode(fodm.getAddress())));
                mcontext.startActivity(intent);
            }
        });
        holder.iv_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mail goes to the officer shown in the row; the subject is fixed.
                String uriText = "mailto:" + fodm.getOffice_Email() + "?subject=" + Uri.encode("Test SAAP Mail") + "&body=" + Uri.encode("");
                // ACTION_SENDTO with a mailto URI offers only apps that send to an address; if
                // none is installed, the caught exception makes the tap do nothing.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(uriText));
                try {
                    mcontext.startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }
            }
        });
        holder.iv_mobileno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call directly and needs the CALL_PHONE runtime
                // permission; when it is not granted, the tap returns without asking for it and
                // nothing happens.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + fodm.getOffice_MobileNo()));
                if (ActivityCompat.checkSelfPermission(mcontext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mcontext.startActivity(intent);
            }
        });
        holder.iv_personalemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same office email and fixed subject as the email icon, so both icons
                // open the same draft.
                String uriText = "mailto:" + fodm.getOffice_Email() + "?subject=" + Uri.encode("Test SAAP Mail") + "&body=" + Uri.encode("");
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(uriText));
                try {
                    mcontext.startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }
            }
        });
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown before its views are looked up; findViewById then searches
                // the content view set just above.
                final Dialog dialog = new Dialog(mcontext);
                dialog.setContentView(R.layout.edit);
                dialog.show();
               final LinearLayout ll_email = dialog.findViewById(R.id.ll_email);
               final LinearLayout ll_landline_no = dialog.findViewById(R.id.ll_landlineno);
               final LinearLayout ll_mobileno = dialog.findViewById(R.id.ll_mobileno);
               final LinearLayout ll_address = dialog.findViewById(R.id.ll_address);
               final  LinearLayout ll_personalemail = dialog.findViewById(R.id.ll_personalemail);

                final  TextView tv_username = dialog.findViewById(R.id.tv_username);
                // Each prefilled value comes from the list entry at the holder's current position,
                // which is the record this row shows when the dialog opens.
                tv_username.setText(fod.get(holder.getAdapterPosition()).getName());
                final  TextView et_designation = dialog.findViewById(R.id.et_designation);
                et_designation.setText(fod.get(holder.getAdapterPosition()).getDesignation());
                final  EditText tv_email = dialog.findViewById(R.id.tv_email);
                tv_email.setText(fod.get(holder.getAdapterPosition()).getOffice_Email());
                final  EditText tv_personalemail = dialog.findViewById(R.id.tv_personalemail);
                // The personal email and landline rows are hidden in the dialog; their fields are
                // still read on submit but are not put in the request body.
                ll_personalemail.setVisibility(View.GONE);
                final  EditText tv_landline_no = dialog.findViewById(R.id.tv_landline_no);
                ll_landline_no.setVisibility(View.GONE);
                final  EditText tv_mobile_no = dialog.findViewById(R.id.tv_mobileno);
                tv_mobile_no.setText(fod.get(holder.getAdapterPosition()).getOffice_MobileNo());
                final  EditText tv_address = dialog.findViewById(R.id.tv_address);
                tv_address.setText(fod.get(holder.getAdapterPosition()).getAddress());
                Button button = dialog.findViewById(R.id.bt_submit);
                ImageView iv_close = dialog.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every value is trimmed, so surrounding spaces typed into a field are
                        // never sent.
                        String str_username     = tv_username.getText().toString().trim();
                        String str_designation  = et_designation.getText().toString().trim();
                        String str_email        = tv_email.getText().toString().trim();
                        String str_personalemail= tv_personalemail.getText().toString().trim();
                        String str_landlineno   = tv_landline_no.getText().toString().trim();
                        String str_mobileno     = tv_mobile_no.getText().toString().trim();
                        String str_address      = tv_address.getText().toString().trim();
                        // The progress dialog is dismissed in both the success and the error
                        // listener, so it closes whichever way the request ends.
                        final ProgressDialog progressDialog = new ProgressDialog(mcontext);
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        // A new request queue is created on every submit rather than shared, and
                        // stopped once the reply is in.
                        RequestQueue queue = Volley.newRequestQueue(mcontext);
                        String url         = Helper.BASE_URL + "update/fireofficer";
                        JSONObject jsonBody = new JSONObject();
                        try {
                            // The id is taken from the list at submit time through the holder's
                            // position, not from fodm, so it follows the row the holder shows when
                            // the button is pressed.
                            jsonBody.put("fireOfficerId", fod.get(holder.getAdapterPosition()).getId());
                            jsonBody.put("fireOfficerName", str_username);
                            jsonBody.put("fireOfficerDesignation", str_designation);
                            jsonBody.put("fireOfficerMobile", str_mobileno);
                            jsonBody.put("fireOfficerEmail", str_email);
                            jsonBody.put("fireOfficerAddress", str_address);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The body is fixed into a string before the request is built; getBody
                        // below turns it into UTF-8 bytes on demand.
                        final String requestBody = jsonBody.toString();
                        Log.d("requestBody",requestBody);

                        StringRequest stringRequest = new StringRequest(Request.Method.POST,url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.d ("Response", response);
                                // parseNetworkResponse replaces the body with the status code, so
                                // success means the text "200"; another 2xx code such as 201
                                // reaches the else branch and is shown raw in a toast.
                                if(response.equals("200")){
                                    Toast.makeText(mcontext,"successfully updated your profile",Toast.LENGTH_SHORT).show();
                                    // Closes the edit dialog and replaces this screen with a fresh
                                    // officer list screen, so the edited values are fetched again.
                                    dialog.dismiss();
                                    mcontext.startActivity(new Intent(mcontext,FireOfficers_Activity.class));
                                    ((Activity) mcontext).finish();
                                }
                                else{
                                    Toast.makeText(mcontext,response,Toast.LENGTH_SHORT).show();
                                }
                                progressDialog.dismiss();
                                queue.stop();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                error.printStackTrace();
                                // Volley sends codes outside 200 to 299 and network failures here;
                                // they are only logged, the progress dialog closes, and the edit
                                // dialog stays open with the user's input.
                                Log.d("Error.Response", String.valueOf(error));
                                progressDialog.dismiss();
                                queue.stop();
                            }
                        }
                        ) {
                            @Override
                            public String getBodyContentType() {
                                return "application/json; charset=utf-8";
                            }

                            @Override
                            public byte[] getBody() throws AuthFailureError {
                                try {
                                    // UTF-8 matches the charset named in getBodyContentType, so
                                    // the server decodes the JSON with the encoding it was written
                                    // in.
                                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                                } catch (UnsupportedEncodingException uee) {
                                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                                    return null;
                                }
                            }

                            // The HTTP status code is passed on as the response text.
                            @Override
                            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                                String responseString = "";
                                if (response != null) {
                                    // The body bytes are ignored: a 200 reply becomes the string
                                    // "200" whatever the server wrote, and a null response gives
                                    // an empty string.
                                    responseString = String.valueOf(response.statusCode);
                                }
                                return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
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
        return (null != fod ? fod.size() : 0);
    }

    /**
     * Looks up each row view once and applies the bold font to name and designation; edit
     * visibility is decided here at creation and never reset in onBindViewHolder, so a later login
     * or logout only affects holders created afterwards.
     */
    public class ViewItemHolder extends RecyclerView.ViewHolder {
        private TextView    tv_name, tv_designation, tv_landline_no,
                            tv_mobileno, tv_email, tv_personalemail, tv_address;
        private LinearLayout ll_landlineno, ll_mobileno, ll_email, ll_personalemail, ll_address, ll_name;
        ImageView  iv_landlineno, iv_mobileno, iv_email, iv_personalemail, iv_address, iv_edit;
        SharedPreferences        sharedpreferences;
        SharedPreferences.Editor editor;
        String str_userid;
        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            // The font is loaded from assets each time a holder is created, not shared between
            // holders.
            Typeface font = Typeface.createFromAsset(mcontext.getAssets(), "Raleway-Bold.ttf");
            sharedpreferences = mcontext.getSharedPreferences("mypref", Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            str_userid = sharedpreferences.getString("USER_ID", null);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(font);
            tv_designation= itemView.findViewById(R.id.tv_designation);
            tv_designation.setTypeface(font);
            tv_landline_no= itemView.findViewById(R.id.tv_landline_no);
            tv_mobileno= itemView.findViewById(R.id.tv_mobileno);
            tv_email= itemView.findViewById(R.id.tv_email);
            tv_personalemail= itemView.findViewById(R.id.tv_personalemail);
            tv_address= itemView.findViewById(R.id.tv_address);

            ll_landlineno= itemView.findViewById(R.id.ll_landlineno);
            ll_mobileno= itemView.findViewById(R.id.ll_mobileno);
            ll_email= itemView.findViewById(R.id.ll_email);
            ll_personalemail= itemView.findViewById(R.id.ll_personalemail);
            ll_address= itemView.findViewById(R.id.ll_address);
            ll_name=itemView.findViewById(R.id.ll_name);

            iv_landlineno= itemView.findViewById(R.id.iv_landlineno);
            iv_mobileno= itemView.findViewById(R.id.iv_mobileno);
            iv_email= itemView.findViewById(R.id.iv_email);
            iv_personalemail= itemView.findViewById(R.id.iv_personalemail);
            iv_address= itemView.findViewById(R.id.iv_address);
            iv_edit = itemView.findViewById(R.id.iv_edit);
            // A missing or empty "USER_ID" hides the edit icon, so only a stored non-empty id lets
            // the user edit officers.
            if(str_userid!=null && str_userid.length()>0){
                iv_edit.setVisibility(View.VISIBLE);
            }
            else{
                iv_edit.setVisibility(View.GONE);
            }
        }
    }
}
