package unnamed;

import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;

import java.io.IOException;
import java.util.Map;

/**
 * Field checks for OAuth token responses (the app's copy of google-auth-library's package-private
 * OAuth2Utils: JSON_FACTORY, validateString and its two message formats).
 */
public final class TokenResponseFields {

    /** Format arguments: error prefix, key. */
    public static final String MISSING_FIELD_FORMAT = "%sExpected value %s not found.";

    /** Format arguments: error prefix, expected type name, key. */
    public static final String WRONG_TYPE_FORMAT = "%sExpected %s value %s of wrong type.";

    public static final JsonFactory jsonFactory = GsonFactory.getDefaultInstance();

    private TokenResponseFields() {
    }

    /**
     * Returns the String under key. A missing or null value, or a value of another type, fails
     * with an IOException whose message starts with errorPrefix.
     */
    public static String getRequiredString(Map<String, Object> map, String key, String errorPrefix) throws IOException {
        Object value = map.get(key);
        if (value == null) {
            throw new IOException(String.format(MISSING_FIELD_FORMAT, errorPrefix, key));
        }
        if (!(value instanceof String)) {
            throw new IOException(String.format(WRONG_TYPE_FORMAT, errorPrefix, "string", key));
        }
        return (String) value;
    }
}
