package com.belreza.saapdirectory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h2400dp")
public class HomeTest {

    @Test
    public void homeShowsThirteenTilesThatEachOpenTheirScreen() {
        Class<?>[] screens = {MinistersActivity.class, SecretariesActivity.class, HODS_Activity.class,
                Collectorates_Activity.class, NodalOfficers_Activity.class, DistrictOfficers_Activity.class,
                MRO_Activity.class, CoastalPolice_Activity.class, FireOfficers_Activity.class, VRO_Activity.class,
                SAAPDepartment_Activity.class, LinksActivity.class, HelpLineActivity.class};
        for (int i = 0; i < screens.length; i++) {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            RecyclerView grid = (RecyclerView) home.findViewById(R.id.recyclerView);
            assertEquals(13, grid.getAdapter().getItemCount());
            View tile = StandIn.row(grid, i);
            tile.performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(StandIn.text(tile, R.id.textView), screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
