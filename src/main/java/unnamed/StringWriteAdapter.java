/*
 * Encoder that writes a String input into a ValueSink output; other types fail the casts with
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class StringWriteAdapter implements EngineMarker {
    @Override
    public final void encode(Object input, Object output) throws IOException {
        String value = (String) input;
        ((ValueSink) output).putString(value);
    }
}
