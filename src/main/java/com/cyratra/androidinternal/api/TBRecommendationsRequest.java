package com.cyratra.androidinternal.api;

import com.cyratra.androidinternal.PublicApi;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import com.cyratra.androidinternal.utils.Logger;

/**
 * Holds data about all {@link TBPlacementRequest}s that will be delivered in the same response,
 * and data about the publisher.
 */
@Keep
public class TBRecommendationsRequest implements PublicApi.PublicTBRecommendationsRequest, Parcelable {

  private static final String TAG = TBRecommendationsRequest.class.getSimpleName();

  // region Query Parameters Keys
  private static final String QUERY_PARAMS_KEY_SOURCETYPE = "source.type";
  private static final String QUERY_PARAMS_KEY_SOURCEURL = "source.url";
  private static final String QUERY_PARAMS_KEY_CCPA_IAB_PRIVACY_STRING = "user.ccpa.privacystring";
  // endregion

  private HashMap<String, TBPlacementRequest> mPlacementRequests = new HashMap<>();

  // Includes general query params for the request (not specific to any placement in the response)
  private HashMap<String, String> mQueryParameters = new HashMap<>();

  /**
   * Create {@link TBRecommendationsRequest} for the given page url and source type.
   * For further customization of request parameters use generic setters.
   *
   * @param pageUrl    - page URL that the content will be displayed in
   * @param sourceType - page source (e.g: text / article / video…)
   */
  public TBRecommendationsRequest(String pageUrl, String sourceType) {
    setPageUrl(pageUrl);
    setSourceType(sourceType);
  }

  /**
   * Create empty {@link TBRecommendationsRequest}.
   * For further customization of request parameters use generic setters.
   */
  public TBRecommendationsRequest() {
  }

  /**
   * Rebuilds the request from the bundle written by writeToParcel; the keys "placementRequests"
   * and "queryParameters" must match there. The class loader is passed so the bundle can resolve
   * this package's classes.
   */
  public TBRecommendationsRequest(Parcel in) {
    Bundle bundle = in.readBundle(getClass().getClassLoader());
    @SuppressWarnings("unchecked") Serializable placementRequests = bundle.getSerializable("placementRequests");
    @SuppressWarnings("unchecked") Serializable queryParameters = bundle.getSerializable("queryParameters");

    mPlacementRequests = (HashMap<String, TBPlacementRequest>) placementRequests;
    mQueryParameters = (HashMap<String, String>) queryParameters;

  }

  public HashMap<String, String> getQueryParameters() {
    return mQueryParameters;
  }

  public TBRecommendationsRequest setQueryParameters(HashMap<String, String> queryParameters) {
    mQueryParameters = queryParameters;
    return this;
  }

  public TBRecommendationsRequest setViewId(String id) {
    mQueryParameters.put("view.id", id);
    return this;
  }

  public String getViewId() {
    return mQueryParameters.get("view.id");
  }

  public TBRecommendationsRequest setDeviceId(String id) {
    mQueryParameters.put("device.id", id);
    return this;
  }

  /**
   * Holds current session id for open app
   *
   * @param session user session
   */
  public TBRecommendationsRequest setUserSession(String session) {
    mQueryParameters.put("user.session", session);
    return this;
  }

  /**
   * Set additional data that will be attached to request if was set.
   *
   * @param additionalData - additional metadata about page
   */
  public TBRecommendationsRequest setAdditionalData(String additionalData) {
    mQueryParameters.put("ad", additionalData);
    return this;
  }

  /**
   * Sets the publisher api key.
   *
   * @param apiKey publisher api key
   */
  public TBRecommendationsRequest setApiKey(String apiKey) {
    mQueryParameters.put("app.apikey", apiKey);
    return this;
  }

  /**
   * Add additional data to tbl api query parameters
   *
   * @param key   parameter name
   * @param value parameter value
   */
  public TBRecommendationsRequest putApiParam(String key, String value) {
    mQueryParameters.put(key, value);
    return this;
  }

  /**
   * Set the app name
   */
  public TBRecommendationsRequest setAppName(String appName) {
    mQueryParameters.put("app.name", appName);
    return this;
  }

  /**
   * Set the app type
   */
  public TBRecommendationsRequest setAppType(String appType) {
    mQueryParameters.put("app.type", appType);
    return this;
  }

  /**
   * Sets the user's CCPA IAB privacy string
   *
   * @param privacyString user consent string
   */
  public TBRecommendationsRequest setCcpaPrivacyString(String privacyString) {
    mQueryParameters.put(QUERY_PARAMS_KEY_CCPA_IAB_PRIVACY_STRING, privacyString);
    return this;
  }

  /**
   * Adds parameter with IAB string to request
   *
   * @param key string parameter name
   * @param value string parameter value
   */
  public TBRecommendationsRequest setIABDaisyBit(String key, String value) {
    mQueryParameters.put(key, value);
    return this;
  }

  /**
   * Sets parameter indicating whether this request is subject to the GDPR
   * @param boolStr parameter value
   */
  public TBRecommendationsRequest setIABSubjectToGdpr(String boolStr) {
    mQueryParameters.put("gdpr.applies", boolStr);
    return this;
  }

  @Override
  public TBRecommendationsRequest setSourceType(String sourceType) {
    mQueryParameters.put(QUERY_PARAMS_KEY_SOURCETYPE, sourceType);
    return this;
  }

