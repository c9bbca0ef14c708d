/*
 * MessageListener that passes every received message or builder straight to the given JsonWriter.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;

public final class MessageDispatcher implements MessageListener {
    public MessageDispatcher() {
    }

    @Override // unnamed.MessageListener
    public final void onMessage(JsonWriter writer, MessageOrBuilder messageOrBuilder) {
        writer.write(messageOrBuilder);
    }
}
