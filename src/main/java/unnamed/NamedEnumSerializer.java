/*
 * Serializes an AdErrorCode as a JSON string of its enum name followed by its numeric code in
 * parentheses. For example, a constant X with code 3 becomes "X (3)".
 */
package unnamed;

import java.lang.reflect.Type;

public final class NamedEnumSerializer implements JsonValueSerializer {
   @Override
   public final JsonNode serialize(Object value, Type type, SerializationContext context) {
      AdErrorCode errorCode = (AdErrorCode)value;
      StringBuilder text = new StringBuilder();
      text.append(errorCode.name());
      text.append(" (");
      text.append(errorCode.code);
      text.append(")");
      return new JsonStringValue(text.toString());
   }
}
