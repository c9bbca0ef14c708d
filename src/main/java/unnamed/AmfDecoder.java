/*
 * Decodes typed values from a ByteScratch. readValue switches on a one-byte type code and recurses
 * for objects, maps and arrays. readMap and readString are shared helpers for keyed entries and
 * for length-prefixed text. Each key is read with readString and then followed by its own type
 * code. A value that comes back null is left out of its map or list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class AmfDecoder extends CodedStateBase {
  public long longValue;
  public long[] firstValues;
  public long[] secondValues;

  public AmfDecoder(int kind, Object target) {
    super(kind, target);
  }

  /**
   * Codes not listed return null. Case 1 gives true only for the byte 1; any other byte gives
   * false.
   */
  public static Serializable readValue(int type, ByteScratch scratch) {
    switch(type) {
    default: 
      return null;
    case 0: 
      return Double.longBitsToDouble(scratch.readLong());
    case 1: 
      return scratch.readUnsignedByte()==1;
    case 2: 
      return readString(scratch);
    case 3: {
      HashMap map = new HashMap();

      // Entries follow until a value type of 9 closes the object
      while(true) {
        String string = readString(scratch);
        int valueType = scratch.readUnsignedByte();
        if (valueType == 9) {
          return map;
        }

        Serializable value;
        if ((value = readValue(valueType, scratch)) != null) {
          map.put(string, value);
        }
      }
    }
    case 8: 
      return readMap(scratch);
    // A zero or negative length skips the loop and returns an empty list.
    case 10: 
      int length = scratch.readInt();
      ArrayList list = new ArrayList(initialCapacity(length, scratch));

      for(int i = 0; i < length; ++i) {
        Serializable value;
        if ((value = readValue(scratch.readUnsignedByte(), scratch)) != null) {
          list.add(value);
        }
      }

      return list;
    case 11: 
      // The eight bytes hold a double of milliseconds, which is cut to a long. The two bytes after
      // it are skipped unread.
      Date date = new Date((long)Double.longBitsToDouble(scratch.readLong()));
      scratch.skipBytes(2);
      return date;
    }
  }

  /**
   * Unlike type 3, the entry count comes first as an int, and no closing type is read.
   */
  public static HashMap readMap(ByteScratch scratch) {
    int size = scratch.readInt();
    HashMap map = new HashMap(initialCapacity(size, scratch));

    for(int i = 0; i < size; ++i) {
      String string = readString(scratch);
      int valueType = scratch.readUnsignedByte();
      Serializable value;
      if ((value = readValue(valueType, scratch)) != null) {
        map.put(string, value);
      }
    }

    return map;
  }

  // Each element takes at least one byte, so the bytes left bound the element count
  private static int initialCapacity(int count, ByteScratch scratch) {
    return Math.max(0, Math.min(count, scratch.buffer.length - scratch.position));
  }

  public static String readString(ByteScratch scratch) {
    int length = scratch.readUnsignedShort();
    // The position is saved before skipBytes moves past the text, so the String is built from
    // those skipped bytes using the platform default charset. For example, length 5 at position 10
    // reads bytes 10 to 14.
    int position = scratch.position;
    scratch.skipBytes(length);
    return new String(scratch.buffer, position, length);
  }
}
