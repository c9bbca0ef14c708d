package unnamed;

public final class ValueWrapper extends vvj {
    public final OrderedMap value = new OrderedMap(false);

    /**
     * Equality and hashCode both depend only on value, which keeps the two consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof ValueWrapper) && ((ValueWrapper) obj).value.equals(this.value));
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
