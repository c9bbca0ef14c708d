/*
 * Holds three parallel long arrays used as fixed ten-element vectors and copies them between
 * instances. The no-argument constructor clones each array of LongVectorConstants.defaultSet at
 * length 10, padding with zeros or truncating. The three-array constructor keeps the given arrays
 * without copying them.
 */
package unnamed;

import java.util.Arrays;

public class LongVectorSet {
    public final long[] elementsA;
    public final long[] elementsB;
    public final long[] elementsC;

    public LongVectorSet() {
        LongVectorSet template = LongVectorConstants.defaultSet;
        this.elementsA = Arrays.copyOf(template.elementsA, 10);
        this.elementsB = Arrays.copyOf(template.elementsB, 10);
        this.elementsC = Arrays.copyOf(template.elementsC, 10);
    }

    public LongVectorSet(long[] elementsA, long[] elementsB, long[] elementsC) {
        this.elementsA = elementsA;
        this.elementsB = elementsB;
        this.elementsC = elementsC;
    }

    public void copyLimbs(long[] dest, long[] src) {
        // Copies exactly 10 entries, so both arrays need a length of at least 10.
        System.arraycopy(src, 0, dest, 0, 10);
    }

    public final void copyFrom(LongVectorSet cb, int limbs) {
        LongArrayOps.copy(this.elementsA, cb.elementsA, limbs);
        LongArrayOps.copy(this.elementsB, cb.elementsB, limbs);
        LongArrayOps.copy(this.elementsC, cb.elementsC, limbs);
    }
}
