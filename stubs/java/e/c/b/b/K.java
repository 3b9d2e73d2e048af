// Stand-in for ExoPlayer's Timeline (shrunk name kept): a plain type for the listener event.
package e.c.b.b;

public class K {
}
