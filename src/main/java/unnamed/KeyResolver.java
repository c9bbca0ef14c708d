/*
 * Applies a count limit on top of a range filter for incremental child updates and for whole-node
 * updates. updateChild first treats out-of-range children as removed. While the window has room,
 * it hands the update to the range filter's inner filter. Once the window is full,
 * fullLimitUpdateChild swaps children across the window edge so the count stays at limit,
 * reporting each addition or removal to the accumulator when one is given. updateAll rebuilds the
 * window by walking the children from the start bound, and both paths hand their result to the
 * same inner filter. All state is final and comes from the bounds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Filter of a query with a limit: keeps at most limit children of the range, counted from the
 * start (or from the end when the bounds fill outward). Range checks and the plain child updates
 * go through the range filter (RangeTreeIndex) built from the same bounds.
 */
public final class KeyResolver implements ChildFilter {
    public final RangeTreeIndex rangedFilter;
    public final NodeIndex index;
    public final int limit;
    public final boolean reverse;

    public KeyResolver(SeriesBounds params) {
        this.rangedFilter = new RangeTreeIndex(params);
        this.index = params.interpolation;
        this.limit = params.limit.intValue();
        // reverse is the negation of isInward, and it makes counting start from the end of the
        // index order.
        this.reverse = !params.isInward();
    }

    @Override
    public final Value2 updateChild(Value2 snap, NodeType key, Identifier newChild, Caller affectedPath, CompleteChildSource source, ChangeAccumulator accumulator) {
        // A child outside the range is replaced by the empty node, so it can never occupy a slot
        // in the window.
        if (!this.rangedFilter.matches(new NamedNode(key, newChild))) {
            newChild = Default.EMPTY;
        }
        if (snap.node.getChild(key).equals(newChild)) {
            // Nothing changes.
            return snap;
        }
        // No child has to leave while the window has fewer than limit children, so the plain range
        // update is enough. childCount walks every child, so this check is linear in the child
        // count.
        if (childCount(snap.node) < this.limit) {
            return this.rangedFilter.getFilter().updateChild(snap, key, newChild, affectedPath, source, accumulator);
        }
        return fullLimitUpdateChild(snap, key, newChild, source, accumulator);
    }

    /** An update while the window is full: the child may enter, leave or stay, and the window edge moves. */
    private Value2 fullLimitUpdateChild(Value2 oldIndexed, NodeType childKey, Identifier childSnap, CompleteChildSource source, ChangeAccumulator accumulator) {
        Decryptor.checkState(childCount(oldIndexed.node) == this.limit);
        NamedNode newChildNamedNode = new NamedNode(childKey, childSnap);
        // The boundary is the child at the far edge of the window: the last child in index order,
        // or the first when reverse. It is the one evicted when a closer child enters.
        NamedNode windowBoundary = this.reverse ? firstChild(oldIndexed) : lastChild(oldIndexed);
        boolean inRange = this.rangedFilter.matches(newChildNamedNode);
        if (oldIndexed.node.hasChild(childKey)) {
            Identifier oldChildSnap = oldIndexed.node.getChild(childKey);
            // This is the nearest child in the complete source beyond the boundary, the candidate
            // to fill a slot if the updated child leaves.
            NamedNode nextChild = source.getChildAfterChild(this.index, windowBoundary, this.reverse);
            // A child updated in a merge but not applied here yet is skipped; its own update follows.
            while (nextChild != null && (nextChild.name.equals(childKey) || oldIndexed.node.hasChild(nextChild.name))) {
                nextChild = source.getChildAfterChild(this.index, nextChild, this.reverse);
            }
            // With no candidate, compareNext is 1, so a non-empty in-range child stays. A value of
            // 0 or more means the candidate does not sort before the updated child in window
            // direction.
            int compareNext = nextChild == null ? 1 : compare(nextChild, newChildNamedNode, this.reverse);
            boolean remainsInWindow = inRange && !childSnap.isEmpty() && compareNext >= 0;
            if (remainsInWindow) {
                if (accumulator != null) {
                    accumulator.add(new ConfigChange(4, new Value2(childSnap, PriorityOrder.INSTANCE), childKey, new Value2(oldChildSnap, PriorityOrder.INSTANCE)));
                }
                return oldIndexed.withChild(childKey, childSnap);
            }
            if (accumulator != null) {
                accumulator.add(new ConfigChange(1, new Value2(oldChildSnap, PriorityOrder.INSTANCE), childKey, (Value2) null));
            }
            // The updated child leaves the window, and the freed slot goes to the candidate only
            // if it is in range.
            Value2 newIndexed = oldIndexed.withChild(childKey, Default.EMPTY);
            boolean nextChildInRange = nextChild != null && this.rangedFilter.matches(nextChild);
            if (nextChildInRange) {
                if (accumulator != null) {
                    accumulator.add(new ConfigChange(2, new Value2(nextChild.node, PriorityOrder.INSTANCE), nextChild.name, (Value2) null));
                }
                return newIndexed.withChild(nextChild.name, nextChild.node);
            }
            return newIndexed;
        } else if (childSnap.isEmpty()) {
            // A removed child that was outside the window changes nothing.
            return oldIndexed;
        } else if (inRange && compare(windowBoundary, newChildNamedNode, this.reverse) >= 0) {
            if (accumulator != null) {
                accumulator.add(new ConfigChange(1, new Value2(windowBoundary.node, PriorityOrder.INSTANCE), windowBoundary.name, (Value2) null));
                accumulator.add(new ConfigChange(2, new Value2(childSnap, PriorityOrder.INSTANCE), childKey, (Value2) null));
            }
            return oldIndexed.withChild(childKey, childSnap).withChild(windowBoundary.name, Default.EMPTY);
        }
        // The child is out of range or beyond the boundary, so the window is unchanged.
        return oldIndexed;
    }

