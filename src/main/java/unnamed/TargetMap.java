/*
 * Value wrapper around a LinkedHashMap of targets. Equality and hash delegate to the map, and
 * toString prints the map under the name "targets".
 */
package unnamed;

import java.util.LinkedHashMap;

public final class TargetMap {
    public final LinkedHashMap targets;

    public TargetMap(LinkedHashMap linkedHashMap) {
        this.targets = linkedHashMap;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || TargetMap.class != object.getClass()) {
            return false;
        }
        // Map equality ignores insertion order, so wrappers whose maps hold the same entries in a
        // different order are equal.
        return targets.equals(((TargetMap) object).targets);
    }

    @Override
    public final int hashCode() {
        return targets.hashCode();
    }

    @Override
    public final String toString() {
        StringHelper helper = BaseParser.stringHelper(this);
        helper.addObject(this.targets, "targets");
        return helper.toString();
    }
}
