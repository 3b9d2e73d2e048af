/*
 * Shares the status image at its position, taken from the slider adapter's images list, through
 * the system chooser as a FileProvider content URI with a temporary read grant.
 */
package app.imageslider;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

public class StatusShareClickListener implements View.OnClickListener {

    public final StatusImageSliderAdapter adapter;
    public final int position;

    public StatusShareClickListener(StatusImageSliderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Uri uri = FileProvider.getUriForFile(adapter.activity,
                "com.lanmefen.videostatus",
                adapter.images.get(position));
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app could not open the content URI.
        sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sharingIntent.setType("*/*");
        adapter.activity.startActivity(Intent.createChooser(sharingIntent, "Share With"));
    }
}
