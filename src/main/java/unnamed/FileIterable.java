/*
 * Makes a File iterable. Each call to iterator starts a new FileTreeIterator over it.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

public final class FileIterable
implements IteratorProvider {
    public final File file;
    public final int depth;

    public FileIterable(File file) {
        this.file = file;
        // depth is fixed at 2 for every instance, and no constructor takes another value.
        this.depth = 2;
    }

    public final Iterator iterator() {
        return new FileTreeIterator(this);
    }
}
