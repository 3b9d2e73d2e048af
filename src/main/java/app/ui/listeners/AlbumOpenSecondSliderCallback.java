/*
 * When the inherited no-argument a() runs, this calls a on the album's second interstitial with a
 * newly built object. It then opens the saved-video slider for the album's selected item.
 */
package app.ui.listeners;

import android.content.Intent;

import com.lanmefen.videostatus.ui.AlbumActivity;
import com.lanmefen.videostatus.ui.SliderSavedVideoActivity;

public class AlbumOpenSecondSliderCallback extends e.c.b.c.a.b_2 {
    public final AlbumActivity activity;

    public AlbumOpenSecondSliderCallback(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        AlbumActivity.getSecondInterstitial(activity).a(new e.c.b.c.a.d_2.a_2().a());
        Intent intent = new Intent(activity, SliderSavedVideoActivity.class);
        // The position is read when a() runs, not at construction, so the latest selection is
        // passed under "pos".
        intent.putExtra("pos", AlbumActivity.getSelectedPosition(activity));
        activity.startActivity(intent);
    }
}
