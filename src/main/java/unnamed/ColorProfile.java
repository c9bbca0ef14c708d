/*
 * Two color profile choices: the sRGB space and the Display P3 space.
 */
package unnamed;

public enum ColorProfile {
    SRGB,
    DISPLAY_P3;
}
