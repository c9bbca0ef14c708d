/*
 * Extends BaseListener and adds no methods, giving listeners a separate type to implement.
 */
package unnamed;

public interface CompositeListener extends BaseListener {
}
