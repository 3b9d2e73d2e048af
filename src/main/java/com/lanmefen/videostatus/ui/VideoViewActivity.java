/*
 * Plays one status video full screen and lets the user share it, send it to another app or save a
 * copy. setupPlayer reads the "pos" extra, picks the status folder the same way StatusActivity
 * does, builds the .mp4 list through listVideos, and plays the entry at pos through a FileProvider
 * URI. The share and send listeners receive the whole list, while the save button gets only the
 * file at pos, through createSaveListener. copyFile is a static helper that copies one file's
 * bytes using NIO channels.
 */
package com.lanmefen.videostatus.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.lanmefen.videostatus.R;

import app.ui.listeners.ShareVideoClickListener;
import app.ui.listeners.ShareWhatsAppVideoClickListener;
import app.ui.listeners.FinishVideoClickListener;
import app.ui.listeners.SaveVideoClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class VideoViewActivity extends AppCompatActivity {

    public VideoView videoView;
    public ImageView closeBtn;
    public int position;


    /**
     * Creates any missing parent folders and the target file, then copies with transferFrom from
     * offset 0 for source.size() bytes. FileOutputStream truncates an existing destFile first.
     * Both channels are closed in finally, even when the copy throws; if closing the source
     * throws, the destination is left open.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;

        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * A new listener is built for each file, and that file is bound when the listener is created,
     * not looked up at click time.
     */
    public View.OnClickListener createSaveListener(final File file) {

        return new SaveVideoClickListener(this, file);
    }

    /**
     * Keeps the files whose path holds ".mp4", as the status screen's video grid does, so "pos"
     * indexes the same list; a null listing yields an empty list, and the contains check keeps
     * duplicates out.
     */
    public final ArrayList<File> listVideos(File fileSource) {

        ArrayList<File> returnVideoList = new ArrayList<>();

        File[] videoFiles = fileSource.listFiles();

        if (videoFiles != null) {
            for (File videoFile : videoFiles) {

                // File.equals compares path names, so the duplicate check is by path. Since a
                // single directory listing never names a file twice, the result is just the .mp4
                // entries in listFiles order.
                if (videoFile.getAbsolutePath().contains(".mp4") && !returnVideoList.contains(videoFile)) {
                    returnVideoList.add(videoFile);
                }
            }
        }

        return returnVideoList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_view);

        setupPlayer();

    }

    public final void setupPlayer() {
        // Defaults to 0. It is used unchecked as an index into videoFiles below, so it must be
        // smaller than the number of .mp4 entries.
        position = getIntent().getIntExtra("pos", 0);

        // As on the status screen that gives "pos": the WhatsApp Business folder is read only when
        // the WhatsApp one is missing.
        String path = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses";
        if (!new File(path).exists())
            path = Environment.getExternalStorageDirectory().toString() + "/WhatsApp Business/Media/.Statuses";

        final ArrayList<File> videoFiles = listVideos(new File(path));

        videoView = findViewById(R.id.simpleVideoView);
        ImageView shareBtn = findViewById(R.id.iv_send);
        ImageView whatsAppBtn = findViewById(R.id.iv_whatsapp);
        ImageView downBtn = findViewById(R.id.iv_save);

        // getUriForFile throws IllegalArgumentException unless the authority matches a
        // FileProvider configured for the app and the file lies under one of its paths.
        Uri videoUri = FileProvider.getUriForFile(this,
                "com.lanmefen.videostatus",
                videoFiles.get(position).getAbsoluteFile());
        videoView.setVideoURI(videoUri);
        // These two calls only return booleans that are discarded; they do not change the player.
        videoView.canPause();
        videoView.canSeekForward();
        videoView.start();
        MediaController mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);

        // Both sharing listeners get the full list and the activity, whose public position field
        // holds the index of the file that is playing.
        shareBtn.setOnClickListener(new ShareVideoClickListener(this, videoFiles));

        whatsAppBtn.setOnClickListener(new ShareWhatsAppVideoClickListener(this, videoFiles));

        downBtn.setOnClickListener(createSaveListener(videoFiles.get(position)));

        closeBtn = findViewById(R.id.iv_close);
        // The close button is wired last; FinishVideoClickListener receives this activity.
        closeBtn.setOnClickListener(new FinishVideoClickListener(this));

    }
}
