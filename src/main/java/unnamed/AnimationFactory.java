/*
 * Produces an animation result from an input and a nanosecond timestamp.
 */
package unnamed;

public interface AnimationFactory {
    default void reset() {
    }

    AnimationResult createAnimation(InputSource input, long timeNanos);
}
