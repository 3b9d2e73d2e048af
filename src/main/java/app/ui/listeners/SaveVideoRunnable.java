/*
 * Copies the listener's file into a folder under external storage named by a string resource,
 * keeping the file name. It then shows a success toast and asks the system to index the copy in
 * two ways: a scan-file broadcast and MediaScannerConnection. Any exception in these steps ends in
 * a failure toast.
 */
package app.ui.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.lanmefen.videostatus.R;
import com.lanmefen.videostatus.ui.VideoViewActivity;

import java.io.File;

public class SaveVideoRunnable implements Runnable {

    public final SaveVideoClickListener source;

    public SaveVideoRunnable(SaveVideoClickListener source) {
        this.source = source;
    }

    @Override
    public void run() {
        try {
            // For example, a source named clip.mp4 becomes clip.mp4 inside the
            // folder_Saved_VidStatus folder at the external storage root.
            File destFile = new File(Environment.getExternalStorageDirectory().toString() + "/"
                    + source.activity.getString(R.string.folder_Saved_VidStatus)
                    + "/" + source.file.getName());
            VideoViewActivity.copyFile(source.file, destFile);
            // The success toast is reached only after copyFile returns without throwing.
            Toast.makeText(source.activity, "Video Saved Successfully", Toast.LENGTH_SHORT).show();
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(destFile));
            source.activity.sendBroadcast(scanIntent);
            String[] ftosScan = new String[]{destFile.getAbsolutePath()};
            MediaScannerConnection.scanFile(source.activity, ftosScan, null, new SaveScanListener(this));
        } catch (Exception exception) {
            exception.printStackTrace();
            Log.e("RecyclerV", "onClick: Error:" + exception.getMessage());
            Toast.makeText(source.activity, "Video Not Save", Toast.LENGTH_SHORT).show();
        }
    }
}
