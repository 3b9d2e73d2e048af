/*
 * Starts the saved-video slider at the tapped position via the "pos" extra. Unlike the saved-image
 * handler, it leaves the list screen open, so going back returns to it.
 */
package app.imageslider;

import android.content.Intent;
import android.view.View;

import com.lanmefen.videostatus.ui.SliderSavedWAVideoActivity;

public class SavedVideoPlayClickListener implements View.OnClickListener {

    public final SavedVideosAdapter adapter;
    public final int position;

    public SavedVideoPlayClickListener(SavedVideosAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, SliderSavedWAVideoActivity.class);
        intent.putExtra("pos", position);
        adapter.activity.startActivity(intent);
    }
}
