// Stand-in for ExoPlayer's TrackSelectionArray (shrunk name kept): a plain type for the listener
// event.
package e.c.b.b.l;

public class h {
}
