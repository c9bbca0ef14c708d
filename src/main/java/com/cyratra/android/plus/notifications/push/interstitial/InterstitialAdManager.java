/*
 * Decides whether to show an interstitial when a push is opened, then fetches one recommendation,
 * filters it, preloads its image and launches InterstitialActivity. tryShowInterstitial applies
 * the frequency cap and config checks, marks a flow as active and bumps flowGeneration.
 * loadContentAndShow, preloadImageAndLaunch and launchActivityWithContent then run as a chain of
 * async callbacks. Each callback captures the generation current when it was created, and does
 * nothing, or leaves the flag alone, once a newer flow has started. Every failure or blocked path
 * clears isShowingInterstitial, abandons external-browser tracking, notifies the listener and runs
 * afterAction, so the push's own action still happens.
 */
package com.cyratra.android.plus.notifications.push.interstitial;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyratra.android.plus.common.global_components.blicasso.Blicasso;
import com.cyratra.android.plus.common.global_components.blicasso.callbacks.BlicassoCallback;
import com.cyratra.android.plus.notifications.push.PushExternalBrowserInterstitialTracker;
import com.cyratra.android.plus.notifications.push.recommendations.InterstitialApiRequest;
import com.cyratra.android.plus.notifications.push.recommendations.InterstitialApiResponse;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.utils.Logger;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** Main manager for interstitial ads. Coordinates fetching, preloading, and displaying. */
public class InterstitialAdManager {

  private static final String TAG = "InterstitialAdManager";

  /** Default source URL used when none is configured. */
  private static final String DEFAULT_SOURCE_URL = "https://www.cyratra.com";

  /**
   * Holds the application context, taken in the constructor, so the manager never keeps an
   * Activity reachable.
   */
  private final Context appContext;
  private final InterstitialConfig config;
  private final InterstitialLocalStorage localStorage;
  private final InterstitialFrequencyCapper frequencyCapper;
  private final HttpManager httpManager;
  private final String publisherName;
  private final String apiKey;
  private final String sourceUrl;
  /**
   * Set once tryShowInterstitial passes its checks. Cleared on every fetch failure,
   * blocked-content path and recovery, and on activity click, close or error of the current flow,
   * but not on shown.
   */
  private final AtomicBoolean isShowingInterstitial = new AtomicBoolean(false);
  /** Incremented for every started flow, so callbacks of a replaced flow can be told apart. */
  private final AtomicInteger flowGeneration = new AtomicInteger(0);

  /**
   * Optional listener; notifyCallback skips it while null, so events before setCallback are
   * dropped.
   */
  @Nullable private InterstitialCallback callback;

  public interface InterstitialCallback {
    void onInterstitialEvent(InterstitialEvent event);
  }

  /**
   * FETCH_FAILED covers both transport errors and unsuccessful or empty responses. ERROR covers
   * exceptions while processing, preloading or launching, plus errors reported by the activity.
   */
  public enum InterstitialEvent {
    SHOWN,
    CLICKED,
    CLOSED,
    ERROR,
    FETCH_FAILED,
    /** Content received but blocked because it is organic (not sponsored). */
    ORGANIC_CONTENT_BLOCKED
  }

  /**
   * A null or empty sourceUrl falls back to DEFAULT_SOURCE_URL. The frequency capper is built on
   * the same local storage instance that the API request later receives.
   */
  public InterstitialAdManager(
      Context context,
      InterstitialConfig config,
      String publisherName,
      String apiKey,
      @Nullable String sourceUrl) {
    this.appContext = context.getApplicationContext();
    this.config = config;
    this.publisherName = publisherName;
    this.apiKey = apiKey;
    this.sourceUrl = TextUtils.isEmpty(sourceUrl) ? DEFAULT_SOURCE_URL : sourceUrl;
    this.localStorage = new InterstitialLocalStorage(appContext);
    this.frequencyCapper = new InterstitialFrequencyCapper(localStorage, config);
    this.httpManager = new HttpManager(appContext);
  }

