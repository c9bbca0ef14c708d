/*
 * Parses a ConfigProtoBuilder from a coded stream and returns its buildPartial result. Every
 * failure is reported as an InvalidProtocolBufferException, thrown after buildPartial has run on
 * the builder.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class MessageParser59 extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         ConfigProtoBuilder builder = new ConfigProtoBuilder();
         try {
            if (false) {
               throw (InvalidProtocolBufferException) null;
            }
            builder.mergeFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // Every failure path calls buildPartial before rethrowing.
            // UninitializedMessageException and IOException are turned into InvalidProtocolBufferException.
            builder.buildPartial();
            throw e;
         } catch (UninitializedMessageException e) {
            // asInvalidProtocolBufferException turns the missing-fields error into the parse
            // exception type.
            InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw parseException;
         } catch (IOException e) {
            // The IOException's message and the exception itself are kept as the cause.
            InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw parseException;
         }
         // On success the same builder's buildPartial result is returned.
         return builder.buildPartial();
      } catch (Throwable undeclared$) {
         // rethrow$ lets checked exceptions leave this method undeclared while keeping their type.
         throw rethrow$(undeclared$);
      }
   }

   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
