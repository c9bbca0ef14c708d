package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A listener registered on a database query. It says which change types it takes, turns a change
 * into the event it delivers, and tells whether another registration is for the same listener.
 * Once removed it is flagged, so work queued for it can see that it is gone.
 */
public abstract class PathMatcher {
    public final AtomicBoolean flagged = new AtomicBoolean(false);

    public abstract boolean handles(int eventType);

    public abstract Object createEvent(ConfigChange change, QuerySpec query);

    public abstract boolean matches(PathMatcher other);

    public void release() {
        this.flagged.set(true);
    }
}
