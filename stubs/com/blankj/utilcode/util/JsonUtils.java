// Stand-in for blankj's JsonUtils (see Utils).
package com.blankj.utilcode.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    /** The JSON text indented for reading; text that is no JSON object or array stays as it is. */
    public static String formatJson(String json) {
        try {
            String trimmed = json.trim();
            if (trimmed.startsWith("{")) {
                return new JSONObject(trimmed).toString(4);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(4);
            }
        } catch (JSONException e) {
            // not JSON after all
        }
        return json;
    }
}
