/*
 * Holds a minimum and maximum ring size, checked by one constructor and stored as given by the
 * other; variant records which constructor ran and selects how toString prints.
 */
package unnamed;

public final class RingSizeRange {
    // 1 when built through the validating constructor, 0 otherwise.
    public final int variant;
    public final long minRingSize;
    public final long maxRingSize;

    public RingSizeRange(long minRingSize, long maxRingSize) {
        variant = 1;
        // Both sizes must be positive and min must not exceed max; each check pairs its condition
        // with the message for its failure, so (4, 2) fails on "minRingSize > maxRingSize".
        states.require("minRingSize <= 0", minRingSize > 0);
        states.require("maxRingSize <= 0", maxRingSize > 0);
        states.require("minRingSize > maxRingSize", minRingSize <= maxRingSize);
        this.minRingSize = minRingSize;
        this.maxRingSize = maxRingSize;
    }

    @Override
    public String toString() {
        switch (variant) {
            case 1: {
                ToStringFormatter formatter = BaseParser.toStringHelper(this);
                formatter.addLong(minRingSize, "minRingSize");
                formatter.addLong(maxRingSize, "maxRingSize");
                return formatter.toString();
            }
            default:
                return super.toString();
        }
    }

    public RingSizeRange(long minRingSize, int ignored, long maxRingSize) {
        variant = 0;
        this.minRingSize = minRingSize;
        this.maxRingSize = maxRingSize;
    }
}
