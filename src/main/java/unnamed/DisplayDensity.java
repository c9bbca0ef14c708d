/*
 * Compose Density value holding a fixed pixel density and font scale, with value-based equality
 * and hashing.
 */
package unnamed;

public final class DisplayDensity implements androidx.compose.ui.unit.Density
{
    public final float density;
    public final float fontScale;

    public DisplayDensity(float density, float fontScale)
    {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getFontScale()
    {
        return fontScale;
    }

    @Override
    public float getDensity()
    {
        return density;
    }

    /**
     * Float.compare treats NaN as equal to itself and tells 0.0 apart from -0.0. This keeps equals
     * consistent with the Float.hashCode values used below.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (!(o instanceof DisplayDensity))
        {
            return false;
        }

        DisplayDensity density1 = (DisplayDensity) o;
        if (Float.compare(density, density1.density) != 0)
        {
            return false;
        }

        return Float.compare(fontScale, density1.fontScale) == 0;
    }

    @Override
    public int hashCode()
    {
        // Combines the two fields with the usual 31 multiplier, in the same field order that
        // equals compares them.
        int result = Float.hashCode(density);
        result = 31 * result + Float.hashCode(fontScale);
        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("DensityImpl(density=");
        builder.append(density);
        builder.append(", fontScale=");
        builder.append(fontScale);
        builder.append(')');
        return builder.toString();
    }
}
