/*
 * Contract for a named store that turns a given input or output stream into another stream; either
 * call may fail with IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface ByteStore {

   InputStream openInput(InputStream spec) throws IOException;

   OutputStream openOutput(OutputStream spec) throws IOException;

   String getName2();
}
