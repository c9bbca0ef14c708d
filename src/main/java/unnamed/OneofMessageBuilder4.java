/*
 * Protobuf builder for a message whose oneof holds either a FirstMessage or a SecondMessage.
 * whichOneof names the active case: 0 for none, 1 for first, 2 for second. The case's message
 * lives in value until a nested builder is requested, and from then on that builder owns it.
 * readFrom sends each field to its nested builder, and build copies only the active case into the
 * result.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public final class OneofMessageBuilder4 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   public int whichOneof = 0;
   /**
    * Holds the active case's message while its nested builder is null, and becomes null once that
    * builder exists.
    */
   public Object value;
   public SingleFieldBuilderV3 firstBuilder;
   public SingleFieldBuilderV3 secondBuilder;

   public final OneofMessage4 build() {
      OneofMessage4 result = new OneofMessage4(this);
      if (this.whichOneof == 1) {
         SingleFieldBuilderV3 builder = this.firstBuilder;
         if (builder == null) {
            result.value = this.value;
         } else {
            // When a nested builder is present, it takes precedence over value.
            result.value = builder.build();
         }
      }

      if (this.whichOneof == 2) {
         SingleFieldBuilderV3 builder = this.secondBuilder;
         if (builder == null) {
            result.value = this.value;
         } else {
            result.value = builder.build();
         }
      }

      this.onBuilt();
      return result;
   }

   public final SingleFieldBuilderV3 getSecondFieldBuilder() {
      if (this.secondBuilder == null) {
         if (this.whichOneof != 2) {
            // Another case was active, so its value is dropped and the new case starts from the
            // default instance.
            this.value = SecondMessage.DEFAULT_INSTANCE;
         }

         // The cast holds because value was either just set to the default or already belonged to
         // case 2.
         this.secondBuilder = new SingleFieldBuilderV3((SecondMessage)this.value, this.getParentForChildren(), this.isClean());
         // The nested builder now owns the message, so value is cleared.
         this.value = null;
      }

      // Asking for the builder selects this case even before anything is written to it.
      this.whichOneof = 2;
      this.onChanged();
      return this.secondBuilder;
   }

   public final SingleFieldBuilderV3 getFirstFieldBuilder() {
      if (this.firstBuilder == null) {
         // Same handover as for the second field, but using case 1.
         if (this.whichOneof != 1) {
            this.value = FirstMessage.DEFAULT_INSTANCE;
         }

         this.firstBuilder = new SingleFieldBuilderV3((FirstMessage)this.value, this.getParentForChildren(), this.isClean());
         this.value = null;
      }

      this.whichOneof = 1;
      this.onChanged();
      return this.firstBuilder;
   }

   public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         extensionRegistry.getClass();
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               // 10 is field 1 and 18 is field 2, both length-delimited, and 0 ends the input.
               if (tag == 0) {
                  done = true;
               } else if (tag != 10) {
                  if (tag != 18) {
                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
                  } else {
                     // Reading into the nested builder merges with whatever is already there, so a
                     // field repeated in the input is merged rather than replaced.
                     input.readMessage((MessageLite.Builder)(Object)this.getSecondFieldBuilder().getBuilder(), extensionRegistry);
                     this.whichOneof = 2;
                  }
               } else {
                  input.readMessage((MessageLite.Builder)(Object)this.getFirstFieldBuilder().getBuilder(), extensionRegistry);
                  this.whichOneof = 1;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
         } finally {
            // Runs even when parsing fails, so fields read so far are kept and the builder is
            // marked as changed.
            this.onChanged();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
