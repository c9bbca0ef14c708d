/*
 * Protobuf builder for Position with three doubles, a nested ContentMessage and a repeated string
 * field. The nested message is held in message until getMessageBuilder creates a
 * SingleFieldBuilderV3, which takes it over and clears message. getMessage reads whichever one
 * holds it. readFrom maps tags 9, 17 and 25 (fields 1 to 3, 64-bit) to speed, heading and
 * accuracy. It merges tag 34 into the nested builder and appends tag 42 strings to items, with the
 * copy-on-write guarded by bit 0.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public final class PositionBuilder
  extends GeneratedMessageV3.Builder<PositionBuilder>
  implements MessageOrBuilder
{
  public int bitField;
  public double speed;
  public double heading;
  public double accuracy;
  public ContentMessage message;
  public SingleFieldBuilderV3 messageBuilder;
  public MutableStringList items = StringArrayList.EMPTY;

  public final Position build()
  {
    Position position = new Position(this);
    if ((this.bitField & 0x1) != 0)
    {
      // Clearing bit 0 makes the next append create a fresh StringArrayList instead of adding to
      // the copied list.
      this.items = this.items.copy();
      this.bitField &= 0xFFFFFFFE;
    }
    SingleFieldBuilderV3 messageBuilder = this.messageBuilder;
    if (messageBuilder != null) {
      ContentMessage builtMessage = (ContentMessage)messageBuilder.build();
    }
    onBuilt();
    return position;
  }

  public final ContentMessage getMessage()
  {
    SingleFieldBuilderV3 messageBuilder = this.messageBuilder;
    if (messageBuilder == null)
    {
      ContentMessage message = this.message;
      // An unset message reads as the ContentMessage default instance.
      return message == null ? ContentMessage.DEFAULT_INSTANCE : message;
    }
    return (ContentMessage)messageBuilder.getMessage();
  }

  public final SingleFieldBuilderV3 getMessageBuilder()
  {
    SingleFieldBuilderV3 messageBuilder = this.messageBuilder;
    if (messageBuilder == null)
    {
      // The field builder is seeded with the current value, and message is then nulled because the
      // builder owns the value from now on. getMessage reads from it from then on.
      messageBuilder = new SingleFieldBuilderV3(getMessage(), getParentForChildren(), isClean());
      this.messageBuilder = messageBuilder;
      this.message = null;
    }
    return messageBuilder;
  }

  public final void readFrom(CodedInputStream stream, ExtensionRegistryLite registry)
  {
    try
    {
      registry.getClass();
      int done = 0;
      while (done == 0) {
        try
        {
          try
          {
            int tag = stream.readTag();
            if (tag != 0)
            {
              if (tag == 9)
              {
                this.speed = stream.readDouble();
                continue;
              }
              if (tag == 17)
              {
                this.heading = stream.readDouble();
                continue;
              }
              if (tag == 25)
              {
                this.accuracy = stream.readDouble();
                continue;
              }
              if (tag == 34)
              {
                // Repeated occurrences of field 4 are merged into the same nested builder rather
                // than replacing it.
                stream.readMessage((MessageLite.Builder)(Object)getMessageBuilder().getBuilder(), registry);
                continue;
              }
              if (tag == 42)
              {
                // Field 5 must be valid UTF-8; readStringRequireUtf8 throws on invalid bytes.
                String str = stream.readStringRequireUtf8();
                if ((this.bitField & 0x1) == 0)
                {
                  this.items = new StringArrayList(this.items);
                  this.bitField |= 0x1;
                }
                this.items.add(str);
                continue;
              }
              // The base keeps unrecognized fields; when it returns false, parsing stops.
              if (super.parseUnknownField(stream, registry, tag)) {
                continue;
              }
            }
            done = 1;
          }
          catch (InvalidProtocolBufferException exception)
          {
            throw exception.unwrapIOException();
          }
        }
        catch (Throwable throwable)
        {
          // The parent is notified even on failure, because earlier fields may already be set.
          onChanged();
          throw throwable;
        }
      }
      onChanged();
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
