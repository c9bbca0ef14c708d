package unnamed;

import com.gi.elmundo.main.util.Inflate;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * Clase base que permite la inserción automática de views adicionales sobre una lista "fija" de datos. Por ejemplo para
 * insertar un banner de publicidad sin que modifique el tamaño de la lista
 *
 * La lista inicial de items es subconjunto de la lista final de "items" cargada en el adapter, donde se han insertado
 * otros objetos donde se deben incorporar los anuncios
 *
 * Cada vez que se modifique la lista de items del adapter será necesario llamar al metodo rebuildItems() para recalcular
 * los indices adicionales necesarios
 *
 * Los métodos prepareView y bindView (necesarios para el buen funcionamiento) deberán controlar la incorporación de nuevos elementos
 * si estan presentes en la lista de "items", sino la vista cargada se presentará vacia
 *
 **/
public abstract class HuecoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public LayoutInflater inflater;


    /**
     * Items adicionales a insertar sobre la lista fija
     */
    public List adItems;

    /**
     * La lista que contiene todos los elementos a mostrar en el recycle (datos)
     */
    public ArrayList items;

    /**
     * La lista que se utiliza a modo de plantilla para generar "items"
     */
    public List originalItems;

    /**
     * El tipo de view de items fijos
     */
    public int fixedViewType;

    /**
     * El tipo de view de items adicionales
     */
    public int huecoViewType;

    /**
     * Los indices en la lista "items" que ocupa cada elemento adicional. El array de "positions" dicta la ubicación final
     * on la que se han insertado
     */
    public Integer[] positions;

    /**
     * Map que contiene la relación entre la posición dentro del rv y el objeto de la lista "items" en el caso de que
     * el elemento de la posición sea un objeto fijo
     */
    public final LinkedHashMap<Integer, Object> fixedItems = new LinkedHashMap<>();

    /**
     * Map que contiene la relación entre las posiciones dentro del rv y el índice dentro de la lista "items". Se utiliza
     * para identificar la posición en la lista "items" aun estando los elementos desplazados
     */
    public final SparseIntArray positionToIndex = new SparseIntArray();

    /**
     * Array con las posiciones en las que se localizan los elementos fijos dentro de la lista total
     */
    public final ArrayList<Integer> fixedPositions = new ArrayList();

    /**
     * Las vistas cargadas para anuncios
     */
    public final LinkedHashMap<Object, View> viewCache = new LinkedHashMap();
    public final ArrayList<AdSlotConfig> pendingPositions = new ArrayList();


    public Class huecoClass;
    public Class dataClass;

    public HashMap unusedMap;

    /**
     * Held weakly and cleared on detach, so get() may return null.
     */
    public WeakReference<RecyclerView> recyclerRef = new WeakReference<>(null);
    /**
     * Delay in seconds before a visible hueco view is reloaded; checkVisibility replaces it with
     * any positive refreshTime.
     */
    public int refreshSeconds = 5;

    /**
     * Until true, hueco views are created and cached without bindView; bindAllViews binds them all
     * once it is set.
     */
    public boolean ready = false;
    /**
     * Single permit; init and onAttachedToRecyclerView acquire it so building the item list and
     * precreating views do not interleave.
     */
    public final Semaphore lock = new Semaphore(1);

    /* **
     * Manejadores definidos para controlar el tiempo de espera de actualización en la carga de referencias
     */
    public final HashMap pendingRunnables = new HashMap();
    public Handler handler;

    /* **
     * Heurística para detectar cuando se saca el hueco fuera de la vista para cancelar el timeout
     */
    public final HashMap visibilityPercents = new HashMap();

    public HuecoAdapter() {
    }

    /**
     * No inserted items: only fixed rows and data rows, with MenuItem2 as the data class and View
     * as the hueco class.
     */
    public HuecoAdapter(Context context, List items) {
        this.init(context, items, null, MenuItem2.class, View.class);
    }

    public HuecoAdapter(Context context, List items, List adItems, Class dataClass, Class huecoClass, Integer... positions) {
        this.init(context, items, adItems, dataClass, huecoClass, positions);
    }

    public abstract RecyclerView.ViewHolder createFixedViewHolder(ViewGroup parent);

    public abstract View createView(int position, Object item, ViewGroup parent);

    public abstract void bindView(View view, Object item);

    public abstract boolean isViewVisible(View view, Object item);

    public abstract RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType);

    public abstract void bindFixed(RecyclerView.ViewHolder holder, int position, Object item);

    public abstract void bindData(RecyclerView.ViewHolder holder, int position, Object item);

    public abstract void prepareView(ViewGroup view, Object item);

    public abstract void detachView(View view);

    /**
     * Entries stay in viewCache; each cached view is passed to recycleView once.
     */
    public final void recycleAllViews() {
        Iterator iterator = this.viewCache.values().iterator();

        while(iterator.hasNext()) {
            View v = (View)iterator.next();
            this.recycleView(v);
        }

    }

    public abstract void recycleView(View view);



    /**
     * Desconecta todas las vistas del adaptador para que puedan liberarse
     */
    public final void detachAllViews() {
        Iterator iterator = this.viewCache.values().iterator();

        while(iterator.hasNext()) {
            View v = (View)iterator.next();
            this.detachView(v);
        }

    }

    /**
     * Cambia el estado del flag de HuecoAdapter.ready a true y lanza la ejecución del metodo bindView
     * para cada una de las vistas del recycle que estan cargadas
     */
    public void bindAllViews() {
        // Set before binding so that views created later in onBindViewHolder are bound as soon as
        // they are cached.
        this.ready = true;
        Iterator i = this.viewCache.keySet().iterator();

        while(i.hasNext()) {
            Object key = i.next();
            this.bindView(this.viewCache.get(key), key);
        }

    }

    /**
     * Lanza los calculos para determinar los pixeles visibles del anuncio sobre la vista renderizada
     * @param view - el RecyclerView padre del adaptador
     */

    public void checkVisibility(RecyclerView view, int refreshTime) {
        // A refreshTime of -1 skips the check; 0 keeps the previous refreshSeconds.
        if (view != null && refreshTime != -1) {
            if (refreshTime>0) {
                this.refreshSeconds = refreshTime;
            }
            // The layout manager must be a LinearLayoutManager or a subclass, or this cast throws
            // ClassCastException.
            LinearLayoutManager llm = (LinearLayoutManager) view.getLayoutManager();
            if (llm != null) {
                int firstIndex = llm.findFirstVisibleItemPosition();
                int lastIndex = llm.findLastVisibleItemPosition();
                int headers = this.getHeaderCount();
                // Header rows are subtracted, falling back to the raw index when the result is not
                // positive. Example: with 2 headers, first visible 5 gives 3, first visible 1
                // gives 1.
                int startPos = firstIndex - headers;
                if (startPos <= 0) {
                    startPos = firstIndex;
                }

                int endPos = lastIndex - headers;
                if (endPos <= 0) {
                    endPos = lastIndex;
                }

                Rect rvRect = new Rect();
                view.getGlobalVisibleRect(rvRect);

                for (int i = startPos; i <= endPos; ++i) {

                    if (this.isHuecoPosition(i)) {
                        Object item = this.getHuecoItem(i); //isHuecoPos ensures
                        if (shouldShowHueco(item)) {
                            Rect rect = new Rect();
                            View v = this.viewCache.get(item);
                            if (v != null) {
                                v.getGlobalVisibleRect(rect);
                                int visiblePixels = 0;
                                // If the view reaches or passes the list's bottom edge, the
                                // visible part runs from its top to that edge; otherwise from the
                                // list's top edge to its bottom. Example: list spans 100 to 900,
                                // view 800 to 1000 with height 200, giving 100 pixels, 50%.
                                if (rect.bottom >= rvRect.bottom) {
                                    visiblePixels = rvRect.bottom - rect.top;
                                } else {
                                    visiblePixels = rect.bottom - rvRect.top;
                                }

                                this.getPositionOf(v);
                                // Zero height gives 0% instead of dividing by zero; values over
                                // 100 are clamped on the next line.
                                int heightPercent = v.getHeight() == 0 ? 0 : visiblePixels * 100 / v.getHeight();
                                this.updateHuecoVisibility(i, heightPercent > 100 ? 100 : heightPercent, item);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Provoca que una vista cargada con el contenido del hueco inicie la cuenta hacia atras para su recargado
     *
     * @param item  Objeto con el contenido del hueco
     * @param percent Porcentaje de la vista que este en pantalla
     */
    public final void updateHuecoVisibility(final int position, int percent, final Object item) {
        // Created lazily on the main looper, so the reload runnables run on the UI thread.
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }

        final Integer key = position;
        Runnable runnable = (Runnable)this.pendingRunnables.get(key);

        // Logs only when the percentage for this position changes.
        if (!this.visibilityPercents.containsKey(key) || (Integer)this.visibilityPercents.get(key) != percent) {
            Log.d("AUTORELOAD_ADS", "updateHuecosVisibility: " + percent + "% pos: " + position);
        }

        this.visibilityPercents.put(key, percent);
        final View banner = this.viewCache.get(item);
        // A countdown starts only above 50%, when isViewVisible agrees, no countdown is pending
        // for this position and the view is a ViewGroup. Pending runnables are keyed by adapter
        // position, not by item.
        if (percent > 50 && this.isViewVisible(banner,item)) {
            if (runnable == null && banner instanceof ViewGroup) {
                final ViewGroup frame = (ViewGroup)banner;
                Log.d("AUTORELOAD_ADS", "iniciaCuentaAtrasReloadHueco: " + position);

                Runnable r = new Runnable() {
                    public void run() {
                        HuecoAdapter.this.prepareView(frame,item);
                    }
                };
                // refreshSeconds is converted to milliseconds: the default 5 gives 5000 ms.
                this.handler.postDelayed(r, (long)(this.refreshSeconds * 1000));
                // The entry is not removed when the runnable runs, so the next countdown for this
                // position starts only after visibility drops and the entry is removed below.
                this.pendingRunnables.put(key, r);
            }
        } else if (runnable != null) {
            Log.d("AUTORELOAD_ADS", "cancelaCuentaAtrasReloadHueco: " + position);
            this.handler.removeCallbacks(runnable);
            this.pendingRunnables.remove(key);
        }

    }

    public abstract boolean shouldShowHueco(Object item);

    /**
     * Determina si la posición se corresponde con un item del recycler regular (fijo)
     *
     * @param position - Indice dentro de la lista completa a consultar
     * @return true si es un elemento original, false si es un hueco
     */
    public boolean isFixedAt(int position) {
        return this.isFixedPosition(position);
    }

    /* *
     * Vacia todos las listas de información relacionada con el adapter y las recontruye (necesario)
     */
    public final void clearAll() {
        // originalItems is the same list object passed to init, so this also empties the caller's
        // list.
        this.items.clear();
        this.originalItems.clear();
        this.adItems.clear();
        this.rebuildItems();
    }

    @Override
    public final int getItemCount() {
        // Every entry of items has one position, and each fixed row adds one more. Example: four
        // items with two fixed rows give six.
        int total;
        synchronized(this) {
            int countFixed = this.fixedItems.size();
            int countAds;
            synchronized(this) {
                countAds = this.positionToIndex.size();
            }

            total = countFixed + countAds;
        }

        return total;
    }

    /**
     * Identifica el tipo de view necesario en cada caso·
     * @param position - la posición de cada elemento a mostrar
     * @return RecyclerView.fixeditemviewtype/recyclerView.huecoitemviewtype
     */
    @Override
    public int getItemViewType(int position) {
        if (this.isFixedPosition(position)) {
            return this.fixedViewType;
        } else {
            // Data rows use getDefaultViewType, which must differ from huecoViewType and
            // fixedViewType (1 and 2 by default) to reach createDataViewHolder.
            return this.isHuecoPosition(position) ? this.huecoViewType : this.getDefaultViewType(position);
        }
    }

    /**
     * Crea el holder adecuado para cada tipo de view; si no es fijo ni hueco lo crea createDataViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == this.fixedViewType) {
            holder = this.createFixedViewHolder(parent);
        } else if (viewType == this.huecoViewType) {
            holder = this.createHuecoViewHolder(parent);
        } else {
            holder = null;
        }
        // A null fixed holder also falls back to createDataViewHolder.
        if (holder == null) {
            return this.createDataViewHolder(parent, viewType);
        }
        return holder;
    }


    /**
     * Bindea cada una de las posiciones del recycler con el anuncio o con el view normal en cada caso
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final List items = this.items;
        if (this.isFixedPosition(position)) {
            // Fixed rows have no positionToIndex entry; fixedItems maps the position to the data
            // item that follows the row.
            this.bindFixed(holder, position, this.fixedItems.get(position));
        } else {
            if (this.isHuecoPosition(position)) {
                // The holder must be a ContainerViewHolder, as createHuecoViewHolder builds.
                Object adItem = items.get(this.positionToIndex.get(position));
                View banner = this.viewCache.get(adItem);
                // Views are cached per item, so a hueco keeps the same view across rebinds and
                // scrolling.
                if (banner == null) {
                    banner = this.createView(position, adItem, ((ContainerViewHolder)holder).parentGroup);
                    if (banner != null) {
                        if (this.ready) {
                            this.bindView(banner, adItem);
                        }
                        this.viewCache.put(adItem, banner);
                    }
                }

                final FrameLayout container = ((ContainerViewHolder)holder).frameContainer;
                container.removeAllViews();
                if (banner != null) {
                    // A View can have only one parent; addView throws IllegalStateException if it
                    // is still attached to a previous container.
                    if (banner.getParent() != null) {
                        ((ViewGroup) banner.getParent()).removeAllViews();
                    }

                    container.addView(banner);
                }
            } else {
                Object realItem = items.get(this.positionToIndex.get(position));
                this.bindData(holder, position, realItem);
            }
        }

    }

    /**
     * Método sobreescrito para obtener la referencia al RecyclerView padre
     * @param recyclerView El recycler padre
     */
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerRef = new WeakReference(recyclerView);

        try {
            this.lock.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Precreates views for ad items so they exist before their rows are bound. After init,
        // positions is sorted and adItems follows the same order, so index i pairs them.
        if (this.adItems != null && this.positions != null && this.adItems.size() == this.positions.length) {
            for(int i = 0; i < this.positions.length; ++i) {
                Object adItem = this.adItems.get(i);

                if (isAdItem(adItem) && this.viewCache.get(adItem) == null) {
                    View banner = this.createView(this.positions[i], adItem, recyclerRef.get());
                    if (banner != null) {
                        if (this.ready) {
                            this.bindView(banner, adItem);
                        }
                        this.viewCache.put(adItem, banner);
                    }
                }
            }
        }

        this.lock.release();
    }


    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerRef.clear();
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        this.pendingRunnables.clear();
    }

    /**
     * Devuelve el objeto hueco que ocupa una posición del recycler
     * @return El objeto hueco, null si la posición no contiene un hueco
     */
    public final Object getHuecoItem(int position) {
        // Returns null when the position has no mapping, such as a fixed row, or when the item is
        // not a huecoClass instance.
        if (position < this.getItemCount() && this.positionToIndex.indexOfKey(position) >= 0) {
            int index = this.positionToIndex.get(position);
            if (index < this.items.size()) {
                Object item = this.items.get(index);
                if (item != null && this.huecoClass.isInstance(item)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Same checks as getHuecoItem, matched against dataClass instead.
     */
    public Object getDataItem(int position) {
        if (position < this.getItemCount() && this.positionToIndex.indexOfKey(position) >= 0) {
            int index = this.positionToIndex.get(position);
            if (index < this.items.size()) {
                Object item = this.items.get(index);
                if (item != null && this.dataClass.isInstance(item)) {
                    return item;
                }
            }
        }
        return null;
    }

    public int getDefaultViewType(int position) {
        return 0;
    }

    public abstract boolean areDuplicates(Object item, Object nextItem);

    public int getHeaderCount() {
        return 0;
    }

    /**
     * Tipo de view base: los huecos usan este valor y los items fijos el siguiente
     */
    public int getFixedViewType() {
        return 1;
    }

    /**
     * Devuelve la posición, dentro de la lista original ("items") que posee el objeto que se localiza en una posición
     * determinada
     * @param position - La posición del objeto que se quiere localizar
     * @return El indice que ocupa el objeto, -1 si no se encuentra
     */
    public final Integer getFixedIndex(int position) {
        // Matches by equals in originalItems, so with equal items the first index wins.
        int index = this.positionToIndex.get(position);
        Object dataObj = this.items.get(index);
        return dataObj != null ? this.originalItems.indexOf(dataObj) : -1;
    }

    /**
     * Busca el objeto dentro de "items" y devuelve la clave de positionToIndex asociada a su indice
     * @return La posición encontrada, -1 si no se encuentra
     */
    public final Integer getPositionOf(Object item) {
        // item must not be null, since equals is called on it.
        List items = this.items;
        int position = -1;
        if (items != null) {
            int size = items.size();
            for (int i = 0; i < size && position == -1; i++) {
                if (item.equals(this.items.get(i))) {
                    // keyAt(i) is the i-th smallest position. rebuildItems maps indices in
                    // increasing order to increasing positions, so the i-th key is the position of
                    // items[i]. Example: items A1, H, A2, B1 with fixed rows before A1 and B1 give
                    // keyAt(3) = 5.
                    position = this.positionToIndex.keyAt(i);
                }
            }
        }
        return position;
    }

    /**
     * Modifica la lista de items "fijos" y sus correspondientes indices
     */
    public synchronized void rebuildItems() {
        this.fixedItems.clear();
        this.fixedPositions.clear();
        this.positionToIndex.clear();
        int listLen = this.items.size();
        // View types are reset on every rebuild: huecoViewType is the base, fixedViewType the base
        // plus one.
        int baseViewType = this.getFixedViewType();
        this.fixedViewType = baseViewType + 1;
        this.huecoViewType = baseViewType;
        int actualPos = 0;

        // Each hueco takes one position. A data item that areDuplicates does not match to the
        // previous non-hueco item first gets a fixed row, then its own position. Example: A1, H,
        // A2, B1 with A1 and A2 duplicates give fixed 0, A1 1, H 2, A2 3, fixed 4, B1 5.
        for(int i = 0; i < listLen; ++i) {
            Object dataObj = this.items.get(i);
            if (this.huecoClass != null && this.huecoClass.isInstance(dataObj)) {
                this.positionToIndex.put(actualPos++, i);
            } else {
                Object nextItem = null;
                Object previousItem = null;

                for(int j = i - 1; j >= 0; --j) {
                    Object o = this.items.get(j);
                    boolean isHueco = this.huecoClass != null && this.huecoClass.isInstance(o);
                    if (!isHueco) {
                        previousItem = o;
                        break;
                    }
                }

                if (previousItem == null) {
                    previousItem = nextItem;
                }

                // For the first data item previousItem is null, so areDuplicates must accept a
                // null first argument.
                if (!this.areDuplicates(previousItem, dataObj)) {
                    this.fixedItems.put(actualPos, dataObj);
                    this.fixedPositions.add(actualPos);
                    ++actualPos;
                }

                this.positionToIndex.put(actualPos, i);
                ++actualPos;
            }
        }
    }


    /**
     * Los items fijos se identifican por usar el indice como KEY dentro de fixedItems. Si la posición actual posee una
     * key devolverá un objeto no nulo
     * Por requerir el Lock del Adapter se hace sincronizado para que no pueda ejecutarse en rebuildItems
     */
    public final synchronized boolean isFixedPosition(int position) {
        return this.fixedItems.containsKey(position);
    }

    /**
     * Los items hueco se identifican a partir del indice que positionToIndex asocia a la posición, buscando el objeto
     * dentro de "items"
     */
    public final synchronized boolean isHuecoPosition(Integer position) {
        // A position with no mapping, such as a fixed row, reads index 0, the SparseIntArray
        // default; getItemViewType and onBindViewHolder test isFixedPosition first.
        int i = this.positionToIndex.get(position);
        return this.huecoClass != null && i < this.items.size() && this.huecoClass.isInstance(this.items.get(i));
    }

    public boolean isAdItem(Object item) {
        return false;
    }


    /**
     * Inicializa todos los parámetros del adapter, creando una nueva "lista items" que se generará a partir de
     * la lista original y la información de las posiciones donde se tienen que incluir los anuncios.
     * @param context - el contexto del adaptador
     * @param items - la lista original
     * @param adItems - la lista de items a incorporar
     * @param dataClass - clase del elemento original
     * @param huecoClass - clase del elemento a insertar
     * @param positions - el array de posiciones donde deben insertarse
     */
    public final void init(Context context, List items, List adItems, Class dataClass, Class huecoClass, Integer... positions) {

        try {
            this.lock.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (context != null) {
            this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        }

        List adItemsOrdered = new ArrayList();
        if (adItems != null && positions != null && adItems.size() == positions.length) {

            SparseArray orderedAdsList = new SparseArray();

            // Keyed by position so ads can be read back in position order; a repeated position
            // keeps the last ad given for it.
            for(int i = 0; i < adItems.size(); ++i) {
                orderedAdsList.append(positions[i], adItems.get(i));
            }
            // Sorts the positions array in place, so a caller passing an array sees it reordered;
            // adItemsOrdered then follows ascending position.
            Arrays.sort(positions);
            for(Integer position: positions) {
                adItemsOrdered.add(orderedAdsList.get((int)position));
            }
        }

        this.dataClass = dataClass;
        this.huecoClass = huecoClass;
        List source = items == null ? new ArrayList() : items;
        ArrayList merged;
        // Se monta el listado de items incluyendo los anuncios en sus posiciones
        if (positions != null && adItemsOrdered.size() == positions.length) {

            int finalSize = source.size() + adItemsOrdered.size();
            merged = new ArrayList(finalSize);
            merged.addAll((Collection) source);

            // Positions are final indices in the merged list; inserting in ascending order keeps
            // earlier ads from shifting later ones. Example: five items, positions 2 and 6: the
            // first ad goes to index 2, the second is appended at index 6.
            for(int i = 0; i < positions.length; ++i) {
                // Positions outside 0 to finalSize - 1 are skipped, though their ads stay in
                // adItemsOrdered.
                if (positions[i] >= 0 && positions[i] < finalSize) {
                    if (positions[i] >= merged.size()) {
                        merged.add(adItemsOrdered.get(i));
                    } else {
                        merged.add(positions[i], adItemsOrdered.get(i));
                    }
                }
            }
        } else {
            // Without a matching ad list, items is a copy of the source alone.
            merged = new ArrayList((Collection) source);
        }

        this.items = merged;
        this.originalItems = items;
        this.adItems = adItemsOrdered;
        this.positions = positions;
        this.rebuildItems();
        this.lock.release();

    }


    public RecyclerView.ViewHolder createHuecoViewHolder(ViewGroup parent) {
        // The layout's root must be a FrameLayout, since it is cast to one below.
        View view = Inflate.inflate(parent.getContext(), R.layout.hueco_adapter, parent);
        ContainerViewHolder holder = new ContainerViewHolder(view);
        holder.frameContainer = (FrameLayout)view;
        holder.parentGroup = parent;
        return holder;
    }


}
