/*
 * Callback for a MediaScannerConnection scan, which calls onScanCompleted with the scanned path
 * and its URI; the activity it is built with is kept but never read here.
 */
package app.ui.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.lanmefen.videostatus.ui.SliderSavedVideoActivity;

public class AlbumVideoScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final SliderSavedVideoActivity activity;

    public AlbumVideoScanListener(SliderSavedVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Only logs the result. The uri is null when the scan did not succeed, and nothing is
        // retried.
        Log.v("grokkingandroid", "file " + path + " was scanned seccessfully: " + uri);
    }
}
