/*
 * Builder for ItemBatch messages. Bits 0x1, 0x2, 0x4 and 0x8 of bitField0 mark sequence, priority,
 * enabled and mode as set; bits 0x10 and 0x20 mark that items or extras is a list this builder
 * owns and may append to. buildPartialMessage freezes both lists and hands them to the message
 * while clearing the ownership bits, so the next append copies first. mergeFrom parses a new
 * ItemBatch and merges it through mergeFromBuilt, which build, clone and the parser path all rely
 * on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemBatchBuilder extends AbstractMessageBuilder {
  public int bitField0;
  public int sequence;
  public int priority;
  public boolean enabled;
  public BatchMode mode;
  public List items;
  public List extras;

  @Override
  public final ProtoMessage build() {
    ItemBatch result = buildPartialMessage();
    if (!result.isInitialized()) {
      throw new MessageUninitializedException();
    }
    return result;
  }

  public final ItemBatch buildPartialMessage() {
    ItemBatch result = new ItemBatch(this);
    // Only the four presence bits reach the message; the list-ownership bits stay builder-only.
    // Scalar values are copied even when their bit is unset.
    int from_bitField0_ = bitField0;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.sequence = sequence;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.priority = priority;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    result.enabled = enabled;
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    result.mode = mode;
    // After wrapping, the message and builder share one unmodifiable list; clearing 0x10 makes
    // ensureItemIsMutable copy it before any later append, so the built message never sees later
    // changes.
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      items = Collections.unmodifiableList(items);
      bitField0 = (bitField0 & ~0x00000010);
    }
    result.items = items;
    if (((bitField0 & 0x00000020) == 0x00000020)) {
      extras = Collections.unmodifiableList(extras);
      bitField0 = (bitField0 & ~0x00000020);
    }
    result.extras = extras;
    result.bitField0_ = to_bitField0_;

    return result;
  }

  @Override
  public final Object clone() {
    ItemBatchBuilder copy = new ItemBatchBuilder();
    // The copy starts from empty lists and INV mode, then takes this builder's state from a
    // partial build; scalars come across only where their presence bits are set.
    copy.mode = BatchMode.INV;
    copy.extras = copy.items = Collections.EMPTY_LIST;
    copy.mergeFromBuilt(buildPartialMessage());
    return copy;
  }

  public final void mergeFromBuilt(ItemBatch other) {
    // Merging the default instance changes nothing, not even unknown fields.
    if (other == ItemBatch.DEFAULT_INSTANCE) return;
    int otherBits = other.bitField0_;
    if ((otherBits & 0x00000001) == 0x00000001) {
      bitField0 |= 0x00000001;
      sequence = other.sequence;
    }
    if ((otherBits & 0x00000002) == 0x00000002) {
      bitField0 |= 0x00000002;
      priority = other.priority;
    }
    if ((otherBits & 0x00000004) == 0x00000004) {
      bitField0 |= 0x00000004;
      enabled = other.enabled;
    }
    if ((otherBits & 0x00000008) == 0x00000008) {
      BatchMode otherMode = other.mode;
      // A set mode bit with a null value throws before this builder's mode or bit is touched.
      if (otherMode == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x00000008;
      mode = otherMode;
    }
    if (!other.items.isEmpty()) {
      // An empty builder list adopts the other list without copying and clears the ownership bit;
      // a non-empty one gets an owned copy and appends.
      if (items.isEmpty()) {
        items = other.items;
        bitField0 = (bitField0 & ~0x00000010);
      } else {
        ensureItemIsMutable();
        items.addAll(other.items);
      }
    }
    if (!other.extras.isEmpty()) {
      if (extras.isEmpty()) {
        extras = other.extras;
        bitField0 = (bitField0 & ~0x00000020);
      } else {
        ensureExtrasIsMutable();
        extras.addAll(other.extras);
      }
    }
    // Extensions and unknown fields are merged after all declared fields.
    this.mergeExtensions(other);
    unknownFields = unknownFields.concat(other.unknownFields);
  }

  @Override
  public final MessageBuilder mergeFromMessage(AbstractSerialBase message) {
    this.mergeFromBuilt((ItemBatch) message);
    return this;
  }

  @Override
  public final MessageBuilder mergeFrom(ProtoInput input,
                          ProtoExtensionRegistry extensionRegistry) throws BatchParseException {
    ItemBatch unfinished = null;
    ItemBatch parsed;
    try {
      ItemBatch.PARSER.getClass();
      parsed = new ItemBatch(input, extensionRegistry);
    } catch (BatchParseException e) {
      // On a parse failure the partial message carried by the exception is merged in the finally
      // block before the exception propagates, so fields read so far are kept.
      unfinished = (ItemBatch) e.unfinishedMessage;
      throw e;
    } finally {
      if (unfinished != null) {
        this.mergeFromBuilt(unfinished);
      }

    }

    this.mergeFromBuilt(parsed);
    return this;
  }


  private void ensureItemIsMutable() {
    // Copies only while the list may be shared or unmodifiable; once 0x10 is set, later calls
    // reuse the same ArrayList.
    if (!((bitField0 & 0x00000010) == 0x00000010)) {
      items = new ArrayList(items);
      bitField0 |= 0x00000010;
    }
   }
  private void ensureExtrasIsMutable() {
    if (!((bitField0 & 0x00000020) == 0x00000020)) {
      extras = new ArrayList(extras);
      bitField0 |= 0x00000020;
     }
  }


}
