package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectEmissions(
    items: CollectableSource,
    animationState: AnimationState2,
    setterY: ValueSetter,
    setterZ: ValueSetter
) {
    // Each pass starts one launch with the chosen value and both setters.
    for (item in items) {
        // Prefer a value that is already waiting over the one just received
        val successValue = Success.valueOrNull(items.poll()) ?: item
        CoroutineLaunch.launch(this, null, 0, CldInitCoroutine(successValue, animationState, setterY, setterZ, null), 3)
    }
}
