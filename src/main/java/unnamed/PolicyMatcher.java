/*
 * Immutable value object that pairs a policy name with permission and principal matcher groups.
 * Equality, hashing and text form are all based on those three values.
 */
package unnamed;

public final class PolicyMatcher implements Matcher2 {
    public final String name;
    public final MatcherGroup permissions;
    public final MatcherGroup principals;

    public PolicyMatcher(String name, MatcherGroup permissions, MatcherGroup principals) {
        // The name is required, and throw null stops the constructor here even if the helper
        // returns. permissions and principals are not checked, so equals and hashCode throw
        // NullPointerException when either is null.
        if (name == null) {
            ExceptionHelper.throwNullPointer("Null name");
            throw null;
        }
        this.name = name;
        this.permissions = permissions;
        this.principals = principals;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PolicyMatcher) {
            PolicyMatcher policyMatcher = (PolicyMatcher) obj;
            if (this.name.equals(policyMatcher.name) && this.permissions.equals(policyMatcher.permissions) && this.principals.equals(policyMatcher.principals)) {
                return true;
            }
        }
        return false;
    }

    @Override 
    public final int hashCode() {
        // XORs the running hash with each field's hash and multiplies by 1000003 between fields,
        // so field order changes the result. Equal objects get equal hashes because the same three
        // fields drive equals.
        return ((((this.name.hashCode() ^ 1000003) * 1000003) ^ this.permissions.hashCode()) * 1000003) ^ this.principals.hashCode();
    }

    @Override 
    public final String toString() {
        return "PolicyMatcher{name=" + this.name + ", permissions=" + this.permissions + ", principals=" + this.principals + "}";
    }
}
