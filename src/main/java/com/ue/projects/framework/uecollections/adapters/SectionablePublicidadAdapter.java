package com.ue.projects.framework.uecollections.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ListView form of {@link SectionablePublicidadRecyclerAdapter}: items and huecos (ad slots)
 * merged into one list, with a section header row before each item that opens a new section, so
 * list positions differ from indexes in the items. Each hueco's view is built once, loaded when
 * first shown and kept for pause and resume.
 */
public abstract class SectionablePublicidadAdapter<T, V> extends ArrayAdapter<Object> implements SectionableAdapter<T> {

    protected LayoutInflater inflater;

    protected Class<T> itemType;
    protected Class<V> huecoType;

    /** Items and huecos mixed, in display order, without the section headers. */
    protected List<Object> items = new ArrayList<>();
    protected List<T> objects;
    protected List<V> huecos;

    /** List position of each section header and the item that opens it. */
    protected final SparseArray<T> sectionPositions = new SparseArray<>();
    /** List position of each item or hueco and its index in items. */
    protected final SparseIntArray itemPositions = new SparseIntArray();
    protected final List<Integer> sectionPositionsSequence = new ArrayList<>();

    protected int viewTypeCount;
    protected int sectionTypeId;
    protected int huecoTypeId;

    /** The view built for each hueco, kept so it is loaded once and can be paused and resumed. */
    private final Map<V, View> huecoViews = new HashMap<>();

    public SectionablePublicidadAdapter(Context context, int resource, List<T> objects, Class<T> itemType, Class<V> huecoType) {
        super(context, resource);
        init(objects, null, itemType, huecoType);
    }

    public SectionablePublicidadAdapter(Context context, int resource, List<T> objects, List<V> huecos, Class<T> itemType,
                                        Class<V> huecoType, Integer... positions) {
        super(context, resource);
        init(objects, huecos, itemType, huecoType, positions);
    }

