/*
 * Shares the activity's video at its current position. The file becomes a FileProvider content uri
 * with read access granted, and setPackage limits the send to the com.whatsapp package, still
 * shown through a chooser.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lanmefen.videostatus.ui.SliderSavedWAVideoActivity;

public class ShareWAVideoClickListener implements View.OnClickListener {

    public final SliderSavedWAVideoActivity activity;

    public ShareWAVideoClickListener(SliderSavedWAVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri videoURI = FileProvider.getUriForFile(activity, "com.lanmefen.videostatus", activity.videoFiles.get(activity.position));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With the package fixed, only that app can receive the intent, so if it is not installed
        // no target matches.
        shareIntent.setPackage("com.whatsapp");
        shareIntent.setType("*/*");
        activity.startActivity(Intent.createChooser(shareIntent, "Share With"));
    }
}
