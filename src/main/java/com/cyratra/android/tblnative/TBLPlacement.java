/*
 * Wraps one SDK placement. At construction, each of its items is wrapped once in a
 * TBLRecommendationItem and kept in order, while the name is read from the wrapped placement on
 * every call.
 */
package com.cyratra.android.tblnative;

import com.cyratra.androidinternal.api.TBPlacement;
import com.cyratra.androidinternal.api.TBRecommendationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommendations fetched for one placement.
 */
public class TBLPlacement {

    private final TBPlacement mPlacement;
    private final List<TBLRecommendationItem> mItems = new ArrayList<>();

    public TBLPlacement(TBPlacement placement) {
        mPlacement = placement;
        List<TBRecommendationItem> items = placement.getItems();
        // A null item list leaves the placement with an empty list rather than null.
        if (items != null) {
            for (TBRecommendationItem item : items) {
                mItems.add(new TBLRecommendationItem(item));
            }
        }
    }

    public String getName() {
        return mPlacement.getName();
    }

    public List<TBLRecommendationItem> getItems() {
        return mItems;
    }
}
