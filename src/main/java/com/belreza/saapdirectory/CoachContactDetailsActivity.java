/*
 * Shows one district's contact record, taken from the launching intent's extras, and lets the user
 * phone any of its three numbers or send mail to its address. The three call buttons share the
 * field str_call: each click stores the number shown in its text view, then isPermissionGranted
 * either lets call() run at once or asks for CALL_PHONE, after which onRequestPermissionsResult
 * places the call with that stored number. The back icon and the system back key both start
 * Coaches_Activity and finish this screen.
 */
package com.belreza.saapdirectory;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class CoachContactDetailsActivity extends AppCompatActivity {
ImageView iv_back;
    TextView tv_districtname,tv_email_id,tv_email,tv_address,tv_CEO_No,tv_chief_No,tv_office_no,tv_call_office,tv_call_ceo,tv_call_chief;
    /**
     * str_call holds the number picked by the most recent call button; both the immediate call and
     * the call placed after the permission prompt read it.
     */
    String str_districtname,str_address,str_CEO_No,str_chief_No,str_office_no,str_email_id,str_call;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coaches_contact_details);

        iv_back=(ImageView) findViewById(R.id.iv_back);
        tv_districtname=(TextView)findViewById(R.id.tv_districtname);
        tv_address=(TextView)findViewById(R.id.tv_address);
        tv_CEO_No=(TextView)findViewById(R.id.tv_CEO_No);
        tv_chief_No=(TextView)findViewById(R.id.tv_chief_No);
        tv_office_no=(TextView)findViewById(R.id.tv_office_no);
        tv_email_id=(TextView)findViewById(R.id.tv_email_id);
        tv_call_ceo=(TextView)findViewById(R.id.tv_call_ceo);
        tv_call_chief=(TextView)findViewById(R.id.tv_call_chief);
        tv_call_office=(TextView)findViewById(R.id.tv_call_office);
        tv_email=(TextView)findViewById(R.id.tv_email);


        Intent i=getIntent();

        // The starting intent must carry a Bundle of extras, because getExtras() returns null when
        // it has none. Each value is kept in a field and copied into its view.
        str_districtname=i.getExtras().getString("District_Name");
        tv_districtname.setText(str_districtname);
        str_address=i.getExtras().getString("Address");
        tv_address.setText(str_address);
        str_CEO_No=i.getExtras().getString("CEO_No");
        tv_CEO_No.setText(str_CEO_No);
         str_chief_No=i.getExtras().getString("Chief_Coach_No");
        tv_chief_No.setText(str_chief_No);
        str_office_no=i.getExtras().getString("Office_No");
        tv_office_no.setText(str_office_no);
        str_email_id=i.getExtras().getString("Email_Id");
        tv_email_id.setText(str_email_id);

        tv_call_ceo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read back from the view and trimmed. It is stored before the
                // permission check so that a call made later, after the prompt, still dials the
                // number that was tapped.
                str_call=tv_CEO_No.getText().toString().trim();
                if (isPermissionGranted()) {
                    call();
                }
            }
        });

        tv_call_chief.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_call=tv_chief_No.getText().toString().trim();
                if (isPermissionGranted()) {
                    call();
                }
            }
        });

        tv_call_office.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_call=tv_office_no.getText().toString().trim();
                if (isPermissionGranted()) {
                    call();
                }
            }
        });
        tv_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                email();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts a new Coaches_Activity and finishes this one, the same as onBackPressed,
                // instead of returning through the back stack.
                startActivity(new Intent(CoachContactDetailsActivity.this,Coaches_Activity.class));
                finish();
            }
        });

    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(CoachContactDetailsActivity.this,Coaches_Activity.class));
        finish();
    }
    public void call(){
        // ACTION_CALL dials straight away with no confirmation step, so every click handler runs
        // isPermissionGranted first. The URI is "tel:" followed by the stored str_call.
        Intent i = new Intent(Intent.ACTION_CALL);
        i.setData(Uri.parse("tel:" + str_call));
        startActivity(i);
    }
    /**
     * Mails the district's address (the "Email_Id" extra); the subject and body are fixed.
     */
    public void email(){
        // Only the subject and body go through Uri.encode; the address is inserted as it came from
        // the extras.
        String uriText =
                "mailto:" + str_email_id
                        + "?subject=" + Uri.encode("hai")
                        + "&body=" + Uri.encode("hai");


        // ACTION_SENDTO with a mailto URI limits the handlers to apps that take mail.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(uriText));

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No e-mail client installed

        }
    }
    public boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and up, a missing permission starts an asynchronous prompt with request
            // code 1 and returns false. The caller then skips the call, and
            // onRequestPermissionsResult finishes it.
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG","Permission is granted");
                return true;
            } else {

                Log.v("TAG","Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG","Permission is granted");
            return true;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Code 1 matches the request made in isPermissionGranted. grantResults can be
                // empty if the prompt is interrupted, which is why the length is checked. On
                // grant, call() dials the str_call value stored before the prompt.
                if (grantResults.length> 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(),"Permission granted",Toast.LENGTH_SHORT).show();
                    call();
                }else {
                    Toast.makeText(getApplicationContext(),"Permission denied",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
