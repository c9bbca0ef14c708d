package unnamed;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;


public abstract class TypeProjection {
    public abstract int getVariance();

    public abstract KotlinType getType();

    public abstract boolean isStarProjection();

    public abstract TypeProjection refine(Defaults5 refiner);

    /**
     * Equal when the star flag, variance and type all match.
     */
    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(other instanceof TypeProjection) {
                TypeProjection projection = (TypeProjection)other;
                if(this.isStarProjection() == projection.isStarProjection() && this.getVariance() == projection.getVariance() && this.getType().equals(projection.getType())) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    /**
     * Projections of the no-expected-type marker hash by variance alone, so all of them of one
     * variance share a hash. Star projections add 17 instead of the type hash. Example: variance hash h gives
     * h*31+19 for that marker.
     */
    @Override
    public final int hashCode() {
        int hash = EnumUtils.hashOf(this.getVariance());
        if(kotlin.reflect.jvm.internal.impl.types.TypeUtils.noExpectedType(this.getType())) {
            return (hash * 0x1F + 19);
        }

        hash *= 0x1F;
        if(this.isStarProjection()) {
            return hash + 17;
        }

        return hash + this.getType().hashCode();
    }

    @Override
    public final String toString() {
        if(this.isStarProjection()) {
            return "*";
        }

        // Variance 1 prints the bare type; any other value prefixes the variance name and a space.
        if(this.getVariance() == 1) {
            return this.getType().toString();
        }

        StringBuilder builder = new StringBuilder(LogUtils.varianceName(this.getVariance())).append(" ");
        return builder.append(this.getType()).toString();
    }
}
