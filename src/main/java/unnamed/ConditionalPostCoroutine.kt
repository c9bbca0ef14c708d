package unnamed

/**
 * Runs the timed collector on the emitter when enabled.
 */
private suspend fun Controller.collectIfEnabled(bindingType: Renderer2, elapsedMS: ElapsedMark) {
    if (enabled)
        // Nothing runs when the emitter is null, even if enabled.
        emitter?.let {
            jt8.g(timedCollector(bindingType, elapsedMS, it))
        }
}
