// Stand-in for ExoPlayer's ExtractorMediaSource (shrunk name kept), made by its factory a_2:
// keeps its URI and data source factory.
package e.c.b.b.j;

import android.net.Uri;

import e.c.b.b.n.l;

public class h {

    private final Uri uri;
    private final l dataSourceFactory;

    h(Uri uri, l dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public Uri getUri() {
        return uri;
    }

    /** The media source factory: a(uri) makes the media source. */
    public static class a_2 {

        private final l dataSourceFactory;

        public a_2(l dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public h a(Uri uri) {
            return new h(uri, dataSourceFactory);
        }
    }
}