  /**
   * Returns the part of the page url after its authority, or "/" when there is none
   */
  private String extractSourceId(String pageUrl) {
    if (TextUtils.isEmpty(pageUrl)) {
      return "/";
    }
    String host = Uri.parse(pageUrl).getAuthority();
    String pageUrlWithoutHost = "";
    if (host != null) {
      int hostPosition = pageUrl.indexOf(host);
      pageUrlWithoutHost = pageUrl.substring(hostPosition + host.length());
    }

    return TextUtils.isEmpty(pageUrlWithoutHost) ? "/" : pageUrlWithoutHost;
  }

  /**
   * Sets the source url and the source id derived from it
   */
  @Override
  public TBRecommendationsRequest setPageUrl(String pageUrl) {
    // The source id is derived before the url is stored. Both keys are always written, even for a
    // null or empty url, where the id becomes "/".
    setSourceId(extractSourceId(pageUrl));
    setSourceUrl(pageUrl);
    return this;
  }

  /**
   * Representing source id / identifier / path name
   */
  public TBRecommendationsRequest setSourceId(String sourceId) {
    mQueryParameters.put("source.id", sourceId);
    return this;
  }

  private TBRecommendationsRequest setSourceUrl(String sourceUrl) {
    mQueryParameters.put(QUERY_PARAMS_KEY_SOURCEURL, sourceUrl);
    return this;
  }

  /**
   * Sets the user's unified id
   */
  @Override
  public TBRecommendationsRequest setUserUnifiedId(String unifeidId) {
    mQueryParameters.put("user.unified-id", unifeidId);
    return this;
  }

  /**
   * Real URL of the referral page : URL encoded if needed
   */
  @Override
  public TBRecommendationsRequest setUserReferrer(String referer) {
    mQueryParameters.put("user.referrer", referer);
    return this;
  }

  /**
   * Set a PlacementRequest to the Recommendation.
   * Returns null when a placement with the same name was already added.
   *
   * @param placementRequest placement that you want to add to your recommendations request
   */
  @Override
  public TBRecommendationsRequest addPlacementRequest(TBPlacementRequest placementRequest) {
    // Placements are keyed by name. A duplicate name leaves the request unchanged and returns
    // null, so chained calls after it cannot assume a non-null result.
    if (!mPlacementRequests.containsKey(placementRequest.getName())) {
      // With two placements already added, the next one gets id 3.
      int id = mPlacementRequests.size() + 1;// Ids start from '1' and each additional placement increases it
      placementRequest.setId(id);
      mPlacementRequests.put(placementRequest.getName(), placementRequest);
    } else {
      Logger.e(TAG, "TBPlacementRequest with the same placementName already exists in this TBRecommendationsRequest");
      return null;
    }
    return this;
  }

  /**
   * Creates next batch request with only single placement.
   * If no placement with the given name exists, the next batch is created for another placement of this request.
   *
   * @param placementName - name of the placement to create next batch request
   */
  public TBRecommendationsRequest createNextBatchRequest(String placementName) {
    TBRecommendationsRequest nextBatchRequest = new TBRecommendationsRequest();
    // The new request shares this map rather than a copy, so parameters put on either request
    // appear in both.
    nextBatchRequest.setQueryParameters(mQueryParameters);

    TBPlacementRequest placementRequest = mPlacementRequests.get(placementName);
    // An unknown name falls back to whichever placement the HashMap yields first. With no
    // placements at all, next() throws NoSuchElementException.
    if (placementRequest == null) {
      placementRequest = mPlacementRequests.values().iterator().next();
    }

    // The counter is raised on the placement object itself, which also stays in this request.
    placementRequest.incrementBatchCounter();

    // Adding the same object to the fresh request sets its id to 1, and the original request sees
    // that id too.
    nextBatchRequest.addPlacementRequest(placementRequest);
    return nextBatchRequest;
  }

  public HashMap<String, String> generateQueryParameters() {
    // Works on a copy so the stored general parameters stay untouched. Placement parameters are
    // added afterwards and overwrite general ones with the same key. Between placements, HashMap
    // order decides which value wins.
    HashMap<String, String> queryParameters = new HashMap<>(mQueryParameters);

    for (Map.Entry<String, TBPlacementRequest> placementRequest : mPlacementRequests.entrySet()) {
      queryParameters.putAll(placementRequest.getValue().generatePlacementQueryParameters());
    }

    return queryParameters;
  }

  public HashMap<String, TBPlacementRequest> getPlacementRequests() {
    return mPlacementRequests;
  }

  /**
   * Export type of source.
   * E.g: text/article
   */
  public String getSourceType() {

    return mQueryParameters.get(QUERY_PARAMS_KEY_SOURCETYPE);
  }

  /**
   * Export source URL.
   */
  public String getSourceUrl() {
    return mQueryParameters.get(QUERY_PARAMS_KEY_SOURCEURL);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    Bundle bundle = new Bundle();
    // Both maps are written as Serializable inside one bundle; the keys must match the ones read
    // in the Parcel constructor.
    bundle.putSerializable("placementRequests", mPlacementRequests);
    bundle.putSerializable("queryParameters", mQueryParameters);
    parcel.writeBundle(bundle);
  }

  public static final Creator<TBRecommendationsRequest> CREATOR = new Creator<TBRecommendationsRequest>() {
    @Override
    public TBRecommendationsRequest createFromParcel(Parcel in) {
      return new TBRecommendationsRequest(in);
    }

    @Override
    public TBRecommendationsRequest[] newArray(int size) {
      return new TBRecommendationsRequest[size];
    }
  };


}
