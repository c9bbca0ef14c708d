/*
 * Reads one EventRecord from a CodedInputStream by merging the input into a new EventRecordBuilder
 * and returning buildPartial, so required fields are not checked. Every read failure reaches the
 * caller as an InvalidProtocolBufferException. The outer catch passes any throwable on unchanged
 * even though the method declares no checked exceptions.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class EventParser2 extends AbstractParser {
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    try {
      EventRecord.DEFAULT_INSTANCE.getClass();
      EventRecordBuilder builder = new EventRecordBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        InvalidProtocolBufferException wrappedE = e;
        builder.buildPartial();
        throw wrappedE;
      } catch (UninitializedMessageException e) {
        InvalidProtocolBufferException wrappedE =
            e.asInvalidProtocolBufferException();
        builder.buildPartial();
        throw wrappedE;
      } catch (IOException e) {
        InvalidProtocolBufferException wrappedE =
            new InvalidProtocolBufferException(e.getMessage(), e);
        builder.buildPartial();
        throw wrappedE;
      }
      return builder.buildPartial();
    } catch (Throwable thrown) {
      throw EventParser2.<RuntimeException>rethrowUnchecked(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
