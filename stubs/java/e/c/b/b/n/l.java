// Stand-in for ExoPlayer's DefaultDataSourceFactory (shrunk name kept): keeps its user agent.
package e.c.b.b.n;

import android.content.Context;

public class l {

    private final Context context;
    private final String userAgent;

    public l(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
