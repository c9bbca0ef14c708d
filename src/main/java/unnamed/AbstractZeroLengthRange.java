/*
 * Base for ranges that are always empty with length zero; subclasses only decide, through
 * matchesAt, whether they match another MessageSchema3 between start and end.
 */
package unnamed;

public abstract class AbstractZeroLengthRange extends MessageSchema3 {
    private AbstractZeroLengthRange() {
        super();
        throw null;
    }

    public AbstractZeroLengthRange(int i) {
    }

    public abstract boolean matchesAt(MessageSchema3 other, int start, int end);

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final int getLength() {
        return 0;
    }
}
