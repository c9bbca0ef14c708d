/*
 * Builds a BitFieldMessage that holds an optional count and an optional DetailsMessage, with
 * bitField0_ recording which of them are set. Data comes in either by parsing a stream or by
 * merging another message, and both routes end in mergeMessage. build and buildPartial copy the
 * fields and presence bits into a new message, and build also rejects a result that is not
 * initialized.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.MessageLite;

public final class BitFieldMessageBuilder extends AbstractMessageBuilder implements ListMessageOrBuilder {
   /**
    * Presence bits: 1 means count_ was set and 2 means details_ was set.
    */
   public int bitField0_;
   public int count_;
   public DetailsMessage details_;

   @Override
   public final MessageLite build() {
      BitFieldMessage result = this.buildPartial();
      if (result.isInitialized()) {
         return result;
      } else {
         // Thrown when the message from buildPartial fails its isInitialized check.
         throw new InvalidStateException();
      }
   }

   @Override
   public final AbstractMessageBuilder mergeFromStream(CodedInput input, ExtensionRegistry extensionRegistry) throws UnfinishedMessageException {
      BitFieldMessage message;
      try {
         BitFieldMessage.PARSER.getClass();
         message = new BitFieldMessage(input, extensionRegistry);
      } catch (Throwable e) {
         // Keep what was parsed before the failure
         if (e instanceof UnfinishedMessageException) {
            // Fields read before the parse failed are merged into this builder before the
            // exception propagates.
            BitFieldMessage parsedMessage = (BitFieldMessage)((UnfinishedMessageException)e).unfinishedMessage;
            if (parsedMessage != null) {
               this.mergeMessage(parsedMessage);
            }
         }

         throw e;
      }

      this.mergeMessage(message);
      return this;
   }

   @Override
   public final Object clone() {
      BitFieldMessageBuilder copy = new BitFieldMessageBuilder();
      // The copy starts with the default details, so mergeMessage replaces the details rather than
      // merging into them.
      copy.details_ = DetailsMessage.DEFAULT_INSTANCE;
      copy.mergeMessage(this.buildPartial());
      return copy;
   }

   @Override
   public final AbstractMessageBuilder mergeFrom(AbstractSerialBase other) {
      this.mergeMessage((BitFieldMessage)other);
      return this;
   }

   public final BitFieldMessage buildPartial() {
      BitFieldMessage result = new BitFieldMessage(this);
      int bits = this.bitField0_;
      // Only the two known bits are copied: bits 3 give 3, bits 2 give 2, bits 0 give 0.
      int countBit = 1;
      if ((bits & 1) != 1) {
         countBit = 0;
      }

      result.count_ = this.count_;
      int toBit = (bits & 2) == 2 ? countBit | 2 : countBit;
      result.details_ = this.details_;
      result.bitField0_ = toBit;
      return result;
   }

   public final void mergeMessage(BitFieldMessage val) {
      // Merging the shared default instance returns at once and changes nothing.
      if (val == BitFieldMessage.DEFAULT_INSTANCE) {
         return;
      }

      int bits = val.bitField0_;
      if ((bits & 1) == 1) {
         int count = val.count_;
         // A set count overwrites the builder's count, and an unset count leaves it untouched.
         this.bitField0_ = 1 | this.bitField0_;
         this.count_ = count;
      }

      if ((bits & 2) == 2) {
         DetailsMessage details = val.details_;
         DetailsMessage current;
         // When both sides hold non-default details, they are merged field by field into a new
         // DetailsMessage. Otherwise the incoming details replace the current ones.
         if ((this.bitField0_ & 2) == 2 && (current = this.details_) != DetailsMessage.DEFAULT_INSTANCE) {
            DetailsMessageBuilder builder = DetailsMessageBuilder.newBuilder();
            builder.mergeFrom(current);
            builder.mergeFrom(details);
            this.details_ = builder.buildPartial();
         } else {
            this.details_ = details;
         }

         this.bitField0_ |= 2;
      }

      // Unknown fields accumulate, with this builder's fields first and then the merged message's.
      this.unknownFields = this.unknownFields.concat(val.unknownFields);
   }
}
