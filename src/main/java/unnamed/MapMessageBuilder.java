/*
 * Protobuf builder for EmptyMessage10, holding a string and a map of entries. readFrom decodes
 * wire data into these fields, internalGetMutableEntries gives write access to the map, and
 * buildMessage creates the message and then freezes the map. build and buildPartial both go
 * through buildMessage, so neither of them checks initialization.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class MapMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   public String text_ = "";
   /**
    * Null until the first write; until then, readers get a shared empty map.
    */
   public MapField entries_;

   public final EmptyMessage10 buildMessage() {
      EmptyMessage10 result = new EmptyMessage10(this);
      // Freezing the map after building forces the next write through internalGetMutableEntries to
      // copy it first.
      this.internalGetEntries().makeImmutable();
      this.onBuilt();
      return result;
   }

   public final MapField internalGetEntries() {
      MapField entries = this.entries_;
      return entries == null ? MapField.emptyMapField(EntryTemplate.DEFAULT_ENTRY) : entries;
   }

   public final MapField internalGetMutableEntries() {
      // Every call marks the builder as changed, whether or not the caller writes to the map.
      this.onChanged();
      if (this.entries_ == null) {
         this.entries_ = MapField.newMapField(EntryTemplate.DEFAULT_ENTRY);
      }

      if (!this.entries_.isMutable()) {
         this.entries_ = this.entries_.copy();
      }

      return this.entries_;
   }

   public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         extensionRegistry.getClass();
         boolean done = false;

         try {
            while(!done) {
               // Each tag combines a field number and a wire type: 10 is field 1 and 18 is field
               // 2, both length-delimited, and 0 means end of input.
               int tag = input.readTag();
               if (tag == 0) {
                  done = true;
               } else if (tag == 10) {
                  this.text_ = input.readStringRequireUtf8();
               } else if (tag == 18) {
                  MapEntry entry = (MapEntry)input.readMessage(EntryTemplate.DEFAULT_ENTRY.getParserForType(), extensionRegistry);
                  // A repeated key overwrites the earlier entry, so the last one read wins.
                  this.internalGetMutableEntries().getMutableMap().put(entry.getKey(), entry.getValue());
               } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // If the protobuf exception wraps an IOException, that IOException is rethrown in its
            // place.
            throw e.unwrapIOException();
         } finally {
            // Runs even on failure, so fields read before an error stay in the builder and the
            // builder is marked as changed.
            this.onChanged();
         }
      } catch (Throwable thrown) {
         // Lets checked exceptions escape even though readFrom declares none.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors.table(EmptyMessage10.class);
   }

   @Override
   public EmptyMessage10 getDefaultInstanceForType() {
      return EmptyMessage10.DEFAULT_INSTANCE;
   }

   @Override
   public EmptyMessage10 build() {
      return buildMessage();
   }

   @Override
   public EmptyMessage10 buildPartial() {
      return buildMessage();
   }

   @Override
   public MapMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      readFrom(input, registry);
      return this;
   }
}
