/*
 * Mutable holder for the parts of a recommendations request: app, placements, source, user and
 * view. Every field starts null and is set only through the setters, with no validation or
 * defaults.
 */
package com.cyratra.android.plus.notifications.push.recommendations;

import java.util.List;

public class RecommendationsRequest {

    private RecommendationsApp app;
    private List<RecommendationsPlacementRequest> placements;
    private RecommendationsSource source;
    private RecommendationsUser user;
    private RecommendationsView view;

    public RecommendationsApp getApp() {
        return app;
    }

    public List<RecommendationsPlacementRequest> getPlacements() {
        return placements;
    }

    public RecommendationsSource getSource() {
        return source;
    }

    public RecommendationsUser getUser() {
        return user;
    }

    public RecommendationsView getView() {
        return view;
    }

    public void setApp(RecommendationsApp app) {
        this.app = app;
    }

    public void setPlacements(List<RecommendationsPlacementRequest> placements) {
        // The list reference is kept as given, so later changes by the caller show through this
        // request.
        this.placements = placements;
    }

    public void setSource(RecommendationsSource source) {
        this.source = source;
    }

    public void setUser(RecommendationsUser user) {
        this.user = user;
    }

    public void setView(RecommendationsView view) {
        this.view = view;
    }

}
