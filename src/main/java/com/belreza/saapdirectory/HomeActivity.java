/*
 * Shows the home grid of thirteen directory tiles, each a DataModel with a label, a drawable and a
 * colour, through RecyclerViewAdapter, which calls back onItemClick with the tapped tile.
 * onItemClick compares the tile label with the same literal strings used to build the list, opens
 * the matching activity and finishes this one. A popup menu on the share icon opens the feedback,
 * contact or admin login screen, or shares a text link. The "mypref" preferences written by
 * LoginActivity decide whether the logout icon shows, and logout empties that file and restarts
 * this activity.
 */
package com.belreza.saapdirectory;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belreza.saapdirectory.Model.DataModel;
import com.belreza.saapdirectory.RecyclerviewAdapter.RecyclerViewAdapter;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity implements RecyclerViewAdapter.ItemListener{
    RecyclerView recyclerView;
    ArrayList<DataModel> arrayList;
    ImageView iv_menu,iv_logout;
    TextView tv_announcements;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    /**
     * Read once in onCreate; null or empty means nobody has logged in, and it is not re-read while
     * this activity lives.
     */
    String str_userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so fullscreen is requested before the
        // content view is built.
        hideStatusBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The boolean result is ignored; when a request is needed, the user's answer arrives later
        // in onRequestPermissionsResult with request code 1.
        isPermissionGranted();

        sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        str_userid = sharedpreferences.getString("USER_ID",null);

        iv_menu=(ImageView)findViewById(R.id.iv_share);
        iv_logout =(ImageView)findViewById(R.id.iv_logout);

        // The logout icon shows only for a non-null, non-empty USER_ID, the key LoginActivity
        // writes after a successful login.
        if(str_userid != null && str_userid.length()>0){
            iv_logout.setVisibility(View.VISIBLE);
        }else {
            iv_logout.setVisibility(View.GONE);
        }

        iv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clear() drops every key in "mypref", not just USER_ID. commit() writes
                // synchronously, so the relaunched HomeActivity reads the emptied file and hides
                // the logout icon.
                Intent i=new Intent(HomeActivity.this, HomeActivity.class);
                editor.clear();
                editor.commit();
                startActivity(i);
                finish();
            }
        });
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built and anchored to the share icon on every tap.
                PopupMenu popup = new PopupMenu(HomeActivity.this, iv_menu);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.setting, popup.getMenu());

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Entries are matched by their visible title, so an entry renamed in the
                        // menu resource without changing these strings falls through to sharing.
                        if(item.getTitle().equals("Feedback")){
                            startActivity(new Intent(HomeActivity.this, Feedback_Activity.class));
                            finish();
                        }else if(item.getTitle().equals("Contact Us")){
                            startActivity(new Intent(HomeActivity.this, Contact_Activity.class));
                            finish();
                        }else if(item.getTitle().equals("Admin Login")){
                            Intent i=new Intent(HomeActivity.this, LoginActivity.class);
                            startActivity(i);
                            finish();

                        }else{
                            // Any title not matched above ends up here.
                            shareText();
                        }
                        return true;
                    }
                });

                popup.show();


            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        arrayList=new ArrayList<>();
        // These labels must equal the strings in onItemClick apart from case, including the
        // embedded spaces and newlines; for example "VILLAGE REVENUE \n OFFICERs (VROs)" has a
        // space before the newline.
        arrayList.add(new DataModel("AP CABINET\n MINISTERS",R.drawable.a,"#09A9FF"));
        arrayList.add(new DataModel("SECRETARIES",R.drawable.b,"#3E51B1"));
        arrayList.add(new DataModel("HODs",R.drawable.c,"#673BB7"));
        arrayList.add(new DataModel("COLLECTORATES",R.drawable.d,"#4BAA50"));
        arrayList.add(new DataModel("NODAL OFFICERS",R.drawable.e,"#F94336"));
        arrayList.add(new DataModel("DISTRICT OFFICERS",R.drawable.f,"#0A9B88"));
        arrayList.add(new DataModel("TAHSILDARs/MROs",R.drawable.g,"#09A9FF"));
        arrayList.add(new DataModel("COASTAL POLICE",R.drawable.h,"#3E51B1"));
        arrayList.add(new DataModel("FIRE OFFICERs",R.drawable.i,"#673BB7"));
        arrayList.add(new DataModel("VILLAGE REVENUE \n OFFICERs (VROs)",R.drawable.j,"#4BAA50"));
        arrayList.add(new DataModel("SAAP DEPARTMENT",R.drawable.d,"#F94336"));
        arrayList.add(new DataModel("USEFUL LINKs",R.drawable.k,"#F94336"));
        arrayList.add(new DataModel("CALL HELPLINE",R.drawable.l,"#0A9B88"));

        // The activity is passed both as the context and as the item click listener.
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(this, arrayList,this);

        recyclerView.setAdapter(recyclerViewAdapter);
        // Column sizing is left to AutoFitGridLayoutManager, given 500 here where LinksActivity
        // gives it 1000.
        AutoFitGridLayoutManager autoFitGridLayoutManager = new AutoFitGridLayoutManager(this,500);
        recyclerView.setLayoutManager(autoFitGridLayoutManager);
    }
    void hideStatusBar(){
        // Below API 16 the window fullscreen flag is set; from API 16 the decor view's system UI
        // flag hides the status bar.
        if(Build.VERSION.SDK_INT< Build.VERSION_CODES.JELLY_BEAN){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
    @Override
    public void onItemClick(DataModel item) {

        // equalsIgnoreCase ignores case, but whitespace and newlines must still match exactly.
        // Each of the thirteen labels has a branch here, so a tile added without one would do
        // nothing when tapped.
        if(item.text.equalsIgnoreCase("CALL HELPLINE")){
            startActivity(new Intent(HomeActivity.this, HelpLineActivity.class));
            finish();
        }else if(item.text.equalsIgnoreCase("USEFUL LINKs")){
            startActivity(new Intent(HomeActivity.this, LinksActivity.class));
            finish();
        }else if(item.text.equalsIgnoreCase("AP CABINET\n MINISTERS")){
            startActivity(new Intent(HomeActivity.this, MinistersActivity.class));
            finish();
        }else if(item.text.equalsIgnoreCase("SECRETARIES")){
            startActivity(new Intent(HomeActivity.this, SecretariesActivity.class));
            finish();
        }else if(item.text.equalsIgnoreCase("HODs")){
            startActivity(new Intent(HomeActivity.this, HODS_Activity.class));
            finish();
        }else if(item.text.equalsIgnoreCase("COLLECTORATES")){
            startActivity(new Intent(HomeActivity.this, Collectorates_Activity.class));
            finish();
        }else if(item.text.equalsIgnoreCase("NODAL OFFICERS")){
            startActivity(new Intent(HomeActivity.this, NodalOfficers_Activity.class));
            finish();
        }else if(item.text.equalsIgnoreCase("DISTRICT OFFICERS")){
            startActivity(new Intent(HomeActivity.this, DistrictOfficers_Activity.class));
            finish();
        }else if(item.text.equalsIgnoreCase("TAHSILDARs/MROs")){
            startActivity(new Intent(HomeActivity.this, MRO_Activity.class));
            finish();
        }else if(item.text.equalsIgnoreCase("COASTAL POLICE")){
            startActivity(new Intent(HomeActivity.this, CoastalPolice_Activity.class));
            finish();
        }else if(item.text.equalsIgnoreCase("FIRE OFFICERs")){
            startActivity(new Intent(HomeActivity.this, FireOfficers_Activity.class));
            finish();
        }else if(item.text.equalsIgnoreCase("VILLAGE REVENUE \n OFFICERs (VROs)")){
            startActivity(new Intent(HomeActivity.this, VRO_Activity.class));
            finish();
        }else if(item.text.equalsIgnoreCase("SAAP DEPARTMENT")){
            startActivity(new Intent(HomeActivity.this, SAAPDepartment_Activity.class));
            finish();
        }

    }


    /**
     * Puts a fixed subject and the app's store link as the text body into an ACTION_SEND intent.
     * The chooser wrapper makes the user pick a target app every time.
     */
    public void shareText() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject/Title");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.belreza.saapdirectory&hl=en");

        startActivity(Intent.createChooser(sendIntent, "Choose sharing method"));

    }

    /**
     * On API 23 and above, checks CALL_PHONE at runtime. If it is missing, the method requests it
     * with code 1 and returns false before the user answers. Below API 23 it returns true.
     */
    public  boolean isPermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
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
        // Code 1 matches the request in isPermissionGranted. An empty grantResults, as delivered
        // when the request is interrupted, counts as denied. Code 3 is accepted and ignored.
        switch (requestCode) {
            case 1:

                if (grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "Permission granted", Toast.LENGTH_SHORT).show();

                } else {

                    Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                break;

            case 3:
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Only finishes, with no new activity. Other screens finish themselves when they open, so
        // this usually leaves the app.
        finish();
    }
}
