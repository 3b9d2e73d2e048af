/*
 * Shares one saved image: on tap it takes the File at the captured position in the adapter's
 * images list, wraps it in a FileProvider content URI and sends it through a share chooser.
 */
package app.imageslider;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

public class ImageShareClickListener implements View.OnClickListener {
    public final int position;
    public final ImageSliderAdapter adapter;

    public ImageShareClickListener(ImageSliderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The file must lie under a path that the provider with this authority exposes, or
        // getUriForFile throws.
        Uri uri_image = FileProvider.getUriForFile(adapter.activity, "com.lanmefen.videostatus", adapter.images.get(position));
        // The position is fixed when the listener is made, so the list must still hold that index
        // at click time, or get throws.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_STREAM, uri_image);
        // Lets the chosen app read the content URI.
        i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The wildcard type lets every app that accepts ACTION_SEND appear in the chooser.
        i.setType("*/*");
        adapter.activity.startActivity(Intent.createChooser(i, "Share With"));
    }
}
