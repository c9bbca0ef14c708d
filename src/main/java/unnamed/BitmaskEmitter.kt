/*
 * Lists the values stored in a TrackSnapshot as a sequence. The extra array comes first, then each
 * set bit mapped to offset plus its position.
 */
package unnamed

private class BitmaskEmitter(private val snapshot: TrackSnapshot) {
    suspend fun SequenceScope<Long>.emitBits() {
        val length = snapshot.highBits
        val base = snapshot.offset

        // Values from the extra array come first
        snapshot.extraValues?.forEach { yield(it) }
        snapshot.lowBits.let { low ->
            if (low != 0L) {
                for (i in 0 until 64)
                    if (low and (1L shl i) != 0L) yield(base + i)
            }
        }
        // Despite its name, length holds highBits. With offset 100, lowBits 5 and highBits 1, the
        // sequence yields 100, 102, 164.
        length.let { high ->
            if (high != 0L) {
                for (i in 0 until 64)
                    if (high and (1L shl i) != 0L) yield(base + i + 64) // High bits start at +64
            }
        }
    }
}
