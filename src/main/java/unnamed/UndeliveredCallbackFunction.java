/*
 * Three-argument function reference that forwards an undelivered element to its channel's
 * onUndeliveredElement handler.
 */
package unnamed;

public final class UndeliveredCallbackFunction extends BoundFunctionReference implements kotlin.jvm.functions.Function3 {
    public UndeliveredCallbackFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override // unnamed.ThreeArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is ignored; the second is the element and the third is the context.
        ExecutionContext context = (ExecutionContext) obj3;
        kotlin.jvm.functions.Function1 handler = ((ElementChannel) this.receiver).onUndeliveredElement;
        UndeliveredElements.callUndelivered(handler, obj2, context);
        // Returns the shared void result.
        return VoidResult.INSTANCE;
    }
}
