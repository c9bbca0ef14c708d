/*
 * Fills a related-news cell by delegating to the caller. The caller's OnItemViewHolderListener
 * creates and binds a NoticiaViewHolder per item, and this holder passes itself as the interaction
 * listener, so each row's taps come back to onNewsClick. The UERelatedNewsInterface stored by the
 * last bind then receives the link; with no interface, taps do nothing.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias;

import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementRelatedNews;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.NoticiaViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener;
import com.ue.projects.framework.uecoreeditorial.interfaces.UERelatedNewsInterface;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

import java.util.List;

/**
 * Related news cell of a detail: a title (or the "to learn more" text) over one news row per
 * related item. The rows are built and bound by the listener (the detail), and a tap on one opens
 * its link through the related news interface.
 */
public class RelatedNewsViewHolder extends UEViewHolder implements UECMSListInteractionListener {

    /** Builds and binds the rows of the related items. */
    public interface OnItemViewHolderListener {
        /**
         * Called once per item on each bind, with the items container as parent. The returned
         * holder's view is added to that container here, so it must not already have a parent.
         */
        NoticiaViewHolder onCreateRelatedItemViewHolder(ViewGroup parent);

        /**
         * position is the item's index in getCmsItems(), with null items counted.
         */
        void onBindRelatedItemViewHolder(NoticiaViewHolder holder, int position, CMSItem cmsItem, UECMSListInteractionListener interactionListener);
    }

    protected TextView mTitle;
    protected LinearLayout mItemsContainer;
    protected float initialTextFontSize;
    /**
     * Replaced on each bind, so clicks go to the interface of the latest bind.
     */
    protected UERelatedNewsInterface mRelatedNewsInterface;

    public RelatedNewsViewHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.ue_cell_related_news_title);
        mItemsContainer = itemView.findViewById(R.id.ue_cell_related_news_items_container);
        initialTextFontSize = mTitle != null ? mTitle.getTextSize() : 0f;
    }

    public static RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_related_news, parent, false);
        return new RelatedNewsViewHolder(view);
    }

    /** The rows of an earlier bind are removed first. */
    public void onBindViewHolder(ElementRelatedNews element, OnItemViewHolderListener listener, UERelatedNewsInterface relatedNewsInterface) {
        if (element == null) {
            return;
        }
        mRelatedNewsInterface = relatedNewsInterface;
        // The cell view is tagged with the raw title, and each row with its item's link, or null
        // for a null item.
        itemView.setTag(element.getTitle());
        if (mTitle != null) {
            if (hasToResizeTextSize() && initialTextFontSize > 0) {
                mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextFontSize + Utils.spToPx(getContext(), getTextSizeMod()));
            }
            String title = element.getTitle();
            // A null title, or one with only whitespace, falls back to the "to learn more" string.
            if (title != null && !TextUtils.isEmpty(title.trim())) {
                mTitle.setText(Html.fromHtml(title));
            } else {
                mTitle.setText(getContext().getString(R.string.to_learn_more));
            }
        }
        // This return comes before removeAllViews, so without a container or a listener the rows
        // of an earlier bind are kept.
        if (mItemsContainer == null || listener == null) {
            return;
        }
        mItemsContainer.removeAllViews();
        List<CMSItem> items = element.getCmsItems();
        // A null list leaves the container empty, since it was cleared just above.
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            CMSItem item = items.get(i);
            NoticiaViewHolder holder = listener.onCreateRelatedItemViewHolder(mItemsContainer);
            listener.onBindRelatedItemViewHolder(holder, i, item, this);
            holder.itemView.setTag(item != null ? item.getLink() : null);
            mItemsContainer.addView(holder.itemView);
        }
    }

    /** A tap on a related item opens its link. */
    @Override
    public void onNewsClick(int position, CMSItem item, View view) {
        if (mRelatedNewsInterface != null && item != null) {
            // A null item is ignored, since it has no link to open.
            mRelatedNewsInterface.onRelatedItemClick(item.getLink());
        }
    }

    @Override
    public void onFlexWidgetItemClick(String url, String title) {
        // The title is not forwarded; only the url reaches onRelatedItemClick.
        if (mRelatedNewsInterface != null) {
            mRelatedNewsInterface.onRelatedItemClick(url);
        }
    }

    @Override
    public void recycleHolder() {
        if (mItemsContainer != null) {
            mItemsContainer.removeAllViews();
        }
    }

    @Override
    public boolean hasToPreload() {
        return false;
    }
}
