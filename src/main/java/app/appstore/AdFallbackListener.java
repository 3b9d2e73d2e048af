package app.appstore;

import com.google.android.gms.ads.AdView;
import com.lanmefen.videostatus.BackApps.AppsActivity;

public class AdFallbackListener extends e.c.b.c.a.b_2 {
    public final AdView adView;
    public final AppsActivity activity;
    public final com.facebook.ads.AdView fbAdView;

    public AdFallbackListener(AppsActivity activity, AdView adView, com.facebook.ads.AdView fbAdView) {
        this.activity = activity;
        this.adView = adView;
        this.fbAdView = fbAdView;
    }

    // Loads the Facebook banner and adds it to the banner container
    @Override
    public void a(int errorCode) {
        // The banner is added to the container right away, before its load has finished, in place
        // of anything already there.
        fbAdView.loadAd();
        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.addView(fbAdView);
    }

    // Shows the Google banner in place of anything else in the container
    @Override
    public void d() {
        // removeAllViews first drops any banner added by a(int), so only adView is left.
        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.addView(adView);
    }
}
