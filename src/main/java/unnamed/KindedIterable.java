package unnamed;

import java.util.Iterator;

/**
 * A sequence over a source picked by kind. Kind 0 (the only one in use) walks an Iterable, so
 * every call of iterator() starts again from the source's first element.
 */
public final class KindedIterable implements IteratorProvider {
    public final int kind;
    public final Object source;

    public KindedIterable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return ((Iterable) this.source).iterator();
            default:
                throw new IllegalStateException("Unknown sequence kind " + this.kind);
        }
    }
}
