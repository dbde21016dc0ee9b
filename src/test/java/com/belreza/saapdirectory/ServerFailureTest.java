/*
 * Checks the two failure paths of server-backed screens. With no active network, the collectorate
 * screen must show a toast, open no loading dialog, and leave its list without an adapter. With
 * the server address on a closed port, the ministers screen must open its loading dialog and close
 * it once the request fails, again with no adapter set.
 */
package com.belreza.saapdirectory;

import static com.belreza.saapdirectory.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.belreza.saapdirectory.Helper.Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/** What a server screen does with no network, and with no server answering. */
@RunWith(RobolectricTestRunner.class)
public class ServerFailureTest {

    @Before
    public void standIn() throws Exception {
        StandIn.use();
    }

    @Test
    public void offlineAServerScreenSaysSoAndSendsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting a null active network makes any connectivity check see no network at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Collectorates_Activity districts = Robolectric.setupActivity(Collectorates_Activity.class);
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        assertNull("no Loading... dialog", ShadowDialog.getLatestDialog());
        assertNull(((RecyclerView) districts.findViewById(R.id.rv_collectorates)).getAdapter());
    }

    @Test
    public void withTheServerUnreachableTheLoadingDialogCloses() throws Exception {
        // Binds a free port and closes the socket straight away, so nothing listens there and
        // connections are refused. The change to BASE_URL lasts only until the next @Before calls
        // StandIn.use.
        try (ServerSocket socket = new ServerSocket(0)) {
            Helper.BASE_URL = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        MinistersActivity ministers = Robolectric.setupActivity(MinistersActivity.class);
        final Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull("a Loading... dialog", loading);
        // waitFor idles the main looper, where the failed request's error callback is delivered.
        waitFor("the Loading... dialog to close", () -> !loading.isShowing());
        assertNull(((RecyclerView) ministers.findViewById(R.id.rv_ministers)).getAdapter());
    }
}
