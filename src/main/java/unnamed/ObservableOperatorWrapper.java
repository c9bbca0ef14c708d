/*
 * Declares a final subclass of p4 that adds no members, so it behaves as its parent.
 */
package unnamed;

public final class ObservableOperatorWrapper extends io.reactivex.internal.operators.observable.p4 {
}
