/*
 * Serializer for the JSON null element: a shared INSTANCE with a fixed descriptor writes a null
 * literal and reads back only a null literal, mapping it to the JsonNull singleton.
 */
package unnamed;

import kotlinx.serialization.json.JsonNull;

public final class JsonNullSerializer implements ConstantType {
   public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
   public static final SerialDescriptorImpl descriptor = DtsUtil.buildDescriptor("kotlinx.serialization.json.JsonNull", DefaultLevel.DEFAULT, new Descriptor[0]);

   @Override
   public final Descriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(JsonEncoder encoder, Object value) {
      // The cast rejects anything that is not JsonNull with ClassCastException; the value's
      // content is never written.
      JsonNull jsonNull = (JsonNull) value;

      CronetCompatUtils.asJsonEncoder(encoder);
      encoder.writeNull();
   }

   @Override
   public final Object deserialize(JsonDecoder decoder) {
      CronetCompatUtils.asJsonDecoder(decoder);
      // Any token other than null is an error, so decoding never returns anything but
      // JsonNull.INSTANCE.
      if (decoder.nextIsNotNull()) {
         throw new MessageException2("Expected 'null' literal");
      } else {
         return JsonNull.INSTANCE;
      }
   }
}
