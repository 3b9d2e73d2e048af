/*
 * Counterpart to HideAdOnFailListener: on a load it makes the template view visible again, applies
 * a style object built from an a_3 with no settings changed, then hands the ad to the view.
 */
package app.appstore;

import android.view.View;

import com.lanmefen.videostatus.BackApps.AppsActivity;

public class ShowAdListener implements e.c.b.c.a.b.g_2.b_2 {
    public final AppsActivity activity;

    public ShowAdListener(AppsActivity activity) {
        this.activity = activity;
    }

    // Shows the loaded ad in the template view
    @Override
    public void a(e.c.b.c.a.b.g_2 nativeAd) {
        activity.templateView.setVisibility(View.VISIBLE);
        e.c.b.a.a.a_2 styles = new e.c.b.a.a.a_2.a_3().a();
        activity.templateView.setStyles(styles);
        activity.templateView.setNativeAd(nativeAd);
    }
}
