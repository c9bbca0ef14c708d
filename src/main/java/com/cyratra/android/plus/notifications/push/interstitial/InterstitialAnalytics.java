/*
 * Static analytics facade: each track method logs the event with its fields, then forwards it to a
 * single optional sender. With no sender registered, events are only logged. setEventSender
 * replaces the sender for all callers, and passing null stops forwarding.
 */
package com.cyratra.android.plus.notifications.push.interstitial;

import androidx.annotation.Nullable;

import com.cyratra.androidinternal.utils.Logger;

/** Analytics facade for interstitial events. */
public class InterstitialAnalytics {

  private static final String TAG = "InterstitialAnalytics";

  /** Event sender interface for interstitial analytics events. */
  public interface InterstitialEventSender {
    /**
     * Each method corresponds to one track method below and receives the same arguments unchanged.
     */
    void sendInterstitialFetch();

    void sendInterstitialFetchSuccess(
        String imageUrl, String clickUrl, @Nullable String placementId);

    void sendInterstitialFetchFailed(String errorCode, String errorDescription);

    void sendInterstitialImageDownloaded(String imageUrl, @Nullable String placementId);

    void sendInterstitialImageDownloadFailed(
        String imageUrl, String errorDescription, @Nullable String placementId);

    void sendInterstitialPresented(String imageUrl, String clickUrl, @Nullable String placementId);

    void sendInterstitialImageClick(String clickUrl, @Nullable String placementId);

    void sendInterstitialActionClick(String clickUrl, @Nullable String placementId);

    void sendInterstitialCloseClick(@Nullable String placementId);
  }

  /**
   * One process-wide sender, checked for null before every forward.
   */
  @Nullable private static InterstitialEventSender eventSender;

  /** Set the event sender for interstitial analytics. */
  public static void setEventSender(@Nullable InterstitialEventSender sender) {
    // Replaces any earlier sender; events are not buffered, so those tracked before this call are
    // only logged.
    eventSender = sender;
  }

  /**
   * InterstitialAdManager calls this once per fetch attempt, before the request is sent.
   */
  public static void trackInterstitialFetch() {
    Logger.d(TAG, "[ANALYTICS] InterstitialFetch");
    if (eventSender != null) {
      eventSender.sendInterstitialFetch();
    }
  }

  /**
   * placementId may be null and is logged and forwarded as is.
   */
  public static void trackInterstitialFetchSuccess(
      String imageUrl, String clickUrl, @Nullable String placementId) {
    Logger.d(
        TAG,
        "[ANALYTICS] InterstitialFetchSuccess | image_url="
            + imageUrl
            + ", click_url="
            + clickUrl
            + ", placement_id="
            + placementId);
    if (eventSender != null) {
      eventSender.sendInterstitialFetchSuccess(imageUrl, clickUrl, placementId);
    }
  }

  /**
   * errorCode is null when the failure came from an empty or unsuccessful response, or from an
   * HTTP message without a parsable status.
   */
  public static void trackInterstitialFetchFailed(String errorCode, String errorDescription) {
    Logger.d(
        TAG,
        "[ANALYTICS] InterstitialFetchFailed | error_code="
            + errorCode
            + ", error_description="
            + errorDescription);
    if (eventSender != null) {
      eventSender.sendInterstitialFetchFailed(errorCode, errorDescription);
    }
  }

  /**
   * Reports a finished image download with the image URL and the optional placement.
   */
  public static void trackInterstitialImageDownloaded(
      String imageUrl, @Nullable String placementId) {
    Logger.d(
        TAG,
        "[ANALYTICS] InterstitialImageDownloaded | image_url="
            + imageUrl
            + ", placement_id="
            + placementId);
    if (eventSender != null) {
      eventSender.sendInterstitialImageDownloaded(imageUrl, placementId);
    }
  }

  /**
   * Carries the image URL and an error description so a failed download can be matched to its
   * placement.
   */
  public static void trackInterstitialImageDownloadFailed(
      String imageUrl, String errorDescription, @Nullable String placementId) {
    Logger.d(
        TAG,
        "[ANALYTICS] InterstitialImageDownloadFailed | image_url="
            + imageUrl
            + ", error_description="
            + errorDescription
            + ", placement_id="
            + placementId);
    if (eventSender != null) {
      eventSender.sendInterstitialImageDownloadFailed(imageUrl, errorDescription, placementId);
    }
  }

  /**
   * Reports presentation with both image and click URLs, mirroring the fetch-success fields.
   */
  public static void trackInterstitialPresented(
      String imageUrl, String clickUrl, @Nullable String placementId) {
    Logger.d(
        TAG,
        "[ANALYTICS] InterstitialPresented | image_url="
            + imageUrl
            + ", click_url="
            + clickUrl
            + ", placement_id="
            + placementId);
    if (eventSender != null) {
      eventSender.sendInterstitialPresented(imageUrl, clickUrl, placementId);
    }
  }

  /**
   * Image clicks and action clicks are separate events with the same fields.
   */
  public static void trackInterstitialImageClick(String clickUrl, @Nullable String placementId) {
    Logger.d(
        TAG,
        "[ANALYTICS] InterstitialImageClick | click_url="
            + clickUrl
            + ", placement_id="
            + placementId);
    if (eventSender != null) {
      eventSender.sendInterstitialImageClick(clickUrl, placementId);
    }
  }

  /**
   * Forwarded to its own sender method so image and action clicks stay distinct.
   */
  public static void trackInterstitialActionClick(String clickUrl, @Nullable String placementId) {
    Logger.d(
        TAG,
        "[ANALYTICS] InterstitialActionClick | click_url="
            + clickUrl
            + ", placement_id="
            + placementId);
    if (eventSender != null) {
      eventSender.sendInterstitialActionClick(clickUrl, placementId);
    }
  }

  /**
   * Close events carry only the placement, which may be null.
   */
  public static void trackInterstitialCloseClick(@Nullable String placementId) {
    Logger.d(TAG, "[ANALYTICS] InterstitialCloseClick | placement_id=" + placementId);
    if (eventSender != null) {
      eventSender.sendInterstitialCloseClick(placementId);
    }
  }
}
