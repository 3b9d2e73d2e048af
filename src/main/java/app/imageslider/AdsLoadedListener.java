/*
 * Receives the native-ad manager's load callback and hands each loaded ad to the mixed list
 * adapter, which splices it into the list; load errors are ignored, so the list then stays
 * content-only.
 */
package app.imageslider;

import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

public class AdsLoadedListener implements NativeAdsManager.Listener {

    public final MixedContentAdapter adapter;

    public AdsLoadedListener(MixedContentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdsLoaded() {
        Log.i("Example", "onAdsLoaded!" + MixedContentAdapter.getAdsManager(adapter).getUniqueNativeAdCount());
        // Each of the count ads is pulled with nextNativeAd and inserted at ad slot i, so slot 0
        // is filled first.
        int count = MixedContentAdapter.getAdsManager(adapter).getUniqueNativeAdCount();
        for (int i = 0; i < count; i++) {
            NativeAd ad = MixedContentAdapter.getAdsManager(adapter).nextNativeAd();
            adapter.insertNativeAd(i, ad);
        }
    }

    @Override
    public void onAdError(AdError error) {

    }
}
