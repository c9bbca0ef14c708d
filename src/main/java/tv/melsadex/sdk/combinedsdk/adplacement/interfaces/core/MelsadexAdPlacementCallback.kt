package tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core

/**
 * Receives the result that a [MelsadexAdPlacementObservable] posts.
 */
interface MelsadexAdPlacementCallback<T> {
    fun onResultReady(result: T)
}
