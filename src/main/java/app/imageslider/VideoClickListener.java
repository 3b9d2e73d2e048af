/*
 * Opens VideoViewActivity when a status video is tapped, passing only the list index captured at
 * bind time as the int extra "pos"; the activity comes from the StatusVideoAdapter.
 */
package app.imageslider;

import android.content.Intent;
import android.view.View;

import com.lanmefen.videostatus.ui.VideoViewActivity;

public class VideoClickListener implements View.OnClickListener {
    public final StatusVideoAdapter adapter;
    public final int position;

    public VideoClickListener(StatusVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent iv = new Intent(this.adapter.activity, VideoViewActivity.class);
        iv.putExtra("pos", this.position);
        this.adapter.activity.startActivity(iv);
    }
}
