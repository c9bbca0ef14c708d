/*
 * Immutable record of a tracked query: its id, query spec, last-use value, and complete and active
 * flags. The constructor rejects a spec with no query params unless it is the default spec.
 * Equality, hashing and toString all use all five fields.
 */
package unnamed;

public final class TrackedQuery
{
    public final long id;
    public final QuerySpec querySpec;
    public final long lastUse;
    public final boolean complete;
    public final boolean active;
    
    public TrackedQuery(final long id, final QuerySpec querySpec, final long lastUse, final boolean complete, final boolean active) {
        this.id = id;
        // Empty params on a non-default spec make construction fail. The throw null after fail
        // ends the branch with a throw in any case.
        if (querySpec.queryParams.isEmpty() && !querySpec.isDefault()) {
            Assertions.fail("Can't create TrackedQuery for a non-default query that loads all data");
            throw null;
        }
        this.querySpec = querySpec;
        this.lastUse = lastUse;
        this.complete = complete;
        this.active = active;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Requires the exact class, not just an assignable one.
        if (o != null && o.getClass() == TrackedQuery.class) {
            final TrackedQuery trackedQuery = (TrackedQuery)o;
            if (this.id == trackedQuery.id && this.querySpec.equals(trackedQuery.querySpec) && this.lastUse == trackedQuery.lastUse && this.complete == trackedQuery.complete && this.active == trackedQuery.active) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final int n = Long.valueOf(this.id).hashCode() * 31 + this.querySpec.hashCode();
        // Folds the fields in order, multiplying by 31 at each step:
        // ((((id*31+spec)*31+lastUse)*31+complete)*31+active). A Boolean hashes to 1231 for true
        // and 1237 for false.
        return Boolean.valueOf(this.active).hashCode() + (Boolean.valueOf(this.complete).hashCode() + (Long.valueOf(this.lastUse).hashCode() + n * 31) * 31) * 31;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("TrackedQuery{id=");
        sb.append(this.id);
        sb.append(", querySpec=");
        sb.append(this.querySpec);
        sb.append(", lastUse=");
        sb.append(this.lastUse);
        sb.append(", complete=");
        sb.append(this.complete);
        sb.append(", active=");
        return sb.append(this.active).append("}").toString();
    }
}
