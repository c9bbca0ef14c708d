/*
 * Animation listener whose kind picks what to update when an animation ends: kind 2 hides a
 * PagedFragment's progress view, and every other kind makes the target view visible.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.util.ArrayList;

public final class ExpandAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Kind 2 requires target to be a PagedFragment; any other kind requires a View.
     */
    public final int kind;
    public final Object target;

    public ExpandAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                ((PagedFragment) target).progressView.setVisibility(View.GONE);
                return;
            default:
                ((View) target).setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            default:
                // Every kind keeps the adapter's default, empty start behaviour.
                super.onAnimationStart(animation);
                return;
        }
    }
}
