// Stand-in for Firebase Realtime Database's reference: one read of its node over the REST
// interface on a background thread; the listener is called back on the main thread.
package e.c.c.d;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class d_2 {

    private final String baseUrl;
    private final String path;

    d_2(String baseUrl, String path) {
        this.baseUrl = baseUrl;
        this.path = path;
    }

    /** The REST address of this node: <url>/<path>.json. */
    String restUrl() {
        String base = baseUrl;
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return base + "/" + p + ".json";
    }

    /** Reads the node's value once and hands it, or the error, to the listener. */
    public void a(final n listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (baseUrl == null) {
                        throw new IOException("no firebase_database_url string resource");
                    }
                    final Object value = new JSONTokener(get(restUrl())).nextValue();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.a(new a_2(value));
                        }
                    });
                } catch (IOException | JSONException e) {
                    final b_2 error = new b_2(e.toString());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.a(error);
                        }
                    });
                }
            }
        }, "database-read").start();
    }

    private static String get(String address) throws IOException {
        // A plain GET with no auth token, so only nodes readable without sign-in succeed;
        // Firebase's SDK sends the signed-in user's credentials.
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + address);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
