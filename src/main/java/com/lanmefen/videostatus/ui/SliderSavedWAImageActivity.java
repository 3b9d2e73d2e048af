/*
 * Pages through the saved images, starting at the index passed as "pos". initViews binds the close
 * button and the pager, fills the pager through loadImages, and only then sets the current item,
 * because ViewPager ignores setCurrentItem while it has no adapter. Pressing back opens a new
 * SavedStatusActivity and finishes this one instead of simply closing.
 */
package com.lanmefen.videostatus.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.lanmefen.videostatus.R;

import app.imageslider.ImageSliderAdapter;
import app.ui.listeners.OpenSavedImageClickListener;

import java.io.File;
import java.util.ArrayList;

public class SliderSavedWAImageActivity extends AppCompatActivity {

    public ImageView closeBtn;
    public ViewPager viewPager;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, SavedStatusActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_saved_waimage);
        initViews();

    }

    public final void initViews() {
        // Defaults to 0. ViewPager clamps an item past the end to the last page and a negative one
        // to the first.
        int position = getIntent().getIntExtra("pos", 0);
        closeBtn = findViewById(R.id.iv_close);
        closeBtn.setOnClickListener(new OpenSavedImageClickListener(this));
        viewPager = findViewById(R.id.vp_slider);
        loadImages();
        viewPager.setCurrentItem(position);

    }

    public void loadImages() {

        // Lists the same folder as SavedStatusActivity.loadImages, in the same listFiles order and
        // with no filter, so a page index is the same as that list's index while the folder is
        // unchanged.
        ArrayList<File> imageFiles = new ArrayList<>();
        String path = Environment.getExternalStorageDirectory().toString()+"/"+getString(R.string.folder_Saved_ImgStatus);
        Log.e("Files", "Path: " + path);
        File directory = new File(path);
        File[] files = directory.listFiles();
        // A folder that is missing or can't be read lists null: the pager has no pages.
        if (files == null)
            files = new File[0];
        Log.e("Files", "Size: "+ files.length);
        for (int i = 0; i < files.length; i++) {
            Log.e("Files", "FileName:" + files[i].getName());
            imageFiles.add(files[i]);
        }

        ImageSliderAdapter adapter = new ImageSliderAdapter(this, imageFiles);
        viewPager.setAdapter(adapter);
    }
}
