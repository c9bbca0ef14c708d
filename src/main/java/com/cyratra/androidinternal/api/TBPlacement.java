/*
 * Holds one placement's ID, display fields and recommendation items. It reports its first
 * availability and first visibility to the API instance for its publisher ID, and also sends
 * monitor events when the SDK monitor is enabled. The placement can be written to and rebuilt from
 * a Parcel. The parcel carries the report flags and highlight state, so a restored placement does
 * not report again, while the monitor handler is rebuilt on demand. Messages to ApiMonitorHandler
 * drive highlighting by flipping the flag and pushing it to every item. Each item holds a
 * back-reference to its placement, which is set again after unparcelling.
 */
package com.cyratra.androidinternal.api;

import com.cyratra.androidinternal.PublicApi;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import com.cyratra.android.plus.common.global_components.blison.Expose;
import com.cyratra.android.plus.common.global_components.blison.SerializedName;
import com.cyratra.androidinternal.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Keep
public class TBPlacement implements PublicApi.PublicTBPlacement, Parcelable {
    /**
     * Required by Parcelable; rebuilds placements through the Parcel constructor.
     */
    public static final Creator<TBPlacement> CREATOR = new Creator<TBPlacement>() {
        @Override
        public TBPlacement createFromParcel(Parcel in) {
            return new TBPlacement(in);
        }

        @Override
        public TBPlacement[] newArray(int size) {
            return new TBPlacement[size];
        }
    };
    private static final String TAG = "TBPlacement";

    /**
     * Fields marked Expose and SerializedName are mapped under the given key names; the other
     * fields are filled through setters or the parcel.
     */
    @Expose @SerializedName("id")
    private String id;

    @Expose @SerializedName("ui")
    private String ui;

    @Expose @SerializedName("variant")
    private String variant;

    @Expose
    @SerializedName("list")
    private List<TBRecommendationItem> mRecommendationItems = new ArrayList<>();

    private String mPlacementName;
    private String mPlacementKey;

    private boolean mIsHighlighted; // Indicates whether highlighting the placement requested
    /**
     * These flags make each report happen at most once; both are written to the parcel.
     */
    private boolean hasReportedAvailability;
    private boolean hasReportedVisibility;

    /**
     * Source of getBatchId; also written to the parcel.
     */
    private TBRecommendationsRequest mNextBatchRequest;

    private String mPublisherId;
    /**
     * Not written to the parcel; getApiMonitorHandler recreates it when first needed.
     */
    private transient ApiMonitorHandler mApiMonitorHandler;

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other.
     */
    public TBPlacement(Parcel in) {
        id = in.readString();
        ui = in.readString();
        variant = in.readString();
        mPlacementName = in.readString();
        mPlacementKey = in.readString();
        mPublisherId = in.readString();
        mRecommendationItems = in.createTypedArrayList(TBRecommendationItem.CREATOR);
        hasReportedAvailability = in.readByte() != 0;
        hasReportedVisibility = in.readByte() != 0;
        mIsHighlighted = in.readByte() != 0;
        mNextBatchRequest = in.readParcelable(TBRecommendationsRequest.class.getClassLoader());

        // Items do not carry their placement through the parcel, so the back-reference is restored
        // here.
        for (TBRecommendationItem item : mRecommendationItems) {
            item.setPlacement(this);
        }
    }

    private boolean isHighlighted() {
        return mIsHighlighted;
    }

    private void reportErrorNotInitialized() {
            Logger.e(TAG,"TBPublisherApi is not initialized, mPublisherId =  " + mPublisherId, new Exception());
    }

    /**
     * Only items in the list at call time receive the new state.
     */
    private void setHighlighted(boolean mIsHighlighted) {
        this.mIsHighlighted = mIsHighlighted;

        for (TBRecommendationItem item : mRecommendationItems) {
            item.setHighlighted(this.mIsHighlighted);
        }
    }

    /**
     * Created lazily. The no-argument Handler constructor binds to the calling thread's Looper, so
     * the first call must come from a thread that has one.
     */
    public ApiMonitorHandler getApiMonitorHandler() {
        if (mApiMonitorHandler == null) {
            mApiMonitorHandler = new ApiMonitorHandler(this);
        }

        return mApiMonitorHandler;
    }

    /**
     * Requires a next-batch request holding at least one placement request, or this throws. When
     * there are several, which one comes first depends on the map's iteration order. A batch
     * counter of 3 gives batch ID 2.
     */
    public int getBatchId() {
        // Uses the first placement request
        TBPlacementRequest request = mNextBatchRequest.getPlacementRequests().values().
                iterator().
                next();
        return request.getBatchCounter() - 1;
    }

