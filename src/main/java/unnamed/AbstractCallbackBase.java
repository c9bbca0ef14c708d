/*
 * Abstract base type that implements CallbackContract and adds no members of its own.
 */
package unnamed;

public abstract class AbstractCallbackBase
      implements CallbackContract {
}
