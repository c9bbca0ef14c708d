/*
 * Abstract coroutine continuation that carries a fixed arity for reflection and picks its text
 * form by whether it has a completion.
 */
package unnamed;


import kotlin.coroutines.Continuation;
public abstract class ArityLambda extends kotlin.coroutines.jvm.internal.ContinuationImpl implements FunctionWithArity {
    public final int arity;

    public ArityLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return arity;
    }

    @Override
    public final String toString() {
        // With no completion, the Kotlin lambda rendering is used instead of the continuation's
        // own description.
        if (getCompletion() == null) {
            return kotlin.jvm.internal.Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }
}
