/*
 * Opens ImageViewActivity for a tapped status image, passing only the captured list index as the
 * int extra "pos", not the file itself.
 */
package app.imageslider;

import android.content.Intent;
import android.view.View;

import com.lanmefen.videostatus.ui.ImageViewActivity;

public class ImageClickListener implements View.OnClickListener {
    public final StatusImageAdapter adapter;
    public final int position;

    public ImageClickListener(StatusImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent imageView = new Intent(this.adapter.activity, ImageViewActivity.class);
        imageView.putExtra("pos", this.position);
        this.adapter.activity.startActivity(imageView);
    }
}
