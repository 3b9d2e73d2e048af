// Stand-in for ExoPlayer's PlayerView: an empty view that holds its player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.c.b.b.A;

public class PlayerView extends FrameLayout {

    private A player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the player; ExoPlayer's PlayerView also attaches it for display and controls.
     */
    public void setPlayer(A player) {
        this.player = player;
    }
}
