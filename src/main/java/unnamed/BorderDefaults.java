/*
 * Builds a BorderModifier and keeps it in the composer, so one instance is reused across calls.
 * Bits of the defaults mask replace arguments with defaults. A new modifier is built only when the
 * show flag or the radius key changes. The colour goes through a state object from
 * Decryptor.rememberState and is not part of that change check.
 */
package unnamed;

public abstract class BorderDefaults {
    public static final RequestBuilder DEFAULT_SPEC = new RequestBuilder(15, 0, ThemeDefaults.DEFAULT);

    public static final BorderModifier rememberBorder(boolean showBorder, long borderColor, Composer2 composer, int changed, int defaults) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startGroup(1635163520);
        // Bit 1 forces showBorder to true, bit 2 picks a NaN radius instead of 20, and bit 4 swaps
        // the colour for Flags.UNSET. For example, defaults 6 keeps the caller's showBorder and
        // gives radius NaN with the colour unset.
        if ((defaults & 1) != 0) {
            showBorder = true;
        }
        float radius;
        if ((defaults & 2) != 0) {
            radius = Float.NaN;
        } else {
            radius = 20.0f;
        }
        long color = (defaults & 4) != 0 ? Flags.UNSET : borderColor;
        ValueSetter colorState = Decryptor.rememberState(new Flags(color), composer2);
        Boolean showBorderKey = showBorder;
        RadiusKey radiusKey = new RadiusKey(radius);
        composer2.startGroup(511388516);
        // The non-short-circuit | makes both changed() calls always run. AdCallback.EMPTY on the
        // next lines marks that nothing has been remembered yet.
        boolean invalid = composer2.changed(showBorderKey) | composer2.changed(radiusKey);
        Object rememberedValue = composer2.rememberedValue();
        if (invalid || rememberedValue == AdCallback.EMPTY) {
            rememberedValue = new BorderModifier(showBorder, radius, colorState);
            composer2.updateRememberedValue(rememberedValue);
        }
        composer2.endGroup(false);
        BorderModifier modifier = (BorderModifier) rememberedValue;
        composer2.endGroup(false);
        return modifier;
    }
}
