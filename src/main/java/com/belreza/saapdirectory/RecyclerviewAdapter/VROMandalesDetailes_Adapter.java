/*
 * Shows one row per VRO record with name, village name, email and mobile number, and hides a
 * detail row whose value is empty or the literal text "null". Tapping the mail icon opens a mail
 * app for that address. The edit icon, which the holder shows only when a user ID is stored in
 * shared preferences, opens a dialog prefilled from the same list entry. Submitting the dialog
 * posts a JSON update. A reply reduced to status "200" then starts VRO_Mandals_Activity and
 * finishes this one. The list and the Context are shared by binding, the dialog and the request
 * callbacks.
 */
package com.belreza.saapdirectory.RecyclerviewAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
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
import com.belreza.saapdirectory.Model.VROmandalesDetailes_Model;
import com.belreza.saapdirectory.R;
import com.belreza.saapdirectory.VRO_Mandals_Activity;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VROMandalesDetailes_Adapter extends RecyclerView.Adapter<VROMandalesDetailes_Adapter.ViewItemHolder> {

    /**
     * Backing list, held by reference; getItemCount treats null as empty, and the edit dialog and
     * update request read entries from it by the holder's current adapter position at click time.
     */
    List<VROmandalesDetailes_Model> mdm;
    /**
     * Used to inflate rows, load the font, read preferences, build dialogs and start activities;
     * the success path casts it to Activity, so the adapter must be built with an Activity.
     */
    Context mContext;

    public VROMandalesDetailes_Adapter(List<VROmandalesDetailes_Model> mdm, Context mContext) {
        this.mdm = mdm;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.mromandalsdetailes_list, parent, false);
        return new VROMandalesDetailes_Adapter.ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VROMandalesDetailes_Adapter.ViewItemHolder holder, final int position) {
        final VROmandalesDetailes_Model model = mdm.get(position);
        holder.tv_name.setText(model.getVroName());
        holder.tv_mroname.setText(model.getVillageName());
        holder.tv_personalemail.setText(model.getEmailAddress());
        holder.tv_mobileno.setText(model.getMobileNo());

        if (model.getEmailAddress().equals("") || model.getEmailAddress().equals("null")) {
            holder.ll_personalemail.setVisibility(View.GONE);
        } else {
            holder.ll_personalemail.setVisibility(View.VISIBLE);
        }
        holder.tv_mobileno.setText(model.getMobileNo());

        if (model.getMobileNo().equals("") || model.getMobileNo().equals("null")) {
            holder.ll_mobileno.setVisibility(View.GONE);
        } else {
            holder.ll_mobileno.setVisibility(View.VISIBLE);
        }

        // The ll_email container follows the village name, not the email: an empty or "null"
        // village name hides it.
        if (model.getVillageName().equals("") || model.getVillageName().equals("null"))
            holder.ll_email.setVisibility(View.GONE);
        else
            holder.ll_email.setVisibility(View.VISIBLE);

        // The mailto target is this row's email. The subject is URI-encoded and the body is empty.
        holder.iv_personalemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uriText = "mailto:" + model.getEmailAddress() + "?subject=" + Uri.encode("Test SAAP Mail") + "&body=" + Uri.encode("");
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(Uri.parse(uriText));
                try {
                    // If no installed app handles mailto, the exception is caught and the tap has
                    // no visible effect.
                    mContext.startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                }
            }
        });

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap; it is closed by the close icon or after a
                // successful update.
                final Dialog dialog = new Dialog(mContext);
                dialog.setContentView(R.layout.edit);
                dialog.show();
                LinearLayout ll_email = (LinearLayout) dialog.findViewById(R.id.ll_email);
                LinearLayout ll_landlineno = (LinearLayout) dialog.findViewById(R.id.ll_landlineno);
                LinearLayout ll_mobileno = (LinearLayout) dialog.findViewById(R.id.ll_mobileno);
                LinearLayout ll_address = (LinearLayout) dialog.findViewById(R.id.ll_address);
                LinearLayout ll_personalemail = (LinearLayout) dialog.findViewById(R.id.ll_personalemail);
                final TextView tv_name = (TextView) dialog.findViewById(R.id.tv_username);
                // Entries are fetched with getAdapterPosition at tap time rather than the bound
                // position, so the dialog follows the row's current place in the list.
                tv_name.setText(mdm.get(holder.getAdapterPosition()).getVroName());
                final TextView tv_designation = (TextView) dialog.findViewById(R.id.et_designation);
                // The designation field is prefilled with the village name, and that field's text
                // is what is sent as "designation".
                tv_designation.setText(mdm.get(holder.getAdapterPosition()).getVillageName());
                final EditText tv_email = (EditText) dialog.findViewById(R.id.tv_email);
                tv_email.setText(mdm.get(holder.getAdapterPosition()).getEmailAddress());
                final EditText tv_personalemail = (EditText) dialog.findViewById(R.id.tv_personalemail);
                // Personal email, landline and address rows are hidden, leaving name, designation,
                // email and mobile on screen.
                ll_personalemail.setVisibility(View.GONE);
                final EditText tv_landline_no = (EditText) dialog.findViewById(R.id.tv_landline_no);
                ll_landlineno.setVisibility(View.GONE);
                final EditText tv_mobileno = (EditText) dialog.findViewById(R.id.tv_mobileno);
                tv_mobileno.setText(mdm.get(holder.getAdapterPosition()).getMobileNo());
                final EditText tv_address = (EditText) dialog.findViewById(R.id.tv_address);
                ll_address.setVisibility(View.GONE);

                Button bt_submit = (Button) dialog.findViewById(R.id.bt_submit);
                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                bt_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All values are trimmed before use, so "  abc " is sent as "abc".
                        final String name = tv_name.getText().toString().trim();
                        final String designation = tv_designation.getText().toString().trim();
                        final String email = tv_email.getText().toString().trim();
                        final String personalemail = tv_personalemail.getText().toString().trim();
                        final String landlineno = tv_landline_no.getText().toString().trim();
                        final String mobileno = tv_mobileno.getText().toString().trim();
                        final String address = tv_address.getText().toString().trim();

                        final ProgressDialog progressDialog = new ProgressDialog(mContext);
                        progressDialog.setMessage("Loading...");
                        // Shown before the request and dismissed in both the success and error
                        // listeners.
                        progressDialog.show();

                        // A new request queue is created on every submit and stopped once the
                        // reply is in.
                        RequestQueue queue = Volley.newRequestQueue(mContext);
                        String url = Helper.BASE_URL + "update/vro";
                        JSONObject jsonBody = new JSONObject();
                        try {
                            // vroId comes from the list entry rather than a form field, so the
                            // record being updated cannot be changed from the dialog.
                            jsonBody.put("vroId", mdm.get(holder.getAdapterPosition()).getId());
                            jsonBody.put("vroName", name);
                            jsonBody.put("designation", designation);
                            jsonBody.put("mobileNo", mobileno);
                            jsonBody.put("emailAddress", email);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Serialised once here and captured by getBody, so later edits in the
                        // dialog do not alter this request.
                        final String requestBody = jsonBody.toString();
                        Log.d("requestBody", requestBody);
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.d("Response", response);
                                // The parsed response is the status code as text, so "200" means
                                // success and any other code that reaches this listener, e.g.
                                // "201", is shown raw in a toast with the dialog left open.
                                if (response.equals("200")) {
                                    Toast.makeText(mContext, "successfully updated your profile", Toast.LENGTH_SHORT).show();
                                    // On success the edit dialog is closed and a new
                                    // VRO_Mandals_Activity replaces this screen to show the
                                    // refreshed list.
                                    dialog.dismiss();
                                    // The cast used on the next line to finish the current screen
                                    // needs mContext to be an Activity.
                                    mContext.startActivity(new Intent(mContext, VRO_Mandals_Activity.class));
                                    ((Activity) mContext).finish();
                                } else {
                                    Toast.makeText(mContext, response, Toast.LENGTH_SHORT).show();
                                }
                                progressDialog.dismiss();
                                // Stopping the per-submit queue in both listeners ends its
                                // dispatcher threads once its single request has a reply.
                                queue.stop();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                error.printStackTrace();
                                Log.d("Error.Response", String.valueOf(error));
                                progressDialog.dismiss();
                                queue.stop();
                            }
                        }) {

                            @Override
                            public byte[] getBody() throws AuthFailureError {
                                try {
                                    // The JSON text is encoded as UTF-8, matching the charset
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
                                // Starts empty so a null response yields "", which onResponse does
                                // not match to "200" and so shows as a toast.
                                String responseString = "";
                                if (response != null) {
                                    responseString = String.valueOf(response.statusCode);
                                }
                                return Response.success(responseString,
                                        HttpHeaderParser.parseCacheHeaders(response));
                            }

                            @Override
                            public String getBodyContentType() {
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
        // A null list counts as zero rows instead of throwing.
        return (mdm != null) ? mdm.size() : 0;
    }

    /**
     * Looks up a row's views once; onBindViewHolder fills them and resets their visibility on
     * every reuse.
     */
    public class ViewItemHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_mroname;
        private TextView tv_personalemail;
        private ImageView iv_personalemail;
        private TextView tv_mobileno;
        private ImageView iv_edit;
        private LinearLayout ll_landlineno;
        private LinearLayout ll_mobileno;
        private LinearLayout ll_email;
        private LinearLayout ll_personalemail;
        private LinearLayout ll_address;
        private LinearLayout ll_name;
        /**
         * Read once in the constructor, so a login or logout changes edit icon visibility only for
         * holders created afterwards.
         */
        SharedPreferences sharedpreferences;
        SharedPreferences.Editor editor;
        String str_userid;

        public ViewItemHolder(@NonNull View itemView) {
            super(itemView);
            // The font is loaded from assets for each new holder and applied only to the name and
            // village lines.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "Raleway-Bold.ttf");
            sharedpreferences = mContext.getSharedPreferences("mypref", Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            str_userid = sharedpreferences.getString("USER_ID", null);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(typeface);
            tv_mroname = (TextView) itemView.findViewById(R.id.tv_mroname);
            tv_mroname.setTypeface(typeface);
            tv_personalemail = (TextView) itemView.findViewById(R.id.tv_personalemail);
            iv_personalemail = (ImageView) itemView.findViewById(R.id.iv_personalemail);
            tv_mobileno = (TextView) itemView.findViewById(R.id.tv_mobileno);
            iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);
            // Editing is only offered to logged-in users
            if (str_userid != null && str_userid.length() > 0) {
                iv_edit.setVisibility(View.VISIBLE);
            } else {
                iv_edit.setVisibility(View.GONE);
            }
            ll_landlineno = (LinearLayout) itemView.findViewById(R.id.ll_landlineno);
            ll_mobileno = (LinearLayout) itemView.findViewById(R.id.ll_mobileno);
            ll_email = (LinearLayout) itemView.findViewById(R.id.ll_email);
            ll_personalemail = (LinearLayout) itemView.findViewById(R.id.ll_personalemail);
            ll_address = (LinearLayout) itemView.findViewById(R.id.ll_address);
            ll_name = (LinearLayout) itemView.findViewById(R.id.ll_name);
        }
    }
}
