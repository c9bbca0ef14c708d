/*
 * Kotlin one-argument callback that detaches a pre-draw listener, using the captured
 * ViewTreeObserver while it is still alive and otherwise the current observer of the held view.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.ViewTreeObserver;

public final class PreDrawListenerRemover extends Lambda implements kotlin.jvm.functions.Function1 {
    public final ViewHolderRef $holder;
    public final ViewTreeObserver $vto;
    public final PreDrawListener $vtoListener;

    public PreDrawListenerRemover(ViewHolderRef viewHolderRef, ViewTreeObserver viewTreeObserver, PreDrawListener preDrawListener) {
        // 1 is the function arity, matching Function1.
        super(1);
        this.$holder = viewHolderRef;
        this.$vto = viewTreeObserver;
        this.$vtoListener = preDrawListener;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        ViewTreeObserver viewTreeObserver = this.$vto;
        // A dead observer can no longer be used, so fall back to the view's current one
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this.$vtoListener);
        } else {
            this.$holder.view.getViewTreeObserver().removeOnPreDrawListener(this.$vtoListener);
        }
        // A Function1 must produce a value, so the shared UnitResult instance is returned.
        return UnitResult.INSTANCE;
    }
}
