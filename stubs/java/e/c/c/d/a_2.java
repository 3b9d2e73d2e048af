// Stand-in for Firebase Realtime Database's snapshot: wraps a parsed JSON value.
package e.c.c.d;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class a_2 {

    private final Object json;

    a_2(Object json) {
        this.json = json;
    }

    /** The child snapshot at the given key; its value is null when the child is missing. */
    public a_2 a(String child) {
        if (json instanceof JSONObject) {
            // The key is taken literally; Firebase's DataSnapshot.child also follows
            // slash-separated paths such as "a/b", which give a null value here.
            return new a_2(((JSONObject) json).opt(child));
        }
        return new a_2(null);
    }

    /**
     * The value: String, Long, Double, Boolean, Map (an object), List (an array), or null.
     */
    public Object c() {
        return toValue(json);
    }

    private static Object toValue(Object json) {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, toValue(object.opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        if (json instanceof Integer) {
            return ((Integer) json).longValue();
        }
        return json;
    }
}
