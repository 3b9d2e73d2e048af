/*
 * Shares a file from the album list through the system chooser as a FileProvider content URI,
 * granting read access to whichever app the user picks. Unlike the saved-video share, it adds no
 * text.
 */
package app.imageslider;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

public class ShareClickListener implements View.OnClickListener {

    public final CreationsAdapter adapter;
    public final int position;

    public ShareClickListener(CreationsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // getUriForFile throws if the file lies outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(adapter.activity,
                "com.lanmefen.videostatus",
                adapter.files.get(position));
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sharingIntent.setType("*/*");
        adapter.activity.startActivity(Intent.createChooser(sharingIntent, "Share With"));
    }
}
