package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBoxedIntegerExtractor extends JsonValueParser {
   /**
    * Returns the int under key as an Integer. A missing key or a non-number value is logged and
    * returns null, as for the String extractor.
    */
   @Override
   public Object parseValue(String key, JSONObject data) {
      try {
         return Integer.valueOf(data.getInt(key));
      } catch (JSONException e) {
         String message = "Failed to extract data as Integer to object, data with key - " + key + ", Exception= " + e.getLocalizedMessage();
         Logger3.error("pce", message);
         return null;
      }
   }
}
