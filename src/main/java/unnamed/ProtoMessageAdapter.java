/*
 * Wraps a protobuf message by handing it unchanged to BaseProtoAdapter.
 */
package unnamed;

public final class ProtoMessageAdapter extends BaseProtoAdapter {
    public ProtoMessageAdapter(com.google.protobuf.g message) {
        super(message);
    }
}
