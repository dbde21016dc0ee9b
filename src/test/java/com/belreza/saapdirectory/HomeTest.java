/*
 * Robolectric tests of the home screen, its menu and the admin login, run in a w1080dp-h2400dp
 * configuration. The first test builds a new HomeActivity for each tile and checks that the tile
 * at each position starts the expected screen. menu opens the popup from the share icon and taps
 * an item by title. The login test goes through missing fields, wrong credentials and the offline
 * toast. It then logs in, which stores USER_ID in "mypref", and logs out, which clears it. None of
 * these tests calls StandIn.use.
 */
package com.belreza.saapdirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h2400dp")
public class HomeTest {

    @Test
    public void homeShowsThirteenTilesThatEachOpenTheirScreen() {
        // Index i is both the tile position and the screen that tile must start.
        Class<?>[] screens = {MinistersActivity.class, SecretariesActivity.class, HODS_Activity.class,
                Collectorates_Activity.class, NodalOfficers_Activity.class, DistrictOfficers_Activity.class,
                MRO_Activity.class, CoastalPolice_Activity.class, FireOfficers_Activity.class, VRO_Activity.class,
                SAAPDepartment_Activity.class, LinksActivity.class, HelpLineActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Each tap happens on a freshly built home screen, so getNextStartedActivity reads
            // only that tap's intent.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            RecyclerView grid = (RecyclerView) home.findViewById(R.id.recyclerView);
            assertEquals(13, grid.getAdapter().getItemCount());
            // 1080 pixels hold two columns of 500
            assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            View tile = StandIn.row(grid, i);
            tile.performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            // The tile's text is the failure message, so a mismatch names the tile.
            assertEquals(StandIn.text(tile, R.id.textView), screens[i].getName(), started.getComponent().getClassName());
        }
    }

    /** Opens the home menu and taps the item with the given title. */
    private static void menu(HomeActivity home, String title) {
        home.findViewById(R.id.iv_share).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup content is either the ListView itself or a group holding it as its first
        // child; both cases are handled.
        ListView items = (ListView) (content instanceof ListView ? content : ((ViewGroup) content).getChildAt(0));
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Titles must match exactly, including case.
            if (((MenuItemImpl) items.getAdapter().getItem(i)).getTitle().equals(title)) {
                items.performItemClick(null, i, i);
                return;
            }
        }
        // Reached only when no item's title matches.
        throw new AssertionError("no menu item " + title);
    }

    @Test
    public void homeMenuSharesTheStoreLinkAndOpensFeedbackContactAndLogin() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        menu(home, "Share");
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the start is fixed; the shared text may go on after the store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id=com.belreza.saapdirectory"));

        String[] titles = {"Feedback", "Contact Us", "Admin Login"};
        Class<?>[] screens = {Feedback_Activity.class, Contact_Activity.class, LoginActivity.class};
        for (int i = 0; i < titles.length; i++) {
            // A new home screen per item, so each started intent belongs to that item alone.
            home = Robolectric.setupActivity(HomeActivity.class);
            menu(home, titles[i]);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void adminLoginChecksItsFieldsStoresTheUserAndLogoutClearsIt() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        EditText name = (EditText) login.findViewById(R.id.et_username);
        EditText password = (EditText) login.findViewById(R.id.et_password);
        Button button = (Button) login.findViewById(R.id.bt_login);

        // Fields are checked in order: an empty name reports its error first, and the password
        // error appears only once a name is set.
        button.performClick();
        assertEquals("Please enter Mobile Number", name.getError().toString());
        name.setText("admin");
        button.performClick();
        assertEquals("Please enter password", password.getError().toString());
        // Both a wrong password and a wrong name give the same toast; admin with 123456 is the
        // pair that later succeeds.
        password.setText("654321");
        button.performClick();
        assertEquals("incorrect Mobile Number(or)Password", ShadowToast.getTextOfLatestToast());
        name.setText("someone");
        password.setText("123456");
        // Clears the previous toast so this check cannot pass on the one left by the last click.
        ShadowToast.reset();
        button.performClick();
        assertEquals("incorrect Mobile Number(or)Password", ShadowToast.getTextOfLatestToast());

        name.setText("admin");
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the login must show the connection toast and store no USER_ID;
        // the saved NetworkInfo is put back below.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        button.performClick();
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(prefs.getString("USER_ID", null));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        button.performClick();
        // A successful login stores the user name as USER_ID and starts HomeActivity with the
        // logout icon shown.
        assertEquals("admin", prefs.getString("USER_ID", null));
        HomeActivity home = StandIn.next(login, HomeActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_logout).getVisibility());

        home.findViewById(R.id.iv_logout).performClick();
        // Logout clears USER_ID and starts a new home screen on which the logout icon is hidden.
        assertNull(prefs.getString("USER_ID", null));
        home = StandIn.next(home, HomeActivity.class);
        assertEquals(View.GONE, home.findViewById(R.id.iv_logout).getVisibility());
    }
}
