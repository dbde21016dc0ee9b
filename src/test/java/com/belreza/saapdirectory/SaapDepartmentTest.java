/*
 * Tests the department hub, whose one RecyclerView, rv_saap, is refilled with a different adapter
 * each time a section label is tapped. firstRow taps a label and waits until the list holds an
 * instance of the expected adapter class with a laid-out row, so the previous section's rows do
 * not satisfy the wait. The first test walks four sections in order and then edits a regular
 * coach. The second opens a district authority's details and follows the permission request before
 * any call is placed. The last only checks navigation to Coaches and back.
 */
package com.belreza.saapdirectory;

import static com.belreza.saapdirectory.StandIn.edit;
import static com.belreza.saapdirectory.StandIn.logIn;
import static com.belreza.saapdirectory.StandIn.next;
import static com.belreza.saapdirectory.StandIn.row;
import static com.belreza.saapdirectory.StandIn.text;
import static com.belreza.saapdirectory.StandIn.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belreza.saapdirectory.RecyclerviewAdapter.ContactDetailsAdapter;
import com.belreza.saapdirectory.RecyclerviewAdapter.DeputationContract_Adapter;
import com.belreza.saapdirectory.RecyclerviewAdapter.DistrictSportsStaff_Adapter;
import com.belreza.saapdirectory.RecyclerviewAdapter.MinisterialStaff_Adapter;
import com.belreza.saapdirectory.RecyclerviewAdapter.OutSourcingAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The sports department's hub: its four staff lists, the district sports authorities, and Coaches. */
@RunWith(RobolectricTestRunner.class)
public class SaapDepartmentTest {

    /**
     * The server URL is reset before each test because ServerFailureTest replaces Helper.BASE_URL
     * with a closed port.
     */
    @Before
    public void standIn() throws Exception {
        StandIn.use();
    }

    /** Taps a section label (none for the opening section) and waits until its list shows. */
    private static View firstRow(SAAPDepartment_Activity hub, int labelId, final Class<?> adapter) {
        // A labelId of 0 stands for the section shown when the hub opens, so nothing is tapped.
        if (labelId != 0) {
            hub.findViewById(labelId).performClick();
        }
        final RecyclerView list = (RecyclerView) hub.findViewById(R.id.rv_saap);
        // The simple name only labels the timeout message. The wait idles the main looper every 20
        // ms for at most ten seconds.
        waitFor(adapter.getSimpleName(), () -> adapter.isInstance(list.getAdapter()) && list.getChildCount() > 0);
        return row(list, 0);
    }

    @Test
    public void staffSectionsShowTheServersRowsAndARegularCoachEditShowsBackOnTheHub() {
        logIn();
        SAAPDepartment_Activity hub = Robolectric.setupActivity(SAAPDepartment_Activity.class);
        View staff = firstRow(hub, 0, MinisterialStaff_Adapter.class);
        assertEquals("Staff Member 01", text(staff, R.id.tv_name));
        assertEquals("EMP001", text(staff, R.id.tv_emp));
        // The staff adapters reuse ids across sections, so these checks pin the value each adapter
        // fills. Here tv_dateofapp holds a qualification, in the deputation section it holds a
        // place, and tv_remuneration holds a district for outsourced coaches and a status for
        // regular ones.
        assertEquals("B.Com", text(staff, R.id.tv_dateofapp));

        View coach = firstRow(hub, R.id.tv_outsourcing, OutSourcingAdapter.class);
        assertEquals("Coach 01", text(coach, R.id.tv_name));
        assertEquals("Athletics", text(coach, R.id.tv_designation));
        assertEquals("Chittoor", text(coach, R.id.tv_remuneration));
        // Requires ll_placeofwork to be GONE for the first coach, then rebinds that same holder to
        // position 1 and requires it VISIBLE. An adapter that hides the row and never restores it
        // fails here.
        StandIn.recycledRowShows((RecyclerView) hub.findViewById(R.id.rv_saap), R.id.ll_placeofwork);

        View deputation = firstRow(hub, R.id.tv_deputation, DeputationContract_Adapter.class);
        assertEquals("Deputation Staff 01", text(deputation, R.id.tv_name));
        assertEquals("Female", text(deputation, R.id.tv_gender));
        assertEquals("SAAP, Vijayawada", text(deputation, R.id.tv_dateofapp));

        View regular = firstRow(hub, R.id.tv_regularcoaches, DistrictSportsStaff_Adapter.class);
        assertEquals("Regular Coach 01", text(regular, R.id.tv_name));
        assertEquals("Regular", text(regular, R.id.tv_remuneration));

        edit(regular, R.id.tv_mobileno, "9444444444");
        // After the success toast the hub is expected to start itself again. next creates that new
        // hub, and firstRow on it loads the section once more.
        SAAPDepartment_Activity again = next(hub, SAAPDepartment_Activity.class);
        regular = firstRow(again, R.id.tv_regularcoaches, DistrictSportsStaff_Adapter.class);
        assertEquals("9444444444", text(regular, R.id.tv_mobileno));
        // The designation is checked to show that the edit changed only the mobile number.
        assertEquals("Hockey", text(regular, R.id.tv_designation));
    }

