/*
 * Protobuf builder for ItemList that fills a repeated message field and a bool from a
 * CodedInputStream. readFrom reads tags until it gets tag 0 or an unknown field the base refuses.
 * Tag 10 (field 1, length-delimited) appends a ProtoMessage7, and tag 16 (field 2, varint) sets
 * enabled. Bit 0 of flags marks items as a private mutable list; build wraps it and clears the
 * bit.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ItemListBuilder
  extends GeneratedMessageV3.Builder<ItemListBuilder>
  implements MessageOrBuilder
{
  public int flags;
  public boolean enabled;
  public List<ProtoMessage7> items = Collections.emptyList();

  public final ItemList build()
  {
    ItemList itemList = new ItemList(this);
    // Clearing bit 0 makes the next append copy into a fresh ArrayList instead of writing into the
    // wrapped list.
    if ((this.flags & 0x1) != 0)
    {
      this.items = Collections.unmodifiableList(this.items);
      this.flags &= 0xFFFFFFFE;
    }
    onBuilt();
    return itemList;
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
              if (tag == 10)
              {
                ProtoMessage7 item = (ProtoMessage7)stream.readMessage(ProtoMessage7.PARSER, registry);
                // The first append replaces the shared empty list with a private ArrayList and
                // sets bit 0, so later appends go straight into it.
                if ((this.flags & 0x1) == 0)
                {
                  this.items = new ArrayList(this.items);
                  this.flags |= 0x1;
                }
                this.items.add(item);
                continue;
              }
              if (tag == 16)
              {
                this.enabled = stream.readBool();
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
            // If the parse error wraps an IOException, that underlying exception is rethrown.
            throw exception.unwrapIOException();
          }
        }
        catch (Throwable throwable)
        {
          // The parent is notified even when parsing fails part-way, because some fields may
          // already be set.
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
