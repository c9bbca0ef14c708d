package unnamed;

public final class WaiterNode {
    /**
     * Built with the int constructor, so no thread is recorded on it.
     */
    public static final WaiterNode sentinel = new WaiterNode(0);
    public volatile Thread thread;
    public volatile WaiterNode next;

    /**
     * Records the creating thread through the atomic helper.
     */
    public WaiterNode() {
        FutureCore.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    // Creates a node without registering the current thread.
    public WaiterNode(int ignored) {}
}