  public InterstitialAdManager(
      Context context, InterstitialConfig config, String publisherName, String apiKey) {
    // Delegates with the default URL, which gives the same result as passing null or empty to the
    // full constructor.
    this(context, config, publisherName, apiKey, DEFAULT_SOURCE_URL);
  }

  /**
   * Stays true after SHOWN and only returns to false on click, close, error or a failed or blocked
   * fetch.
   */
  public boolean isShowingInterstitial() {
    return isShowingInterstitial.get();
  }

  public void setCallback(@Nullable InterstitialCallback callback) {
    this.callback = callback;
  }

  /**
   * Attempt to show an interstitial ad. Called when a push notification is opened.
   *
   * @param afterAction Runnable to execute once the interstitial flow ends
   * @param afterActionUrl URL belonging to the after action, passed on to the interstitial
   * @return true if interstitial shown or fetching started, false if skipped
   */
  public boolean tryShowInterstitial(Runnable afterAction, String afterActionUrl) {
    Logger.d(TAG, "INTERSTITIAL: tryShowInterstitial called");

    // Counted before any check, so every push open is recorded even when this call returns false.
    frequencyCapper.onPushOpened();

    if (!frequencyCapper.shouldShowInterstitial()) {
      Logger.d(TAG, "INTERSTITIAL: Frequency capper blocked interstitial");
      return false;
    }

    if (TextUtils.isEmpty(publisherName)) {
      Logger.d(TAG, "INTERSTITIAL: Publisher name not configured, skipping interstitial");
      return false;
    }

    if (TextUtils.isEmpty(config.getPlacementName())) {
      Logger.d(TAG, "INTERSTITIAL: Placement name not configured, skipping interstitial");
      return false;
    }

    // If a flow is already marked active, its activity is finished and this call takes over the
    // flag. The old activity's later callbacks then carry an outdated generation, so they cannot
    // clear the flag the new flow owns.
    if (!isShowingInterstitial.compareAndSet(false, true)) {
      Logger.d(
          TAG, "INTERSTITIAL: Another interstitial is showing, dismissing it first");
      InterstitialActivity.finishExisting();
      isShowingInterstitial.set(true);
    }

    Logger.d(TAG, "INTERSTITIAL: Starting to load content and show interstitial");
    // Bumped before loadContentAndShow reads it, so every callback created for this flow carries
    // the new number.
    flowGeneration.incrementAndGet();
    loadContentAndShow(afterAction, afterActionUrl);
    // True means only that a fetch started; the flow can still end as FETCH_FAILED,
    // ORGANIC_CONTENT_BLOCKED or ERROR.
    return true;
  }

