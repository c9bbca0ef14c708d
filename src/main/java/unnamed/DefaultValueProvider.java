/*
 * Supplies fixed default values through one lambda class whose behaviour is chosen by the index
 * set at construction. Seven shared instances cover indices 0 to 6, and invoke switches on the
 * index each time it runs.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.Collections;

/**
 * Behaviour is picked by index and all instances use arity 0. Index 0 yields a colour scheme, 1
 * null, 2 throws, 3 Flags, 4 false, 5 a deprecation map, and 6 or any other index null.
 */
public final class DefaultValueProvider extends Lambda implements ResultSupplier
{
    public static final DefaultValueProvider DEFAULT;
    public static final DefaultValueProvider HIDDEN;
    public static final DefaultValueProvider VISIBLE;
    public static final DefaultValueProvider COMPACT;
    public static final DefaultValueProvider WIDE;
    public static final DefaultValueProvider TALL;
    public static final DefaultValueProvider FIXED;
    /**
     * Selects the branch in invoke. It is fixed per instance, so each constant always yields the
     * same kind of result.
     */
    public final int index;
    
    static {
        DEFAULT = new DefaultValueProvider(0, 0);
        HIDDEN = new DefaultValueProvider(0, 1);
        VISIBLE = new DefaultValueProvider(0, 2);
        COMPACT = new DefaultValueProvider(0, 3);
        WIDE = new DefaultValueProvider(0, 4);
        TALL = new DefaultValueProvider(0, 5);
        FIXED = new DefaultValueProvider(0, 6);
    }
    
    public DefaultValueProvider(final int arity, final int index) {
        super(arity);
        this.index = index;
    }
    
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 5: {
                // A new single-entry immutable map keyed by AnnotationNames.DEPRECATED is built on
                // every call.
                return Collections.singletonMap(AnnotationNames.DEPRECATED, new DeprecationInfo("Deprecated in Java"));
            }
            case 4: {
                // Autoboxed to Boolean.FALSE.
                return false;
            }
            case 3: {
                // A fresh Flags is made on every call from Flags.defaultValue.
                return new Flags(Flags.defaultValue);
            }
            case 2: {
                Failures.illegalState("CompositionLocal LocalLayoutDirection not present");
                // The throw null after Failures.illegalState makes this branch end in a throw in
                // every case, because throwing null raises a NullPointerException. The switch
                // therefore needs no return here.
                throw null;
            }
            // Index 6 (FIXED, read nowhere) and any other index also give null.
            default:
            case 1: {
                return null;
            }
            case 0: {
                final LocalProvider colorSchemeLocal = ThemeLocals.colorScheme;
                // The primary colour doubles as the surface tint.
                return new AppColorScheme(ColorTokens.primary, ColorTokens.onPrimary, ColorTokens.primaryContainer, ColorTokens.onPrimaryContainer, ColorTokens.inversePrimary, ColorTokens.secondary, ColorTokens.onSecondary, ColorTokens.secondaryContainer, ColorTokens.onSecondaryContainer, ColorTokens.tertiary, ColorTokens.onTertiary, ColorTokens.tertiaryContainer, ColorTokens.onTertiaryContainer, ColorTokens.background, ColorTokens.onBackground, ColorTokens.surface, ColorTokens.onSurface, ColorTokens.surfaceVariant, ColorTokens.onSurfaceVariant, ColorTokens.primary, ColorTokens.inverseSurface, ColorTokens.inverseOnSurface, ColorTokens.error, ColorTokens.onError, ColorTokens.errorContainer, ColorTokens.onErrorContainer, ColorTokens.outline, ColorTokens.outlineVariant, ColorTokens.scrim, ColorTokens.surfaceBright, ColorTokens.surfaceDim, ColorTokens.surfaceContainer, ColorTokens.surfaceContainerHigh, ColorTokens.surfaceContainerHighest, ColorTokens.surfaceContainerLow, ColorTokens.surfaceContainerLowest);
            }
        }
    }
}
