/*
 * Adapts a wrapped RecyclerView adapter into one list: headers, then the wrapped rows, then
 * footers. With h headers and w wrapped rows, positions 0..h-1 are headers, and positions h..h+w-1
 * map to wrapped position minus h. All later positions are footers. The observer registered in the
 * constructor keeps the RecyclerView in step with the wrapped adapter's notifications. Header and
 * footer rows get reserved view types, which onCreateViewHolder turns back into their views inside
 * FixedViewHolder; onBindViewHolder and the lifecycle callbacks skip that holder and pass
 * everything else to the wrapped adapter.
 */
package com.ue.projects.framework.uecollections.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that shows fixed header views before, and fixed footer views after, the rows of a
 * wrapped adapter. Changes notified by the wrapped adapter are passed on with their positions
 * moved down by the number of headers.
 */
public class WrapperRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types of headers and footers sit far below the wrapped adapter's own ones: header i
     * gets HEADER_VIEW_TYPE + i, footer i gets FOOTER_VIEW_TYPE + i.
     */
    private static final int HEADER_VIEW_TYPE = Integer.MIN_VALUE;
    /**
     * Integer.MIN_VALUE / 2 is -1073741824, so header types stay below footer types while there
     * are fewer than 2^30 headers.
     */
    private static final int FOOTER_VIEW_TYPE = Integer.MIN_VALUE / 2;

    private final ArrayList<View> mHeaders;
    private final ArrayList<View> mFooters;
    /**
     * May be null: then the wrapped count is 0 and every in-range position is a header or footer,
     * so the unguarded calls in getItemViewType, getItemId, onCreateViewHolder and
     * onBindViewHolder are not reached.
     */
    private final RecyclerView.Adapter mAdapter;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Example: with 2 headers, a change to wrapped rows 3..4 becomes a change to rows 5..6
            // here.
            notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Moves of several rows are not expressible as one wrapped move: refresh everything.
            if (itemCount == 1) {
                // Both ends are shifted by the header count; for example, wrapped 0 to 4 with 1
                // header becomes 1 to 5.
                notifyItemMoved(fromPosition + getHeadersCount(), toPosition + getHeadersCount());
            } else {
                notifyDataSetChanged();
            }
        }
    };

    /**
     * The lists are copied, so later changes to the caller's lists do not reach this adapter; null
     * lists mean no headers or footers.
     */
    public WrapperRecyclerAdapter(List<View> headers, List<View> footers, RecyclerView.Adapter adapter) {
        mHeaders = headers != null ? new ArrayList<>(headers) : new ArrayList<View>();
        mFooters = footers != null ? new ArrayList<>(footers) : new ArrayList<View>();
        mAdapter = adapter;
        if (mAdapter != null) {
            // Stable ids follow the wrapped adapter, while header and footer rows report NO_ID in
            // getItemId.
            setHasStableIds(mAdapter.hasStableIds());
            mAdapter.registerAdapterDataObserver(mObserver);
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return mAdapter;
    }

    public int getHeadersCount() {
        return mHeaders.size();
    }

    public int getFootersCount() {
        return mFooters.size();
    }

    private int getWrappedCount() {
        return mAdapter != null ? mAdapter.getItemCount() : 0;
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < getHeadersCount();
    }

    public boolean isFooter(int position) {
        // Footers start right after the last wrapped row; a position at or past getItemCount() is
        // neither a header nor a footer.
        return position >= getHeadersCount() + getWrappedCount() && position < getItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getWrappedCount() + getFootersCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return HEADER_VIEW_TYPE + position;
        }
        if (isFooter(position)) {
            // Example: 2 headers, 5 wrapped rows and 1 footer give 8 rows; position 7 yields
            // FOOTER_VIEW_TYPE + 0, and position 3 is wrapped row 1.
            return FOOTER_VIEW_TYPE + (position - getHeadersCount() - getWrappedCount());
        }
        return mAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public long getItemId(int position) {
        if (isHeader(position) || isFooter(position)) {
            return RecyclerView.NO_ID;
        }
        return mAdapter.getItemId(position - getHeadersCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reverses getItemViewType: the view type minus the base is the index into the header or
        // footer list.
        if (viewType >= HEADER_VIEW_TYPE && viewType < HEADER_VIEW_TYPE + getHeadersCount()) {
            // The same View instance serves every holder of this type, so it is first taken out of
            // any previous parent.
            return new FixedViewHolder(detach(mHeaders.get(viewType - HEADER_VIEW_TYPE)));
        }
        if (viewType >= FOOTER_VIEW_TYPE && viewType < FOOTER_VIEW_TYPE + getFootersCount()) {
            return new FixedViewHolder(detach(mFooters.get(viewType - FOOTER_VIEW_TYPE)));
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are shown as given and are never bound.
        if (holder instanceof FixedViewHolder) {
            return;
        }
        mAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Fixed holders were created here, not by the wrapped adapter, so they are not passed to
        // it.
        if (!(holder instanceof FixedViewHolder) && mAdapter != null) {
            mAdapter.onViewRecycled(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder) && mAdapter != null) {
            mAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder) && mAdapter != null) {
            mAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (mAdapter != null) {
            mAdapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (mAdapter != null) {
            mAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    /**
     * A header or footer view keeps no other parent, so it can be shown again after the list
     * is rebuilt.
     */
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
