/*
 * Walks each district-based directory from its list screen into its detail screens. It checks the
 * rows, the hidden sections, the admin edit icon and edits that survive a reload. Every test first
 * calls StandIn.use, and the tests that edit call logIn before opening the screens they edit.
 * district checks the first district row and taps the row at the given position; reload builds the
 * same screen again from its own intent so it fetches its list anew. After each edit, the test
 * expects the parent list screen to start next, then reloads the detail screen and reads the
 * changed row.
 */
package com.belreza.saapdirectory;

import static com.belreza.saapdirectory.StandIn.edit;
import static com.belreza.saapdirectory.StandIn.logIn;
import static com.belreza.saapdirectory.StandIn.mailsTo;
import static com.belreza.saapdirectory.StandIn.next;
import static com.belreza.saapdirectory.StandIn.row;
import static com.belreza.saapdirectory.StandIn.rows;
import static com.belreza.saapdirectory.StandIn.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** The district and mandal screens against the server stand-in: lists, taps and admin edits. */
@RunWith(RobolectricTestRunner.class)
public class DistrictScreensTest {

    @Before
    public void standIn() throws Exception {
        StandIn.use();
    }

    /** A district's list of officers, reached by tapping the district on its list screen. */
    private static <T extends Activity> T district(Activity districts, int listId, int position, Class<T> screen) {
        // The first row must read Anantapuram before any tap, so a list in another order fails
        // here rather than opening the wrong district.
        RecyclerView list = rows(districts, listId, 13);
        assertEquals("Anantapuram", text(row(list, 0), R.id.tv_name));
        // The tap goes to the row's tv_name view, not to the row itself.
        row(list, position).findViewById(R.id.tv_name).performClick();
        return next(districts, screen);
    }

