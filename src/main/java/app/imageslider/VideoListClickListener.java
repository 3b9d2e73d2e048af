/*
 * Opens the video at its stored position. When clicked, it reads the adapter's items list and
 * passes the item and position to the activity's openVideo.
 */
package app.imageslider;

import android.view.View;

public class VideoListClickListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final int position;

    public VideoListClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.openVideo(adapter.items.get(position), position);
    }
}
