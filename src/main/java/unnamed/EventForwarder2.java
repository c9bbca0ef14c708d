/*
 * Relays each event's name, origin, extras and timestamp to the delegate, which must be a
 * BinderHolder or the cast throws. identityHash reports the delegate's identity hash, not this
 * wrapper's.
 */
package unnamed;

import android.os.Bundle;

public final class EventForwarder2 extends EventHandlerStub {
    public final EventSink delegate;

    public EventForwarder2(EventCallbacks iAnalyticsListener) {
        this.delegate = iAnalyticsListener;
    }

    @Override
    public final void onEvent(String name, String origin, Bundle extras, long timestamp) {
        ((BinderHolder) this.delegate).send(name, origin, extras, timestamp);
    }

    @Override
    public final int identityHash() {
        return System.identityHashCode(this.delegate);
    }
}