    public String getId() {
        return id;
    }

    @Override
    public List<TBRecommendationItem> getItems() {
        return mRecommendationItems;
    }

    public String getName() {
        return mPlacementName;
    }

    public TBRecommendationsRequest getNextBatchRequest() {
        return mNextBatchRequest;
    }

    public String getPlacementKey() {
        return mPlacementKey;
    }

    public String getPublisherId() {
        return mPublisherId;
    }

    public void notifyAvailable() {
        onItemAvailable();
    }

    /**
     * Reports only on the first call. The flag is set before the initialization check, so with an
     * uninitialized API only the error is logged. setHasReportedAvailability can clear the flag to
     * allow another report.
     */
    public void onItemAvailable() {
        if (!hasReportedAvailability) {
            hasReportedAvailability = true;

            TBPublisherApi tbPublisherApi = TaboolaApi.getInstance(mPublisherId);
            if (tbPublisherApi.isInitialized()) {
                tbPublisherApi.onPlacementAvailable(id, this);

                if (tbPublisherApi.isSdkMonitorEnabled()) {
                    tbPublisherApi.sendApiAvailable(id);
                }
            } else {
                reportErrorNotInitialized();
            }
        }
    }

    /**
     * Follows the same once-only pattern as onItemAvailable, but no setter clears this flag, and
     * the flag survives parcelling.
     */
    public void onItemVisible() {
        Log.d(TAG, "onItemVisible() called");
        if (!hasReportedVisibility) {
            hasReportedVisibility = true;

            TBPublisherApi tbPublisherApi = TaboolaApi.getInstance(mPublisherId);
            if (tbPublisherApi.isInitialized()) {
                tbPublisherApi.onPlacementVisible(id, this);

                if (tbPublisherApi.isSdkMonitorEnabled()) {
                    tbPublisherApi.sendApiVisible(id);
                }
            } else {
                reportErrorNotInitialized();
            }
        }
    }

    @Override
    public void prefetchThumbnails() {
        for (TBRecommendationItem item : mRecommendationItems) {
            item.prefetchThumbnail();
        }
    }

    /**
     * The API is looked up by this placement's stored publisher ID. The publisherId argument is
     * only passed on into the report, together with this placement's id.
     */
    public void reportEvent(String eventType, Map<String, String> eventVariables, String publisherId) {
        TBPublisherApi tbPublisherApi = TaboolaApi.getInstance(mPublisherId);
        if (tbPublisherApi.isInitialized()) {
            tbPublisherApi.reportClientEvent(eventType, eventVariables, publisherId, id);
        } else {
            reportErrorNotInitialized();
        }
    }

    public void setHasReportedAvailability(boolean hasReportedAvailability) {
        this.hasReportedAvailability = hasReportedAvailability;
    }

    public void setName(String name) {
        this.mPlacementName = name;
    }

    public void setNextBatchRequest(TBRecommendationsRequest mNextBatchRequest) {
        this.mNextBatchRequest = mNextBatchRequest;
    }

    public void setPlacementKey(String key) {
        mPlacementKey = key;
    }

    public void setPublisherId(String id) {
        mPublisherId = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(ui);
        dest.writeString(variant);
        dest.writeString(mPlacementName);
        dest.writeString(mPlacementKey);
        dest.writeString(mPublisherId);
        dest.writeTypedList(mRecommendationItems);
        dest.writeByte((byte) (hasReportedAvailability ? 1 : 0));
        dest.writeByte((byte) (hasReportedVisibility ? 1 : 0));
        dest.writeByte((byte) (mIsHighlighted ? 1 : 0));
        dest.writeParcelable(mNextBatchRequest, flags);
    }

    /**
     * Static and holding only a weak reference, so pending messages do not keep the placement
     * alive.
     */
    public static class ApiMonitorHandler extends Handler {

        private final WeakReference<TBPlacement> mPlacementWeakReference;

        public ApiMonitorHandler(TBPlacement placement) {
            mPlacementWeakReference = new WeakReference<>(placement);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the placement is collected, or that carry any other what
            // code, are dropped.
            TBPlacement placement = mPlacementWeakReference.get();

            // 291 toggles the placement highlighting
            if (msg.what == 291 && placement != null) {
                placement.setHighlighted(!placement.isHighlighted());
            }
        }
    }
}
