/*
 * Protocol buffer builder that fills string, enum and list fields from a CodedInputStream and
 * produces a StringListMessage. Two bits of bits record whether items and values are private
 * mutable copies. Parsing and ensureValuesMutable copy a list before its first add, and
 * buildMessage makes both lists read-only again and clears the bits, so the next add copies anew.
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

public final class StringListMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   /**
    * Bit 1 covers items and bit 2 covers values. A clear bit means the current list may be shared
    * and must be copied before it changes.
    */
   public int bits;
   public String name = "";
   public MutableStringList items;
   public String description;
   public int mode;
   public String label;
   public String hint;
   public List values;


   public StringListMessageBuilder() {
      StringArrayList emptyItems = StringArrayList.EMPTY;
      this.items = emptyItems;
      this.description = "";
      this.mode = 0;
      this.label = "";
      this.hint = "";
      this.values = Collections.EMPTY_LIST;
   }


   public final StringListMessage buildMessage() {
      StringListMessage result = new StringListMessage(this);
      if ((this.bits & 1) != 0) {
         this.items = this.items.getUnmodifiableView();
         // The masks -2 and -3 clear only bits 1 and 2; for example, 3 & -2 = 2.
         this.bits &= -2;
      }

      if ((this.bits & 2) != 0) {
         this.values = Collections.unmodifiableList(this.values);
         this.bits &= -3;
      }

      this.onBuilt();
      return result;
   }


   public final void ensureValuesMutable() {
      if ((this.bits & 2) == 0) {
         this.values = new ArrayList(this.values);
         this.bits |= 2;
      }

   }


   public final void readFromStream(CodedInputStream stream, ExtensionRegistryLite registry) {
      try {
         // Calling getClass throws NullPointerException on a null registry before any byte is
         // read.
         registry.getClass();
         boolean done = false;

         try {
            while (!done) {
               try {
                  int tag = stream.readTag();
                  String text;
                  // A tag is the field number times eight plus the wire type: 10 is field 1
                  // length-delimited, 32 is field 4 varint, and 80 and 82 are field 10 as one
                  // varint or as a packed block.
                  switch (tag) {
                     // readTag returns 0 at end of input, which ends the loop.
                     case 0:
                        done = true;
                        break;
                     case 10:
                        this.name = stream.readStringRequireUtf8();
                        break;
                     case 18:
                        String item = stream.readStringRequireUtf8();
                        if ((this.bits & 1) == 0) {
                           this.items = new StringArrayList(this.items);
                           this.bits |= 1;
                        }

                        this.items.add(item);
                        break;
                     case 26:
                        text = stream.readStringRequireUtf8();
                        this.description = text;
                        break;
                     case 32:
                        this.mode = stream.readEnum();
                        break;
                     case 42:
                        text = stream.readStringRequireUtf8();
                        this.label = text;
                        break;
                     case 50:
                        text = stream.readStringRequireUtf8();
                        this.hint = text;
                        break;
                     case 80:
                        int value = stream.readEnum();
                        this.ensureValuesMutable();
                        this.values.add(Integer.valueOf(value));
                        break;
                     case 82:
                        // packed values
                        int oldLimit = stream.pushLimit(stream.readRawVarint32());

                        while (stream.getBytesUntilLimit() > 0) {
                           Integer packed = Integer.valueOf(stream.readEnum());
                           this.ensureValuesMutable();
                           this.values.add(packed);
                        }

                        stream.popLimit(oldLimit);
                        break;
                     default:
                        // Unknown tags are kept by the superclass, and false, which it returns for
                        // an end-group tag, stops parsing.
                        if (!super.parseUnknownField(stream, registry, tag)) {
                           done = true;
                        }
                  }
               } catch (InvalidProtocolBufferException e) {
                  throw e.unwrapIOException();
               }
            }
         } finally {
            // Runs even when parsing fails, so fields set before the failure still count as a
            // change.
            this.onChanged();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }


   /**
    * Rethrows any Throwable, checked or not, without a throws clause, by casting to an inferred
    * type parameter.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
