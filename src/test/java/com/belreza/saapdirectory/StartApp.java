package com.belreza.saapdirectory;

import android.support.v7.widget.RecyclerView;

import com.belreza.saapdirectory.Helper.Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: the app's host here is Robolectric. Starts the server stand-in, launches HomeActivity
 * as the launcher would, and prints the tiles the home screen shows. Not part of the test run;
 * started with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h2400dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIn.use();
        System.out.println("server stand-in at " + Helper.BASE_URL);
        // Built with no intent, as the launcher starts it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recyclerView);
        System.out.println(home.getString(R.string.app_name) + ": " + grid.getAdapter().getItemCount() + " tiles");
        // row scrolls each tile into view, so tiles below the first screen are read too.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            String tile = StandIn.text(StandIn.row(grid, i), R.id.textView);
            // Whitespace runs are collapsed, so a label with line breaks prints on one line.
            System.out.println("  " + (i + 1) + ". " + tile.replaceAll("\\s+", " ").trim());
        }
    }
}
