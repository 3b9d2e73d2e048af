/*
 * Passes every touch on its view to a GestureDetector built around WatchGestureListener, which
 * reads this listener's player and activity. Returning true marks each event as consumed, so the
 * view's own touch handling does not run.
 */
package app.ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lanmefen.videostatus.ui.WatchActivity;

public class WatchTouchListener implements View.OnTouchListener {
    public final WatchActivity activity;
    public GestureDetector detector;
    public final e.c.b.b.I player;

    public WatchTouchListener(WatchActivity activity, e.c.b.b.I player){
        this.activity = activity;
        this.player = player;
        detector = new GestureDetector(activity, new WatchGestureListener(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }
}
