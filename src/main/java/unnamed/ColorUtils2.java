package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Static helpers shared by several screens under one shrunk name. These read single values of a
 * Gson object (the rich-profile records) without failing on missing, null or nested values.
 */
public final class ColorUtils2 {
    private ColorUtils2() {
    }

    /**
     * The value under key as text: "" when the key is missing, null or not a single value
     * (object or array), so callers can count its characters directly.
     */
    public static String getString(JsonObject map, String key) {
        if (map == null || key == null) {
            return "";
        }
        JsonElement value = map.get(key);
        if (value == null || !value.isJsonPrimitive()) {
            return "";
        }
        return value.getAsString();
    }

    /**
     * Whether the value under key marks a holding: a number other than 0, true, or a text other
     * than "", "0", "no" and "false". A missing or null value reads as false.
     */
    public static boolean getNumber(JsonObject map, String key) {
        if (map == null || key == null) {
            return false;
        }
        JsonElement value = map.get(key);
        if (value == null || !value.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            return primitive.getAsDouble() != 0;
        }
        String text = primitive.getAsString().trim();
        if (text.isEmpty() || "no".equalsIgnoreCase(text) || "false".equalsIgnoreCase(text)) {
            return false;
        }
        try {
            return Double.parseDouble(text.replace(',', '.')) != 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
