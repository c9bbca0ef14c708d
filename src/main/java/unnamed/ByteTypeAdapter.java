/*
 * Converts between JSON numbers and byte values, with JSON null read and written as Java null.
 * Reading accepts integers from -128 to 255 and casts them, so 200 becomes -56; anything outside
 * that range fails with the value and reader path in the message.
 */
package unnamed;

public final class ByteTypeAdapter extends JsonAdapter2 {
   @Override
   public final Object read(JsonReader2 reader) {
      if (reader.peek() == 9) {
         // The null token is consumed so the reader moves past it.
         reader.nextNull();
         return null;
      } else {
         int value;
         try {
            value = reader.nextInt();
         } catch (NumberFormatException e) {
            // Values that nextInt cannot read as an int surface as a WrappedException instead of a
            // NumberFormatException.
            throw new WrappedException(e);
         }

         if (value <= 255 && value >= -128) {
            return (byte) value;
         } else {
            String path = reader.getPath();
            Assertions.fail(String.valueOf(value).length() + 40 + path.length(), "Lossy conversion from ", value, " to byte; at path ", path);
            return null;
         }
      }
   }

   @Override
   public final void write(JsonWriter3 writer, Object value) {
      Number number = (Number) value;
      if (number == null) {
         writer.nullValue();
      } else {
         // byteValue keeps only the low eight bits, so 300 is written as 44.
         writer.value(number.byteValue());
      }
   }
}
