/*
 * Shows a fixed helpline screen whose call button builds a tel: URI from the number displayed in
 * tv_helpline and hands it to the system dialer with ACTION_CALL. The back arrow, the home icon
 * and the system back key all start a new HomeActivity and finish this one, so this screen never
 * stays below home on the back stack.
 */
package com.belreza.saapdirectory;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the helpline number and dials it. As the adapters' call icons do, the call is placed only
 * when CALL_PHONE is granted (HomeActivity asks for it at start); otherwise the tap does nothing.
 */
public class HelpLineActivity extends AppCompatActivity {
    ImageView iv_back, iv_home;
    TextView tv_helpline;
    Button bt_call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_line);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_home = (ImageView) findViewById(R.id.iv_home);
        tv_helpline = (TextView) findViewById(R.id.tv_helpline);
        bt_call = (Button) findViewById(R.id.bt_call);

        bt_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The number is whatever text tv_helpline shows, after trim(), so a shown text of
                // " 1800 " dials "tel:1800". No code in this class sets that text.
                intent.setData(Uri.parse("tel:" + tv_helpline.getText().toString().trim()));
                // ACTION_CALL without CALL_PHONE makes startActivity throw a SecurityException, so
                // this check must stay before it.
                if (ActivityCompat.checkSelfPermission(HelpLineActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HelpLineActivity.this, HomeActivity.class));
                finish();
            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HelpLineActivity.this, HomeActivity.class));
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the icons: it starts a fresh HomeActivity rather than returning to
        // whatever launched this screen.
        startActivity(new Intent(HelpLineActivity.this, HomeActivity.class));
        finish();
    }
}
