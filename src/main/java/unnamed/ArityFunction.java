/*
 * Kotlin coroutine continuation that also carries a fixed arity, set once at construction and
 * returned unchanged by getArity; toString picks between the continuation's own rendering and the
 * lambda rendering.
 */
package unnamed;


import kotlin.coroutines.Continuation;
public abstract class ArityFunction extends kotlin.coroutines.jvm.internal.ContinuationImpl implements FunctionWithArity {
    private final int arity;

    public ArityFunction(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override // unnamed.FunctionWithArity
    public int getArity() {
        return this.arity;
    }

    public String toString() {
        if (getCompletion() != null) {
            return super.toString();
        }
        // Without a completion the function is rendered like a lambda.
        return kotlin.jvm.internal.Reflection.renderLambdaToString(this);
    }
}
