/*
 * Click handler for a content row in the mixed list. It passes the MediaItem captured at bind time
 * and that row's position, which also counts ad rows, to the activity's openVideo.
 */
package app.imageslider;

import android.view.View;

import app.model.media.MediaItem;

public class MixedItemClickListener implements View.OnClickListener {

    public final MixedContentAdapter adapter;
    public final int position;
    public final MediaItem item;

    public MixedItemClickListener(MixedContentAdapter adapter, MediaItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MixedContentAdapter.getActivity(adapter).openVideo(item, position);
    }
}
