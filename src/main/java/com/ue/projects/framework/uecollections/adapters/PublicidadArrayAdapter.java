package com.ue.projects.framework.uecollections.adapters;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Facilita trabajar con ArrayAdapter que contengan huecos publicitarios.
 * <p/>
 * {@link SectionableArrayAdapter}
 * <p/>
 * Procuramos que los eventos simulen declarar {@link #notifyDataSetChanged()}, pero no notifiquen
 */
public abstract class PublicidadArrayAdapter<T> extends ArrayAdapter<T> {

    /**
     * Ad views already created, keyed by list position. LinkedHashMap keeps creation order for
     * pause and resume, which only reach these views.
     */
    private final Map<Integer, View> huecosPositions;
    /**
     * A list passed to a constructor is used as is, not copied. ArrayAdapter's own list stays
     * empty, since super never receives it.
     */
    private final List<T> items;
    /**
     * Maps a list position to an index in items; ad positions have no entry.
     */
    private final SparseIntArray itemPositions;
    protected LayoutInflater inflater;
    /**
     * Ad positions, counted as list rows including ads, in the order given. getCount and
     * getPreviousHuecoPosition expect ascending order.
     */
    private ArrayList<Integer> huecosPositionSequence;
    private int viewTypeCount;

    {
        huecosPositions = new LinkedHashMap<>();
        itemPositions = new SparseIntArray();
        huecosPositionSequence = new ArrayList<>();
    }


    public PublicidadArrayAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        items = new ArrayList<>();
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        updateHuecosCache(0);
    }

    public PublicidadArrayAdapter(Context context, int textViewResourceId, List<T> objects) {
        super(context, textViewResourceId);
        if (objects == null) {
            items = new ArrayList<>();
        } else {
            items = objects;
        }

        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        updateHuecosCache(0);
    }

    public PublicidadArrayAdapter(Context context, int textViewResourceId, List<T> objects, Integer... huecosPositions) {
        super(context, textViewResourceId);
        if (objects == null) {
            items = new ArrayList<>();
        } else {
            items = objects;
        }

        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        updateHuecosCache(huecosPositions);
    }

    public PublicidadArrayAdapter(Context context, int textViewResourceId, Integer... huecosPositions) {
        super(context, textViewResourceId);
        items = new ArrayList<>();
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        updateHuecosCache(huecosPositions);
    }

    /*******************/
    /*  Métodos para controlar los huecos publicitarios  */
    /*******************/

    public final void pauseHuecos() {
        for (View hueco : huecosPositions.values()) {
            pauseHueco(hueco);
        }
    }

    public abstract void pauseHueco(View hueco);

    public final void resumeHuecos() {
        for (View hueco : huecosPositions.values()) {
            resumeHueco(hueco);
        }
    }

    public abstract void resumeHueco(View hueco);

    /**
     * Positions count ads as list rows. The list is notified after the rebuild.
     */
    public final void setHuecosPosition(Integer... huecosPosition) {
        updateHuecosCache(huecosPosition);
        notifyDataSetChanged();
    }

    /**
     * Recomputes item positions after an item change, keeping the configured ad positions and
     * cached ad views.
     */
    private void updateHuecosCache() {
        synchronized (this) {
            updateLinkedPositions();
        }
    }

    private void updateHuecosCache(Integer... huecosPosition) {
        synchronized (this) {
            huecosPositions.clear();
            huecosPositionSequence.clear();
            // This runs from the constructors, so an override of getViewTypeCountCustomization
            // runs before subclass fields are initialized. The extra type is reserved for ads.
            this.viewTypeCount = getViewTypeCountCustomization() + 1;
            // A null array leaves no ads.
            if (huecosPosition != null) {
                huecosPositionSequence.addAll(Arrays.asList(huecosPosition));
            }
            updateLinkedPositions();
        }
    }

    /**
     * Example: with ads at 0 and 3 and four items, items 0..3 go to positions 1, 2, 4 and 5. Ad
     * positions after the last item are never walked.
     */
    private void updateLinkedPositions() {
        synchronized (this) {
            int itemsSize = items.size();
            itemPositions.clear();
            int posHueco = 0;
            int posItem = 0;

            while (posItem < itemsSize) {
                if (!this.isHueco(posHueco)) {
                    itemPositions.put(posHueco, posItem);
                    posItem++;
                }
                posHueco++;
            }
        }
    }

    public abstract View getHuecoView(int position, ViewGroup parent);

    public abstract View getItemView(int position, int itemIndex, T item, View rowView, ViewGroup parent);

    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public final int getCount() {
        // Solo cuentan los huecos que caen dentro del rango de items ya colocados
        synchronized (this) {
            // Example: four items and ads [0, 3, 6] give 0 ≤ 4, 3 ≤ 5 and 6 ≤ 6, so the count is
            // 7, with a trailing ad at 6. An ad at 10 would not be counted.
            int totalHuecos = 0;
            for (Integer pos : huecosPositionSequence) {
                if (pos <= this.itemPositions.size() + totalHuecos) {
                    totalHuecos++;
                }
            }

            return this.itemPositions.size() + totalHuecos;
        }
    }

    @Override
    public final T getItem(int position) {
        synchronized (this) {
            // Ad positions return null.
            if (!isHueco(position)) {
                position = getLinkedPosition(position);
                return items.get(position);
            }
        }
        return null;
    }

    public boolean isHueco(Integer position) {
        synchronized (this) {
            return huecosPositionSequence.contains(position);
        }
    }

    public int getPreviousHuecoPosition(int from) {
        // Returns from itself when it is an ad position. Otherwise it returns the last ad position
        // not above from, or -1 if there is none.
        int posBefore = huecosPositionSequence.indexOf(from);
        int previousPosition = -1;
        if (posBefore > 0) {
            previousPosition = huecosPositionSequence.get(posBefore);
        } else {
            for (Integer position : huecosPositionSequence) {
                if (position <= from) {
                    previousPosition = position;
                } else {
                    break;
                }
            }
        }

        return previousPosition;
    }

    /**
     * @param position posición en el {@link android.widget.ListView}
     * @return posición correspondiente en la lista de items
     */
    public Integer getLinkedPosition(int position) {
        // SparseIntArray returns 0 for an unmapped position, so such positions resolve to item 0.
        return itemPositions.get(position);
    }

    @Override
    public final int getItemViewType(int position) {
        if (isHueco(position)) {
            // El type del HuecoPublicitario es siempre el ultimo
            return viewTypeCount - 1;
        }

        // Overrides must return values below getViewTypeCountCustomization(), since the last type
        // belongs to ads.
        return getItemViewTypeCustomization(position);
    }

    @Override
    public final int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public final View getView(int position, final View convertView, ViewGroup parent) {
        View res;
        if (!this.isHueco(position)) {
            res = this.getItemView(position, itemPositions.get(position),
                    items.get(itemPositions.get(position)), convertView, parent);
        } else {
            // Ad views are cached per position and reused instead of convertView, keeping one live
            // view per ad.
            res = huecosPositions.get(position);
            if (res == null) {
                res = getHuecoView(position, parent);
                huecosPositions.put(position, res);
            }
        }

        return res;
    }

    /***********************************/
    /*  Gestion de los items [T]  */
    /***********************************/

    /**
     * Mande siempre usar el metodo {@link #addAll(Object[])} para que se calculene las posiciones
     * de {@link #huecosPositions} en ese momento y no en {@link #getHuecoView(int, ViewGroup)}
     */
    @Override
    public void add(T object) {
        items.add(object);
        updateHuecosCache();
    }

    /**
     * Mande siempre usar el metodo {@link #addAll(Object[])} para que se calculene las posiciones
     * de {@link #huecosPositions} en ese momento y no en {@link #getHuecoView(int, ViewGroup)}
     */
    @Override
    public void addAll(Collection<? extends T> collection) {
        items.addAll(collection);
        updateHuecosCache();
    }

    @Override
    public void addAll(T ... items) {
        Collections.addAll(this.items, items);
        updateHuecosCache();
    }

    /**
     * Mande siempre usar el metodo {@link #addAll(Object[])} para que se calculene las posiciones
     * de {@link #huecosPositions} en ese momento y no en {@link #getHuecoView(int, ViewGroup)}
     */
    @Override
    public void remove(T object) {
        items.remove(object);
        updateHuecosCache();
    }

    @Override
    public void clear() {
        items.clear();
        updateHuecosCache();
    }

    public int getViewTypeCountCustomization() {
        return 1;
    }

    public int getItemViewTypeCustomization(int position) {
        return 0;
    }


    /**
     * Oculta un hueco y hace un {@link #notifyDataSetChanged()} dentro del {@link
     * ViewGroup#post(Runnable)} del {@link ViewGroup} que lo ha pedido
     */
    public void hideHueco(final Integer position, ViewGroup parent) {
        // The change waits for the parent's message queue, so it does not happen during the
        // current layout pass.
        parent.post(new Runnable() {
            @Override
            public void run() {
                huecosPositions.remove(position);
                // position is an Integer, so this removes that value rather than the element at
                // that index. Later items then shift up into the freed slot.
                huecosPositionSequence.remove(position);
                updateLinkedPositions();
                PublicidadArrayAdapter.this.notifyDataSetChanged();
            }
        });
    }
}
