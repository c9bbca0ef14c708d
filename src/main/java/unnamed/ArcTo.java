/*
 * An immutable path step for an elliptical arc. It holds the two ellipse radii, a rotation theta,
 * two flags choosing which arc is drawn, and the arc's start point. Equality, hashing and the text
 * form are all built from these seven fields, so two ArcTo steps with the same values behave as
 * one value.
 */
package unnamed;

public final class ArcTo extends PathStep
{
    public final boolean      isPositiveArc;
    public final boolean      isMoreThanHalf;
    public final float        arcStartY;
    public final float        arcStartX;
    public final float        theta;
    public final float        horizontalEllipseRadius;
    public final float        verticalEllipseRadius;

    public                    ArcTo                  (float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartX, float arcStartY)
    {
        // Every ArcTo passes the same fixed 3 to PathStep.
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartX = arcStartX;
        this.arcStartY = arcStartY;
    }

    /**
     * Float fields are compared with Float.compare, so two NaN values count as equal while 0.0f
     * and -0.0f do not. Null or any non-ArcTo object is unequal.
     */
    @Override
    public final boolean      equals                 (Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof ArcTo))
        {
            return false;
        }
        ArcTo other = (ArcTo) obj;
        if (Float.compare(horizontalEllipseRadius, other.horizontalEllipseRadius) != 0)
        {
            return false;
        }
        if (Float.compare(verticalEllipseRadius, other.verticalEllipseRadius) != 0)
        {
            return false;
        }
        if (Float.compare(theta, other.theta) != 0)
        {
            return false;
        }
        if (isMoreThanHalf != other.isMoreThanHalf)
        {
            return false;
        }
        if (isPositiveArc != other.isPositiveArc)
        {
            return false;
        }
        if (Float.compare(arcStartX, other.arcStartX) != 0)
        {
            return false;
        }
        return Float.compare(arcStartY, other.arcStartY) == 0;
    }

    @Override
    public final int          hashCode               ()
    {
        // The fields are chained into one running value with multiplier 31, in the same order
        // equals checks them. The chain ends by adding Float.hashCode(arcStartY), which agrees
        // with Float.compare equality.
        int hash = Float.hashCode(horizontalEllipseRadius) * 31;
        int radiusHash = StringBuilderHelper.hashFloat(verticalEllipseRadius, hash, 31);
        int flagsHash = ParcelUtils2.hashBoolean(ParcelUtils2.hashBoolean(StringBuilderHelper.hashFloat(theta, radiusHash, 31), 31, isMoreThanHalf), 31, isPositiveArc);
        int startHash = StringBuilderHelper.hashFloat(arcStartX, flagsHash, 31);
        return Float.hashCode(arcStartY) + startHash;
    }

    @Override
    public final String       toString               ()
    {
        // The result has the form ArcTo(horizontalEllipseRadius=..., ..., arcStartY=...). The
        // helper appends the last value and the closing parenthesis.
        return ErrorLogger2.appendAndClose(new StringBuilder("ArcTo(horizontalEllipseRadius=").append(horizontalEllipseRadius).append(", verticalEllipseRadius=")
                .append(verticalEllipseRadius).append(", theta=").append(theta).append(", isMoreThanHalf=").append(isMoreThanHalf).append(", isPositiveArc=")
                .append(isPositiveArc).append(", arcStartX=").append(arcStartX).append(", arcStartY="), arcStartY, ')');
    }
}
