/*
 * Moves a tab indicator from one tab's bounds to another's. Its left and right edges ease along
 * different sine curves, so the indicator first stretches and then shrinks. Only the horizontal
 * bounds change; top and bottom keep the drawable's current values.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class SlidingIndicatorInterpolator extends TypedHelper {
   @Override
   public final void setIndicatorBounds(TabLayout tabs, View selectedView, View nextView, float indicatorAnimationFraction, Drawable tabSelectedIndicator) {
      RectF startBound = TypedHelper.getIndicatorBounds(tabs, selectedView);
      RectF endBound = TypedHelper.getIndicatorBounds(tabs, nextView);
      float leftSelectedFraction;
      float rightSelectedFraction;
      // The edge moving in the travel direction follows the faster quarter-wave curve.
      if (startBound.left < endBound.left) {
         // The fraction maps to an angle from 0 to pi/2. At fraction 0.5, sin gives about 0.707
         // and 1 - cos gives about 0.293. So when moving right, the right edge is about 71% of the
         // way and the left edge about 29%.
         double angle = indicatorAnimationFraction * 3.141592653589793 / 2.0;
         leftSelectedFraction = (float)(1.0 - Math.cos(angle));
         rightSelectedFraction = (float)Math.sin(angle);
      } else {
         double angle = indicatorAnimationFraction * 3.141592653589793 / 2.0;
         leftSelectedFraction = (float)Math.sin(angle);
         rightSelectedFraction = (float)(1.0 - Math.cos(angle));
      }

      // Each edge is interpolated between start and end positions truncated to whole pixels.
      tabSelectedIndicator.setBounds(Interpolations.interpolate(leftSelectedFraction, (int)startBound.left, (int)endBound.left), tabSelectedIndicator.getBounds().top, Interpolations.interpolate(rightSelectedFraction, (int)startBound.right, (int)endBound.right), tabSelectedIndicator.getBounds().bottom);
   }

   public SlidingIndicatorInterpolator(int type) {
      super(type);
   }
}
