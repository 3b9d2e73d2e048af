/*
 * Starts a download of one video when its download button is tapped, unless the target file
 * already exists. It writes the title, URI, file name and File into shared fields of
 * WatchVideoAdapter, which enqueueDownload later reads. These assignments must therefore come
 * before the startDownload call.
 */
package app.imageslider;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lanmefen.videostatus.R;

import java.io.File;

public class DownloadClickListener implements View.OnClickListener {
    public final WatchVideoAdapter adapter;
    public final String title;
    public final String url;

    public DownloadClickListener(WatchVideoAdapter watchVideoAdapter, String title, String url) {
        this.adapter = watchVideoAdapter;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        adapter.title = title;
        adapter.uri = Uri.parse(url);
        // Takes the text after the last '/', strips every run of non-word characters and appends
        // .mp4; for example ".../clip-01.mp4?x=1" gives "clip-01.mp4?x=1", then "clip01mp4x1",
        // then "clip01mp4x1.mp4".
        adapter.fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
        adapter.fileName = adapter.fileName.replaceAll("\\W+", "");
        adapter.fileName = adapter.fileName + ".mp4";
        Log.e("video_url", url);
        Log.e("file_name", adapter.fileName);
        adapter.file = new File(Environment.getExternalStorageDirectory().toString() + "/storage/emulated/0/" + adapter.activity.getString(R.string.folder_name) + "/" + adapter.fileName);
        // An existing file ends the click with a toast, leaving state and downloadIds untouched.
        if (adapter.file.exists()) {
            Toast.makeText(adapter.activity, "Already Downloaded", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(adapter.activity, "Start Downloading", Toast.LENGTH_SHORT).show();
        // A plain download does not share when it completes, whatever an earlier Share set.
        WatchVideoAdapter.setState(adapter, 0);
        WatchVideoAdapter.startDownload(adapter);
    }
}
