/*
 * Picks scroll feedback for a NestedScrollView at construction: ScrollFeedbackApi35 on API level
 * 35 and above, otherwise a NoOpHandler built with 16.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollEffectFactory {
   public final ScrollFeedback effect;

   public ScrollEffectFactory(NestedScrollView view) {
      if (Build.VERSION.SDK_INT >= 35) {
         ScrollFeedback feedback = new ScrollFeedbackApi35(view);
         this.effect = feedback;
      } else {
         NoOpHandler fallback = new NoOpHandler(16);
         this.effect = fallback;
      }
   }
}
