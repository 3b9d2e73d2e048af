/*
 * Shows the image statuses from a messaging app's hidden statuses folder in a swipeable pager,
 * opened at the "pos" extra. initViews calls loadStatuses to fill imageFiles, then passes that
 * list to StatusImageSliderAdapter and moves the pager to the requested position.
 */
package com.lanmefen.videostatus.ui;

import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.lanmefen.videostatus.R;

import app.imageslider.StatusImageSliderAdapter;
import app.ui.listeners.CloseButtonListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageViewActivity extends AppCompatActivity {

    public List<File> imageFiles = new ArrayList<>();
    public ImageView closeButton;

    public ViewPager viewPager;

    /**
     * Keeps each direct entry of root whose name doesn't end in ".mp4"; the contains check stops a
     * file from being added twice. A null listing gives an empty list.
     */
    public final ArrayList<File> getNonVideoFiles(File root)
    {
        ArrayList<File> nonVideoFiles = new ArrayList<>();
        File[] files = root.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!file.getName().endsWith(".mp4") && !nonVideoFiles.contains(file))
                {
                    nonVideoFiles.add(file);
                }
            }
        }
        return nonVideoFiles;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        initViews();
    }


    /**
     * Reads only one folder: the second path is tried only when the first doesn't exist, so an
     * existing but empty first folder leaves imageFiles empty. The filter here tests whether the
     * full path contains ".mp4" anywhere, unlike the ending test in getNonVideoFiles. For example,
     * a.mp4.jpg is skipped here but would be kept there. Entries are appended without clearing the
     * list, so a second call adds duplicates.
     */
    public final void loadStatuses() {

        String path = Environment.getExternalStorageDirectory().getPath() + "/WhatsApp/Media/.Statuses/";
        File whatsappFile = new File(path);

        if (whatsappFile.exists()) {
            // A folder that can't be read (no storage permission) lists null: no images.
            File[] files = whatsappFile.listFiles();
            if (files == null)
                files = new File[0];
            for (File file : files) {
                if (!file.getAbsolutePath().contains(".mp4")) {
                    imageFiles.add(file);
                }
            }
        }else {


            String path1 = Environment.getExternalStorageDirectory().getPath() + "/WhatsApp Business/Media/.Statuses/";
            File whatsappBusinessFile = new File(path1);

            if (whatsappBusinessFile.exists()) {
                File[] files = whatsappBusinessFile.listFiles();
                if (files == null)
                    files = new File[0];
                for (File file : files) {
                    if (!file.getAbsolutePath().contains(".mp4")) {
                        imageFiles.add(file);
                    }
                }
            }
        }
    }

    public final void initViews() {

        // Defaults to 0, the first image, when no "pos" extra is sent; ViewPager clamps a position
        // past the last page to the last page.
        int position = getIntent().getIntExtra("pos",0);

        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new CloseButtonListener(this));
        viewPager = findViewById(R.id.vp_slider);


        // Must run before the adapter is built, since the adapter receives imageFiles as it stands
        // at that moment.
        loadStatuses();

        StatusImageSliderAdapter imageSliderAdapter = new StatusImageSliderAdapter(ImageViewActivity.this,imageFiles);
        viewPager.setAdapter(imageSliderAdapter);
        viewPager.setCurrentItem(position);
        Toast.makeText(ImageViewActivity.this,"Swap Right to Left",Toast.LENGTH_SHORT).show();

    }

}
