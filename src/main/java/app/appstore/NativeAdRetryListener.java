/*
 * Handles events for the activity's Facebook native banner ad. A successful load fills the banner
 * view through the activity. A failure is logged and hands control to the activity's
 * invokeLoadBannerAd. Clicks, impressions and media downloads are only logged.
 */
package app.appstore;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.lanmefen.videostatus.BackApps.AppsActivity;

/**
 * Listener for Facebook native banner ad events
 */

public class NativeAdRetryListener implements NativeAdListener {
    public final AppsActivity activity;

    public NativeAdRetryListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Compared by identity with the banner the activity currently holds, so events from any
        // other ad instance are dropped.
        if (AppsActivity.getNativeBannerAd(activity) != null && AppsActivity.getNativeBannerAd(activity) == ad) {
            AppsActivity.invokePopulateNativeBannerAd(activity, AppsActivity.getNativeBannerAd(activity));
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("Facebook logggg", "Native ad failed to load: " + error.getErrorMessage());
        // On failure, control moves to invokeLoadBannerAd on the activity instead of retrying this
        // same native banner.
        AppsActivity.invokeLoadBannerAd(activity);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("Facebook logggg", "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("Facebook logggg", "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("Facebook logggg", "Native ad finished downloading all assets.");
    }
}
