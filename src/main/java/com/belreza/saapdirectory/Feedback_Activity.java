/*
 * Collects feedback text and, when Send is tapped, trims it, rejects a blank entry with an inline
 * error, and otherwise opens an e-mail compose screen through a mailto URI with a fixed subject.
 * The back icon, the home icon and system back each start HomeActivity and finish this screen.
 */
package com.belreza.saapdirectory;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Takes a feedback message and hands it to the user's e-mail app.
 */
public class Feedback_Activity extends AppCompatActivity {
    ImageView iv_back, iv_home;
    EditText et_feedback;
    Button bt_send;
    /**
     * Set from the trimmed field text on each Send tap; email() reads it, so it must be assigned
     * before that call.
     */
    String str_feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_home = (ImageView) findViewById(R.id.iv_home);
        et_feedback = (EditText) findViewById(R.id.et_feedback);
        bt_send = (Button) findViewById(R.id.bt_send);

        bt_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_feedback = et_feedback.getText().toString().trim();
                // Because of the trim, input made only of spaces counts as empty and gets the
                // error.
                if (str_feedback.length() > 0) {
                    email();
                } else {
                    et_feedback.setError("Please enter feedback");
                }
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Feedback_Activity.this, HomeActivity.class));
                finish();
            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Feedback_Activity.this, HomeActivity.class));
                finish();
            }
        });
    }

    public void email() {
        // Uri.encode percent-escapes the body, so "a & b" becomes "a%20%26%20b" and cannot split
        // the query into extra parameters.
        String uriText = "mailto:feedback@mail.example"
                + "?subject=" + Uri.encode("Feedback")
                + "&body=" + Uri.encode(str_feedback);

        // ACTION_SENDTO with a mailto: URI is matched by e-mail apps rather than by general share
        // targets.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(uriText));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No e-mail client installed
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(Feedback_Activity.this, HomeActivity.class));
        finish();
    }
}
