package app.ui.listeners;

import com.lanmefen.videostatus.ui.MainActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the body as JSON and attaches a cache entry whose f and e times always come from the
 * clock.
 */
public class CachingJsonRequestSecond extends e.a.a.a.m {
    public final MainActivity activity;

    public CachingJsonRequestSecond(MainActivity activity, int method, String url, JSONObject jsonRequest, e.a.a.s.b_2<JSONObject> listener, e.a.a.s.a_2 errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public e.a.a.s<JSONObject> a(e.a.a.m response) {
        e.a.a.o err;
        try {
            e.a.a.b_2.a_2 entry = e.a.a.a.h.a(response);
            // If no entry comes back from the header parse, a blank one is filled in instead.
            if (entry == null) {
                entry = new e.a.a.b_2.a_2();
            }
            // Cache entry times: 3 minutes and 24 hours from now
            long now = System.currentTimeMillis();
            entry.a = response.b;
            // 180000 ms is 3 × 60 × 1000 and 86400000 ms is 24 × 60 × 60 × 1000.
            entry.f = now + 180000;
            entry.e = now + 86400000;
            String headerValue = response.c.get("Date");
            if (headerValue != null) {
                entry.c = e.a.a.a.h.a(headerValue);
            }
            headerValue = response.c.get("Last-Modified");
            if (headerValue != null) {
                entry.d = e.a.a.a.h.a(headerValue);
            }
            entry.g = response.c;
            // The charset name comes from the headers. An unknown one throws
            // UnsupportedEncodingException.
            return e.a.a.s.a(new JSONObject(new String(response.b, e.a.a.a.h.a(response.c))), entry);
        } catch (UnsupportedEncodingException encodingError) {
            err = new e.a.a.o(encodingError);
        } catch (JSONException je) {
            err = new e.a.a.o(je);
        }
        // Both failures become an error result rather than a thrown exception.
        return e.a.a.s.a(err);
    }
}
