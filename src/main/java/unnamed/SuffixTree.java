/*
 * Holds the build state of a suffix tree over an int array: an active node, active edge and active
 * length, and remainingSuffixes, which walkDown uses as the data index of the next symbol to
 * follow. RangeNode start and end are inclusive indices into data, and children are keyed by
 * symbol. The root uses -1, -1. toString renders the tree as a Graphviz digraph.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public final class SuffixTree {

    public final int[] data;
    public final RangeNode root;
    public int remainingSuffixes;
    public RangeNode activeNode;
    public int activeEdge;
    public int activeLength;

    public SuffixTree(int[] data) {
        this.data = data;
        this.root = new RangeNode(-1, -1);
        this.activeNode = root;
    }

    /**
     * Skips whole edges while activeLength covers them. Each step moves activeNode to the child,
     * advances remainingSuffixes by the edge length, and subtracts that length from activeLength.
     * Example: activeLength 5 over an edge of length 3 leaves 2 at the child, and the loop then
     * tries the child's edge for the next symbol.
     */
    public final void walkDown() {
        if (activeLength != 0) {
            RangeNode rangeNode = (RangeNode) activeNode.children.get(data[remainingSuffixes]);
            while (true) {
                int length = rangeNode.end - rangeNode.start + 1;
                if (length > this.activeLength) {
                    break;
                }
                this.remainingSuffixes += length;
                this.activeNode = rangeNode;
                int remaining = activeLength - length;
                this.activeLength = remaining;
                if (remaining > 0) {
                    rangeNode = (RangeNode) rangeNode.children.get(data[remainingSuffixes]);
                }
            }
        }
    }

    public final void extendSuffix() {
        // Follows the active node's next link when it has one. Otherwise it restarts at the root,
        // shortening activeLength by one and, when activeEdge is positive, moving
        // remainingSuffixes forward by one. Both paths then walk down again.
        RangeNode next = activeNode.next;
        if (null == next) {
            activeNode = root;
            if (this.activeLength > 0) {
                this.activeLength--;
            }
            if (activeEdge > 0) {
                remainingSuffixes++;
            }
        } else {
            activeNode = next;
        }
        walkDown();
    }

    /**
     * Writes one Graphviz edge per child, labeled with the child's symbols from data[start]
     * through data[end]. The end is clipped to data.length, and the children are visited
     * depth-first.
     */
    public final void appendEdges(RangeNode rangeNode, StringBuilder stringBuilder) {
        for (RangeNode child : (Collection<RangeNode>) rangeNode.children.values()) {
            stringBuilder.append("  ");
            stringBuilder.append(rangeNode);
            stringBuilder.append(" -> ");
            stringBuilder.append(child);
            stringBuilder.append(" [label=\"");
            int start = child.start;
            int end = 1 + child.end;
            stringBuilder.append(Arrays.toString(Arrays.copyOfRange(data, start, Math.min(data.length, end))));
            stringBuilder.append("\"]\n");
            appendEdges(child, stringBuilder);
        }
    }

    public final boolean matchesRange(int start, int end, int start2, int end2) {
        // A negative start, as on the root, never matches.
        if (start < 0 || start2 < 0) {
            return false;
        }
        // Ends are clipped to the last data index, and the two spans must have the same length before
        // their values are compared.
        int length = Math.min(data.length - 1, end);
        int length2 = Math.min(data.length - 1, end2);
        if (length - start != length2 - start2) {
            return false;
        }
        // Example: with data [1,2,1,2], the ranges 0..1 and 2..3 compare 1,2 against 1,2 and
        // match.
        for (int i = start; i <= length; i++) {
            if (data[i] != data[i - start + start2]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Each node is printed through its own toString as the Graphviz node id.
        stringBuilder.append("digraph {\n");
        appendEdges(root, stringBuilder);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
