/*
 * Folds each emitted value into the shared ValueHolder with transform, then emits the new
 * accumulated value downstream.
 */
package unnamed

class TransformingFlowCollector(
  val initialValue: ValueHolder,
  val transform: suspend Any?.(
    Any?
  ) -> Any?,
  val downstream: Flow2
) : Flow2 {
  override suspend fun emit(value: Any?) {
    initialValue.value = transform.invoke(initialValue.value, value)
    downstream.emit(initialValue.value)
  }

}
