// Stand-in for ExoPlayer's PlaybackParameters (shrunk name kept): a plain type for the listener
// event.
package e.c.b.b;

public class h_2 {
}
