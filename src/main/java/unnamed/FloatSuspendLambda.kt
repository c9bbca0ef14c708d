/*
 * Runs a float animation on the holder's animation state, using the given config.
 */
package unnamed

suspend fun runFloatAnimation(source: AnimationHolder, value: Float, callback: AnimationConfig) {
    val state = source.animation
    AnimationState2.runAnimation(state, value, callback)
}
