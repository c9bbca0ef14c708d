/*
 * Provides surface helpers for a Compose theme. Surface picks a content color that pairs with the
 * background, reads the elevation local, and provides both values to its content through a
 * memoized lambda. surfaceColorAtElevation tints the theme surface color with surfaceTint, using
 * an alpha that grows with elevation. It returns either a packed sRGB color or a color of three
 * half-float channels plus 10-bit alpha and a color-space id. Both composable functions read their
 * theme values from the composer they receive.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorModel;
import androidx.core.graphics.ColorUtils;
import androidx.compose.runtime.ComposerImpl;

public abstract class ContentColors {
    /**
     * Built from DefaultFactories.elevationDefault. Surface reads it and provides it again to its
     * content.
     */
    public static final NullableResultFactory LocalElevationOverlay;

    static {
        DefaultFactories defaultFactory = DefaultFactories.elevationDefault;
        LocalElevationOverlay = new NullableResultFactory(defaultFactory);
    }

    public static final void Surface(Filter2 modifier, long color, long contentColor, ContentLambda content, Composer2 composer, int changed, int defaults) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.X(-513881741);
        // derive the content color from the background color
        if ((defaults & 8) != 0) {
            ThemeColors colors = (ThemeColors) startRestartGroup.j(ThemeLocals.colorScheme);
            long primary = colors.primary;
            // Starts from onSurface, so a background that matches surface keeps this value. The
            // chain takes the first match, so if primary equals secondary, onPrimary wins.
            contentColor = colors.onSurface;
            int marker = Flags.marker;
            if (ColorUtils.matches(color, primary)) {
                contentColor = colors.onPrimary;
            } else if (ColorUtils.matches(color, colors.secondary)) {
                contentColor = colors.onSecondary;
            } else if (ColorUtils.matches(color, colors.tertiary)) {
                contentColor = colors.onTertiary;
            } else if (ColorUtils.matches(color, colors.background)) {
                contentColor = colors.onBackground;
            } else if (ColorUtils.matches(color, colors.error)) {
                contentColor = colors.onError;
            } else if (ColorUtils.matches(color, colors.primaryContainer)) {
                contentColor = colors.onPrimaryContainer;
            } else if (ColorUtils.matches(color, colors.secondaryContainer)) {
                contentColor = colors.onSecondaryContainer;
            } else if (ColorUtils.matches(color, colors.tertiaryContainer)) {
                contentColor = colors.onTertiaryContainer;
            } else if (ColorUtils.matches(color, colors.errorContainer)) {
                contentColor = colors.onErrorContainer;
            } else if (ColorUtils.matches(color, colors.inverseSurface)) {
                contentColor = colors.inverseOnSurface;
            } else if (!ColorUtils.matches(color, colors.surface)) {
                if (ColorUtils.matches(color, colors.surfaceVariant)) {
                    contentColor = colors.onSurfaceVariant;
                } else if (!ColorUtils.matches(color, colors.surfaceBright) && !ColorUtils.matches(color, colors.surfaceContainerHigh)
                        && !ColorUtils.matches(color, colors.surfaceContainerHighest) && !ColorUtils.matches(color, colors.surfaceContainerLow)
                        && !ColorUtils.matches(color, colors.surfaceContainerLowest) && !ColorUtils.matches(color, colors.surfaceDim)) {
                    contentColor = Flags.UNSPECIFIED;
                }
            }
            // An unmatched background falls back to the current ContentLocals.contentColor value.
            if (contentColor == Flags.UNSPECIFIED) {
                contentColor = ((Flags) startRestartGroup.j(ContentLocals.contentColor)).value;
            }
        }
        NullableResultFactory elevationLocal = ContentColors.LocalElevationOverlay;
        // The added term is zero, so the elevation provided downstream equals the one read here.
        float elevation = ((DpValue) startRestartGroup.j(elevationLocal)).value + 0.0F;

        // Content sees the resolved content color and the elevation through these two locals.
        LocalBinding[] values = {
              ContentLocals.contentColor.create(new Flags(contentColor)),
              elevationLocal.create(new DpValue(elevation)),
        };

        // The lambda captures modifier, color, elevation and content, so the body uses the same
        // elevation that was provided.
        MediaUtil.provideLocalsArray(values,
                RegistroUtils.rememberMemoized(startRestartGroup, -70914509, new SemanticsContentLambda(modifier, color, elevation, content)),
                startRestartGroup, 48);

        startRestartGroup.p(false);
    }

    public static final Filter2 shadowModifier(Filter2 modifier, OutlineShape shape, long ambientColor, float elevation) {
        Filter2 outerShadow = androidx.compose.foundation.a.a(androidx.compose.ui.graphics.a.a(modifier, elevation, shape, 124895).then(ModifierMarker.INSTANCE), ambientColor, shape);
        outerShadow = androidx.compose.ui.graphics.a.b(outerShadow, shape, 518143);
        return outerShadow;
    }

    /**
     * Returns color unchanged unless it matches the scheme's surface and tonal elevation is
     * enabled. A matching color at elevation 0 returns the scheme's surface value.
     */
    public static final long surfaceColorAtElevation(long color, float elevation, Composer2 composer) {
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.X(-2079918090);
        ThemeColors colorScheme = (ThemeColors) startRestartGroup.j(ThemeLocals.colorScheme);
        boolean tonalElevationEnabled = (Boolean) startRestartGroup.j(ThemeLocals.tonalElevationEnabled);
        long result = colorScheme.surface;
        int marker = Flags.marker;
        if (ColorUtils.matches(color, result) && tonalElevationEnabled) {
            if (!DpValue.same(elevation, 0.0F)) {
                // tint overlay whose alpha grows with the logarithm of the elevation
                long overlay = Flags.convert(Flags.withAlpha(((float) Math.log(elevation + 1.0F) * 4.5F + 2.0F) / 100.0F, colorScheme.surfaceTint), Flags.colorSpace(result));
                // composite the overlay over the surface color
                float surfaceAlpha = Flags.alpha(result);
                float overlayAlpha = Flags.alpha(overlay);
                float remaining = 1.0F - overlayAlpha;
                // Source-over alpha: an opaque surface (alpha 1) stays at 1 whatever the overlay
                // alpha is.
                float alpha = surfaceAlpha * remaining + overlayAlpha;
                float overlayRed = Flags.red(overlay);
                float surfaceRed = Flags.red(result);
                float red;
                if (alpha == 0.0F) {
                    red = 0.0F;
                } else {
                    // Each channel is blended by weight and divided by the result alpha; zero
                    // alpha gives 0 to avoid dividing by zero.
                    red = (surfaceRed * surfaceAlpha * remaining + overlayRed * overlayAlpha) / alpha;
                }
                float overlayGreen = Flags.green(overlay);
                float surfaceGreen = Flags.green(result);
                float green;
                if (alpha == 0.0F) {
                    green = 0.0F;
                } else {
                    green = (surfaceGreen * surfaceAlpha * remaining + overlayGreen * overlayAlpha) / alpha;
                }
                float overlayBlue = Flags.blue(overlay);
                float surfaceBlue = Flags.blue(result);
                float blue;
                if (alpha == 0.0F) {
                    blue = 0.0F;
                } else {
                    blue = (surfaceBlue * surfaceAlpha * remaining + overlayBlue * overlayAlpha) / alpha;
                }
                ColorModel colorSpace = Flags.colorSpace(result);
                // For sRGB, each 8-bit ARGB byte is rounded with +0.5. The int is placed in the
                // upper 32 bits, so the lower 32 stay zero.
                if (colorSpace.isSrgb()) {
                    result = (long) ((int) (blue * 255.0F + 0.5F) | ((int) (alpha * 255.0F + 0.5F) << 24
                            | (int) (red * 255.0F + 0.5F) << 16 | (int) (green * 255.0F + 0.5F) << 8)) << 32;
                } else {
                    // red, green and blue are packed as half floats
                    int redBits = Float.floatToRawIntBits(red);
                    int redSign = redBits >>> 31;
                    int redExponent = redBits >>> 23 & 0xff;
                    int redMantissa = redBits & 0x7fffff;
                    int blueExponentOut = 49;
                    int blueMantissaOut = 512;
                    int redHalfMantissa;
                    int redHalfBits;
                    // Exponent 255 (infinity or NaN) becomes half exponent 31, with mantissa 512
                    // for NaN and 0 for infinity.
                    if (redExponent == 255) {
                        redHalfMantissa = redMantissa != 0 ? 512 : 0;
                        redExponent = 31;
                        redHalfBits = redHalfMantissa | (redSign << 15 | redExponent << 10);
                    } else {
                        // Subtracting 112 rebiases the exponent. Red 0.5 has bits 0x3F000000 and
                        // exponent 126, which gives 14 and half bits 14 << 10 = 0x3800, that is
                        // 0.5.
                        redExponent -= 112;
                        if (redExponent >= 31) {
                            redHalfMantissa = 0;
                            redExponent = 49;
                            redHalfBits = redHalfMantissa | (redSign << 15 | redExponent << 10);
                        } else if (redExponent <= 0) {
                            // For rebiased exponents from -10 to 0, the implicit leading bit is
                            // restored and shifted right by 1 - exponent, then rounded. Smaller
                            // values become a signed zero.
                            if (redExponent >= -10) {
                                int shifted = (redMantissa | 0x800000) >> 1 - redExponent;
                                redHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                                redExponent = 0;
                            } else {
                                redHalfMantissa = 0;
                                redExponent = 0;
                            }
                            redHalfBits = redHalfMantissa | (redSign << 15 | redExponent << 10);
                        } else {
                            redHalfMantissa = redMantissa >> 13;
                            // Bit 12 is the highest dropped mantissa bit. Adding 1 to exponent and
                            // mantissa together rounds half up and lets a full mantissa carry into
                            // the exponent.
                            if ((redBits & 0x1000) != 0) {
                                redHalfBits = (redExponent << 10 | redHalfMantissa) + 1 | redSign << 15;
                            } else {
                                redHalfBits = redHalfMantissa | (redSign << 15 | redExponent << 10);
                            }
                        }
                    }
                    // The cast keeps the low 16 bits, which hold the whole half-float.
                    short redHalf = (short) redHalfBits;
                    // Green goes through the same conversion as red.
                    int greenBits = Float.floatToRawIntBits(green);
                    int greenSign = greenBits >>> 31;
                    int greenExponent = greenBits >>> 23 & 0xff;
                    int greenMantissa = greenBits & 0x7fffff;
                    int greenHalfMantissa;
                    int greenHalfBits;
                    if (greenExponent == 255) {
                        greenHalfMantissa = greenMantissa != 0 ? 512 : 0;
                        greenExponent = 31;
                        greenHalfBits = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
                    } else {
                        greenExponent -= 112;
                        if (greenExponent >= 31) {
                            greenHalfMantissa = 0;
                            greenExponent = 49;
                            greenHalfBits = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
                        } else if (greenExponent <= 0) {
                            if (greenExponent >= -10) {
                                int shifted = (greenMantissa | 0x800000) >> 1 - greenExponent;
                                greenHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                                greenExponent = 0;
                            } else {
                                greenHalfMantissa = 0;
                                greenExponent = 0;
                            }
                            greenHalfBits = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
                        } else {
                            greenHalfMantissa = greenMantissa >> 13;
                            if ((greenBits & 0x1000) != 0) {
                                greenHalfBits = (greenExponent << 10 | greenHalfMantissa) + 1 | greenSign << 15;
                            } else {
                                greenHalfBits = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
                            }
                        }
                    }
                    short greenHalf = (short) greenHalfBits;
                    // Blue goes through the same conversion, but its exponent and mantissa outputs
                    // sit in variables set before the red conversion.
                    int blueBits = Float.floatToRawIntBits(blue);
                    int blueSign = blueBits >>> 31;
                    int blueExponent = blueBits >>> 23 & 0xff;
                    int blueMantissa = 0x7fffff & blueBits;
                    int blueHalfBits;
                    if (blueExponent == 255) {
                        if (blueMantissa == 0) {
                            blueMantissaOut = 0;
                        }
                        blueExponentOut = 31;
                        blueHalfBits = blueSign << 15 | blueExponentOut << 10 | blueMantissaOut;
                    } else {
                        blueExponent -= 112;
                        if (blueExponent >= 31) {
                            blueMantissaOut = 0;
                            blueHalfBits = blueSign << 15 | blueExponentOut << 10 | blueMantissaOut;
                        } else if (blueExponent <= 0) {
                            if (blueExponent >= -10) {
                                int shifted = (blueMantissa | 0x800000) >> 1 - blueExponent;
                                blueMantissaOut = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                                blueExponentOut = 0;
                            } else {
                                blueExponentOut = 0;
                                blueMantissaOut = 0;
                            }
                            blueHalfBits = blueSign << 15 | blueExponentOut << 10 | blueMantissaOut;
                        } else {
                            blueMantissaOut = blueMantissa >> 13;
                            if ((blueBits & 0x1000) != 0) {
                                blueHalfBits = (blueExponent << 10 | blueMantissaOut) + 1 | blueSign << 15;
                            } else {
                                blueExponentOut = blueExponent;
                                blueHalfBits = blueSign << 15 | blueExponentOut << 10 | blueMantissaOut;
                            }
                        }
                    }
                    short blueHalf = (short) blueHalfBits;
                    // Packs red halves into bits 48 to 63, green into 32 to 47 and blue into 16 to
                    // 31. Alpha is clamped to [0, 1] and scaled to 10 bits in bits 6 to 15, so 1.0
                    // gives 1023. The color-space id takes the low 6 bits.
                    result = ((int) (Math.max(0.0F, Math.min(alpha, 1.0F)) * 1023.0F + 0.5F) & 0x3ffL) << 6
                            | ((redHalf & 0xffffL) << 48 | (greenHalf & 0xffffL) << 32 | (0xffffL & blueHalf) << 16) | colorSpace.id & 0x3fL;
                }
            }
        } else {
            // Non-surface colors, or any color when tonal elevation is off, pass through
            // unchanged.
            result = color;
        }
        startRestartGroup.p(false);
        return result;
    }
}
