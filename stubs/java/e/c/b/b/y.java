// Stand-in for ExoPlayer's playback exception (shrunk name kept): a plain type for the listener
// event.
package e.c.b.b;

public class y extends Exception {
}
