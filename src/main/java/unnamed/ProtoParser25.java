/*
 * Parses ProtoMessage25 from a coded stream by merging into a fresh builder and returning
 * buildPartial, so required fields are not checked on success. Every failure surfaces as
 * InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ProtoParser25 extends AbstractParser {

  @Override
  public Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    try {
      ((Object) ProtoMessage25.DEFAULT_INSTANCE).getClass();
      ProtoMessage25Builder builder = new ProtoMessage25Builder();
      try {
        if (false) {
          throw (InvalidProtocolBufferException) null;
        }
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // the partial message is built before every rethrow
        builder.buildPartial();
        throw e;
      } catch (UninitializedMessageException e) {
        // A missing-field failure is converted so that callers see one exception type.
        InvalidProtocolBufferException parseException = e.asInvalidProtocolBufferException();
        builder.buildPartial();
        throw parseException;
      } catch (IOException e) {
        // I/O errors are wrapped in InvalidProtocolBufferException, keeping their message and cause.
        InvalidProtocolBufferException parseException =
            new InvalidProtocolBufferException(e.getMessage(), e);
        builder.buildPartial();
        throw parseException;
      }
      return builder.buildPartial();
    } catch (Throwable thrown) {
      // sneakyThrow rethrows checked exceptions unchanged, although parsePartialFrom declares
      // none. The generic cast is erased at runtime, so nothing is wrapped.
      throw sneakyThrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
