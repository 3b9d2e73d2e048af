// Stand-in for ExoPlayer's Util (shrunk name kept): only the user agent maker.
package e.c.b.b.o;

import android.content.Context;
import android.os.Build;

public class B {

    private B() {
    }

    /** The user agent for the app name. */
    public static String a(Context context, String applicationName) {
        // Leaves out the app version and the ExoPlayerLib suffix that ExoPlayer's Util adds.
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
