package unnamed;

import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.util.JsonFormat;

/**
 * The JSON output that MessageListener handlers print a message through: each message is written as
 * protobuf JSON (protobuf-java-util's JsonFormat printer) onto out.
 */
public final class JsonWriter {
    public final JsonFormat.Printer printer;
    public final Appendable out;

    public JsonWriter(JsonFormat.Printer printer, Appendable out) {
        this.printer = printer;
        this.out = out;
    }

    public final void write(MessageOrBuilder message) {
        try {
            this.printer.appendTo(message, this.out);
        } catch (Throwable thrown) {
            // I/O failures of out are rethrown unchanged without declaring them.
            throw rethrow(thrown);
        }
    }

    public final void writeMessage(MessageOrBuilder message) {
        write(message);
    }

    public final void print(MessageOrBuilder message) {
        write(message);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
