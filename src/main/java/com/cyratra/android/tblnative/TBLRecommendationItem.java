package com.cyratra.android.tblnative;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.androidinternal.api.TBRecommendationItem;

/**
 * One recommendation of a native unit, with the views the app places in its own layout (the
 * views report their visibility and clicks themselves).
 */
public class TBLRecommendationItem {

    private final TBRecommendationItem mItem;

    public TBLRecommendationItem(TBRecommendationItem item) {
        mItem = item;
    }

    public ImageView getThumbnailView(Context context) {
        return mItem.getThumbnailView(context);
    }

    public TextView getTitleView(Context context) {
        return mItem.getTitleView(context);
    }

    /**
     * Null for an item without branding.
     */
    public TextView getBrandingView(Context context) {
        return mItem.getBrandingView(context);
    }

    public TextView getDescriptionView(Context context) {
        return mItem.getDescriptionView(context);
    }

    /**
     * The first thumbnail's URL, or "" when the item has none.
     */
    public String getImageUrl() {
        return mItem.getImageUrl();
    }

    public String getId() {
        return mItem.getId();
    }

    public boolean isOrganic() {
        return mItem.isOrganic();
    }

    public void handleClick(Context context) {
        mItem.handleClick(context);
    }

    /**
     * The item's id, which is what click callbacks name the item by.
     */
    @Override
    public String toString() {
        return String.valueOf(mItem.getId());
    }
}
