/*
 * On each animation frame it interpolates a margin between startMargin and 0 by the animated
 * fraction. It sets that value as the start margin on params through the behavior's a field, then
 * requests layout so the sheet is measured and placed with the new margin.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
   public final SideSheetBehavior behavior;
   public final ViewGroup.MarginLayoutParams params;
   public final int startMargin;
   public final View sheet;

   public SideSheetAnimatorUpdater(SideSheetBehavior behavior, ViewGroup.MarginLayoutParams params, int startMargin, View sheet) {
      this.behavior = behavior;
      this.params = params;
      this.startMargin = startMargin;
      this.sheet = sheet;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      SpanishTextUtils delegate = this.behavior.a;
      int margin = MathUtils.interpolate(animator.getAnimatedFraction(), this.startMargin, 0);
      delegate.setMarginStart(this.params, margin);
      this.sheet.requestLayout();
   }
}
