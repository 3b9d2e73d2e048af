/*
 * Builds the more-apps screen. onCreate sets the layout; initAds starts both ad SDKs, finds every
 * ad container and begins each ad chain; initViews fills a three-column grid from
 * MainActivity.appList and wires the rate, exit and quit buttons. Ad objects live in fields, and
 * the static get and invoke helpers let the app.appstore listeners read them and call the load and
 * render methods with the activity passed in. Most chains try one network and switch to the other
 * from a failure callback; renderNativeAd and renderAdMobNativeAd are where a loaded ad reaches
 * the screen.
 */
package com.lanmefen.videostatus.BackApps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lanmefen.videostatus.R;
import com.lanmefen.videostatus.ui.MainActivity;

import app.appstore.AdCloseListener;
import app.appstore.AdFallbackListener;
import app.appstore.AppsAdapter;
import app.appstore.AppsNativeAdCallback;
import app.appstore.ExitAdCloseListener;
import app.appstore.ExitClickListener;
import app.appstore.FinishClickListener;
import app.appstore.HideAdOnFailListener;
import app.appstore.InterstitialListener;
import app.appstore.NativeAdFallbackListener;
import app.appstore.NativeAdRetryListener;
import app.appstore.NativeAdShowListener;
import app.appstore.RateClickListener;
import app.appstore.SecondAdCloseListener;
import app.appstore.ShowAdListener;
import app.appstore.UnifiedAdListener;

import e.c.b.c.a.c_2;
import e.c.b.c.a.e_2;
import e.c.b.c.a.g_2;
import e.c.b.c.a.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more apps" screen that MainActivity opens on Back. It lists MainActivity.appList and
 * offers rate, exit and quit buttons; exit shows the first ready interstitial before closing.
 */
public class AppsActivity extends AppCompatActivity {

    public LinearLayout bannerContainer;
    public TemplateView templateView;
    public NativeAdLayout nativeAdLayout;
    public NativeAdLayout nativeAdContainer;
    public NativeAdLayout nativeBannerAdLayout;
    public FrameLayout adMobNativeLayout;
    public RecyclerView appsList;
    public TextView rateButton, exitButton, quitButton;

    /**
     * Kept in fields so listeners built with this activity can reach them through getAdLoader and
     * getSecondAdLoader.
     */
    public g_2 adLoader;
    public g_2 secondAdLoader;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public NativeBannerAd nativeBannerAd;

    // Static accessors used by the app.appstore listeners.
    public static g_2 getAdLoader(AppsActivity activity) {
        return activity.adLoader;
    }

    public static g_2 getSecondAdLoader(AppsActivity activity) {
        return activity.secondAdLoader;
    }

    public static InterstitialAd getInterstitialAd(AppsActivity activity) {
        return activity.interstitialAd;
    }

    public static NativeAd getNativeAd(AppsActivity activity) {
        return activity.nativeAd;
    }

    public static NativeBannerAd getNativeBannerAd(AppsActivity activity) {
        return activity.nativeBannerAd;
    }

    /**
     * The three populate helpers share renderNativeAd and differ only in the target container:
     * nativeAdLayout here, then nativeAdContainer, then nativeBannerAdLayout.
     */
    public static void invokePopulateNativeAd(AppsActivity activity, NativeAd nativeAd) {
        activity.renderNativeAd(nativeAd, activity.nativeAdLayout);
    }

    public static void invokePopulateNativeAdContainer(AppsActivity activity, NativeAd nativeAd) {
        activity.renderNativeAd(nativeAd, activity.nativeAdContainer);
    }

    public static void invokePopulateNativeBannerAd(AppsActivity activity, NativeBannerAd nativeBannerAd) {
        activity.renderNativeAd(nativeBannerAd, activity.nativeBannerAdLayout);
    }

    /**
     * Lets a listener start another native banner load; each call replaces the nativeBannerAd
     * field with a new object.
     */
    public static void invokeLoadBannerAd(AppsActivity activity) {
        activity.loadNativeBannerAd();
    }

    /**
     * The ad parameter is of type e.c.b.c.a.b.g_2, a different class from the imported g_2 used
     * for the loaders.
     */
    public static void invokePopulateAdMobNativeAd(AppsActivity activity, e.c.b.c.a.b.g_2 nativeAd, UnifiedNativeAdView adView) {
        activity.renderAdMobNativeAd(nativeAd, adView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps);
        // initAds looks up the ad containers itself; initViews then sets up the list and buttons.
        initAds();
        initViews();
    }

    public final void initViews() {
        appsList = findViewById(R.id.rv_apps);
        appsList.setLayoutManager(new GridLayoutManager(this, 3));
        // The grid shows the static MainActivity.appList as it stands when this screen is created.
        appsList.setAdapter(new AppsAdapter(this, MainActivity.appList));

        rateButton = findViewById(R.id.txt_rate);
        exitButton = findViewById(R.id.txt_exit);
        quitButton = findViewById(R.id.txt_quit);
        rateButton.setOnClickListener(new RateClickListener(this));
        exitButton.setOnClickListener(new ExitClickListener(this));
        quitButton.setOnClickListener(new FinishClickListener(this));
    }

