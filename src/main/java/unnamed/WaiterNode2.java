/*
 * Waiter list node: the no-argument constructor stores the current thread through
 * WaiterQueue.waiterHandle, while SENTINEL, built by the int constructor, holds none.
 */
package unnamed;

public final class WaiterNode2 {
    public static final WaiterNode2 SENTINEL = new WaiterNode2(0);
    public volatile Thread waiter;
    public volatile WaiterNode2 next;

    public WaiterNode2() {
        Thread currentThread = Thread.currentThread();
        WaiterQueue.waiterHandle.set(this, currentThread);
    }

    public WaiterNode2(int i) {
    }
}
