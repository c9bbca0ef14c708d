/*
 * Binds a session's view-hierarchy entries to an ad container and forwards shown views to them and
 * to a shared listener. The constructor re-attaches every entry only when the weakly held view is
 * not already this container, then stores a new weak reference to it. Of the display callbacks,
 * only showData does any work: it goes through dispatchEvent, which skips entries marked
 * fallenBehind and then always notifies the session's listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.HashMap;

public final class AdSessionEventDispatcher implements DisplayCallbacks {
    public final AaidStatusTracker sessionState;

    public AdSessionEventDispatcher(AaidStatusTracker sessionState, ViewGroup adContainer) {
        this.sessionState = sessionState;
        Reference viewRef = (WeakObjectRef) sessionState.viewRef;
        // Compares by identity: a missing or cleared weak reference yields null, so any non-null
        // container causes a re-attach, while the same container attaches nothing twice.
        if ((viewRef == null ? null : (View) viewRef.get()) != adContainer) {
            for (ViewHierarchyEntry viewHierarchyEntry : (Collection<ViewHierarchyEntry>) ((HashMap) sessionState.entries).values()) {
                viewHierarchyEntry.attach(adContainer);
            }
            sessionState.viewRef = new WeakObjectRef(adContainer);
        }
    }

    public final void dispatchEvent(ReasonedView reasonedView) {
        View view = reasonedView.getView();
        // Converts between the two purpose enums by constant name; Enum.valueOf throws
        // IllegalArgumentException if ViewPurpose has no constant with that name.
        ViewPurpose purpose = Enum.valueOf(ViewPurpose.class, reasonedView.getPurpose().name());
        String detailedReason = reasonedView.getDetailedReason();
        AaidStatusTracker aaidStatusTrackerSessionState = this.sessionState;
        for (ViewHierarchyEntry viewHierarchyEntry : (Collection<ViewHierarchyEntry>) ((HashMap) aaidStatusTrackerSessionState.entries).values()) {
            // An entry flagged fallenBehind misses this event, but the session listener below
            // still receives it.
            if (!viewHierarchyEntry.fallenBehind) {
                viewHierarchyEntry.callbacks.dispatch(view, purpose, detailedReason);
            }
        }
        ((ObstructionListener) aaidStatusTrackerSessionState.listener).dispatch(view, purpose, detailedReason);
    }

    /**
     * The ad, error, progress and showError callbacks are deliberately empty; only showData
     * reacts.
     */
    @Override // unnamed.DisplayCallbacks
    public final void onAdEvent(tf adEvent) {
    }

    @Override // unnamed.DisplayCallbacks
    public final void onEvent(qf adErrorEvent) {
    }

    @Override // unnamed.DisplayCallbacks
    public final void showData(ReasonedView data) {
        dispatchEvent(data);
    }

    @Override // unnamed.DisplayCallbacks
    public final void showError(String reason) {
    }

    @Override // unnamed.DisplayCallbacks
    public final void showProgress() {
    }

    @Override // unnamed.DisplayCallbacks
    public final void hideProgress() {
    }
}
