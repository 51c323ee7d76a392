/*
 * Parses the configuration JSON by hand with org.json instead of Gson. The "countries" and
 * "settings" objects each become a flat string-to-string map. fromJSON is the only code that sets
 * the two fields, and the getters then return those maps.
 */
package com.dalrifen.supe.net.response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public class ConfigResponse {

    private HashMap<String, String> mCountryMap;
    private HashMap<String, String> mKeyValuePairs;

    public static ConfigResponse fromJSON(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        ConfigResponse response = new ConfigResponse();
        // optJSONObject yields null when the key is missing or is not an object, so either map can
        // end up null.
        response.mCountryMap = toMap(root.optJSONObject("countries"));
        response.mKeyValuePairs = toMap(root.optJSONObject("settings"));
        return response;
    }

    /**
     * Returns null rather than an empty map for a missing object, so callers of the getters must
     * check for null.
     */
    private static HashMap<String, String> toMap(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // A JSONException thrown here leaves fromJSON, so one unreadable value fails the whole
            // config instead of skipping that key.
            map.put(key, object.getString(key));
        }
        return map;
    }

    public HashMap<String, String> getCountryMap() {
        return mCountryMap;
    }

    public HashMap<String, String> getKeyValuePairs() {
        return mKeyValuePairs;
    }

}
