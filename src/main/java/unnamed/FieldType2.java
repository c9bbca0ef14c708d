/*
 * Pairs each field kind with its default value; ENUM and MESSAGE have no default and hold null.
 */
package unnamed;

import java.io.Serializable;

public enum FieldType2 {
   INT(0),
   LONG(0L),
   FLOAT(0.0F),
   DOUBLE(0.0),
   BOOLEAN(Boolean.FALSE),
   STRING(""),
   BYTE_STRING(ByteString3.EMPTY),
   ENUM(null),
   MESSAGE(null);

   public final Object defaultValue;

   FieldType2(Serializable defaultValue) {
      this.defaultValue = defaultValue;
   }
}
