// Stand-in for Google Mobile Ads' native ad loader (shrunk name kept), built by c_2.a_2:
// keeps what it is given, never loads an ad and never calls a listener.
package e.c.b.c.a;

import android.content.Context;

public class c_2 {

    private final String adUnitId;
    private final e.c.b.c.a.b.g_2.b_2 nativeAdListener;
    private final b_2 adListener;

    c_2(String adUnitId, e.c.b.c.a.b.g_2.b_2 nativeAdListener, b_2 adListener) {
        this.adUnitId = adUnitId;
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
    }

    /** Loads an ad: nothing is loaded and no listener is called. */
    public void a(d_2 request) {
    }

    /** The loader builder: (context, ad unit id), then the listeners, then a() builds. */
    public static class a_2 {

        private final Context context;
        private final String adUnitId;
        private e.c.b.c.a.b.g_2.b_2 nativeAdListener;
        private b_2 adListener;

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        /** Sets the listener for a loaded native ad. */
        public a_2 a(e.c.b.c.a.b.g_2.b_2 nativeAdListener) {
            this.nativeAdListener = nativeAdListener;
            return this;
        }

        /** Sets the ad listener (failure and the other events). */
        public a_2 a(b_2 adListener) {
            this.adListener = adListener;
            return this;
        }

        /** Builds the loader. */
        public c_2 a() {
            return new c_2(adUnitId, nativeAdListener, adListener);
        }
    }
}
