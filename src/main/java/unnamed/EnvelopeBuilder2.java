/*
 * Protobuf builder for an envelope message that holds a name, a list of Any items, an enabled
 * flag, a label, a summary and a nested EnvelopeValue. mergeFromStream fills these fields from
 * wire data, and build copies them into a new EnvelopeMessage. The nested value lives in
 * fallbackValue until getValueBuilder is first called; after that a SingleFieldBuilderV3 owns it.
 * Bit 1 of bitField records whether items is a private mutable copy. build freezes that copy, and
 * mergeFromStream copies the list again before adding to it.
 */
package unnamed;

import com.google.protobuf.Any;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;

public final class EnvelopeBuilder2 extends GeneratedMessageV3.Builder implements MessageOrBuilder {

   public String name = "";
   public List items = Collections.EMPTY_LIST;
   public EnvelopeValue fallbackValue;
    public SingleFieldBuilderV3 valueBuilder;
   public boolean enabled;
   public String label = "";
   public String summary = "";
   /**
    * Bit 1 set means items is an ArrayList owned by this builder. Bit 1 clear means items may be
    * the empty list or one already handed to a message.
    */
   public int bitField;

   public final EnvelopeMessage build() {
      EnvelopeMessage message = new EnvelopeMessage(this);
      message.name = this.name;
      if((this.bitField & 1) != 0) {
         // Wrapping the list and clearing the bit hands it over to the message. A later merge then
         // makes a fresh copy instead of changing the list the message holds.
         this.items = Collections.unmodifiableList(this.items);
         this.bitField &= -2;
      }

      message.items = this.items;
      message.label = this.label;
      message.summary = this.summary;
      message.enabled = this.enabled;
      SingleFieldBuilderV3 builder = this.valueBuilder;
      if(builder != null) {
         EnvelopeValue value = (EnvelopeValue)builder.build();
      }

      this.onBuilt();
      return message;
   }

   /**
    * Returns the live field builder's message if there is one, else the stored fallback. If both
    * are absent it returns EnvelopeValue.DEFAULT_INSTANCE.
    */
   public final EnvelopeValue isEnabled() {
      SingleFieldBuilderV3 builder = this.valueBuilder;
      if(builder == null) {
         EnvelopeValue value = this.fallbackValue;
         return value == null?EnvelopeValue.DEFAULT_INSTANCE:value;
      } else {
         return (EnvelopeValue)builder.getMessage();
      }
   }

   public final SingleFieldBuilderV3 getValueBuilder() {
      SingleFieldBuilderV3 builder = this.valueBuilder;
      if(builder == null) {
         // Seeds the field builder with the current value and this builder's parent hook. The
         // fallback is then dropped because the field builder now holds the value.
         builder = new SingleFieldBuilderV3(this.isEnabled(), this.getParentForChildren(), this.isClean());
         this.valueBuilder = builder;
         this.fallbackValue = null;
      }

      return builder;
   }

   public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry) {
      try {
         // Calling getClass makes a null registry fail at once, before any input is read.
         registry.getClass();

         try {
            boolean done = false;
            while(!done) {
               // Each tag is the field number shifted left by 3, ORed with the wire type. For
               // example, 18 is field 2 length-delimited and 24 is field 3 varint. A tag of 0
               // means the input has ended.
               int tag = input.readTag();
               if(tag == 0) {
                  done = true;
               } else if(tag == 10) {
                  this.name = input.readStringRequireUtf8();
               } else if(tag == 18) {
                  Any item = (Any)input.readMessage(Any.B(), registry);
                  // Copy-on-write: the first item added replaces a possibly shared or unmodifiable
                  // list with a private ArrayList and sets bit 1.
                  if((this.bitField & 1) == 0) {
                     this.items = new ArrayList(this.items);
                     this.bitField |= 1;
                  }
                  this.items.add(item);
               } else if(tag == 24) {
                  this.enabled = input.readBool();
               } else if(tag == 34) {
                  this.label = input.readStringRequireUtf8();
               } else if(tag == 42) {
                  this.summary = input.readStringRequireUtf8();
               } else if(tag == 50) {
                  // Field 6 is merged into the nested builder, so repeated occurrences combine
                  // rather than replace each other.
                  input.readMessage((AbstractLiteBuilder)(Object)this.getValueBuilder().getBuilder(), registry);
               } else if(!super.parseUnknownField(input, registry, tag)) {
                  done = true;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.unwrapIOException();
         } finally {
            // Runs after both success and failure, so any partially merged state is still
            // announced.
            this.onChanged();
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
