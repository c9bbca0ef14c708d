/*
 * Holds the settings for one placement in a recommendations request and turns them into indexed
 * query parameters. The public constructor first applies defaults (target type "mix", not visible,
 * available) and then the name and count. Each setter returns the same object so calls can be
 * chained. generatePlacementQueryParameters needs a non-zero id, otherwise it logs and returns
 * null. incrementBatchCounter changes the name sent in later calls. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.cyratra.androidinternal.api;

import com.cyratra.androidinternal.PublicApi;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

import com.cyratra.androidinternal.utils.Logger;
import unnamed.StringBuilderHelper;

@Keep
public class TBPlacementRequest implements Parcelable, PublicApi.PublicTBPlacementRequest {

    /**
     * Zero means no id has been assigned; generatePlacementQueryParameters refuses to build
     * parameters until setId gives a non-zero value.
     */
    private int mId = 0;
    private int mRecCount;
    /**
     * Counts later batches for the same placement; when non-zero it is appended to the name that
     * is sent, so batch 2 of "feed" goes out as "feed 2".
     */
    private int mBatchCounter = 0;
    /**
     * Width and height are sent only when both are non-zero; zero means no thumbnail size was
     * requested.
     */
    private int mThumbnailWidth;
    private int mThumbnailHeight;
    private String mTargetType;
    private String mName;
    private boolean mIsAvailable;
    private boolean mIsVisible;


    public static final Parcelable.Creator<TBPlacementRequest> CREATOR
            = new Parcelable.Creator<TBPlacementRequest>() {
        @Override
        public TBPlacementRequest createFromParcel(Parcel in) {
            return new TBPlacementRequest(in);
        }

        @Override
        public TBPlacementRequest[] newArray(int size) {
            return new TBPlacementRequest[size];
        }
    };


    /**
     * initDefaultValues runs first so the name and count are set on an object that already has its
     * defaults; mId stays 0 here until setId is called.
     */
    public TBPlacementRequest(String placementName,
                              int maxRecommendationItems) {
        initDefaultValues();
        setRecCount(maxRecommendationItems);
        setName(placementName);

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * assigns values to the wrong fields; the two booleans come back from single bytes where any
     * non-zero byte means true.
     */
    public TBPlacementRequest(Parcel sourceParcel) {
        mId = sourceParcel.readInt();
        mBatchCounter = sourceParcel.readInt();
        mName = sourceParcel.readString();
        mRecCount = sourceParcel.readInt();
        mTargetType = sourceParcel.readString();
        mThumbnailWidth = sourceParcel.readInt();
        mThumbnailHeight = sourceParcel.readInt();
        mIsVisible = sourceParcel.readByte() != 0;
        mIsAvailable = sourceParcel.readByte() != 0;
    }

    private void initDefaultValues() {
        setTargetType("mix");
        setVisible(false);
        setAvailable(true);
    }

    /**
     * Each key is built by StringBuilderHelper from "placement", mId and a suffix such as
     * ".rec-count". The method returns null rather than an empty map when mId is 0, so callers
     * must check the result.
     */
    public Map<String, String> generatePlacementQueryParameters() {
        if (mId != 0) {
            String recCountId = StringBuilderHelper.appendIndexedKey(mId, ".rec-count", new StringBuilder("placement"));
            String nameId = StringBuilderHelper.buildIndexedKey(mId, "placement", ".name");
            String targetId = StringBuilderHelper.appendIndexedKey(mId, ".organic-type", new StringBuilder("placement"));
            String thumbnailWidthId = StringBuilderHelper.appendIndexedKey(mId, ".thumbnail.width", new StringBuilder("placement"));
            String thumbnailHeightId = StringBuilderHelper.appendIndexedKey(mId, ".thumbnail.height", new StringBuilder("placement"));
            String availableId = StringBuilderHelper.appendIndexedKey(mId, ".available", new StringBuilder("placement"));
            String isVisibleId = StringBuilderHelper.appendIndexedKey(mId, ".visible", new StringBuilder("placement"));

            Map<String, String> queryParams = new HashMap<>();
            // Batch 0 sends the plain name; later batches add a space and the counter, for example
            // name "feed" with counter 3 gives "feed 3".
            if (mBatchCounter == 0) {
                queryParams.put(nameId, mName);
            } else {
                queryParams.put(nameId, mName + " " + mBatchCounter);
            }
            queryParams.put(recCountId, String.valueOf(mRecCount));
            queryParams.put(targetId, mTargetType);
            // Both dimensions must be non-zero, so a size of 300 by 0 sends neither key.
            if (mThumbnailWidth != 0 && mThumbnailHeight != 0) {
                queryParams.put(thumbnailWidthId, String.valueOf(mThumbnailWidth));
                queryParams.put(thumbnailHeightId, String.valueOf(mThumbnailHeight));
            }
            // Booleans are sent as the strings "true" or "false" through String.valueOf.
            queryParams.put(isVisibleId, String.valueOf(mIsVisible));
            queryParams.put(availableId, String.valueOf(mIsAvailable));
            return queryParams;
        } else {
            Logger.e(TBPlacementRequest.class.getSimpleName(), "Placement id is not set");
            return null;
        }
    }

    /**
     * Mutates this object and returns it, so the next generatePlacementQueryParameters call sends
     * the counter-suffixed name.
     */
    public TBPlacementRequest incrementBatchCounter() {
        mBatchCounter += 1;
        return this;
    }

    public boolean getAvailable() {
        return mIsAvailable;
    }

    public int getBatchCounter() {
        return mBatchCounter;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getRecCount() {
        return mRecCount;
    }

    public int getThumbnailHeight() {
        return mThumbnailHeight;
    }

    public int getThumbnailWidth() {
        return mThumbnailWidth;
    }
    public TBPlacementRequest setAvailable(boolean available) {
        mIsAvailable = available;
        return this;
    }

    public TBPlacementRequest setId(int id) {
        mId = id;
        return this;
    }

    @Override
    public TBPlacementRequest setName(String name) {
        mName = name;
        return this;
    }

    @Override
    public TBPlacementRequest setRecCount(int count) {
        mRecCount = count;
        return this;
    }

    @Override
    public TBPlacementRequest setTargetType(String targetType) {
        mTargetType = targetType;
        return this;
    }

    /**
     * Passing 0 for either dimension leaves both thumbnail keys out of
     * generatePlacementQueryParameters.
     */
    @Override
    public TBPlacementRequest setThumbnailSize(int width, int height) {
        mThumbnailWidth = width;
        mThumbnailHeight = height;
        return this;
    }

    public TBPlacementRequest setVisible(boolean visible) {
        mIsVisible = visible;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor; each boolean is stored as one byte,
     * 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeInt(mBatchCounter);
        dest.writeString(mName);
        dest.writeInt(mRecCount);
        dest.writeString(mTargetType);
        dest.writeInt(mThumbnailWidth);
        dest.writeInt(mThumbnailHeight);
        dest.writeByte((byte) (mIsVisible ? 1 : 0));
        dest.writeByte((byte) (mIsAvailable ? 1 : 0));
    }
}
