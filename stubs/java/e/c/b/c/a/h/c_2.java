// Stand-in for Google Mobile Ads' rewarded video ad (shrunk name kept): keeps its listener and
// ad unit id, never loads an ad, never calls its listener, and showing does nothing.
package e.c.b.c.a.h;

import android.content.Context;

public class c_2 {

    private final Context context;
    private d_2 listener;
    private String adUnitId;

    public c_2(Context context) {
        this.context = context;
    }

    /** Loads an ad for the ad unit id: nothing is loaded and no listener is called. */
    public void a(String adUnitId, e.c.b.c.a.d_2 request) {
        this.adUnitId = adUnitId;
    }

    /** Sets the rewarded video listener. */
    public void a(d_2 listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad: does nothing. */
    public void show() {
    }
}
