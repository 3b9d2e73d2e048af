// Stand-in for Google Mobile Ads' interstitial ad (shrunk name kept): keeps its ad unit id and
// listener, never loads an ad, never calls its listener, and showing does nothing.
package e.c.b.c.a;

import android.content.Context;

public class g_2 {

    private final Context context;
    private String adUnitId;
    private b_2 adListener;

    public g_2(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        // Setting the ad unit id again is allowed here; the Google Mobile Ads interstitial throws
        // IllegalStateException on a second set.
        this.adUnitId = adUnitId;
    }

    /** Loads an ad: nothing is loaded and no listener is called. */
    public void a(d_2 request) {
    }

    /** Sets the ad listener. */
    public void a(b_2 adListener) {
        this.adListener = adListener;
    }

    /** Whether an ad is loaded: never. */
    public boolean b() {
        return false;
    }

    /** Shows the ad: does nothing. */
    public void c() {
    }
}
