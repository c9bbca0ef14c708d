/*
 * Protobuf builder for a message with a string field and a nested body message. readFrom fills
 * both from the wire, and buildMessage turns the builder into a ByteStringMessage. The body lives
 * either in the plain field or, once getBodyFieldBuilder has been called, in a
 * SingleFieldBuilderV3 that takes it over, so reads should go through getBody.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ByteStringBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   public String text;
   public DefaultInstanceHolder body;
   public SingleFieldBuilderV3 bodyBuilder;


   public ByteStringBuilder() {
      this.text = "";
   }

   public final ByteStringMessage buildMessage() {
      ByteStringMessage message = new ByteStringMessage(this);
      SingleFieldBuilderV3 builder = this.bodyBuilder;
      if(builder != null) {
         DefaultInstanceHolder builtBody = (DefaultInstanceHolder)builder.build();
      }

      this.onBuilt();
      return message;
   }

   /**
    * Uses the field builder's current message when there is one. Otherwise it falls back to the
    * plain field, then to the shared default instance, so it does not return null.
    */
   public final DefaultInstanceHolder getBody() {
      SingleFieldBuilderV3 builder = this.bodyBuilder;
      DefaultInstanceHolder value;
      if(builder == null) {
         value = this.body;
         if(value == null) {
            value = DefaultInstanceHolder.defaultInstance;
         }
      } else {
         value = (DefaultInstanceHolder)builder.getMessage();
      }

      return value;
   }

   public final SingleFieldBuilderV3 getBodyFieldBuilder() {
      if(this.bodyBuilder == null) {
         // Seeds the nested builder with the current body and hands the body over to it; clearing
         // body leaves the field builder as the only holder.
         SingleFieldBuilderV3 builder = new SingleFieldBuilderV3(this.getBody(), this.getParentForChildren(), this.isClean());
         this.bodyBuilder = builder;
         this.body = null;
      }

      return this.bodyBuilder;
   }

   public final void readFrom(CodedInputStream stream, ExtensionRegistryLite registry) {
      try {
         // Throws NullPointerException at once if no registry is given.
         registry.getClass();
         boolean done = false;
         while(!done) {
            try {
               try {
                  // A tag is field number times 8 plus wire type, so 10 is field 1 and 18 is field
                  // 2, both length-delimited; 0 means end of input.
                  int tag = stream.readTag();
                  if(tag != 0) {
                     if(tag == 10) {
                        this.text = stream.readStringRequireUtf8();
                        continue;
                     }

                     if(tag == 18) {
                        stream.readMessage((MessageBuilder)(Object)this.getBodyFieldBuilder().getBuilder(), registry);
                        continue;
                     }

                     // Unknown fields are kept; a false result ends the loop the same way tag 0
                     // does.
                     if(super.parseUnknownField(stream, registry, tag)) {
                        continue;
                     }
                  }

                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  throw e.unwrapIOException();
               }
            } catch (Throwable e) {
               // Marks the builder changed even when parsing fails, so the fields read before the
               // error are reported as changed before the exception propagates.
               this.onChanged();
               throw e;
            }
         }

         this.onChanged();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
