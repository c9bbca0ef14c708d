package com.ue.projects.framework.uecollections.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

/**
 * Merges items and huecos (ad slots) into one list for a RecyclerView and inserts a section
 * header before each item that opens a new section, so adapter positions differ from indexes in
 * items. Each hueco's view is built once, loaded when first bound and kept for pause, resume and
 * refresh.
 */
public abstract class SectionablePublicidadRecyclerAdapter<T, V> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PublicidadRecyclerAdapter<V> {

    protected final Semaphore s = new Semaphore(1);
    protected LayoutInflater inflater;

    protected Class<T> itemType;
    protected Class<V> huecoType;

    /** Items and huecos mixed, in display order, without the section headers. */
    protected List<Object> items = new ArrayList<>();
    protected List<T> objects;
    protected List<V> huecos;
    protected Integer[] positions;

    /** Adapter position of each section header and the item that opens it. */
    protected final SparseArray<T> sectionPositions = new SparseArray<>();
    /** Adapter position of each item or hueco and its index in items. */
    protected final SparseIntArray itemPositions = new SparseIntArray();
    protected final List<Integer> sectionPositionsSequence = new ArrayList<>();

    protected int viewTypeCount;
    protected int sectionTypeId;
    protected int huecoTypeId;

    /** The view built for each hueco, kept so it is loaded once and can be paused and resumed. */
    private final Map<V, View> huecoViews = new HashMap<>();
    /** When each hueco was last loaded, for the refresh of visible huecos. */
    private final Map<V, Long> huecoLoadTimes = new HashMap<>();
    /** Huecos that failed to load: they are hidden and their divider is not drawn. */
    private final List<V> huecosToDelete = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SectionablePublicidadRecyclerAdapter() {
    }

    public SectionablePublicidadRecyclerAdapter(Context context, List<T> objects, Class<T> itemType, Class<V> huecoType) {
        init(context, objects, null, itemType, huecoType);
    }

    public SectionablePublicidadRecyclerAdapter(Context context, Class<T> itemType, Class<V> huecoType) {
        init(context, null, null, itemType, huecoType);
    }

    public SectionablePublicidadRecyclerAdapter(Context context, List<T> objects, List<V> huecos, Class<T> itemType, Class<V> huecoType, Integer... positions) {
        init(context, objects, huecos, itemType, huecoType, positions);
    }

    public SectionablePublicidadRecyclerAdapter(Context context, List<V> huecos, Class<T> itemType, Class<V> huecoType, Integer... positions) {
        init(context, null, huecos, itemType, huecoType, positions);
    }

