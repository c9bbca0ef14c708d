/*
 * Protobuf builder for OneofMessage3, whose single oneof holds one of five fields: fields 1, 2, 3
 * and 5 are messages and field 4 is a bool. valueCase_ records which field is set. value_ holds
 * that field's plain value until a lazily created SingleFieldBuilderV3 for it takes ownership, at
 * which point value_ is nulled. buildMessage copies the active case's value into a new message.
 * mergeFromStream maps wire tags to the matching nested builder, or to value_ for the bool.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.InvalidProtocolBufferException;

public final class OneofBuilder3 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   /**
    * 0 means no field is set; values 1 to 5 equal the field number of the field being held.
    */
   public int valueCase_ = 0;
   /**
    * Holds the active field's message or boxed Boolean while no nested builder exists for that
    * field; it is null once a builder has taken over.
    */
   public Object value_;
   /**
    * Each builder is created on first request by its getter and is kept afterwards; when one is
    * present, buildMessage takes the value from it instead of from value_.
    */
   public SingleFieldBuilderV3 firstFieldBuilder_;
   public SingleFieldBuilderV3 secondFieldBuilder_;
   public SingleFieldBuilderV3 thirdFieldBuilder_;
   public SingleFieldBuilderV3 fifthFieldBuilder_;

   public final OneofMessage3 buildMessage() {
      OneofMessage3 message = new OneofMessage3(this);
      SingleFieldBuilderV3 builder;
      // At most one of these branches runs, since valueCase_ holds a single value; with case 0,
      // message.value_ is left unset.
      if (this.valueCase_ == 1) {
         builder = this.firstFieldBuilder_;
         if (builder == null) {
            message.value_ = this.value_;
         } else {
            message.value_ = builder.build();
         }
      }

      if (this.valueCase_ == 2) {
         builder = this.secondFieldBuilder_;
         if (builder == null) {
            message.value_ = this.value_;
         } else {
            message.value_ = builder.build();
         }
      }

      if (this.valueCase_ == 3) {
         builder = this.thirdFieldBuilder_;
         if (builder == null) {
            message.value_ = this.value_;
         } else {
            message.value_ = builder.build();
         }
      }

      // Field 4 is a bool with no nested builder, so value_ is always copied directly.
      if (this.valueCase_ == 4) {
         message.value_ = this.value_;
      }

      if (this.valueCase_ == 5) {
         builder = this.fifthFieldBuilder_;
         if (builder == null) {
            message.value_ = this.value_;
         } else {
            message.value_ = builder.build();
         }
      }

      this.onBuilt();
      return message;
   }

   public final SingleFieldBuilderV3 getSecondFieldBuilder() {
      if (this.secondFieldBuilder_ == null) {
         // When another field was active, its value is discarded and the builder starts from
         // OneofEntry3's default instance. When field 2 was already active, its current value
         // seeds the builder instead.
         if (this.valueCase_ != 2) {
            this.value_ = OneofEntry3.DEFAULT_INSTANCE;
         }

         // The cast needs value_ to be a OneofEntry3 here, which the step above guarantees
         // whenever the case was not 2.
         this.secondFieldBuilder_ = new SingleFieldBuilderV3((OneofEntry3)this.value_, this.getParentForChildren(), this.isClean());
         // The builder now owns the field's value, and buildMessage reads from the builder rather
         // than from value_.
         this.value_ = null;
      }

      // Calling the getter switches the oneof to field 2 and calls onChanged even if nothing is
      // edited afterwards, so merely requesting the builder counts as setting the field.
      this.valueCase_ = 2;
      this.onChanged();
      return this.secondFieldBuilder_;
   }

   /**
    * Same pattern as the field 2 getter, but for field 5 and seeded from OneofDetail3.
    */
   public final SingleFieldBuilderV3 getFifthFieldBuilder() {
      if (this.fifthFieldBuilder_ == null) {
         if (this.valueCase_ != 5) {
            this.value_ = OneofDetail3.DEFAULT_INSTANCE;
         }

         this.fifthFieldBuilder_ = new SingleFieldBuilderV3((OneofDetail3)this.value_, this.getParentForChildren(), this.isClean());
         this.value_ = null;
      }

      this.valueCase_ = 5;
      this.onChanged();
      return this.fifthFieldBuilder_;
   }

   /**
    * Field 3 nests OneofMessage3 itself and is seeded from that type's default instance.
    */
   public final SingleFieldBuilderV3 getThirdFieldBuilder() {
      if (this.thirdFieldBuilder_ == null) {
         if (this.valueCase_ != 3) {
            this.value_ = OneofMessage3.DEFAULT_INSTANCE;
         }

         this.thirdFieldBuilder_ = new SingleFieldBuilderV3((OneofMessage3)this.value_, this.getParentForChildren(), this.isClean());
         this.value_ = null;
      }

      this.valueCase_ = 3;
      this.onChanged();
      return this.thirdFieldBuilder_;
   }

   /**
    * Field 1 uses OneofEntry3 like field 2, but it has its own builder and its own case value.
    */
   public final SingleFieldBuilderV3 getFirstFieldBuilder() {
      if (this.firstFieldBuilder_ == null) {
         if (this.valueCase_ != 1) {
            this.value_ = OneofEntry3.DEFAULT_INSTANCE;
         }

         this.firstFieldBuilder_ = new SingleFieldBuilderV3((OneofEntry3)this.value_, this.getParentForChildren(), this.isClean());
         this.value_ = null;
      }

      this.valueCase_ = 1;
      this.onChanged();
      return this.firstFieldBuilder_;
   }

   /**
    * The unchecked cast to the type parameter lets checked exceptions be rethrown without a throws
    * clause; the method never returns normally.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
      throw (T) t;
   }

   public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         // getClass() serves only to throw NullPointerException up front when extensionRegistry is
         // null.
         extensionRegistry.getClass();
         boolean done = false;

         try {
            while (!done) {
               try {
                  // A tag is (field number << 3) | wire type. For example, 10 is field 1
                  // length-delimited, 32 is field 4 varint, and 42 is field 5 length-delimited. A
                  // tag of 0 means end of input.
                  int tag = input.readTag();
                  if (tag != 0) {
                     if (tag == 10) {
                        // readMessage merges into the existing nested builder, so repeated
                        // occurrences of the same field merge into one value.
                        input.readMessage((a6) (Object) this.getFirstFieldBuilder().getBuilder(), extensionRegistry);
                        this.valueCase_ = 1;
                        continue;
                     }

                     if (tag == 18) {
                        input.readMessage((a6) (Object) this.getSecondFieldBuilder().getBuilder(), extensionRegistry);
                        this.valueCase_ = 2;
                        continue;
                     }

                     if (tag == 26) {
                        input.readMessage((a6) (Object) this.getThirdFieldBuilder().getBuilder(), extensionRegistry);
                        this.valueCase_ = 3;
                        continue;
                     }

                     // The bool is stored boxed in value_. Each tag sets valueCase_, so when
                     // several oneof fields appear, the last one read in the stream decides the
                     // case.
                     if (tag == 32) {
                        this.value_ = input.readBool();
                        this.valueCase_ = 4;
                        continue;
                     }

                     if (tag == 42) {
                        input.readMessage((a6) (Object) this.getFifthFieldBuilder().getBuilder(), extensionRegistry);
                        this.valueCase_ = 5;
                        continue;
                     }

                     // Unrecognized tags are kept by parseUnknownField. A false return from it, as
                     // for an end-group tag, falls through and ends the loop.
                     if (super.parseUnknownField(input, extensionRegistry, tag)) {
                        continue;
                     }
                  }

                  done = true;
               } catch (InvalidProtocolBufferException e) {
                  // unwrapIOException rethrows the underlying IOException when the parse error
                  // wraps one, and otherwise rethrows the parse exception itself.
                  throw e.unwrapIOException();
               }
            }
         } finally {
            // Runs even when parsing fails, so whatever was merged before the error is still
            // reported as a change.
            this.onChanged();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }
}
