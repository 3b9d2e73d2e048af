/*
 * Renders the native banner ad into the given layout once it has loaded, through the activity's
 * static renderNativeBannerAdFor. Every other callback, including onError, does nothing, so a
 * failed load leaves the layout untouched.
 */
package app.ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.lanmefen.videostatus.ui.WatchActivity;

public class WatchNativeAdListener implements NativeAdListener {

    public final WatchActivity activity;
    public final NativeBannerAd ad;
    public final NativeAdLayout layout;

    public WatchNativeAdListener(WatchActivity activity, NativeBannerAd ad, NativeAdLayout layout) {
        this.activity = activity;
        this.ad = ad;
        this.layout = layout;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This check ignores load events for any ad other than the one this listener was built
        // with. It also returns at once when that ad was null.
        if (this.ad == null || this.ad != ad) {
            return;
        }
        WatchActivity.renderNativeBannerAdFor(activity, this.ad, layout);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
