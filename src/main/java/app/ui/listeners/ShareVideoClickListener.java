/*
 * On click, takes the file at the activity's current position from the list given at construction.
 * It turns that file into a content uri through the FileProvider authority and offers it to any
 * app through a chooser.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lanmefen.videostatus.ui.VideoViewActivity;

import java.io.File;
import java.util.ArrayList;

public class ShareVideoClickListener implements View.OnClickListener {

    public final VideoViewActivity activity;
    public final ArrayList files;

    public ShareVideoClickListener(VideoViewActivity activity, ArrayList files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public void onClick(View v) {
        Uri imageURI = FileProvider.getUriForFile(activity, "com.lanmefen.videostatus", (File) files.get(activity.position));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageURI);
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("*/*");
        activity.startActivity(Intent.createChooser(shareIntent, "Share With"));
    }
}
