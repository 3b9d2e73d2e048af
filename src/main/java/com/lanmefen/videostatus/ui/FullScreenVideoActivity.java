/*
 * Plays one video full screen from a URL passed in the intent. On back, it returns to
 * videoplaymusicactiivty with the same id, title and URL extras. onCreate keeps the three extras
 * in fields so that onBackPressed can send them on.
 */
package com.lanmefen.videostatus.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanmefen.videostatus.R;

import app.ui.listeners.ShrinkButtonListener;

public class FullScreenVideoActivity extends AppCompatActivity {

    public ImageView shrinkButton;
    public Uri videoUri;
    public VideoView videoView;
    public String videoId, videoTitle, videoUrl;

    @Override
    public void onBackPressed() {

        // Playback stops before the other screen starts, and finish removes this activity, so
        // pressing back there does not return here.
        videoView.stopPlayback();
        Intent intent = new Intent(FullScreenVideoActivity.this, videoplaymusicactiivty.class);

        intent.putExtra("video_id", videoId);
        intent.putExtra("video_title", videoTitle);
        intent.putExtra("video_url", videoUrl);

        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_full_screen_video);

        final Intent intent = getIntent();

        videoId = intent.getStringExtra("video_id");
        videoTitle = intent.getStringExtra("video_title");
        videoUrl = intent.getStringExtra("video_url");

        // Uri.parse throws on a null string, so the "video_url" extra must be present.
        videoUri = Uri.parse(videoUrl);
        shrinkButton = findViewById(R.id.iv_skrink);
        shrinkButton.setOnClickListener(new ShrinkButtonListener(this));

        videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(videoUri);
        videoView.canPause();
        videoView.canSeekForward();
        videoView.start();

        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
    }


}
