/*
 * Handles a tap on a video's share button by writing the clicked item's title, URI, file name and
 * local File into fields of the shared WatchVideoAdapter. Every row's listener writes those same
 * fields, so whatever shareVideo and the download path read later comes from the most recent tap.
 * If the file is already on disk it is shared at once; otherwise the adapter state is set, the
 * download starts and the progress dialog is shown.
 */
package app.imageslider;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.lanmefen.videostatus.R;

import java.io.File;

/**
 * Share button. Shares the local copy if it exists. Otherwise it downloads first and shares when
 * the completion broadcast arrives.
 */
public class DownloadOrShareListener implements View.OnClickListener {
    public final WatchVideoAdapter adapter;
    public final String title;
    public final String url;

    public DownloadOrShareListener(WatchVideoAdapter watchVideoAdapter, String title, String url) {
        this.adapter = watchVideoAdapter;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        adapter.title = title;
        adapter.uri = Uri.parse(url);
        // The name is the text after the last slash, stripped of every run of non-word characters
        // and given .mp4. For example, .../My-Clip.mp4 gives My-Clip.mp4, then MyClipmp4, then
        // MyClipmp4.mp4; a URL ending in a slash gives just .mp4.
        adapter.fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
        adapter.fileName = adapter.fileName.replaceAll("\\W+", "");
        adapter.fileName = adapter.fileName + ".mp4";
        Log.e("video_url", url);
        Log.e("file_name", adapter.fileName);
        adapter.file = new File(Environment.getExternalStorageDirectory().toString() + "/storage/emulated/0/" + adapter.activity.getString(R.string.folder_name) + "/" + adapter.fileName);
        if (adapter.file.exists()) {
            WatchVideoAdapter.shareVideo(adapter);
            return;
        }
        // State 1 tells DownloadCompleteReceiver to close the dialog and share once the download
        // ends. It is set before enqueueing so the broadcast cannot arrive before it.
        WatchVideoAdapter.setState(adapter, 1);
        WatchVideoAdapter.startDownload(adapter);
        adapter.progressDialog.show();
    }
}
