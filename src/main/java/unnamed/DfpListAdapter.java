/*
 * Adapts a list of AdSlotConfig rows into ad views. Each row is either hidden or handed to the
 * shared AdManager. A row is hidden when there is no StickyBannerController or the controller says
 * it holds the same banner. Fixed header holders, "hueco" placeholders and visibility checks are
 * not provided, and the enabled flag starts false until setEnabled changes it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;

import java.util.List;

public abstract class DfpListAdapter extends BaseAdapter2 {
    public final Context context;
    public final StickyBannerController filter;
    public boolean enabled;

    public DfpListAdapter(Context context, StickyBannerController filter, List listDataDefault, List listDataLand, Class defaultViewHolderType, Integer[] viewTypes) {
        super(context, listDataDefault, listDataLand, defaultViewHolderType, viewTypes, null, false, CompanyType.NOTICIA_PIANO, null, true, null);
        this.context = context;
        this.filter = filter;
        this.enabled = false;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder createFixedViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void bindView(View view, Object data) {
        // Rows must be AdSlotConfig; any other data type throws ClassCastException.
        AdSlotConfig adSlot = (AdSlotConfig) data;
        bindView(adSlot, view);
    }

    @Override
    public void prepareView(ViewGroup parent, Object data) {
        AdSlotConfig adSlot = (AdSlotConfig) data;
        bindAdHolder(parent, adSlot);
    }

    public void bindView(AdSlotConfig dfpRobaListItem, View itemView) {
        StickyBannerController controller = this.filter;
        // A null controller hides every slot, not just the matching one. The value is View.GONE,
        // so the row takes no space.
        if (controller == null || controller.isSameBanner(dfpRobaListItem)) {
            itemView.setVisibility(View.GONE);
        } else {
            AdManager.getInstance().loadAd(itemView, dfpRobaListItem, this, false, null);
        }
    }

    /**
     * Empty hook that prepareView calls; subclasses can override it to fill the container.
     */
    public void bindAdHolder(ViewGroup adContainer, AdSlotConfig dfpRobaListItem) {
    }

    @Override
    public final View createView(int position, Object data, ViewGroup viewGroup) {
        AdSlotConfig adSlot = (AdSlotConfig) data;
        View view = View.inflate(this.context, R.layout.dfp_roba_list_item, null);
        StickyBannerController controller = this.filter;
        if (controller == null || controller.isSameBanner(adSlot)) {
            view.setVisibility(View.GONE);
        } else {
            AdManager.getInstance();
            AdManager.bindAd(adSlot, view);
        }
        return view;
    }

    @Override
    public final void recycleView(View view) {
        UEBannerView bannerView = (UEBannerView) view.findViewById(R.id.bannerview);
    }

    @Override
    public final void detachView(View view) {
        UEBannerView bannerView = (UEBannerView) view.findViewById(R.id.bannerview);
    }

    @Override
    public final boolean shouldShowHueco(Object data) {
        AdSlotConfig item = (AdSlotConfig) data;
        return false;
    }

    @Override
    public final boolean isViewVisible(View view, Object data) {
        AdSlotConfig adSlot = (AdSlotConfig) data;
        return false;
    }

    @Override
    public void bindFixed(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position, Object data) {
    }

    @Override
    public final String getPianoUrl() {
        return "";
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean z) {
        this.enabled = z;
    }
}
