package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ItemParser
  extends BaseMessageParser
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
          throw (ParseException2)null;
        }
        builder.readFrom(stream, registry);
      }
      catch (ParseException2 exception)
      {
        builder.build();
        throw exception;
      }
      catch (UninitializedMessageException exception)
      {
        ParseException2 parseException = exception.asInvalidProtocolBufferException();
        builder.build();
        throw parseException;
      }
      catch (IOException exception)
      {
        ParseException2 parseException = new ParseException2(exception.getMessage(), exception);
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
