/*
 * Pair of two objects compared by value. toString collapses the pair when both sides are equal.
 */
package unnamed;


public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object valueNode, Object valueNode2) {
        this.first = valueNode;
        this.second = valueNode2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ValuePair valuePair = (ValuePair) obj;
        // Both fields must be non-null, since equals and hashCode call methods on them directly.
        return this.first.equals(valuePair.first) && this.second.equals(valuePair.second);
    }

    @Override
    public final int hashCode() {
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("[").append(this.first);
        Object valueNode = this.first;
        Object valueNode2 = this.second;
        // Equal parts print once: (x, x) shows as [x] and (x, y) as [x, y].
        return LogUtils.appendTwo(append, valueNode.equals(valueNode2) ? "" : ", " + valueNode2, "]");
    }
}
