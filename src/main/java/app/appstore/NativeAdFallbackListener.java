package app.appstore;

import com.facebook.ads.NativeAd;
import com.lanmefen.videostatus.BackApps.AppsActivity;

/**
 * Loads the Facebook native ad when the other ad fails
 */

public class NativeAdFallbackListener extends e.c.b.c.a.b_2  {
    public final AppsActivity activity;
    public final NativeAd nativeAd;

    public NativeAdFallbackListener(AppsActivity activity, NativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    /**
     * Any error code starts one load of the native ad.
     */
    @Override
    public void a(int errorCode) {
        // Load fb ad
        nativeAd.loadAd();
    }
}
