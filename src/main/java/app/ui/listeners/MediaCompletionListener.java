/*
 * Finishes the activity as soon as the media player this listener is registered on reports that
 * playback has completed.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import com.lanmefen.videostatus.ui.videoplaymusicactiivty;

public class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    public final videoplaymusicactiivty activity;

    public MediaCompletionListener(videoplaymusicactiivty activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.finish();
    }
}
