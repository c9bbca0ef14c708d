package unnamed;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Readers of the values inside a ThreadSnapshot's JSON (see HardwareBitmapHelper.read).
 */
public final class JsonValueParsers {
    private JsonValueParsers() {
    }

    /**
     * Reads one stack frame object: "pc", "symbol", "file", "offset" and "importance"; unknown keys
     * are skipped. StackFrameBuilder.build reports the required ones that are missing.
     */
    public static StackFrame readValue(JsonReader r) throws IOException {
        StackFrameBuilder builder = new StackFrameBuilder();
        r.beginObject();
        while (r.hasNext()) {
            String name = r.nextName();
            switch (name) {
                case "pc":
                    builder.pc = r.nextLong();
                    builder.initBits |= 1;
                    break;
                case "symbol":
                    builder.symbol = r.nextString();
                    break;
                case "file":
                    builder.file = r.nextString();
                    break;
                case "offset":
                    builder.offset = r.nextLong();
                    builder.initBits |= 2;
                    break;
                case "importance":
                    builder.importance = r.nextInt();
                    builder.initBits |= 4;
                    break;
                default:
                    r.skipValue();
            }
        }
        r.endObject();
        return builder.build();
    }
}
