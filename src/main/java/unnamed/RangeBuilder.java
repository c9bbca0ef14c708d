/*
 * Builds strings of nested parentheses from the NodeType entries held on stack. startRange opens
 * "(" and then one "name:(" for each of the first depth entries; endRange closes depth + 1
 * parentheses, takes the first arity entries as a Caller, and appends the formatted string and the
 * caller to the parallel lists strings and ranges. Only one range can be open at a time:
 * startRange does nothing while one is open, and endRange requires one. For example, with depth 2
 * and two nodes whose names are described as a and b, the result is "(a:(b:()))".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Stack;
import com.google.android.gms.tasks.Tasks;

public final class RangeBuilder {
    public final RangeOwner owner;
    public int depth;
    public StringBuilder currentRange = null;
    public final Stack stack = new Stack();
    /**
     * Must be set to a non-negative count no larger than the stack size before endRange; the
     * initial -1 makes takeTop fail.
     */
    public int arity = -1;
    public boolean fresh = true;
    public final ArrayList ranges = new ArrayList();
    public final ArrayList strings = new ArrayList();

    public RangeBuilder(RangeOwner owner) {
        this.owner = owner;
    }

    /**
     * Entries are read from index 0 upward, that is from the bottom of the Stack, the first
     * pushed, not from its top.
     */
    public final Caller takeTop(int count) {
        NodeType[] nodes = new NodeType[count];
        for (int index = 0; index < count; index++) {
            nodes[index] = (NodeType) this.stack.get(index);
        }
        return new Caller(nodes);
    }

    public final void endRange() {
        StringBuilder sb = this.currentRange;
        Tasks.checkState("Can't end range without starting a range!", sb != null);
        for (int i = 0; i < this.depth; i++) {
            this.currentRange.append(")");
        }
        this.currentRange.append(")");
        Caller caller = takeTop(this.arity);
        String range = Tasks.format(this.currentRange.toString());
        this.strings.add(range);
        this.ranges.add(caller);
        // Clearing the builder lets the next startRange open a new range.
        this.currentRange = null;
    }

    public final void startRange() {
        if (this.currentRange != null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        this.currentRange = sb;
        sb.append("(");
        Caller caller = takeTop(this.depth);
        IndexedIterator4 iterator = new IndexedIterator4(caller);
        while (iterator.hasNext()) {
            NodeType node = (NodeType) iterator.next();
            this.currentRange.append(Tasks.describe(node.name));
            this.currentRange.append(":(");
        }
        // Set to false only here, once the first range has been started.
        this.fresh = false;
    }
}