  /** Loads content from API and shows the interstitial. */
  private void loadContentAndShow(Runnable afterAction, String afterActionUrl) {
    Logger.d(TAG, "INTERSTITIAL: loadContentAndShow called, building API request");
    // Captured once per flow; both fetch callbacks compare against it.
    final int generation = flowGeneration.get();

    int screenWidth = appContext.getResources().getDisplayMetrics().widthPixels;
    // Requests a square thumbnail capped at 1920 pixels: a 1080-pixel-wide screen asks for
    // 1080x1080, a 2560-pixel one for 1920x1920.
    int maxWidth = Math.min(screenWidth, 1920);
    Logger.d(
        TAG, "INTERSTITIAL: Screen width: " + screenWidth + ", target thumbnail size: " + maxWidth + "x" + maxWidth);

    InterstitialApiRequest apiRequest =
        new InterstitialApiRequest.Builder(httpManager, appContext, localStorage)
            .setPublisherName(publisherName)
            .setApiKey(apiKey)
            .setPlacementName(config.getPlacementName())
            .setSourceUrl(sourceUrl)
            .setRecCount(1)
            .setThumbnailSize(maxWidth, maxWidth)
            .build();

    Logger.d(
        TAG,
        "INTERSTITIAL: API request built with publisherName="
            + publisherName
            + ", placementName="
            + config.getPlacementName()
            + ", sourceUrl="
            + sourceUrl);

    // Recorded before the request is sent, so every fetch attempt counts whatever its outcome.
    InterstitialAnalytics.trackInterstitialFetch();

    Logger.d(TAG, "INTERSTITIAL: Starting API fetch");
    apiRequest.fetch(
        new InterstitialApiRequest.InterstitialApiCallback() {
          @Override
          public void onSuccess(String responseJson) {
            // A response that arrives after a newer flow started is dropped entirely, including
            // its afterAction.
            if (generation != flowGeneration.get()) {
              Logger.d(TAG, "INTERSTITIAL: Ignoring response of a replaced flow");
              return;
            }
            try {
              Logger.d(TAG, "INTERSTITIAL: API fetch success, response length=" + (responseJson != null ? responseJson.length() : 0));
              InterstitialApiResponse response = InterstitialApiResponse.parse(responseJson);
              Logger.d(
                  TAG,
                  "INTERSTITIAL: Parsed response, isSuccess="
                      + response.isSuccess()
                      + ", itemsCount="
                      + (response.getItems() != null ? response.getItems().size() : 0));

              // The available event fires for any successful response, even one that turns out
              // empty or organic below.
              if (response.isSuccess()) {
                String availableEventUrl = response.getAvailableEventUrl();
                if (!TextUtils.isEmpty(availableEventUrl)) {
                  Logger.d(TAG, "INTERSTITIAL: Triggering available event");
                  InterstitialApiResponse.triggerAvailableEvent(availableEventUrl);
                }
              }

              // An unsuccessful or itemless response ends the flow; without a server message the
              // description becomes "No items in placement".
              if (!response.isSuccess() || response.getItems().isEmpty()) {
                String errorMessage =
                    response.getErrorMessage() != null
                        ? response.getErrorMessage()
                        : "No items in placement";
                Logger.d(
                    TAG,
                    "INTERSTITIAL: API response failed or empty, error=" + errorMessage);
                // No error code is passed here, since no HTTP status is involved in this path.
                InterstitialAnalytics.trackInterstitialFetchFailed(null, errorMessage);
                isShowingInterstitial.set(false);
                notifyCallback(InterstitialEvent.FETCH_FAILED);
                PushExternalBrowserInterstitialTracker.abandonTracking();
                afterAction.run();
                return;
              }

              Logger.d(TAG, "INTERSTITIAL: Response has items, proceeding to show");
              // Only the first item is used, which matches the request for a single
              // recommendation.
              InterstitialApiResponse.InterstitialItem item = response.getItems().get(0);
              String placementId = response.getPlacementName();
              Logger.d(
                  TAG,
                  "INTERSTITIAL: Got item, origin="
                      + item.getOrigin()
                      + ", branding="
                      + item.getBranding()
                      + ", thumbnailUrl="
                      + item.getThumbnailUrl()
                      + ", clickUrl="
                      + item.getClickUrl()
                      + ", placementId="
                      + placementId);

              // Only sponsored content is shown; organic content is blocked
              if (!item.isSponsored()) {
                Logger.d(
                    TAG,
                    "INTERSTITIAL: Blocked - organic content received (origin="
                        + item.getOrigin()
                        + "), only sponsored content is allowed");
                // Organic content ends the flow as a skip, with its own event rather than
                // FETCH_FAILED.
                isShowingInterstitial.set(false);
                notifyCallback(InterstitialEvent.ORGANIC_CONTENT_BLOCKED);
                PushExternalBrowserInterstitialTracker.abandonTracking();
                afterAction.run();
                return;
              }

              // Fetch success is reported once the item passes the sponsored check, before any
              // image work.
              InterstitialAnalytics.trackInterstitialFetchSuccess(
                  item.getThumbnailUrl(), item.getClickUrl(), placementId);

              preloadImageAndLaunch(item, response.getVisibleEventUrl(), placementId, afterAction, afterActionUrl);
            } catch (Exception e) {
              // Any exception while parsing or handling the response ends the flow as ERROR, not
              // FETCH_FAILED.
              recoverInterstitialPipelineAfterFailure(
                  afterAction, "INTERSTITIAL: Failed processing API success response", e);
            }
          }

          @Override
          public void onError(Exception e) {
            if (generation != flowGeneration.get()) {
              Logger.d(TAG, "INTERSTITIAL: Ignoring error of a replaced flow");
              return;
            }
            Logger.e(TAG, "INTERSTITIAL: API fetch failed: " + e.getMessage(), e);
            // Falls back to "Fetch error" when the exception has no message.
            String errorDescription = e.getMessage() != null ? e.getMessage() : "Fetch error";

            String errorCode = null;
            // Extracts a status from messages shaped like "HTTP 404: Not Found": "HTTP " is five
            // characters, the colon sits at index 8, so substring(5, 8) gives "404". Without a
            // colon after index 5 the code stays null.
            if (e.getMessage() != null && e.getMessage().startsWith("HTTP ")) {
              int colonIndex = e.getMessage().indexOf(':');
              if (colonIndex > 5) {
                errorCode = e.getMessage().substring(5, colonIndex).trim();
              }
            }
            Logger.d(
                TAG,
                "INTERSTITIAL: Fetch error code=" + errorCode + ", description=" + errorDescription);

            InterstitialAnalytics.trackInterstitialFetchFailed(errorCode, errorDescription);

            // Same cleanup order as the other failure paths, ending with afterAction so the push
            // action still runs.
            isShowingInterstitial.set(false);
            notifyCallback(InterstitialEvent.FETCH_FAILED);
            PushExternalBrowserInterstitialTracker.abandonTracking();
            afterAction.run();
          }
        });
  }

