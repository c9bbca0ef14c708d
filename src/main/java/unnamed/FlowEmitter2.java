/*
 * A single suspending emit step that takes a value together with its coroutine continuation.
 */
package unnamed;

public interface FlowEmitter2 {
   public abstract Object emit(Object input, kotlin.coroutines.Continuation<Object> cont);
}
