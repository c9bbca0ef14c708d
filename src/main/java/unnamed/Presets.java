/*
 * Builds three shared RequestBuilder presets once. FAST_ENTER takes ThemeDefaults.defaultColor,
 * while SLOW_ENTER (150) and FAST_EXIT (120) share the same CubicBezierInterpolator instance.
 */
package unnamed;

public abstract class Presets {

   public static final RequestBuilder FAST_ENTER;
   public static final RequestBuilder SLOW_ENTER;
   public static final RequestBuilder FAST_EXIT;

   static {
        RequestBuilder fast_exit_build;
       final CubicBezierInterpolator interpolator = new CubicBezierInterpolator(0.4f, 0.0f, 0.6f);
       RequestBuilder fast_enter_build = new RequestBuilder(120, 0, ThemeDefaults.defaultColor);
       RequestBuilder slow_enter_build = new RequestBuilder(150, 0, interpolator);
       fast_exit_build = new RequestBuilder(120, 0, interpolator);
       FAST_ENTER = fast_enter_build;
       SLOW_ENTER = slow_enter_build;
       FAST_EXIT = fast_exit_build;
   }
}
