/*
 * Protobuf builder for a message with nine string fields. mergeFromStream reads tags until the end
 * of input or an unknown field the base builder declines, and stores each string by its field
 * number from 1 to 9. buildStringFields then creates StringFields from this builder. A field that
 * appears more than once keeps its last value.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class StringFieldsBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   public String stringField1 = "";
   public String stringField2 = "";
   public String stringField3 = "";
   public String stringField4 = "";
   public String stringField5 = "";
   public String stringField6 = "";
   public String stringField7 = "";
   public String stringField8 = "";
   public String stringField9 = "";

   public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite registry) {
      try {
         registry.getClass();
         boolean done = false;
         try {
            while (!done) {
               // Each tag is the field number times 8 plus wire type 2 (length-delimited). So 10
               // is field 1, 26 is field 3 (3 × 8 + 2) and 74 is field 9. Tag 0 means the end of
               // input.
               int tag = stream.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     // readStringRequireUtf8 throws on invalid UTF-8 instead of accepting the
                     // bytes.
                     this.stringField1 = stream.readStringRequireUtf8();
                     break;
                  case 18:
                     this.stringField2 = stream.readStringRequireUtf8();
                     break;
                  case 26:
                     this.stringField3 = stream.readStringRequireUtf8();
                     break;
                  case 34:
                     this.stringField4 = stream.readStringRequireUtf8();
                     break;
                  case 42:
                     this.stringField5 = stream.readStringRequireUtf8();
                     break;
                  case 50:
                     this.stringField6 = stream.readStringRequireUtf8();
                     break;
                  case 58:
                     this.stringField7 = stream.readStringRequireUtf8();
                     break;
                  case 66:
                     this.stringField8 = stream.readStringRequireUtf8();
                     break;
                  case 74:
                     this.stringField9 = stream.readStringRequireUtf8();
                     break;
                  default:
                     // Unrecognized tags are handed to the base builder. A false return ends the
                     // loop.
                     if (!super.parseUnknownField(stream, registry, tag)) {
                        done = true;
                     }
                     break;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // An IOException wrapped inside the protobuf exception is thrown as itself.
            throw e.unwrapIOException();
         } finally {
            // onChanged runs on both success and failure, so fields read before an error stay set
            // and the change is reported.
            this.onChanged();
         }
      } catch (Throwable thrown) {
         // Because the method declares no checked exceptions, checked ones are passed through
         // rethrow unchanged.
         throw rethrow(thrown);
      }
   }

   public final StringFields buildStringFields() {
      StringFields fields = new StringFields(this);
      // onBuilt runs after StringFields has been constructed from this builder.
      this.onBuilt();
      return fields;
   }

   // throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