    @Override
    public final Value2 updateAll(Value2 oldSnap, Value2 newSnap, ChangeAccumulator accumulator) {
        Value2 filtered;
        if (newSnap.node.isLeaf() || newSnap.node.isEmpty()) {
            // A children node with this index, never a leaf.
            filtered = new Value2(Default.EMPTY, this.index);
        } else {
            // Queries keep no priority.
            filtered = new Value2(newSnap.node.withPriority(Default.EMPTY), newSnap.index, newSnap.entries);
            NamedNode startPost;
            NamedNode endPost;
            Iterator<NamedNode> iterator;
            int sign;
            // The walk runs from the last child to the first, so the two range bounds swap roles.
            // sign negates each comparison so that the same tests work in both directions.
            if (this.reverse) {
                iterator = children(newSnap, true).iterator();
                startPost = (NamedNode) this.rangedFilter.getFourth();
                endPost = (NamedNode) this.rangedFilter.getThird();
                sign = -1;
            } else {
                iterator = newSnap.iterator();
                startPost = (NamedNode) this.rangedFilter.getThird();
                endPost = (NamedNode) this.rangedFilter.getFourth();
                sign = 1;
            }
            int count = 0;
            boolean foundStartPost = false;
            while (iterator.hasNext()) {
                NamedNode next = iterator.next();
                // Once one child reaches the start bound, every later child in the walk is past it
                // too, so the flag never resets.
                if (!foundStartPost && this.index.compare(startPost, next) * sign <= 0) {
                    foundStartPost = true;
                }
                // For example, with limit 2 and in-range children a, b, c and d, a and b are
                // counted, and c and d are set to the empty node.
                boolean inRange = foundStartPost && count < this.limit && this.index.compare(next, endPost) * sign <= 0;
                if (inRange) {
                    count++;
                } else {
                    filtered = filtered.withChild(next.name, Default.EMPTY);
                }
            }
        }
        // The trimmed node then goes through the range filter's inner filter together with oldSnap
        // and the accumulator.
        return this.rangedFilter.getFilter().updateAll(oldSnap, filtered, accumulator);
    }

    @Override
    public final Value2 updateValue(Value2 oldSnap, Identifier newPriority) {
        // Queries keep no priority.
        return oldSnap;
    }

    @Override
    public final ChildFilter getFilter() {
        return this.rangedFilter.getFilter();
    }

    @Override
    public final NodeIndex getIndex() {
        return this.index;
    }

    @Override
    public final boolean filtersNodes() {
        return true;
    }

    /**
     * The arguments swap when reverse is set, so a positive result always means the first node
     * lies farther along the window direction.
     */
    private int compare(NamedNode one, NamedNode two, boolean reverse) {
        return reverse ? this.index.compare(two, one) : this.index.compare(one, two);
    }

    private static int childCount(Identifier node) {
        int count = 0;
        for (NamedNode ignored : node) {
            count++;
        }
        return count;
    }

    /** The children in index order, or in reverse order. */
    private static ArrayList<NamedNode> children(Value2 value, boolean reverse) {
        ArrayList<NamedNode> list = new ArrayList<>();
        for (NamedNode child : value) {
            list.add(child);
        }
        if (reverse) {
            Collections.reverse(list);
        }
        return list;
    }

    private static NamedNode firstChild(Value2 value) {
        ArrayList<NamedNode> list = children(value, false);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The reversed list starts with the last child in index order. Like firstChild, this returns
     * null when there are no children.
     */
    private static NamedNode lastChild(Value2 value) {
        ArrayList<NamedNode> list = children(value, true);
        return list.isEmpty() ? null : list.get(0);
    }
}
