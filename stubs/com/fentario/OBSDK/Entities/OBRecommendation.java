// Stand-in for the recommendation entity of the com.fentario.OBSDK recommendations SDK (OBRecommendation), which is not in the
// tree and which no registry here serves. One document of a recommendations answer, read from its JSON; only the click URL
// (getUrl, used by RecommendationsLoader) and the title.
package com.fentario.OBSDK.Entities;

import org.json.JSONObject;

public final class OBRecommendation {
    private final String url;
    private final String content;

    public OBRecommendation(JSONObject json) {
        this.url = json.optString("url", "");
        this.content = json.optString("content", "");
    }

    /** The URL a click on the recommendation opens. */
    public String getUrl() {
        return url;
    }

    /** The recommendation's title. */
    public String getContent() {
        return content;
    }
}
