/*
 * Builds a OneofMessage3 whose value is one of three message fields, with valueCase telling which
 * one (1 to 3) is set. A field is held either directly in value_ or, once its get...FieldBuilder
 * method has been called, in a nested SingleFieldBuilderV3. In that case value_ is null and the
 * nested builder owns the field. mergeFrom reads wire tags and parses fields 1 to 3 into the
 * matching nested builder, so the last field read decides the case. build copies the active field
 * into the message.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class OneofMessageBuilder3 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   public Object value_;
   public int valueCase = 0;
   public SingleFieldBuilderV3 firstFieldBuilder_;
   public SingleFieldBuilderV3 secondFieldBuilder_;
   public SingleFieldBuilderV3 thirdFieldBuilder_;


   /**
    * Only the branch that matches valueCase copies a value. With case 0, none of them runs.
    */
   public final OneofMessage3 build() {
      OneofMessage3 result = new OneofMessage3(this);
      if(this.valueCase == 1) {
         if(this.firstFieldBuilder_ == null) {
            result.value_ = this.value_;
         } else {
            result.value_ = this.firstFieldBuilder_.build();
         }
      }

      if(this.valueCase == 2) {
         if(this.secondFieldBuilder_ == null) {
            result.value_ = this.value_;
         } else {
            result.value_ = this.secondFieldBuilder_.build();
         }
      }

      if(this.valueCase == 3) {
         if(this.thirdFieldBuilder_ == null) {
            result.value_ = this.value_;
         } else {
            result.value_ = this.thirdFieldBuilder_.build();
         }
      }

      // The case is copied so the message reports which of the three fields value_ holds.
      result.valueCase_ = this.valueCase;
      this.onBuilt();
      return result;
   }


   /**
    * On first use, the nested builder starts from value_ when field 1 is already active, which
    * needs value_ to hold a FirstMessage; otherwise it starts from FirstMessage's default. value_
    * is then cleared because the nested builder owns the field. Each call switches the case to 1,
    * even when another field was active.
    */
   public final SingleFieldBuilderV3 getFirstFieldBuilder() {
      if(this.firstFieldBuilder_ == null) {
         if(this.valueCase != 1) {
            this.value_ = FirstMessage.DEFAULT_INSTANCE;
         }

         this.firstFieldBuilder_ = new SingleFieldBuilderV3((FirstMessage)this.value_, this.getParentForChildren(), this.isClean());
         this.value_ = null;
      }

      this.valueCase = 1;
      this.onChanged();
      return this.firstFieldBuilder_;
   }

   /**
    * Same steps as getFirstFieldBuilder, but for field 2, starting from SecondMessage's default
    * when field 2 is not active.
    */
   public final SingleFieldBuilderV3 getSecondFieldBuilder() {
      if(this.secondFieldBuilder_ == null) {
         if(this.valueCase != 2) {
            this.value_ = SecondMessage.DEFAULT_INSTANCE;
         }

         this.secondFieldBuilder_ = new SingleFieldBuilderV3((SecondMessage)this.value_, this.getParentForChildren(), this.isClean());
         this.value_ = null;
      }

      this.valueCase = 2;
      this.onChanged();
      return this.secondFieldBuilder_;
   }

   /**
    * Same steps for field 3, starting from ThirdMessage's default when field 3 is not active.
    */
   public final SingleFieldBuilderV3 getThirdFieldBuilder() {
      if(this.thirdFieldBuilder_ == null) {
         if(this.valueCase != 3) {
            this.value_ = ThirdMessage.DEFAULT_INSTANCE;
         }

         this.thirdFieldBuilder_ = new SingleFieldBuilderV3((ThirdMessage)this.value_, this.getParentForChildren(), this.isClean());
         this.value_ = null;
      }

      this.valueCase = 3;
      this.onChanged();
      return this.thirdFieldBuilder_;
   }

   /**
    * Reads tags until tag 0, the end of input, or until the superclass reports a field as
    * unhandled, such as an end-group tag. Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type
    * 2 (length-delimited), since tag = field << 3 | 2; for example, 2 << 3 | 2 = 18. A field that
    * appears twice is merged into the same nested builder.
    */
   public final void mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         boolean done = false;
         // A null registry throws NullPointerException here, before any input is read.
         extensionRegistry.getClass();

         try {
            while(!done) {
               try {
                  int tag = input.readTag();
                  if(tag == 0) {
                     done = true;
                     continue;
                  }

                  if(tag == 10) {
                     // getFirstFieldBuilder already sets the case to 1, and readMessage merges the
                     // length-delimited bytes into that nested builder.
                     input.readMessage((MessageBuilder) this.getFirstFieldBuilder().getBuilder(), extensionRegistry);
                     this.valueCase = 1;
                     continue;
                  }


                  if(tag == 18) {
                     input.readMessage((MessageBuilder) this.getSecondFieldBuilder().getBuilder(), extensionRegistry);
                     this.valueCase = 2;
                     continue;
                  }

                  if(tag == 26) {
                     input.readMessage((MessageBuilder) this.getThirdFieldBuilder().getBuilder(), extensionRegistry);
                     this.valueCase = 3;
                     continue;
                  }
                  boolean handled = super.parseUnknownField(input, extensionRegistry, tag);
                  if(!handled) {
                     done = true;
                  }
               } catch (InvalidProtocolBufferException e) {
                  // unwrapIOException returns the underlying IOException when the protobuf error
                  // wraps one, and otherwise the error itself.
                  throw e.unwrapIOException();
               }
            }
         } finally {
            // Runs after both success and failure, so a partly merged builder still calls
            // onChanged.
            this.onChanged();
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }

   }

   /**
    * Throws any Throwable unchecked, in the same way as the parser's helper.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
