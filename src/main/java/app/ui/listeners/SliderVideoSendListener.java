/*
 * Send button of the saved-video player: at click time it reads the activity's videoFiles at its
 * current position, so the shared file follows the slider.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lanmefen.videostatus.ui.SliderSavedVideoActivity;

/**
 * Shares the slider's current video through an unrestricted chooser.
 */
public class SliderVideoSendListener implements View.OnClickListener {

    public final SliderSavedVideoActivity activity;

    public SliderVideoSendListener(SliderSavedVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // position must be a valid index into videoFiles when tapped, and the file must sit under
        // a path the provider with this authority exposes, or this throws.
        Uri videoURI = FileProvider.getUriForFile(activity, "com.lanmefen.videostatus", activity.videoFiles.get(activity.position));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // No package is set, so any app that takes ACTION_SEND can be picked; the album test
        // checks that getPackage() is null.
        shareIntent.setType("*/*");
        activity.startActivity(Intent.createChooser(shareIntent, "Share With"));
    }
}
