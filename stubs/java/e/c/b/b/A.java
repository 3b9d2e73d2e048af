// Stand-in for ExoPlayer's Player (shrunk name kept) and its event listener b_2. Of the events,
// the stand-in player only ever calls a(playWhenReady, playbackState).
package e.c.b.b;

import com.google.android.exoplayer2.source.TrackGroupArray;

public interface A {

    /** Player states, as told to listeners. */
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;

    /** The player's event listener; every event is a no-op unless overridden. */
    interface b_2 {

        /** The timeline changed. */
        default void a(K timeline, Object manifest, int reason) {
        }

        /** The tracks changed. */
        default void a(TrackGroupArray trackGroups, e.c.b.b.l.h trackSelections) {
        }

        /** Loading started or stopped. */
        default void a(boolean isLoading) {
        }

        /** The play-when-ready flag or the playback state changed. */
        default void a(boolean playWhenReady, int playbackState) {
        }

        /** The repeat mode changed. */
        default void b(int repeatMode) {
        }

        /** Shuffle mode was turned on or off. */
        default void b(boolean shuffleModeEnabled) {
        }

        /** The position jumped, with the reason. */
        default void c(int reason) {
        }

        /** Playback failed. */
        default void a(y error) {
        }

        /** The playback parameters changed. */
        default void a(h_2 playbackParameters) {
        }

        /** A seek was processed. */
        default void b() {
        }
    }
}
