/*
 * Protobuf builder holding a name, a repeated PrefsItem list, a nested PrefsSubMessage and a map;
 * mergeFromStream reads wire data into these fields and buildMessage turns them into an
 * AppSettingsDefaults. The list is copied on first write under bit 0 of bits, the map field is
 * made lazily and copied once frozen, and the nested message lives either as a plain value or,
 * once edited, inside a SingleFieldBuilderV3.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;

public final class PrefsMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   /**
    * Bit 0 set means items is this builder's own ArrayList; clear means it must be copied before
    * adding.
    */
   public int bits;
   public MapField mapValues;
   /**
    * Holds the nested message only while messageBuilder is null; getMessageBuilder moves it into
    * the builder and clears this.
    */
   public PrefsSubMessage mcImmutableMessage;
   public SingleFieldBuilderV3 messageBuilder;
   public String name = "";
   public List items = Collections.EMPTY_LIST;

   public final AppSettingsDefaults buildMessage() {
      AppSettingsDefaults result = new AppSettingsDefaults(this);
      if ((this.bits & 1) != 0) {
         // Wraps the list and clears bit 0, so a later add copies into a new ArrayList instead of
         // failing on the unmodifiable one.
         this.items = Collections.unmodifiableList(this.items);
         this.bits &= ~1;
      }

      // Freezes the map field; getMutableMapField then copies it before any further change.
      this.getMapFieldReadOnly().makeImmutable();
      SingleFieldBuilderV3 builder = this.messageBuilder;
      if (builder != null) {
         builder.build();
      }

      this.onBuilt();
      return result;
   }

   public final PrefsSubMessage getMessage() {
      SingleFieldBuilderV3 builder = this.messageBuilder;
      if (builder == null) {
         PrefsSubMessage message = this.mcImmutableMessage;
         // With neither set, reads get the default instance.
         return message == null ? PrefsSubMessage.DEFAULT_INSTANCE : message;
      }
      return (PrefsSubMessage) builder.getMessage();
   }

   public final SingleFieldBuilderV3 getMessageBuilder() {
      SingleFieldBuilderV3 builder = this.messageBuilder;
      if (builder == null) {
         // Seeded with the current message; the plain field is then cleared so the builder is the
         // only copy read afterwards.
         builder = new SingleFieldBuilderV3(this.getMessage(), this.getParentForChildren(), this.isClean());
         this.messageBuilder = builder;
         this.mcImmutableMessage = null;
      }

      return builder;
   }

   public final MapField getMutableMapField() {
      // Marks the builder changed before handing out a map the caller will write to.
      this.onChanged();
      MapField mapField = this.mapValues;
      if (mapField == null) {
         mapField = MapField.newMapField(MapEntryDefaults4.DEFAULT_ENTRY);
         this.mapValues = mapField;
      }

      // An immutable field, for example after buildMessage, is replaced by a mutable copy.
      if (!mapField.isMutable()) {
         this.mapValues = this.mapValues.copy();
      }

      return this.mapValues;
   }

   public final MapField getMapFieldReadOnly() {
      MapField mapField = this.mapValues;
      // With no map yet, reads see an empty map field.
      return mapField == null ? MapField.emptyMapField(MapEntryDefaults4.DEFAULT_ENTRY) : mapField;
   }

   public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         boolean done = false;
         while (!done) {
            try {
               try {
                  int tag = input.readTag();
                  if (tag != 0) {
                     // Tag 10 is field 1 (name); 18 is field 2, where each read appends one
                     // PrefsItem.
                     if (tag == 10) {
                        this.name = input.readStringRequireUtf8();
                        continue;
                     }
                     if (tag == 18) {
                        PrefsItem item = (PrefsItem) input.readMessage(PrefsItem.PARSER, extensionRegistry);
                        // Copies before the first add so the starting list is left as it was.
                        if ((this.bits & 1) == 0) {
                           this.items = new ArrayList<>(this.items);
                           this.bits |= 1;
                        }
                        this.items.add(item);
                        continue;
                     }
                     if (tag == 34) {
                        // Tag 34 (field 4) merges into the nested builder, so repeated occurrences
                        // combine instead of replacing each other.
                        input.readMessage((MessageBuilder) this.getMessageBuilder().getBuilder(), extensionRegistry);
                        continue;
                     }
                     if (tag == 42) {
                        MapEntry entry = (MapEntry) input.readMessage(MapEntryDefaults4.DEFAULT_ENTRY.getParserForType(), extensionRegistry);
                        // Tag 42 (field 5) is one map entry; a repeated key keeps the last value
                        // read.
                        this.getMutableMapField().getMutableMap().put(entry.getKey(), entry.getValue());
                        continue;
                     }
                     // Unknown fields are kept; a false return ends the loop.
                     if (super.parseUnknownField(input, extensionRegistry, tag)) {
                        continue;
                     }
                  }
                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  throw e.unwrapIOException();
               }
            } catch (Throwable e) {
               // onChanged runs on failure too, since fields read before the error stay set.
               this.onChanged();
               throw e;
            }
         }
         this.onChanged();
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
