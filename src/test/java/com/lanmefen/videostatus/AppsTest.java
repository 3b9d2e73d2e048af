package com.lanmefen.videostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lanmefen.videostatus.BackApps.AppsActivity;
import com.lanmefen.videostatus.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.appstore.AppItem;

/** J11: the "more apps" screen that Back on home opens. */
@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    private static AppsActivity open() {
        // As MainActivity.onBackPressed starts it.
        return Robolectric.buildActivity(AppsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppsActivity.class)).setup().get();
    }

    @Test
    public void listsAppsOpensLinkRatesExitsAndQuits() {
        MainActivity.videoList.clear();
        for (String n : new String[]{"One", "Two"}) {
            AppItem item = new AppItem();   // as AdConfigResponseListener fills it from APPS
            item.setName("App " + n);
            item.setUrl("https://example.com/" + n);
            MainActivity.videoList.add(item);
        }
        AppsActivity apps = open();
        assertEquals(2, apps.appsList.getAdapter().getItemCount());
        android.view.View row = ScreenFiles.row(apps.appsList, 1);
        assertEquals("App Two", ((TextView) row.findViewById(R.id.txtname)).getText().toString());

        ScreenFiles.click(row, R.id.item);
        Intent link = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/Two", link.getDataString());

        apps.rateButton.performClick();
        assertEquals("market://details?id=com.lanmefen.videostatus",
                shadowOf(apps).getNextStartedActivity().getDataString());

        apps.exitButton.performClick();   // no ad is ready: closes the screen
        assertTrue(apps.isFinishing());

        AppsActivity other = open();
        other.quitButton.performClick();
        assertTrue(other.isFinishing());
    }
}
