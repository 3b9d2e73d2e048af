/*
 * Opens the more-apps screen by pressing Back on a home, after that home has come from a second
 * config load. It checks that the three sample apps are listed once each and that their rows open
 * their links. It also checks the rate button, and that both the exit and quit buttons close the
 * screen. The backend rule serves the sample config for the test.
 */
package com.lanmefen.videostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmefen.videostatus.BackApps.AppsActivity;
import com.lanmefen.videostatus.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** J11: the "more apps" screen that Back on home opens, after home has loaded twice. */
@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    @Rule
    public final ExternalResource backend = AppStart.backendRule();

    /** Back on a home, as a user presses it, and the screen that it starts. */
    private static AppsActivity back(MainActivity home) {
        home.onBackPressed();
        // onBackPressed only starts the screen. The started intent is taken from home's shadow and
        // built into a real AppsActivity so its views can be used.
        return Robolectric.buildActivity(AppsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void listsEachAppOnceOpensLinkRatesExitsAndQuits() {
        MainActivity first = AppStart.home();
        first.ll_bottom_home.performClick();   // a new home, which loads the config again
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(first).getNextStartedActivity())
                .setup().get();
        // The second home loads in the background like the first, so the test waits for its dialog
        // to close before pressing Back.
        AppStart.waitFor(() -> !home.adDialog.isShowing());

        AppsActivity apps = back(home);
        // Two homes have read the config by now, yet the list holds three rows.
        assertEquals(3, apps.appsList.getAdapter().getItemCount());
        View row = ScreenFiles.row(apps.appsList, 1);
        assertEquals("Sample App Two", ((TextView) row.findViewById(R.id.txtname)).getText().toString());

        ScreenFiles.click(row, R.id.item);
        // The row tap starts a view intent for that app's link, taken from the row at index 1,
        // which is the second sample app.
        Intent link = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/app2", link.getDataString());

        apps.rateButton.performClick();
        assertEquals("market://details?id=com.lanmefen.videostatus",
                shadowOf(apps).getNextStartedActivity().getDataString());

        apps.exitButton.performClick();   // no ad is ready: closes the screen
        assertTrue(apps.isFinishing());

        // A second Back on the same home starts a new screen, because the first one finished on
        // exit.
        AppsActivity other = back(home);
        other.quitButton.performClick();
        assertTrue(other.isFinishing());
    }
}
