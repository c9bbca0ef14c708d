/*
 * Base for float interpolators that holds a two-argument function; subclasses map a value between
 * two Timeline points.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class FloatInterpolatorBase {
   public final Function2 interpolator;

   public abstract float interpolate(float value, Timeline from, Timeline to);

   public FloatInterpolatorBase(Function2 interpolator) {
      this.interpolator = interpolator;
   }
}
