/*
 * Protobuf builder for a message with a string name and a repeated string list, reading both from
 * the wire and building ProtoMessage15. Bit 0 of bitField0 marks that stringList is this builder's
 * own mutable copy rather than a shared or frozen list. build and buildPartial both go through
 * buildMessage.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import java.io.IOException;

public final class StringListBuilder3 extends GeneratedMessageV3.Builder
        implements MessageOrBuilder {
   public String name;
   public LazyStringList stringList;
   public int bitField0;

   public StringListBuilder3() {
      this.name = "";
      this.stringList = LazyStringArrayList.EMPTY;
   }

   public final ProtoMessage15 buildMessage() {
      ProtoMessage15 proto15 = new ProtoMessage15(this);
      // Freezing the list and clearing bit 0 makes the next add copy into a new list instead of
      // writing to the frozen one.
      if ((this.bitField0 & 1) != 0) {
         this.stringList = this.stringList.getUnmodifiableView();
         this.bitField0 &= 0xFFFFFFFE;
      }
      this.onBuilt();
      return proto15;
   }

   public final void mergeFromStream(CodedInputStream codedInputStream,
                                     ExtensionRegistryLite extensionRegistryLite) {
      try {
         // Fails with a NullPointerException when no registry is given.
         extensionRegistryLite.getClass();
         boolean z = false;
         while (!z) {
            try {
               try {
                  int c = codedInputStream.readTag();
                  // A tag is the field number shifted left by 3, ORed with the wire type: 10 is
                  // field 1 and 18 is field 2, both length-delimited. Tag 0 means end of input,
                  // and parseUnknownField returning false also stops the loop.
                  if (c != 0) {
                     if (c != 10) {
                        if (c != 18) {
                           if (super.parseUnknownField(codedInputStream, extensionRegistryLite, c)) {
                              continue;
                           }
                           z = true;
                           continue;
                        }
                        final String b2 = codedInputStream.readStringRequireUtf8();
                        // The first element copies the current list, shared EMPTY or frozen, into
                        // a new LazyStringArrayList and sets bit 0, so later elements append in
                        // place.
                        if ((this.bitField0 & 0x1) == 0x0) {
                           this.stringList = new LazyStringArrayList(this.stringList);
                           this.bitField0 |= 0x1;
                        }
                        this.stringList.add(b2);
                        continue;
                     } else {
                        this.name = codedInputStream.readStringRequireUtf8();
                        continue;
                     }
                  }
                  z = true;
               } catch (InvalidProtocolBufferException mo) {
                  // unwrapIOException gives back the underlying IOException when the error was
                  // caused by one.
                  throw mo.unwrapIOException();
               }
            } catch (Throwable t) {
               // onChanged runs on failure too, so a parent builder is told of fields merged
               // before the error.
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
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ProtoDescriptors.table(ProtoMessage15.class);
   }

   @Override
   public ProtoMessage15 getDefaultInstanceForType() {
      return ProtoMessage15.DEFAULT_INSTANCE;
   }

   @Override
   public ProtoMessage15 build() {
      return buildMessage();
   }

   @Override
   public ProtoMessage15 buildPartial() {
      return buildMessage();
   }

   @Override
   public StringListBuilder3 mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
      mergeFromStream(input, registry);
      return this;
   }
}
