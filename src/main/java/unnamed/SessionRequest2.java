/*
 * Passes an EventMessage to EventBuilder's constructor and adds no behaviour of its own.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

public final class SessionRequest2 extends EventBuilder {
    private SessionRequest2() {
        super(null);
        throw null;
    }

    public SessionRequest2(EventMessage message) {
        super(message);
    }
}
