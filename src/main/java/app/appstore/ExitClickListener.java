/*
 * Handles the exit click by choosing among the activity's two loaders and its Facebook
 * interstitial, in that priority. The interstitial is shown directly, while a chosen loader has c
 * called on it.
 */
package app.appstore;

import android.view.View;

import com.lanmefen.videostatus.BackApps.AppsActivity;

public class ExitClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public ExitClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    // Shows the first ad that is ready, or finishes when none is
    @Override
    public void onClick(View v) {
        e.c.b.c.a.g_2 ad;
        // The first loader wins whenever its b returns true, even if the second loader or the
        // interstitial would also be ready.
        if (AppsActivity.getAdLoader(activity).b()) {
            ad = AppsActivity.getAdLoader(activity);
        } else if (AppsActivity.getSecondAdLoader(activity).b()) {
            ad = AppsActivity.getSecondAdLoader(activity);
        } else if (AppsActivity.getInterstitialAd(activity).isAdLoaded()) {
            AppsActivity.getInterstitialAd(activity).show();
            return;
        } else {
            // With no source ready, the activity closes at once instead of waiting.
            activity.finish();
            return;
        }
        ad.c();
    }
}
