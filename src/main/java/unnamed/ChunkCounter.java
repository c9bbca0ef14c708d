/*
 * Runs as a queued change. It reads an IntRef and a slot anchor from its arguments, moves the
 * TimeWindow reader forward to the anchored group, and stores in the IntRef how many nodes lie
 * before that group inside its nearest node ancestor. Counting happens in two passes: first over
 * groups already behind the reader's current position, then while stepping the reader to the
 * anchor. Each node group entered on the way is passed to request3.down. DEFAULT_CHUNK is one
 * shared instance built with 0, 2 and 1.
 */
package unnamed;

public final class ChunkCounter extends ChangeOperation
{
    public static final ChunkCounter DEFAULT_CHUNK;
    
    static {
        DEFAULT_CHUNK = new ChunkCounter(0, 2, 1);
    }
    
    public ChunkCounter(final int n, final int n2, final int n3) {
        super(n, n2, n3);
    }
    
    // Counts the nodes in front of the anchored group, descending into node groups on the way.
    @Override
    public final void execute(final OperationArgs args, final Request3 request3, final TimeWindow timeWindow, final RequestContext requestContext, final Slots slots) {
        final IntRef intRef = (IntRef)args.getObject(0);
        final int destination = timeWindow.anchorIndex((SlotAnchor)args.getObject(1));
        // The anchor must lie after the reader's current group, because the reader only moves
        // forward.
        if (timeWindow.currentGroup >= destination) {
            RuntimeChecks.fail("Check failed");
        }
        StatementBase.advanceUntil(timeWindow, request3, destination);
        final int current = timeWindow.currentGroup;
        int i;
        // Climbs from the current parent to the first group that is a node, or to -1 when there is
        // none; counting starts just after it.
        for (i = timeWindow.parent; i >= 0 && !timeWindow.isNode(i); i = timeWindow.parentOf(i, timeWindow.groups)) {}
        int j = i + 1;
        int n = 0;
        while (j < current) {
            // A group that contains the current group is entered rather than skipped; entering a
            // node restarts the count, since nodes inside it belong to a new parent.
            if (timeWindow.indexInGroup(current, j)) {
                if (timeWindow.isNode(j)) {
                    n = 0;
                }
                ++j;
            }
            else {
                if (timeWindow.isNode(j)) {
                    n += 1;
                }
                else {
                    // A non-node group adds the low 26 bits of its second word as its node count,
                    // with no walk over its children. Example: a word of 0x40000003 adds 3.
                    n += (timeWindow.groups[timeWindow.groupIndexToAddress(j) * 5 + 1] & 0x3FFFFFF);
                }
                // Jumps j past the whole group, so its descendants are not counted a second time.
                j += timeWindow.groupSize(j);
            }
        }
        int t2;
        while (true) {
            t2 = timeWindow.currentGroup;
            if (t2 >= destination) {
                break;
            }
            if (timeWindow.indexInGroup(destination, t2)) {
                // Bit 0x40000000 of that word marks a node group; entering one moves request3 down
                // into it and resets the count.
                if (t2 < timeWindow.currentGroupEnd && (timeWindow.groups[timeWindow.groupIndexToAddress(t2) * 5 + 1] & 0x40000000) != 0x0) {
                    request3.down(timeWindow.node(timeWindow.currentGroup));
                    n = 0;
                }
                timeWindow.startGroup();
            }
            else {
                // The value returned by skipGroup is added as the skipped group's nodes.
                n += timeWindow.skipGroup();
            }
        }
        // Stepping past the anchor instead of landing on it fails the check.
        if (t2 != destination) {
            RuntimeChecks.fail("Check failed");
        }
        intRef.element = n;
    }
}
