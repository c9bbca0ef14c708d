/*
 * Attach-state listener whose action on the target object is chosen by kind. Kind 0 registers the
 * holder's component callbacks with the application context on attach and unregisters them on
 * detach; the registered flag prevents double calls. Kind 1 acts only on detach, tearing down the
 * behavior's touch exploration listener. Any other kind, on detach, removes the holder's global
 * layout listener and then removes this listener from the view, so it runs once.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class ViewAttachListener2 implements View.OnAttachStateChangeListener {

    public final int kind;
    public final Object target;

    public ViewAttachListener2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // Unused no-op handlers.
    private final void attachedNoOp(View view) {
    }

    private final void detachedNoOp(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                ComponentCallbacksHolder holder = (ComponentCallbacksHolder) this.target;
                Context context = view.getContext();
                if (!holder.registered) {
                    // Registration goes to the application context, and the same context is used
                    // to unregister on detach.
                    context.getApplicationContext().registerComponentCallbacks(holder.callbacks);
                    holder.registered = true;
                    break;
                }
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                ComponentCallbacksHolder holder = (ComponentCallbacksHolder) this.target;
                Context context = view.getContext();
                if (holder.registered) {
                    context.getApplicationContext().unregisterComponentCallbacks(holder.callbacks);
                    holder.registered = false;
                    break;
                }
                break;
            case 1:
                HideViewOnScrollBehavior behavior = (HideViewOnScrollBehavior) this.target;
                TouchExplorationListener listener = behavior.c;
                if (listener != null) {
                    AccessibilityManager accessibilityManager = behavior.b;
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(listener);
                        // Clearing the field makes a repeated detach a no-op.
                        behavior.c = null;
                    }
                    break;
                }
                break;
            default:
                GlobalLayoutHolder holder2 = (GlobalLayoutHolder) this.target;
                ViewTreeObserver observer = holder2.observer;
                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive throws on use, so the view's
                    // current observer replaces it first.
                    if (!observer.isAlive()) {
                        holder2.observer = view.getViewTreeObserver();
                    }
                    holder2.observer.removeGlobalOnLayoutListener(holder2.listener);
                }
                // Because it removes itself, this kind runs once; a later attach will not reach
                // it.
                view.removeOnAttachStateChangeListener(this);
                break;
        }
    }

}
