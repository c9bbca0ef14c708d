/*
 * Value type for one directional text run, given by start and end offsets and a right-to-left
 * flag, with equality and hashing over all three fields.
 */
package unnamed;


public final class BidiRun {
    public final int end;
    public final boolean isRtl;
    public final int start;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BidiRun)) {
            return false;
        }
        BidiRun bidiRun = (BidiRun) obj;
        if (this.start != bidiRun.start || this.end != bidiRun.end || this.isRtl != bidiRun.isRtl) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes start, then end, then the direction flag. Because these are the same three fields
        // equals compares, equal runs get equal hashes.
        return Boolean.hashCode(this.isRtl) + LogUtils.hashAndMultiply(this.end, Integer.hashCode(this.start) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BidiRun(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", isRtl=");
        return ParcelUtils2.appendTail(sb, this.isRtl, ')');
    }
}
