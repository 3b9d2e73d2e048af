// Stand-in for ExoPlayerFactory (shrunk name kept): makes a stand-in player.
package e.c.b.b;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class j_2 {

    private j_2() {
    }

    /** Makes a player. */
    public static I a(Context context, DefaultTrackSelector trackSelector) {
        // Both arguments are ignored here; ExoPlayer builds the player with them.
        return new I();
    }
}
