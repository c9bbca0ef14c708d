/*
 * Exposes the CallableFunction that an implementing type delegates its function behavior to.
 */
package unnamed;

public interface FunctionDelegating {
    CallableFunction getFunctionDelegate();
}
