/*
 * Lists deputation and contract staff and lets a user edit a row's name, designation, mobile
 * number and location, then sends the change to a server. Each holder reads the saved USER_ID from
 * shared preferences and shows the edit icon only when it is set. Binding fills the row and hides
 * any field whose value is empty or the text "null". Tapping edit opens a dialog prefilled from
 * the model. Submit builds a JSON body and posts it with Volley to the update/deputationstaff
 * endpoint, and on a 200 status it starts SAAPDepartment_Activity and finishes the current screen.
 */
package com.belreza.saapdirectory.RecyclerviewAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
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
import com.belreza.saapdirectory.Model.DeputationContractModel;
import com.belreza.saapdirectory.R;
import com.belreza.saapdirectory.SAAPDepartment_Activity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeputationContract_Adapter extends RecyclerView.Adapter<DeputationContract_Adapter.ViewHolder> {


    /**
     * Read at bind time, again when the edit dialog opens, and again when submit builds the
     * request; a null list gives zero rows.
     */
    private List<DeputationContractModel> deputationContractModelList;
    /**
     * The inner holders read this in their constructor, and it is also used to show dialogs, start
     * activities and finish the screen, so it must be an Activity.
     */
    Context mcontext;

    public DeputationContract_Adapter(Context mcontext, ArrayList<DeputationContractModel> deputationContractModelList) {
        this.deputationContractModelList = deputationContractModelList;
        this.mcontext = mcontext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = ((LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.deputationcontractlist, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // The getters for designation, gender, location and mobile are called with equals below,
        // so each must return non-null or binding throws.
        final DeputationContractModel deputationContractModel = deputationContractModelList.get(position);

        {
            holder.tv_name.setText(deputationContractModel.getNameEmployee());

            holder.tv_designation.setText(deputationContractModel.getDesignation());
            // A value that is empty or the literal text "null" hides only the designation text;
            // for the other fields below the whole row layout is hidden, label included.
            if (deputationContractModel.getDesignation().equals("")||deputationContractModel.getDesignation().equals("null")) {
                holder.tv_designation.setVisibility(View.GONE);
            } else {
                holder.tv_designation.setVisibility(View.VISIBLE);

            }

            holder.tv_gender.setText(deputationContractModel.getGender());
            if (deputationContractModel.getGender().equals("")||deputationContractModel.getGender().equals("null")) {
                holder.ll_gender.setVisibility(View.GONE);
            } else {
                holder.ll_gender.setVisibility(View.VISIBLE);

            }


            // The view named tv_dateofapp and its row ll_dateofapp carry the location value.
            holder.tv_dateofapp.setText(deputationContractModel.getLocation());
            if (deputationContractModel.getLocation().equals("")||deputationContractModel.getLocation().equals("null")) {
                holder.ll_dateofapp.setVisibility(View.GONE);
            } else {
                holder.ll_dateofapp.setVisibility(View.VISIBLE);

            }


            holder.tv_mobileno.setText(deputationContractModel.getMobile());
            if (deputationContractModel.getMobile().equals("")||deputationContractModel.getMobile().equals("null")) {
                holder.ll_mobileno.setVisibility(View.GONE);
            } else {
                holder.ll_mobileno.setVisibility(View.VISIBLE);

            }




            // The listener is replaced on each bind. It reads the model again through the holder's
            // current adapter position rather than the bound position, so it follows the row if
            // items shift.
            holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // A new dialog is built from the edit2 layout on every tap, and the rows that
                    // this screen does not use are hidden below.
                    final Dialog dialog=new Dialog(mcontext);
                    dialog.setContentView(R.layout.edit2);
                    dialog.show();



                    LinearLayout mail=dialog.findViewById(R.id.ll_email);
                    LinearLayout landline=dialog.findViewById(R.id.ll_landlineno);
                    LinearLayout mobileno=dialog.findViewById(R.id.ll_mobileno);
                    LinearLayout address=dialog.findViewById(R.id.ll_address);
                    LinearLayout personalemail=dialog.findViewById(R.id.ll_personalemail);

                    LinearLayout  location=dialog.findViewById(R.id.ll_location);



                    final TextView tv_name=dialog.findViewById(R.id.tv_username);
                    tv_name.setText(deputationContractModelList.get(holder.getAdapterPosition()).getNameEmployee());

                    final TextView tv_designation=dialog.findViewById(R.id.et_designation);
                    tv_designation.setText(deputationContractModelList.get(holder.getAdapterPosition()).getDesignation());


                    final EditText tv_mail=dialog.findViewById(R.id.tv_email);
                    // The email, personal email, landline and address rows stay hidden; their edit
                    // fields are looked up but never read, and the request sends none of them.
                    mail.setVisibility(View.GONE);


                    final EditText tv_personalemail=dialog.findViewById(R.id.tv_personalemail);
                    personalemail.setVisibility(View.GONE);



                    final EditText tv_landline=dialog.findViewById(R.id.tv_landline_no);
                    landline.setVisibility(View.GONE);



                    final EditText tv_mobileno=dialog.findViewById(R.id.tv_mobileno);
                    // Only mobile number and location are prefilled into edit fields, alongside
                    // the name and designation views.
                    tv_mobileno.setText(deputationContractModelList.get(holder.getAdapterPosition()).getMobile());



                    final EditText tv_address=dialog.findViewById(R.id.tv_address);
                    address.setVisibility(View.GONE);

                    final EditText tv_location=dialog.findViewById(R.id.tv_location);
                    tv_location.setText(deputationContractModelList.get(holder.getAdapterPosition()).getLocation());


                    final Button bt_submit=dialog.findViewById(R.id.bt_submit);


                    ImageView cross=dialog.findViewById(R.id.iv_close);
                    cross.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });



                    bt_submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Values are read and trimmed when submit is pressed, so the request
                            // carries whatever is in the dialog at that moment.
                            final String name = tv_name.getText().toString().trim();
                            final String designation = tv_designation.getText().toString().trim();
                            final String mobilenumber = tv_mobileno.getText().toString().trim();
                            final String location = tv_location.getText().toString().trim();
                            // This is dismissed in both the success and error callbacks, so it
                            // stays up until the request finishes either way.
                            final ProgressDialog progressDialog = new ProgressDialog(mcontext);
                            progressDialog.setMessage("Loading...");
                            progressDialog.show();


                            // A new request queue is created for each submit and is stopped inside
                            // its own callbacks once that single request completes.
                            RequestQueue queue = Volley.newRequestQueue(mcontext);
                            String url = Helper.BASE_URL + "update/deputationstaff";


                            JSONObject parameters = new JSONObject();
                            try {
                                // The id comes from the model at the current adapter position.
                                // Gender, contract and joining date are sent as empty strings, and
                                // only the four dialog values are filled in.
                                parameters.put("dcsId", deputationContractModelList.get(holder.getAdapterPosition()).getEmployeeID());
                                parameters.put("dcsName", name);
                                parameters.put("dcsGender","");
                                parameters.put("dcsLocation",location);
                                parameters.put("dcsContract","");
                                parameters.put("dcsJoiningDate","");
                                parameters.put("dcsDesignation",designation);
                                parameters.put("dcsMobile",mobilenumber);



                            } catch (JSONException e) {
                                // A JSONException is only logged, and the request still goes out
                                // with whatever fields were added before it.
                                e.printStackTrace();
                            }

                            // The JSON is serialized once, so getBody returns the same text each
                            // time it is called.
                            final String requestBody = parameters.toString();
                            Log.d("requestBody", requestBody);
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            Log.d("Response", response);
                                            // The response string is the HTTP status code produced
                                            // by parseNetworkResponse, not the server body, so a
                                            // 200 reply becomes "200". Any other successful
                                            // status, such as 201, takes the else branch and is
                                            // shown as a toast.
                                            if (response.equals("200")) {
                                                Toast.makeText(mcontext, "successfully " + "updated your profile", Toast.LENGTH_SHORT).show();
                                                dialog.dismiss();
                                                // On success a fresh department screen is started
                                                // and this one is finished, instead of updating this
                                                // adapter's list in place; the cast needs mcontext
                                                // to be an Activity.
                                                mcontext.startActivity(new Intent(mcontext, SAAPDepartment_Activity.class));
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
                                    // Network failures and non-2xx statuses arrive here, and the
                                    // edit dialog stays open because only the progress dialog is
                                    // dismissed.
                                    error.printStackTrace();
                                    Log.d("Error.Response", String.valueOf(error));
                                    progressDialog.dismiss();
                                    queue.stop();
                                }
                            }
                            ) {

                                @Override
                                public byte[] getBody() throws AuthFailureError {
                                    try {
                                        // The body is the JSON text encoded as UTF-8, which
                                        // matches the content type below; an encoding failure is
                                        // logged and no body is sent.
                                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                                    } catch (UnsupportedEncodingException uee) {
                                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                                        return null;
                                    }
                                }

                                @Override
                                protected Response<String> parseNetworkResponse(NetworkResponse response) {
                                    // The status code replaces the response body as the delivered
                                    // string, and the empty default covers a null response.
                                    String responseString = "";
                                    if (response != null) {
                                        responseString = String.valueOf(response.statusCode);
                                    }
                                    return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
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
    }

    @Override
    public int getItemCount() {
        return deputationContractModelList != null ? deputationContractModelList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_gender, tv_designation, tv_placeofwork,tv_dateofapp, tv_remuneration,tv_mobileno;
        LinearLayout ll_gender, ll_placeofwork, ll_dateofapp, ll_remuneration,ll_mobileno;
        ImageView iv_edit,iv_mobileno;
        SharedPreferences sharedpreferences;
        SharedPreferences.Editor editor ;
        String str_userid;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Runs for each new holder, loading the font and reading preferences every time. It
            // depends on the outer adapter's mcontext, which the adapter constructor sets before
            // any holder exists.
            Typeface font = Typeface.createFromAsset(mcontext.getAssets(),"Raleway-Bold.ttf");
            sharedpreferences = mcontext.getSharedPreferences("mypref", Context.MODE_PRIVATE);
            editor = sharedpreferences.edit();
            // Read from the private "mypref" preferences; a missing key gives null, and a null or
            // empty value hides the edit icon below.
            str_userid = sharedpreferences.getString("USER_ID", null);


            ll_placeofwork=itemView.findViewById(R.id.ll_placeofwork);
            ll_mobileno=itemView.findViewById(R.id.ll_mobileno);
            ll_dateofapp=itemView.findViewById(R.id.ll_dateofapp);
            ll_remuneration=itemView.findViewById(R.id.ll_remuneration);
            ll_gender=itemView.findViewById(R.id.ll_gender);


            tv_name=itemView.findViewById(R.id.tv_name);
            tv_name.setTypeface(font);
            tv_gender=itemView.findViewById(R.id.tv_gender);
            tv_gender.setTypeface(font);
            tv_designation=itemView.findViewById(R.id.tv_designation);
            tv_designation.setTypeface(font);
            tv_placeofwork=itemView.findViewById(R.id.tv_placeofwork);
            tv_placeofwork.setTypeface(font);
            tv_dateofapp=itemView.findViewById(R.id.tv_dateofapp);
            tv_dateofapp.setTypeface(font);
            tv_remuneration=itemView.findViewById(R.id.tv_remuneration);
            tv_remuneration.setTypeface(font);
            tv_mobileno=itemView.findViewById(R.id.tv_mobileno);
            tv_mobileno.setTypeface(font);
            iv_mobileno=itemView.findViewById(R.id.iv_mobileno);

            iv_edit=itemView.findViewById(R.id.iv_edit);

            // The edit button is only shown to a logged-in user
            if (str_userid!=null&&str_userid.length()>0){
                iv_edit.setVisibility(View.VISIBLE);
            }
            else {
                iv_edit.setVisibility(View.GONE);
            }



        }
    }
}
