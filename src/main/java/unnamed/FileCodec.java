/*
 * Reads and writes objects of one type, reported by getType, to and from files.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileCodec {
    Class getType();

    void write(Object obj) throws IOException;

    Object read(File file) throws FileNotFoundException;
}
