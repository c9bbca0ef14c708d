/*
 * Builds a RecyclerView adapter that merges section items, huecos and custom views into one list,
 * and maps each adapter position either to a generated section header or to an index in that
 * merged list. init orders the huecos by their target positions. doMix then builds the merged
 * items list, and updatePositionsCache derives the section and item position maps and the view
 * type ids from it. getItem, getItemViewType, isCustomView and the create and bind methods all
 * read those maps, so any change to items must be followed by updatePositionsCache. Subclasses
 * supply the section test, the placement of custom views and all view holders.
 */
package com.ue.projects.framework.uecollections.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class SectionablePublicidadWithCustomViewsAdapter<T, V, S> extends SectionablePublicidadRecyclerAdapter<T, V> implements SectionableWithCustomViewRecyclerAdapter<T, S>, PublicidadRecyclerWithCustomViewAdapter<V> {
    /**
     * View type id returned for custom view rows. updatePositionsCache sets it to three below the
     * padded type count.
     */
    protected int customViewTypeId;

    protected List<S> customViews;
    /**
     * When null, no item counts as a custom view and isCustomView returns false; three of the four
     * constructors leave it null.
     */
    private Class<S> customViewType;

    public SectionablePublicidadWithCustomViewsAdapter(Context context, List<T> objects, Class<T> itemType, Class<V> huecoType) {
        super();
        init(context, objects, null, null, itemType, huecoType, null);
    }

    public SectionablePublicidadWithCustomViewsAdapter(Context context, Class<T> itemType, Class<V> huecoType) {
        super();
        init(context, null, null, null, itemType, huecoType, null);
    }

    /**
     * positions is paired index by index with huecos. If the two counts differ, the huecos are
     * dropped.
     */
    public SectionablePublicidadWithCustomViewsAdapter(Context context, List<T> objects, List<V> huecos, List<S> customViews, Class<T> itemType, Class<V> huecoType,Class<S> customViewType, Integer... positions) {
        super();
        init(context, objects, huecos, customViews, itemType, huecoType, customViewType, positions);
    }

    public SectionablePublicidadWithCustomViewsAdapter(Context context, List<V> huecos, Class<T> itemType, Class<V> huecoType, Integer... positions) {
        super();
        init(context, null, huecos, null, itemType, huecoType, null, positions);
    }

    protected void init(Context context, List<T> objects, final List<V> huecos, List<S> customViews, Class<T> itemType, Class<V> huecoType,Class<S> customViewType, Integer... positions){
        try {
            s.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (context != null)
            inflater  = LayoutInflater.from(context);


        // Huecos reordered to follow the ascending order of their positions. It stays empty unless
        // huecos and positions pair one to one.
        List<V> newMultitudencia = new ArrayList<V>();

        if (huecos != null && positions != null && (huecos.size() == positions.length)) {
            final SparseArray<V> hash = new SparseArray<>();
            for (int i = 0; i < huecos.size(); i++)
                hash.append(positions[i], huecos.get(i));

            // Sorting positions and then reading each hueco back from the map keeps every hueco
            // paired with its own position: huecos [X, Y] at positions [5, 2] become [Y, X] with
            // positions [2, 5]. A repeated position makes the later hueco replace the earlier one
            // in the map. The caller's array is sorted in place.
            Arrays.sort(positions);

            for(Integer position : positions){
                newMultitudencia.add(hash.get(position));
            }
        }

        this.itemType = itemType;
        this.huecoType = huecoType;
        this.customViewType =customViewType;
        // doMix runs before the fields are assigned, so it works only from its arguments, and it
        // receives the sorted positions.
        this.items = doMix(objects, newMultitudencia, customViews, positions);
        this.objects = objects;
        this.huecos = newMultitudencia;
        this.customViews =customViews;
        this.positions = positions;
        // Must come after items and the type fields are assigned, because the position cache is
        // built from them.
        updatePositionsCache();
        s.release();
    }

    @SuppressWarnings("unchecked")
    protected List<Object> doMix(List<T> objects, List<V> huecos, List<S> customViews,Integer... positions) {
        List<Object> newObjects;

        if (objects == null)
            objects = new ArrayList<>();

        // When no positions are given, the empty list from init matches at size zero, so this
        // branch still runs and custom views are placed. If init dropped the huecos because the
        // counts differed, only the objects are kept, without custom views.
        if ( (huecos != null && positions != null && (huecos.size() == positions.length)) ) {
            // totalObj counts objects and huecos but not custom views, so only positions below
            // that sum are accepted.
            int totalObj = objects.size() + huecos.size();

            newObjects = new ArrayList<>(objects.size() + huecos.size());
            newObjects.addAll(objects);

            if(customViews!=null)
                newObjects = fillListWithCustomViews(newObjects, customViews);

            int pos = 0;
            for (int i = 0; i < positions.length; i++) {
                pos = positions[i];
                // Positions arrive in ascending order and each insert shifts later entries, so
                // each index becomes the hueco's final place. For example, objects [a, b, c] with
                // huecos at 1 and 3 give [a, H1, b, c] and then [a, H1, b, H2, c]. A position at
                // or past the current size appends, and one outside 0..totalObj-1 is skipped.
                if (pos >= 0 && pos < totalObj) {
                    if (pos >= newObjects.size()) {
                        newObjects.add(huecos.get(i));
                    }
                    else
                        newObjects.add(positions[i], huecos.get(i));
                }
            }
        }
        else{
            newObjects = new ArrayList<Object>(objects);
        }

        return newObjects;
    }

    /**
     * Receives the list already holding the objects. The list it returns replaces that list before
     * the huecos are inserted, so it decides where the custom views go.
     */
    public abstract List<Object> fillListWithCustomViews(List<Object> objects, List<S> customViews);

    @Override
    protected void updatePositionsCache() {

        // isCustomView takes the same lock, so it does not read the maps while they are being
        // rebuilt.
        synchronized (this) {

            this.sectionPositions.clear();
            this.itemPositions.clear();
            int size = this.items.size();

            // The three highest type ids are reserved. If getViewTypeCount gives 2, viewTypeCount
            // becomes 5, and sections get 4, huecos 3 and custom views 2.
            this.viewTypeCount = getViewTypeCount();
            this.viewTypeCount = this.viewTypeCount + 3;

            this.sectionTypeId = this.viewTypeCount - 1;
            this.huecoTypeId = this.viewTypeCount - 2;
            this.customViewTypeId = this.viewTypeCount - 3;

            // posicionActual is the adapter position. It runs ahead of sourceIndex by one for
            // every section header inserted.
            int posicionActual = 0;
            for (int sourceIndex = 0; sourceIndex < size; sourceIndex++) {
                Object item = this.items.get(sourceIndex);
                if (this.huecoType != null && this.huecoType.isInstance(item)) {

                    this.itemPositions.put(posicionActual, sourceIndex);
                } else if (this.customViewType != null && this.customViewType.isInstance(item)) {
                    this.itemPositions.put(posicionActual, sourceIndex);
                } else {
                    //valida si es una seccion visible
                    Object itemAnterior = null;
                    // Finds the nearest earlier item that is not a hueco, so a hueco between two
                    // items does not split their section; custom views are not skipped. With no
                    // huecoType, the immediately preceding item is used. For the first item,
                    // itemAnterior stays null.
                    for (int sourceIndex2 = sourceIndex - 1; sourceIndex2 >= 0; sourceIndex2--) {
                        if (this.huecoType == null) {
                            itemAnterior = this.items.get(sourceIndex2);
                            break;
                        }
                        else if (this.huecoType != null && !this.huecoType.isInstance(this.items.get(sourceIndex2))) {
                            itemAnterior = this.items.get(sourceIndex2);
                            break;
                        }
                    }
                    boolean isSection = !isTheSameSectionCustomView(itemAnterior, item);
                    // A new section adds a header row that holds the item itself, and the item
                    // takes the next position. For example, items [a1, a2, b1] give a header at 0,
                    // a1 at 1, a2 at 2, a header at 3 and b1 at 4.
                    if (isSection) {
                        this.sectionPositions.put(posicionActual, (T) item);
                        this.sectionPositionsSequence.add(posicionActual);
                        posicionActual++;
                    }
                    this.itemPositions.put(posicionActual, sourceIndex);
                }
                posicionActual++;
            }
        }
    }

    @Override
    public Object getItem(int pos){
        if (isSection(pos))
            return sectionPositions.get(pos);

        // Returns null for a position past getItemCount, a position with no mapping, or a mapping
        // outside items.
        boolean control = (pos < getItemCount());
        if(control) {
            int posicionRealEnLista = itemPositions.get(pos, -1);
            boolean values = control & (posicionRealEnLista >= 0) & (posicionRealEnLista < items.size());
            if(values) {
                return items.get(posicionRealEnLista);
            }
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Custom views are checked before the superclass types, so they take precedence.
        if (isCustomView(position))
            return this.customViewTypeId;

        return super.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount()+1; // increment type count for custom views
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == this.customViewTypeId)
            viewHolder = onCreateViewHolderCustomView(parent);

        // Falls back to the superclass when the type is not the custom view id or when the
        // subclass returned no holder.
        return viewHolder ==null?  super.onCreateViewHolder(parent, viewType): viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // isCustomView has just confirmed a mapping for this position, so the lookup here yields a
        // valid index into items.
        if(isCustomView(position))
            onBindViewHolderCustomView(holder, position, (S) items.get(itemPositions.get(position)));
        else
            super.onBindViewHolder(holder, position);
    }

    @Override
    public boolean isCustomView(Integer section)
    {
        synchronized (this){
            int value = this.itemPositions.get(section, -1);
            // True only when the position maps to an index inside items whose item is an instance
            // of customViewType.
            return value >= 0 && this.customViewType != null && value < items.size() && this.customViewType.isInstance(this.items.get(value));
        }
    }

    @Override
    public abstract void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, T item);

    @Override
    public abstract void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, T item);

    @Override
    public abstract RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewTypeItem);

    @Override
    public abstract RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent);

    @Override
    public abstract void startLoadHueco(View view, V data);

    @Override
    public abstract View getHuecoView(int position, V data, ViewGroup parent);

    @Override
    public abstract void resumeHueco(View view);

    @Override
    public abstract void pauseHueco(View view);

    @Override
    public abstract RecyclerView.ViewHolder onCreateViewHolderCustomView(ViewGroup parent);

    /**
     * Called with the previous non-hueco item (null for the first item) and the current one.
     * Returning false starts a new section header.
     */
    @Override
    public abstract boolean isTheSameSectionCustomView(Object item, Object item2);

    /**
     * The third argument is the custom view object itself, found through the position map.
     */
    @Override
    public abstract void onBindViewHolderCustomView(RecyclerView.ViewHolder holder, int customViewTypePosition, S data);
}
