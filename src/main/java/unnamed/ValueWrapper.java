/*
 * JSON object element backed by a LinkedTreeMap of members, with deep copying, and equality and
 * hash code taken from that member map.
 */
package unnamed;

public final class ValueWrapper extends com.google.gson.JsonElement {
    public final com.google.gson.internal.LinkedTreeMap value = new com.google.gson.internal.LinkedTreeMap(false);

    /**
     * Copies every member value deeply, keeping the insertion order.
     */
    @Override
    public final ValueWrapper deepCopy() {
        ValueWrapper copy = new ValueWrapper();
        for (Object entry : this.value.entrySet()) {
            java.util.Map.Entry member = (java.util.Map.Entry) entry;
            copy.value.put(member.getKey(), ((com.google.gson.JsonElement) member.getValue()).deepCopy());
        }
        return copy;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two wrappers are equal when their member maps are equal, so member values are compared,
        // not identities.
        return obj == this || ((obj instanceof ValueWrapper) && ((ValueWrapper) obj).value.equals(this.value));
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
