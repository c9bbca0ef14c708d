package tv.melsadex.sdk.combinedsdk

/**
 * Keys used in the payload map that comes with a placement event.
 */
object MelsadexAdPlacementEventPayloadKey {
  /**
   * Payload key telling whether the event is a fill event.
   */
  const val IS_FILL_EVENT = "isFillEvent"
}
