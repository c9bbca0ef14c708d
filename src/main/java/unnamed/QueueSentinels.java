package unnamed;

import kotlinx.coroutines.internal.Symbol;

/**
 * Marker values of the concurrent linked node list (QueueNode): SENTINEL stored as a node's next
 * link means the list was closed after that node, which getNext reports as "no next node"
 * (kotlinx's CLOSED symbol of ConcurrentLinkedListNode).
 */
public final class QueueSentinels {
    public static final Symbol SENTINEL = new Symbol("CLOSED");

    private QueueSentinels() {
    }
}
