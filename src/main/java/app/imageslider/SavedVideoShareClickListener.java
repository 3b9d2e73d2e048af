/*
 * Shares the saved video at its position through the system chooser. The file is attached as a
 * FileProvider content URI, together with a text that names the app and ends with a store link
 * built from the package name.
 */
package app.imageslider;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lanmefen.videostatus.R;

public class SavedVideoShareClickListener implements View.OnClickListener {

    public final SavedVideosAdapter adapter;
    public final int position;

    public SavedVideoShareClickListener(SavedVideosAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The authority string must match a FileProvider declared for the app, and the file must
        // lie under one of its configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(adapter.activity,
                "com.lanmefen.videostatus",
                adapter.files.get(position));
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sharingIntent.setType("*/*");
        String sts = "Hey guys!, Explore this amazing " + adapter.activity.getString(R.string.app_name) + " App \n" +
                "Link is given below:\n" +
                "http://play.google.com/store/apps/details?id=";
        String link = sts + adapter.activity.getPackageName();
        sharingIntent.putExtra(Intent.EXTRA_TEXT, link);
        adapter.activity.startActivity(Intent.createChooser(sharingIntent, "Share With"));
    }
}
