/*
 * Shows the saved creations found in one external-storage folder as a two-column grid and, before
 * opening the slider screen for an item, tries to show one of several ads. onCreate calls
 * initViews, which sets up every ad object through initAds first, then finds the views and fills
 * the grid with loadAlbum. showSlider stores the item position in selectedPosition. Both routes
 * that open SliderSavedVideoActivity pass that position as the "pos" extra: the direct branch in
 * showSlider, and M after the rewarded flow. The static getters let code outside the class read
 * the ad fields and the stored position.
 */
package com.lanmefen.videostatus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.lanmefen.videostatus.R;

import e.c.b.c.a.e_2;
import e.c.b.c.a.g_2;
import e.c.b.c.a.h.b_2;
import e.c.b.c.a.h.c_2;
import e.c.b.c.a.h.d_2;
import e.c.b.c.a.h_2;

import app.imageslider.CreationsAdapter;
import app.ui.listeners.AlbumAdCallback;
import app.ui.listeners.AlbumFinishClickListener;
import app.ui.listeners.AlbumOpenSecondSliderCallback;
import app.ui.listeners.AlbumOpenSliderCallback;
import app.ui.listeners.FacebookInterstitialListener;

import java.io.File;
import java.util.ArrayList;

public class AlbumActivity extends AppCompatActivity implements d_2 {

    public LinearLayout bannerContainer;

    public ImageView backButton;

    public TextView titleText;

    public RelativeLayout dataLayout, noDataLayout;

    public RecyclerView albumList;

    /**
     * Set by showSlider before any ad is shown, so M, which takes no position argument, can open
     * the slider at the item that was chosen.
     */
    public int selectedPosition;

    public g_2 firstInterstitial;
    public g_2 secondInterstitial;

    public InterstitialAd facebookInterstitial;

    public c_2 rewardedAd;
    public final String logTag = "Facebook logggg";

    /**
     * Static accessor that returns a field of the given activity; the three accessors below follow
     * the same pattern.
     */
    public static g_2 getFirstInterstitial(AlbumActivity activity) {
        return activity.firstInterstitial;
    }

    public static int getSelectedPosition(AlbumActivity activity) {
        return activity.selectedPosition;
    }

    public static g_2 getSecondInterstitial(AlbumActivity activity) {
        return activity.secondInterstitial;
    }

    public static InterstitialAd getFacebookInterstitial(AlbumActivity activity) {
        return activity.facebookInterstitial;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        initViews();
    }

    /**
     * Builds the list from the folder's direct entries in listFiles order, with no filtering by
     * type, and hands it to a CreationsAdapter. If the folder doesn't exist, no adapter is set and
     * albumList shows nothing; dataLayout and noDataLayout are not switched here.
     */
    public void loadAlbum() {
        ArrayList<File> fileList = new ArrayList<>();
        String path = Environment.getExternalStorageDirectory().toString()+"/storage/emulated/0/"+getString(R.string.folder_name);
        Log.d("Files", "Path: " + path);
        File directory = new File(path);
        if (directory.exists()) {
            File[] files = directory.listFiles();
            // A folder that can't be read (no storage permission) lists null: nothing to show.
            if (files == null)
                files = new File[0];

            Log.d("Files", "Size: "+ files.length);
            for (int i = 0; i < files.length; i++)
            {
                Log.e("Files", "FileName:" + files[i].getName());
                fileList.add(files[i]);
            }
            // Setup CreationsAdapter

            CreationsAdapter creationsAdapter = new CreationsAdapter(this,fileList);
            // Span count 2 lays items out two per row, so five files give three rows, the last
            // holding one item.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
            albumList.setLayoutManager(gridLayoutManager);
            albumList.setAdapter(creationsAdapter);

        }

    }
    /**
     * initAds runs first, so every ad field is assigned before the grid is filled and before
     * showSlider, which uses those fields without null checks, can be reached.
     */
    public final void initViews(){

        initAds();

        backButton = findViewById(R.id.iv_back);
        titleText =findViewById(R.id.txt_title);
        titleText.setText("Created Album");

        dataLayout = findViewById(R.id.rl_data);
        noDataLayout = findViewById(R.id.rl_nodata);

        albumList = findViewById(R.id.rv_mycreation);
        backButton.setOnClickListener(new AlbumFinishClickListener(this));

        // Must come after albumList is found above, since loadAlbum sets its layout manager and
        // adapter.
        loadAlbum();

    }

