// Stand-in for Google Mobile Ads' ad listener base (shrunk name kept): every event is a no-op,
// and no stand-in ad ever calls one.
package e.c.b.c.a;

public abstract class b_2 {

    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load, with its error code. */
    public void a(int errorCode) {
    }

    /** The ad loaded. */
    public void d() {
    }
}
