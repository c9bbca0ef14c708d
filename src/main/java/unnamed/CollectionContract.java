/*
 * Adds no members to BaseContract; it only gives implementers a narrower type.
 */
package unnamed;

public interface CollectionContract extends BaseContract {
}
