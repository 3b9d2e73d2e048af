/*
 * Runs the app's main screen. onCreate binds the views, creates a notification channel on Android
 * O and later, attaches a completion listener for the "general" topic call, and then calls
 * setupViews, which shows the ads dialog, wires the clicks and starts loading categories.
 * showCategory and openCategory read the categories and videos lists, filter the videos by
 * category id, and show them in categoryVideoRecyclerview. Most navigation taps first store a
 * navigationAction code and then try the ad objects in a fixed order. They open the target
 * activity themselves only when no ad passes its check.
 */
package com.lanmefen.videostatus.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.lanmefen.videostatus.BackApps.AppsActivity;
import com.lanmefen.videostatus.MyApplication;
import com.lanmefen.videostatus.R;

import de.hdodenhof.circleimageview.CircleImageView;

import e.c.b.c.a.g_2;
import e.c.b.c.a.h.d_2;
import e.c.b.c.a.h_2;
import e.c.c.d.f_2;
import app.imageslider.MixedContentAdapter;
import app.imageslider.VideoListAdapter;
import app.appstore.AppItem;
import app.model.media.MediaItem;
import app.model.status.Category;
import app.model.status.StatusDetails;
import app.ui.listeners.ConfigListener;
import app.ui.listeners.MainScrollListener;
import app.ui.listeners.EmptyScrollListener;
import app.ui.listeners.TopicSubscriptionListener;
import app.ui.listeners.MainInterstitialListener;
import app.ui.listeners.MainAdCloseListener;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.RateNowListener;
import app.ui.listeners.MainErrorListener;
import app.ui.listeners.TrendingVideosListener;
import app.ui.listeners.MainNavigationAdListener;
import app.ui.listeners.MainErrorIgnoreListener;
import app.ui.listeners.CategoryListener;
import app.ui.listeners.LoggingErrorListener;
import app.ui.listeners.CachingJsonRequest;
import app.ui.listeners.AdConfigResponseListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener, d_2 {
    public static String facebookBannerAdId;
    public static List<AppItem> appList = new ArrayList<>();
    /**
     * Replaced with a new list on every openCategory call, so it holds only the videos of the
     * category opened last.
     */
    public static List<MediaItem> categoryVideoList;
    /**
     * Static ad unit ids shared through the class. initAds hands firstInterstitialAdId,
     * secondInterstitialAdId and interstitialAdId to their ad objects, and loadRewardedAd sends
     * rewardedAdId, so these need values before either method runs.
     */
    public static String firstInterstitialAdId;
    public static String secondInterstitialAdId;
    public static String interstitialAdId;
    public static String nativeAdId;
    public static String rewardedAdId;
    public static String bannerAdId;
    public static String adAppId;
    public static  String facebookNativeAdId, facebookNativeBannerAdId;
    public String selectedCategory;
    /**
     * Item list given to MixedContentAdapter in openCategory; it is refilled there with the same
     * MediaItem objects that go into categoryVideoList.
     */
    public ArrayList<Object> adapterItems;
    public InterstitialAd interstitialAd;
    public e.c.b.c.a.h.c_2 rewardedAd;
    public MyApplication application;
    /**
     * clickedPosition keeps the position last passed to openVideo.
     */
    public int clickedPosition,layoutMode=1, adShownCount = 0;
    public MixedContentAdapter videoAdapter;
    public MediaItem selectedVideo;
    public String categoryUrl;
    public Animation translateUpAnimation;
    public Dialog adDialog;
    public LinearLayout ll_bottom_album, ll_bottom_status, ll_bottom_saved_status, ll_bottom_home, bottomLayout;
    /**
     * Destination code written before each ad attempt: 1 video, 2 album or downloads, 3 status, 4
     * saved status, 5 category. It stays 0 until the first such tap.
     */
    public int navigationAction = 0;
    public String adsUrl;
    public ImageView drawer, listImg, gridImg;
    public CircleImageView img_home;
    public RecyclerView categoryVideoRecyclerview, categoryRecyclerView;
    public g_2 firstInterstitial;
    public g_2 secondInterstitial;
    public DrawerLayout drawerLayout;
    public Animation bottomAnimation;
    public NavigationView nav_view;
    /**
     * Both lists start empty and are only read here. With no entries, a category lookup leaves the
     * id at 0 and the video grid comes out empty.
     */
    public List<Category> categories = new ArrayList<>();
    public List<StatusDetails> videos = new ArrayList<>();
    public String videoUrl;
    public final String logTag = "Facebook logggg";
    // Set after the first category is opened; later category changes show an ad first
    public boolean categoryShown;

    @SuppressLint("ResourceType")
    public final void setupViews() {
        // setItemIconTintList(null) turns off the menu's default icon tint, so drawer icons keep
        // their own colours; item taps go to onNavigationItemSelected.
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        translateUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_translate_up);

        // setCancelable(false) stops back presses and outside taps from closing this dialog, and
        // nothing in this method dismisses it.
        adDialog = new Dialog(this);
        adDialog.setContentView(R.layout.dialog_ads);
        adDialog.setCancelable(false);
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.show();

        // These fields are filled by ButterKnife.bind in onCreate, so setupViews must run after
        // binding or these calls hit null fields; every listener here routes to onClick.
        drawer.setOnClickListener(this);
        listImg.setOnClickListener(this);
        gridImg.setOnClickListener(this);
        ll_bottom_home.setOnClickListener(this);
        ll_bottom_album.setOnClickListener(this);
        ll_bottom_status.setOnClickListener(this);
        ll_bottom_saved_status.setOnClickListener(this);
        img_home.setOnClickListener(this);

        // bottomLayout is not among the bound views, so it is looked up here by id before the
        // animation is attached.
        bottomLayout = findViewById(R.id.ll_bottom);
        bottomAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_translate_up);
        bottomLayout.setAnimation(bottomAnimation);

        loadCategories();
        // Both scroll listeners stay attached and receive every scroll event of the video list.
        categoryVideoRecyclerview.addOnScrollListener(new MainScrollListener(this));
        categoryVideoRecyclerview.addOnScrollListener(new EmptyScrollListener(this));
    }

    public final void loadRewardedAd() {
        // Needs rewardedAd to exist already, which is only the case once initAds has assigned it;
        // each call builds a fresh request object.
        rewardedAd.a(rewardedAdId, new e.c.b.c.a.d_2.a_2().a());
    }

    @SuppressLint("ResourceType")
    public void showRateDialog() {
        // The dialog cannot be cancelled, so only the two buttons' listeners, which each receive
        // this dialog instance, can act on it.
        Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView txt_notnow = view.findViewById(R.id.txt_notnow);
        TextView txt_ratenow = view.findViewById(R.id.txt_ratenow);

        txt_notnow.setOnClickListener(new DialogDismissListener(this, dialog));
        txt_ratenow.setOnClickListener(new RateNowListener(this, dialog));
        dialog.show();
    }

    public final void initAds() {
        // onClick, openVideo, onNavigationItemSelected and openCategory all dereference the ad
        // fields created below, so this has to run before any of them.
        h_2.a(this, adAppId);
        AudienceNetworkAds.initialize(this);

        firstInterstitial = new g_2(this);
        firstInterstitial.a(firstInterstitialAdId);
        firstInterstitial.a(new e.c.b.c.a.d_2.a_2().a());
        firstInterstitial.a(new MainAdCloseListener(this));

        secondInterstitial = new g_2(this);
        secondInterstitial.a(secondInterstitialAdId);
        secondInterstitial.a(new e.c.b.c.a.d_2.a_2().a());
        secondInterstitial.a(new MainNavigationAdListener(this));

        interstitialAd = new InterstitialAd(this, interstitialAdId);
        // The Facebook interstitial starts loading here, and its listener is attached right after
        // the load call.
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new MainInterstitialListener(this));

        rewardedAd = h_2.a(this);
        // Registers this activity, which implements d_2, with rewardedAd, so the overrides below
        // receive its callbacks; only after that is the first load requested.
        rewardedAd.a(this);
        loadRewardedAd();
    }

    /**
     * Empty d_2 overrides: this activity ignores these callbacks, apart from M further down.
     */
    @Override
    public void a(e.c.b.c.a.h.b_2 rewardItem) {
    }

    @Override
    public void H() {
    }

    @Override
    public void O() {
    }

    @Override
    public void M() {
        // The only d_2 callback with a body; each time it fires, a new rewarded load is requested
        // with the same id.
        loadRewardedAd();
    }

    @Override
    public void S() {
    }

    @Override
    public void d(int i1) {
    }

    @Override
    public void o() {
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this activity; it starts AppsActivity on top
        // instead.
        startActivity(new Intent(MainActivity.this, AppsActivity.class));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {

            case R.id.drawer:
                drawerLayout.openDrawer(GravityCompat.START);
                break;

            // The list and grid buttons swap visibility so only the other mode's button shows.
            // selectedCategory must already be set, because showCategory calls equals on it.
            case R.id.listImg:
                listImg.setVisibility(View.GONE);
                gridImg.setVisibility(View.VISIBLE);
                showCategory(selectedCategory, 1);
                break;

            case R.id.gridImg:
                listImg.setVisibility(View.VISIBLE);
                gridImg.setVisibility(View.GONE);
                showCategory(selectedCategory, 2);
                break;

            case R.id.ll_bottom_home:
                // Starts a new MainActivity and finishes this one, so the whole screen reloads
                // through onCreate.
                startActivity(new Intent(MainActivity.this, MainActivity.class));
                finish();
                break;

            case R.id.ll_bottom_album:
                // Ad chain: firstInterstitial.b(), then secondInterstitial.b(), then
                // interstitialAd.isAdLoaded(); the first that passes has its ad shown and this
                // branch opens nothing itself. AlbumActivity starts here only when all three fail.
                navigationAction = 2;
                if (firstInterstitial.b()) {
                    firstInterstitial.c();
                } else if (secondInterstitial.b()) {
                    secondInterstitial.c();
                } else if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    intent = new Intent(MainActivity.this, AlbumActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.ll_bottom_status:
                // Same chain as the album branch, with code 3 and StatusActivity as the fallback.
                navigationAction = 3;
                if (firstInterstitial.b()) {
                    firstInterstitial.c();
                } else if (secondInterstitial.b()) {
                    secondInterstitial.c();
                } else if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    intent = new Intent(MainActivity.this, StatusActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.ll_bottom_saved_status:
                // Same chain again, with code 4 and SavedStatusActivity as the fallback.
                navigationAction = 4;
                if (firstInterstitial.b()) {
                    firstInterstitial.c();
                } else if (secondInterstitial.b()) {
                    secondInterstitial.c();
                } else if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    intent = new Intent(MainActivity.this, SavedStatusActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.img_home:
                showRateDialog();
                break;
        }
    }

    /**
     * The request uses adsUrl as it stands at call time.
     */
    public final void requestAdConfig() {
        // Each call builds a new Volley request queue and posts to adsUrl with a null body; the
        // result goes to AdConfigResponseListener and failures to LoggingErrorListener.
        CachingJsonRequest adConfigRequest = new CachingJsonRequest(MainActivity.this,
                Request.Method.POST, adsUrl, null,
                new AdConfigResponseListener(this), new LoggingErrorListener(this));
        Volley.newRequestQueue(this).add(adConfigRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registers the device id string from resources as an Audience Network test device before
        // any ads are set up.
        AdSettings.addTestDevice(getResources().getString(R.string.device_id));

        // ButterKnife fills the view fields through MainActivity_ViewBinding; this must come
        // before setupViews, which uses those fields.
        ButterKnife.bind(this);
        application = MyApplication.getInstance();

        // NotificationChannel exists only from Android O; creating a channel again with the same
        // "MyNotification" id on later launches does not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("MyNotification", "MyNotification", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        // Calls a("general") on the object from e.c.c.i.a_2.a() and attaches
        // TopicSubscriptionListener to the returned task's completion.
        e.c.c.i.a_2.a().a("general").addOnCompleteListener(new TopicSubscriptionListener(this));

        setupViews();
    }

    public final void loadCategories() {
        // SplashActivity.appName is read at call time and passed to a on the object from f_2.b();
        // ConfigListener receives this activity.
        f_2.b().a(SplashActivity.appName).a(new ConfigListener(this));
    }

    /**
     * Rebuilds the video list for one category name. mode 1 gives a horizontal list, mode 2 a
     * two-column grid, and any other value leaves the RecyclerView unchanged.
     */
    public void showCategory(String category, int mode) {
        selectedCategory = category;
        int categoryId = 0;

        LinearLayoutManager categoryVideoLayoutManager = null;
        // The loop does not break, so when two categories share a name the last one's id wins, and
        // Glide loads each match's thumbnail into img_home in turn. With no match, categoryId
        // stays 0.
        for (int i = 0; i < categories.size(); i++) {
            if (category.equals(categories.get(i).getName())) {
                categoryId = categories.get(i).getId();
                Glide.with(MainActivity.this).load(categories.get(i).getThumbUrl())
                        .centerCrop().into(img_home);
            }
        }

        Log.e("category_id", "" + categoryId);
        // This local adapter shadows the videoAdapter field, so the field still points at the
        // MixedContentAdapter set by openCategory.
        VideoListAdapter videoAdapter = null;

        List<MediaItem> categoryWiseList = new ArrayList<>();

        // Copies six fields of each matching StatusDetails into a new MediaItem. For example, with
        // video category ids [3, 5, 3] and categoryId 3, the list gets copies of entries 0 and 2.
        for (int j = 0; j < videos.size(); j++) {
            if (categoryId == videos.get(j).getCategoryId()) {
                MediaItem video=new MediaItem();
                video.setTitle(videos.get(j).getTitle());
                video.setCategoryId(videos.get(j).getCategoryId());
                video.setThumbUrl(videos.get(j).getThumbUrl());
                video.setId(videos.get(j).getId());
                video.setVideoUrl(videos.get(j).getVideoUrl());
                video.setType(videos.get(j).getType());

                categoryWiseList.add(video);
            }
        }

        Log.e("categoryWiseList_length", "" + categoryWiseList.size());

        switch (mode) {
            case 1:
                videoAdapter = new VideoListAdapter(MainActivity.this, categoryWiseList, 1);
                // Mode 1 passes 1 to the adapter with a horizontal layout; mode 2 passes 0 with a
                // two-span grid. GridLayoutManager extends LinearLayoutManager, so both fit the
                // variable.
                categoryVideoLayoutManager = new LinearLayoutManager(MainActivity.this, RecyclerView.HORIZONTAL, false);
                break;

            case 2:
                videoAdapter = new VideoListAdapter(MainActivity.this, categoryWiseList, 0);
                categoryVideoLayoutManager = new GridLayoutManager(MainActivity.this, 2);
                break;

            default:
                // Returns before touching the RecyclerView, so the previous layout and adapter
                // stay on screen.
                return;
        }

        categoryVideoRecyclerview.setLayoutManager(categoryVideoLayoutManager);
        categoryVideoRecyclerview.setAdapter(videoAdapter);
    }

    /**
     * Saves the position and the video, then runs the same three-step ad chain as the bottom bar.
     * WatchActivity starts here with extra "video_id" only when no ad passes its check.
     */
    public void openVideo(MediaItem video, int position) {
        clickedPosition = position;
            navigationAction = 1;
            selectedVideo = video;
            if (firstInterstitial.b()) {
            firstInterstitial.c();
            } else if (secondInterstitial.b()) {
                secondInterstitial.c();
            } else if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            Intent intent = new Intent(MainActivity.this, WatchActivity.class);
            intent.putExtra("video_id", selectedVideo.id);
            startActivity(intent);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent = null;

        switch (item.getItemId()) {
            // Drawer items repeat the bottom bar's ad chain with the same codes 2, 3 and 4 and the
            // same fallback activities.
            case R.id.nav_mydownloads:
                navigationAction = 2;
                if (firstInterstitial.b()) {
                    firstInterstitial.c();
                } else if (secondInterstitial.b()) {
                    secondInterstitial.c();
                } else if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    intent = new Intent(MainActivity.this, AlbumActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.nav_whatsappstatus:
                navigationAction = 3;
                if (firstInterstitial.b()) {
                    firstInterstitial.c();
                } else if (secondInterstitial.b()) {
                    secondInterstitial.c();
                } else if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    intent = new Intent(MainActivity.this, StatusActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.nav_savedstatus:
                navigationAction = 4;
                if (firstInterstitial.b()) {
                    firstInterstitial.c();
                } else if (secondInterstitial.b()) {
                    secondInterstitial.c();
                } else if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    intent = new Intent(MainActivity.this, SavedStatusActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.nav_rate_us:
                try {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(intent);
                }
                break;

            case R.id.nav_share:
                // Every share writes the logo into the device's image store through insertImage,
                // and the returned URI string is attached as the stream next to the text link; the
                // chooser lets the user pick the target app.
                Bitmap icon = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.img_mylogo);
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Statusly");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), icon, "title", "description")));
                intent.putExtra(Intent.EXTRA_TEXT, "Hey guys!, Explore this amazing " + getString(R.string.app_name) + " App \n"
                        + "Link is given below:\n" + "http://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent, "choose one"));
                break;

            case R.id.nav_privacy_policy:
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getResources().getString(R.string.privacy_policy)));
                startActivity(intent);
                break;
        }

        // Returning false means the tapped drawer item is not shown as the selected one.
        return false;
    }

    /**
     * Shows one category in a two-column MixedContentAdapter grid. Unlike the other ad paths, the
     * list is built whether or not an ad is shown.
     */
    public void openCategory(String category) {
        navigationAction = 5;

        // The first call skips ads entirely. Later calls try firstInterstitial, the Facebook
        // interstitial, rewardedAd, then secondInterstitial, an order unlike the other ad chains,
        // and nothing is shown if all fail.
        if (categoryShown) {
            if (firstInterstitial.b()) {
                firstInterstitial.c();
            } else if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else if (rewardedAd.isLoaded()) {
                rewardedAd.show();
            } else if (secondInterstitial.b()) {
                secondInterstitial.c();
            }
        }

        categoryShown = true;

        selectedCategory = category;
        int categoryId = 0;
        // Same name lookup as showCategory: the last match wins, and an unknown name leaves
        // categoryId at 0.
        for (int i = 0; i < categories.size(); i++) {
            if (category.equals(categories.get(i).getName())) {
                categoryId = categories.get(i).getId();
                Glide.with(MainActivity.this).load(categories.get(i).getThumbUrl())
                        .centerCrop().into(img_home);
            }
        }

        Log.e("category_id", "" + categoryId);
        // Fresh lists on every call mean the static categoryVideoList and adapterItems hold only
        // this category's videos.
        categoryVideoList = new ArrayList<>();
        adapterItems = new ArrayList<>();
        MediaItem video;

        categoryVideoRecyclerview.setHasFixedSize(true);
        categoryVideoRecyclerview.setLayoutManager(new GridLayoutManager(MainActivity.this, 2));
        // The adapter is attached while adapterItems is still empty and is filled by the loop
        // below, so the notifyDataSetChanged call after the loop is what makes the rows appear.
        videoAdapter = new MixedContentAdapter(MainActivity.this, adapterItems);
        categoryVideoRecyclerview.setAdapter(videoAdapter);

        for (int j = 0; j < videos.size(); j++) {
            if (categoryId == videos.get(j).getCategoryId()) {
                 video=new MediaItem();
                video.setTitle(videos.get(j).getTitle());
                video.setCategoryId(videos.get(j).getCategoryId());
                video.setThumbUrl(videos.get(j).getThumbUrl());
                video.setId(videos.get(j).getId());
                video.setVideoUrl(videos.get(j).getVideoUrl());
                video.setType(videos.get(j).getType());

                // Each match goes into both lists as the same object.
                categoryVideoList.add(video);
                adapterItems.add(video);
            }
        }

        Log.e("categoryWiseList_length", "" + categoryVideoList.size());

        videoAdapter.notifyDataSetChanged();
        // Called after the items are in place and the adapter has been notified.
        videoAdapter.loadAds();
    }

    /**
     * Each request reads its URL field at call time, so categoryUrl and videoUrl must
     * be set first.
     */
    public final void requestCategories() {
        // Failures go to MainErrorIgnoreListener; like the other requests here, each call creates
        // its own request queue.
        CachingJsonRequest categoryRequest = new CachingJsonRequest(MainActivity.this,
                Request.Method.POST, categoryUrl, null,
                new CategoryListener(this), new MainErrorIgnoreListener(this));
        Volley.newRequestQueue(this).add(categoryRequest);
    }

    public final void requestVideos() {
        // Posts to videoUrl with a null body; the response goes to TrendingVideosListener and
        // errors to MainErrorListener.
        CachingJsonRequest videoRequest = new CachingJsonRequest(MainActivity.this,
                Request.Method.POST, videoUrl, null,
                new TrendingVideosListener(this), new MainErrorListener(this));
        Volley.newRequestQueue(this).add(videoRequest);
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
