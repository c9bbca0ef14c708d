/*
 * Writes a protobuf message as one quoted JSON string: ProtoJsonWriter.serialize output passes
 * through com.google.protobuf.e.A, then ByteStringFormatter, and lands in writer.out.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;

public final class MessageJsonSerializer implements MessageListener {
    @Override
    public final void onMessage(ProtoJsonWriter writer, MessageOrBuilder message) {
        com.google.protobuf.e bytes = com.google.protobuf.e.A(ProtoJsonWriter.serialize(message));
        writer.out.append("\"" + ByteStringFormatter.format(bytes) + "\"");
    }
}
