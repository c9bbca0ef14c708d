package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProtoParser34 extends MessageParserBase {
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) {
    try {
      ProtoMessageBuilder protoMessageBuilder = new ProtoMessageBuilder();
      try {
        protoMessageBuilder.mergeFrom(input, registry);
      }
      catch(ParseException2 invalidProtocolBufferException) {
        protoMessageBuilder.build();
        throw invalidProtocolBufferException;
      }
      catch(UninitializedMessageException uninitializedException) {
        ParseException2 invalidProtocolBufferException = uninitializedException.asInvalidProtocolBufferException();
        protoMessageBuilder.build();
        throw invalidProtocolBufferException;
      }
      catch(IOException ioException) {
        ParseException2 invalidProtocolBufferException = new ParseException2(ioException.getMessage(), ioException);
        protoMessageBuilder.build();
        throw invalidProtocolBufferException;
      }
      return protoMessageBuilder.build();
    }
    catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
