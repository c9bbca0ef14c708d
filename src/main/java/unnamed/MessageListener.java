/*
 * Callback that receives a protobuf message together with a JsonWriter.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;

public interface MessageListener {
    void onMessage(JsonWriter s, MessageOrBuilder m);
}
