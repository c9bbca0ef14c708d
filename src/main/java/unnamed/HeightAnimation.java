/*
 * Animation that grows a view's layout height from zero toward targetHeight, requests a layout on
 * each frame, and ends at wrap content.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class HeightAnimation extends Animation {
   public final View view;
   public final int targetHeight;


   public HeightAnimation(View view, int targetHeight) {
      super();
      this.view = view;
      this.targetHeight = targetHeight;
   }


   @Override
   public final void applyTransformation(float interpolatedTime, Transformation transformation) {
      View view = this.view;
      int height;
      // At the final frame -2 (LayoutParams.WRAP_CONTENT) replaces the fixed value; before that, a
      // target of 400 at time 0.25 gives 100 pixels.
      if (interpolatedTime == 1.0F) {
         height = -2;
      } else {
         height = (int)((float)this.targetHeight * interpolatedTime);
      }

      view.getLayoutParams().height = height;
      this.view.requestLayout();
   }


   @Override
   public final boolean willChangeBounds() {
      return true;
   }
}
