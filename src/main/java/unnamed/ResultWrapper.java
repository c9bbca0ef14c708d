/*
 * Message builder that only passes the proto message to MessageBuilder26.
 */
package unnamed;

public final class ResultWrapper extends MessageBuilder26 {
    public ResultWrapper(com.google.protobuf.GeneratedMessageLite protoMessage20) {
        super(protoMessage20);
    }
}
