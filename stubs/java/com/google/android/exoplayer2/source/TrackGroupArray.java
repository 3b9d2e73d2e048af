// Stand-in for ExoPlayer's TrackGroupArray: a plain type for the listener event.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
