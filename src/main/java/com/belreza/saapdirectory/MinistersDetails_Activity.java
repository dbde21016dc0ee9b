/*
 * Displays one minister's details, taken from the intent extras, in seven TextViews, with a bold
 * custom font on the name only. The back arrow and system back start a new MinistersActivity,
 * which loads the list from the server again; the home icon goes to HomeActivity. Every exit
 * finishes this screen.
 */
package com.belreza.saapdirectory;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Read-only detail view of one minister. Every value comes from the extras that
 * Council_of_ministers_Adapter puts in; none is fetched here.
 */
public class MinistersDetails_Activity extends AppCompatActivity {

    ImageView iv_back, iv_home;
    String str_name, str_designation, str_landline, str_mobile, str_email, str_personalemail, str_address;

    TextView tv_name, tv_designation, tv_landline, tv_mobile, tv_email, tv_personalemail, tv_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ministers_details);
        // createFromAsset reads the font file from the assets folder each time the screen is
        // created. It throws a RuntimeException if the file is absent.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "Raleway-Bold.ttf");

        Intent intent = getIntent();
        // Keys are case-sensitive and must match the ones the adapter puts. For a key that is not
        // present, getString returns null, and setText(null) leaves the field empty.
        str_name = intent.getExtras().getString("Name");
        str_designation = intent.getExtras().getString("Designation");
        // The landline and mobile values are shown as plain text; this screen offers no call
        // action.
        str_landline = intent.getExtras().getString("Landline");
        str_mobile = intent.getExtras().getString("Mobile");
        str_email = intent.getExtras().getString("Email");
        str_personalemail = intent.getExtras().getString("Personalemail");
        str_address = intent.getExtras().getString("Address");

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_name.setText(str_name);
        tv_name.setTypeface(custom_font);

        tv_designation = (TextView) findViewById(R.id.tv_designation);
        tv_designation.setText(str_designation);

        tv_landline = (TextView) findViewById(R.id.tv_landline);
        tv_landline.setText(str_landline);

        tv_mobile = (TextView) findViewById(R.id.tv_mobile);
        tv_mobile.setText(str_mobile);

        tv_email = (TextView) findViewById(R.id.tv_email);
        tv_email.setText(str_email);

        tv_personalemail = (TextView) findViewById(R.id.tv_personalemail);
        tv_personalemail.setText(str_personalemail);

        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_address.setText(str_address);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_home = (ImageView) findViewById(R.id.iv_home);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting MinistersActivity anew runs its onCreate, so going back repeats the
                // server request and shows the loading dialog again.
                Intent intent = new Intent(MinistersDetails_Activity.this, MinistersActivity.class);
                startActivity(intent);
                finish();
            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MinistersDetails_Activity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Takes the same route as the back arrow, so both exits behave alike.
        Intent intent = new Intent(MinistersDetails_Activity.this, MinistersActivity.class);
        startActivity(intent);
        finish();
    }
}
