/*
 * Protobuf builder for Slot5Message with five optional uint32 values, two repeated uint32 lists
 * and one bool. bitField0 records which scalars are set and whether each list is a private mutable
 * copy. buildPartialMessage copies the set values into a new message, then freezes and shares the
 * lists. mergeFrom and mergeFromStream fill the builder from another message or from wire bytes,
 * and every setter and merge calls onChanged after it changes state.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal.IntList;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;

public final class IntOptionsBuilder extends GeneratedMessageV3.Builder
        implements MessageOrBuilder {
  public int firstValue;

  public int secondValue;

  public int thirdValue;

  public int fourthValue;

  public int fifthValue;

  public Internal.IntList firstList = Slot5Message.defaultFirstList();

  public Internal.IntList secondList = Slot5Message.defaultSecondList();

  public boolean flag;

  /**
   * Bits 0x1 to 0x10 mark the five scalars as set, 0x20 and 0x40 mean firstList and secondList are
   * owned mutable copies, and 0x80 marks flag as set.
   */
  public int bitField0;

  public final Slot5Message buildPartialMessage() {
    Slot5Message result = new Slot5Message(this);
    int from_bitField0_ = this.bitField0;
    // The message uses its own bit layout: the scalar bits keep their positions, flag moves from
    // 0x80 to 0x20, and the lists get no presence bits.
    int to_bitField0_ = 0;
    if ((from_bitField0_ & 0x00000001) != 0) {
      result.firstValue = this.firstValue;
      to_bitField0_ |= 0x00000001;
    }
    if ((from_bitField0_ & 0x00000002) != 0) {
      result.secondValue = this.secondValue;
      to_bitField0_ |= 0x00000002;
    }
    if ((from_bitField0_ & 0x00000004) != 0) {
      result.thirdValue = this.thirdValue;
      to_bitField0_ |= 0x00000004;
    }
    if ((from_bitField0_ & 0x00000008) != 0) {
      result.fourthValue = this.fourthValue;
      to_bitField0_ |= 0x00000008;
    }
    if ((from_bitField0_ & 0x00000010) != 0) {
      result.fifthValue = this.fifthValue;
      to_bitField0_ |= 0x00000010;
    }
    if ((from_bitField0_ & 0x00000020) != 0) {
      ((FreezableList) this.firstList).makeImmutable();
      // After the list is frozen and handed to the message, the builder no longer owns it.
      // Clearing the bit makes the next edit copy the list through ensureFirstListMutable instead
      // of changing the built message's list.
      this.bitField0 = (this.bitField0 & ~0x00000020);
    }
    result.firstList = this.firstList;
    if ((from_bitField0_ & 0x00000040) != 0) {
      ((FreezableList) this.secondList).makeImmutable();
      this.bitField0 = this.bitField0 & ~0x00000040;
    }
    result.secondList = this.secondList;
    if ((from_bitField0_ & 0x00000080) != 0) {
      result.flag = this.flag;
      to_bitField0_ |= 0x00000020;
    }
    result.bitField0 = to_bitField0_;
    onBuilt();
    return result;
  }

  public final void ensureFirstListMutable() {
    // The list is copied only on the first write after it was shared; later writes reuse that copy
    // while 0x20 stays set.
    if ((this.bitField0 & 0x00000020) == 0) {
      this.firstList = Slot5Message.mutableFirstList(this.firstList);
      this.bitField0 |= 0x00000020;
    }
  }

  public final void ensureSecondListMutable() {
    if ((this.bitField0 & 0x00000040) == 0) {
      this.secondList = Slot5Message.mutableSecondList(this.secondList);
      this.bitField0 |= 0x00000040;
    }
  }

  public final void mergeFrom(Slot5Message other) {
    // The default instance carries nothing to merge, so the method returns before any onChanged
    // call.
    if (other == Slot5Message.DEFAULT_INSTANCE) {
      return;
    }
    if ((other.bitField0 & 0x00000001) != 0) {
      setFirstValue(other.firstValue);
    }
    if ((other.bitField0 & 0x00000002) != 0) {
      setSecondValue(other.secondValue);
    }
    if ((other.bitField0 & 0x00000004) != 0) {
      setThirdValue(other.thirdValue);
    }
    if ((other.bitField0 & 0x00000008) != 0) {
      setFourthValue(other.fourthValue);
    }
    if ((other.bitField0 & 0x00000010) != 0) {
      setFifthValue(other.fifthValue);
    }
    if (!other.firstList.isEmpty()) {
      // An empty local list takes the other message's list by reference. The ownership bit is
      // cleared so that a later write copies the list rather than altering the other message.
      if (this.firstList.isEmpty()) {
        this.firstList = other.firstList;
        this.bitField0 = (this.bitField0 & ~0x00000020);
      } else {
        // Otherwise the other message's values are appended after the existing ones; for example,
        // [1, 2] merged with [3] gives [1, 2, 3].
        ensureFirstListMutable();
        Internal.IntList target = this.firstList;
        Internal.IntList source = other.firstList;
        ((IntListImpl) target).addAll(source);
      }

      this.onChanged();
    }

    if (!other.secondList.isEmpty()) {
      if (this.secondList.isEmpty()) {
        this.secondList = other.secondList;
        this.bitField0 = (this.bitField0 & ~0x00000040);
      } else {
        ensureSecondListMutable();
        Internal.IntList target = this.secondList;
        Internal.IntList source = other.secondList;
        ((IntListImpl) target).addAll(source);
      }

      this.onChanged();
    }

    // In the message, bit 0x20 marks flag as set.
    if ((other.bitField0 & 0x00000020) != 0) {
      this.setFlag(other.flag);
    }
    super.mergeUnknownFields(other.getUnknownFieldSet());
    this.onChanged();
  }

  public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    try {
      // Calling getClass throws NullPointerException when no registry is passed.
      extensionRegistry.getClass();
      boolean done = false;
      try {
        while (!done) {
          try {
            // Each tag is the field number shifted left by three plus the wire type, so 8 is field
            // 1 as a varint and 50 is field 6 length-delimited. A tag of 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
              case 0: {
                done = true;
                break;
              }
              case 8: {
                this.firstValue = input.readUInt32();
                this.bitField0 |= 0x00000001;
                break;
              }
              case 16: {
                this.secondValue = input.readUInt32();
                this.bitField0 |= 0x00000002;
                break;
              }
              case 24: {
                this.thirdValue = input.readUInt32();
                this.bitField0 |= 0x00000004;
                break;
              }
              case 32: {
                this.fourthValue = input.readUInt32();
                this.bitField0 |= 0x00000008;
                break;
              }
              case 40: {
                this.fifthValue = input.readUInt32();
                this.bitField0 |= 0x00000010;
                break;
              }
              case 48: {
                final int value = input.readUInt32();
                ensureFirstListMutable();
                ((IntListImpl) this.firstList).addInt(value);
                break;
              }
              case 50: {
                // packed encoding
                int limit = input.pushLimit(input.readRawVarint32());
                // The length prefix bounds the loop. For the bytes 50, 3, 1, 2, 3 the limit is 3,
                // the values 1, 2 and 3 are appended, and popLimit then restores the outer limit.
                ensureFirstListMutable();
                while (input.getBytesUntilLimit() > 0) {
                  int value = input.readUInt32();
                  ((IntListImpl) this.firstList).addInt(value);
                }
                input.popLimit(limit);
                break;
              }
              case 56: {
                int value = input.readUInt32();
                ensureSecondListMutable();
                ((IntListImpl) this.secondList).addInt(value);
                break;
              }
              case 58: {
                // packed encoding
                int limit = input.pushLimit(input.readRawVarint32());
                ensureSecondListMutable();
                while (input.getBytesUntilLimit() > 0) {
                  int value = input.readUInt32();
                  ((IntListImpl) this.secondList).addInt(value);
                }
                input.popLimit(limit);
                break;
              }
              case 64: {
                this.flag = input.readBool();
                this.bitField0 |= 0x00000080;
                break;
              }
              default: {
                // Unrecognised fields are kept as unknown fields. A false result, such as for an
                // end-group tag, stops parsing.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
                }
                continue;
              }
            }
          } catch (InvalidProtocolBufferException exception) {
            // Unwrapping makes an I/O failure surface as its underlying IOException.
            throw exception.unwrapIOException();
          }
        }
      } catch (Throwable e) {
        // Fields parsed before a failure stay in the builder, and listeners are notified before
        // the error propagates.
        this.onChanged();
        throw e;
      }
      this.onChanged();
    } catch (Throwable thrown) {
      // sneakyThrow rethrows checked exceptions such as IOException without this method declaring
      // them.
      throw sneakyThrow(thrown);
    }
  }

  public final void setFirstValue(int value) {
    this.bitField0 |= 0x00000001;
    this.firstValue = value;
    this.onChanged();
  }

  public final void setFourthValue(int value) {
    this.bitField0 |= 0x00000008;
    this.fourthValue = value;
    this.onChanged();
  }

  public final void setFifthValue(int value) {
    this.bitField0 |= 0x00000010;
    this.fifthValue = value;
    this.onChanged();
  }

  public final void setFlag(boolean value) {
    this.bitField0 |= 0x00000080;
    this.flag = value;
    this.onChanged();
  }

  public final void setSecondValue(int value) {
    this.bitField0 |= 0x00000002;
    this.secondValue = value;
    this.onChanged();
  }

  public final void setThirdValue(int value) {
    this.bitField0 |= 0x00000004;
    this.thirdValue = value;
    this.onChanged();
  }

  /**
   * The cast to T is erased, so any Throwable is thrown unchanged; the RuntimeException return
   * type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
