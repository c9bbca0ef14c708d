/*
 * Passes an event up a chain of nodes. Each node runs its handler on the Timeline and then hands
 * the same Timeline to its parent, so handlers run from the innermost node outward.
 */
package unnamed;

public final class EventDispatchNode extends EventRecord implements DragEvent2 {
    public FunctionAdapter3 handler;

    @Override
    public final Object getNodeKey() {
        return SENTINEL;
    }

    public final void dispatchEvent(Timeline timeline) {
        this.handler.invoke(timeline);
        // The parent that is found must itself be an EventDispatchNode, or the cast fails.
        // Recursion stops when no parent is found.
        EventDispatchNode parent = (EventDispatchNode) ParcelWriter.findParentNode(this);
        if (parent != null) {
            parent.dispatchEvent(timeline);
        }
    }

    public static final AdCallback SENTINEL = new AdCallback(29);
}
