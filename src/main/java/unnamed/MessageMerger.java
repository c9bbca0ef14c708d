/*
 * Listener that writes each received protobuf message through the given JsonWriter unchanged.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;

public final class MessageMerger implements MessageListener {

  @Override
  public final void onMessage(JsonWriter messageWriter, MessageOrBuilder message) {
    messageWriter.writeMessage(message);
  }
}
