/*
 * Contract for writing content to a caller-supplied OutputStream, allowing IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamWriter {
    void writeTo(OutputStream outputStream) throws IOException;
}
