/*
 * Counterpart of ExitAdCloseListener for the second loader: when a fires, it runs that loader's a
 * with a fresh d_2.a_2 value, then finishes the activity.
 */
package app.appstore;

import com.lanmefen.videostatus.BackApps.AppsActivity;

public class SecondAdCloseListener extends e.c.b.c.a.b_2 {
    public final AppsActivity activity;

    public SecondAdCloseListener(AppsActivity activity) {
        this.activity = activity;
    }

    // Loads a new ad and finishes the activity
    @Override
    public void a() {
        AppsActivity.getSecondAdLoader(activity).a(new e.c.b.c.a.d_2.a_2().a());
        activity.finish();
    }
}