    public final void initAds() {
        // Both SDKs are initialised before any ad object is created.
        h_2.a(this, MainActivity.adAppId);
        AudienceNetworkAds.initialize(this);

        // These lookups work only after setContentView, which is why onCreate calls initAds after
        // it.
        bannerContainer = findViewById(R.id.banner_container);
        templateView = findViewById(R.id.my_template);
        nativeAdLayout = findViewById(R.id.native_ad_container);
        nativeAdContainer = findViewById(R.id.native_ad_container2);
        nativeBannerAdLayout = findViewById(R.id.native_banner_ad_container);
        adMobNativeLayout = findViewById(R.id.fl_adplaceholder);

        // Google banner; on failure AdFallbackListener puts the Facebook banner in its place.
        AdView bannerAd = new AdView(this);
        bannerAd.setAdSize(e_2.g);
        bannerAd.setAdUnitId(MainActivity.bannerAdId);
        bannerAd.a(new e.c.b.c.a.d_2.a_2().a());
        // The Facebook banner is created here so that AdFallbackListener holds it ready; nothing
        // in this method loads it.
        com.facebook.ads.AdView facebookBanner = new com.facebook.ads.AdView(this, MainActivity.facebookBannerAdId, AdSize.BANNER_HEIGHT_50);
        bannerAd.setAdListener(new AdFallbackListener(this, bannerAd, facebookBanner));

        // Interstitials shown by the exit button; each closes this screen when dismissed.
        adLoader = new g_2(this);
        adLoader.a(MainActivity.firstInterstitialAdId);
        adLoader.a(new e.c.b.c.a.d_2.a_2().a());
        adLoader.a(new ExitAdCloseListener(this));

        secondAdLoader = new g_2(this);
        secondAdLoader.a(MainActivity.secondInterstitialAdId);
        secondAdLoader.a(new e.c.b.c.a.d_2.a_2().a());
        secondAdLoader.a(new SecondAdCloseListener(this));

        // Stored in a field so getInterstitialAd can hand it to listeners built with this
        // activity.
        interstitialAd = new InterstitialAd(this, MainActivity.interstitialAdId);
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialListener(this));

        // The three native chains start one after another, and none waits for another to finish.
        loadNativeAd();
        loadAdMobNativeAd();
        loadNativeBannerAd();
    }

    /**
     * Facebook native ad first; when it fails, AppsNativeAdCallback loads the Google native ad
     * into the template view.
     */
    public final void loadNativeAd() {
        // The Google loader is only built in this method, with no further call made on it; it goes
        // to AppsNativeAdCallback.
        c_2 templateLoader = new c_2.a_2(this, MainActivity.nativeAdId)
                .a(new ShowAdListener(this))
                .a(new HideAdOnFailListener(this))
                .a();
        nativeAd = new NativeAd(this, MainActivity.facebookNativeAdId);
        nativeAd.setAdListener(new AppsNativeAdCallback(this, templateLoader));
        // The listener is set before loadAd, so no callback from this load can arrive without it.
        nativeAd.loadAd();
    }

    /**
     * Google native ad first, into adMobNativeLayout; when it fails, NativeAdFallbackListener loads
     * a Facebook native ad, which NativeAdShowListener shows in nativeAdContainer.
     */
    public final void loadAdMobNativeAd() {
        // The fallback NativeAd gets its listener now but is not loaded here;
        // NativeAdFallbackListener holds it for the failure path.
        NativeAd fallbackNativeAd = new NativeAd(this, MainActivity.facebookNativeAdId);
        fallbackNativeAd.setAdListener(new NativeAdShowListener(this, fallbackNativeAd, adMobNativeLayout));
        c_2 unifiedLoader = new c_2.a_2(this, MainActivity.nativeAdId)
                .a(new UnifiedAdListener(this, adMobNativeLayout))
                .a(new NativeAdFallbackListener(this, fallbackNativeAd))
                .a();
        unifiedLoader.a(new e.c.b.c.a.d_2.a_2().a());
    }

    public final void loadNativeBannerAd() {
        // Each call replaces nativeBannerAd, so getNativeBannerAd always returns the ad from the
        // latest load.
        nativeBannerAd = new NativeBannerAd(this, MainActivity.facebookNativeBannerAdId);
        nativeBannerAd.setAdListener(new NativeAdRetryListener(this));
        nativeBannerAd.loadAd();
    }

    /**
     * Shows a Facebook native or native banner ad in its container, as WatchActivity's
     * renderNativeBannerAd does.
     */
    public final void renderNativeAd(NativeAdBase nativeAd, NativeAdLayout adContainer) {
        // Drops any earlier view registration of this ad before it is bound again at the end of
        // the method.
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(this);
        // The cast requires native_banner_ad_unit's root to be a LinearLayout; it is inflated
        // unattached and added on the next line.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, adContainer, false);
        adContainer.addView(adView);
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, adContainer);
        // The choices container is emptied before the options view goes in at index 0, so it holds
        // exactly one options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE, rather than GONE, keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button respond to clicks; the icon view is passed
        // as its own argument.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    /**
     * Binds a Google native ad to the view UnifiedAdListener inflated; a video ad gets
     * AdCloseListener as its video callbacks.
     */
    public final void renderAdMobNativeAd(e.c.b.c.a.b.g_2 nativeAd, UnifiedNativeAdView adView) {
        e.c.b.c.a.l videoController = nativeAd.getVideoController();
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new AdCloseListener(this));
        }
        // The ad is bound last, after any video callbacks have been attached.
        adView.setNativeAd(nativeAd);
    }
}
