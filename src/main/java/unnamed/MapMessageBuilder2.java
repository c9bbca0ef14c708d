/*
 * Protobuf builder for MapMessage with two string fields, a repeated int32 list and two map
 * fields. mergeFrom reads wire tags and fills these fields, and buildPartial constructs the
 * message from the builder and then freezes the list and both maps. Bit 0 of bitField0 records
 * whether numbers is a private mutable copy. The maps are created lazily and copied before writing
 * when they are frozen, so edits after a build go to fresh copies.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal.IntList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;

public final class MapMessageBuilder2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   /**
    * Bit 0 set means numbers is a mutable list owned by this builder.
    */
   public int bitField0;
   public MapField primaryMap;
   public MapField secondaryMap;
   public String name = "";
   public String label = "";
   /**
    * Starts as a shared empty list, so ensureNumbersIsMutable must run before any addInt.
    */
   public Internal.IntList numbers = MapMessage.emptyIntList();

   public final MapMessage buildPartial() {
      MapMessage result = new MapMessage(this);
      // Clearing the bit after freezing makes the next add copy the list instead of writing into
      // the frozen one.
      if ((this.bitField0 & 1) != 0) {
         ((ProtobufArrayList) this.numbers).makeImmutable();
         this.bitField0 &= ~1;
      }
      this.internalGetPrimaryMap().makeImmutable();
      this.internalGetSecondaryMap().makeImmutable();
      this.onBuilt();
      return result;
   }

   public final void ensureNumbersIsMutable() {
      // Copy-on-write: the copy happens once and is then reused until buildPartial clears the bit.
      if ((this.bitField0 & 1) == 0) {
         this.numbers = MapMessage.mutableCopy(this.numbers);
         this.bitField0 |= 1;
      }
   }

   /**
    * Read-only access: when nothing is stored, an empty map field is returned but not saved.
    */
   public final MapField internalGetSecondaryMap() {
      MapField secondaryMap = this.secondaryMap;
      return secondaryMap == null ? MapField.emptyMapField(MapEntryDefaults5.defaultEntry) : secondaryMap;
   }

   public final MapField internalGetMutableSecondaryMap() {
      // onChanged fires before every mutable access, even when the map already exists.
      this.onChanged();
      MapField secondaryMap = this.secondaryMap;
      if (secondaryMap == null) {
         secondaryMap = MapField.newMapField(MapEntryDefaults5.defaultEntry);
         this.secondaryMap = secondaryMap;
      }
      // A map frozen by buildPartial is replaced by a copy, so the frozen one is not written
      // through this builder.
      if (!secondaryMap.isMutable()) {
         this.secondaryMap = this.secondaryMap.copy();
      }
      return this.secondaryMap;
   }

   /**
    * Same lazy-create and copy-if-frozen steps as the secondary map, using the other default
    * entry.
    */
   public final MapField internalGetMutablePrimaryMap() {
      this.onChanged();
      MapField primaryMap = this.primaryMap;
      if (primaryMap == null) {
         primaryMap = MapField.newMapField(MapEntryDefaults6.defaultEntry);
         this.primaryMap = primaryMap;
      }
      if (!primaryMap.isMutable()) {
         this.primaryMap = this.primaryMap.copy();
      }
      return this.primaryMap;
   }

   public final MapField internalGetPrimaryMap() {
      MapField primaryMap = this.primaryMap;
      return primaryMap == null ? MapField.emptyMapField(MapEntryDefaults6.defaultEntry) : primaryMap;
   }

   /**
    * Reads tags until tag 0 (end of input) or until parseUnknownField declines a tag. Each tag is
    * field number shifted left by 3 plus the wire type: 10 and 18 are length-delimited fields 1
    * and 2, 24 is field 3 as a varint, 26 is field 3 packed, and 34 and 42 are map fields 4 and 5.
    */
   public final MapMessageBuilder2 mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         boolean done = false;
         try {
            while (!done) {
               try {
                  int tag = input.readTag();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        // readStringRequireUtf8 rejects invalid UTF-8 with an
                        // InvalidProtocolBufferException.
                        this.name = input.readStringRequireUtf8();
                        break;
                     case 18:
                        this.label = input.readStringRequireUtf8();
                        break;
                     case 24: {
                        int value = input.readInt32();
                        this.ensureNumbersIsMutable();
                        ((IntList) this.numbers).addInt(value);
                        break;
                     }
                     case 26: {
                        // For the packed form, the varint length sets a temporary limit, ints are
                        // read until it is reached, and the old limit is restored. Example: bytes
                        // 1A 03 01 02 03 append 1, 2 and 3 to numbers.
                        int limit = input.pushLimit(input.readRawVarint32());
                        this.ensureNumbersIsMutable();
                        while (input.getBytesUntilLimit() > 0) {
                           ((IntList) this.numbers).addInt(input.readInt32());
                        }
                        input.popLimit(limit);
                        break;
                     }
                     case 34: {
                        MapEntry entry = (MapEntry) input.readMessage(MapEntryDefaults6.defaultEntry.getParserForType(), extensionRegistry);
                        // A repeated key overwrites the earlier value, so the last entry on the
                        // wire wins.
                        this.internalGetMutablePrimaryMap().getMutableMap().put(entry.getKey(), entry.getValue());
                        break;
                     }
                     case 42: {
                        MapEntry entry = (MapEntry) input.readMessage(MapEntryDefaults5.defaultEntry.getParserForType(), extensionRegistry);
                        this.internalGetMutableSecondaryMap().getMutableMap().put(entry.getKey(), entry.getValue());
                        break;
                     }
                     default:
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                           done = true;
                        }
                  }
               } catch (InvalidProtocolBufferException e) {
                  // unwrapIOException surfaces the underlying IOException when the parse error
                  // wraps one.
                  throw e.unwrapIOException();
               }
            }
         } finally {
            // onChanged runs even when parsing fails, because fields may already have been
            // changed.
            this.onChanged();
         }
      } catch (Throwable undeclared$) {
         // Any Throwable leaves through rethrow$ with its original type, without a throws clause
         // on this method.
         throw rethrow$(undeclared$);
      }
      return this;
   }

   /**
    * The cast to T is erased at run time, so the original Throwable is thrown unchanged.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
