package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBoxedBooleanExtractor extends JsonValueParser {
   /**
    * Returns the boolean under key as a Boolean. A missing key or a non-boolean value is logged and
    * returns null, as for the String extractor.
    */
   @Override
   public Object parseValue(String key, JSONObject data) {
      try {
         return Boolean.valueOf(data.getBoolean(key));
      } catch (JSONException e) {
         String message = "Failed to extract data as Boolean to object, data with key - " + key + ", Exception= " + e.getLocalizedMessage();
         Logger3.error("pce", message);
         return null;
      }
   }
}
