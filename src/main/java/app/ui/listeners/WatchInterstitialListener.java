/*
 * Reacts only to an interstitial being dismissed. It asks the activity's interstitial to load
 * again, so one can be ready at a later ad slot, then releases the player and plays the video at
 * playingIndex. The other callbacks do nothing.
 */
package app.ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.lanmefen.videostatus.ui.WatchActivity;

public class WatchInterstitialListener implements InterstitialAdListener {
    public final WatchActivity activity;

    public WatchInterstitialListener(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        WatchActivity.getInterstitialAd(activity).loadAd();
        activity.releasePlayer();
        activity.playVideo(activity.playingIndex);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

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
