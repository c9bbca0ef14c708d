/*
 * Mutable pair of an item id and a WorkSpecState with value equality, hashing and readable text.
 */
package unnamed;

public final class IdAndState {

    public String itemId;

    public WorkSpecState state;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IdAndState)) {
            return false;
        }
        IdAndState idAndState = (IdAndState) o;
        // Ids are compared through StringUtils3.areEqual, while states are compared by reference.
        if (!StringUtils3.areEqual(this.itemId, idAndState.itemId)) {
            return false;
        }
        if (this.state != idAndState.state) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, hashing dereferences both fields, so both must be set before the object
        // is hashed.
        return this.state.hashCode() + (this.itemId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + this.itemId + ", state=" + this.state + ')';
    }
}
