/*
 * Watches the Facebook interstitial shown on exit. Only dismissal acts: it reloads the same
 * interstitial and then finishes the activity. Every other event is left empty.
 */
package app.appstore;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.lanmefen.videostatus.BackApps.AppsActivity;

public class InterstitialListener implements InterstitialAdListener {
    public final AppsActivity activity;

    public InterstitialListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloading keeps the interstitial object in use for the next isAdLoaded check in
        // ExitClickListener.
        AppsActivity.getInterstitialAd(activity).loadAd();
        activity.finish();
    }

    /**
     * A failed load does nothing here, so ExitClickListener falls through to finishing directly.
     */
    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
