/*
 * Message listener that forwards each protobuf message or builder it receives straight to the
 * supplied JSON printer's print method.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;

public final class BuilderApplier implements MessageListener {
    @Override
    public final void onMessage(JsonWriter protoJsonPrinter, MessageOrBuilder messageOrBuilder) {
        protoJsonPrinter.print(messageOrBuilder);
    }
}
