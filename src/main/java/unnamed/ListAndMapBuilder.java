/*
 * Protobuf builder for ListAndMapMessage that holds a string name, a repeated message list, a map
 * and one nested ConfigMessage2. mergeFromStream fills these fields from the wire, and
 * buildMessage hands them to a new message. Building freezes the list and the map, so later edits
 * on the builder copy them first. The nested message lives in singleMessage until
 * getSingleMessageBuilder is called; after that it lives in messageFieldBuilder and singleMessage
 * is cleared.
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

public final class ListAndMapBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {

   /**
    * When bit 1 is set, items is a mutable ArrayList owned by this builder. When it is clear, the
    * list may be shared or unmodifiable and must be copied before adding.
    */
   public int bitField;
   public List items = Collections.emptyList();
   public MapField mapField;
   public ConfigMessage2 singleMessage;
   public String name = "";
   public SingleFieldBuilderV3 messageFieldBuilder;

   public final ListAndMapMessage buildMessage() {
      ListAndMapMessage message = new ListAndMapMessage(this);
      message.name = this.name;
      // Wrapping the list and clearing bit 1 lets the message keep this list. The next parsed item
      // then makes the builder copy it instead of changing the built message.
      if((this.bitField & 1) != 0) {
         this.items = Collections.unmodifiableList(this.items);
         this.bitField &= -2;
      }

      message.items = this.items;
      // Freezing the map means getMutableMapField will copy it before any further change.
      this.getMapField().makeImmutable();
      SingleFieldBuilderV3 builder = this.messageFieldBuilder;
      if(builder == null) {
         message.singleMessage = this.singleMessage;
      } else {
         message.singleMessage = (ConfigMessage2)builder.build();
      }

      this.onBuilt();
      return message;
   }

   public final ConfigMessage2 getSingleMessage() {
      SingleFieldBuilderV3 builder = this.messageFieldBuilder;
      ConfigMessage2 message;
      if(builder == null) {
         message = this.singleMessage;
         if(this.singleMessage == null) {
            message = ConfigMessage2.DEFAULT_INSTANCE;
         }
      } else {
         message = (ConfigMessage2)builder.getMessage();
      }

      return message;
   }

   public final SingleFieldBuilderV3 getSingleMessageBuilder() {
      SingleFieldBuilderV3 builder = this.messageFieldBuilder;
      if(this.messageFieldBuilder == null) {
         // Seeded from the current value, or from the default instance when none is set.
         // singleMessage is then cleared because the nested builder holds the value from here on.
         builder = new SingleFieldBuilderV3(this.getSingleMessage(), this.getParentForChildren(), this.isClean());
         this.messageFieldBuilder = builder;
         this.singleMessage = null;
      }

      return builder;
   }

   /**
    * onChanged runs before the lookup because callers modify the returned map.
    */
   public final MapField getMutableMapField() {
      this.onChanged();
      MapField field = this.mapField;
      if(this.mapField == null) {
         field = MapField.newMapField(MapDefaults2.defaultEntry);
         this.mapField = field;
      }

      if(!field.isMutable()) {
         this.mapField = this.mapField.copy();
      }

      return this.mapField;
   }

   public final MapField getMapField() {
      MapField field = this.mapField;
      if(this.mapField == null) {
         // Returns a fresh empty field without storing it, so reading alone leaves mapField null.
         field = MapField.emptyMapField(MapDefaults2.defaultEntry);
      }

      return field;
   }

   public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite registry) {
      try {
         registry.getClass();
         boolean done = false;

         while(!done) {
            try {
               try {
                  // A tag is the field number shifted left three bits plus the wire type. For
                  // example, 5 << 3 | 2 = 42, so 10, 18, 34 and 42 are fields 1, 2, 4 and 5, all
                  // length-delimited. Zero means the input ended.
                  int tag = stream.readTag();
                  if(tag != 0) {
                     if(tag == 10) {
                        this.name = stream.readStringRequireUtf8();
                        continue;
                     }

                     if(tag == 18) {
                        DefaultInstance3 item = (DefaultInstance3)stream.readMessage(DefaultInstance3.PARSER, registry);
                        // Copies on the first add, since the list may be the shared empty list or
                        // one frozen by buildMessage.
                        if((this.bitField & 1) == 0) {
                           this.items = new ArrayList<>(this.items);
                           this.bitField |= 1;
                        }

                        this.items.add(item);
                        continue;
                     }

                     if(tag == 34) {
                        // Merges into the nested builder, so several field-4 occurrences combine
                        // instead of the last one winning.
                        stream.readMessage((MessageBuilder)this.getSingleMessageBuilder().getBuilder(), registry);
                        continue;
                     }

                     if(tag == 42) {
                        MapEntry entry = (MapEntry)stream.readMessage(MapDefaults2.defaultEntry.getParserForType(), registry);
                        // Each field-5 entry is a MapEntry, and a repeated key overwrites the
                        // earlier value.
                        this.getMutableMapField().getMutableMap().put(entry.getKey(), entry.getValue());
                        continue;
                     }

                     // Unknown fields are kept. A false result, such as at an end-group tag, stops
                     // the loop.
                     if(super.parseUnknownField(stream, registry, tag)) {
                        continue;
                     }
                  }

                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  // Rethrows the underlying IOException when the protobuf error only wraps one.
                  throw e.unwrapIOException();
               }
            } catch (Throwable t) {
               // Fields merged before the failure stay in the builder, so the change is still
               // reported.
               this.onChanged();
               throw t;
            }
         }

         this.onChanged();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
