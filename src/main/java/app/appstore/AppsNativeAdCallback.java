/*
 * Reacts to a Facebook native ad's events for the apps activity. A load is passed to the activity
 * to fill its native ad view. A failure is logged and handed to the stored callback with a newly
 * built value from d_2.a_2. Clicks, impressions and media downloads are only logged.
 */
package app.appstore;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.lanmefen.videostatus.BackApps.AppsActivity;

/**
 * Listener for Facebook native ad events
 */

public class AppsNativeAdCallback implements NativeAdListener {

    public final AppsActivity activity;
    public final e.c.b.c.a.c_2 callback;

    public AppsNativeAdCallback(AppsActivity activity, e.c.b.c.a.c_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Populates only when the loaded ad is the same instance the activity currently holds, so
        // an event from a replaced or cleared ad is ignored.
        if (AppsActivity.getNativeAd(activity) != null && AppsActivity.getNativeAd(activity) == ad) {
            AppsActivity.invokePopulateNativeAd(activity, AppsActivity.getNativeAd(activity));
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        Log.e("Facebook logggg", "Native ad failed to load: " + error.getErrorMessage());

        // Fall back to the other ad loader
        callback.a(new e.c.b.c.a.d_2.a_2().a());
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
