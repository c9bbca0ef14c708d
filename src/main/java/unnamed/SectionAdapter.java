package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import com.ue.projects.framework.uecoreeditorial.holders.FirmasViewHolder;

/**
 * Adapter that forwards view creation, binding and visibility callbacks to its delegate.
 */
public final class SectionAdapter extends HuecoAdapter {

    /**
     * All view types, views and bindings come from this delegate; the adapter keeps no item state
     * of its own.
     */
    public final BaseNoticiaDetailFragment delegate;

    public SectionAdapter(
            BaseNoticiaDetailFragment delegate,
            FragmentActivity fragmentManager,
            List contentItems,
            List fixedItems,
            Class itemClass,
            Integer... extraArgs
    ) {
        // CMSCell.class is the declared data type, so the CMSCell casts in getDefaultViewType
        // and bindItemHolder rely on every data item being a CMSCell.
        super(fragmentManager, contentItems, fixedItems, CMSCell.class, itemClass, extraArgs);
        this.delegate = delegate;
        // The super constructor built the rows before the delegate was set: rebuilt with its view types.
        rebuildItems();
    }

    @Override
    public final int getFixedViewType() {
        return delegate != null ? delegate.getPageSize() : 1;
    }

    @Override
    public final int getDefaultViewType(int position) {
        CMSCell item = (CMSCell) getDataItem(position);
        return delegate.getItemViewType(position, item);
    }

    @Override
    public final View createView(int viewType, Object view, ViewGroup parent) {
        return delegate.createEmptyView(viewType, view, parent);
    }

    @Override
    public final RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return delegate.createViewHolderByType(parent, viewType);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The base recycling runs first, then holders of this type release their content before
        // reuse.
        super.onViewRecycled(holder);
        if (holder instanceof BaseViewHolder4) {
            final BaseViewHolder4 base = (BaseViewHolder4) holder;
            base.clear();
        }
    }

    @Override
    public final void bindView(View view, Object data) {
        // Until the delegate is ready, single-view binding is skipped, and bindAllViews below is
        // gated the same way.
        if (delegate.dataReady) {
            delegate.onItemClick(view, data);
        }
    }

    @Override
    public final void bindAllViews() {
        if (delegate.dataReady) {
            super.bindAllViews();
        }
    }

    @Override
    public final boolean isViewVisible(View view, Object data) {
        // Null data is never visible and the delegate is not asked.
        if (data == null) return false;
        return delegate.onItemLongClick(view, data);
    }

    @Override
    public final void recycleView(View view) {
        delegate.onContainerCreated(view);
    }

    @Override
    public final void prepareView(ViewGroup parent, Object data) {
        delegate.onPostBind(parent, data);
    }

    @Override
    public final void detachView(View view) {
        delegate.onViewBound(view);
    }

    /**
     * Creates the base hueco view holder via super and lets the delegate wrap it.
     */
    @Override
    public final RecyclerView.ViewHolder createHuecoViewHolder(ViewGroup parent) {
        RecyclerView.ViewHolder holder = super.createHuecoViewHolder(parent);
        // The cast requires the base class to return a ContainerViewHolder; any other type throws
        // ClassCastException.
        return delegate.wrapHolder((ContainerViewHolder) holder, parent);
    }

    /**
     * No fixed view holder.
     */
    @Override
    public final RecyclerView.ViewHolder createFixedViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public final boolean shouldShowHueco(Object item) {
        // A null item never shows a hueco and the delegate is not asked.
        if (item == null) return false;
        return delegate.isSelectable(item);
    }

    /**
     * Checks whether two items are duplicates. Always returns true here.
     *
     * @return true
     */
    @Override
    public final boolean areDuplicates(Object item1, Object item2) {
        return true;
    }

    /**
     * Binds the ViewHolder with the delegate method matching the holder type,
     * falling back to bindViewHolder.
     */
    @Override
    public final void bindData(RecyclerView.ViewHolder holder, int position, Object data) {
        // Non-CMSCell data throws ClassCastException here before any binding.
        CMSCell item = (CMSCell) data;
        BaseNoticiaDetailFragment f = delegate;

        // The first matching instanceof wins, so a holder subclassing several of these types is
        // bound by the earliest branch.
        if (holder instanceof TitleViewHolder) {
            f.bindTitleHolder((TitleViewHolder) holder, position, item);
        } else if (holder instanceof SummaryViewHolder) {
            f.bindEntradillaHolder((SummaryViewHolder) holder, position, item);
        } else if (holder instanceof FirmasViewHolder) {
            f.bindFirmasHolder((FirmasViewHolder) holder, position, item);
        } else if (holder instanceof com.ue.projects.framework.uecoreeditorial.holders.noticias.TextCellViewHolder) {
            f.bindTextHolder((com.ue.projects.framework.uecoreeditorial.holders.noticias.TextCellViewHolder) holder, position, item);
        } else {
            f.bindViewHolder(holder, position, item);
        }
    }

    /**
     * Payloads are ignored.
     */
    @Override
    public final void bindFixed(RecyclerView.ViewHolder holder, int position, Object data) {
    }

    /**
     * Adapter position of a cell's view (the view or one of its parents is a child of the list),
     * null when the view is not in the list (twin: the framework detail adapter's
     * getPositionInAdapter).
     */
    public final Integer getPosition(View view) {
        View current = view;
        while (current != null) {
            if (current.getParent() instanceof RecyclerView) {
                int position = ((RecyclerView) current.getParent()).getChildAdapterPosition(current);
                return position != RecyclerView.NO_POSITION ? Integer.valueOf(position) : null;
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return null;
    }
}
