/*
 * Message builder that passes a lite protobuf message to its base builder and adds no behavior.
 */
package unnamed;

public final class InitTaskAdapter extends AbstractMessageBuilder2 {

    public InitTaskAdapter(com.google.protobuf.GeneratedMessageLite adapter) {
        super(adapter);
    }
}
