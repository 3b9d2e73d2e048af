// Stand-in for Google Mobile Ads' unified native ad (shrunk name kept), with its video controller
// and its loaded-ad listener b_2. No stand-in loader ever makes one.
package e.c.b.c.a.b;

import e.c.b.c.a.l;

public class g_2 {

    private final l videoController = new l();

    public l getVideoController() {
        return videoController;
    }

    /** Told when a native ad has loaded. */
    public interface b_2 {
        void a(g_2 nativeAd);
    }
}