    /**
     * Rebuilds the mixed list and the position caches; positions are the list indexes at which
     * each hueco is inserted, one per hueco, or no hueco is shown. This runs from the
     * constructors, so overrides of the customization hooks run before subclass fields are set.
     */
    protected void init(List<T> objects, List<V> huecos, Class<T> itemType, Class<V> huecoType, Integer... positions) {
        synchronized (this) {
            inflater = LayoutInflater.from(getContext());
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
            this.objects = objects != null ? objects : new ArrayList<T>();
            this.huecos = sortedHuecos;
            this.items = doMix(this.objects, sortedHuecos, positions);
            this.huecoViews.keySet().retainAll(sortedHuecos);
            updatePositionsCache();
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
     * Rebuilds the map from list position to index in items. A section header takes a list
     * position with no source index, so every later entry shifts by one.
     */
    @SuppressWarnings("unchecked")
    protected void updatePositionsCache() {
        synchronized (this) {
            sectionPositions.clear();
            itemPositions.clear();
            sectionPositionsSequence.clear();
            // Two types are reserved above the item types: section is count-1 and hueco count-2.
            viewTypeCount = getViewTypeCountCustomization() + 2;
            sectionTypeId = viewTypeCount - 1;
            huecoTypeId = viewTypeCount - 2;

            int listPosition = 0;
            for (int sourceIndex = 0; sourceIndex < items.size(); sourceIndex++) {
                Object item = items.get(sourceIndex);
                if (!isHuecoObject(item)) {
                    // The previous item, skipping huecos; null for the first one.
                    Object previous = null;
                    for (int i = sourceIndex - 1; i >= 0; i--) {
                        if (!isHuecoObject(items.get(i))) {
                            previous = items.get(i);
                            break;
                        }
                    }
                    if (previous == null || !isTheSameSection((T) previous, (T) item)) {
                        sectionPositions.put(listPosition, (T) item);
                        sectionPositionsSequence.add(listPosition);
                        listPosition++;
                    }
                }
                itemPositions.put(listPosition, sourceIndex);
                listPosition++;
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
    public int getCount() {
        synchronized (this) {
            return sectionPositions.size() + itemPositions.size();
        }
    }

    /** The item, hueco or section item at the list position; null past the end. */
    @Override
    public Object getItem(int position) {
        synchronized (this) {
            if (isSection(position)) {
                return sectionPositions.get(position);
            }
            int index = itemPositions.get(position, -1);
            return index >= 0 && index < items.size() ? items.get(index) : null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isSection(int position) {
        synchronized (this) {
            return sectionPositions.indexOfKey(position) >= 0;
        }
    }

    public boolean isHueco(int position) {
        return !isSection(position) && isHuecoObject(getItem(position));
    }

    /** Index in the objects list of the item at the list position, -1 for sections and huecos. */
    public int getOriginalItemPosition(int position) {
        if (isSection(position) || isHueco(position)) {
            return -1;
        }
        return objects.indexOf(getItem(position));
    }

    @Override
    public View getPreviousSectionView(int fromPosition, ViewGroup parent) {
        int previousSectionPosition = getPreviousSectionPosition(fromPosition);
        if (previousSectionPosition < 0) {
            return null;
        }
        T previousSection = sectionPositions.get(previousSectionPosition);
        if (previousSection == null) {
            return null;
        }
        return getSectionView(previousSectionPosition, previousSection, null, parent);
    }

    /** The last header position at or before from; -1 when there is none. */
    @Override
    public int getPreviousSectionPosition(int from) {
        int previousPosition = -1;
        for (Integer position : sectionPositionsSequence) {
            if (position <= from) {
                previousPosition = position;
            } else {
                break;
            }
        }
        return previousPosition;
    }

    /** Number of item view types; subclasses with several item layouts return more. */
    public int getViewTypeCountCustomization() {
        return 1;
    }

    /** The view type of the item at position; below getViewTypeCountCustomization(). */
    public int getItemViewTypeCustomization(int position) {
        return 0;
    }

    @Override
    public final int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public final int getItemViewType(int position) {
        if (isSection(position)) {
            return sectionTypeId;
        }
        if (isHueco(position)) {
            return huecoTypeId;
        }
        return getItemViewTypeCustomization(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (isSection(position)) {
            return getSectionView(position, sectionPositions.get(position), convertView, parent);
        }
        Object item = getItem(position);
        if (isHuecoObject(item)) {
            return getHuecoRow(position, (V) item, parent);
        }
        int itemIndex = item != null ? objects.indexOf(item) : -1;
        return getItemView(position, itemIndex, (T) item, convertView, parent);
    }

    /**
     * The hueco's own view, built and loaded the first time it is shown. A hueco without a view
     * gets an empty row.
     */
    private View getHuecoRow(int position, V hueco, ViewGroup parent) {
        View huecoView = huecoViews.get(hueco);
        boolean isNew = huecoView == null;
        if (isNew) {
            huecoView = getHuecoView(position, hueco, parent);
            if (huecoView == null) {
                View empty = new View(getContext());
                empty.setVisibility(View.GONE);
                return empty;
            }
            huecoViews.put(hueco, huecoView);
        }
        ViewParent viewParent = huecoView.getParent();
        if (viewParent instanceof ViewGroup && viewParent != parent) {
            ((ViewGroup) viewParent).removeView(huecoView);
        }
        if (isNew) {
            startLoadHueco(huecoView, hueco);
        }
        return huecoView;
    }

    public void pauseHuecos() {
        for (View huecoView : huecoViews.values()) {
            pauseHueco(huecoView);
        }
    }

    public void resumeHuecos() {
        for (View huecoView : huecoViews.values()) {
            resumeHueco(huecoView);
        }
    }

    @Override
    public abstract View getSectionView(int position, T section, View convertView, ViewGroup parent);

    @Override
    public abstract View getItemView(int position, int itemIndex, T item, View rowView, ViewGroup parent);

    @Override
    public abstract boolean isTheSameSection(T previousItem, T section);

    public abstract View getHuecoView(int position, V hueco, ViewGroup parent);

    public abstract void startLoadHueco(View view, V hueco);

    public abstract void pauseHueco(View view);

    public abstract void resumeHueco(View view);
}
