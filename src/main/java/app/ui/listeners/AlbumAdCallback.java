package app.ui.listeners;

import com.google.android.gms.ads.AdView;
import com.lanmefen.videostatus.ui.AlbumActivity;

public class AlbumAdCallback extends e.c.b.c.a.b_2 {

    public final AlbumActivity activity;
    public final AdView adView;
    public final com.facebook.ads.AdView fbAdView;

    public AlbumAdCallback(AlbumActivity activity, AdView bannerAd, com.facebook.ads.AdView fbAdView) {
        this.activity = activity;
        this.adView = bannerAd;
        this.fbAdView = fbAdView;
    }

    @Override
    public void a(int i) {
        // Ignores i. It starts loading fbAdView and adds it without waiting for the load to
        // finish, in place of any banner already shown, so a repeated failure adds nothing twice.
        fbAdView.loadAd();
        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.addView(fbAdView);
    }

    @Override
    public void d() {
        // A view that already has a parent cannot be added again, so the container is emptied
        // first: a refresh that loads again leaves the one banner.
        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.addView(adView);
    }
}
