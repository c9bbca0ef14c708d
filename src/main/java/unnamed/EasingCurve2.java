/*
 * Declares two float-to-float mappings of a fraction, named ease-in and ease-out.
 */
package unnamed;

public interface EasingCurve2 {
    float easeIn(float fraction);

    float easeOut(float fraction);
}
