/*
 * Keeps a text, a limit and a next-match function; each iterator() call returns a new
 * MatchSequenceIterator over this object.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;

public final class SplitSequence implements IteratorProvider {
    public final CharSequence text;
    public final int limit;
    public final Function2 getNextMatch;

    public SplitSequence(CharSequence text, int limit, Function2 getNextMatch) {
        this.text = text;
        this.limit = limit;
        this.getNextMatch = getNextMatch;
    }

    @Override
    public final Iterator iterator() {
        return new MatchSequenceIterator(this);
    }
}
