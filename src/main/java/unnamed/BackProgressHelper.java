/*
 * Drives the predictive-back animation of a view docked to a horizontal screen edge. The
 * constructor reads three pixel distances from resources. updateBackProgress2 turns each gesture
 * fraction into scales for the view and counter-scales for its direct children.
 * cancelBackProgress2 reads and clears the back event held by the base class and animates those
 * scales back to 1. animateSwipeBack slides the view off its edge once the gesture commits. Each
 * path resolves the relative edge gravity to left or right from the view's layout direction.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.Log;
import android.util.Property;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.gi.elmundo.main.R;

public final class BackProgressHelper extends BackAnimationHelper {
    public final float distanceY;
    public final float growDistanceX;
    public final float shrinkDistanceX;

    public BackProgressHelper(View view) {
        super(view);
        Resources resources = view.getResources();
        this.shrinkDistanceX = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.growDistanceX = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.distanceY = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    public final void animateSwipeBack(BackEvent finishedBackEvent, int originalEdge, AnimatorListenerAdapter callback, ValueAnimator.AnimatorUpdateListener updateListener) {
        boolean leftEdge = finishedBackEvent.swipeEdge == 0;
        View view = this.view;
        // Resolves START/END to LEFT/RIGHT for the current layout direction, and masking with 3
        // then tests for LEFT, so a START edge in a left-to-right layout gives true.
        int actualEdge = Gravity.getAbsoluteGravity(originalEdge, view.getLayoutDirection());
        boolean isPortraitInEdge = (actualEdge & 3) == 3;
        // Uses the visual width, so a view still scaled by the gesture travels only its scaled
        // size: 300 px at scaleX 0.9 gives 270.
        float width = view.getWidth() * view.getScaleX();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int margin = layoutParams instanceof ViewGroup.MarginLayoutParams ? isPortraitInEdge ? ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin : ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin : 0;
        // Adding the margin on the docked side lets the view clear the screen fully: 270 px plus a
        // 16 px left margin gives a target of -286, and a right-docked view goes to +286.
        float targetTranslationFar = width + ((float) margin);
        float targetTranslation = isPortraitInEdge ? -targetTranslationFar : targetTranslationFar;
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, (Property<View, Float>) View.TRANSLATION_X, targetTranslation);
        if (updateListener != null) {
            objectAnimatorOfFloat.addUpdateListener(updateListener);
        }
        objectAnimatorOfFloat.setInterpolator(new SwipeInterpolator());
        // The duration is interpolated between the two hide durations by how far the gesture had
        // progressed when it finished.
        objectAnimatorOfFloat.setDuration(AnimationMath.lerpRounded(finishedBackEvent.progress, maxHideDuration, this.minHideDuration));
        // HideAnimationListener is added before the caller's listener, so it receives each
        // animator callback first.
        objectAnimatorOfFloat.addListener(new HideAnimationListener(this, leftEdge, originalEdge));
        objectAnimatorOfFloat.addListener(callback);
        objectAnimatorOfFloat.start();
    }

    public final void cancelBackProgress2() {
        if (this.backEvent == null) {
            Log.w("MaterialBackHelper", "Must call startBackProgress() and updateBackProgress() before cancelBackProgress()");
        }
        BackEvent event = this.backEvent;
        // The event is cleared before animating, so a second cancel only logs the warning and
        // returns.
        this.backEvent = null;
        if (event == null) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.view;
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, (Property<View, Float>) View.SCALE_X, 1.0f);
        ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(view, (Property<View, Float>) View.SCALE_Y, 1.0f);
        animatorSet.playTogether(objectAnimatorOfFloat, objectAnimatorOfFloat2);
        // Each direct child's Y-scale animator joins the set; all of them start together and share
        // cancelDuration.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                ObjectAnimator objectAnimatorOfFloat3 = ObjectAnimator.ofFloat(childAt, (Property<View, Float>) View.SCALE_Y, 1.0f);
                animatorSet.playTogether(objectAnimatorOfFloat3);
            }
        }
        animatorSet.setDuration(cancelDuration);
        animatorSet.start();
    }

    public final void updateBackProgress2(float fraction, int originalEdge, boolean rightChild) {
        float decelerateFraction = this.interpolator.getInterpolation(fraction);
        View view = this.view;
        int actualEdge = Gravity.getAbsoluteGravity(originalEdge, view.getLayoutDirection());
        boolean isPortraitInEdge = (actualEdge & 3) == 3;
        // Shrinks when rightChild is true on a right-docked view or false on a left-docked one;
        // otherwise the view grows.
        boolean shrink = rightChild != isPortraitInEdge;
        int width = view.getWidth();
        int height = view.getHeight();
        // A view that has not been laid out has zero size, and the divisions below would then
        // yield infinite or NaN scales.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // Distances become fractions of the current size: a 24 px grow on a 400 px wide view is
        // 0.06, and a 48 px drop on an 800 px tall view is also 0.06.
        float fWidth = this.shrinkDistanceX / width;
        float fWidth2 = this.growDistanceX / width;
        float fHeight = this.distanceY / height;
        // Pivoting on the docked edge keeps that edge fixed while the opposite side moves.
        view.setPivotX(isPortraitInEdge ? 0.0f : width);
        float fA = shrink ? -fWidth : fWidth2;
        float scaleDeltaX = AnimationMath.lerp(0.0f, fA, decelerateFraction);
        // With a grow fraction of 0.06 and an interpolated fraction of 0.5, the delta is 0.03 and
        // the X scale is 1.03; the Y scale below is then 0.97.
        float targetXScale = scaleDeltaX + 1.0f;
        float fA2 = 1.0f - AnimationMath.lerp(0.0f, fHeight, decelerateFraction);
        if (Float.isNaN(targetXScale) || Float.isNaN(fA2)) {
            return;
        }
        view.setScaleX(targetXScale);
        view.setScaleY(fA2);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                // Pivots are given in each child's own coordinates, so every child scales about
                // the container's docked edge and top rather than about its own corner.
                childAt.setPivotX(isPortraitInEdge ? (width - childAt.getRight()) + childAt.getWidth() : -childAt.getLeft());
                childAt.setPivotY(-childAt.getTop());
                // Children counter the container's growth so their content keeps its size
                float childScaleX = shrink ? 1.0f : 1.0f - scaleDeltaX;
                // Continuing the example, a growing view gives the child X 0.97 and Y (1.03 /
                // 0.97) × 0.97 = 1.03; a zero container Y scale falls back to 1 instead of
                // dividing by zero.
                float childScaleY = fA2 != 0.0f ? (targetXScale / fA2) * childScaleX : 1.0f;
                if (!Float.isNaN(childScaleX) && !Float.isNaN(childScaleY)) {
                    childAt.setScaleX(childScaleX);
                    childAt.setScaleY(childScaleY);
                }
            }
        }
    }
}
