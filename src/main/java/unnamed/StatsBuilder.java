/*
 * Builder for Slot6Message holding five unsigned 64-bit values and a flag, each with a presence
 * bit in bitField0. Values come in through the setters, mergeFrom with another message, or wire
 * parsing, and each path sets the matching bit. build copies only fields whose bit is set into a
 * new Slot6Message and writes a compacted presence mask. Bits 0x20 and 0x40 track two list fields
 * prepared by ensureFirstList and ensureSecondList, and each setter and the parse loop call
 * onChanged after edits.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

public final class StatsBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
  /**
   * Presence bits: 0x01 start, 0x02 end, 0x04 duration, 0x08 size, 0x10 count, 0x20 first list,
   * 0x40 second list, 0x80 enabled.
   */
  public int bitField0;
  public long startMillis;
  public long endMillis;
  public long durationMillis;
  public long sizeBytes;
  public long countValue;
  public boolean enabled;

  public StatsBuilder() {
    Slot6Message.initFirstList();
    Slot6Message.initSecondList();
  }

  public final Slot6Message build() {
    Slot6Message result = new Slot6Message(this);
    int from_bitField = bitField0;
    // Builder and message masks agree for the first five fields, so those bits are copied
    // unchanged.
    int to_bitField = 0;
    if ((from_bitField & 0x00000001) != 0) {
        result.startMillis = startMillis;
      to_bitField |= 0x00000001;
    }
    if ((from_bitField & 0x00000002) != 0) {
        result.endMillis = endMillis;
      to_bitField |= 0x00000002;
    }
    if ((from_bitField & 0x00000004) != 0) {
        result.durationMillis = durationMillis;
      to_bitField |= 0x00000004;
    }
    if ((from_bitField & 0x00000008) != 0) {
        result.sizeBytes = sizeBytes;
      to_bitField |= 0x00000008;
    }
    if ((from_bitField & 0x00000010) != 0) {
        result.countValue = countValue;
      to_bitField |= 0x000000010;
    }
    if ((from_bitField & 0x00000020) != 0) {
      throw null;
    }
    if ((from_bitField & 0x000000040) != 0) {
      throw null;
    }
    // The enabled flag moves from builder bit 0x80 to message bit 0x20, e.g. a builder mask of
    // 0x81 yields a message mask of 0x21.
    if ((from_bitField & 0x000000080) != 0) {
        result.enabled = enabled;
      to_bitField |= 0x000000020;
    }
    result.bitField = to_bitField;
    onBuilt();
    return result;
  }

  public final void ensureFirstList() {
    // The bit is set after the first call, so later calls do nothing.
    if ((bitField0 & 0x00000020) == 0) {
        Slot6Message.copyFirstList(null);
      bitField0 = (bitField0 | 0x00000020);
    }
  }

  public final void ensureSecondList() {
    if ((bitField0 & 0x00000040) == 0) {
        Slot6Message.copySecondList(null);
      bitField0 = (bitField0 | 0x00000040);
    }
  }

  public final void mergeFrom(Slot6Message other) {
    // Returns at once when given the shared default instance.
    if (other == Slot6Message.defaultInstance) return;
    // Only fields whose presence bit is set in other overwrite values here; unset fields leave
    // this builder's values untouched.
    if ((other.bitField & 0x00000001) != 0) {
      setStartMillis(other.startMillis);
    }
    if ((other.bitField & 0x000000002) != 0) {
      setSecondValue(other.endMillis);
    }
    if ((other.bitField & 0x00000004) != 0) {
      setDurationMillis(other.durationMillis);
    }
    if ((other.bitField & 0x00000008) != 0) {
      setSizeBytes(other.sizeBytes);
    }
    if ((other.bitField & 0x00000010) != 0) {
      setCountValue(other.countValue);
    }
    throw null;
  }

  public final void mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      {
try {
    // Dereferences the registry first, so a null registry fails with NullPointerException before
    // any bytes are read.
    extensionRegistry.getClass();
    try {
    boolean done = false;
    while (!done) {
    try
      {
            // A tag is the field number shifted left three bits plus the wire type, e.g. 8 is
            // field 1 as a varint and 50 is field 6 length-delimited.
            int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of input, which ends the loop.
          case 0:
            {
              done = true;
              break;
            }
          case 8:
            {
              // readUInt64 returns the raw 64 bits in a signed long, so values at or above 2^63
              // read as negative.
              startMillis = input.readUInt64();
              bitField0 = (bitField0 | 0x00000001);
              break;
            } // case 8
          case 16:
            {
              endMillis = input.readUInt64();
              bitField0 = (bitField0 | 0x00000002);
              break;
            } // case 16
          case 24:
            {
              durationMillis = input.readUInt64();
              bitField0 = (bitField0 | 0x00000004);
              break;
            } // case 24
          case 32:
            {
              sizeBytes = input.readUInt64();
              bitField0 = (bitField0 | 0x00000008);
              break;
            } // case 32
          case 40:
            {
              countValue = input.readUInt64();
              bitField0 = (bitField0 | 0x00000010);
              break;
            } // case 40
          case 48:
            {
              input.readUInt64();
              ensureFirstList();
              throw null;
            }
          case 50:
            {
              // Length-delimited form of field 6: pushLimit bounds reads to the announced length
              // and popLimit restores the outer bound afterwards.
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              ensureFirstList();
              if (input.getBytesUntilLimit() > 0) {
                input.readUInt64();
                throw null;
              }
              input.popLimit(limit);
              break;
            }
          case 56:
            {
              input.readUInt64();
              ensureSecondList();
              throw null;
            }
          case 58:
            {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              ensureSecondList();
              if (input.getBytesUntilLimit() > 0) {
                input.readUInt64();
                throw null;
              }
              input.popLimit(limit);
              break;
            }
          case 64:
            {
              enabled = input.readBool();
              bitField0 = (bitField0 | 0x00000080);
              break;
            } // case 64
          default:
            {
              // Unknown fields go to the superclass; a false return means an end-group tag closed
              // this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
        } // switch (tag)
      } // try
      catch(InvalidProtocolBufferException p) { throw p.unwrapException();
      }
    } // while (!done)
    } finally {
      // Runs even when parsing fails, so fields set before the error are still reported through
      // onChanged.
      onChanged();
    }
} catch (Throwable undeclared) {
    // The method declares no checked exceptions, so a checked parse error is rethrown here
    // unwrapped and undeclared.
    throw sneakyThrow(undeclared);
}
}

  /**
   * Each setter stores the value, sets its presence bit and calls onChanged; no range check is
   * made, so any long is accepted.
   */
  public final void setStartMillis(long value) {
    
    startMillis = value;
    bitField0 = (bitField0 | 0x00000001);
    onChanged();
  }
  public final void setSecondValue(long value) {
    
    endMillis = value;
    bitField0 = (bitField0 | 0x00000002);
    onChanged();
  }

  public final void setDurationMillis(long value) {
    
    durationMillis = value;
    bitField0 = (bitField0 | 0x00000004);
    onChanged();
  }

    public final void setSizeBytes(long value) {

        sizeBytes = value;
        bitField0 = (bitField0 | 0x00000008);
        onChanged();
    }

    public final void setCountValue(long value) {

        countValue = value;
        // 0x000000010 is the same value as 0x10, the count bit.
        bitField0 = (bitField0 | 0x000000010);
        onChanged();
    }

    public final void setEnabled(boolean value) {
        enabled = value;
        bitField0 = (bitField0 | 0x000000080);
        onChanged();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
