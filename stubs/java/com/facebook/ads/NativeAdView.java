// Stand-in for Audience Network's NativeAdView template renderer: renders an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView {

    private NativeAdView() {
    }

    /** The template heights. */
    public enum Type {
        HEIGHT_300
    }

    public static View render(Context context, NativeAd nativeAd, Type type) {
        // Ignores the ad and the type; Audience Network fills the template from the ad.
        return new FrameLayout(context);
    }
}
