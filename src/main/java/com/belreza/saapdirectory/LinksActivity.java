/*
 * Lists nine fixed external sites as Person entries in a grid through RVAdapter and opens the
 * tapped one in a browser through callWeb. The back key, the back icon and the home icon all start
 * HomeActivity and finish this screen, because HomeActivity finished itself when it opened this
 * one.
 */
package com.belreza.saapdirectory;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.belreza.saapdirectory.Model.Person;
import com.belreza.saapdirectory.RecyclerviewAdapter.RVAdapter;

import java.util.ArrayList;

public class LinksActivity extends AppCompatActivity implements RVAdapter.ItemListener {
    /**
     * Filled once in onCreate; the adapter is given this same list.
     */
    ArrayList<Person> arrayList = new ArrayList<>();
    ImageView iv_back,iv_home;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_links);

        iv_back = (ImageView)findViewById(R.id.iv_back);
        iv_home = (ImageView)findViewById(R.id.iv_home);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LinksActivity.this,HomeActivity.class));
                finish();
            }
        });
        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LinksActivity.this,HomeActivity.class));
                finish();
            }
        });

        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.rv);
        // Addresses are stored without a scheme; callWeb adds it when a site is opened.
        arrayList.add(new Person("Sports Authority of India",
                "www.sportsauthorityofindia.nic.in"
        ));
        arrayList.add(new Person("Khelo India",
                "www.kheloindia.gov.in"
        ));
        arrayList.add(new Person("AP CM CUP",
                "www.apcmcup.in"
        ));
        arrayList.add(new Person("Youth Services AP",
                "www.youthservices.ap.gov.in/index.php"
        ));
        arrayList.add(new Person("Youth Affairs and Sports",
                "www.yas.nic.in/andhra-pradesh-0"
        ));
        arrayList.add(new Person("Online Booking of SAI Stadiums",
                "www.booksaistadia.gov.in"
        ));
        arrayList.add(new Person("Indian Olympic Assosiation",
                "www.olympic.ind.in"
        ));
        arrayList.add(new Person("National Sports Universities",
                "www.nsu.ac.in"
        ));
        arrayList.add(new Person("Rajiv Gandhi National Institute of Youth Development",
                "www.rgniyd.gov.in"
        ));

        RVAdapter adapter = new RVAdapter(this, arrayList,this);
        recyclerView.setAdapter(adapter);
        AutoFitGridLayoutManager autoFitGridLayoutManager = new AutoFitGridLayoutManager(this,1000);
        recyclerView.setLayoutManager(autoFitGridLayoutManager);
    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(LinksActivity.this,HomeActivity.class));
        finish();
    }
    @Override
    public void onItemClick(Person item) {
        callWeb(item.web);
    }
    public void callWeb(String web){
        String urlweb="http://"+web;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(urlweb));
        startActivity(i);
    }
}
