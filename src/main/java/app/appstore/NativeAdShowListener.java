/*
 * Waits for one specific Facebook native ad to load, then hides the given frame layout and asks
 * the activity to populate its native ad container with that ad. Errors, clicks, impressions and
 * media downloads are ignored.
 */
package app.appstore;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.lanmefen.videostatus.BackApps.AppsActivity;

public class NativeAdShowListener implements NativeAdListener {
    public final AppsActivity activity;
    public final NativeAd nativeAd;
    public final FrameLayout layout;

    public NativeAdShowListener(AppsActivity activity, NativeAd nativeAd, FrameLayout layout) {
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.layout = layout;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check against the ad passed in at construction means only this listener's
        // own ad triggers the swap.
        if (nativeAd != null && nativeAd == ad) {
            layout.setVisibility(View.GONE);
            AppsActivity.invokePopulateNativeAdContainer(activity, nativeAd);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
