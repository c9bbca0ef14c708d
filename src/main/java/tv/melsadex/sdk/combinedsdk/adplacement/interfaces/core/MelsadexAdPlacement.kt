package tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core

/**
 * An ad placement configured with C; [loadAd] starts the load and returns what the publisher
 * shows or subscribes to (A).
 */
interface MelsadexAdPlacement<C, A> {
    fun loadAd(): A
}
