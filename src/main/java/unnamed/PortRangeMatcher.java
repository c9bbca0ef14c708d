/*
 * Matcher that holds a start and end pair, compared by value.
 */
package unnamed;

public final class PortRangeMatcher implements Matcher2 {
    public final int start;
    public final int end;

    public PortRangeMatcher(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PortRangeMatcher) {
            PortRangeMatcher rule = (PortRangeMatcher) obj;
            return this.start == rule.start && this.end == rule.end;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes start with the constant 1000003, multiplies by that constant with int overflow
        // allowed, then xors in end, so equal pairs always hash alike.
        return ((this.start ^ 1000003) * 1000003) ^ this.end;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DestinationPortRangeMatcher{start=");
        sb.append(this.start);
        sb.append(", end=");
        return StringBuilderHelper.appendAndBuild(this.end, "}", sb);
    }
}
