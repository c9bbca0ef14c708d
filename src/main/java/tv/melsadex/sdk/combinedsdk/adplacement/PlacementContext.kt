/*
 * Declares an empty singleton with no members or behaviour.
 */
package tv.melsadex.sdk.combinedsdk.adplacement

object PlacementContext
