/*
 * Shows a fixed directory of district sports office contacts, built in memory with no network
 * call, as a one-column list rendered by Contact_Activity's Contact_Adapter. onCreate first fills
 * contactlist through contact(), then finds the RecyclerView, sets a single-span grid and attaches
 * the adapter to that list. The back button, the home button and the system back key all open
 * HomeActivity and finish this screen. Changing the directory means editing the entries in
 * contact().
 */
package com.belreza.saapdirectory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.belreza.saapdirectory.Model.ContactModel;
import com.belreza.saapdirectory.RecyclerviewAdapter.Contact_Adapter;

import java.util.ArrayList;
import java.util.List;

public class Contact_Activity extends AppCompatActivity {

    /**
     * Null until contact() runs. The adapter receives this list object, so it must be filled
     * before the adapter is created.
     */
    List<ContactModel> contactlist = null;

    RecyclerView rv_contact;
    /**
     * The two toolbar images; both lead to the home screen.
     */
    ImageView iv_back, iv_home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        // Must come before the adapter is built below, because the adapter is handed whatever
        // contactlist holds at that moment.
        contact();

        rv_contact = (RecyclerView) findViewById(R.id.rv_contact);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_home = (ImageView) findViewById(R.id.iv_home);

        // A span count of 1 turns the grid into a simple vertical list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(Contact_Activity.this, 1);
        rv_contact.setLayoutManager(mLayoutManager);
        rv_contact.setItemAnimator(new DefaultItemAnimator());
        // Rows appear in the order contact() added them, so the first entry added is shown first.
        Contact_Adapter adapter = new Contact_Adapter(contactlist, Contact_Activity.this);
        rv_contact.setAdapter(adapter);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and home go to the same place here, because this list is opened from the
                // home screen.
                Intent intent = new Intent(Contact_Activity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contact_Activity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Creates a new list on every call, so calling it again replaces the entries rather than
     * adding duplicates. It adds thirteen districts in alphabetical order, and that order is the
     * display order.
     */
    public void contact() {
        contactlist = new ArrayList<ContactModel>();
        // Arguments are positional: district name, office address, three contact number strings
        // and an email address. Every entry keeps this same order, so the constructor's parameter
        // order decides which field each value fills.
        contactlist.add(new ContactModel("Anantapuram",
                "District Sports Authority / District Youth Welfare Officer & Chief Executive Officer, Office Block 1, Example Road, Anantapuram.",
                "9000000001",
                "9000000101",
                "0800-0000001",
                "office01@mail.example"));

        contactlist.add(new ContactModel("Chittoor",
                "District Sports Authority / District Youth Welfare Officer & Chief Executive Officer, Office Block 2, Example Road, Chittoor.",
                "9000000002",
                "9000000102",
                "0800-0000002",
                "office02@mail.example"));

        contactlist.add(new ContactModel("East Godavari",
                "District Sports Authority / District Youth Welfare Officer & Chief Executive Officer, Office Block 3, Example Road, East Godavari.",
                "9000000003",
                "9000000103",
                "0800-0000003",
                "office03@mail.example"));

        contactlist.add(new ContactModel("Guntur",
                "District Sports Authority / District Youth Welfare Officer & Chief Executive Officer, Office Block 4, Example Road, Guntur",
                "9000000004",
                "9000000104",
                "0800-0000004",
                "office04@mail.example"));

        contactlist.add(new ContactModel("Kadapa",
                "District Sports Authority / District Youth Welfare Officer & Chief Executive Officer, Office Block 5, Example Road, Kadapa.",
                "9000000005",
                "9000000105",
                "0800-0000005",
                "office05@mail.example"));

        contactlist.add(new ContactModel("Krishna",
                "District Sports Authority / District Youth Welfare Officer & Chief Executive Officer, Office Block 6, Example Road, Krishna.",
                "9000000006",
                "9000000106",
                "0800-0000006",
                "office06@mail.example"));

        contactlist.add(new ContactModel("Kurnool",
                "District Sports Authority / District Youth Welfare Officer & Chief Executive Officer, Office Block 7, Example Road, Kurnool.",
                "9000000007",
                "9000000107",
                "0800-0000007",
                "office07@mail.example"));

        contactlist.add(new ContactModel("Nellore",
                "District Sports Authority / District Youth Welfare Officer & Chief Executive Officer, Office Block 8, Example Road, Nellore.",
                "9000000008",
                "9000000108",
                "0800-0000008",
                "office08@mail.example"));

        // The second number field here holds two numbers joined by a slash in one string; it is
        // stored and shown as written, not split.
        contactlist.add(new ContactModel("Prakasam",
                "District Sports Authority / District Youth Welfare Officer & Chief Executive Officer, Office Block 9, Example Road, Prakasam.",
                "9000000009",
                "9000000109 / 9000000209",
                "0800-0000009",
                "office09@mail.example"));

        // Here the office number holds a second number after the slash, again kept as a single
        // string.
        contactlist.add(new ContactModel("Srikakulam",
                "District Sports Authority / District Youth Welfare Officer & Chief Executive Officer, Office Block 10, Example Road, Srikakulam.",
                "9000000010",
                "9000000110",
                "0800-0000010 / 0000110",
                "office10@mail.example"));

        contactlist.add(new ContactModel("Visakhapatnam",
                "District Sports Authority / District Youth Welfare Officer & Chief Executive Officer, Office Block 11, Example Road, Visakhapatnam.",
                "9000000011",
                "9000000111",
                "0800-0000011",
                "office11@mail.example"));

        contactlist.add(new ContactModel("Vizianagaram",
                "District Sports Authority / District Youth Welfare Officer & Chief Executive Officer, Office Block 12, Example Road, Vizianagaram.",
                "9000000012",
                "9000000112",
                "0800-0000012",
                "office12@mail.example"));

        // The last entry, which makes thirteen rows in all; new districts added after it appear at
        // the end of the list.
        contactlist.add(new ContactModel("West Godavari",
                "District Sports Authority / District Youth Welfare Officer & Chief Executive Officer, Office Block 13, Example Road, West Godavari.",
                "9000000013",
                "9000000113",
                "0800-0000013",
                "office13@mail.example"));
    }



    @Override
    public void onBackPressed() {
        // Matches the toolbar buttons: opens a fresh HomeActivity and finishes this list.
        Intent intent = new Intent(Contact_Activity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
