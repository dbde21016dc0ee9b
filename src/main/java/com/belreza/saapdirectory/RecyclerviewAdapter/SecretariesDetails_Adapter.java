/*
 * Shows each SecretariesDetailsModel in the list as a card of contact rows, and turns taps on the
 * row icons into map, mail and phone intents. Rows whose value is empty are hidden on every bind.
 * When the shared preferences file "mypref" holds a non-empty USER_ID, each card also gets an edit
 * icon. That icon opens a dialog filled from the item, and submitting it posts the edited fields
 * as JSON to Helper.BASE_URL plus "update/secretary" through Volley. A reply whose status reads
 * 200 closes the dialog and restarts SecretariesActivity, so the context passed in has to be an
 * Activity.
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
import android.support.v7.widget.CardView;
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
import com.belreza.saapdirectory.Model.SecretariesDetailsModel;
import com.belreza.saapdirectory.R;
import com.belreza.saapdirectory.SecretariesActivity;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SecretariesDetails_Adapter extends RecyclerView.Adapter<SecretariesDetails_Adapter.ViewItemHolder> {
    /**
     * Inner rather than static, so its constructor can use the adapter's mcontext; the adapter
     * constructor sets that field before RecyclerView asks for any holder.
     */
    public class ViewItemHolder extends RecyclerView.ViewHolder {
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
        CardView card_view;

        ImageView iv_landlineno;
        ImageView iv_mobileno;
        ImageView iv_email;
        ImageView iv_personalemail;
        ImageView iv_address;
        ImageView iv_edit;

        String str_userid;
        SharedPreferences sharedpreferences;
        SharedPreferences.Editor editor;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            // The Raleway font asset is loaded again for every new holder and applied only to the
            // name and designation lines.
            Typeface typeface = Typeface.createFromAsset(mcontext.getAssets(), "Raleway-Bold.ttf");

            sharedpreferences = mcontext.getSharedPreferences("mypref", Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            // The user id is read once, when the holder is built, so a login or logout after that
            // does not change which cards show the edit icon until new holders are created.
            str_userid = sharedpreferences.getString("USER_ID", null);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(typeface);
            tv_designation = (TextView) itemView.findViewById(R.id.tv_designation);
            tv_designation.setTypeface(typeface);
            tv_landline_no = (TextView) itemView.findViewById(R.id.tv_landline_no);
            tv_mobileno = (TextView) itemView.findViewById(R.id.tv_mobileno);
            tv_email = (TextView) itemView.findViewById(R.id.tv_email);
            tv_personalemail = (TextView) itemView.findViewById(R.id.tv_personalemail);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            card_view = (CardView) itemView.findViewById(R.id.card_view);
            ll_landlineno = (LinearLayout) itemView.findViewById(R.id.ll_landlineno);
            ll_mobileno = (LinearLayout) itemView.findViewById(R.id.ll_mobileno);
            ll_email = (LinearLayout) itemView.findViewById(R.id.ll_email);
            ll_personalemail = (LinearLayout) itemView.findViewById(R.id.ll_personalemail);
            ll_address = (LinearLayout) itemView.findViewById(R.id.ll_address);
            ll_name = (LinearLayout) itemView.findViewById(R.id.ll_name);

            iv_landlineno = (ImageView) itemView.findViewById(R.id.iv_landlineno);
            iv_mobileno = (ImageView) itemView.findViewById(R.id.iv_mobileno);
            iv_email = (ImageView) itemView.findViewById(R.id.iv_email);
            iv_personalemail = (ImageView) itemView.findViewById(R.id.iv_personalemail);
            iv_address = (ImageView) itemView.findViewById(R.id.iv_address);
            iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);

            // A missing key yields null and an empty stored id fails the length test, so both
            // cases hide the edit icon.
            if (str_userid != null && str_userid.length() > 0) {
                iv_edit.setVisibility(View.VISIBLE);
            } else {
                iv_edit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Backing list, read by position in onBindViewHolder and again inside the edit dialog; a null
     * list counts as empty in getItemCount.
     */
    private List<SecretariesDetailsModel> sdm;
    /**
     * Used for inflating, preferences, fonts, dialogs and starting activities; the success path of
     * an edit casts it to Activity, so it must be one.
     */
    private Context mcontext;

    public SecretariesDetails_Adapter(List<SecretariesDetailsModel> sdm, Context context) {
        this.sdm = sdm;
        this.mcontext = context;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        LayoutInflater mInflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = mInflater.inflate(R.layout.secretariesdetails_list, parent, false);
        return new ViewItemHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewItemHolder holder, int position) {
        // Every getter used below must return a non-null string, since equals is called on its
        // result; an empty string hides that row.
        final SecretariesDetailsModel model = sdm.get(position);
        holder.ll_landlineno.setVisibility(View.VISIBLE);
        holder.ll_mobileno.setVisibility(View.VISIBLE);
        holder.ll_email.setVisibility(View.VISIBLE);
        holder.ll_personalemail.setVisibility(View.VISIBLE);
        holder.ll_address.setVisibility(View.VISIBLE);

        holder.tv_name.setText(model.getName());
        holder.tv_designation.setText(model.getDesignation());
        holder.tv_landline_no.setText(model.getOffice_Landline_No());

        // Rows are shown again at the top of each bind, so a recycled holder that once hid a row
        // does not keep it hidden for a later item that has a value.
        if (model.getOffice_Landline_No().equals("")) {
            holder.ll_landlineno.setVisibility(View.GONE);
        }

        holder.tv_mobileno.setText(model.getOffice_MobileNo());
        if (model.getOffice_MobileNo().equals("")) {
            holder.ll_mobileno.setVisibility(View.GONE);
        }

        holder.tv_email.setText(model.getOffice_Email());
        if (model.getOffice_Email().equals("")) {
            holder.ll_email.setVisibility(View.GONE);
        }

        holder.tv_email.setText(model.getOffice_Email());
        if (model.getOffice_Email().equals("")) {
            holder.ll_email.setVisibility(View.GONE);
        }

        holder.tv_personalemail.setText(model.getPersonal_Email());
        if (model.getPersonal_Email().equals("")) {
            holder.ll_personalemail.setVisibility(View.GONE);
        }

        holder.tv_address.setText(model.getAddress());
        if (model.getAddress().equals("")) {
            holder.ll_address.setVisibility(View.GONE);
        }

        // Each listener captures this bind's model, so a tap acts on the item the card shows now;
        // the next bind of the holder replaces the listener.
        holder.iv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address goes into the geo query URI-encoded, so spaces or symbols in it stay
                // part of the query.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(model.getAddress())));
                mcontext.startActivity(i);
            }
        });

        holder.iv_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mail goes to the office email shown in the row.
                String to = model.getOffice_Email();
                String subject = "Test SAAP Mail";
                String message = "";
                // Only the subject and body are URI-encoded and the address is appended as it is.
                // For the fixed subject the spaces become %20, giving subject=Test%20SAAP%20Mail
                // followed by an empty body parameter.
                String uriText = "mailto:" + to + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(message);
                // ACTION_SENDTO with a mailto URI is answered only by mail apps; if none is
                // installed the exception below is caught and the tap has no effect.
                Intent se = new Intent(Intent.ACTION_SENDTO);
                se.setData(Uri.parse(uriText));

                try {
                    mcontext.startActivity(se);
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        holder.iv_landlineno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call at once instead of opening the dialer, which is why
                // CALL_PHONE is checked first; the check only tests the permission and never
                // requests it.
                Intent calling = new Intent(Intent.ACTION_CALL);
                calling.setData(Uri.parse("tel:" + model.getOffice_Landline_No()));
                if (ActivityCompat.checkSelfPermission(mcontext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Without the call permission the tap does nothing.
                    return;
                }
                mcontext.startActivity(calling);
            }
        });

        holder.iv_mobileno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the landline icon, but with the office mobile number in the tel
                // URI.
                Intent calling = new Intent(Intent.ACTION_CALL);
                calling.setData(Uri.parse("tel:" + model.getOffice_MobileNo()));
                if (ActivityCompat.checkSelfPermission(mcontext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Without the call permission the tap does nothing.
                    return;
                }
                mcontext.startActivity(calling);

            }
        });

        holder.iv_personalemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mails the personal address shown in the row.
                String to = model.getPersonal_Email();
                String subject = "Test SAAP Mail";
                String message = "";
                // Built exactly like the office mail, so only the recipient differs between the
                // two icons.
                String uriText = "mailto:" + to + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(message);
                Intent se = new Intent(Intent.ACTION_SENDTO);
                se.setData(Uri.parse(uriText));

                try {
                    mcontext.startActivity(se);
                } catch (ActivityNotFoundException ex) {
                }
            }
        });

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is built on each tap of the edit icon, and its fields are filled
                // after show() within the same click.
                final Dialog dialog = new Dialog(mcontext);
                dialog.setContentView(R.layout.edit);
                dialog.show();

                LinearLayout ll_email, ll_landlineno, ll_mobileno, ll_address, ll_personalemail;

                ll_email = (LinearLayout) dialog.findViewById(R.id.ll_email);
                ll_landlineno = (LinearLayout) dialog.findViewById(R.id.ll_landlineno);
                ll_mobileno = (LinearLayout) dialog.findViewById(R.id.ll_mobileno);
                ll_address = (LinearLayout) dialog.findViewById(R.id.ll_address);
                ll_personalemail = (LinearLayout) dialog.findViewById(R.id.ll_personalemail);

                final TextView tv_name = (TextView) dialog.findViewById(R.id.tv_username);
                // The dialog reads the item at the holder's adapter position at tap time, not the
                // model captured for the card's other listeners.
                tv_name.setText(sdm.get(holder.getAdapterPosition()).getName());
                final TextView tv_designation = (TextView) dialog.findViewById(R.id.et_designation);
                tv_designation.setText(sdm.get(holder.getAdapterPosition()).getDesignation());
                final EditText tv_email = (EditText) dialog.findViewById(R.id.tv_email);
                tv_email.setText(sdm.get(holder.getAdapterPosition()).getOffice_Email());
                final EditText tv_personalemail = (EditText) dialog.findViewById(R.id.tv_personalemail);
                tv_personalemail.setText(sdm.get(holder.getAdapterPosition()).getPersonal_Email());
                final EditText tv_landline_no = (EditText) dialog.findViewById(R.id.tv_landline_no);
                tv_landline_no.setText(sdm.get(holder.getAdapterPosition()).getOffice_Landline_No());
                final EditText tv_mobileno = (EditText) dialog.findViewById(R.id.tv_mobileno);
                tv_mobileno.setText(sdm.get(holder.getAdapterPosition()).getOffice_MobileNo());
                final EditText tv_address = (EditText) dialog.findViewById(R.id.tv_address);
                tv_address.setText(sdm.get(holder.getAdapterPosition()).getAddress());
                Button bt_submit = (Button) dialog.findViewById(R.id.bt_submit);
                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);

                // Closing discards whatever was typed; nothing is sent.
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                bt_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Values are trimmed before sending, so surrounding whitespace is dropped
                        // and a field cleared by the user goes out as an empty string.
                        String name = tv_name.getText().toString().trim();
                        String degination = tv_designation.getText().toString().trim();
                        String email = tv_email.getText().toString().trim();
                        String personalemail = tv_personalemail.getText().toString().trim();
                        String landline_no = tv_landline_no.getText().toString().trim();
                        String mobileno = tv_mobileno.getText().toString().trim();
                        String address = tv_address.getText().toString().trim();

                        // The progress dialog stays up until one of the two listeners below
                        // dismisses it.
                        final ProgressDialog progressDialog = new ProgressDialog(mcontext);
                        progressDialog.setMessage("Loading...");
                        progressDialog.show();

                        // A new request queue is made on every submit, each with its own worker
                        // threads, and stopped once the reply is in.
                        RequestQueue queue = Volley.newRequestQueue(mcontext);
                        // The path is joined straight onto Helper.BASE_URL with no separator added
                        // here.
                        String URL = Helper.BASE_URL + "update/secretary";
                        JSONObject jsonBody = new JSONObject();

                        try {
                            // The id is looked up again by adapter position when Submit is
                            // pressed, while every other field comes from the dialog.
                            jsonBody.put("secretaryId", sdm.get(holder.getAdapterPosition()).getId());
                            jsonBody.put("secretaryName", name);
                            jsonBody.put("secretaryDesignation", degination);
                            jsonBody.put("secretaryOfficeLandline", landline_no);
                            jsonBody.put("secretaryOfficeMobile", mobileno);
                            jsonBody.put("secretaryOfficeEmail", email);
                            jsonBody.put("secretaryPersonalEmail", personalemail);
                            jsonBody.put("secretaryAddress", address);
                        } catch (JSONException e) {
                            // A failed put is only logged; the request still goes out with the
                            // fields added before it.
                            e.printStackTrace();
                        }

                        // Serialized once here and captured by getBody below, so edits made in the
                        // dialog after pressing Submit do not change the queued request.
                        final String requestBody = jsonBody.toString();

                        Log.d("requestBody", requestBody);

                        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.d("Response", response);
                                // The response is not the body but the status code text made by
                                // parseNetworkResponse, so only a 200 status counts as success;
                                // any other code that reaches this listener is shown as a toast.
                                if (response.equals("200")) {
                                    Toast.makeText(mcontext, "successfully updated your profile", Toast.LENGTH_SHORT).show();
                                    // On success the edit dialog is closed and the secretaries
                                    // screen is started again in place of this one.
                                    dialog.dismiss();
                                    mcontext.startActivity(new Intent(mcontext, SecretariesActivity.class));
                                    ((Activity) mcontext).finish();
                                } else {
                                    Toast.makeText(mcontext, response, Toast.LENGTH_SHORT).show();
                                }
                                progressDialog.dismiss();
                                queue.stop();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Failures end here with a log entry only; the user sees the
                                // progress dialog close, the edit dialog stays open, and no
                                // message is shown.
                                error.printStackTrace();
                                Log.d("Error.Response", String.valueOf(error));
                                progressDialog.dismiss();
                                queue.stop();
                            }
                        })

                        {
                            @Override
                            public byte[] getBody() throws AuthFailureError {
                                try {
                                    // Sends the JSON as UTF-8 bytes to match the charset declared
                                    // in getBodyContentType; if that charset were unsupported, the
                                    // request would go out with no body.
                                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                                } catch (UnsupportedEncodingException uee) {
                                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                                    return null;
                                }
                            }

                            @Override
                            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                                // The response body is dropped and only the status code is passed
                                // on, so a 200 reply delivers the string "200" to onResponse.
                                String responseString = "";
                                if (response != null) {
                                    responseString = String.valueOf(response.statusCode);
                                    // can get more details such as response.headers
                                }
                                return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
                            }

                            @Override
                            public String getBodyContentType() {
                                return "application/json; charset=utf-8";
                            }
                        };

                        // Adding the request starts it; the submit handler returns at once, and
                        // the listeners run later on the main thread.
                        queue.add(stringRequest);

                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != sdm ? sdm.size() : 0);
    }
}
