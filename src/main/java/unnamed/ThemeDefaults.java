/*
 * Static Compose animation defaults: a cubic-bezier easing with control points (0.4, 0) and (0.2,
 * 1), kept as defaultColor, and a MultiTypeAdapter built with the value 24.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;

public abstract class ThemeDefaults {
   public static final CubicBezierEasing defaultColor = new CubicBezierEasing(0.4F, 0.0F, 0.2F, 1.0F);
   public static final MultiTypeAdapter pool;

   static {
      new CubicBezierEasing(0.0F, 0.0F, 0.2F, 1.0F);
      new CubicBezierEasing(0.4F, 0.0F, 1.0F, 1.0F);
      pool = new MultiTypeAdapter(24);
   }
}
