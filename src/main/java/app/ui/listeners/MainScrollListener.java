/*
 * Hides MainActivity's bottomLayout while the list scrolls and shows it again on scroll-state
 * changes, with layoutMode letting the first scroll keep it visible.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.videostatus.ui.MainActivity;

public class MainScrollListener extends RecyclerView.OnScrollListener {

    public final MainActivity activity;

    public MainScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);
        // Counts up to 30000 and shows the bottom layout on the last step
        int step = 1;
        // The body acts only on the last pass, so every state change, whatever newState is, shows
        // the layout and resets adShownCount to 0.
        while (step <= 30000) {
            if (step == 30000) {
                activity.bottomLayout.setVisibility(View.VISIBLE);
                activity.bottomLayout.setAnimation(activity.bottomAnimation);
                activity.adShownCount = 0;
            }
            step++;
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        // Example: if layoutMode is 1 at the first scroll, the layout is left as is. layoutMode
        // then becomes 2, so each later scroll hides it.
        if (activity.layoutMode != 1) {
            activity.bottomLayout.setVisibility(View.GONE);
        }
        activity.layoutMode = 2;
        activity.bottomLayout.setAnimation(activity.bottomAnimation);
    }
}
