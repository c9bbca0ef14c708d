/*
 * Maps one long time value to another; the unit is left to implementations.
 */
package unnamed;

public interface TimeTransform {
    long transform(long time);
}
