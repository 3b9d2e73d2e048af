/*
 * Copies one status image into the app's saved-images folder on external storage and announces the
 * new file to the media store. Because run is called directly, the copy, toast and scan all happen
 * on the caller's thread.
 */
package app.imageslider;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.lanmefen.videostatus.R;

import java.io.File;

public class SaveImageTask implements Runnable {

    public final SaveImageClickListener clickListener;

    public SaveImageTask(SaveImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        try {
            // The destination keeps the source file name and is placed under a folder named by a
            // string resource at the root of external storage.
            File destFile = new File(Environment.getExternalStorageDirectory().toString() + "/" + clickListener.adapter.activity.getString(R.string.folder_Saved_ImgStatus) + "/" + clickListener.file.getName());
            StatusImageSliderAdapter.copyFile(clickListener.file, destFile);
            Toast.makeText(clickListener.adapter.activity, "Image Saved Successfully", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(destFile));
            clickListener.adapter.activity.sendBroadcast(intent);
            MediaScannerConnection.scanFile(clickListener.adapter.activity, new String[]
                    {destFile.getAbsolutePath()}, null, new SaveImageScanListener(this));

        } catch (Exception e) {
            // Any failure while building the path, copying or scanning ends here with a log entry
            // and a failure toast instead of a crash.
            e.printStackTrace();
            Log.e("RecyclerV", "onClick: Error:" + e.getMessage());
            Toast.makeText(clickListener.adapter.activity, "Image Not Save", Toast.LENGTH_SHORT).show();
        }
    }
}
