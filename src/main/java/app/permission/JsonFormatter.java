/*
 * Pretty-prints a JSON object or array string with four-space indentation. Empty input and
 * out-of-memory cases return fixed messages. Text that is neither an object nor an array, or that
 * fails to parse, comes back trimmed but otherwise unchanged.
 */
package app.permission;

import android.text.TextUtils;

import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonFormatter {

    public static final int DEFAULT_FLAGS = 0;
    private static final Pattern EMOJI_PATTERN = Pattern.compile(
            "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
            Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE
    );

    public static String formatJson(String content) {
        // Null and "" return the message, but whitespace-only text passes and is returned as ""
        // after trimming.
        if (TextUtils.isEmpty(content)) {
            return "Empty/Null json content";
        }
        String formattedJson = content;
        try {
            final String trimmedJson = content.trim();
            // Set before parsing so that a JSONException falls through and returns the trimmed
            // text.
            formattedJson = trimmedJson;
            if (trimmedJson.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(trimmedJson);
                formattedJson = jsonObject.toString(4);
            } else if (trimmedJson.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(trimmedJson);
                formattedJson = jsonArray.toString(4);
            }
        } catch (JSONException ignored) {

        } catch (OutOfMemoryError e) {
            // Catching OutOfMemoryError keeps a huge payload from crashing the caller.
            formattedJson = "Output omitted because of Object size";
        }
        return formattedJson;
    }

}
