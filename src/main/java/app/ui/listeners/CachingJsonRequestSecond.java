package app.ui.listeners;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lanmefen.videostatus.ui.MainActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the body as JSON and attaches a cache entry whose softTtl and ttl times always come from
 * the clock.
 */
public class CachingJsonRequestSecond extends JsonObjectRequest {
    public final MainActivity activity;

    public CachingJsonRequestSecond(MainActivity activity, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        ParseError err;
        try {
            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
            // If no entry comes back from the header parse, a blank one is filled in instead.
            if (entry == null) {
                entry = new Cache.Entry();
            }
            // Cache entry times: 3 minutes and 24 hours from now
            long now = System.currentTimeMillis();
            entry.data = response.data;
            // 180000 ms is 3 × 60 × 1000 and 86400000 ms is 24 × 60 × 60 × 1000.
            entry.softTtl = now + 180000;
            entry.ttl = now + 86400000;
            String headerValue = response.headers.get("Date");
            if (headerValue != null) {
                entry.serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }
            headerValue = response.headers.get("Last-Modified");
            if (headerValue != null) {
                entry.lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }
            entry.responseHeaders = response.headers;
            // The charset name comes from the headers. An unknown one throws
            // UnsupportedEncodingException.
            return Response.success(new JSONObject(new String(response.data, HttpHeaderParser.parseCharset(response.headers))), entry);
        } catch (UnsupportedEncodingException encodingError) {
            err = new ParseError(encodingError);
        } catch (JSONException je) {
            err = new ParseError(je);
        }
        // Both failures become an error result rather than a thrown exception.
        return Response.error(err);
    }
}
