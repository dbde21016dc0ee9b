package com.belreza.saapdirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belreza.saapdirectory.Helper.Helper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

/**
 * Shared by the app's tests: the server stand-in of stubs/ (started once per test run, on a free
 * port, and stopped when the run ends), and the steps the tests take through the real screens.
 */
public final class StandIn {
    /**
     * A system property is shared by the whole JVM. A copy of this class loaded by another class
     * loader still finds the running server and does not start a second one.
     */
    private static final String URL_PROPERTY = "saap.standin.url";

    private StandIn() {
    }

    /** Starts the stand-in if this run has not yet, and points Helper.BASE_URL at it. */
    public static synchronized void use() throws IOException {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null) {
            // Port argument 0 lets the server choose a port. Errors are merged into stdout so that
            // a failure message is the first line read.
            final Process process = new ProcessBuilder("node", "stubs/saap-server.js", "0").redirectErrorStream(true).start();
            String line = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
            // A null line means the process ended without printing anything.
            if (line == null || !line.startsWith("listening on ")) {
                process.destroy();
                throw new IOException("the server stand-in did not start: " + line);
            }
            url = line.substring("listening on ".length()).trim();
            // The server is destroyed when the JVM exits, not after each test.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            System.setProperty(URL_PROPERTY, url);
        }
        // Set on every call, including when the server is already running.
        Helper.BASE_URL = url;
    }

    /** Runs the main looper (where Volley delivers) until the condition holds, ten seconds at most. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is idled before each check, so callbacks posted from Volley's threads
            // have run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that holds on the last
            // pass still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The 20 ms pause gives the network threads time between passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores USER_ID in "mypref" as LoginActivity does for the admin. */
    public static void logIn() {
        // commit writes synchronously, so the value is there before the next activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .edit().putString("USER_ID", "admin").commit();
    }

    /** Waits until the list shows at least the given number of rows. */
    public static RecyclerView rows(Activity activity, int listId, int atLeast) {
        final RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // A laid-out child is required too, so row can find a holder afterwards.
        waitFor("rows of " + activity.getClass().getSimpleName(),
                () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast && list.getChildCount() > 0);
        return list;
    }

    /**
     * Scrolls the list to its end and back, a little at a time so that holders are recycled, and
     * checks every row on screen after each step.
     */
    public static void scrollThrough(RecyclerView list, BiConsumer<Integer, View> check) {
        // Down, up and down again in 60 px steps, so holders are recycled in both directions.
        for (int direction : new int[]{1, -1, 1}) {
            // do-while takes at least one step, even on a list that cannot scroll.
            do {
                list.scrollBy(0, direction * 60);
                shadowOf(Looper.getMainLooper()).idle();
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    check.accept(list.getChildAdapterPosition(row), row);
                }
            } while (list.canScrollVertically(direction));
        }
    }

    /** The row at a position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        // The list is scrolled and the looper idled before the lookup; otherwise a row off screen
        // has no holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /**
     * A query parameter of a mailto: or geo: URI, read as a mail or map app reads it: split on
     * '&' first, then decoded. With no name, the part before the query (the recipient).
     */
    public static String param(Uri uri, String name) {
        // The encoded form keeps an encoded '&' (%26) inside a value from splitting it. Only the
        // first '?' separates the recipient from the query.
        String[] parts = uri.getEncodedSchemeSpecificPart().split("\\?", 2);
        if (name == null) {
            return Uri.decode(parts[0]);
        }
        // With no query there are no pairs, and the result is null.
        for (String pair : parts.length > 1 ? parts[1].split("&") : new String[0]) {
            // The '=' in the prefix keeps "body" from matching a parameter such as "bodyx".
            if (pair.startsWith(name + "=")) {
                return Uri.decode(pair.substring(name.length() + 1));
            }
        }
        return null;
    }

    /** Taps a mail icon of the row, checks that the draft goes to the address, and returns it. */
    public static Intent mailsTo(Activity screen, View row, int iconId, String address) {
        row.findViewById(iconId).performClick();
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(address, param(mail.getData(), null));
        return mail;
    }

    /**
     * Binds the first row, whose record lacks the field, to the second record, as scrolling
     * recycles it, and checks that the field's row shows again.
     */
    @SuppressWarnings("unchecked")
    public static void recycledRowShows(RecyclerView list, int rowId) {
        // Expects the holder for position 0 to be laid out already.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals(View.GONE, first.itemView.findViewById(rowId).getVisibility());
        // Calling bindViewHolder on the same holder runs the adapter's bind, as recycling would.
        list.getAdapter().bindViewHolder(first, 1);
        assertEquals(View.VISIBLE, first.itemView.findViewById(rowId).getVisibility());
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The activity the given one started, which must be of the given class, now created. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        // The intent is taken off the queue, so a later next sees only newer starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the screen starts its own loading.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the row's edit dialog, sets one field, submits, and waits for the success toast. */
    public static void edit(View row, int fieldId, String value) {
        // Clears old toasts so that an earlier success toast cannot end the wait.
        ShadowToast.reset();
        row.findViewById(R.id.iv_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(fieldId)).setText(value);
        dialog.findViewById(R.id.bt_submit).performClick();
        // The toast text must match exactly.
        waitFor("the update", () -> "successfully updated your profile".equals(ShadowToast.getTextOfLatestToast()));
    }
}
