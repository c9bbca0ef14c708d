/*
 * Parses a MapMessage from a protobuf stream by merging fields into a new MapMessageBuilder2 and
 * returning its partial build without checking required fields. Protobuf parse errors,
 * uninitialized messages and I/O errors all end as InvalidProtocolBufferException. The checked
 * exception is rethrown through sneakyThrow since the override declares no exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParserTwo extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
      try {
         Object defaultInstance = MapMessage.DEFAULT_INSTANCE;
         // Dereferencing the default instance throws a NullPointerException if it is null, before
         // the stream is touched.
         defaultInstance.getClass();
         MapMessageBuilder2 builder = new MapMessageBuilder2();

         try {
            builder.mergeFromStream(input, registry);
         } catch (InvalidProtocolBufferException e) {
            // On every failure path the partial build is discarded and a InvalidProtocolBufferException is
            // thrown. IOExceptions are wrapped with the same message.
            builder.buildPartial();
            throw e;
         } catch (UninitializedMessageException e) {
            // The uninitialized-message error is converted to the protocol exception type that
            // parse failures use.
            InvalidProtocolBufferException exception = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw exception;
         } catch (IOException e) {
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw exception;
         }

         // Returns without checking required fields, so an empty stream gives a message with
         // default values.
         return builder.buildPartial();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The unchecked cast to T lets a checked exception escape a method that does not declare it.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
