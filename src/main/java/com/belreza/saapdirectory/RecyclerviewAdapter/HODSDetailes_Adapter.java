/*
 * Binds a list of HOD detail records to rows that show name, designation, office landline, office
 * mobile, office email, personal email and address, and hides each contact block whose value is
 * empty. Icons on a row open a map search, an email composer or a phone call through system
 * intents. When a user id is stored in the "mypref" preferences, each row also shows an edit icon.
 * That icon opens a dialog prefilled from the record; submitting it posts the edited fields as
 * JSON to the update endpoint and, on a 200 status, starts HODS_Activity again in place of the
 * current activity.
 */
package com.belreza.saapdirectory.RecyclerviewAdapter;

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
import com.belreza.saapdirectory.HODS_Activity;
import com.belreza.saapdirectory.Helper.Helper;
import com.belreza.saapdirectory.Model.HODsDetailesModel;
import com.belreza.saapdirectory.R;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HODSDetailes_Adapter extends RecyclerView.Adapter <HODSDetailes_Adapter.ViewItemHolder> {
    /**
     * Backing rows, one per adapter position; getItemCount treats a null list as empty, and every
     * bind and edit action reads records from it by index.
     */
    private List<HODsDetailesModel> hodslist;
    /**
     * Used to inflate rows, load the asset font, read preferences, show dialogs and start intents;
     * the successful edit path casts it to Activity so it can finish the current screen.
     */
    private Context mcontext;

    public HODSDetailes_Adapter(List<HODsDetailesModel> hodslist, Context mcontext) {
        this.hodslist = hodslist;
        this.mcontext = mcontext;
    }


    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent,  int viewType) {
         // The row layout is inflated with attachToRoot false because the RecyclerView attaches
         // the view itself.
         LayoutInflater layoutInflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.nodelofficersdetail_list, parent, false);

        return new ViewItemHolder(view);
    }    public class ViewItemHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_designation, tv_landline_no, tv_mobileno, tv_email, tv_personalemail, tv_address;
        private LinearLayout ll_landlineno, ll_mobileno, ll_email, ll_personalemail, ll_address, ll_name;
        ImageView iv_landlineno, iv_mobileno, iv_email, iv_personalemail, iv_address,iv_edit ;
        SharedPreferences sharedpreferences;
        SharedPreferences.Editor editor;
        String str_userid;


        public ViewItemHolder(@NonNull View itemView) {

            super(itemView);
         // The bold font is loaded from assets for each new holder and applied only to the name
         // and designation.
         Typeface  typeface=Typeface.createFromAsset(mcontext.getAssets(), "Raleway-Bold.ttf");
            sharedpreferences = mcontext.getSharedPreferences("mypref", Context.MODE_PRIVATE);
            editor= sharedpreferences.edit();
         // A missing USER_ID key yields null, which the check below treats the same as an empty
         // id.
         str_userid= sharedpreferences.getString("USER_ID",null);

                tv_name = (TextView)itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(typeface);
            tv_designation = (TextView)itemView.findViewById(R.id.tv_designation);
            tv_designation.setTypeface(typeface);
            tv_landline_no = (TextView)itemView.findViewById(R.id.tv_landline_no);
            tv_mobileno = (TextView)itemView.findViewById(R.id.tv_mobileno);
            tv_email = (TextView)itemView.findViewById(R.id.tv_email);
            tv_personalemail = (TextView)itemView.findViewById(R.id.tv_personalemail);
            tv_address = (TextView)itemView.findViewById(R.id.tv_address);
            ll_landlineno = (LinearLayout)itemView.findViewById(R.id.ll_landlineno);
            ll_mobileno = (LinearLayout)itemView.findViewById(R.id.ll_mobileno);
            ll_email = (LinearLayout)itemView.findViewById(R.id.ll_email);
            ll_personalemail = (LinearLayout)itemView.findViewById(R.id.ll_personalemail);
            ll_address = (LinearLayout)itemView.findViewById(R.id.ll_address);
            ll_name = (LinearLayout)itemView.findViewById(R.id.ll_name);
            iv_landlineno = (ImageView)itemView.findViewById(R.id.iv_landlineno);
            iv_mobileno = (ImageView)itemView.findViewById(R.id.iv_mobileno);
            iv_email = (ImageView)itemView.findViewById(R.id.iv_email);
            iv_personalemail = (ImageView)itemView.findViewById(R.id.iv_personalemail);
            iv_address = (ImageView)itemView.findViewById(R.id.iv_address);
            iv_edit = (ImageView)itemView.findViewById(R.id.iv_edit);

            // A non-null, non-empty USER_ID shows the edit icon; otherwise GONE hides it and frees
            // its space in the row.
            if( str_userid!=null && str_userid.length()>0)
            {
                iv_edit.setVisibility(View.VISIBLE);

            }

            else
            {
                iv_edit.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewItemHolder holder,final  int i) {


         // Each contact block is set both visible and GONE explicitly, because a recycled holder
         // would otherwise keep the previous record's visibility; for example, a record with
         // landline "" and a non-empty mobile shows only the mobile block.
         final HODsDetailesModel model = hodslist.get(i);
        holder.tv_name.setText(model.getName());
        holder.tv_designation.setText(model.getDesignation());
        holder.tv_landline_no.setText(model.getOffice_Landline_No());
        if(model.getOffice_Landline_No().equals("")){

            holder.ll_landlineno.setVisibility(View.GONE);
        }
        else {
            holder.ll_landlineno.setVisibility(View.VISIBLE);
        }
        holder.tv_mobileno.setText(model.getOffice_MobileNo());
        if(model.getOffice_MobileNo().equals("")){
            holder.ll_mobileno.setVisibility(View.GONE);
        }
        else {
            holder.ll_mobileno.setVisibility(View.VISIBLE);
        }

        holder.tv_email.setText(model.getOffice_Email());
        if(model.getOffice_Email().equals("")){
            holder.ll_email.setVisibility(View.GONE);
        }
        else {
            holder.ll_email.setVisibility(View.VISIBLE);
        }
        holder.tv_email.setText(model.getOffice_Email());
        if(model.getOffice_Email().equals("")){
            holder.ll_email.setVisibility(View.GONE);
        }
        holder.tv_personalemail.setText(model.getPersonal_Email());
        if(model.getPersonal_Email().equals("")){
            holder.ll_personalemail.setVisibility(View.GONE);
        }
        else {
            holder.ll_personalemail.setVisibility(View.VISIBLE);
        }

        holder.tv_address.setText(model.getAddress());
        // The address block is also hidden when the address is the literal text "null", not only
        // when it is empty.
        if(model.getAddress().equals("")||model.getAddress().equals("null")){
            holder.ll_address.setVisibility(View.GONE);
        }
        else {
            holder.ll_address.setVisibility(View.VISIBLE);
        }

        // Listeners are attached again on every bind and capture this position's model, so a tap
        // acts on the record currently shown in the holder.
        holder.iv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the 0,0 centre, the map app searches for the address text, URI-encoded.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(model.getAddress())));
                mcontext.startActivity(intent);
            }
        });

        holder.iv_email.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The message goes to this person's office email; the personal-email icon mails
                // the personal one.
                String uriText =
                        "mailto:" + model.getOffice_Email() +
                                "?subject=" + Uri.encode("Test SAAP Mail") +
                                "&body=" + Uri.encode("");
                // ACTION_SENDTO with a mailto URI targets email apps; if none can handle it, the
                // ActivityNotFoundException is caught and the tap does nothing.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse(uriText));
                try {
                    mcontext.startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                     // cannot send email for some reason
                }
            }
        });

        holder.iv_landlineno.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // ACTION_CALL places the call straight away instead of opening the dialer with the
                // number filled in.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:"+model.getOffice_Landline_No()));
                // Calls only when CALL_PHONE is already granted
                if (ActivityCompat.checkSelfPermission(mcontext, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // When the permission is missing the tap simply returns; no permission request
                    // is made here.
                    return;
                }
                mcontext.startActivity(callIntent);

            }
        });

        holder.iv_mobileno.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same flow as the landline icon, but it dials the office mobile number.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:"+model.getOffice_MobileNo()));
                // Calls only when CALL_PHONE is already granted
                if (ActivityCompat.checkSelfPermission(mcontext, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mcontext.startActivity(callIntent);

            }
        });

        holder.iv_personalemail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same flow as the office email icon, but it addresses the personal email.
                String uriText =
                        "mailto:" + model.getPersonal_Email() +
                                "?subject=" + Uri.encode("Test SAAP Mail") +
                                "&body=" + Uri.encode("");
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse(uriText));
                try {
                    mcontext.startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    //cannot send email for some reason
                }
            }
        });

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap; setContentView must run before the lookups
                // below, since the dialog's views exist only after it.
                final Dialog dialog = new Dialog(mcontext);
                dialog.setContentView(R.layout.edit);
                dialog.show();
                LinearLayout linearLayout_email = ( LinearLayout) dialog.findViewById(R.id.ll_email);
                LinearLayout linearLayout_landlineno = ( LinearLayout) dialog.findViewById(R.id.ll_landlineno);
                LinearLayout linearLayout_mobileno = ( LinearLayout) dialog.findViewById(R.id.ll_mobileno);
                LinearLayout linearLayout_address = ( LinearLayout) dialog.findViewById(R.id.ll_address);
                LinearLayout linearLayout_personalemail = ( LinearLayout) dialog.findViewById(R.id.ll_personalemail);
               final TextView tv_name = (TextView) dialog.findViewById(R.id.tv_username);
                // The prefill reads the record at holder.getAdapterPosition() rather than the
                // captured index, so it follows the position the holder has at the time of the
                // tap.
                tv_name.setText(hodslist.get(holder.getAdapterPosition()).getName());
                // Name and designation appear in TextViews, while the contact fields below are
                // EditTexts; the submit handler still reads all seven values.
                final TextView tv_designation =(TextView) dialog.findViewById(R.id.et_designation);
                tv_designation.setText(hodslist.get(holder.getAdapterPosition()).getDesignation());
                final EditText tv_email =(EditText)dialog.findViewById(R.id.tv_email);
                tv_email.setText(hodslist.get(holder.getAdapterPosition()).getOffice_Email());
                final EditText tv_pemail=(EditText)dialog.findViewById(R.id.tv_personalemail);
                tv_pemail.setText(hodslist.get(holder.getAdapterPosition()).getPersonal_Email());
               final  EditText tv_landlineno = (EditText)dialog.findViewById(R.id.tv_landline_no);
                tv_landlineno.setText(hodslist.get(holder.getAdapterPosition()).getOffice_Landline_No());
                final EditText tv_mobileno=(EditText)dialog.findViewById(R.id.tv_mobileno);
                tv_mobileno.setText(hodslist.get(holder.getAdapterPosition()).getOffice_MobileNo());
                final  EditText tv_address=(EditText) dialog.findViewById(R.id.tv_address);
                tv_address.setText(hodslist.get(holder.getAdapterPosition()).getAddress());
                Button bt_submit =( Button) dialog.findViewById(R.id.bt_submit);
                ImageView iv_close = (ImageView)dialog.findViewById(R.id.iv_close);

                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                bt_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every value is trimmed; hodid holds the designation text and is sent
                        // under the "designation" key.
                        String hodname =tv_name.getText().toString().trim();
                        String hodid =tv_designation.getText().toString().trim();
                        String email =tv_email.getText().toString().trim();
                        String pemail =tv_pemail.getText().toString().trim();
                        String landlineno =tv_landlineno.getText().toString().trim();
                        String mobileno =tv_mobileno.getText().toString().trim();
                        String address =tv_address.getText().toString().trim();


                        // The edit dialog stays open if the call fails, and is closed on
                        // success.
                        final ProgressDialog progressDialog = new ProgressDialog(mcontext);
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();
                        // A new Volley queue is created for each submit and stopped once the reply
                        // is in.
                        RequestQueue requestQueue = Volley.newRequestQueue(mcontext);
                        // The path is appended to Helper.BASE_URL with no separator added.
                        String url = Helper.BASE_URL + "update/hod" ;

                        JSONObject jsonBody = new JSONObject();

                        try {
                            // Only hodId comes from the stored record; every other field comes
                            // from the dialog inputs, and empty strings are sent as they are.
                            jsonBody.put("hodId" , hodslist.get(holder.getAdapterPosition()).getId());
                            jsonBody.put("hodName" , hodname);
                            jsonBody.put("designation" , hodid);
                            jsonBody.put("officeLandLine" , landlineno);
                            jsonBody.put("officeMobile" , mobileno);
                            jsonBody.put("officeEmail" , email);
                            jsonBody.put("personalEmail" , pemail);
                            jsonBody.put("address" ,address);
                        }

                        catch (JSONException e) {
                            // If a put fails, the JSON body keeps the keys added before it, and
                            // the request is still built and sent.
                            e.printStackTrace();
                        }

                        final String requestBody = jsonBody.toString();

                        Log.d("requestBody" , requestBody);
                        // The anonymous subclass supplies the JSON body and its content type, and
                        // it replaces the parsed response with the HTTP status code as text. The
                        // listeners below therefore receive "200" instead of the server's body.
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.d("Response" , response);
                                        // Success is detected by comparing with "200"; any other
                                        // code that reaches this listener, for example "201", is
                                        // shown to the user as a toast and the edit dialog stays
                                        // open.
                                        if(response.equals("200")){
                                            Toast.makeText(mcontext, "successfully updated your profile", Toast.LENGTH_SHORT).show();
                                            // After a successful update, the list screen is
                                            // started again in place of the current one.
                                            dialog.dismiss();
                                            Intent intent = new Intent(mcontext, HODS_Activity.class);
                                            // The current activity is finished after HODS_Activity
                                            // is started, so the list screen reloads instead of
                                            // stacking on top.
                                            mcontext.startActivity(intent);
                                            ((Activity) mcontext).finish();
                                        }
                                        else {
                                            Toast.makeText(mcontext, response, Toast.LENGTH_SHORT).show();
                                        }


                                        // The progress dialog is dismissed and the queue stopped
                                        // on both the success and error paths, so neither is left
                                        // running after the reply.
                                        progressDialog.dismiss();
                                        requestQueue.stop();
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                error.printStackTrace();

                                // On error the failure is only logged; no toast is shown and the
                                // edit dialog stays open with the user's input.
                                Log.d("Error.Response" ,String.valueOf(error));
                                progressDialog.dismiss();
                                requestQueue.stop();
                            }
                        }
                        ) {
                            @Override
                            public byte[] getBody() throws AuthFailureError {
                                try {
                                    // The body is the UTF-8 encoding of the JSON string built when
                                    // submit was tapped.
                                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                                } catch (UnsupportedEncodingException uee) {
                                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                                    return null;
                                }
                            }

                            @Override
                            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                                // The response body is discarded and only the status code is kept;
                                // a null response yields an empty string.
                                String responseString = "";
                                if (response != null) {
                                    responseString = String.valueOf(response.statusCode);
                                }
                                // Cache headers are still parsed from the response, so Volley's
                                // cache entry follows the server's headers.
                                return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
                            }

                            @Override
                            public String getBodyContentType() {
                                // Declares the body as UTF-8 JSON to match the bytes returned by
                                // getBody.
                                return "application/json; charset=utf-8";
                            }
                        };

                        // Adding the request sends it asynchronously; Volley delivers the listener
                        // callbacks on the main thread, where they can touch the dialogs and start
                        // activities.
                        requestQueue.add(stringRequest);

                    }
                });

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return hodslist != null ? hodslist.size() : 0;
    }




}
