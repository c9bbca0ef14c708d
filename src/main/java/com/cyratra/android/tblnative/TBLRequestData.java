/*
 * Holds a native unit's request settings in a builder whose setters each return this, so calls
 * chain, e.g. new TBLRequestData().setRecCount(4).setThumbnailSize(300, 200).
 */
package com.cyratra.android.tblnative;

/**
 * What a native unit asks for: how many recommendations, of which target type, and the thumbnail
 * size in pixels.
 */
public class TBLRequestData {

    /**
     * If left unset, a request asks for one recommendation of target type "mix".
     */
    private static final int DEFAULT_REC_COUNT = 1;
    private static final String DEFAULT_TARGET_TYPE = "mix";

    private int mRecCount = DEFAULT_REC_COUNT;
    private String mTargetType = DEFAULT_TARGET_TYPE;
    /**
     * The thumbnail size stays 0 by 0 until setThumbnailSize is called, and no setter checks the
     * values it is given.
     */
    private int mThumbnailWidth;
    private int mThumbnailHeight;

    public int getRecCount() {
        return mRecCount;
    }

    public TBLRequestData setRecCount(int recCount) {
        mRecCount = recCount;
        return this;
    }

    public String getTargetType() {
        return mTargetType;
    }

    public TBLRequestData setTargetType(String targetType) {
        mTargetType = targetType;
        return this;
    }

    public TBLRequestData setThumbnailSize(int width, int height) {
        mThumbnailWidth = width;
        mThumbnailHeight = height;
        return this;
    }

    public int getThumbnailWidth() {
        return mThumbnailWidth;
    }

    public int getThumbnailHeight() {
        return mThumbnailHeight;
    }
}
