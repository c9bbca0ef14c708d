/*
 * Reuses the news-list cell for opinion items. onCreate inflates the list item layout, and onBind
 * lets the parent bind first and then replaces the row's click handler. The title is bound by the
 * parent and then restyled through onBindTitleFont with both extra arguments null.
 */
package com.ue.projects.framework.uecoreeditorial.holders.portadillas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

@SuppressWarnings("WeakerAccess")
public class OpinionViewHolder extends NoticiaViewHolder {

    public OpinionViewHolder(View itemView) {
        super(itemView);
    }

    public static OpinionViewHolder onCreate(ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so its layout params apply.
        View view = inflater.inflate(R.layout.ue_cms_list_noticias_item, viewGroup, false);
        return new OpinionViewHolder(view);
    }

    @Override
    public void onBind(final int position, final CMSItem cmsItem, ViewOutlineProvider viewOutlineProvider, final UECMSListInteractionListener interactionListener) {
        super.onBind(position, cmsItem, viewOutlineProvider, interactionListener);

        if (interactionListener != null) {

            // Drops any listener set during the parent bind before installing the one below.
            itemView.setOnClickListener(null);
            itemView.setOnClickListener(v -> {
                Utils.preventMultiClick(v);
                // Forwards the tap as a news click with this row's position, item and root view,
                // after Utils.preventMultiClick runs on the tapped view.
                interactionListener.onNewsClick(position, cmsItem, itemView);
            });
        }
    }

    @Override
    protected void onBindTitle(final CMSItem item) {
        super.onBindTitle(item);
        onBindTitleFont(item, null, null);
    }
}
