package unnamed;

import kotlinx.serialization.json.JsonObject;

/**
 * Builds the group of a group command (AppHelpers.buildGroupFilter): "u<n>" an upper group of n,
 * "x<n>" a cross group of n, "w" the whole group, each for the instance and its properties.
 */
public interface GroupFilterFactory {
    Object upperGroup(int count, Comparable instance, JsonObject properties);

    Object crossGroup(int count, Comparable instance, JsonObject properties);

    Object wholeGroup(Comparable instance, JsonObject properties);
}
