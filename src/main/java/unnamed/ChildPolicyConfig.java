/*
 * Wraps a map of child policies, keyed by name, in a read-only view and gives it value equality,
 * so two configs are equal when their maps are equal.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ChildPolicyConfig {

    public final Map<String, ?> childPolicies;

    /**
     * The unmodifiable view wraps the caller's map rather than copying it, so later changes the
     * caller makes to that map still show through.
     */
    public ChildPolicyConfig(LinkedHashMap<String, ?> childPolicies) {
        this.childPolicies = Collections.unmodifiableMap(childPolicies);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChildPolicyConfig)) {
            return false;
        }
        ChildPolicyConfig config = (ChildPolicyConfig) o;
        return Objects.equals(childPolicies, config.childPolicies);
    }

    @Override
    public int hashCode() {
        return Objects.hash(childPolicies);
    }

    @Override
    public String toString() {
        ToStringHelper helper = BaseParser.toStringHelper(this);
        helper.addObject(childPolicies, "childPolicies");
        return helper.toString();
    }
}
