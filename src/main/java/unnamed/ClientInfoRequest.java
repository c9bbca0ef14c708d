/*
 * Bound no-argument function reference that, when invoked, asks its receiver (cast to ValueSource)
 * to provide a value.
 */
package unnamed;

public final class ClientInfoRequest extends BoundFunctionReference implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ClientInfoRequest(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        // Both branches call provide() the same way, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return ((ValueSource) this.receiver).provide();
            default:
                return ((ValueSource) this.receiver).provide();
        }
    }
}
