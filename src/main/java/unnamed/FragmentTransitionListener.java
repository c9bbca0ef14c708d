/*
 * Finishes a fragment operation's animator. When the animation ends, the container's pending
 * transition for the view is closed and the final state is applied to the view when needed. The
 * operation info is then passed back for completion, and verbose fragment logging records the end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentTransitionListener extends AnimatorListenerAdapter {
    public final View view;
    public final androidx.fragment.app.t0 operation;
    public final androidx.fragment.app.e operationInfo;
    public final ViewGroup container;
    public final boolean isPushing;

    public FragmentTransitionListener(ViewGroup viewGroup, View view, boolean isPushing, androidx.fragment.app.t0 operation, androidx.fragment.app.e operationInfo) {
        this.container = viewGroup;
        this.view = view;
        this.isPushing = isPushing;
        this.operation = operation;
        this.operationInfo = operationInfo;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Runs first, so the container stops holding on to the view's transition before any state
        // is applied to it.
        this.container.endViewTransition(this.view);
        // State is applied when pushing or when operation.a is 3; otherwise the view is left as
        // the animation ended it.
        if (this.isPushing || this.operation.a == 3) {
            int i = this.operation.a;
            View view = this.view;
            ConstructorListas.applyState(i, view, this.container);
        }
        this.operationInfo.c.a.c(this.operationInfo);
        // Level 2 is Log.VERBOSE, so this message appears only when verbose fragment logging is
        // on.
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + this.operation + " has ended.");
        }
    }
}
