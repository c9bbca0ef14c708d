/*
 * Blison target for the whole response; parse reads placements and ignores user.
 */
package com.cyratra.android.plus.notifications.push.recommendations;

import java.util.List;

public class RecommendationsResponse {
    public List<RecommendationsPlacement> placements;
    public RecommendationsUser user;
}
