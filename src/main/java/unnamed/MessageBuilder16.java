/*
 * Builds a message whose payload is one of four alternative sub-messages, chosen by caseValue. The
 * active value lives in oneofValue until the getter for its field builder is called; that getter
 * moves the value into a SingleFieldBuilderV3 and clears oneofValue, so each case is read from
 * whichever of the two holds it. mergeFromStream reads wire tags and routes each sub-message into
 * the matching field builder, and buildMessage copies the active case's value into a new
 * OneofMessage.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.IOException;
import com.google.protobuf.InvalidProtocolBufferException;

public final class MessageBuilder16 extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * 0 means no alternative is set; 1 to 4 select the first to fourth payload.
     */
    public int caseValue = 0;
    /**
     * Holds the active payload only while no field builder exists for the active case.
     */
    public Object oneofValue;

    public SingleFieldBuilderV3 firstFieldBuilder;

    public SingleFieldBuilderV3 secondFieldBuilder;

    public SingleFieldBuilderV3 thirdFieldBuilder;

    public SingleFieldBuilderV3 fourthFieldBuilder;

    public final OneofMessage buildMessage() {
        OneofMessage message = new OneofMessage(this);
        SingleFieldBuilderV3 singleFieldBuilderV3;
        // Only the branch matching caseValue runs; with caseValue 0 none of these branches assigns
        // the payload.
        if (caseValue == 1) {
            singleFieldBuilderV3 = firstFieldBuilder;
            if (singleFieldBuilderV3 == null) {
                message.payload = oneofValue;
            } else {
                message.payload = singleFieldBuilderV3.build();
            }
        }

        if (caseValue == 2) {
            singleFieldBuilderV3 = secondFieldBuilder;
            if (singleFieldBuilderV3 == null) {
                message.payload = oneofValue;
            } else {
                message.payload = singleFieldBuilderV3.build();
            }
        }

        if (caseValue == 3) {
            singleFieldBuilderV3 = thirdFieldBuilder;
            if (singleFieldBuilderV3 == null) {
                message.payload = oneofValue;
            } else {
                message.payload = singleFieldBuilderV3.build();
            }
        }

        if (caseValue == 4) {
            singleFieldBuilderV3 = fourthFieldBuilder;
            if (singleFieldBuilderV3 == null) {
                message.payload = oneofValue;
            } else {
                message.payload = singleFieldBuilderV3.build();
            }
        }
        onBuilt();
        return message;
    }

    /**
     * Getting a field builder also makes case 3 active. On first use it is seeded with the current
     * value if case 3 is already active, otherwise with ThirdPayload.DEFAULT_INSTANCE, so a plain
     * value held for another case is dropped. The other three getters follow the same rule for
     * their own case.
     */
    public final SingleFieldBuilderV3 getThirdFieldBuilder() {
        if (thirdFieldBuilder == null) {
            if (caseValue != 3) {
                oneofValue = ThirdPayload.DEFAULT_INSTANCE;
            }
            thirdFieldBuilder = new SingleFieldBuilderV3(
                    (ThirdPayload) oneofValue,
                    getParentForChildren(),
                    isClean());
            oneofValue = null;
        }
        caseValue = 3;
        // onChanged tells the parent builder, if any, that this builder changed.
        onChanged();
        return thirdFieldBuilder;
    }

    public final SingleFieldBuilderV3 getFourthFieldBuilder() {
        if (fourthFieldBuilder == null) {
            if (caseValue != 4) {
                oneofValue = FourthPayload.DEFAULT_INSTANCE;
            }
            fourthFieldBuilder = new SingleFieldBuilderV3((FourthPayload) oneofValue,
                    getParentForChildren(),
                    isClean());
            oneofValue = null;
        }
        caseValue = 4;
        onChanged();
        return fourthFieldBuilder;
    }

    public final SingleFieldBuilderV3 getFirstFieldBuilder() {
        if (firstFieldBuilder == null) {
            if (caseValue != 1) {
                oneofValue = FirstPayload.DEFAULT_INSTANCE;
            }
            firstFieldBuilder = new SingleFieldBuilderV3(
                    (FirstPayload) oneofValue,
                    getParentForChildren(),
                    isClean());
            oneofValue = null;
        }
        caseValue = 1;
        onChanged();
        return firstFieldBuilder;
    }

    public final SingleFieldBuilderV3 getSecondFieldBuilder() {
        if (secondFieldBuilder == null) {
            if (caseValue != 2) {
                oneofValue = SecondPayload.DEFAULT_INSTANCE;
            }
            secondFieldBuilder = new SingleFieldBuilderV3(
                    (SecondPayload) oneofValue,
                    getParentForChildren(),
                    isClean());
            oneofValue = null;
        }
        caseValue = 2;
        onChanged();
        return secondFieldBuilder;
    }

    public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite extensions) throws IOException {

        // Fails with NullPointerException on a null registry before any reading.
        extensions.getClass();

        boolean done = false;

        while (!done) {
            try {
                try {
                    // Tags combine field number and wire type as number * 8 + 2 for
                    // length-delimited fields, so 10, 18, 26 and 34 are fields 1 to 4; 0 marks end
                    // of input.
                    int tag = stream.readTag();
                    if (tag != 0) {
                        if (tag == 10) {
                            // Reading merges into the case's existing builder, so a repeated field
                            // 1 merges with the earlier one rather than replacing it.
                            MessageBuilder builder = (MessageBuilder) getFirstFieldBuilder().getBuilder();
                            stream.readMessage(builder, extensions);
                            caseValue = 1;
                            continue;
                        } else if (tag == 18) {
                            MessageBuilder builder2 = (MessageBuilder) getSecondFieldBuilder().getBuilder();
                            stream.readMessage(builder2, extensions);
                            caseValue = 2;
                            continue;
                        } else if (tag == 26) {
                            MessageBuilder builder3 = (MessageBuilder) getThirdFieldBuilder().getBuilder();
                            stream.readMessage(builder3, extensions);
                            caseValue = 3;
                            continue;
                        } else if (tag == 34) {
                            MessageBuilder builder4 = (MessageBuilder) getFourthFieldBuilder().getBuilder();
                            stream.readMessage(builder4, extensions);
                            caseValue = 4;
                            continue;
                        } else if (super.parseUnknownField(stream, extensions, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // unwrapIOException returns the underlying IOException when the parse error
                    // wraps one, else the parse error itself.
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                // Any failure still reports the partial changes made so far before rethrowing.
                onChanged();
                throw t;
            }
        }
        onChanged();
    }
}
