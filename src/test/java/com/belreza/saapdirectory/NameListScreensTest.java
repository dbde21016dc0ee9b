/*
 * Tests the minister, secretary, HOD and nodal officer screens against the server process that
 * StandIn starts. For each list screen, the test waits for the rows, taps the second name, and
 * creates the detail screen from the started intent via next. The secretary, HOD and nodal officer
 * tests call logIn before any screen is built. Each then edits one field through the row's edit
 * dialog, waits for the success toast, and consumes the list screen the edit starts. A fresh
 * detail screen is then built from the original intent to read the value back.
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
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Ministers, secretaries, HODs and nodal officers against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NameListScreensTest {

    /**
     * Runs before each test, and StandIn only starts the server process on its first call of the
     * run. Later calls reuse the URL kept in a system property and reset Helper.BASE_URL to it,
     * which undoes any override from another test class.
     */
    @Before
    public void standIn() throws Exception {
        StandIn.use();
    }

    /** Taps the second name of a list screen and returns the detail screen it opens. */
    private static <T extends Activity> T open(Class<? extends Activity> names, int listId, String name, Class<T> screen) {
        // setupActivity takes the screen through create, start and resume. rows then idles the
        // main looper until at least three items exist and some are laid out.
        Activity list = Robolectric.setupActivity(names);
        View second = row(rows(list, listId, 3), 1);
        assertEquals(name, text(second, R.id.tv_name));
        // The tap goes to tv_name, the view the test expects to carry the click listener.
        second.findViewById(R.id.tv_name).performClick();
        return next(list, screen);
    }

    /** The one record a detail screen shows. */
    private static View record(Activity screen, int detailListId, String name) {
        // rows only waits for at least one item; the next assertion then demands exactly one, so a
        // detail screen showing several records fails here.
        RecyclerView records = rows(screen, detailListId, 1);
        assertEquals(1, records.getAdapter().getItemCount());
        View record = row(records, 0);
        assertEquals(name, text(record, R.id.tv_name));
        return record;
    }

    /**
     * Builds a second instance of the screen with the intent that opened the first one. It loads
     * its row anew, so it shows what the server holds after an edit, not the first instance's
     * bound views.
     */
    private static View reloaded(Activity screen, int detailListId) {
        return row(rows(Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup().get(), detailListId, 1), 0);
    }

    @Test
    public void ministersListEveryMinisterAndATapShowsTheirDetails() {
        MinistersActivity ministers = Robolectric.setupActivity(MinistersActivity.class);
        RecyclerView list = rows(ministers, R.id.rv_ministers, 3);
        // Exactly three ministers, with the first and last checked by name.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Minister 01", text(row(list, 0), R.id.tv_name));
        assertEquals("Minister 03", text(row(list, 2), R.id.tv_name));

        // Ministers take the tap on rl_name, unlike the other lists, which take it on tv_name.
        row(list, 1).findViewById(R.id.rl_name).performClick();
        MinistersDetails_Activity details = next(ministers, MinistersDetails_Activity.class);
        assertEquals("Minister 02", text(details.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("Minister", text(details.getWindow().getDecorView(), R.id.tv_designation));
        assertEquals("0800-0000292", text(details.getWindow().getDecorView(), R.id.tv_landline));
        assertEquals("minister02@mail.example", text(details.getWindow().getDecorView(), R.id.tv_email));
        assertEquals("minister02.home@mail.example", text(details.getWindow().getDecorView(), R.id.tv_personalemail));
        assertEquals("Secretariat Block 2, Velagapudi", text(details.getWindow().getDecorView(), R.id.tv_address));
    }

    @Test
    public void secretaryDetailsAndAnAdminEditOfTheOfficeLandline() {
        logIn();
        SecretariesDetails_Activity opened = open(SecretariesActivity.class, R.id.rv_secretaries, "Secretary 02", SecretariesDetails_Activity.class);
        View secretary = record(opened, R.id.rv_secretariesdetails, "Secretary 02");
        assertEquals("secretary02.home@mail.example", text(secretary, R.id.tv_personalemail));
        // The work and home addresses sit behind separate icons, and each tap must address its own
        // one.
        mailsTo(opened, secretary, R.id.iv_email, "secretary02@mail.example");
        mailsTo(opened, secretary, R.id.iv_personalemail, "secretary02.home@mail.example");
        edit(secretary, R.id.tv_landline_no, "0800-7654321");
        // After the edit, the detail screen is expected to start SecretariesActivity. next
        // consumes that intent and fails if it names another screen.
        next(opened, SecretariesActivity.class);
        assertEquals("0800-7654321", text(reloaded(opened, R.id.rv_secretariesdetails), R.id.tv_landline_no));
    }

    @Test
    public void hodDetailsAndAnAdminEditOfThePersonalEmail() {
        logIn();
        HODSDetailes_Activity opened = open(HODS_Activity.class, R.id.rv_hods, "HOD 02", HODSDetailes_Activity.class);
        View hod = record(opened, R.id.rv_hodsdetailes, "HOD 02");
        assertEquals("hod02@mail.example", text(hod, R.id.tv_email));
        mailsTo(opened, hod, R.id.iv_email, "hod02@mail.example");
        mailsTo(opened, hod, R.id.iv_personalemail, "hod02.home@mail.example");
        edit(hod, R.id.tv_personalemail, "hod02.new@mail.example");
        next(opened, HODS_Activity.class);
        View changed = reloaded(opened, R.id.rv_hodsdetailes);
        assertEquals("hod02.new@mail.example", text(changed, R.id.tv_personalemail));
        // The work email is checked again to show that the edit changed only the personal address.
        assertEquals("hod02@mail.example", text(changed, R.id.tv_email));
    }

    @Test
    public void nodalOfficerDetailsAndAnAdminEditOfTheAddress() {
        logIn();
        NodalOfficersDetails_Activity opened = open(NodalOfficers_Activity.class, R.id.rv_nodalofficers, "Nodal Officer 02", NodalOfficersDetails_Activity.class);
        View nodal = record(opened, R.id.rv_nodalofficersdetails, "Nodal Officer 02");
        assertEquals("nodal02@mail.example", text(nodal, R.id.tv_personalemail));
        // The address is edited through the same dialog path; the reload then shows the new value
        // came back from the server.
        edit(nodal, R.id.tv_address, "Block 9, Velagapudi");
        next(opened, NodalOfficers_Activity.class);
        assertEquals("Block 9, Velagapudi", text(reloaded(opened, R.id.rv_nodalofficersdetails), R.id.tv_address));
    }
}
