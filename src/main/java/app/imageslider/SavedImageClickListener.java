/*
 * Opens the saved-image slider at the tapped position, passed as the "pos" extra, then finishes
 * the current screen so that going back does not return to it.
 */
package app.imageslider;

import android.content.Intent;
import android.view.View;

import com.lanmefen.videostatus.ui.SliderSavedWAImageActivity;

public class SavedImageClickListener implements View.OnClickListener {

    public final SavedImagesAdapter adapter;
    public final int position;

    public SavedImageClickListener(SavedImagesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, SliderSavedWAImageActivity.class);
        intent.putExtra("pos", position);
        adapter.activity.startActivity(intent);
        adapter.activity.finish();
    }
}
