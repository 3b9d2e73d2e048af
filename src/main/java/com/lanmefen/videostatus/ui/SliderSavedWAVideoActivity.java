/*
 * Plays one saved status video full screen, with no title bar, and offers share, send and delete
 * buttons. setupPlayer reads the "pos" extra, wires the close button, fills videoFiles through
 * loadVideos from the saved-status video folder, and plays the entry at that index through a
 * FileProvider URI. If the folder has no videos, the screen closes through its close button before
 * any player view is bound. deleteVideo removes the file, reports the removal to the media store,
 * and then opens a new SavedStatusActivity.
 */
package com.lanmefen.videostatus.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.lanmefen.videostatus.R;

import app.ui.listeners.OpenSavedVideoClickListener;
import app.ui.listeners.SliderWaVideoSendListener;
import app.ui.listeners.ShareWAVideoClickListener;
import app.ui.listeners.DeleteVideoClickListener;
import app.ui.listeners.VideoScanListener;

import java.io.File;
import java.util.ArrayList;

public class SliderSavedWAVideoActivity extends AppCompatActivity {

    public VideoView videoView;
    public ImageView closeBtn;
    public int position;

    /**
     * loadVideos only appends, so setupPlayer must call it once; a second call would list every
     * entry twice.
     */
    public ArrayList<File> videoFiles = new ArrayList<>();

    // Entry point used by the delete button listener.
    public static void deleteVideoAt(SliderSavedWAVideoActivity activity, int p) {
        activity.deleteVideo(p);
    }

    /**
     * p must be a valid index into videoFiles. A file that no longer exists is skipped with no
     * toast. After a successful delete, the removal is reported both by a scan broadcast and by a
     * MediaScannerConnection scan that reports back to VideoScanListener.
     */
    public final void deleteVideo(final int p) {

        if (videoFiles.get(p).exists()) {
            if (videoFiles.get(p).delete()) {
                Toast.makeText(this, "Video Deleted", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(videoFiles.get(p)));
                sendBroadcast(intent);
                MediaScannerConnection.scanFile(this,
                        new String[]{videoFiles.get(p).getAbsolutePath()}, null, new VideoScanListener(this));
                // A new SavedStatusActivity is started before this screen finishes, so the
                // saved-status grids are built again without the deleted file.
                startActivity(new Intent(this, SavedStatusActivity.class));
                finish();

            } else {
                Toast.makeText(this, "Video Not Deleted", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_slider_saved_wavideo);

        setupPlayer();

    }

    public final void setupPlayer() {
        // Defaults to 0. It is used unchecked as an index into videoFiles, so it has to be smaller
        // than the number of files listed.
        position = getIntent().getIntExtra("pos", 0);
        closeBtn = findViewById(R.id.iv_close);
        closeBtn.setOnClickListener(new OpenSavedVideoClickListener(this));
        loadVideos();
        // With no video to play, the screen closes as its close button does.
        if (videoFiles.isEmpty()) {
            closeBtn.performClick();
            return;
        }
        videoView = findViewById(R.id.simpleVideoView);
        ImageView shareBtn = findViewById(R.id.iv_send);
        ImageView whatsAppBtn = findViewById(R.id.iv_whatsapp);
        ImageView deleteBtn = findViewById(R.id.iv_delete);

        // The authority has to match a FileProvider declared for the app, and the file must lie
        // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri videoUri = FileProvider.getUriForFile(this,
                "com.lanmefen.videostatus",
                videoFiles.get(position).getAbsoluteFile());
        videoView.setVideoURI(videoUri);
        // Both calls only return booleans that are dropped; playback starts with start below.
        videoView.canPause();
        videoView.canSeekForward();
        videoView.start();
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);

        shareBtn.setOnClickListener(new SliderWaVideoSendListener(this));

        whatsAppBtn.setOnClickListener(new ShareWAVideoClickListener(this));

        deleteBtn.setOnClickListener(new DeleteVideoClickListener(this));
    }

    public void loadVideos() {

        // This is the same path SavedStatusActivity.loadVideos reads, listed unfiltered, so "pos"
        // from that grid matches an index here while the folder is unchanged.
        String path = Environment.getExternalStorageDirectory().toString()+"/"+getString(R.string.folder_Saved_VidStatus);
        Log.e("Files", "Path: " + path);
        File directory = new File(path);
        File[] files = directory.listFiles();
        // A folder that is missing or can't be read lists null: no videos.
        if (files == null)
            files = new File[0];
        Log.e("Files", "Size: " + files.length);
        for (int i = 0; i < files.length; i++) {
            Log.e("Files", "FileName:" + files[i].getName());
            this.videoFiles.add(files[i]);

        }

    }

}
