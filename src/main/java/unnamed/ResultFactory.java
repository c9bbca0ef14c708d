/*
 * Declares one method taking a string, a Function1 and a coroutine Continuation.
 */
package unnamed;

public interface ResultFactory {
    Object awaitNull(String str, kotlin.jvm.functions.Function1 spec, kotlin.coroutines.Continuation callback);
}
