/*
 * Shows the videos of MainActivity.categoryVideoList as a vertically paging list, opening at the
 * entry whose id matches the "video_id" extra, and plays one row at a time. onCreate sets up the
 * ad objects in initAds before building the list in initViews. playVideo builds a new player for a
 * row, binds it to that row's playerview and stores it in player. It also loads a native banner ad
 * for the same row, which renderNativeBannerAd lays out. Playback-state callbacks toggle
 * progressBar, and M reloads the rewarded ad, releases the current player and plays playingIndex
 * again.
 */
package com.lanmefen.videostatus.ui;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lanmefen.videostatus.R;

import app.imageslider.WatchVideoAdapter;
import app.model.media.MediaItem;
import app.ui.listeners.WatchInterstitialListener;
import app.ui.listeners.WatchNativeAdListener;
import app.ui.listeners.WatchScrollListener;
import app.ui.listeners.WatchSecondAdCallback;
import app.ui.listeners.WatchAdCallback;
import app.ui.listeners.WatchTouchListener;

import e.c.b.b.A;
import e.c.b.b.I;
import e.c.b.b.K;
import e.c.b.b.h_2;
import e.c.b.b.j_2;
import e.c.b.b.l.h;
import e.c.b.b.n.l;
import e.c.b.b.o.B;
import e.c.b.b.y;
import e.c.b.c.a.g_2;
import e.c.b.c.a.h.c_2;
import e.c.b.c.a.h.d_2;

import java.util.ArrayList;
import java.util.List;

public class WatchActivity extends AppCompatActivity implements A.b_2, d_2 {

    /**
     * Position that M replays. It starts at -1 and nothing in this class changes it, so it must
     * hold a valid list position before M runs, or the list lookup in playVideo fails.
     */
    public int playingIndex = -1;
    public LinearLayoutManager layoutManager;
    /**
     * Null until the first playVideo call, which is why onPause, onStop, onDestroy and
     * releasePlayer all check it first.
     */
    public I player;
    public RecyclerView recyclerView;
    public WatchVideoAdapter adapter;
    public ProgressBar progressBar;
    public g_2 firstInterstitial;
    public g_2 secondInterstitial;
    public c_2 rewardedAd;
    public InterstitialAd interstitialAd;
    /**
     * Static, so it outlives this activity: when no list entry matches the incoming id, initViews
     * leaves the value an earlier launch stored here, or 0 on the first launch.
     */
    public static int selectedIndex = 0;
    public int adSlotCount = 2;

    public final String logTag = "Facebook logggg";

    // Static accessors for this activity's members.
    public static g_2 getFirstInterstitial(WatchActivity activity) {
        return activity.firstInterstitial;
    }

    public static void renderNativeBannerAdFor(WatchActivity activity, NativeBannerAd nativeBannerAd, NativeAdLayout adContainer) {
        activity.renderNativeBannerAd(nativeBannerAd, adContainer);
    }

    public static g_2 getSecondInterstitial(WatchActivity activity) {
        return activity.secondInterstitial;
    }

    public static c_2 getRewardedAd(WatchActivity activity) {
        return activity.rewardedAd;
    }

    public static InterstitialAd getInterstitialAd(WatchActivity activity) {
        return activity.interstitialAd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend outside the screen bounds, and it is
        // applied only from API 19 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        setContentView(R.layout.activity_watch);
        // initAds runs first, so rewardedAd and the interstitial fields are assigned before the
        // list and its scroll listener exist.
        initAds();
        initViews();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded because player stays null until a row has been played.
        if (player != null)
            player.b(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null)
            player.b(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null)
            player.a();

    }

    public final void initViews() {
        // A missing extra gives 0. The loop has no break, so with duplicate ids the last match
        // wins: ids [5, 9, 5] with video_id 5 give selectedIndex 2.
        int videoId = getIntent().getIntExtra("video_id", 0);
        Log.e("video_id", "" + videoId);
        for (int i = 0; i < MainActivity.categoryVideoList.size(); i++) {
            if (videoId == MainActivity.categoryVideoList.get(i).getId()) {

                selectedIndex = i;
            }
        }

        progressBar = findViewById(R.id.p_bar);
        recyclerView = findViewById(R.id.recylerview);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        // The snap helper settles every fling on a single row, so the list pages one video at a
        // time.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new WatchVideoAdapter(this, MainActivity.categoryVideoList);
        // Stable ids have to be switched on before setAdapter, because RecyclerView rejects the
        // change once the adapter has registered observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new WatchScrollListener(this));

        // Runs after setAdapter so the position refers to rows of this adapter; scrollToPosition
        // jumps there without animating.
        recyclerView.scrollToPosition(selectedIndex);

    }

