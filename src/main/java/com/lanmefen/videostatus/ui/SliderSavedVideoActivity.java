/*
 * Plays one video from the app's own folder and offers share, send and delete buttons. onCreate
 * lets the window draw past the screen limits on KitKat and later, inflates the layout and calls
 * setupPlayer. setupPlayer reads the "pos" extra, wires the close button, fills videoFiles through
 * loadFiles and plays the entry at that index through a FileProvider URI. videoFiles and position
 * are public and are handed, with the activity, to the button listeners. deleteVideo removes a
 * file, asks the media scanner to update, and then goes back to a new AlbumActivity.
 */
package com.lanmefen.videostatus.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.lanmefen.videostatus.R;

import app.ui.listeners.FinishOnClickListener;
import app.ui.listeners.SliderVideoSendListener;
import app.ui.listeners.ShareWhatsAppClickListener;
import app.ui.listeners.AlbumVideoDeleteClickListener;
import app.ui.listeners.AlbumVideoScanListener;

import java.io.File;
import java.util.ArrayList;

public class SliderSavedVideoActivity extends AppCompatActivity {

    public VideoView videoView;
    /**
     * loadFiles only appends to this list, so it must run once per activity; a second call would
     * list every file twice.
     */
    public ArrayList<File> videoFiles = new ArrayList<>();
    public ImageView closeBtn;
    public int position;

    // Entry point used by the delete button listener.
    public static void deleteVideoAt(SliderSavedVideoActivity activity, int p) {
        activity.deleteVideo(p);
    }

    /**
     * p must be a valid index into videoFiles, or get throws. If the file is already gone, nothing
     * happens and no toast is shown. After a successful delete, the removal is reported to the
     * media store twice: once as an ACTION_MEDIA_SCANNER_SCAN_FILE broadcast and once as a
     * MediaScannerConnection scan, whose callback goes to AlbumVideoScanListener.
     */
    public final void deleteVideo(int p) {
        if (videoFiles.get(p).exists()) {
            if (videoFiles.get(p).delete()) {
                Toast.makeText(this, "Video Deleted", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(videoFiles.get(p)));
                sendBroadcast(intent);
                MediaScannerConnection.scanFile(this,
                        new String[]{videoFiles.get(p).getAbsolutePath()}, null, new AlbumVideoScanListener(this));
                // A new AlbumActivity is started and this one finished, so the back stack ends in
                // the album screen instead of this player.
                startActivity(new Intent(this, AlbumActivity.class));
                finish();

            } else {
                Toast.makeText(this, "Video Not Deleted", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        setContentView(R.layout.activity_slider_saved_video);

        setupPlayer();

    }

    public void loadFiles() {

        // Reads the same folder as AlbumActivity.loadAlbum, so "pos" must index that folder's
        // listing.
        String path = Environment.getExternalStorageDirectory().toString() + "/storage/emulated/0/" + getString(R.string.folder_name);
        Log.d("Files", "Path: " + path);
        File directory = new File(path);
        File[] files = directory.listFiles();
        // A folder that is missing or can't be read lists null: no videos.
        if (files == null)
            files = new File[0];
        Log.d("Files", "Size: " + files.length);
        for (int i = 0; i < files.length; i++) {
            Log.e("Files", "FileName:" + files[i].getName());
            videoFiles.add(files[i]);

        }

    }

    public final void setupPlayer() {
        // Defaults to 0 when the extra is absent. The value is used unchecked as an index below,
        // so it must be smaller than videoFiles.size().
        position = getIntent().getIntExtra("pos", 0);
        closeBtn = findViewById(R.id.iv_close);
        closeBtn.setOnClickListener(new FinishOnClickListener(this));
        loadFiles();
        // With no video to play, the screen closes as its close button does.
        if (videoFiles.isEmpty()) {
            // performClick runs FinishOnClickListener exactly as a tap would, and the return skips
            // binding the player views, which need a file to play.
            closeBtn.performClick();
            return;
        }
        videoView = findViewById(R.id.simpleVideoView);
        ImageView shareBtn = findViewById(R.id.iv_send);
        ImageView whatsAppBtn = findViewById(R.id.iv_whatsapp);
        ImageView deleteBtn = findViewById(R.id.iv_delete);

        // getUriForFile throws IllegalArgumentException unless the authority matches a
        // FileProvider configured for the app and the file lies under one of that provider's
        // paths.
        Uri videoUri = FileProvider.getUriForFile(this,
                "com.lanmefen.videostatus",
                videoFiles.get(position).getAbsoluteFile());
        videoView.setVideoURI(videoUri);
        // canPause and canSeekForward only return booleans, which are discarded here, so these two
        // calls change nothing.
        videoView.canPause();
        videoView.canSeekForward();
        videoView.start();
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);

        shareBtn.setOnClickListener(new SliderVideoSendListener(this));

        whatsAppBtn.setOnClickListener(new ShareWhatsAppClickListener(this));

        deleteBtn.setOnClickListener(new AlbumVideoDeleteClickListener(this));
    }

}
