/*
 * Closes this activity together with every activity below it in the same task that shares its
 * affinity, not only the current screen.
 */
package app.appstore;

import android.view.View;

import com.lanmefen.videostatus.BackApps.AppsActivity;

public class FinishClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public FinishClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
