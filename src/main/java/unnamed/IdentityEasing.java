/*
 * Easing function that returns its input unchanged, so progress stays linear.
 */
package unnamed;

public final class IdentityEasing implements EasingFunction {
    @Override
    public final float transform(float value) {
        return value;
    }
}
