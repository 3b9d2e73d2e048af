/*
 * Shows the saved images and saved videos in two two-column grids, with a banner ad set up above
 * them and a pair of text labels acting as tabs. onCreate inflates the layout and calls initViews.
 * initViews starts the ad libraries and builds both ad views, binds the views and registers this
 * activity as their click listener, then fills both grids once through loadImages and loadVideos.
 * onClick switches tabs: it swaps the filled and empty backgrounds and the text colors of the two
 * labels, then shows one list container and hides the other. Each loader reads one folder under
 * external storage, named by a string resource.
 */
package com.lanmefen.videostatus.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;
import com.lanmefen.videostatus.R;

import e.c.b.c.a.d_2;
import e.c.b.c.a.e_2;
import e.c.b.c.a.h_2;

import app.imageslider.SavedImagesAdapter;
import app.imageslider.SavedVideosAdapter;
import app.ui.listeners.SavedStatusAdListener;

import java.io.File;
import java.util.ArrayList;

public class SavedStatusActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView iv_back;
    public TextView txt_title, txt_images, txt_videos;
    public LinearLayout ll_images, ll_videos;
    public RecyclerView rv_images, rv_videos;
    public LinearLayout bannerContainer;

    @Override
    public void onClick(View view) {

        // Only the back button and the two labels register this activity as their listener in
        // initViews, so any other id matches no case and does nothing.
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            // Each tab case sets all six properties (two backgrounds, two text colors, two
            // visibilities), so the result is the same whichever tab was showing before.
            case R.id.txt_images:
                txt_images.setBackgroundResource(R.drawable.shap_fill_two);
                txt_videos.setBackgroundResource(R.drawable.shap_empty_two);
                txt_images.setTextColor(Color.WHITE);
                txt_videos.setTextColor(Color.BLACK);
                ll_images.setVisibility(View.VISIBLE);
                ll_videos.setVisibility(View.GONE);
                break;

            case R.id.txt_videos:

                txt_images.setBackgroundResource(R.drawable.shap_empty_two);
                txt_videos.setBackgroundResource(R.drawable.shap_fill_two);
                txt_images.setTextColor(Color.BLACK);
                txt_videos.setTextColor(Color.WHITE);
                ll_images.setVisibility(View.GONE);
                ll_videos.setVisibility(View.VISIBLE);


                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_status);
        initViews();

    }

    public final void initViews() {

        bannerContainer = findViewById(R.id.banner_container);
        // Audience Network is initialized before adView2 is built from
        // MainActivity.facebookBannerAdId below.
        AudienceNetworkAds.initialize(this);
        h_2.a( this, MainActivity.adAppId);
        final AdView adView = new AdView(this);
        adView.setAdSize(e_2.g);
        adView.setAdUnitId(MainActivity.bannerAdId);
        adView.a(new d_2.a_2().a());
        final com.facebook.ads.AdView adView2 = new com.facebook.ads.AdView(this, MainActivity.facebookBannerAdId, AdSize.BANNER_HEIGHT_50);

        // Only adView gets a listener here, and this activity and adView2 are handed to it; this
        // method adds neither ad view to bannerContainer.
        adView.setAdListener(new SavedStatusAdListener(this,adView,adView2));

        iv_back = findViewById(R.id.iv_back);
        txt_title = findViewById(R.id.txt_title);
        txt_title.setText("Saved Whatsapp Status");
        txt_images = findViewById(R.id.txt_images);
        txt_videos = findViewById(R.id.txt_videos);
        ll_images = findViewById(R.id.ll_image);
        ll_videos = findViewById(R.id.ll_video);
        rv_images = findViewById(R.id.rv_images);
        rv_videos = findViewById(R.id.rv_videos);


        // Every view used by onClick and by the loaders is bound above, so these registrations and
        // the two loads must stay after the findViewById calls.
        iv_back.setOnClickListener(this);
        txt_images.setOnClickListener(this);
        txt_videos.setOnClickListener(this);
        // Both loaders run once per creation, so files saved while this screen is open only show
        // up when it is created again.
        loadImages();
        loadVideos();
    }

    public final void loadImages() {

        ArrayList<File> imageFiles = new ArrayList<>();
        // SliderSavedWAImageActivity.loadImages builds the same path from external storage and the
        // folder_Saved_ImgStatus string.
        String path = Environment.getExternalStorageDirectory().toString()+"/"+getString(R.string.folder_Saved_ImgStatus);
        Log.e("Files", "Path: " + path);
        File directory = new File(path);
        // When the folder is missing, no layout manager or adapter is set, so rv_images shows
        // nothing.
        if (directory.exists()) {
            File[] files = directory.listFiles();
            // A folder that can't be read (no storage permission) lists null: an empty grid.
            if (files == null)
                files = new File[0];
            Log.e("Files", "Size: "+ files.length);
            // Every entry is kept, with no filter on file type, in listFiles order, the same way
            // the image slider lists this folder.
            for (int i = 0; i < files.length; i++) {
                Log.e("Files", "FileName:" + files[i].getName());
                imageFiles.add(files[i]);
            }

            SavedImagesAdapter adapter = new SavedImagesAdapter(this, imageFiles);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            rv_images.setLayoutManager(gridLayoutManager);
            rv_images.setAdapter(adapter);
        }

    }

    public void loadVideos(){

        ArrayList<File> videoFiles = new ArrayList<>();
        // Same steps as loadImages, applied to the folder_Saved_VidStatus folder.
        // SliderSavedWAVideoActivity.loadVideos lists this same path without filtering, so while
        // the folder is unchanged, an index into this list and an index into that one refer to the
        // same file.
        String path = Environment.getExternalStorageDirectory().toString()+"/"+getString(R.string.folder_Saved_VidStatus);
        Log.e("Files", "Path: " + path);
        File directory = new File(path);
        if (directory.exists()) {
            File[] files = directory.listFiles();
            // A folder that can't be read (no storage permission) lists null: an empty grid.
            if (files == null)
                files = new File[0];
            Log.e("Files", "Size: "+ files.length);
            for (int i = 0; i < files.length; i++) {
                Log.e("Files", "FileName:" + files[i].getName());
                videoFiles.add(files[i]);
            }

            SavedVideosAdapter adapter = new SavedVideosAdapter(this, videoFiles);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            rv_videos.setLayoutManager(gridLayoutManager);
            rv_videos.setAdapter(adapter);
        }


    }


}
