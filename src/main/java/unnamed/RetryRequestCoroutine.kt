package unnamed

/**
 * Returns configuration.execute's result as Any?, not the T produced by block.
 */
internal suspend fun <T> retryRequest(
    block: suspend () -> T,
    configuration: FlowConfiguration,
    forceNum: Boolean,
    operatorCooter: Boolean,
): Any? {
    // only forced while the configuration lacks one of its two conditions
    val forced = (!configuration.has() || !configuration.prerequisite()) && forceNum
    return configuration.execute(operatorCooter) {
        configuration.request(block, forced, operatorCooter)
    }
}
