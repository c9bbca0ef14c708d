/*
 * Builds a single-string protobuf message: mergeFromStream reads tagged fields from a
 * CodedInputStream into value_, and buildResult wraps the builder's state in a StringMessage4.
 * Field 1 is the only field kept; other fields go through the base class's unknown-field handling.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.Objects;
import com.google.protobuf.InvalidProtocolBufferException;

public final class StringMessageBuilder4 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   public String value_ = "";

   public final StringMessage4 buildResult() {
      StringMessage4 result = new StringMessage4(this);
      this.onBuilt();
      return result;
   }

   public final void mergeFromStream(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry) {
      try {
         Objects.requireNonNull(extensionRegistry);
         // A null registry throws here, before any parsing, and the outer catch rethrows it
         // without calling onChanged.
         boolean done = false;

         while(true) {
            while(!done) {
               try {
                  try {
                     int readingTag = codedInput.readTag();

                     // Tag 0 marks the end of input; tag 10 is field 1 with the length-delimited
                     // wire type, so if field 1 repeats, the last string read wins.
                     if (readingTag != 0) {
                        if (readingTag != 10) {
                           if (super.parseUnknownField(codedInput, extensionRegistry, readingTag)) {
                              continue;
                           }
                        } else {
                           this.value_ = codedInput.readStringRequireUtf8();
                           continue;
                        }
                     }

                     // Reached at the end of input or when parseUnknownField returns false, and
                     // either case stops the merge.
                     done = true;
                  } catch (InvalidProtocolBufferException e) {
                     throw e.unwrapIOException();
                  }
               } catch (Throwable e) {
                  // Notifies change listeners even when parsing fails, because fields read before
                  // the error stay set.
                  this.onChanged();
                  throw e;
               }
            }

            this.onChanged();
            return;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
