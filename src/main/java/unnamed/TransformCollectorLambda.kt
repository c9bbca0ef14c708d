package unnamed

class TransformCollectorLambda(private val transform: StateCollector) {

    // Emits the transformed value to the collector.
    suspend operator fun invoke(collector: FlowEmitter2, value: Any?) {
        // The transform finishes before emit, so a throwing transform emits nothing.
        val result = transform(value)
        collector.emit(result)
    }

}