  private void notifyCallback(InterstitialEvent event) {
    if (callback != null) {
      callback.onInterstitialEvent(event);
    }
  }

  /**
   * Captures the generation again, because the flow can be replaced while the image loads.
   */
  private void preloadImageAndLaunch(
      InterstitialApiResponse.InterstitialItem item,
      String placementVisibleEventUrl,
      String placementId,
      Runnable afterAction,
      String afterActionUrl) {

    final int generation = flowGeneration.get();
    try {
      String thumbnailUrl = item.getThumbnailUrl();
      Logger.d(TAG, "INTERSTITIAL: Preloading image, thumbnailUrl=" + thumbnailUrl);

      // Without a thumbnail the activity opens at once with no preload.
      if (TextUtils.isEmpty(thumbnailUrl)) {
        Logger.d(TAG, "INTERSTITIAL: No thumbnail URL, launching Activity immediately");
        launchActivityWithContent(item, placementVisibleEventUrl, placementId, afterAction, afterActionUrl);
        return;
      }

      // The stripped URL is saved on the item through setPreloadedThumbnailUrl, so the item
      // carries the URL that was actually preloaded.
      String newUrl = InterstitialUrlUtil.stripHeightFromCdnUrl(thumbnailUrl);
      Logger.d(TAG, "INTERSTITIAL: Stripped height from URL, newUrl=" + newUrl);
      item.setPreloadedThumbnailUrl(newUrl);

      Logger.d(TAG, "INTERSTITIAL: Starting image preload");
      Blicasso.getInstance()
          .loadBitmap(
              newUrl,
              new BlicassoCallback() {
                @Override
                public void onFailure(String errorMessage) {
                  // A failed preload does not stop the flow; the activity still launches unless a
                  // newer flow has started.
                  if (generation != flowGeneration.get()) {
                    return;
                  }
                  try {
                    Logger.d(
                        TAG,
                        "INTERSTITIAL: Image preload failed: "
                            + errorMessage
                            + ", launching Activity anyway");
                    launchActivityWithContent(item, placementVisibleEventUrl, placementId, afterAction, afterActionUrl);
                  } catch (Exception e) {
                    recoverInterstitialPipelineAfterFailure(
                        afterAction, "INTERSTITIAL: Image preload onFailure callback failed", e);
                  }
                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                  if (generation != flowGeneration.get()) {
                    return;
                  }
                  try {
                    Logger.d(TAG, "INTERSTITIAL: Image preload success, launching Activity");
                    launchActivityWithContent(item, placementVisibleEventUrl, placementId, afterAction, afterActionUrl);
                  } catch (Exception e) {
                    recoverInterstitialPipelineAfterFailure(
                        afterAction, "INTERSTITIAL: Image preload onSuccess failed", e);
                  }
                }
              });
    } catch (Exception e) {
      recoverInterstitialPipelineAfterFailure(
          afterAction, "INTERSTITIAL: preloadImageAndLaunch failed", e);
    }
  }

