/*
 * Holds two optional int fields, id and count, in a protocol-buffer style message: the stream
 * constructor parses them and keeps unrecognised fields as raw bytes, while getSerializedSize and
 * writeTo emit only fields whose presence bit is set, followed by those bytes. Size and the
 * initialized check are cached in memo fields starting at -1.
 */
package unnamed;

import java.io.IOException;

public final class SettingsMessage5 extends AbstractSerialBase {
   public static final SettingsMessage5Parser PARSER = new SettingsMessage5Parser(0);
   public static final SettingsMessage5 DEFAULT_INSTANCE = new SettingsMessage5();
   public final UnknownFieldBytes unknownFields;
   /**
    * Bit 1 marks id as present and bit 2 marks count; only the stream constructor sets them, so
    * other constructors produce a message that writes no fields.
    */
   public int bitField;
   public int count;
   public int id;
   public byte memoizedIsInitialized = -1;
   public int memoizedSerializedSize = -1;

   static {
      DEFAULT_INSTANCE.id = 0;
      DEFAULT_INSTANCE.count = 0;
   }

   public SettingsMessage5(CodedInput input) {
      try {
         boolean done = false;
         this.id = 0;
         this.count = 0;
         UnknownFieldSetBuilder fieldsOutput = new UnknownFieldSetBuilder();
         CodedOutput output = CodedOutput.newInstance(fieldsOutput, 1);

         try {
            // A tag is (field << 3) | wire type, so 8 is field 1 and 16 is field 2, both varints;
            // tag 0 or a failed skip ends the loop, and other tags are copied to the unknown-field
            // output.
            while (!done) {
               int tag = input.readTag();
               if (tag != 0) {
                  if (tag == 8) {
                     this.bitField |= 1;
                     this.id = input.readInt();
                     continue;
                  }

                  if (tag == 16) {
                     this.bitField |= 2;
                     this.count = input.readInt();
                     continue;
                  }

                  if (input.skipField(tag, output)) {
                     continue;
                  }
               }

               done = true;
            }
         } catch (InvalidMessageException e) {
            // On failure the exception carries this partially parsed message as unfinishedMessage.
            e.unfinishedMessage = this;
            throw e;
         } catch (IOException e) {
            InvalidMessageException wrapped = new InvalidMessageException(e.getMessage());
            wrapped.unfinishedMessage = this;
            throw wrapped;
         } finally {
            try {
               // lets the IOException handler compile when flush does not declare it
               if (false) {
                  throw (IOException) null;
               }
               output.flush();
            } catch (IOException e) {
            } finally {
               // Runs even when parsing fails, so the final unknownFields is always assigned from
               // whatever was flushed.
               this.unknownFields = fieldsOutput.toBytes();
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public SettingsMessage5() {
      this.unknownFields = UnknownFieldBytes.EMPTY;
   }

   public SettingsMessage5(SettingsMessage5Builder builder) {
      this.unknownFields = builder.unknownFields;
   }

   public static SettingsMessage5Builder newBuilder(SettingsMessage5 message) {
      SettingsMessage5Builder builder = new SettingsMessage5Builder();
      builder.mergeFrom(message);
      return builder;
   }

   @Override
   public final int getSerializedSize() {
      // -1 means not yet computed; with only id set, the total is computeIntSize(1, id) plus the
      // unknown bytes, cached for later calls.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         int fieldsSize;
         if ((this.bitField & 1) == 1) {
            fieldsSize = CodedOutput.computeIntSize(1, this.id);
         } else {
            fieldsSize = 0;
         }

         int totalFieldsSize = fieldsSize;
         if ((this.bitField & 2) == 2) {
            totalFieldsSize = fieldsSize + CodedOutput.computeIntSize(2, this.count);
         }

         int total = totalFieldsSize + this.unknownFields.size();
         this.memoizedSerializedSize = total;
         return total;
      }
   }

   @Override
   public final AbstractMessageBuilder newBuilderForType() {
      return new SettingsMessage5Builder();
   }

   @Override
   public final AbstractMessageBuilder toBuilder() {
      return newBuilder(this);
   }

   @Override
   public final void writeTo(CodedOutput output) {
      // Computes and caches the size before writing; the returned value is not used here.
      this.getSerializedSize();
      if ((this.bitField & 1) == 1) {
         output.writeInt(1, this.id);
      }

      if ((this.bitField & 2) == 2) {
         output.writeInt(2, this.count);
      }

      output.writeRawBytes(this.unknownFields);
   }

   @Override
   public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
         return true;
      } else if (initialized == 0) {
         return false;
      } else {
         // No field is required, so the first call caches 1 and returns true.
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   // Rethrows any throwable without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
