// Stand-in for ExoPlayer's SimpleExoPlayer (shrunk name kept): plays nothing; keeps its media
// source, play-when-ready, repeat mode and listeners. Preparing posts, on the looper it was made
// on, the state buffering (2) and then ready (3) to its listeners; once released it tells them
// nothing more.
package e.c.b.b;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class I implements A {

    private final Handler handler;
    private final List<A.b_2> listeners = new CopyOnWriteArrayList<>();
    private e.c.b.b.j.h mediaSource;
    private boolean playWhenReady;
    private int repeatMode;
    private int playbackState = STATE_IDLE;
    private boolean released;

    public I() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** Prepares the media source: buffering, then ready, are posted to the listeners. */
    public void a(e.c.b.b.j.h mediaSource) {
        if (released) {
            return;
        }
        this.mediaSource = mediaSource;
        handler.post(() -> changeState(STATE_BUFFERING));
        handler.post(() -> changeState(STATE_READY));
    }

    /** Sets the repeat mode. */
    public void a(int repeatMode) {
        // Only stores the mode; ExoPlayer also tells its listeners when the repeat mode changes.
        this.repeatMode = repeatMode;
    }

    /** Adds a listener. */
    public void a(A.b_2 listener) {
        listeners.add(listener);
    }

    /** Removes a listener. */
    public void b(A.b_2 listener) {
        listeners.remove(listener);
    }

    /** Sets play-when-ready. */
    public void b(boolean playWhenReady) {
        // Only stores the flag; ExoPlayer also tells its listeners when play-when-ready changes,
        // which this stub never does.
        this.playWhenReady = playWhenReady;
    }

    /** Gets play-when-ready. */
    public boolean y() {
        return playWhenReady;
    }

    /** Releases the player: its listeners are told nothing more. */
    public void a() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        playbackState = STATE_IDLE;
    }

    public e.c.b.b.j.h getMediaSource() {
        return mediaSource;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    private void changeState(int state) {
        if (released) {
            return;
        }
        playbackState = state;
        for (A.b_2 listener : listeners) {
            listener.a(playWhenReady, state);
        }
    }
}