    /**
     * Rebuilds the mixed list and the position caches; positions are the list indexes at which
     * each hueco is inserted, one per hueco, or no hueco is shown.
     */
    protected void init(Context context, List<T> objects, List<V> huecos, Class<T> itemType, Class<V> huecoType, Integer... positions) {
        try {
            s.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        try {
            if (context != null) {
                inflater = LayoutInflater.from(context);
            }
            List<V> sortedHuecos = new ArrayList<>();
            if (huecos != null && positions != null && huecos.size() == positions.length) {
                SparseArray<V> hash = new SparseArray<>();
                for (int i = 0; i < huecos.size(); i++) {
                    hash.append(positions[i], huecos.get(i));
                }
                // Huecos are inserted in ascending order, so each lands at its final index.
                Arrays.sort(positions);
                for (Integer position : positions) {
                    sortedHuecos.add(hash.get(position));
                }
            }
            this.itemType = itemType;
            this.huecoType = huecoType;
            this.items = doMix(objects, sortedHuecos, positions);
            this.objects = objects != null ? objects : new ArrayList<T>();
            this.huecos = sortedHuecos;
            this.positions = positions;
            this.huecoViews.keySet().retainAll(sortedHuecos);
            this.huecosToDelete.retainAll(sortedHuecos);
            updatePositionsCache();
        } finally {
            s.release();
        }
    }

    /**
     * The objects with each hueco inserted at its position; a position past the end appends, and
     * one at or beyond the total of objects and huecos is skipped.
     */
    protected List<Object> doMix(List<T> objects, List<V> huecos, Integer... positions) {
        List<Object> newObjects = new ArrayList<>();
        if (objects != null) {
            newObjects.addAll(objects);
        }
        if (huecos != null && positions != null && huecos.size() == positions.length) {
            int totalObj = newObjects.size() + huecos.size();
            for (int i = 0; i < positions.length; i++) {
                int pos = positions[i];
                if (pos >= 0 && pos < totalObj) {
                    if (pos >= newObjects.size()) {
                        newObjects.add(huecos.get(i));
                    } else {
                        newObjects.add(pos, huecos.get(i));
                    }
                }
            }
        }
        return newObjects;
    }

    /**
     * Rebuilds the map from adapter position to index in items. A section header takes an adapter
     * position with no source index, so every later entry shifts by one.
     */
    @SuppressWarnings("unchecked")
    protected void updatePositionsCache() {
        synchronized (this) {
            sectionPositions.clear();
            itemPositions.clear();
            sectionPositionsSequence.clear();
            // Two ids are reserved above the item types: section is count-1 and hueco count-2.
            viewTypeCount = getViewTypeCount() + 2;
            sectionTypeId = viewTypeCount - 1;
            huecoTypeId = viewTypeCount - 2;

            int adapterPosition = 0;
            for (int sourceIndex = 0; sourceIndex < items.size(); sourceIndex++) {
                Object item = items.get(sourceIndex);
                if (!isHuecoObject(item)) {
                    // The previous item, skipping huecos; null for the first one (isTheSameSection then decides whether
                    // the list opens with a section header).
                    Object previous = null;
                    for (int i = sourceIndex - 1; i >= 0; i--) {
                        if (!isHuecoObject(items.get(i))) {
                            previous = items.get(i);
                            break;
                        }
                    }
                    if (!isTheSameSection((T) previous, (T) item)) {
                        sectionPositions.put(adapterPosition, (T) item);
                        sectionPositionsSequence.add(adapterPosition);
                        adapterPosition++;
                    }
                }
                itemPositions.put(adapterPosition, sourceIndex);
                adapterPosition++;
            }
        }
    }

    private boolean isHuecoObject(Object item) {
        return huecoType != null && huecoType.isInstance(item);
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public int getItemCount() {
        synchronized (this) {
            return sectionPositions.size() + itemPositions.size();
        }
    }

    /** The item, hueco or section item at the adapter position; null past the end. */
    public Object getItem(int pos) {
        synchronized (this) {
            if (isSection(pos)) {
                return sectionPositions.get(pos);
            }
            int index = itemPositions.get(pos, -1);
            return index >= 0 && index < items.size() ? items.get(index) : null;
        }
    }

    public boolean isSection(int position) {
        return sectionPositions.indexOfKey(position) >= 0;
    }

    public boolean isHueco(int position) {
        return !isSection(position) && isHuecoObject(getItem(position));
    }

    /** Index in the objects list of the item at the adapter position, -1 for sections and huecos. */
    public int getOriginalItemPosition(int position) {
        if (isSection(position) || isHueco(position)) {
            return -1;
        }
        return objects.indexOf(getItem(position));
    }

    /** Number of item view types; subclasses with several item layouts return more. */
    public int getViewTypeCount() {
        return 1;
    }

    /** The view type of the item at position, passed to onCreateViewHolderItem. */
    public int getItemViewTypeCustomization(int position) {
        return 0;
    }

    /** Headers added before the list by a wrapping adapter, which shift the adapter positions. */
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isSection(position)) {
            return sectionTypeId;
        }
        if (isHueco(position)) {
            return huecoTypeId;
        }
        return getItemViewTypeCustomization(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == sectionTypeId) {
            return onCreateViewHolderSection(parent);
        }
        if (viewType == huecoTypeId) {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HuecoViewHolder(container);
        }
        return onCreateViewHolderItem(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isSection(position)) {
            onBindViewHolderSection(holder, position, sectionPositions.get(position));
        } else if (isHueco(position)) {
            bindHueco((ViewGroup) holder.itemView, position, (V) getItem(position));
        } else {
            onBindViewHolderItem(holder, position, (T) getItem(position));
        }
    }

