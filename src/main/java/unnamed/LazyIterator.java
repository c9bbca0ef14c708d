/*
 * Base for iterators that produce elements one at a time through computeNext. hasNext computes at
 * most one element ahead into nextValue, and next hands it out and resets state so that the next
 * hasNext computes again.
 */
package unnamed;

public abstract class LazyIterator extends IteratorBase {
    public int state;

    public Object nextValue;

    public LazyIterator() {
        super(0);
        state = 2; // not ready
    }

    public abstract Object computeNext();

    @Override
    public final boolean hasNext() {
        Decryptor.checkState(state != 4); // a previous computeNext failed
        switch (ErrorLogger2.ordinalOf(state)) {
            case 2: // DONE
                return false;
            case 0: // READY
                return true;
            default:
                state = 4; // stays failed if computeNext throws
                nextValue = computeNext();
                // computeNext marks the end by setting state to 3; any other value means an
                // element was produced.
                if (state != 3) {
                    state = 1;
                    return true;
                }
                return false;
        }
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            PrebidSdkHelper.throwNoSuchElement();
            return null;
        }
        state = 2;
        Object result = nextValue;
        nextValue = null;
        return result;
    }
}
