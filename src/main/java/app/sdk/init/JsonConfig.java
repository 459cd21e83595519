/*
 * Wraps an org.json JSONObject so callers read values without handling JSONException. The public
 * constructor parses text and falls back to an empty object on any failure, after which every
 * getter returns its default. The private constructor wraps nested objects from getObject,
 * removeObject and JsonArrayWrapper by reference, so put on a view from getObject changes the
 * parent document too. toMap turns the whole tree into LinkedHashMaps and ArrayLists for code that
 * wants plain Java values.
 */
package app.sdk.init;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A null-tolerant view of a JSON object: text that isn't a JSON object reads as an empty one, and
 * absent keys give the stated defaults.
 */
public class JsonConfig {

    private final JSONObject json;

    public JsonConfig(String text) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(text);
        } catch (JSONException | RuntimeException e) {
            parsed = new JSONObject();
        }
        json = parsed;
    }

    private JsonConfig(JSONObject json) {
        this.json = json;
    }

    public int optInt(String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    public int optIntOrZero(String key) {
        return json.optInt(key, 0);
    }

    public String optStringOrNull(String key) {
        // An absent key and an explicit JSON null both give null. Any other value comes back in
        // string form, so 5 gives "5".
        return json.isNull(key) ? null : json.optString(key);
    }

    /**
     * The int 0 is widened to the default 0.0, and a value that cannot be read as a number also
     * gives 0.0.
     */
    public Double optDoubleOrZero(String key) {
        return json.optDouble(key, 0);
    }

    public boolean optBoolean(String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }

    public JsonConfig getObject(String key) {
        JSONObject object = json.optJSONObject(key);
        // Null when the key is absent or its value is not an object, so callers can test for
        // presence.
        return object == null ? null : new JsonConfig(object);
    }

    public JsonArrayWrapper getArray(String key) {
        JSONArray array = json.optJSONArray(key);
        return array == null ? null : new JsonArrayWrapper(array);
    }

    /** Removes the key; returns its value when it was an object, else null. */
    public JsonConfig removeObject(String key) {
        Object removed = json.remove(key);
        return removed instanceof JSONObject ? new JsonConfig((JSONObject) removed) : null;
    }

    public void put(String key, Object value) {
        try {
            // A value that wrap cannot convert becomes null, and putting null removes the key.
            json.put(key, JSONObject.wrap(value));
        } catch (JSONException e) {
            // put throws JSONException for a NaN or infinite number, which is rethrown unchecked
            // here.
            throw new IllegalArgumentException(e);
        }
    }

    public Map<String, Object> toMap() {
        return toMap(json);
    }

    @Override
    public String toString() {
        return json.toString();
    }

    private static Map<String, Object> toMap(JSONObject object) {
        // LinkedHashMap keeps the order in which keys() yields the keys.
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toPlain(object.opt(key)));
        }
        return map;
    }

    /**
     * Converts nested objects and arrays recursively. Any other value passes through as org.json
     * stored it.
     */
    private static Object toPlain(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toPlain(array.opt(i)));
            }
            return list;
        }
        // JSONObject.NULL becomes Java null, so the resulting map may hold keys whose value is
        // null.
        return value == JSONObject.NULL ? null : value;
    }

    /**
     * A read-only view of a JSON array that exposes only its length and the objects in it.
     */
    public static class JsonArrayWrapper {
        private final JSONArray array;

        JsonArrayWrapper(JSONArray array) {
            this.array = array;
        }

        public int length() {
            return array.length();
        }

        /** The object at the index, or null when that element isn't an object. */
        public JsonConfig getObject(int index) {
            JSONObject object = array.optJSONObject(index);
            return object == null ? null : new JsonConfig(object);
        }
    }
}
