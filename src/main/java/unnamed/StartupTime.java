/*
 * Value object for three clock readings taken at startup, with field-wise equals, hashCode and
 * toString.
 */
package unnamed;

public final class StartupTime {

    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StartupTime) {
            StartupTime other = (StartupTime) obj;
            return epochMillis == other.epochMillis && elapsedRealtime == other.elapsedRealtime && uptimeMillis == other.uptimeMillis;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long epoch = epochMillis;
        long elapsed = elapsedRealtime;
        long uptime = uptimeMillis;
        // Each long is folded to an int by XOR-ing its two halves, so (1L << 32) | 5 folds to 1 ^
        // 5 = 4. The three folded values are then combined as ((epoch ^ 1000003) * 1000003 ^
        // elapsed) * 1000003 ^ uptime, with int overflow allowed.
        return ((((((((int) (epoch ^ (epoch >>> 32))) ^ 1000003) * 1000003) ^ ((int) (elapsed ^ (elapsed >>> 32)))) * 1000003) ^ ((int) (uptime ^ (uptime >>> 32)))));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StartupTime{epochMillis=");
        sb.append(epochMillis);
        sb.append(", elapsedRealtime=");
        sb.append(elapsedRealtime);
        sb.append(", uptimeMillis=");
        // The builder, the uptime value and the closing brace are handed to
        // CommonHelpers2.appendLongAndString, which produces the returned string.
        return CommonHelpers2.appendLongAndString(uptimeMillis, "}", sb);
    }
}
