package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * The lines of a reader as a sequence. It can be iterated only once: every iterator reads from the
 * same reader.
 */
public final class LineSequence implements Sequence {
    public final BufferedReader bufferedReader;

    public LineSequence(BufferedReader bufferedReader) {
        this.bufferedReader = bufferedReader;
    }

    @Override
    public Iterator iterator() {
        return new LineIterator(this);
    }
}
