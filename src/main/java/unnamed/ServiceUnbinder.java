/*
 * Task that releases one use of a bound service. Under the owner's lock it decrements the
 * pending-call count. Once no calls remain, it unbinds, clears the service and connection, and
 * calls onConnectionReleased.
 */
package unnamed;

public final class ServiceUnbinder extends SafeRunnable {

    public final ServiceConnectionOwner owner;

    public ServiceUnbinder(ServiceConnectionOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void doWork() {
        synchronized (this.owner.lock) {
            // keep the connection while other calls are still pending
            if (this.owner.pendingCalls.get() <= 0 || this.owner.pendingCalls.decrementAndGet() <= 0) {
                ServiceConnectionOwner owner = this.owner;
                if (owner.service != null) {
                    owner.logger.d("Unbind from service.");
                    owner.context.unbindService(owner.connection);
                    owner.bound = false;
                    owner.service = null;
                    owner.connection = null;
                }
                // Called even when no service was bound.
                owner.onConnectionReleased();
                return;
            }
            this.owner.logger.d("Leaving the connection open for other ongoing calls.");
        }
    }
}
