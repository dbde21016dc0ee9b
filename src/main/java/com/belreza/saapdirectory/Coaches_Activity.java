/*
 * Builds a fixed, in-code directory of coaching staff, grouped by grade or recruitment batch, and
 * shows it in an expandable list. prepareListData fills an ordered list of group titles and a map
 * from each title to its staff entries. onCreate must run it before constructing
 * ExpandableListAdapter with those two collections. No data is fetched: every entry is written in
 * the source. The back icon and the system back key both start SAAPDepartment_Activity and finish
 * this screen.
 */
package com.belreza.saapdirectory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.belreza.saapdirectory.Model.Coaches_list;
import com.belreza.saapdirectory.RecyclerviewAdapter.ExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Coaches_Activity extends AppCompatActivity {
ExpandableListAdapter listAdapter;
ImageView iv_back;
     ExpandableListView expListView;


    /**
     * Group titles in display order. A HashMap keeps no order, so this list is the only ordered
     * record of the groups.
     */
    List<String> listDataHeader;
    /**
     * Maps each group title to its staff entries. The titles are the keys, so two equal titles
     * would leave a single map entry, and the later list would replace the earlier one.
     */
    HashMap<String, List<Coaches_list>> listDataChild;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coaches_);

        // get the listview
        expListView = (ExpandableListView) findViewById(R.id.lvExp);

        // This runs before the adapter is built below, because the adapter takes listDataHeader
        // and listDataChild, and both stay null until prepareListData assigns them.
        prepareListData();
        iv_back=(ImageView)findViewById(R.id.iv_back);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts a new SAAPDepartment_Activity and finishes this one instead of popping
                // the back stack; onBackPressed does the same.
                startActivity(new Intent(Coaches_Activity.this,SAAPDepartment_Activity.class));
                finish();
            }
        });

        // The adapter receives this activity as its context, the title list and the
        // title-to-entries map, all filled by prepareListData above.
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

        // setting list adapter in expandable list view
        expListView.setAdapter(listAdapter);

    }






    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // Both collections are created fresh, so calling prepareListData again replaces the data
        // rather than adding a second copy of every group.
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();

        // There are nine titles, and each title's position here is the index used in the put calls
        // at the end. Inserting, removing or reordering a title means changing those indexes too,
        // or groups will show under the wrong heading.
        listDataHeader.add("Assistant Director  (Technical)");
        listDataHeader.add("Grade- I  Coaches");
        listDataHeader.add("Grade-II Coaches");
        listDataHeader.add("Grade-III  Coaches");
        listDataHeader.add("1993 Batch Contract Coaches");
        listDataHeader.add("1999 Batch Contract Coaches");
        listDataHeader.add("Contract Coaches");
        listDataHeader.add("2009 Batch Contract Coaches");
        listDataHeader.add("2009 Batch (6 Weeks Certification Course)");

        List<Coaches_list> assistant_dir = new ArrayList<>();
        // Every entry passes four strings in the same order: the name, the post, the place, then a
        // phone number or the words "No mobile number".
        assistant_dir.add(new Coaches_list("Staff Member 01", "Assistant Director(Technical)", "SAAP,Vijayawada", "9000000001"));

        // Group 1 in the title list. Each group is a plain ArrayList, and the order of add calls
        // is the order its entries are stored.
        List<Coaches_list> grade_one_coaches = new ArrayList<>();
        grade_one_coaches.add(new Coaches_list("Staff Member 02", "Tribal sports Officer", "SAAP,Vijayawada", "9000000002"));
        grade_one_coaches.add(new Coaches_list("Staff Member 03", "Monitoring Officer", "SAAP,Vijayawada", "9000000003"));
        grade_one_coaches.add(new Coaches_list("Staff Member 04", "OSD, SAAP", "SAAP,Vijayawada", "9000000004"));
        grade_one_coaches.add(new Coaches_list("Staff Member 05", "Section Officer, DD", "SAAP,Vijayawada", "9000000005"));

        // Group 2. The phone slot is free text: entries without a number hold the words "No mobile
        // number" instead of digits, so code that reads this slot must not assume it is numeric.
        List<Coaches_list> grade_two = new ArrayList<>();
        grade_two.add(new Coaches_list("Staff Member 06", "Section Officer", "SAAP,Vijayawada", "9000000006"));
        grade_two.add(new Coaches_list("Staff Member 07", "PRO", "SAAP,Vijayawada", "9000000007"));
        grade_two.add(new Coaches_list("Staff Member 08", "DSDO", "DSA, Ananthapuramu", "No mobile number"));
        grade_two.add(new Coaches_list("Staff Member 09", "Section Officer", "SAAP,Vijayawada", "9000000008"));
        grade_two.add(new Coaches_list("Staff Member 10", "DSDO", "DSA, Kurnool", "No mobile number"));
        grade_two.add(new Coaches_list("Staff Member 11", "Yoga Coach", "SAAP,Vijayawada", "9000000009"));

        // Group 3 holds a single entry, as group 0 does; a group with one child is built the same
        // way as a longer one.
        List<Coaches_list> grade_three = new ArrayList<>();
        grade_three.add(new Coaches_list("Staff Member 12", "Table Tennis Coach", "DSA, Guntur", "No mobile number"));

        // Group 4, with twenty entries. A long group is built the same way as a short one, and
        // only the put call at the end ties it to its title.
        List<Coaches_list> batch_1993 = new ArrayList<>();

        batch_1993.add(new Coaches_list("Staff Member 13", "Administrator,Athletic Coach", "SSS Complex, TiruPati", "9000000010"));
        batch_1993.add(new Coaches_list("Staff Member 14", "DSDO", "DSA, Krishna", "9000000011"));
        batch_1993.add(new Coaches_list("Staff Member 15", "DSDO", "DSA, Guntur", "9000000012"));
        // Strings are stored exactly as typed, with no trimming here, so a trailing space in a
        // name or number stays part of the value.
        batch_1993.add(new Coaches_list("Staff Member 16 ", "DSDO", "DSA, East Godavari", "9000000013"));
        batch_1993.add(new Coaches_list("Staff Member 17", "Football Coach", "DSA, West Godavari", "9000000014"));
        batch_1993.add(new Coaches_list("Staff Member 18 ", "Weightlifting Coach", "DSA, Vizianagaram", "9000000015"));
        batch_1993.add(new Coaches_list("Staff Member 19", "Volleyball Coach", "DSA, West Godavari", "9000000016"));
        batch_1993.add(new Coaches_list("Staff Member 20", "kkk Coach", "SSS Complex, Tirupati", "9000000017"));
        batch_1993.add(new Coaches_list("Staff Member 21", "Special Officer", "AP Sports School, Kadapa", "No mobile number"));

        batch_1993.add(new Coaches_list("Staff Member 22", "DSDO", "DSA, Prakasam", "9000000018"));
        batch_1993.add(new Coaches_list("Staff Member 23", "DSDO", "DSA, Visakhapatnam", "9000000019"));
        batch_1993.add(new Coaches_list("Staff Member 24", "Football Coach", "DSA, Visakhapatnam", "9000000020"));
        batch_1993.add(new Coaches_list("Staff Member 25", "KKK Coach", "DSA, Visakhapatnam", "9000000021"));
        batch_1993.add(new Coaches_list("Staff Member 26", "Hockey Coach", "DSA, Nellore", "9000000022"));
        batch_1993.add(new Coaches_list("Staff Member 27", "KKK Coach", "DSA, Srikakulam", "9000000023"));
        batch_1993.add(new Coaches_list("Staff Member 28", "DSDO", "DSA, Kadapa", "9000000024"));
        batch_1993.add(new Coaches_list("Staff Member 29", "Cricket Coach", "DSA, Kadapa", "9000000025"));
        batch_1993.add(new Coaches_list("Staff Member 30", "Volleyball Coach", "DSA, Nellore", "9000000026"));
        batch_1993.add(new Coaches_list("Staff Member 31", "Athletic Coach", "DSA, Chittooor", "9000000021"));
        batch_1993.add(new Coaches_list("Staff Member 32", "DSDO", "DSA, Srikakulam", "9000000027"));


        // Group 5, filled in the same four-string order as the groups above.
        List<Coaches_list> batch_1999 = new ArrayList<>();

        batch_1999.add(new Coaches_list("Staff Member 33", "Swimming Coach", "AP Sports School, Kadapa", "9000000028"));
        batch_1999.add(new Coaches_list("Staff Member 34", "thletic Coach", "DSA, VisakhaPatnam", "9000000029"));
        batch_1999.add(new Coaches_list("Staff Member 35", "DSDO", "DSA, West Godavari", "9000000030"));
        batch_1999.add(new Coaches_list("Staff Member 36", "Gymnastic Coach", "DSA, Guntur", "9000000031"));
        batch_1999.add(new Coaches_list("Staff Member 37", "Football Coach", "DSA, Visakhapatnam", "9000000032"));
        batch_1999.add(new Coaches_list("Staff Member 38", "Basketball Coach", "DSA, Guntur", "9000000033"));
        batch_1999.add(new Coaches_list("Staff Member 39", "Weightlifting Coach", "DSA, Nellore", "9000000034"));
        batch_1999.add(new Coaches_list("Staff Member 40", "Weightlifting Coach", "DSA, Visakhapatnam", "9000000035"));
        batch_1999.add(new Coaches_list("Staff Member 41", "Hockey Coach", "DSA, Guntur", "9000000036"));
        batch_1999.add(new Coaches_list("Staff Member 42", "Athletic Coach", "DSA, East Godavari", "9000000037"));
        batch_1999.add(new Coaches_list("Staff Member 43", "Weightlifting Coach", "DSA, West Godavari", "9000000038"));
        batch_1999.add(new Coaches_list("Staff Member 44", "Table Tennis Coach", "DSA, East Godavari", "9000000039"));
        batch_1999.add(new Coaches_list("Staff Member 45", "Judo Coach", "DSA, Krishna", "9000000040"));
        batch_1999.add(new Coaches_list("Staff Member 46", "Hockey Coach", "SSS Complex, Tirupati", "9000000041"));
        batch_1999.add(new Coaches_list("Staff Member 47", "Table Tennis Coach", "DSA, Srikakulam", "9000000042"));
        batch_1999.add(new Coaches_list("Staff Member 48", "Volley Ball Coach", "DSA, Krishna", "9000000043"));
        batch_1999.add(new Coaches_list("Staff Member 49", "Football Coach", "DSA, East Godavari", "9000000044"));

        // Group 6. Its posts carry a year in brackets inside the post string itself, not in a
        // separate field.
        List<Coaches_list> contract_coaches = new ArrayList<>();

        contract_coaches.add(new Coaches_list("Staff Member 50", "Powerlifting Coach (2000)", "Dr. YSR AP Sports School,Kadapa", "No mobile number"));
        contract_coaches.add(new Coaches_list("Staff Member 51", "Badminton Coach (2004)", "DSA, Krishna", "No mobile number"));

        // Group 7. It mixes entries that have numbers with entries that hold "No mobile number",
        // in the order they are added.
        List<Coaches_list> coaches_contract_2009 = new ArrayList<>();

        coaches_contract_2009.add(new Coaches_list("Staff Member 52", "Athletic Coach", "AP Sports School, Kadapa", "No mobile number"));
        coaches_contract_2009.add(new Coaches_list("Staff Member 53", "Volleyball Coach", "DSA, Guntur", "9000000045"));
        coaches_contract_2009.add(new Coaches_list("Staff Member 54", "Football Coach", "DSA, Nellore", "9000000045"));
        coaches_contract_2009.add(new Coaches_list("Staff Member 55", "Weight Lifting  Coach", "DSA, Krishna", "9000000046"));
        coaches_contract_2009.add(new Coaches_list("Staff Member 56", "Football Coach", "SSS Complex, Tirupati", "No mobile number"));
        coaches_contract_2009.add(new Coaches_list("Staff Member 57", "Football Coach", "DSA, Vizianagaram", "9000000047"));
        coaches_contract_2009.add(new Coaches_list("Staff Member 58 ", "Football Coach", "AP Sports School, Kadapa", "9000000048 "));
        coaches_contract_2009.add(new Coaches_list("Staff Member 59", "Basketball  Coach", "DSA, Kurnool", "9000000049"));
        coaches_contract_2009.add(new Coaches_list("Staff Member 60", "Swimming Coach", "DSA, Krishna", "No mobile number"));
        coaches_contract_2009.add(new Coaches_list("Staff Member 61", "Taekwondo Coach", "AP Sports School, Kadapa", "9000000050"));
        coaches_contract_2009.add(new Coaches_list("Staff Member 62", "KKK Coach", "DSA, East Godavari", "9000000051"));
        coaches_contract_2009.add(new Coaches_list("Staff Member 63", "Tennis Coach", "DSA, Krishna", "No mobile number"));
        coaches_contract_2009.add(new Coaches_list("Staff Member 64", "Football Coach", "DSA, Kurnool", "9000000052"));
        coaches_contract_2009.add(new Coaches_list("Staff Member 65", "Tennis  Coach", "SSS Complex, Tirupati", "9000000053"));
        coaches_contract_2009.add(new Coaches_list("Staff Member 66", "Gymnastic Coach", "DAS, Guntur", "9000000054"));
        coaches_contract_2009.add(new Coaches_list("Staff Member 67", "Kho-Kho Coach", "DSA, West Godavari", "No mobile number"));
        coaches_contract_2009.add(new Coaches_list("Staff Member 68", "Swimming Coach", "DSA, Srikakulam", "9000000055"));
        coaches_contract_2009.add(new Coaches_list("Staff Member 69", "Gymnastic Coach", "DSA, East Godavari", "9000000056"));
        coaches_contract_2009.add(new Coaches_list("Staff Member 70", "Gymnastic Coach", "AP Sports School, Kadapa", "9000000057"));


        // Group 8. This last list is linked to the ninth title by get(8) below.
        List<Coaches_list> contract_six_coaces = new ArrayList<>();
        contract_six_coaces.add(new Coaches_list("Staff Member 71", "KKK Coach", "DSA, Chittoor", "9000000058"));
        contract_six_coaces.add(new Coaches_list("Staff Member 72", "Volleyvball Coach", "DSA, Kadapa", "9000000059"));
        contract_six_coaces.add(new Coaches_list("Staff Member 73", "Basketball Coach", "DSA, East Godavari", "9000000060"));
        contract_six_coaces.add(new Coaches_list("Staff Member 74", "KKK Coach", "DSA, Kurnool", "9000000061"));
        contract_six_coaces.add(new Coaches_list("Staff Member 75", "Basketball Coach", "DSA, Chittoor", "9000000062"));
        contract_six_coaces.add(new Coaches_list("Staff Member 76", "KKK  Coach", "DSA, Kadapa", "9000000063"));


        // Each list is linked to its title through listDataHeader.get(n) instead of repeating the
        // string, so a title is edited in one place only. n must match the add order above; for
        // example, get(4) is "1993 Batch Contract Coaches", which receives batch_1993. A group
        // left without a put call would have no entry in the map.
        listDataChild.put(listDataHeader.get(0), assistant_dir);
        listDataChild.put(listDataHeader.get(1), grade_one_coaches);
        listDataChild.put(listDataHeader.get(2), grade_two);
        listDataChild.put(listDataHeader.get(3), grade_three);
        listDataChild.put(listDataHeader.get(4), batch_1993);
        listDataChild.put(listDataHeader.get(5), batch_1999);
        listDataChild.put(listDataHeader.get(6), contract_coaches);
        listDataChild.put(listDataHeader.get(7), coaches_contract_2009);
        listDataChild.put(listDataHeader.get(8), contract_six_coaces);
    }

    @Override
    public void onBackPressed() {
        // Mirrors the back icon: a new SAAPDepartment_Activity is started and this screen is
        // finished.
        startActivity(new Intent(Coaches_Activity.this,SAAPDepartment_Activity.class));
        finish();
    }
}
