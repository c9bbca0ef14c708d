/*
 * Protobuf builder for a message whose only oneof case is 1. The value lives in value until
 * getValueFieldBuilder is called, which moves it into valueBuilder and clears value. buildMessage
 * copies whichever holder is in use into the new message. readFrom parses the wire format, routing
 * tag 10 into the nested builder and passing other tags to the base class's unknown-field
 * handling.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public final class OneofValueBuilder3 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   /**
    * 0 means the field is unset; 1 means value or valueBuilder holds it.
    */
   public int valueCase = 0;
   public DefaultValue value;
   public SingleFieldBuilderV3 valueBuilder;

   public final ValueMessage3 buildMessage() {
      ValueMessage3 message = new ValueMessage3(this);
      if (this.valueCase == 1) {
         SingleFieldBuilderV3 valueBuilder = this.valueBuilder;
         // Without a nested builder, the stored value is used as is.
         if (valueBuilder == null) {
            message.value = this.value;
         } else {
            message.value = valueBuilder.build();
         }
      }

      this.onBuilt();
      return message;
   }

   public final SingleFieldBuilderV3 getValueFieldBuilder() {
      if (this.valueBuilder == null) {
         // Outside case 1, the builder starts from the default instance rather than whatever value
         // holds.
         if (this.valueCase != 1) {
            this.value = DefaultValue.DEFAULT_INSTANCE;
         }

         this.valueBuilder = new SingleFieldBuilderV3(this.value, this.getParentForChildren(), this.isClean());
         this.value = null;
      }

      this.valueCase = 1;
      this.onChanged();
      return this.valueBuilder;
   }

   public final void readFrom(CodedInputStream input, ExtensionRegistryLite registry) {
      try {
         if (registry == null) {
            throw new NullPointerException();
         }
         boolean finished = false;
         while (!finished) {
            try {
               try {
                  int tag = input.readTag();
                  if (tag != 0) {
                     // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2), so the
                     // nested message is merged into the field builder.
                     if (tag == 10) {
                        input.readMessage((MessageLite.Builder) this.getValueFieldBuilder().getBuilder(), registry);
                        this.valueCase = 1;
                        continue;
                     }

                     // A false return from the base handler ends parsing, as does tag 0.
                     if (super.parseUnknownField(input, registry, tag)) {
                        continue;
                     }
                  }

                  finished = true;
               } catch (InvalidProtocolBufferException e) {
                  // A protobuf error that wraps an IOException is rethrown as that IOException.
                  throw e.unwrapIOException();
               }
            } catch (Throwable e) {
               // onChanged still runs on failure, so the fields merged before the error are
               // reported.
               this.onChanged();
               throw e;
            }
         }

         this.onChanged();
      } catch (Throwable thrown) {
         // Any throwable, checked ones included, is rethrown unchanged.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
