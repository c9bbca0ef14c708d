/*
 * Protobuf builder for PayloadMessage with three singular message fields and one repeated field,
 * items_. Each singular field is held either as a plain message or through a SingleFieldBuilderV3
 * created on first request. Once that builder exists, the plain field is nulled and reads go
 * through the builder. readFrom merges wire fields 1 to 3 into those builders and appends field 4
 * to items_. buildPayload freezes items_ and clears its ownership bit, so a later append copies
 * the list first.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;

public final class PayloadBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   public MessageValue first_;
   public SingleFieldBuilderV3 firstBuilder_;
   public MessageValue second_;
   public SingleFieldBuilderV3 secondBuilder_;
   public MessageValue third_;
   public SingleFieldBuilderV3 thirdBuilder_;
   public List<ValueMessage2> items_ = Collections.emptyList();
   /**
    * Bit 0 set means items_ is a mutable ArrayList owned by this builder. When clear, items_ is
    * the shared empty list or a frozen list and must be copied before adding.
    */
   public int bitField0_;

   public final PayloadMessage buildPayload() {
      PayloadMessage result = new PayloadMessage(this);
      if (this.firstBuilder_ != null) {
         this.firstBuilder_.build();
      }

      if (this.secondBuilder_ != null) {
         this.secondBuilder_.build();
      }

      if (this.thirdBuilder_ != null) {
         this.thirdBuilder_.build();
      }

      // Wrapping the list and clearing bit 0 makes the next append in readFrom copy into a fresh
      // ArrayList instead of changing the frozen one.
      if ((this.bitField0_ & 1) != 0) {
         this.items_ = Collections.unmodifiableList(this.items_);
         this.bitField0_ &= -2;
      }

      this.onBuilt();
      return result;
   }

   public final MessageValue getFirst() {
      if (this.firstBuilder_ == null) {
         // Without a nested builder, an unset field reads as MessageValue.DEFAULT_INSTANCE and
         // never as null.
         return this.first_ == null ? MessageValue.DEFAULT_INSTANCE : this.first_;
      } else {
         return (MessageValue)this.firstBuilder_.getMessage();
      }
   }

   public final SingleFieldBuilderV3 getFirstFieldBuilder() {
      if (this.firstBuilder_ == null) {
         // The builder starts from the current value, and first_ is nulled so the builder alone
         // holds the field. getFirst then reads through it; the same pattern applies to second and
         // third.
         this.firstBuilder_ = new SingleFieldBuilderV3(this.getFirst(), this.getParentForChildren(), this.isClean());
         this.first_ = null;
      }

      return this.firstBuilder_;
   }

   public final MessageValue getThird() {
      if (this.thirdBuilder_ == null) {
         return this.third_ == null ? MessageValue.DEFAULT_INSTANCE : this.third_;
      } else {
         return (MessageValue)this.thirdBuilder_.getMessage();
      }
   }

   public final SingleFieldBuilderV3 getThirdFieldBuilder() {
      if (this.thirdBuilder_ == null) {
         this.thirdBuilder_ = new SingleFieldBuilderV3(this.getThird(), this.getParentForChildren(), this.isClean());
         this.third_ = null;
      }

      return this.thirdBuilder_;
   }

   public final MessageValue getSecond() {
      if (this.secondBuilder_ == null) {
         return this.second_ == null ? MessageValue.DEFAULT_INSTANCE : this.second_;
      } else {
         return (MessageValue)this.secondBuilder_.getMessage();
      }
   }

   public final SingleFieldBuilderV3 getSecondFieldBuilder() {
      if (this.secondBuilder_ == null) {
         this.secondBuilder_ = new SingleFieldBuilderV3(this.getSecond(), this.getParentForChildren(), this.isClean());
         this.second_ = null;
      }

      return this.secondBuilder_;
   }

   public final void readFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }

         try {
            boolean done = false;

            while(!done) {
               // A tag is (field number << 3) | wire type. Here 10, 18, 26 and 34 are fields 1 to
               // 4 as length-delimited values (for example, 34 = 4 << 3 | 2), and 0 marks the end
               // of input.
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     // Reading into the nested builder merges each repeated occurrence of field 1
                     // into the existing value instead of replacing it.
                     input.readMessage((MessageBuilder)this.getFirstFieldBuilder().getBuilder(), extensionRegistry);
                     break;
                  case 18:
                     input.readMessage((MessageBuilder)this.getSecondFieldBuilder().getBuilder(), extensionRegistry);
                     break;
                  case 26:
                     input.readMessage((MessageBuilder)this.getThirdFieldBuilder().getBuilder(), extensionRegistry);
                     break;
                  case 34:
                     ValueMessage2 m = (ValueMessage2)input.readMessage(ValueMessage2.PARSER, extensionRegistry);
                     // On the first item after a build or from the start, the list is copied into
                     // a private ArrayList before adding.
                     if ((this.bitField0_ & 1) == 0) {
                        this.items_ = new ArrayList<>(this.items_);
                        this.bitField0_ |= 1;
                     }
                     this.items_.add(m);
                     break;
                  default:
                     // Unknown fields are kept on the builder; when parseUnknownField returns
                     // false, as on an end-group tag, parsing stops.
                     if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Protobuf wraps stream I/O failures in InvalidProtocolBufferException; unwrapping
            // rethrows the underlying IOException where there is one.
            throw e.unwrapIOException();
         } finally {
            // Runs on success and failure alike, so fields read before an error are still reported
            // as changed.
            this.onChanged();
         }
      } catch (Throwable t) {
         // checked exceptions from the stream are passed on without being declared
         throw sneakyThrow(t);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
