/*
 * Scroll listener whose two callbacks only forward to the RecyclerView.OnScrollListener base
 * methods, so attaching it changes no activity state.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.videostatus.ui.MainActivity;

public class EmptyScrollListener extends RecyclerView.OnScrollListener {

    public final MainActivity activity;

    public EmptyScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
    }
}
