/*
 * Displays one district office's contact details, which arrive as six string extras on the
 * launching intent and are copied straight into TextViews, with no network access. The district
 * name is drawn in a bold font loaded from the app's assets. The back button and the system back
 * key reopen Contact_Activity, and home opens HomeActivity; each finishes this screen.
 */
package com.belreza.saapdirectory;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ContactDetails_Activity extends AppCompatActivity {

    ImageView iv_back, iv_home;
    String str_name, str_address, str_ceono, str_chiefcoach, str_officeno, str_email;

    TextView tv_name, tv_address, tv_ceono, tv_chiefcoachno, tv_office, tv_email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_details);
        // Loaded from the assets folder by file name, so the asset must be bundled with the app;
        // it is applied only to the name field.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "Raleway-Bold.ttf");

        Intent intent = getIntent();
        // The keys must match the ones the sending screen uses, letter for letter; a missing key
        // makes getString return null. getExtras() itself must not be null, so the intent has to
        // carry a bundle.
        str_name = intent.getExtras().getString("District");
        str_address = intent.getExtras().getString("Address");
        str_ceono = intent.getExtras().getString("CEO_ContactNo");
        str_chiefcoach = intent.getExtras().getString("Chiefcoach_ContactNo");
        str_officeno = intent.getExtras().getString("Office_no");
        str_email = intent.getExtras().getString("Emailid");

        tv_name = (TextView) findViewById(R.id.tv_name);
        // The text is set as soon as each view is found, and each value is shown exactly as
        // received, with no formatting.
        tv_name.setText(str_name);
        tv_name.setTypeface(custom_font);

        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_address.setText(str_address);

        tv_ceono = (TextView) findViewById(R.id.tv_ceono);
        tv_ceono.setText(str_ceono);

        tv_chiefcoachno = (TextView) findViewById(R.id.tv_chiefcoachno);
        tv_chiefcoachno.setText(str_chiefcoach);

        tv_office = (TextView) findViewById(R.id.tv_office);
        tv_office.setText(str_officeno);

        tv_email = (TextView) findViewById(R.id.tv_email);
        tv_email.setText(str_email);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_home = (ImageView) findViewById(R.id.iv_home);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new contact list instead of returning through the back stack, and
                // finishes this screen.
                Intent intent = new Intent(ContactDetails_Activity.this, Contact_Activity.class);
                startActivity(intent);
                finish();
            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ContactDetails_Activity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Behaves the same as the back button, so both paths leave the activity stack in the same
        // state.
        Intent intent = new Intent(ContactDetails_Activity.this, Contact_Activity.class);
        startActivity(intent);
        finish();
    }
}