    /**
     * position indexes MainActivity.categoryVideoList, and it must also be a row that
     * layoutManager has currently laid out, because that row's view is looked up below.
     */
    public void playVideo(int position) {
        MediaItem item = MainActivity.categoryVideoList.get(position);

        // A new player is built on every call. This local shadows the field until it is stored
        // further down, so the steps before that never touch the previous instance.
        I player = j_2.a(this, new DefaultTrackSelector());
        l f = new l(this,
                B.a(this, "TikTok"));
        // The media source is built from the row's videoUrl through the data-source factory
        // created just above.
        e.c.b.b.j.h mediaSource = new e.c.b.b.j.h.a_2(f)
                .a(Uri.parse(item.videoUrl));
        Log.d("resp", item.videoUrl);

        player.a(mediaSource);
        player.a(2);
        player.a(this);

        // The returned row view is used without a null check. It must contain playerview and
        // native_banner_ad_container2.
        View view = layoutManager.findViewByPosition(position);

        PlayerView videoView = view.findViewById(R.id.playerview);

        videoView.setPlayer(player);
        player.b(true);
        // Overwrites the field without touching the earlier instance; M is the shown path that
        // calls releasePlayer before building a new one.
        this.player = player;

        NativeAdLayout adContainer = view.findViewById(R.id.native_banner_ad_container2);
        // A fresh banner ad object on each call, tied through its listener to this row's
        // adContainer, so the loaded ad belongs to the row being played.
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, MainActivity.facebookNativeBannerAdId);
        NativeAdListener nativeAdListener = new WatchNativeAdListener(this,nativeBannerAd,adContainer);
        nativeBannerAd.setAdListener(nativeAdListener);
        nativeBannerAd.loadAd();




        // The touch listener is given the local player, so it keeps acting on this instance even
        // after the field is replaced.
        videoView.setOnTouchListener(new WatchTouchListener(this,player));

    }

    /**
     * Fills adContainer from native_banner_ad_unit with the ad's texts and AdChoices view, then
     * registers the views for clicks.
     */
    public final void renderNativeBannerAd(NativeBannerAd nativeBannerAd, NativeAdLayout adContainer) {
        // Unregistering first unbinds the ad from any views it was registered with earlier, before
        // it is registered again at the end.
        nativeBannerAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(this);
        // attachToRoot is false, so the view takes adContainer's layout params but is only added
        // below, after the container is cleared.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, adContainer, false);
        // Cleared first, so a row played again holds one ad layout, not one beside the earlier ones.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, adContainer);
        // Cleared for the same reason as adContainer, so only one AdOptionsView sits at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the text rows do not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        // Only the title and the button are clickable; the icon view is passed on its own as the
        // ad's icon.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    /**
     * Called once from initAds and again from M, so each M run requests a new rewarded ad.
     */
    public final void loadRewardedAd() {
        // Reads rewardedAd, so it can only run after initAds has assigned it.
        rewardedAd.a(MainActivity.rewardedAdId, new e.c.b.c.a.d_2.a_2().a());
    }

    public final void initAds() {
        e.c.b.c.a.h_2.a(this, MainActivity.adAppId);
        AudienceNetworkAds.initialize(this);

        // Both interstitials go through the same three calls, with a unit id, a freshly built
        // request and a callback; they differ only in the id and the callback class.
        firstInterstitial = new g_2(this);
        firstInterstitial.a(MainActivity.firstInterstitialAdId);
        firstInterstitial.a(new e.c.b.c.a.d_2.a_2().a());
        firstInterstitial.a(new WatchAdCallback(this));

        secondInterstitial = new g_2(this);
        secondInterstitial.a(MainActivity.secondInterstitialAdId);
        secondInterstitial.a(new e.c.b.c.a.d_2.a_2().a());
        secondInterstitial.a(new WatchSecondAdCallback(this));

        // The Audience Network interstitial has its own id and listener, separate from the two g_2
        // objects above.
        interstitialAd = new InterstitialAd(this, MainActivity.interstitialAdId);
        interstitialAd.loadAd();
        InterstitialAdListener interstitialAdListener =new WatchInterstitialListener(this);
        interstitialAd.setAdListener(interstitialAdListener);

        // Order matters: rewardedAd must be assigned before loadRewardedAd reads it, and this
        // activity is passed to it before that first load.
        rewardedAd = e.c.b.c.a.h_2.a(this);
        rewardedAd.a(this);
        loadRewardedAd();
    }


    public void releasePlayer() {

        // Same null guard as the lifecycle methods, since no player exists before the first
        // playVideo.
        if (player != null) {
            player.b(this);
            player.a();
        }

    }

    /**
     * This and the other empty overrides below only satisfy A.b_2 and d_2 and ignore their calls.
     */
    @Override
    public void b() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void d(int newOrientation) {

    }

    @Override
    public void a(boolean isLoading) {

    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
        // State 2 shows the progress bar, state 3 hides it, and any other state leaves it as it
        // is; playWhenReady is not read.
        switch (playbackState) {

            case 2:
                progressBar.setVisibility(View.VISIBLE);
                break;

            case 3:
                progressBar.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    public void b(int playbackState) {

    }

    @Override
    public void b(boolean isMode) {

    }

    @Override
    public void H() {

    }

    @Override
    public void c(int state) {

    }

    @Override
    public void S() {

    }

    @Override
    public void M() {
        // Requests a new rewarded ad, then releases the current player before playVideo builds a
        // new one for playingIndex, so the outgoing instance is released before it is replaced.
        loadRewardedAd();
        releasePlayer();
        playVideo(playingIndex);


    }

    @Override
    public void o() {

    }

    @Override
    public void O() {

    }

    @Override
    public void a(y error) {

    }

    @Override
    public void a(h_2 value) {

    }

    @Override
    public void a(K timeline, Object manifest, int reason) {

    }

    @Override
    public void a(TrackGroupArray trackGroups, h trackSelections) {

    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void a(e.c.b.c.a.h.b_2 adValue) {

    }

}
