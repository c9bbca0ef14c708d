/*
 * Packs two 32-bit float dimensions into one long, the first in the high half and the second in
 * the low half, with value equality and a readable text form.
 */
package unnamed;

public final class PackedSize {
    public final long packed;

    public PackedSize(long l) {
        this.packed = l;
    }

    public final boolean equals(Object object) {
        boolean bl;
        boolean bl2 = object instanceof PackedSize;
        if (bl2) {
            long l = this.packed;
            long l2 = ((PackedSize)object).packed;
            bl = l == l2;
        } else {
            bl = false;
        }
        return bl;
    }

    public final int hashCode() {
        long l = this.packed;
        return Long.hashCode(l);
    }

    public final String toString() {
        long l = this.packed;
        // This single packed value marks the whole size as unspecified and prints as one word,
        // without its halves being decoded.
        long l2 = 9205357640488583168L;
        boolean bl = l == l2;
        if (!bl) {
            StringBuilder stringBuilder = new StringBuilder();
            // Each half is read back as float bits, and a NaN half prints as unspecified: halves
            // 2.0f and 3.0f give "2.0.dp x 3.0.dp".
            int n = (int)(l >> 32);
            float f = Float.intBitsToFloat(n);
            stringBuilder = stringBuilder.append((Float.isNaN(f) ? "Dp.Unspecified" : f + ".dp")).append(" x ");
            n = (int)(l & 0xFFFFFFFFL);
            f = Float.intBitsToFloat(n);
            return stringBuilder.append((Float.isNaN(f) ? "Dp.Unspecified" : f + ".dp")).toString();
        }
        return "DpSize.Unspecified";
    }
}
