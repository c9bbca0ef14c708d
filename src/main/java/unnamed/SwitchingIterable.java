/*
 * Kind 0 wraps source in a SingletonIterator2; every other kind, negatives included, returns a
 * FilteredIterator built around this instance, so each call gives a fresh iterator.
 */
package unnamed;

import java.util.Iterator;

public final class SwitchingIterable implements IteratorProvider {
    public final int kind;
    public final Object source;

    public SwitchingIterable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                return new SingletonIterator2(this.source);
            }
            default: {
                return new FilteredIterator(this);
            }
        }
    }
}