    /**
     * Takes an item position; for example, position 3 with no ad ready starts
     * SliderSavedVideoActivity with pos 3 at once.
     */
    public void showSlider(int position){

        selectedPosition = position;

        // Fixed priority: firstInterstitial, secondInterstitial, rewardedAd, then
        // facebookInterstitial. Only the first ready one is shown. The slider opens directly only
        // when none is ready; otherwise opening it is left to the shown ad's callback.
        if(firstInterstitial.b()){
            firstInterstitial.c();
        }
        else if(secondInterstitial.b()){
            secondInterstitial.c();
        }
        else if(rewardedAd.isLoaded()){
            rewardedAd.show();
        }
        else if(facebookInterstitial.isAdLoaded()){
            facebookInterstitial.show();
        }
        else{
            Intent intent =new Intent(AlbumActivity.this,SliderSavedVideoActivity.class);
            // M sends the same "pos" key with selectedPosition, so both routes start the slider
            // the same way.
            intent.putExtra("pos",position);
            startActivity(intent);
        }
    }

    /**
     * To load google rewarded video ads
     */
    public final void loadRewardedAd() {
        // Runs once from initAds and again at the start of M, so rewardedAd gets a new request
        // each time M runs, before the slider opens.
        rewardedAd.a(MainActivity.rewardedAdId,
                new e.c.b.c.a.d_2.a_2().a());
    }

    /**
     * Init all types of Ad
     */
    public final void initAds() {
        // Both SDK initialisation calls come before any ad object below is created or asked to
        // load.
        h_2.a(AlbumActivity.this , MainActivity.adAppId);
        AudienceNetworkAds.initialize(AlbumActivity.this);

        bannerContainer = findViewById(R.id.banner_container);

        AdView bannerAd = new AdView(this);
        bannerAd.setAdSize(e_2.g);
        bannerAd.setAdUnitId(MainActivity.bannerAdId);
        bannerAd.a(new e.c.b.c.a.d_2.a_2().a());

        // This Audience Network banner is only constructed here, not loaded or added to
        // bannerContainer; it is handed to AlbumAdCallback together with the first banner.
        final com.facebook.ads.AdView facebookAd = new com.facebook.ads.AdView(this, MainActivity.facebookBannerAdId, AdSize.BANNER_HEIGHT_50);
        bannerAd.setAdListener(new AlbumAdCallback(this,bannerAd,facebookAd));

        // The two g_2 objects are set up the same way: each gets its own unit id, a request from a
        // new builder, and a callback built with this activity. Only the id and the callback class
        // differ.
        firstInterstitial = new g_2(this);
        firstInterstitial.a(MainActivity.firstInterstitialAdId);
        firstInterstitial.a(new e.c.b.c.a.d_2.a_2().a());
        firstInterstitial.a(new AlbumOpenSliderCallback(this));

        secondInterstitial = new g_2(this);
        secondInterstitial.a(MainActivity.secondInterstitialAdId);
        secondInterstitial.a(new e.c.b.c.a.d_2.a_2().a());
        secondInterstitial.a(new AlbumOpenSecondSliderCallback(this));

        facebookInterstitial = new InterstitialAd(this, MainActivity.interstitialAdId);

        // loadAd is called before setAdListener, so the listener is attached after the request has
        // started.
        facebookInterstitial.loadAd();

        facebookInterstitial.setAdListener(new FacebookInterstitialListener(this));

        rewardedAd = h_2.a(AlbumActivity.this);

        // Passes this activity, which implements d_2, to rewardedAd before loadRewardedAd sends
        // the first request.
        rewardedAd.a(this);
        loadRewardedAd();
    }

    /**
     * This and the other overrides below, apart from M, have empty bodies; only M does any work.
     */
    @Override
    public void o() {

    }

    /**
     * Requests a new rewarded ad, then starts the slider at selectedPosition, the item stored by
     * the last showSlider call.
     */
    @Override
    public void M() {

        loadRewardedAd();

        Intent intent =new Intent(AlbumActivity.this,SliderSavedVideoActivity.class);
        intent.putExtra("pos",selectedPosition);
        startActivity(intent);
    }

    @Override
    public void O() {

    }

    @Override
    public void H() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void S() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void a(b_2 rewardItem) {

    }

    @Override
    public void d(int errorCode) {

    }
}
