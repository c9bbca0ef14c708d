/*
 * A marker subtype of BaseCallbackType that declares no members of its own.
 */
package unnamed;

public interface ExtendedCallbackType extends BaseCallbackType {
}
