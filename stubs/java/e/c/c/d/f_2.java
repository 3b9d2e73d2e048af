// Stand-in for Firebase Realtime Database's entry point: reads the tree over the REST interface
// (GET <url>/<path>.json), where <url> is the app's firebase_database_url string resource.
package e.c.c.d;

import android.app.Application;

public class f_2 {

    private final String url;

    private f_2(String url) {
        this.url = url;
    }

    /** The database on the URL of the running app's firebase_database_url string. */
    public static f_2 b() {
        // A new object on every call, unlike Firebase's one shared instance per app; a missing URL
        // gives null here, where Firebase throws.
        return new f_2(readUrl());
    }

    /** A reference to the node at the given path. */
    public d_2 a(String path) {
        return new d_2(url, path);
    }

    private static String readUrl() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            int id = app.getResources().getIdentifier("firebase_database_url", "string",
                    app.getPackageName());
            return id == 0 ? null : app.getString(id);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
