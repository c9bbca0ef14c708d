/*
 * Abstract hook that turns a string value, with its JSON object, into a parsed result.
 */
package unnamed;

import org.json.JSONObject;

public abstract class JsonValueParser {
    public abstract Object parseValue(String value, JSONObject jsonObject);
}
