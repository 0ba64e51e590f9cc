// Stand-in for the SendBird SDK, written from the app's callers: small org.json helpers (no checked exceptions).
package com.sendbird.android;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Json {
    private Json() {
    }

    static JSONObject parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a JSON object: " + e.getMessage(), e);
        }
    }

    static JSONObject parse(byte[] data) {
        if (data == null) {
            throw new IllegalArgumentException("No serialized data");
        }
        return parse(new String(data, StandardCharsets.UTF_8));
    }

    static byte[] bytes(JSONObject object) {
        return object.toString().getBytes(StandardCharsets.UTF_8);
    }

    static JSONObject copy(JSONObject object) {
        return parse(object.toString());
    }

    /**
     * Unlike org.json's put, which removes the key when given null, this helper stores null as
     * JSONObject.NULL, so the key stays with an explicit null.
     */
    static JSONObject put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }

    /**
     * A JSON null gives null here, where org.json's optString gives the text "null".
     */
    static String str(JSONObject object, String key) {
        if (object == null || !object.has(key) || object.isNull(key)) {
            return null;
        }
        return object.optString(key, null);
    }

    static String str(JSONObject object, String key, String fallback) {
        String value = str(object, key);
        return value == null ? fallback : value;
    }

    static JSONObject obj(JSONObject object, String key) {
        if (object == null || !object.has(key) || object.isNull(key)) {
            return null;
        }
        return object.optJSONObject(key);
    }

    static JSONArray arr(JSONObject object, String key) {
        if (object == null || !object.has(key) || object.isNull(key)) {
            return null;
        }
        return object.optJSONArray(key);
    }

    static JSONArray strings(List<String> values) {
        if (values == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (String value : values) {
            array.put(value);
        }
        return array;
    }

    static List<String> stringList(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    static JSONObject at(JSONArray array, int index) {
        JSONObject object = array.optJSONObject(index);
        if (object == null) {
            throw new IllegalArgumentException("Element " + index + " is not a JSON object");
        }
        return object;
    }
}
