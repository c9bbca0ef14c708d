/*
 * Shows the classic recommendations widget for a CMS item inside a recycler cell.
 * onCreateViewHolder makes a hidden, full-width FrameLayout. Each bind picks a publisher id and a
 * placement from the item, and it builds the widget again only when the placement differs from the
 * one already bound. The SDK listener then shows or hides the whole cell. recycleHolder clears the
 * widget together with the remembered placement, so the next bind starts from nothing.
 */
package com.gi.elmundo.main.taboola.classic;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.android.TBLClassicPage;
import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.Taboola;
import com.cyratra.android.listeners.TBLClassicListener;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecoreeditorial.datatype.cmslist.TaboolaCMSItem;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.taboola.TaboolaClassicData;
import com.ue.projects.framework.uecoreeditorial.utils.LanguageHelper;

import java.util.Locale;

/**
 * The classic recommendations widget (the SDK's web unit) at the end of an article. The cell is
 * hidden until the widget has loaded, and stays hidden without an item, a publisher id or a
 * placement.
 */
public class TaboolaClassicViewHolder extends UEViewHolder {

    private static final String TAG = "TaboolaClassicVH";
    /**
     * Page type and page URL used when the item leaves its own empty.
     */
    private static final String DEFAULT_PAGE_TYPE = "article";
    private static final String DEFAULT_PAGE_URL = "https://www.elmundo.es/";

    private final FrameLayout mContainer;
    /**
     * The widget currently inside mContainer, or null; it is set and cleared together with
     * mBoundPlacement.
     */
    private TBLClassicUnit mClassicUnit;
    /**
     * Placement the current widget was built for, compared on each bind to decide whether a
     * rebuild is needed.
     */
    private String mBoundPlacement;

    /**
     * Private, so every holder comes from onCreateViewHolder and itemView is always the
     * FrameLayout stored here.
     */
    private TaboolaClassicViewHolder(FrameLayout itemView) {
        super(itemView);
        mContainer = itemView;
    }

    public static RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starts hidden so an empty cell takes no space until onAdReceiveSuccess shows it.
        container.setVisibility(View.GONE);
        return new TaboolaClassicViewHolder(container);
    }

    /**
     * Builds the widget for the item's page: the English publisher id when the app language is
     * English, the subscriber placement for subscribers (when there is one), else the feed or the
     * regular placement. A second bind for the same placement keeps the loaded widget.
     */
    public void onBindViewHolder(CMSCell cmsCell, TaboolaClassicData data) {
        // Any other cell type hides the row.
        if (!(cmsCell instanceof TaboolaCMSItem)) {
            itemView.setVisibility(View.GONE);
            return;
        }
        TaboolaCMSItem item = (TaboolaCMSItem) cmsCell;
        String publisherId = item.getPublisherID();
        // The English id replaces the base id only when both hold; otherwise the base id is used,
        // and it may itself be empty.
        if (TextUtils.equals(LanguageHelper.getLanguage(getContext()), Locale.ENGLISH.getLanguage())
                && !TextUtils.isEmpty(item.getPublisherIdEnglish())) {
            publisherId = item.getPublisherIdEnglish();
        }
        // getFeed may return null; Boolean.TRUE.equals counts null as false and avoids an unboxing
        // exception.
        boolean feed = Boolean.TRUE.equals(item.getFeed());
        String placement;
        // Example: a subscriber with feed true and no subscriber placement falls through to
        // getPlacementFeed().
        if (data != null && data.isSubscribed() && !TextUtils.isEmpty(item.getPlacementSubscriber())) {
            placement = item.getPlacementSubscriber();
        } else {
            placement = feed ? item.getPlacementFeed() : item.getPlacement();
        }
        // An empty id or placement hides the cell and leaves any existing widget in place.
        if (TextUtils.isEmpty(publisherId) || TextUtils.isEmpty(placement)) {
            itemView.setVisibility(View.GONE);
            return;
        }
        // Same placement with a widget present keeps it without a second fetch; a changed
        // publisher id alone does not trigger a rebuild.
        if (mClassicUnit != null && TextUtils.equals(mBoundPlacement, placement)) {
            return;
        }
        // Drops any earlier widget first, so the container holds at most one unit.
        recycleHolder();
        try {
            // The SDK is initialised on every build, with the publisher id chosen for this item.
            Taboola.init(new TBLPublisherInfo(publisherId));
            TBLClassicPage page = Taboola.getClassicPage(
                    !TextUtils.isEmpty(item.getPageUrl()) ? item.getPageUrl() : DEFAULT_PAGE_URL,
                    !TextUtils.isEmpty(item.getPageType()) ? item.getPageType() : DEFAULT_PAGE_TYPE);
            // The listener callbacks switch the visibility of the whole cell, not of the unit
            // alone.
            mClassicUnit = page.build(getContext(), placement, item.getMode(), 0, new TBLClassicListener() {
                @Override
                public void onAdReceiveSuccess() {
                    itemView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdReceiveFail(String error) {
                    Log.e(TAG, "onAdReceiveFail: " + error);
                    itemView.setVisibility(View.GONE);
                }
            });
            // Recorded right after build; if addView or fetchContent then throws, the widget and
            // placement stay recorded, so a later bind with the same placement does not retry.
            mBoundPlacement = placement;
            mContainer.addView(mClassicUnit, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Loading is asynchronous; the cell keeps its current visibility until a listener
            // callback runs.
            mClassicUnit.fetchContent();
        } catch (Exception e) {
            Log.e(TAG, "onBindViewHolder: ", e);
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false; all loading starts in onBindViewHolder.
     */
    @Override
    public boolean hasToPreload() {
        return false;
    }

    /** Removes and clears the widget. */
    @Override
    public void recycleHolder() {
        // Does nothing when no widget is bound, and it never changes the cell's visibility.
        if (mClassicUnit != null) {
            mClassicUnit.clear();
            mContainer.removeView(mClassicUnit);
            mClassicUnit = null;
            mBoundPlacement = null;
        }
    }
}