    /**
     * Puts the hueco's view into the container, building and loading it the first time. A hueco
     * that failed to load stays hidden.
     */
    private void bindHueco(ViewGroup container, int position, V hueco) {
        container.removeAllViews();
        if (hueco == null || huecosToDelete.contains(hueco)) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        View huecoView = huecoViews.get(hueco);
        boolean isNew = huecoView == null;
        if (isNew) {
            huecoView = getHuecoView(position, hueco, container);
            if (huecoView == null) {
                return;
            }
            huecoViews.put(hueco, huecoView);
        }
        ViewParent parent = huecoView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(huecoView);
        }
        container.addView(huecoView);
        if (isNew) {
            huecoLoadTimes.put(hueco, SystemClock.elapsedRealtime());
            startLoadHueco(huecoView, hueco);
        }
    }

    /** Builds and starts loading every hueco that has to be preloaded before it is shown. */
    @Override
    public void startLoadHuecos() {
        if (huecos == null || inflater == null) {
            return;
        }
        for (V hueco : huecos) {
            if (hueco != null && !huecoViews.containsKey(hueco) && hasToPreload(hueco)) {
                FrameLayout container = new FrameLayout(inflater.getContext());
                View huecoView = getHuecoView(items.indexOf(hueco), hueco, container);
                if (huecoView != null) {
                    huecoViews.put(hueco, huecoView);
                    huecoLoadTimes.put(hueco, SystemClock.elapsedRealtime());
                    startLoadHueco(huecoView, hueco);
                }
            }
        }
    }

    @Override
    public void pauseHuecos() {
        for (View huecoView : huecoViews.values()) {
            pauseHueco(huecoView);
        }
    }

    @Override
    public void resumeHuecos() {
        for (View huecoView : huecoViews.values()) {
            resumeHueco(huecoView);
        }
    }

    /**
     * Reloads the loaded huecos on screen that must be refreshed and were loaded at least
     * refreshTime seconds ago.
     */
    @Override
    public void updateHuecosVisibility(RecyclerView recyclerView, int refreshTime) {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition() - getHeaderCount();
        int last = layoutManager.findLastVisibleItemPosition() - getHeaderCount();
        long now = SystemClock.elapsedRealtime();
        for (int position = Math.max(first, 0); position <= last && position < getItemCount(); position++) {
            if (!isHueco(position)) {
                continue;
            }
            @SuppressWarnings("unchecked")
            V hueco = (V) getItem(position);
            View huecoView = huecoViews.get(hueco);
            Long loadedAt = huecoLoadTimes.get(hueco);
            if (huecoView != null && hasToRefresh(hueco) && isHuecoLoaded(huecoView, hueco)
                    && (loadedAt == null || now - loadedAt >= refreshTime * 1000L)
                    && huecoView.getParent() instanceof ViewGroup) {
                huecoLoadTimes.put(hueco, now);
                reloadHueco((ViewGroup) huecoView.getParent(), hueco);
            }
        }
    }

    /** Hides a hueco that failed to load; its position keeps no divider. */
    public void hideHueco(final V hueco, final View huecoView) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (hueco != null && !huecosToDelete.contains(hueco)) {
                    huecosToDelete.add(hueco);
                }
                if (huecoView != null) {
                    huecoView.setVisibility(View.GONE);
                }
                int index = items.indexOf(hueco);
                for (int i = 0; i < itemPositions.size(); i++) {
                    if (itemPositions.valueAt(i) == index) {
                        notifyItemChanged(itemPositions.keyAt(i));
                    }
                }
            }
        });
    }

    public List<V> getHuecosToDelete() {
        return huecosToDelete;
    }

    /** Whether the hueco is built and loaded before it is scrolled into view. */
    public boolean hasToPreload(V hueco) {
        return false;
    }

    public abstract boolean isTheSameSection(T item, T item2);

    public abstract RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType);

    public abstract void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, T item);

    public abstract void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, T item);

    public abstract View getHuecoView(int position, V data, ViewGroup parent);

    public abstract void startLoadHueco(View view, V data);

    public abstract void reloadHueco(ViewGroup container, V data);

    public abstract boolean isHuecoLoaded(View view, V data);

    public abstract boolean hasToRefresh(V data);

    public abstract void pauseHueco(View view);

    public abstract void resumeHueco(View view);

    /** Holder of a hueco: a container the hueco's own view is put into when bound. */
    public static class HuecoViewHolder extends RecyclerView.ViewHolder {
        public HuecoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
