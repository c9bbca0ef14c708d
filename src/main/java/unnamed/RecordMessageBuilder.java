/*
 * Builds RecordMessage values, protobuf-lite style. bitField records which scalar and message
 * fields were set and which of the three lists the builder privately owns. buildPartial copies
 * everything into a message, turns set bits into the message's own presence bits and freezes the
 * owned lists. mergeFrom copies set fields from a message, appends to lists with copy-on-write,
 * and merges nested messages field by field. Parsing from a stream, clone and build all go through
 * these two methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import android.util.proto.ProtoParseException;

public final class RecordMessageBuilder extends AbstractMessageBuilder {
    /**
     * Builder bits: 1 firstValue, 2 secondValue, 4 firstList owned, 8 firstMessage, 16 thirdValue,
     * 32 secondMessage, 64 fourthValue, 128 secondList owned, 256 thirdList owned.
     */
    public int bitField;
    public int firstValue;
    public int secondValue;
    public List firstList;
    public NestedMessage firstMessage;
    public int thirdValue;
    public NestedMessage secondMessage;
    public int fourthValue;
    public List secondList;
    public List thirdList;

    public static RecordMessageBuilder newBuilder() {
        RecordMessageBuilder builder = new RecordMessageBuilder();
        // firstValue defaults to 6. All three lists start as the same immutable empty list, which
        // is copied before the first append.
        builder.firstValue = 6;
        List list = Collections.EMPTY_LIST;
        builder.firstList = list;
        builder.secondMessage = builder.firstMessage = NestedMessage.DEFAULT_INSTANCE;
        builder.secondList = list;
        builder.thirdList = list;
        return builder;
    }

    @Override
    public final ProtoMessage build() {
        RecordMessage message = buildPartial();
        // A message that reports itself uninitialized is rejected with InvalidStateException
        // instead of being returned.
        if (!message.isInitialized()) {
            throw new InvalidStateException();
        }
        return message;
    }

    @Override
    public final MessageBuilder mergeFrom(ProtoInput input, ExtensionTable extensions) throws ProtoParseException {
        RecordMessage unfinished = null;
        RecordMessage parsed;
        try {
            try {
                if (false) {
                    throw (ProtoParseException) null;
                }
                parsed = new RecordMessage(input, extensions);
            } catch (ProtoParseException e) {
                // A parse failure carries the message read so far.
                unfinished = (RecordMessage) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            // Keep whatever was read before the failure.
            if (unfinished != null) {
                // That partial message is merged in before rethrowing, so the builder keeps every
                // field read before the error.
                mergeFrom(unfinished);
            }
            throw th;
        }
        mergeFrom(parsed);
        return this;
    }

    @Override
    public final Object clone() {
        // Starts from default values and merges a snapshot. The lists end up as shared
        // unmodifiable lists and are copied on the next append by either builder.
        RecordMessageBuilder builder = newBuilder();
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public final MessageBuilder mergeFrom(LiteMessage message) {
        mergeFrom((RecordMessage) message);
        return this;
    }

    public final RecordMessage buildPartial() {
        RecordMessage message = new RecordMessage(this);
        // Builder bits are shifted into message presence bits, which have no bits for the lists.
        // For example, builder bits 1 and 8 (firstValue, firstMessage) give message bits 1 and 4,
        // so presentBits is 5.
        int bitField = this.bitField;
        int presentBits = 1;
        if ((bitField & 1) != 1) {
            presentBits = 0;
        }
        // Values are copied whether or not their bit is set, so unset fields carry their defaults.
        message.firstValue = this.firstValue;
        if ((bitField & 2) == 2) {
            presentBits |= 2;
        }
        message.secondValue = this.secondValue;
        int currentBits;
        if ((bitField & 4) == 4) {
            // The owned list is frozen and its bit cleared (-5 is ~4). The message then shares the
            // list, and the builder's next append copies it instead of changing the message.
            this.firstList = Collections.unmodifiableList(this.firstList);
            currentBits = this.bitField & -5;
            this.bitField = currentBits;
        } else {
            currentBits = bitField;
        }
        message.firstList = this.firstList;
        if ((bitField & 8) == 8) {
            presentBits |= 4;
        }
        message.firstMessage = this.firstMessage;
        if ((16 & bitField) == 16) {
            presentBits |= 8;
        }
        message.thirdValue = this.thirdValue;
        if ((32 & bitField) == 32) {
            presentBits |= 16;
        }
        message.secondMessage = this.secondMessage;
        if ((64 & bitField) == 64) {
            presentBits |= 32;
        }
        message.fourthValue = this.fourthValue;
        // currentBits carries the update from the firstList step, so this.bitField stays in step
        // as the later list bits are cleared.
        if ((currentBits & 128) == 128) {
            this.secondList = Collections.unmodifiableList(this.secondList);
            currentBits = this.bitField & -129;
            this.bitField = currentBits;
        }
        message.secondList = this.secondList;
        if ((currentBits & 256) == 256) {
            this.thirdList = Collections.unmodifiableList(this.thirdList);
            this.bitField &= -257;
        }
        message.thirdList = this.thirdList;
        message.bitField = presentBits;
        return message;
    }

    public final void mergeFrom(RecordMessage message) {
        // The check is by identity: merging the default instance is a no-op, while another
        // all-default message still goes through every step.
        if (message == RecordMessage.DEFAULT_INSTANCE) {
            return;
        }
        int presentBits = message.bitField;
        if ((presentBits & 1) == 1) {
            int firstValue = message.firstValue;
            this.bitField = 1 | this.bitField;
            this.firstValue = firstValue;
        }
        if ((presentBits & 2) == 2) {
            int secondValue = message.secondValue;
            this.bitField = 2 | this.bitField;
            this.secondValue = secondValue;
        }
        // An empty builder list adopts the message's list and clears its owned bit, because the
        // list is now shared. A non-empty one is copied into a private ArrayList once, then the
        // message's elements are appended.
        if (!message.firstList.isEmpty()) {
            if (this.firstList.isEmpty()) {
                this.firstList = message.firstList;
                this.bitField &= -5;
            } else {
                if ((this.bitField & 4) != 4) {
                    this.firstList = new ArrayList(this.firstList);
                    this.bitField |= 4;
                }
                this.firstList.addAll(message.firstList);
            }
        }
        if ((message.bitField & 4) == 4) {
            NestedMessage nestedMessage = message.firstMessage;
            NestedMessage current;
            // When the builder already holds a non-default nested message, the incoming one is
            // merged into it field by field. Otherwise the incoming message simply replaces it.
            if ((this.bitField & 8) == 8 && (current = this.firstMessage) != NestedMessage.DEFAULT_INSTANCE) {
                NestedMessageBuilder builder = NestedMessage.newBuilder(current);
                builder.mergeFrom(nestedMessage);
                this.firstMessage = builder.buildPartial();
            } else {
                this.firstMessage = nestedMessage;
            }
            this.bitField |= 8;
        }
        int laterBits = message.bitField;
        if ((laterBits & 8) == 8) {
            int thirdValue = message.thirdValue;
            this.bitField |= 16;
            this.thirdValue = thirdValue;
        }
        if ((laterBits & 16) == 16) {
            NestedMessage nestedMessage2 = message.secondMessage;
            NestedMessage current2;
            if ((this.bitField & 32) == 32 && (current2 = this.secondMessage) != NestedMessage.DEFAULT_INSTANCE) {
                NestedMessageBuilder builder2 = NestedMessage.newBuilder(current2);
                builder2.mergeFrom(nestedMessage2);
                this.secondMessage = builder2.buildPartial();
            } else {
                this.secondMessage = nestedMessage2;
            }
            this.bitField |= 32;
        }
        if ((message.bitField & 32) == 32) {
            int fourthValue = message.fourthValue;
            this.bitField |= 64;
            this.fourthValue = fourthValue;
        }
        if (!message.secondList.isEmpty()) {
            if (this.secondList.isEmpty()) {
                this.secondList = message.secondList;
                this.bitField &= -129;
            } else {
                if ((this.bitField & 128) != 128) {
                    this.secondList = new ArrayList(this.secondList);
                    this.bitField |= 128;
                }
                this.secondList.addAll(message.secondList);
            }
        }
        if (!message.thirdList.isEmpty()) {
            if (this.thirdList.isEmpty()) {
                this.thirdList = message.thirdList;
                this.bitField &= -257;
            } else {
                if ((this.bitField & 256) != 256) {
                    this.thirdList = new ArrayList(this.thirdList);
                    this.bitField |= 256;
                }
                this.thirdList.addAll(message.thirdList);
            }
        }
        // Extensions are merged, and the message's unknown fields are appended after the builder's
        // own.
        mergeExtensions(message);
        this.unknownFields = this.unknownFields.concat(message.unknownFields);
    }
}
