/*
 * Adds a suspending load that returns the placement's result of type S.
 */
package tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core

interface MelsadexAdPlacementSuspendable<C, A, out S> : MelsadexAdPlacement<C, A> {
    suspend fun loadAdSuspend(): S
}
