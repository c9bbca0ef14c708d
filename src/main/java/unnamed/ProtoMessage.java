/*
 * Protobuf message type with a shared default instance and parser, both made at class load. An
 * instance holds a header, two item lists, several sub-messages, a preamble list, and an int case
 * id with its value.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageOrBuilder;

import java.util.Collections;
import java.util.List;

public final class ProtoMessage extends AbstractProtoMessage implements MessageOrBuilder {
    public static final ProtoMessage defaultInstance;

    public static final ProtoMessageParser parser;

    static {
        defaultInstance = new ProtoMessage();
        parser = new ProtoMessageParser();
    }

    public ProtoMessage(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public ProtoMessage() {
    }

    public Object value;

    // Fields of the message as ProtoMessageBuilder builds it (field numbers in its mergeFromStream).
    public Header header;
    /**
     * List fields start as the shared immutable empty list, never null.
     */
    public List itemList = Collections.EMPTY_LIST;
    public List otherItemList = Collections.EMPTY_LIST;
    public SummaryMessage summary;
    public Details details;
    public MessageDefaults limits;
    public Settings settings;
    public List preamble = Collections.EMPTY_LIST;
    public Policy policy;
    /**
     * 0 means no case is set, with oneofValue left unset.
     */
    public int caseId = 0;
    public Object oneofValue;

    @Override
    public ProtoMessage getDefaultInstanceForType() {
        return defaultInstance;
    }
}
