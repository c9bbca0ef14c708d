/*
 * Holds a light colour scheme as packed Compose colour longs, each built from 8-bit red, green,
 * blue and alpha parts. These are method calls, not compile-time constants, so they run in static
 * initialisation in declaration order. The private tones are therefore declared above the public
 * roles, because Java rejects a static initialiser that reads a field declared further down. Each
 * role only aliases a tone, so changing one tone changes every role that points at it.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Colours of the Material 3 baseline light colour scheme (the design spec's tonal palette values),
 * as packed Compose colours. Only the roles the default scheme reads.
 */
public final class ColorTokens {
    // Tonal palette tones the roles below use.
    private static final long PRIMARY_10 = ColorKt.Color(33, 0, 93, 255);
    /**
     * Every tone passes alpha 255, so each packed colour is fully opaque. Each component must lie
     * in 0 to 255.
     */
    private static final long PRIMARY_40 = ColorKt.Color(103, 80, 164, 255);
    private static final long PRIMARY_80 = ColorKt.Color(208, 188, 255, 255);
    private static final long PRIMARY_90 = ColorKt.Color(234, 221, 255, 255);
    private static final long SECONDARY_10 = ColorKt.Color(29, 25, 43, 255);
    private static final long SECONDARY_40 = ColorKt.Color(98, 91, 113, 255);
    private static final long SECONDARY_90 = ColorKt.Color(232, 222, 248, 255);
    private static final long TERTIARY_10 = ColorKt.Color(49, 17, 29, 255);
    private static final long TERTIARY_40 = ColorKt.Color(125, 82, 96, 255);
    private static final long TERTIARY_90 = ColorKt.Color(255, 216, 228, 255);
    private static final long ERROR_10 = ColorKt.Color(65, 14, 11, 255);
    private static final long ERROR_40 = ColorKt.Color(179, 38, 30, 255);
    private static final long ERROR_90 = ColorKt.Color(249, 222, 220, 255);
    /**
     * Tone 0 is pure black, and only scrim reads it.
     */
    private static final long NEUTRAL_0 = ColorKt.Color(0, 0, 0, 255);
    private static final long NEUTRAL_10 = ColorKt.Color(29, 27, 32, 255);
    private static final long NEUTRAL_20 = ColorKt.Color(50, 47, 53, 255);
    private static final long NEUTRAL_87 = ColorKt.Color(222, 216, 225, 255);
    private static final long NEUTRAL_90 = ColorKt.Color(230, 224, 233, 255);
    private static final long NEUTRAL_92 = ColorKt.Color(236, 230, 240, 255);
    private static final long NEUTRAL_94 = ColorKt.Color(243, 237, 247, 255);
    private static final long NEUTRAL_95 = ColorKt.Color(245, 239, 247, 255);
    private static final long NEUTRAL_96 = ColorKt.Color(247, 242, 250, 255);
    private static final long NEUTRAL_98 = ColorKt.Color(254, 247, 255, 255);
    private static final long NEUTRAL_VARIANT_30 = ColorKt.Color(73, 69, 79, 255);
    private static final long NEUTRAL_VARIANT_50 = ColorKt.Color(121, 116, 126, 255);
    private static final long NEUTRAL_VARIANT_80 = ColorKt.Color(202, 196, 208, 255);
    private static final long NEUTRAL_VARIANT_90 = ColorKt.Color(231, 224, 236, 255);
    /**
     * Five roles read WHITE: onPrimary, onSecondary, onTertiary, onError and
     * surfaceContainerLowest.
     */
    private static final long WHITE = ColorKt.Color(255, 255, 255, 255);

    /**
     * The primary, secondary, tertiary and error families all follow one pattern. The base role
     * uses tone 40, its on-colour is WHITE, the container uses tone 90 and the on-container uses
     * tone 10.
     */
    public static final long primary = PRIMARY_40;
    public static final long onPrimary = WHITE;
    public static final long primaryContainer = PRIMARY_90;
    public static final long onPrimaryContainer = PRIMARY_10;
    public static final long inversePrimary = PRIMARY_80;
    public static final long secondary = SECONDARY_40;
    public static final long onSecondary = WHITE;
    public static final long secondaryContainer = SECONDARY_90;
    public static final long onSecondaryContainer = SECONDARY_10;
    public static final long tertiary = TERTIARY_40;
    public static final long onTertiary = WHITE;
    public static final long tertiaryContainer = TERTIARY_90;
    public static final long onTertiaryContainer = TERTIARY_10;
    /**
     * background, surface and surfaceBright share NEUTRAL_98, so editing that tone moves all three
     * together.
     */
    public static final long background = NEUTRAL_98;
    public static final long onBackground = NEUTRAL_10;
    public static final long surface = NEUTRAL_98;
    public static final long onSurface = NEUTRAL_10;
    public static final long surfaceVariant = NEUTRAL_VARIANT_90;
    public static final long onSurfaceVariant = NEUTRAL_VARIANT_30;
    /**
     * The inverse pair flips the usual lightness: a dark tone 20 surface carries light tone 95
     * content, while onSurface is the dark tone 10.
     */
    public static final long inverseSurface = NEUTRAL_20;
    public static final long inverseOnSurface = NEUTRAL_95;
    public static final long error = ERROR_40;
    public static final long onError = WHITE;
    public static final long errorContainer = ERROR_90;
    public static final long onErrorContainer = ERROR_10;
    public static final long outline = NEUTRAL_VARIANT_50;
    public static final long outlineVariant = NEUTRAL_VARIANT_80;
    public static final long scrim = NEUTRAL_0;
    public static final long surfaceBright = NEUTRAL_98;
    public static final long surfaceDim = NEUTRAL_87;
    /**
     * The container roles step from WHITE for lowest, through tones 96, 94 and 92, to 90 for
     * highest. surfaceDim sits lower still at 87.
     */
    public static final long surfaceContainer = NEUTRAL_94;
    public static final long surfaceContainerHigh = NEUTRAL_92;
    public static final long surfaceContainerHighest = NEUTRAL_90;
    public static final long surfaceContainerLow = NEUTRAL_96;
    public static final long surfaceContainerLowest = WHITE;

    private ColorTokens() {
    }
}
