/*
 * Parses one message by reading a fresh ItemListMessageBuilder from the stream and returning its
 * build result. On failure it still calls build before rethrowing. It converts
 * UninitializedMessageException and other IOExceptions to InvalidProtocolBufferException, so
 * callers see a single parse exception type.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.AbstractParser;

public final class ItemParser
  extends AbstractParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry)
  {
    try
    {
      ItemListMessageBuilder builder = new ItemListMessageBuilder();
      try
      {
        // lets the checked catches below compile; the builder throws them undeclared
        if (false) {
          throw (InvalidProtocolBufferException)null;
        }
        builder.readFrom(stream, registry);
      }
      catch (InvalidProtocolBufferException exception)
      {
        builder.build();
        throw exception;
      }
      catch (UninitializedMessageException exception)
      {
        // Missing required fields surface as the standard parse exception.
        InvalidProtocolBufferException parseException = exception.asInvalidProtocolBufferException();
        builder.build();
        throw parseException;
      }
      catch (IOException exception)
      {
        // Keeps the original IOException as the cause and reuses its message.
        InvalidProtocolBufferException parseException = new InvalidProtocolBufferException(exception.getMessage(), exception);
        builder.build();
        throw parseException;
      }
      return builder.build();
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }

  // rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
    throws T
  {
    throw (T)thrown;
  }
}