    @Test
    public void districtSportsAuthorityDetailsDialOnlyOnceCallPermissionIsGranted() {
        SAAPDepartment_Activity hub = Robolectric.setupActivity(SAAPDepartment_Activity.class);
        View office = firstRow(hub, R.id.tv_dsa, ContactDetailsAdapter.class);
        RecyclerView list = (RecyclerView) hub.findViewById(R.id.rv_saap);
        // The district section has thirteen offices, the same count as the Contact Us list.
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("Anantapuram", text(office, R.id.textViewName));
        // Position 1 is Chittoor, and its detail screen is checked by the name and email that
        // follow.
        row(list, 1).findViewById(R.id.textViewName).performClick();
        CoachContactDetailsActivity details = next(hub, CoachContactDetailsActivity.class);
        View screen = details.getWindow().getDecorView();
        assertEquals("Chittoor", text(screen, R.id.tv_districtname));
        assertEquals("dsa02@mail.example", text(screen, R.id.tv_email_id));
        ShadowActivity shadow = shadowOf(details);

        // Without CALL_PHONE, the first call tap must start only the permission request. That is a
        // single REQUEST_PERMISSIONS intent, with nothing queued after it.
        screen.findViewById(R.id.tv_call_ceo).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadow.getLastRequestedPermission().requestedPermissions);
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The test grants the permission and then calls the result callback itself, with request
        // code 1 and a granted result. The screen is expected to place the CEO call at that point.
        details.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertCall(shadow.getNextStartedActivity(), text(screen, R.id.tv_CEO_No));

        // With the permission now held, later taps dial at once and no request comes first.
        screen.findViewById(R.id.tv_call_chief).performClick();
        assertCall(shadow.getNextStartedActivity(), text(screen, R.id.tv_chief_No));
        screen.findViewById(R.id.tv_call_office).performClick();
        assertCall(shadow.getNextStartedActivity(), text(screen, R.id.tv_office_no));

        screen.findViewById(R.id.tv_email).performClick();
        Intent mail = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("dsa02@mail.example", StandIn.param(mail.getData(), null));
    }

    /**
     * Takes the expected number from the screen's own text, so the check follows whatever the
     * detail screen shows.
     */
    private static void assertCall(Intent intent, String number) {
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        assertEquals("tel:" + number, intent.getDataString());
    }

    @Test
    public void coachesOpenFromTheHubAndBackReturnsToIt() {
        SAAPDepartment_Activity hub = Robolectric.setupActivity(SAAPDepartment_Activity.class);
        hub.findViewById(R.id.tv_coaches).performClick();
        Coaches_Activity coaches = next(hub, Coaches_Activity.class);
        // Back is expected to start the hub again, not just finish. next fails unless the started
        // intent names SAAPDepartment_Activity.
        coaches.findViewById(R.id.iv_back).performClick();
        next(coaches, SAAPDepartment_Activity.class);
    }
}
