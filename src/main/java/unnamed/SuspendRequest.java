/*
 * Pairs a no-argument function with a cancellable coroutine continuation, and renders both in
 * toString for debugging. toString calls the function on every call, so the label always shows the
 * function's current value. The coroutine's name appears only when its context holds a
 * CoroutineName.
 */
package unnamed;


public final class SuspendRequest {

    public final kotlin.jvm.functions.Function0 invoke;

    public final kotlinx.coroutines.CancellableContinuation continuation;

    public SuspendRequest(kotlin.jvm.functions.Function0 invoke, kotlinx.coroutines.CancellableContinuation continuation) {
        this.invoke = invoke;
        this.continuation = continuation;
    }


    @Override
    public final String toString() {
        kotlinx.coroutines.CoroutineName object = continuation
                .getContext()
                .get(kotlinx.coroutines.CoroutineName.Key);
        String str = object != null ? object.getName() : null;
        // The result reads like Request@1b6d3586[loader](currentBounds()=…, continuation=…), where
        // the hex is hashCode in base 16; without a coroutine name, only "(" follows the hex.
        StringBuilder sb = new StringBuilder("Request@");
        int hc = hashCode();
        kotlin.text.CharsKt.checkRadix(16);
        sb.append(Integer.toString(hc, 16));
        String tab = str != null ? LogUtils.concat3("[", str,"](") : "(";
        sb.append(tab);
        sb.append("currentBounds()=");
        sb.append(invoke.invoke());
        sb.append(", continuation=");
        sb.append(continuation);
        sb.append(')');
        return sb.toString();
    }
}
