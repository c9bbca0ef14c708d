package com.cyratra.android.plus.notifications.push.recommendations;

/**
 * One placement asked for in a recommendations request. Serialized with Blison, by field name.
 */
public class RecommendationsPlacementRequest {

    public String name;
    public int recCount;
    public String organicType;
    public RecommendationsThumbnailRequest thumbnail;

    public void setName(String name) {
        this.name = name;
    }

    public void setRecCount(int recCount) {
        this.recCount = recCount;
    }

    public void setOrganicType(String organicType) {
        this.organicType = organicType;
    }

    public void setThumbnail(RecommendationsThumbnailRequest thumbnail) {
        this.thumbnail = thumbnail;
    }
}
