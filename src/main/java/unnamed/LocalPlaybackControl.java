/*
 * Builder whose two setters call ensureMutable and then write into the wrapped TimestampMessage2:
 * the position goes in as its seconds and the duration as its nanos.
 */
package unnamed;

public final class LocalPlaybackControl extends EventBuilder {

    private LocalPlaybackControl() {
        super(null);
        throw null;
    }

    public LocalPlaybackControl(ProtoMessage body) {
        super(body);
    }

    public final void setPlaybackPosition(long position) {
        ensureMutable();
        ((TimestampMessage2) message).setSeconds(position);
    }

    public final void setPlaybackDuration(long duration) {
        ensureMutable();
        ((TimestampMessage2) message).setNanos(duration);
    }
}
