/*
 * Robolectric tests of the collectorate detail rows for district 1, plus one check on four other
 * detail screens. Before each test, StandIn.use is called and CollectoratesDetailes_Activity is
 * built with NAME and ID extras. The activity and its RecyclerView are kept for the tests. The
 * tests check that the e-mail icon mails the row's own address, that the map icon starts a geo
 * view searching the full address, and that rows reused while scrolling show sections an earlier
 * record hid.
 */
package com.belreza.saapdirectory;

import static com.belreza.saapdirectory.StandIn.param;
import static com.belreza.saapdirectory.StandIn.row;
import static com.belreza.saapdirectory.StandIn.rows;
import static com.belreza.saapdirectory.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The detail rows' e-mail and map icons, and rows hidden for one record but not the next. */
@RunWith(RobolectricTestRunner.class)
public class DetailRowsTest {
    private CollectoratesDetailes_Activity details;
    private RecyclerView list;

    @Before
    public void anantapurCollectorates() throws Exception {
        StandIn.use();
        Intent intent = new Intent().putExtra("NAME", "Anantapuram").putExtra("ID", "1");
        details = Robolectric.buildActivity(CollectoratesDetailes_Activity.class, intent).setup().get();
        list = rows(details, R.id.rv_collectoratesdetails, 5);
    }

    @Test
    public void theEmailIconMailsTheRowsOwnAddress() {
        View second = row(list, 1);
        // The address passed is read from the same row's tv_email, so a mail built from another
        // row's address fails; the subject is then read from the mail URI's query.
        Intent mail = StandIn.mailsTo(details, second, R.id.iv_email, text(second, R.id.tv_email));
        assertEquals("Test SAAP Mail", param(mail.getData(), "subject"));
    }

    @Test
    public void aRecycledRowShowsTheLandlineThatAnEarlierRecordLacked() {
        // Only record 1 lacks a landline: position 0 expects GONE and every later position
        // VISIBLE, so a reused view that kept GONE from record 1 fails at its new position.
        StandIn.scrollThrough(list, (position, record) -> assertEquals("record " + (position + 1),
                position == 0 ? View.GONE : View.VISIBLE, record.findViewById(R.id.ll_landlineno).getVisibility()));
    }

    @Test
    public void recycledRowsOfTheDistrictAndMandalListsShowWhatTheFirstRecordLacked() {
        // Each screen is opened for ID 1, and the named section must show again on rows after the
        // first record.
        StandIn.recycledRowShows(anantapur(CoastalpoliceDetails_Activity.class, R.id.rv_costalpolicedetails), R.id.ll_email);
        StandIn.recycledRowShows(anantapur(FireOfficersDetails_Activity.class, R.id.rv_fireofficersdetails), R.id.ll_email);
        StandIn.recycledRowShows(anantapur(DistrictOfficers_Details_Activity.class, R.id.rv_districtofficersdetails), R.id.ll_address);
        StandIn.recycledRowShows(anantapur(MROMandalsDetailes_Activity.class, R.id.rv_mandalsdetailes), R.id.ll_personalemail);
    }

    /** The list of a screen opened for district (or mandal) 1. */
    private static RecyclerView anantapur(Class<? extends Activity> screen, int listId) {
        // Same extras as the @Before method, so every screen loads district or mandal 1.
        Intent intent = new Intent().putExtra("NAME", "Anantapuram").putExtra("ID", "1");
        return rows(Robolectric.buildActivity(screen, intent).setup().get(), listId, 2);
    }

    @Test
    public void theMapIconSearchesForTheWholeAddress() {
        View third = row(list, 2);
        // The address holds commas and an ampersand; the geo query below must carry it whole, not
        // cut at either.
        assertEquals("Collectorate, R&B Buildings, Anantapuram", text(third, R.id.tv_address));
        third.findViewById(R.id.iv_address).performClick();
        Intent map = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo", map.getData().getScheme());
        assertEquals("Collectorate, R&B Buildings, Anantapuram", param(map.getData(), "q"));
    }
}