    private static <T extends Activity> T reload(T screen) {
        // getClass returns the runtime class of screen, which is T or a subclass of it, hence the
        // unchecked cast.
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) screen.getClass();
        // A new activity runs onCreate again and refetches; the old instance is left as it was.
        return Robolectric.buildActivity(type, screen.getIntent()).setup().get();
    }

    @Test
    public void collectoratesListHidesEmptyRowsAndShowsAnAdminEditAfterReload() {
        Collectorates_Activity districts = Robolectric.setupActivity(Collectorates_Activity.class);
        // Position 0 is district 1, and the intent below must carry ID "1" and NAME "Anantapuram".
        CollectoratesDetailes_Activity details = district(districts, R.id.rv_collectorates, 0, CollectoratesDetailes_Activity.class);
        assertEquals("1", details.getIntent().getStringExtra("ID"));
        assertEquals("Anantapuram", details.getIntent().getStringExtra("NAME"));
        RecyclerView list = rows(details, R.id.rv_collectoratesdetails, 5);
        View first = row(list, 0);
        assertEquals("Officer 01", text(first, R.id.tv_name));
        // The first record has no landline but has a mobile number, so only its landline section
        // is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.ll_landlineno).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_mobileno).getVisibility());
        // Without logIn the edit icon stays hidden.
        assertEquals(View.GONE, first.findViewById(R.id.iv_edit).getVisibility());

        logIn();
        // The icon is checked on a screen built after logIn, not on the one already shown.
        details = reload(details);
        View second = row(rows(details, R.id.rv_collectoratesdetails, 5), 1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_edit).getVisibility());
        edit(second, R.id.tv_mobileno, "9111111111");
        // Saving an edit is expected to start the collectorates list next.
        next(details, Collectorates_Activity.class);

        // The reloaded second row must show the new mobile and keep its name, Officer 02.
        View changed = row(rows(reload(details), R.id.rv_collectoratesdetails, 5), 1);
        assertEquals("9111111111", text(changed, R.id.tv_mobileno));
        assertEquals("Officer 02", text(changed, R.id.tv_name));
    }

    @Test
    public void coastalPoliceHidesDistrictsWithoutStationsAndShowsAnAdminEditAfterReload() {
        CoastalPolice_Activity districts = Robolectric.setupActivity(CoastalPolice_Activity.class);
        // One-based district numbers whose cards must be hidden; position 0 is district 1.
        final List<String> withoutStations = Arrays.asList("4", "5", "10", "11", "12", "13");
        StandIn.scrollThrough(rows(districts, R.id.rv_costalpolice, 13), (position, card) -> assertEquals("district " + (position + 1),
                withoutStations.contains(String.valueOf(position + 1)) ? View.GONE : View.VISIBLE, card.getVisibility()));
        logIn();
        // Position 1 is the second district, whose first station is numbered 03.
        CoastalpoliceDetails_Activity details = district(districts, R.id.rv_costalpolice, 1, CoastalpoliceDetails_Activity.class);
        View station = row(rows(details, R.id.rv_costalpolicedetails, 2), 0);
        assertEquals("Coastal Police Station 03", text(station, R.id.tv_name));
        mailsTo(details, station, R.id.iv_email, "coastal03@mail.example");
        edit(station, R.id.tv_landline_no, "0800-1234567");
        next(details, CoastalPolice_Activity.class);
        assertEquals("0800-1234567", text(row(rows(reload(details), R.id.rv_costalpolicedetails, 2), 0), R.id.tv_landline_no));
    }

    @Test
    public void mroFromTheHomeTileThroughDistrictAndMandalAndAnAdminEditOfTheEmail() {
        logIn();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Tile 6 is the MRO tile, in the same order HomeTest checks.
        row((RecyclerView) home.findViewById(R.id.recyclerView), 6).performClick();
        MRO_Activity districts = next(home, MRO_Activity.class);
        MRO_Mandals_Activity mandals = district(districts, R.id.rv_mro, 1, MRO_Mandals_Activity.class);
        // Tapping the second district must store ID "2" and NAME "Chittoor" in "mypref", which the
        // mandal screen reads instead of extras.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        assertEquals("2", prefs.getString("ID", null));
        assertEquals("Chittoor", prefs.getString("NAME", null));

        RecyclerView mandalList = rows(mandals, R.id.rv_mromandals, 2);
        assertEquals(2, mandalList.getAdapter().getItemCount());
        assertEquals("Mandal 04", text(row(mandalList, 1), R.id.tv_name));
        row(mandalList, 1).findViewById(R.id.tv_name).performClick();
        MROMandalsDetailes_Activity mros = next(mandals, MROMandalsDetailes_Activity.class);
        RecyclerView mroList = rows(mros, R.id.rv_mandalsdetailes, 2);
        assertEquals("Tahsildar 07", text(row(mroList, 0), R.id.tv_mroname));
        // MRO rows show the officer in tv_mroname and the mandal in tv_name.
        assertEquals("Mandal 04", text(row(mroList, 0), R.id.tv_name));

        // The edit writes through the tv_email field, but the reloaded row shows it in
        // tv_personalemail.
        edit(row(mroList, 1), R.id.tv_email, "tahsildar08@mail.example");
        next(mros, MRO_Mandals_Activity.class);
        View changed = row(rows(reload(mros), R.id.rv_mandalsdetailes, 2), 1);
        assertEquals("tahsildar08@mail.example", text(changed, R.id.tv_personalemail));
        assertEquals("Tahsildar 08", text(changed, R.id.tv_mroname));
    }

    @Test
    public void vroThroughDistrictAndMandalAndAnAdminEditOfTheMobile() {
        logIn();
        VRO_Activity districts = Robolectric.setupActivity(VRO_Activity.class);
        // Position 2 opens the third district, whose first mandal is Mandal 05.
        VRO_Mandals_Activity mandals = district(districts, R.id.rv_vro, 2, VRO_Mandals_Activity.class);
        RecyclerView mandalList = rows(mandals, R.id.rv_vromandals, 2);
        assertEquals("Mandal 05", text(row(mandalList, 0), R.id.tv_name));
        row(mandalList, 0).findViewById(R.id.tv_name).performClick();
        VROMandalsDetails_Activity vros = next(mandals, VROMandalsDetails_Activity.class);
        View vro = row(rows(vros, R.id.rv_vromandalsdetails, 2), 0);
        assertEquals("VRO 09", text(vro, R.id.tv_name));
        // On VRO rows tv_mroname holds the village, which the mobile edit below must leave
        // unchanged.
        assertEquals("Village 09", text(vro, R.id.tv_mroname));

        edit(vro, R.id.tv_mobileno, "9222222222");
        next(vros, VRO_Mandals_Activity.class);
        View changed = row(rows(reload(vros), R.id.rv_vromandalsdetails, 2), 0);
        assertEquals("9222222222", text(changed, R.id.tv_mobileno));
        assertEquals("Village 09", text(changed, R.id.tv_mroname));
    }

    @Test
    public void fireOfficersOfADistrictAndAnAdminEditOfTheEmail() {
        logIn();
        FireOfficers_Activity districts = Robolectric.setupActivity(FireOfficers_Activity.class);
        // Position 3 is the fourth district, with officers 07 and 08.
        FireOfficersDetails_Activity officers = district(districts, R.id.rv_fireofficers, 3, FireOfficersDetails_Activity.class);
        RecyclerView list = rows(officers, R.id.rv_fireofficersdetails, 2);
        assertEquals("Fire Officer 07", text(row(list, 0), R.id.tv_name));
        assertEquals("Fire Officer 08", text(row(list, 1), R.id.tv_name));

        edit(row(list, 1), R.id.tv_email, "fireofficer08@mail.example");
        next(officers, FireOfficers_Activity.class);
        assertEquals("fireofficer08@mail.example", text(row(rows(reload(officers), R.id.rv_fireofficersdetails, 2), 1), R.id.tv_email));
    }

    @Test
    public void districtOfficersWithDepartmentsAndAnAdminEditThatKeepsTheDepartment() {
        logIn();
        DistrictOfficers_Activity districts = Robolectric.setupActivity(DistrictOfficers_Activity.class);
        DistrictOfficers_Details_Activity officers = district(districts, R.id.rv_districtofficers, 4, DistrictOfficers_Details_Activity.class);
        View officer = row(rows(officers, R.id.rv_districtofficersdetails, 2), 0);
        assertEquals("District Officer 09", text(officer, R.id.tv_name));
        assertEquals("Health", text(officer, R.id.tv_department));
        mailsTo(officers, officer, R.id.iv_email, "districtofficer09@mail.example");
        // The edit dialog's tv_address field shows the department, Health; it is dismissed
        // unchanged before the mobile edit.
        officer.findViewById(R.id.iv_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Health", text(dialog.getWindow().getDecorView(), R.id.tv_address));
        dialog.dismiss();

        edit(officer, R.id.tv_mobileno, "9333333333");
        next(officers, DistrictOfficers_Activity.class);
        View changed = row(rows(reload(officers), R.id.rv_districtofficersdetails, 2), 0);
        assertEquals("9333333333", text(changed, R.id.tv_mobileno));
        assertEquals("Health", text(changed, R.id.tv_department));
        // The address section, which the first record of district 1 hides, must be visible here.
        assertEquals(View.VISIBLE, changed.findViewById(R.id.ll_address).getVisibility());
    }
}
