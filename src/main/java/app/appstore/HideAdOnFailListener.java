/*
 * Used as a failure listener: whatever error code arrives, the template view is set to GONE, so it
 * takes no space in the layout.
 */
package app.appstore;

import android.view.View;

import com.lanmefen.videostatus.BackApps.AppsActivity;

public class HideAdOnFailListener extends e.c.b.c.a.b_2 {
    public final AppsActivity activity;

    public HideAdOnFailListener(AppsActivity activity) {
        this.activity = activity;
    }

    // Hides the template view
    @Override
    public void a(int errorCode) {
        activity.templateView.setVisibility(View.GONE);
    }
}
