/*
 * Reads the string stored under a key in a JSONObject. On a JSONException, such as a missing key,
 * it logs the key and the message and returns null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonStringExtractor extends JsonValueParser {
   @Override
   public Object parseValue(String key, JSONObject data) {
      try {
         return data.getString(key);
      } catch (JSONException e) {
         String message = "Failed to extract data as String to object, data with key - " + key + ", Exception= " + e.getLocalizedMessage();
         Logger3.error("pce", message);
         return null;
      }
   }
}
