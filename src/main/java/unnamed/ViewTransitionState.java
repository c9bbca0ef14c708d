/*
 * Mutable holder grouping an animator, its owning transition, a tag, captured values, a view and a
 * window id.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class ViewTransitionState {
    public Animator animator;
    public AnimatorOwner transition;
    public String tag;
    public TransitionValueSet transitionValues;
    public View view;
    public WindowId windowId;
}
