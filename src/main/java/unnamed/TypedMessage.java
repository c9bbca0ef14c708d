/*
 * A marker interface that adds no members to ResultSupplier.
 */
package unnamed;

public interface TypedMessage extends ResultSupplier {
}