  /**
   * Performs no generation check of its own; every caller has already done so or runs
   * synchronously in the current flow.
   */
  private void launchActivityWithContent(
      InterstitialApiResponse.InterstitialItem item,
      String placementVisibleEventUrl,
      String placementId,
      Runnable afterAction,
      String afterActionUrl) {

    try {
      Logger.d(
          TAG,
          "INTERSTITIAL: Launching Activity with content, fullScreenLayout="
              + config.isFullScreenLayout());
      // afterAction is handed to the activity, so on this path the manager does not run it itself.
      InterstitialActivity.launch(
          appContext,
          item,
          placementVisibleEventUrl,
          placementId,
          afterAction,
          createActivityCallback(),
          config.isFullScreenLayout(),
          config.isPresentSponsoredLabel(),
          afterActionUrl);
    } catch (Exception e) {
      recoverInterstitialPipelineAfterFailure(
          afterAction, "INTERSTITIAL: Failed to launch InterstitialActivity", e);
    }
  }

  /**
   * Shared failure exit: logs with or without a throwable, clears the flag, abandons tracking,
   * reports ERROR, then runs afterAction.
   */
  private void recoverInterstitialPipelineAfterFailure(
      Runnable afterAction, String message, @Nullable Throwable throwable) {
    if (throwable != null) {
      Logger.e(TAG, message, throwable);
    } else {
      Logger.e(TAG, message);
    }
    isShowingInterstitial.set(false);
    PushExternalBrowserInterstitialTracker.abandonTracking();
    notifyCallback(InterstitialEvent.ERROR);
    afterAction.run();
  }

  private InterstitialActivity.InterstitialCallback createActivityCallback() {
    // Fixed when the activity is launched, tying these callbacks to that flow.
    final int generation = flowGeneration.get();
    return new InterstitialActivity.InterstitialCallback() {
      @Override
      public void onInterstitialShown() {
        Logger.d(TAG, "INTERSTITIAL: Activity callback - shown");
        // Only the frequency capper records the show; the active flag stays set until a click,
        // close or error.
        frequencyCapper.onInterstitialShown();
        notifyCallback(InterstitialEvent.SHOWN);
      }

      @Override
      public void onInterstitialClicked(InterstitialApiResponse.InterstitialItem item) {
        Logger.d(TAG, "INTERSTITIAL: Activity callback - clicked");
        notifyCallback(InterstitialEvent.CLICKED);
        // The listener always hears the click, but only the current flow clears the flag, so a
        // replaced activity cannot reset a newer flow.
        if (generation == flowGeneration.get()) {
          isShowingInterstitial.set(false);
        }
      }

      @Override
      public void onInterstitialClosed() {
        Logger.d(TAG, "INTERSTITIAL: Activity callback - closed");
        notifyCallback(InterstitialEvent.CLOSED);
        // Same generation rule as a click: a close from an older activity is reported but leaves
        // the flag alone.
        if (generation == flowGeneration.get()) {
          isShowingInterstitial.set(false);
        }
      }

      @Override
      public void onInterstitialError(Exception error) {
        Logger.e(TAG, "INTERSTITIAL: Activity callback - error: " + error.getMessage(), error);
        notifyCallback(InterstitialEvent.ERROR);
        // Reported unconditionally; the flag is cleared only for the current flow.
        if (generation == flowGeneration.get()) {
          isShowingInterstitial.set(false);
        }
      }
    };
  }
}
