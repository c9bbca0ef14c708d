/*
 * Message with one optional int field, number 1, whose presence is tracked by bit 0 of bitField0_;
 * bytes it does not model are kept in unknownFields. The parsing constructor reads tags until tag
 * 0 and stores field 1 itself. Every other tag goes to m along with an output built over an
 * unknown-field builder. The serialized size from b() and the result of isInitialized are both
 * cached in memoized fields.
 */
package unnamed;

import java.io.IOException;

public final class ProtoMessage10
extends t46 {
   public static final r18 PARSER = new r18(1);
   public static final ProtoMessage10 DEFAULT_INSTANCE;
   public int bitField0_;
   public int value_;
   /**
    * -1 means not yet checked; 0 and 1 cache a failed or passed result from h().
    */
   public byte memoizedIsInitialized = (byte)-1;
   /**
    * -1 means b() has not yet computed the size; any other value is returned as is.
    */
   public int memoizedSize = -1;
   public final bc1 unknownFields;

   @Override
   public final c6 a() {
      return DEFAULT_INSTANCE;
   }

   public ProtoMessage10() {
      this.unknownFields = bc1.a;
   }

   public ProtoMessage10(pa2 input, q65 extensionRegistry) {
      try {
         this.value_ = 0;
         zb1 unknownFieldsBuilder = new zb1();
         // unknownFields is assigned from this builder in the finally block, so it is set even
         // when parsing throws.
         ab2 output = ab2.j(unknownFieldsBuilder, 1);
         boolean done = false;

         try {
            while (!done) {
               try {
                  int tag = input.m();
                  if (tag != 0) {
                     // field 1, varint
                     if (tag == 8) {
                        // Setting bit 0 marks the field as present, so b() and e() include it even
                        // when the value read is 0.
                        this.bitField0_ |= 1;
                        this.value_ = input.j();
                        continue;
                     }

                     if (this.m(input, output, extensionRegistry, tag)) {
                        continue;
                     }
                  }

                  // Either tag 0 or a false return from m ends the loop.
                  done = true;
               } catch (no7 e) {
                  // Both failure paths attach this partly built message to the thrown no7 through
                  // its a field before rethrowing.
                  e.a = this;
                  throw e;
               } catch (IOException e) {
                  no7 ex = new no7(e.getMessage());
                  ex.a = this;
                  throw ex;
               }
            }
         } finally {
            try {
               output.k();
            } catch (IOException e) {
            } finally {
               this.unknownFields = unknownFieldsBuilder.e();
            }

            this.l();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public final int b() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         // Counts field 1 only when bit 0 is set, then adds i() and the size of the unknown bytes,
         // and stores the sum so later calls return it directly.
         size = (this.bitField0_ & 1) == 1 ? ab2.b(1, this.value_) : 0;
         size += this.i();
         size += this.unknownFields.size();
         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public final n46 c() {
      return new ProtoMessage10Builder();
   }

   @Override
   public final n46 d() {
      ProtoMessage10Builder builder = new ProtoMessage10Builder();
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final void e(ab2 output) {
      // Calling b() first fills memoizedSize before any bytes are written.
      this.b();
      ld0 extensionWriter = new ld0(this);
      if ((this.bitField0_ & 1) == 1) {
         output.m(1, this.value_);
      }

      // Output order is field 1, then the ld0 writer's V call with 200, then the unknown fields.
      extensionWriter.V(200, output);
      output.r(this.unknownFields);
   }

   @Override
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else if (!this.h()) {
         this.memoizedIsInitialized = (byte)0;
         return false;
      } else {
         this.memoizedIsInitialized = (byte)1;
         return true;
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
      throw (T) t;
   }

   static {
      // The default instance has bit 0 clear and value 0, so field 1 counts as absent.
      DEFAULT_INSTANCE = new ProtoMessage10();
      DEFAULT_INSTANCE.value_ = 0;
   }

   /**
    * This constructor takes the unknown fields from builder.a, after passing the builder to the
    * superclass.
    */
   public ProtoMessage10(ProtoMessage10Builder builder) {
      super(builder);
      this.unknownFields = builder.a;
   }
}
