/*
 * A node for the range start to end, with an optional next link and a child map that starts empty.
 */
package unnamed;

import java.util.HashMap;

public final class RangeNode {
    public final HashMap children = new HashMap(0);
    public final int end;
    public RangeNode next;
    public int start;

    public RangeNode(int start, int end) {
        // A start greater than end is rejected, while start equal to end is allowed.
        if (start > end) {
            Log2.fail();
            throw null;
        }
        this.start = start;
        this.end = end;
        this.next = null;
    }

    @Override
    public final String toString() {
        int identityHashCode = System.identityHashCode(this);
        // The builder is sized for the digits of the identity hash plus four characters, the
        // length of "Node".
        return ConcatHelper.concat(identityHashCode, "Node", new StringBuilder(String.valueOf(identityHashCode).length() + 4));
    }
}
