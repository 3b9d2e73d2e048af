package app.imageslider;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Scan callback after a saved video is deleted; it only logs, and its field holds the delete
 * listener, not an adapter.
 */
public class SavedVideoScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final SavedVideoDeleteClickListener adapter;

    public SavedVideoScanListener(SavedVideoDeleteClickListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.v("grokkingandroid",
                "file " + path + " was scanned seccessfully: " + uri);
    }
}
