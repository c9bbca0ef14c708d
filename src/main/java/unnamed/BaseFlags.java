/*
 * Abstract base over BinderBase and FlagsHolder whose only member is the constant NO_FLAGS, set to
 * zero.
 */
package unnamed;

public abstract class BaseFlags extends BinderBase implements FlagsHolder {
   public static final int NO_FLAGS;

   static {
      NO_FLAGS = 0;
   }
}
