/*
 * Callback for the scanFile request made after an image is deleted; it only logs the scanned path
 * and the URI the scanner reported, and never reads the adapter it holds.
 */
package app.imageslider;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public class MediaScanLogListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ImageSliderAdapter adapter;

    public MediaScanLogListener(ImageSliderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.v("grokkingandroid", "file " + path + " was scanned seccessfully: " + uri);
    }
}
