package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Builds a ConfigProtoBuilder from the stream without checking that required fields are set.
 */
public final class MessageParser59 extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         ConfigProtoBuilder builder = new ConfigProtoBuilder();
         try {
            if (false) {
               throw (ParseException2) null;
            }
            builder.mergeFrom(input, extensionRegistry);
         } catch (ParseException2 e) {
            // Every failure path calls buildPartial before rethrowing.
            // UninitializedMessageException and IOException are turned into ParseException2.
            builder.buildPartial();
            throw e;
         } catch (UninitializedMessageException e) {
            ParseException2 parseException = e.a();
            builder.buildPartial();
            throw parseException;
         } catch (IOException e) {
            ParseException2 parseException = new ParseException2(e.getMessage(), e);
            builder.buildPartial();
            throw parseException;
         }
         return builder.buildPartial();
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Lets checked exceptions pass through without a throws clause.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
