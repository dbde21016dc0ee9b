/*
 * Drives five screens whose content needs no server, each built through Robolectric. Each test
 * reads rows through StandIn's row and text helpers, taps a view, and then inspects the intent the
 * screen started through its shadow activity. No test here calls StandIn.use, so none of them
 * reaches the server process. The coach and helpline tests tap Call once before and once after
 * granting CALL_PHONE, and the first tap must start nothing. The feedback test checks that an
 * empty message is refused before a filled one yields a mailto intent.
 */
package com.belreza.saapdirectory;

import static com.belreza.saapdirectory.StandIn.next;
import static com.belreza.saapdirectory.StandIn.param;
import static com.belreza.saapdirectory.StandIn.row;
import static com.belreza.saapdirectory.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The screens built from data in the app: useful links, Contact Us, coaches, helpline, feedback. */
@RunWith(RobolectricTestRunner.class)
public class LocalScreensTest {

    @Test
    public void usefulLinksOpenTheirAddressInTheBrowser() {
        LinksActivity links = Robolectric.setupActivity(LinksActivity.class);
        RecyclerView list = (RecyclerView) links.findViewById(R.id.rv);
        // Nine links, so position 8 is the last; row scrolls it into view first so that its holder
        // exists.
        assertEquals(9, list.getAdapter().getItemCount());
        View last = row(list, 8);
        assertEquals("Rajiv Gandhi National Institute of Youth Development", text(last, R.id.person_name));
        // The click goes to the row view itself; if nothing is started, getNextStartedActivity
        // returns null and the next line throws a NullPointerException rather than failing an
        // assertion.
        last.performClick();
        Intent browser = shadowOf(links).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.rgniyd.gov.in", browser.getDataString());
    }

    @Test
    public void contactUsListsThirteenDistrictsAndShowsTheChosenOnesDetails() {
        Contact_Activity contacts = Robolectric.setupActivity(Contact_Activity.class);
        RecyclerView list = (RecyclerView) contacts.findViewById(R.id.rv_contact);
        assertEquals(13, list.getAdapter().getItemCount());
        // Position 3 is the fourth of the thirteen districts.
        View guntur = row(list, 3);
        assertEquals("Guntur", text(guntur, R.id.tv_contactname));
        // The tap goes to ll_name inside the row, not the row view. next then asserts that the
        // started intent names ContactDetails_Activity and creates that screen with the same
        // intent.
        guntur.findViewById(R.id.ll_name).performClick();
        // The decor view lets text look up any id in the whole window, because the detail screen
        // shows its fields directly rather than in a list.
        View details = next(contacts, ContactDetails_Activity.class).getWindow().getDecorView();
        assertEquals("Guntur", text(details, R.id.tv_name));
        assertEquals("9000000004", text(details, R.id.tv_ceono));
        assertEquals("9000000104", text(details, R.id.tv_chiefcoachno));
        assertEquals("0800-0000004", text(details, R.id.tv_office));
        assertEquals("office04@mail.example", text(details, R.id.tv_email));
        assertEquals("District Sports Authority / District Youth Welfare Officer & Chief Executive Officer, Office Block 4, Example Road, Guntur",
                text(details, R.id.tv_address));
    }

    @Test
    public void coachesShowCallOnlyForNumbersAndDialOnceCallPermissionIsGranted() {
        Coaches_Activity coaches = Robolectric.setupActivity(Coaches_Activity.class);
        ExpandableListView groups = (ExpandableListView) coaches.findViewById(R.id.lvExp);
        ExpandableListAdapter adapter = groups.getExpandableListAdapter();
        assertEquals(9, adapter.getGroupCount());
        // Group 1 is the second of nine; the doubled space is part of the expected text, so a
        // trimmed title fails here.
        assertEquals("Grade- I  Coaches", adapter.getGroup(1));

        // Asks the adapter directly for group 1's first child with a null convertView. The clicks
        // below therefore go to this view's own listeners, not a view laid out by the list.
        View withNumber = adapter.getChildView(1, 0, false, null, groups);
        assertEquals("9000000002", text(withNumber, R.id.tv_phone_no));
        assertEquals("Call", text(withNumber, R.id.tv_call));
        withNumber.findViewById(R.id.tv_call).performClick();
        assertNull(shadowOf(coaches).getNextStartedActivity());
        // The grant goes to the application's shadow and affects later permission checks, so the
        // same view is tapped again without rebuilding it.
        shadowOf(coaches.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        withNumber.findViewById(R.id.tv_call).performClick();
        Intent call = shadowOf(coaches).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9000000002", call.getDataString());

        // Group 2, child 2 is a coach with no number. The Call view must be GONE, not just empty
        // or INVISIBLE.
        View withoutNumber = adapter.getChildView(2, 2, false, null, groups);
        assertEquals("No mobile number", text(withoutNumber, R.id.tv_phone_no));
        assertEquals(View.GONE, withoutNumber.findViewById(R.id.tv_call).getVisibility());
    }

    @Test
    public void helplineDialsOnlyWithCallPermission() {
        HelpLineActivity helpline = Robolectric.setupActivity(HelpLineActivity.class);
        // The shadow is kept because getNextStartedActivity removes the intent it returns; the
        // next call yields the following one, or null.
        ShadowActivity shadow = shadowOf(helpline);
        helpline.findViewById(R.id.bt_call).performClick();
        assertNull(shadow.getNextStartedActivity());
        shadowOf(helpline.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        helpline.findViewById(R.id.bt_call).performClick();
        Intent call = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The expected number is read from the string resource, so changing
        // R.string.helpline_number needs no change here.
        assertEquals("tel:" + helpline.getString(R.string.helpline_number), call.getDataString());
    }

    @Test
    public void feedbackNeedsAMessageAndMailsIt() {
        Feedback_Activity feedback = Robolectric.setupActivity(Feedback_Activity.class);
        EditText message = (EditText) feedback.findViewById(R.id.et_feedback);
        // With the box empty, Send must set an error on the EditText and start no activity.
        feedback.findViewById(R.id.bt_send).performClick();
        assertEquals("Please enter feedback", message.getError().toString());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        // The text holds '&' and '?'. param splits the query on a raw '&' before decoding, so if
        // the app left '&' unencoded, body would come back as "Useful app " and the last assertion
        // would fail.
        message.setText("Useful app & easy to use?");
        feedback.findViewById(R.id.bt_send).performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // With a null name, param returns the decoded part before '?', which is the recipient.
        assertEquals("feedback@mail.example", param(mail.getData(), null));
        assertEquals("Feedback", param(mail.getData(), "subject"));
        assertEquals("Useful app & easy to use?", param(mail.getData(), "body"));
    }
}
