/*
 * Iterates the lines of the sequence's BufferedReader lazily, one at a time. hasNext reads at most
 * one line ahead into nextLine, and next hands that line out and clears it, so lines come out in
 * order and none is skipped. Once readLine returns null, endReached stops any further reads.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class LineIterator implements Iterator, KMappedMarker {
    public String nextLine;
    public boolean endReached;
    public final LineSequence reader;

    public LineIterator(LineSequence reader) {
        this.reader = reader;
    }

    /**
     * Repeated hasNext calls return the cached line without reading again.
     */
    public final boolean hasNext() {
        if (this.nextLine != null) {
            return true;
        }
        if (this.endReached) {
            return false;
        }
        try {
            String readLine = this.reader.bufferedReader.readLine();
            this.nextLine = readLine;
            if (readLine == null) {
                this.endReached = true;
            }
            return this.nextLine != null;
        } catch (Throwable th) {
            // An IOException from readLine is rethrown unchanged as an undeclared exception.
            throw sneakyThrow(th);
        }
    }

    public final Object next() {
        if (!hasNext()) {
            PrebidSdkHelper.throwNoSuchElement();
            return null;
        }
        String str = this.nextLine;
        this.nextLine = null;
        return str;
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
