/*
 * A completion subscriber that unparks its stored thread when completion runs on another thread.
 * When completion runs on that same thread, it is not parked, so no unpark is needed.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ThreadUnparker extends SubscriberBase {
    public final Thread thread;
    public final CountingDispatcher dispatcher;

    public ThreadUnparker(ElementContext context, Thread thread, CountingDispatcher dispatcher) {
        super(context, true, true);
        this.thread = thread;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void afterCompletion(Object state) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.thread;
        if (!StringUtils3.equal(currentThread, (Object) thread)) {
            LockSupport.unpark(thread);
        }
    }
}
