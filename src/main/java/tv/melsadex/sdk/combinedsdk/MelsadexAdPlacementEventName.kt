package tv.melsadex.sdk.combinedsdk

/**
 * Event names sent through onPlacementEvent. The banner sends CLICKED with no payload and
 * CLICKED_ORGANIC with the clicked url under "url". A FAILED event from a non-Activity context
 * carries a "reason". The last four values belong to interstitials only.
 */
enum class MelsadexAdPlacementEventName {
  /**
   * Triggered when the placement has loaded the ad and is ready to be displayed.
   */
  READY,

  /**
   * Triggered when the placement has been rendered.
   */
  RENDERED,

  /**
   * Triggered when the ad is viewed.
   */
  VIEWED,

  /**
   * Triggered when the ad fails.
   */
  FAILED,

  /**
   * Triggered when the user clicks on any clickable element within the placement (including
   * the recommendation widget).
   */
  CLICKED,

  /**
   * Triggered when the user clicks on the organic recommendations links in the widget.
   */
  CLICKED_ORGANIC,

  /**
   * Triggered when a video starts or resumes playback.
   */
  PLAY,

  /**
   * Triggered when a video is paused.
   */
  PAUSE,

  /**
   * Triggered when the video metadata is fully loaded.
   */
  LOADED,

  /**
   * Triggered when a video reaches its end.
   */
  COMPLETE,

  /**
   * Triggered when the video starts playing audio.
   */
  START_PLAY_AUDIO,

  /**
   * Triggered when video audio is muted or stopped
   */
  STOP_PLAY_AUDIO,

  /**
   * Triggered when the placement height is updated.
   */
  HEIGHT_UPDATED,

  //region Interstitial Callbacks
  /**
   * Signals that the Interstitial is in the process of being presented.
   */
  WILL_PRESENT,

  /**
   * Signals that the Interstitial is currently on-screen and fully visible to the user.
   */
  PRESENTED,

  /**
   * Signals that the Interstitial Placement is about to be dismissed.
   */
  WILL_DISMISS,

  /**
   * Signals that the Interstitial Placement has been completely dismissed.
   */
  DISMISSED,
}
