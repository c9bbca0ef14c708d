/*
 * Holds one recommendations response: a map of placements keyed by string, plus a session string,
 * each read and replaced through plain accessors.
 */
package com.cyratra.androidinternal.api;

import com.cyratra.androidinternal.PublicApi;
import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class TBRecommendationsResponse implements PublicApi.PublicTBRecommendationsResponse {

  private Map<String, TBPlacement> mPlacementsMap = new HashMap<>();
  private String session;

  @Override
  public Map<String, TBPlacement> getPlacementsMap() {
    return mPlacementsMap;
  }

  /**
   * Replaces the reference itself, so the getter then returns this same map instance.
   */
  public void setPlacementsMap(Map<String, TBPlacement> placementsMap) {
    mPlacementsMap = placementsMap;
  }


  public String getSession() {
    return session;
  }

  public void setSession(String session) {
    this.session = session;
  }
}
