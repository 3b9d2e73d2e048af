/*
 * Swaps the content of SavedStatusActivity's bannerContainer between two banner views: a(int)
 * starts the Facebook AdView loading and shows it, and d() shows the other AdView.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdView;
import com.lanmefen.videostatus.ui.SavedStatusActivity;

public class SavedStatusAdListener extends e.c.b.c.a.b_2 {

    public final SavedStatusActivity activity;

    public final AdView adView;

    public final com.facebook.ads.AdView facebookAdView;

    public SavedStatusAdListener(SavedStatusActivity activity, AdView adView, com.facebook.ads.AdView facebookAdView) {
        this.activity = activity;
        this.adView = adView;
        this.facebookAdView = facebookAdView;
    }

    @Override
    public void a(int errorCode) {
        // errorCode is not read; any call puts the Facebook view in place, after removeAllViews
        // has emptied the container.
        facebookAdView.loadAd();
        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.addView(facebookAdView);
    }

    @Override
    public void d() {
        // addView throws if the view already has a parent, so the container is emptied first.
        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.addView(adView);
    }
}
