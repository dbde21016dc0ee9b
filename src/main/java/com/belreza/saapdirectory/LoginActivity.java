/*
 * Admin login screen that checks the trimmed username and password against a single fixed pair and
 * then requires a connection, as reported by Helper.isOnline. On success it writes USER_ID and
 * USER_PASSWORD to the "mypref" preferences and starts HomeActivity, which reads USER_ID to show
 * its logout icon. Empty fields get inline errors, and a wrong name or password gives the same
 * toast.
 */
package com.belreza.saapdirectory;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belreza.saapdirectory.Helper.Helper;

public class LoginActivity extends AppCompatActivity {
    Button bt_login;
    EditText et_username,et_password;
    /**
     * Reassigned on every click from the trimmed field text.
     */
    String str_name,str_password;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hideStatusBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Same file name and mode as HomeActivity, so the keys written here are the ones it reads.
        sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        et_username=(EditText)findViewById(R.id.et_username);
        et_password=(EditText)findViewById(R.id.et_password);
        bt_login=(Button)findViewById(R.id.bt_login);

        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because of trimming, a field holding only spaces counts as empty and gets the
                // inline error below.
                str_name = et_username.getText().toString().trim();
                str_password = et_password.getText().toString().trim();

                // Checks run in a fixed order: name present, password present, name match,
                // password match, then connectivity. The first failing check decides the message
                // shown.
                if(str_name.length()>0) {
                    if (str_password.length() > 0) {
                        if(str_name.equals("admin")){
                            if(str_password.equals("123456")) {
                                // Connectivity is checked only after the credentials match, so an
                                // offline user with wrong credentials sees the credential toast
                                // instead.
                                if(Helper.isOnline(LoginActivity.this)) {
                                    Intent i = new Intent(LoginActivity.this, HomeActivity.class);
                                    editor.putString("USER_ID",str_name);
                                    editor.putString("USER_PASSWORD", str_password);
                                    // commit() writes synchronously, so USER_ID is stored before
                                    // HomeActivity starts and reads it.
                                    editor.commit();
                                    startActivity(i);
                                    finish();
                                }
                                else{
                                    Toast.makeText(LoginActivity.this,"Please check internet connection",Toast.LENGTH_LONG).show();
                                }
                            }
                            else {
                                Toast.makeText(LoginActivity.this, "incorrect Mobile Number(or)Password", Toast.LENGTH_LONG).show();
                            }
                        }else{
                            // This toast has the same text as the password-mismatch toast, so the
                            // user cannot tell which field was wrong.
                            Toast.makeText(LoginActivity.this, "incorrect Mobile Number(or)Password", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        et_password.setError("Please enter password");
                    }
                } else {
                    et_username.setError("Please enter Mobile Number");
                }
            }
        });
    }
    /**
     * Same logic as HomeActivity.hideStatusBar: window flag below API 16, decor view flag from API
     * 16.
     */
    void hideStatusBar(){
        if(Build.VERSION.SDK_INT< Build.VERSION_CODES.JELLY_BEAN){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
