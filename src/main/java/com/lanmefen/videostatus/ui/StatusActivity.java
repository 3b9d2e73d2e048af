/*
 * Lists the statuses found in a hidden .Statuses media folder, showing images in a horizontal
 * strip and .mp4 videos in a two-column grid, with a banner ad set up above them. onCreate calls
 * setupViews, which starts the ad libraries, binds the views and the back button, and then calls
 * loadStatuses once. loadStatuses reads the folder under "WhatsApp", or under "WhatsApp Business"
 * when the first folder is missing. It sorts each entry by whether its path contains ".mp4", then
 * attaches both adapters even when nothing was found.
 */
package com.lanmefen.videostatus.ui;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;
import com.lanmefen.videostatus.R;

import e.c.b.c.a.d_2;
import e.c.b.c.a.e_2;
import e.c.b.c.a.h_2;

import app.imageslider.StatusImageAdapter;
import app.imageslider.StatusVideoAdapter;
import app.ui.listeners.StatusAdLoadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StatusActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView titleText;
    public RecyclerView imagesRecycler, videosRecycler;

    public LinearLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        setupViews();
    }

    public final void loadStatuses(){
        ArrayList<String> imagePaths = new ArrayList<>();
        // Videos are kept as File objects and images as absolute path strings, because the two
        // adapters take different element types.
        final List<File> listFile;
        listFile = new ArrayList<>();

        String folder_main = "WhatsApp";
        String path = Environment.getExternalStorageDirectory().getPath();
        File file = new File(path + "/" + folder_main+ "/Media/.Statuses" + "/");
        try {
            if (file.exists()) {

                File[] files = file.listFiles();

                // Any entry whose absolute path contains ".mp4" anywhere counts as a video. Every
                // other entry, including files that are not images, goes to imagePaths.
                for (File current : files) {
                    String str;
                    if (current.getAbsolutePath().contains(".mp4")) {
                        listFile.add(current);
                        str = "Video ";
                    } else {
                        imagePaths.add(current.getAbsolutePath());
                        str = "Image ";
                    }
                    Log.e(str, current.getAbsolutePath());
                }
        } else {
            // Only reached when the first folder is missing. The second folder's listing is not
            // checked for null, so if it is absent too, the loop throws and the catch below takes
            // over.
            folder_main = "WhatsApp Business";
            path = Environment.getExternalStorageDirectory().getPath();
            File file2 = new File(path + "/" + folder_main + "/Media/.Statuses" + "/");
            for (File current2 : file2.listFiles()) {
                if (current2.getAbsolutePath().contains(".mp4")) {
                    listFile.add(current2);
                } else {
                    imagePaths.add(current2.getAbsolutePath());
                }
            }
        }
        }catch (Exception ex){

        }
        StatusImageAdapter adapter = new StatusImageAdapter(this, imagePaths);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        imagesRecycler.setLayoutManager(linearLayoutManager);
        imagesRecycler.setAdapter(adapter);

        // The video grid keeps the listFiles order of .mp4 entries, the same order
        // VideoViewActivity.listVideos builds, so a grid index works as "pos" there.
        StatusVideoAdapter videoAdapter = new StatusVideoAdapter(this, listFile);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        videosRecycler.setLayoutManager(gridLayoutManager);
        videosRecycler.setAdapter(videoAdapter);


    }

    public final void setupViews() {

        bannerContainer = findViewById(R.id.banner_container);
        AudienceNetworkAds.initialize(this);
        h_2.a( this, MainActivity.adAppId);
        final AdView adView = new AdView(this);
        adView.setAdSize(e_2.g);
        adView.setAdUnitId(MainActivity.bannerAdId);
        adView.a(new d_2.a_2().a());
        final com.facebook.ads.AdView adView2 = new com.facebook.ads.AdView(this, MainActivity.facebookBannerAdId, AdSize.BANNER_HEIGHT_50);

        adView.setAdListener(new StatusAdLoadCallback(this,adView,adView2));

        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.txt_title);
        titleText.setText("Whatsapp Status");
        imagesRecycler = findViewById(R.id.rv_whatsappimg);
        videosRecycler = findViewById(R.id.rv_whatsappvideo);

        backButton.setOnClickListener(this);
        loadStatuses();

    }

    @Override
    public void onClick(View v) {

        // backButton is the only view registered with this listener, so only the back id is
        // handled.
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;

        }

    }
}
