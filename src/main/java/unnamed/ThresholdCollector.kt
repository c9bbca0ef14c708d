package unnamed

/**
 * A [FlowEmitter2] that forwards events that meets certain threshold requirements.
 * You can collect values that are at least at the desired threshold.
 */
class ThresholdCollector(
    val upstream: FlowEmitter2,
    val threshold: Int,
) : FlowEmitter2 {

    /**
     * Levels equal to the threshold pass. With threshold 3, level 3 is forwarded and level 2 is
     * dropped.
     */
    override suspend fun emit(value: FrameState) {
        if (value.level >= threshold) {
            upstream.emit(value)
        }
    }
}
