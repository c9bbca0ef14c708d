package tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core

/**
 * Holds at most one result and one callback; a later subscribe replaces the earlier callback.
 */
class MelsadexAdPlacementObservable<T> internal constructor() {

    private var result: T? = null
    private var callback: MelsadexAdPlacementCallback<T>? = null

    /**
     * Stores the result and notifies the callback if present.
     * Only accessible from within the SDK module.
     */
    internal fun postResult(value: T) {
        // A later post overwrites the stored result and is delivered again to the current
        // callback.
        result = value
        callback?.onResultReady(value)
    }

    /**
     * Registers a callback to receive the result.
     * If a result is already available, it is delivered immediately.
     */
    fun subscribe(callback: MelsadexAdPlacementCallback<T>) {
        this.callback = callback
        // A posted null counts as no result here, so it is not replayed.
        result?.let { callback.onResultReady(it) }
    }

    /**
     * Overload taking a function instead of a callback.
     */
    fun subscribe(onResult: (T) -> Unit) {
        subscribe(object : MelsadexAdPlacementCallback<T> {
            override fun onResultReady(result: T) {
                onResult(result)
            }
        })
    }

}
