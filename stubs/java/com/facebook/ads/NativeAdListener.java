// Stand-in for Audience Network's NativeAdListener. No stand-in ad ever calls it.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
