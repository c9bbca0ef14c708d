/*
 * Adds each value, after the suspending body transforms it, to sum.
 */
package unnamed

class FloatAccumulator(
    val slot: Int,
    val body: suspend (Float) -> Float
) {
    var sum: Float = 0f
    suspend fun add(value: Float) {
        sum += body.invoke(value)
    }
}
