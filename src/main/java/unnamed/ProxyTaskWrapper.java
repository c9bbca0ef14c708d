/*
 * Message builder that hands a GeneratedMessageLite to AbstractMessageBuilder2 and adds nothing
 * else.
 */
package unnamed;

public final class ProxyTaskWrapper extends AbstractMessageBuilder2 {
    public ProxyTaskWrapper(com.google.protobuf.GeneratedMessageLite onBuild) {
        super(onBuild);
    }
}
