/*
 * Abstract ArrayAdapter that interleaves section header rows with data items. Whenever
 * isTheSameSection reports that an item starts a new group, a header row bound to that item is
 * placed before it. updateSectionCache rebuilds the header map, the row-to-item map and the
 * ordered header list, and every add, remove and clear calls it. getCount, getItem,
 * getItemViewType and getView all read those structures, and subclasses supply the two row views
 * and the grouping test.
 */
package com.ue.projects.framework.uecollections.adapters;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class SectionableArrayAdapter<T> extends ArrayAdapter<T> implements SectionableAdapter<T> {

    /**
     * Keys are list positions of header rows; each value is the item that opened that section.
     */
    protected final Map<Integer, T> sectionPositions;
    /**
     * Maps each item row's list position to its index in items.
     */
    protected final SparseIntArray itemPositions;
    /**
     * The list given to the constructor is stored as is, so add, remove and clear change the
     * caller's list too.
     */
    protected List<T> items;
    protected int viewTypeCount;
    protected final ArrayList<Integer> sectionPositionsSequence;

    {
        sectionPositions = new LinkedHashMap<>();
        itemPositions = new SparseIntArray();
        sectionPositionsSequence = new ArrayList<>();
    }

    public SectionableArrayAdapter(Context context, int resource) {
        // ArrayAdapter's own storage stays empty; counting and lookup go through items and the
        // overridden methods instead.
        super(context, resource);
        init(null);
    }

    public SectionableArrayAdapter(Context context, int resource, List<T> objects) {
        super(context, resource);
        init(objects);
    }

    protected void init(List<T> objects) {
        if (objects == null) {
            items = new ArrayList<>();
        } else {
            items = objects;
        }
        updateSectionCache();
    }

    /**
     * Trace with items A1, A2, B1, where A1 and A2 share a section: A1 puts a header at 0 and item
     * 0 at row 1. A2 puts item 1 at row 2. B1 puts a header at 3 and item 2 at row 4, so getCount
     * returns 5.
     */
    protected void updateSectionCache() {
        synchronized (this) {
            sectionPositions.clear();
            itemPositions.clear();
            sectionPositionsSequence.clear();

            int size = items.size();
            T section;
            int posSection = 0;
            int posItem = 0;
            viewTypeCount = getViewTypeCountCustomization() + 1;
            for (int i = 0; i < size; i++) {
                section = items.get(i);

                int previousItemPos = i - 1;
                // The first item gets a null previous item, so isTheSameSection must accept null
                // and treat it as a new section.
                T previousItem = previousItemPos >= 0 && previousItemPos < items.size() ? items.get(i - 1) : null;
                if (!isTheSameSection(previousItem, section)) {
                    sectionPositions.put(posSection, section);
                    sectionPositionsSequence.add(posSection);
                    posSection += 1;
                }
                itemPositions.put(posSection, posItem);
                posSection += 1;
                posItem += 1;
            }
        }
    }

    @Override
    public final int getCount() {
        int result;
        synchronized (this) {
            // Headers plus getCountCustomization, which by default is the number of mapped item
            // rows. A subclass that reports more rows here gets the extra positions in getView
            // with itemIndex -1.
            result = sectionPositions.size() + getCountCustomization();
        }
        return result;
    }

    public int getCountCustomization(){
        synchronized (this) {
            return this.itemPositions.size();
        }
    }

    @Override
    public final T getItem(int position) {
        synchronized (this) {
            if (!this.isSection(position)) {
                position = getLinkedPosition(position);
                return items.get(position);
            }
        }
        return null;
    }

    @Override
    public boolean isSection(int position) {
        synchronized (this) {
            return sectionPositions.containsKey(position);
        }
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

    @Override
    public int getPreviousSectionPosition(int from) {
        int posBefore = sectionPositionsSequence.indexOf(from);
        int previousPosition = -1;
        if (posBefore > 0) {
            previousPosition = sectionPositionsSequence.get(posBefore);
        } else {
            for (Integer position : sectionPositionsSequence) {
                if (position <= from) {
                    previousPosition = position;
                } else {
                    break;
                }
            }
        }

        return previousPosition;
    }

    protected Integer getLinkedPosition(int position) {
        return itemPositions.get(position);
    }

    /*****************************/
    /*  Métodos para las Sections  */
    /*****************************/
    @Override
    public int getItemViewType(int position) {
        if ((this.isSection(position))) {
            // La section siempre es el ultimo
            return viewTypeCount - 1;
        }

        return getItemViewTypeCustomization(position);
    }

    @Override
    public final int getViewTypeCount() {
        return viewTypeCount;
    }

    public int getViewTypeCountCustomization(){
        return 1;
    }

    public int getItemViewTypeCustomization(int position){
        return 0;
    }

    @Override
    public final View getView(int position, final View convertView, ViewGroup parent) {
        View res;
        if (this.isSection(position)) {
            res = this.getSectionView(position, sectionPositions.get(position), convertView, parent);
        } else {
            // The -1 default separates unmapped rows from item index 0, which SparseIntArray would
            // otherwise return for a missing key.
            if(itemPositions.get(position,-1) != -1) {
                res = this.getItemView(position, itemPositions.get(position),
                        items.get(itemPositions.get(position)), convertView, parent);
            } else{
                res = this.getItemView(position, -1, null, convertView, parent);
            }
        }
        return res;
    }

    /***********************************/
    /*  Gestion de los items [T]  */
    /***********************************/

    @Override
    public void add(T object) {
        // Mutations rebuild the caches without calling notifyDataSetChanged, so the caller must
        // notify the list.
        items.add(object);
        updateSectionCache();
    }

    @Override
    public void addAll(Collection<? extends T> collection) {
        items.addAll(collection);
        updateSectionCache();
    }

    @Override
    public void addAll(T... items) {
        // The parameter shadows the field, so this.items is the list that receives the elements.
        Collections.addAll(this.items, items);
        updateSectionCache();
    }

    @Override
    public void remove(T object) {
        items.remove(object);
        updateSectionCache();
    }

    @Override
    public void clear() {
        items.clear();
        updateSectionCache();
    }

    @Override
    public abstract View getSectionView(int position, T section, View convertView, ViewGroup parent);

    @Override
    public abstract View getItemView(int position, int itemIndex, T item, View rowView, ViewGroup parent);

    @Override
    public abstract boolean isTheSameSection(T previousItem, T section);
}
