/*
 * Implements Compose's Density with a fixed density and font scale, but sends sp and dp
 * conversions through the supplied ScaleConverter. Equality and hashing cover the same three
 * values, so two instances with equal converters and bit-equal floats match.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class DensityWithConverter implements Density {
    public final float density;
    public final float fontScale;
    public final ScaleConverter converter;

    public DensityWithConverter(float f, float f2, ScaleConverter scaleConverter) {
        this.density = f;
        this.fontScale = f2;
        this.converter = scaleConverter;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DensityWithConverter)) {
            return false;
        }
        DensityWithConverter densityWithConverter = (DensityWithConverter) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which agrees
        // with the Float.hashCode used in hashCode.
        return Float.compare(this.density, densityWithConverter.density) == 0 && Float.compare(this.fontScale, densityWithConverter.fontScale) == 0 && this.converter.equals(densityWithConverter.converter);
    }

    @Override
    public final int hashCode() {
        return this.converter.hashCode() + StringBuilderHelper.mixHash(this.fontScale, Float.hashCode(this.density) * 31, 31);
    }

    @Override
    public final long toSp(float f) {
        // The dp value is converted by the converter and packed with the same unit type that toDp
        // accepts, so a value from toSp goes back through spToDp.
        return Decryptor.pack(this.converter.dpToSp(f), 4294967296L);
    }

    @Override
    public final float toDp(long j) {
        // Only values carrying that unit type are converted; any other type goes to
        // throwIllegalState with the message below.
        if (UnitTypes.isSame(TextUnits.getType(j), 4294967296L)) {
            return this.converter.spToDp(TextUnits.getValue(j));
        }
        SwitchAdapter.throwIllegalState("Only Sp can convert to Px");
        return 0.0f;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DensityWithConverter(density=");
        sb.append(this.density);
        sb.append(", fontScale=");
        sb.append(this.fontScale);
        sb.append(", converter=");
        sb.append(this.converter);
        sb.append(')');
        return sb.toString();
    }
}
