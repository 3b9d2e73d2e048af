// Stand-in for Google Mobile Ads' MobileAds entry point (shrunk name kept): initialising does
// nothing; a(Context) gives a rewarded video ad that never loads.
package e.c.b.c.a;

import android.content.Context;

public class h_2 {

    private h_2() {
    }

    /** Initialises the SDK with the app id: does nothing. */
    public static void a(Context context, String appId) {
    }

    /** Gives a rewarded video ad. */
    public static e.c.b.c.a.h.c_2 a(Context context) {
        return new e.c.b.c.a.h.c_2(context);
    }
}
