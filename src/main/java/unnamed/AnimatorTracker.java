/*
 * Keeps the owner's set of running animators current: a start adds the animator, and an end
 * removes it from the owner's running set and from the shared animators collection.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorTracker extends AnimatorListenerAdapter {
    public final MapCollection animators;
    public final AnimatorOwner owner;

    public AnimatorTracker(AnimatorOwner animatorOwner, MapCollection mapCollection) {
        super();
        this.owner = animatorOwner;
        this.animators = mapCollection;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // An end drops the animator from both collections, so neither keeps a finished animator.
        this.animators.remove(animator);
        this.owner.runningAnimators.remove(animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.owner.runningAnimators.add(animator);
    }
}
