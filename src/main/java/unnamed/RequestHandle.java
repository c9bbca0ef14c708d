/*
 * Handle tying a request to a Compose Owner and a Session, along with source, sink and observer
 * references. It is active only while an owner is set and the session reports valid. priorityOf
 * asks the owner and falls back to 1 when the owner is absent or answers 0. release marks the
 * owner invalidated, updates its tracker, and clears every reference except callback.
 */
package unnamed;

import androidx.compose.ui.node.Owner;


import kotlin.jvm.functions.Function2;
public final class RequestHandle {
    public int flags;
    public Session callback;
    public Function2 observer;
    public int state;
    public StateRecordList source;
    public ViewGraph sink;
    public Owner owner;

    public RequestHandle(Owner owner2) {
        this.owner = owner2;
    }

    public final boolean isActive() {
        if (this.owner != null) {
            Session engineContext = this.callback;
            if (engineContext != null ? engineContext.isValid() : false) {
                return true;
            }
        }
        return false;
    }

    public final int priorityOf(Object t) {
        Owner session = this.owner;
        if (session != null) {
            int r = session.priorityFor(this, t);
            if (r != 0) {
                return r;
            }
        }
        return 1;
    }

    public final void release() {
        Owner session = this.owner;
        if (session != null) {
            session.invalidated = true;
            session.tracker.update();
        }
        this.owner = null;
        this.source = null;
        this.sink = null;
        this.observer = null;
    }

    public final void setFlagged(boolean flagged) {
        int i = this.flags;
        // Bit 32 holds the flag; masking with -33 clears only that bit.
        this.flags = flagged ? i | 32 : i & -33;
    }
}
