package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MetricsMessageParser extends n6 {
  @Override
  public final Object a(CodedInputStream input, ExtensionRegistryLite lite) {
    try {
      MetricsMessageBuilder builder = new MetricsMessageBuilder();
      try {
        // Every failure from mergeFrom leaves as mo7: an IOException is wrapped with its message
        // and cause, and an UninitializedMessageException is converted through a().
        builder.mergeFrom(input, lite);
      } catch (mo7 e) {
        builder.buildPartial();
        throw e;
      } catch (UninitializedMessageException e) {
        mo7 exception = e.a();
        builder.buildPartial();
        throw exception;
      } catch (IOException e) {
        mo7 exception = new mo7(e.getMessage(), e);
        builder.buildPartial();
        throw exception;
      }
      // buildPartial does not check required fields, so an incomplete message is returned rather
      // than rejected.
      return builder.buildPartial();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions that the overridden method does not declare.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
