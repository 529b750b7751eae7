/*
 * Part of the backend stand-in (stands in for the app's AWS Lambda backend and the AWS/Facebook
 * services it reaches): small helpers over Gson's JSON tree, in which the stand-in keeps and
 * answers every model object under the Java field names of the app's model classes.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

final class Json {

    private Json() {
    }

    /** An object from alternating keys and values (String, Number, Boolean, JsonElement or null). */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            put(o, (String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    static JsonObject put(JsonObject o, String key, Object value) {
        o.add(key, el(value));
        return o;
    }

    static JsonElement el(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        return new JsonPrimitive(value.toString());
    }

    static JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            a.add(el(v));
        }
        return a;
    }

    static JsonElement parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return JsonNull.INSTANCE;
        }
        return new JsonParser().parse(text);
    }

    static JsonObject o(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) {
            return null;
        }
        JsonElement v = e.getAsJsonObject().get(key);
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : null;
    }

    static JsonArray a(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) {
            return null;
        }
        JsonElement v = e.getAsJsonObject().get(key);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : null;
    }

    /** A string member; null when absent, null or not a primitive. */
    static String s(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) {
            return null;
        }
        JsonElement v = e.getAsJsonObject().get(key);
        return v != null && v.isJsonPrimitive() ? v.getAsString() : null;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || "null".equalsIgnoreCase(s.trim());
    }

    static long l(JsonElement e, String key) {
        String v = s(e, key);
        try {
            return blank(v) ? 0 : (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static double d(JsonElement e, String key) {
        String v = s(e, key);
        try {
            return blank(v) ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static boolean b(JsonElement e, String key) {
        return "true".equalsIgnoreCase(s(e, key));
    }

    /** Copies the members of from onto to (shallow), skipping JSON nulls. */
    static JsonObject merge(JsonObject to, JsonObject from) {
        if (from != null) {
            for (java.util.Map.Entry<String, JsonElement> m : from.entrySet()) {
                if (!m.getValue().isJsonNull()) {
                    to.add(m.getKey(), m.getValue().deepCopy());
                }
            }
        }
        return to;
    }

    static String date(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    static String dateTime(long millis) {
        return format("yyyy-MM-dd'T'HH:mm:ss", millis);
    }

    static String format(String pattern, long millis) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }
}
