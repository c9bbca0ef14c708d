/*
 * EventBuilder subclass that passes an EventMessage to its parent. Its private no-argument
 * constructor cannot complete.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

public final class FallbackWrapper extends EventBuilder {
    private FallbackWrapper() {
        super(null);
        throw null;
    }

    public FallbackWrapper(EventMessage event) {
        super(event);
    }
}
