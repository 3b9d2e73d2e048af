/*
 * Handles gestures that WatchTouchListener's detector reports. A single tap passes true to the
 * activity player's b when the listener's player reports y() false, and false otherwise. A fling
 * is measured but changes nothing. Both handlers return true.
 */
package app.ui.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class WatchGestureListener extends GestureDetector.SimpleOnGestureListener{

    public final WatchTouchListener touchListener;

    public WatchGestureListener(WatchTouchListener touchListener){
        this.touchListener = touchListener;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        super.onFling(e1, e2, velocityX, velocityY);
        float diffX = Math.abs(e1.getX()-e2.getX());

        // Only horizontal distance counts. For example, a 600-pixel fling gives -1, exactly 1000
        // gives 0 and 1500 gives 1, while 100 or less skips the block.
        if(diffX > 100) {
            // swipe strength is classified but not acted on
            int state = diffX < 1000 ? -1 : ((diffX == 1000) ? 0 : 1);
        }
        return  true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        super.onSingleTapUp(e);

        if(!touchListener.player.y()) {
            touchListener.activity.player.b(true);
        } else {
            touchListener.activity.player.b(false);
        }
        return true;
    }
}
