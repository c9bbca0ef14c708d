/*
 * Implements the AtomicHelper operations with locks. Every read-modify-write of a holder's
 * executionNode, waiters or value happens inside synchronized on that holder. The swap methods
 * install a terminal marker (EMPTY or SENTINEL) and return the previous value. The CAS methods
 * compare by reference. setNext and setThread are plain writes with no lock.
 */
package unnamed;

/**
 * Helper that updates the state fields of {@link NodeHolder} and {@link ValueHolder}
 * by synchronizing on the holder object.
 */
public final class AtomicStateUpdater extends AtomicHelper {

    @Override
    public final ExecutionNode swapExecutionNodes(NodeHolder fluentFuture) {
        ExecutionNode f0;
        ExecutionNode f02 = ExecutionNode.EMPTY;
        synchronized (fluentFuture) {
            f0 = fluentFuture.executionNode;
            // The write is skipped when the marker is already in place, so a second swap returns
            // EMPTY itself.
            if (f0 != f02) {
                fluentFuture.executionNode = f02;
            }
        }
        return f0;
    }

    @Override
    public final WaiterNode swapWaiters(NodeHolder fluentFuture) {
        WaiterNode waiter = WaiterNode.SENTINEL;
        WaiterNode waiter2;
        synchronized (fluentFuture) {
            waiter2 = fluentFuture.waiters;
            // Same rule as the node swap: once SENTINEL is installed, later swaps return SENTINEL.
            if (waiter2 != waiter) {
                fluentFuture.waiters = waiter;
            }
        }
        return waiter2;
    }

    @Override
    public final void setNext(WaiterNode waiter, WaiterNode next) {
        // Not synchronized. It touches only the waiter node, not the shared holder.
        waiter.next = next;
    }

    @Override
    public final void setThread(WaiterNode waiter, Thread thread) {
        waiter.thread = thread;
    }

    @Override
    public final boolean casExecutionNode(NodeHolder fluentFuture, ExecutionNode d, ExecutionNode d2) {
        synchronized (fluentFuture) {
            // The comparison is by reference, not equals, so only the exact expected object lets
            // the update through.
            if (fluentFuture.executionNode != d) {
                return false;
            }
            fluentFuture.executionNode = d2;
            return true;
        }
    }

    @Override
    public final boolean casValue(ValueHolder fluentFuture, Object obj, Object obj2) {
        synchronized (fluentFuture) {
            // Reference comparison: an equal but distinct value object fails the CAS and leaves
            // the field untouched.
            if (fluentFuture.value != obj) {
                return false;
            }
            fluentFuture.value = obj2;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(ValueHolder fluentFuture, WaiterNode waiter, WaiterNode waiter2) {
        synchronized (fluentFuture) {
            if (fluentFuture.waiters != waiter) {
                return false;
            }
            fluentFuture.waiters = waiter2;
            return true;
        }
    }
}
