/*
 * Turns a loaded g_2 ad into a small unified native ad view and makes it the only child of the
 * frame layout supplied at construction, replacing any earlier ad.
 */
package app.appstore;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanmefen.videostatus.BackApps.AppsActivity;
import com.lanmefen.videostatus.R;

public class UnifiedAdListener implements e.c.b.c.a.b.g_2.b_2 {
    public final AppsActivity activity;
    public final FrameLayout layout;

    public UnifiedAdListener(AppsActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    // Inflates the ad view, fills it with the loaded ad and puts it in the layout
    @Override
    public void a(e.c.b.c.a.b.g_2 unifiedNativeAd) {
        // With a null parent, the layout root's own layout attributes are dropped, so addView
        // later gives it the frame layout's default parameters.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_small, null);
        AppsActivity.invokePopulateAdMobNativeAd(activity, unifiedNativeAd, adView);
        // Clearing first keeps a single ad view in the frame even when several loads arrive.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
