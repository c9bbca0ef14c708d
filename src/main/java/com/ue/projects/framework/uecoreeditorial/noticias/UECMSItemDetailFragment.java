package com.ue.projects.framework.uecoreeditorial.noticias;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.gi.elmundo.main.interfaces.UECMSDetailUpdatedListener;
import com.ue.projects.framework.uecmsparser.datatypes.AlbumItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.Multimedia;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaVideo;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementEntradilla;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementMediaPro;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTexto;
import com.ue.projects.framework.uecmsparser.parsers.noticias.UECMSParser;
import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadRecyclerAdapter;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uecoreeditorial.R;
import com.ue.projects.framework.uecoreeditorial.UEBaseFragment;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementFirmas;
import com.ue.projects.framework.uecoreeditorial.celltype.ElementTitulo;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.holders.EntradillaViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.FirmasViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.TituloViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.TextCellViewHolder;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionDataInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base de los detalles de contenido (noticia, album, directo...). Muestra el CMSItem recibido o lo
 * descarga desde su URL, y alterna entre las vistas de progreso, error y contenido.
 *
 * Las celdas (titulo, entradilla, firmas y texto) se pintan con un {@link CMSArrayAdapter} que
 * intercala los huecos de publicidad H en las posiciones que indique la subclase.
 *
 * @param <H> tipo de los huecos de publicidad.
 */
public abstract class UECMSItemDetailFragment<H> extends UEBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String ARG_CMS_ITEM = "arg_cms_item";
    public static final String ARG_CMS_ITEM_URL = "arg_cms_url";
    public static final String ARG_NOTICIA_TEXT_NEXT = "arg_noticia_text_next";
    public static final String ARG_NOTICIA_TEXT_PREVIOUS = "arg_noticia_text_previous";
    public static final String ARG_AUTOLOAD = "arg_autoload";
    public static final String ARG_SECCION = "arg_seccion";
    public static final String ARG_FROM = "arg_from";
    protected static final String KEY_CMS_ITEM_URL = "key_cms_item_url";

    /** Direction of the page change in the pager that holds the detail. */
    public static final int DETAIL_PAGER_NO_DIRECTION = 0;
    public static final int DETAIL_PAGER_DIRECTION_RIGHT = 1;
    public static final int DETAIL_PAGER_DIRECTION_LEFT = 2;

    /** Cell types of this class; subclasses add theirs from getViewTypeCountCustomization(). */
    protected static final int TYPE_TITLE = 0;
    protected static final int TYPE_ITEM = 1;
    protected static final int TYPE_ENTRADILLA = 2;
    protected static final int TYPE_FIRMAS = 3;
    protected static final int TYPE_TEXT_CELL = 4;
    private static final int NUM_BASE_TYPES = 5;

    protected CMSItem cmsItem;
    protected String cmsItemURL;
    protected String mSeccion;
    protected String mFrom;
    protected String nextTitle;
    protected String previousTitle;
    /** Direction of the swipe that brought this detail on screen, one of DETAIL_PAGER_*. */
    protected int mPagerDirection = DETAIL_PAGER_NO_DIRECTION;
    /** Whether the search engine was told the reader is viewing the item (googleSearchApiStart). */
    protected boolean googleSearchApiStarted = false;

    protected CMSArrayAdapter mAdapter;
    protected OnUECMSItemDetailListener mListener;
    /** The host told when the item is reloaded by the reader (pull to refresh). */
    protected UECMSDetailUpdatedListener mUecmsDetailUpdatedListener;

    protected View progressView;
    protected View errorView;
    protected View contentView;
    protected TextView progressText;
    protected TextView errorText;
    protected ImageView errorImage;
    protected SwipeRefreshLayout refreshContainer;

    protected List<H> mListHuecos;
    protected boolean itemLoaded = false;
    protected boolean analiticaTracked = false;
    protected boolean mStartLoadHuecosPending = true;
    /** Set for a MediaPro/DAZN principal video when the item's ads are disabled (premium). */
    protected boolean isMediaProNoticiaAndPremium = false;

    /**
     * Las claves de seccion y procedencia solo se guardan si no son null, de modo que onCreate lee
     * null cuando faltaban.
     */
    public static Bundle getBundleArgs(CMSItem cmsItem, String cmsItemURL, String nextTitle, String previousTitle,
                                       boolean autoLoad, String seccion, String from) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_CMS_ITEM, cmsItem);
        args.putString(ARG_CMS_ITEM_URL, cmsItemURL);
        args.putString(ARG_NOTICIA_TEXT_NEXT, nextTitle);
        args.putString(ARG_NOTICIA_TEXT_PREVIOUS, previousTitle);
        args.putBoolean(ARG_AUTOLOAD, autoLoad);
        if (seccion != null) {
            args.putString(ARG_SECCION, seccion);
        }
        if (from != null) {
            args.putString(ARG_FROM, from);
        }
        return args;
    }

    public UECMSItemDetailFragment() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment that listens takes precedence over the hosting activity.
        if (getParentFragment() instanceof OnUECMSItemDetailListener) {
            mListener = (OnUECMSItemDetailListener) getParentFragment();
        } else if (context instanceof OnUECMSItemDetailListener) {
            mListener = (OnUECMSItemDetailListener) context;
        }
        if (context instanceof UECMSDetailUpdatedListener) {
            mUecmsDetailUpdatedListener = (UECMSDetailUpdatedListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            cmsItem = args.getParcelable(ARG_CMS_ITEM);
            cmsItemURL = args.getString(ARG_CMS_ITEM_URL);
            nextTitle = args.getString(ARG_NOTICIA_TEXT_NEXT);
            previousTitle = args.getString(ARG_NOTICIA_TEXT_PREVIOUS);
            mSeccion = args.getString(ARG_SECCION);
            mFrom = args.getString(ARG_FROM);
        }
        // A saved URL replaces the one of the arguments, so a recreated fragment reloads by URL.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_CMS_ITEM_URL) != null) {
            cmsItemURL = savedInstanceState.getString(KEY_CMS_ITEM_URL);
        }
        // A lite item with no URL gets one derived from its link, so initCMSItem can fetch it.
        if (cmsItem != null && cmsItem.isLiteVersion() && cmsItemURL == null) {
            cmsItemURL = getJSONFromUrl();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            progressView = view.findViewById(R.id.ue_cms_item_progress_view);
            errorView = view.findViewById(R.id.ue_cms_item_error_view);
            contentView = view.findViewById(R.id.ue_cms_item_detail_container);
            progressText = view.findViewById(R.id.ue_cms_item_progress_text);
            errorText = view.findViewById(R.id.ue_cms_item_error_text);
            errorImage = view.findViewById(R.id.ue_cms_item_error_image);
            refreshContainer = view.findViewById(R.id.noticia_refresh_container);

            // Every view is optional, so layouts lacking any of them still work.
            if (refreshContainer != null) {
                refreshContainer.setOnRefreshListener(this);
            }
            if (progressText != null) {
                progressText.setText(R.string.noticia_progress_text);
            }
            if (errorText != null && getErrorTextResource() != 0) {
                errorText.setText(getErrorTextResource());
            }
            if (errorImage != null && getErrorDrawableResource() != 0) {
                errorImage.setImageResource(getErrorDrawableResource());
            }
            if (contentView != null && getTopPaddingResource() != 0) {
                contentView.setPadding(contentView.getPaddingLeft(),
                        getResources().getDimensionPixelSize(getTopPaddingResource()),
                        contentView.getPaddingRight(), contentView.getPaddingBottom());
            }
            UEViewHolder.setTextSizeMod(getInitialFontSize());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initCMSItem();
    }

    @Override
    protected int getLayoutToLoad() {
        return R.layout.fragment_ue_noticia_detail;
    }

    /**
     * A full item is shown at once; a lite item or a missing one is fetched from its URL. Without
     * a URL the error view is shown.
     */
    protected void initCMSItem() {
        if (cmsItem != null && !cmsItem.isLiteVersion()) {
            showProgressView();
            populateCMSItem();
        } else if (!TextUtils.isEmpty(cmsItemURL)) {
            launchCMSItemTask(cmsItemURL);
        } else if (cmsItem != null) {
            launchCMSItemTask(getJSONFromUrl());
        } else {
            showErrorView();
        }
    }

    /**
     * Downloads the item JSON, with the headers of getHeaders when there are any, and parses it.
     */
    protected void launchCMSItemTask(final String urlCMSItem) {
        if (TextUtils.isEmpty(urlCMSItem)) {
            showErrorView();
            return;
        }
        showProgressView();
        ConnectionsInterface callback = new ConnectionsInterface() {
            @Override
            public void onSuccess(String response) {
                finishCMSItemTask(response, urlCMSItem);
            }

            @Override
            public void onError(String error) {
                if (isAdded()) {
                    showErrorView();
                }
            }
        };
        Map<String, String> headers = getHeaders(urlCMSItem);
        ConnectionDataInterface dataInterface = UECoreManager.Companion.getInstance().getConnectionsDataInterface();
        if (headers != null && !headers.isEmpty() && getContext() != null) {
            VolleyConnection.Companion.getInstance(getContext()).createGetRequest(urlCMSItem, true, headers,
                    new VolleyConnectionListener() {
                        @Override
                        public void onSuccess(String data) {
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onError(VolleyError error) {
                            callback.onError(error != null ? error.getMessage() : null);
                        }
                    });
        } else if (dataInterface != null) {
            dataInterface.getStringRequest(urlCMSItem, true, callback);
        } else {
            showErrorView();
        }
    }

    private void finishCMSItemTask(String json, String url) {
        // The response may arrive after the fragment was detached: then nothing is shown.
        if (!isAdded()) {
            return;
        }
        if (refreshContainer != null) {
            refreshContainer.setRefreshing(false);
        }
        // The body is cut with the notice rules: those of the html and those of the atomos.
        CMSItem parsed = !TextUtils.isEmpty(json) ? parseItem(json, getRulesJson(false), getRulesJson(true)) : null;
        if (parsed != null) {
            cmsItem = parsed;
            cmsItemURL = url;
            mListHuecos = null;
            mStartLoadHuecosPending = true;
            analiticaTracked = false;
            populateCMSItem();
        } else {
            showErrorView();
        }
    }

    /**
     * Parses the item JSON; the two texts (the notice rules of the html and of the atomos) go to
     * the parser as they are. The JSON parser is asked for atomos unless ignoreAtomos, which reads
     * the item being reloaded, says it must not.
     */
    protected CMSItem parseItem(String jsonData, String headers, String siteItem) {
        boolean useAtomos = UEMaster.isUseAtomos(getContext()) && !(cmsItem != null && ignoreAtomos(jsonData));
        boolean useAtomosAds = UEMaster.isUseAtomosAds(getContext());
        return UECMSParser.getInstance(UECMSParser.TypeService.JSON, useAtomos, useAtomosAds)
                .parseItem(jsonData, headers, siteItem);
    }

    protected boolean ignoreAtomos(String jsonData) {
        return false;
    }

    /** Null means no rules: subclasses give the normal and the responsive rules. */
    protected String getRulesJson(boolean includeResponsive) {
        return null;
    }

    /** Extra request headers for the item URL, or null to use the shared connection. */
    protected Map<String, String> getHeaders(String url) {
        return null;
    }

    /** The item JSON URL derived from its link (".html" turned into ".json"). */
    public String getJSONFromUrl() {
        if (cmsItem == null) {
            return cmsItemURL;
        }
        String link = cmsItem.getLink();
        return TextUtils.isEmpty(link) ? cmsItemURL : Utils.htmlToJsonNoticia(link);
    }

    /**
     * Builds the adapter with the cells and huecos of the item and hands it to fillListWith.
     * Subclasses that build the views later call onPopulateCMSItemFinish themselves.
     */
    protected void populateCMSItem() {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null || cmsItem == null) {
            return;
        }
        mAdapter = instanciateArrayAdapter();
        fillListWith();
        onPopulateCMSItemFinish();
    }

    protected CMSArrayAdapter instanciateArrayAdapter() {
        return new CMSArrayAdapter(getContext(), getCellsList(), loadHuecosList(), getHuecosClass(), getHuecosPositions());
    }

    /**
     * The item is shown: when the detail is the visible page its huecos start loading and it is
     * tracked; otherwise fragmentIsVisibleToUser does it later.
     */
    protected void onPopulateCMSItemFinish() {
        if (refreshContainer != null) {
            refreshContainer.setRefreshing(false);
        }
        itemLoaded = true;
        if (getUserVisibleHint()) {
            startLoadHuecos();
            if (!analiticaTracked) {
                sendAnalytics();
            }
            if (!googleSearchApiStarted && cmsItem != null) {
                googleSearchApiStart();
            }
        }
    }

    @Nullable
    protected List<H> loadHuecosList() {
        // Cached, so getHuecosList is asked again only after a new item is loaded.
        if (mListHuecos == null) {
            mListHuecos = getHuecosList();
        }
        return mListHuecos;
    }

    protected List<H> getHuecosList() {
        return null;
    }

    protected Class<H> getHuecosClass() {
        return null;
    }

    protected Integer[] getHuecosPositions() {
        return null;
    }

    public void startLoadHuecos() {
        if (mAdapter != null) {
            mAdapter.startLoadHuecos();
            mStartLoadHuecosPending = false;
        }
    }

    public void sendAnalytics() {
        analiticaTracked = true;
    }

    public void setPagerDirection(int direction) {
        mPagerDirection = direction;
    }

    /**
     * Hooks for the search engine's view action of the item: started when the detail becomes
     * visible with its item, stopped when it stops.
     */
    protected void googleSearchApiStart() {
        googleSearchApiStarted = true;
    }

    protected void googleSearchApiStop() {
        googleSearchApiStarted = false;
    }

    @Override
    public void onStop() {
        if (googleSearchApiStarted) {
            googleSearchApiStop();
        }
        super.onStop();
    }

    @Override
    public void fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser();
        if (itemLoaded) {
            if (mStartLoadHuecosPending) {
                startLoadHuecos();
            }
            if (!analiticaTracked) {
                sendAnalytics();
            }
            if (!googleSearchApiStarted && cmsItem != null) {
                googleSearchApiStart();
            }
        }
    }

    @Override
    public void onPause() {
        if (mAdapter != null) {
            mAdapter.pauseHuecos();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) {
            mAdapter.resumeHuecos();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mAdapter != null && reloadAdsWhenVisibilityChanges()) {
            if (isVisibleToUser) {
                mAdapter.resumeHuecos();
            } else {
                mAdapter.pauseHuecos();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        String url = !TextUtils.isEmpty(cmsItemURL) ? cmsItemURL : getJSONFromUrl();
        if (!TextUtils.isEmpty(url)) {
            outState.putString(KEY_CMS_ITEM_URL, url);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        mListener = null;
        mUecmsDetailUpdatedListener = null;
        if (errorText != null) {
            errorText.setText(null);
        }
        if (progressText != null) {
            progressText.setText(null);
        }
        if (errorImage != null) {
            errorImage.setImageDrawable(null);
        }
        super.onDetach();
    }

    /**
     * The text size modifier is static on UEViewHolder, so it reaches every holder bound after
     * this; the cells already shown are bound again.
     */
    public void changeFontSize(int fontID) {
        UEViewHolder.setTextSizeMod(fontID);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    protected boolean reloadAdsWhenVisibilityChanges() {
        return true;
    }

    protected int getErrorDrawableResource() {
        return android.R.drawable.ic_dialog_alert;
    }

    protected int getErrorTextResource() {
        return R.string.noticia_error_text;
    }

    /** A dimension resource for the top padding of the content, 0 for none. */
    protected int getTopPaddingResource() {
        return 0;
    }

    protected int getInitialFontSize() {
        return UEViewHolder.getTextSizeMod();
    }

    protected void showProgressView() {
        Utils.changeVisibility(getContext(), progressView, errorView, contentView);
    }

    protected void showErrorView() {
        if (refreshContainer != null) {
            refreshContainer.setRefreshing(false);
        }
        Utils.changeVisibility(getContext(), errorView, progressView, contentView);
    }

    protected void showContentView() {
        Utils.changeVisibility(getContext(), contentView, errorView, progressView);
    }

    /**
     * The principal image shown in vertical layouts, null when the item has none. News and albums
     * use their first principal image.
     */
    public Multimedia getImagePrincipalVertical() {
        if (cmsItem instanceof NoticiaItem) {
            return ((NoticiaItem) cmsItem).getFirstImagePrincipal();
        } else if (cmsItem instanceof AlbumItem) {
            return ((AlbumItem) cmsItem).getFirstImagePrincipal();
        }
        return null;
    }

    public CMSArrayAdapter getAdapter() {
        return mAdapter;
    }

    public CMSItem getCMSItem() {
        return cmsItem;
    }

    /* Cells */

    protected int getViewTypeCountCustomization() {
        return NUM_BASE_TYPES;
    }

    /**
     * 0 title, 2 entradilla, 3 firmas, 4 text; anything else 1, an item of the subclass. It must
     * agree with onCreateViewHolder.
     */
    protected int getItemViewTypeCustomization(CMSCell cell, int position) {
        if (cell instanceof ElementTitulo) {
            return TYPE_TITLE;
        } else if (cell instanceof ElementEntradilla) {
            return TYPE_ENTRADILLA;
        } else if (cell instanceof ElementFirmas) {
            return TYPE_FIRMAS;
        } else if (cell instanceof ElementTexto) {
            return TYPE_TEXT_CELL;
        }
        return TYPE_ITEM;
    }

    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                return onCreateViewHolderTitle(parent, viewType);
            case TYPE_ENTRADILLA:
                return onCreateViewHolderEntradilla(parent, viewType);
            case TYPE_FIRMAS:
                return onCreateViewHolderFirmas(parent, viewType);
            case TYPE_TEXT_CELL:
                return onCreateViewHolderTextCell(parent, viewType);
            default:
                return onCreateViewHolderItem(parent, viewType);
        }
    }

    protected void onBindViewHolder(RecyclerView.ViewHolder holder, int position, CMSCell cell) {
        if (holder instanceof TituloViewHolder) {
            onBindViewHolderTitle((TituloViewHolder) holder, position, cell, false);
        } else if (holder instanceof EntradillaViewHolder) {
            onBindViewHolderEntradilla((EntradillaViewHolder) holder, position, cell);
        } else if (holder instanceof FirmasViewHolder) {
            onBindViewHolderFirmas((FirmasViewHolder) holder, position, cell);
        } else if (holder instanceof TextCellViewHolder) {
            onBindViewHolderTextCell((TextCellViewHolder) holder, position, cell);
        } else {
            onBindViewHolderItem(holder, position, cell);
        }
    }

    protected RecyclerView.ViewHolder onCreateViewHolderTitle(ViewGroup parent, int viewType) {
        return TituloViewHolder.onCreateViewHolderTitle(parent, viewType);
    }

    protected RecyclerView.ViewHolder onCreateViewHolderEntradilla(ViewGroup parent, int viewType) {
        return EntradillaViewHolder.onCreateViewHolderEntradilla(parent, viewType);
    }

    protected RecyclerView.ViewHolder onCreateViewHolderFirmas(ViewGroup parent, int viewType) {
        return new FirmasViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_firmas, parent, false));
    }

    protected RecyclerView.ViewHolder onCreateViewHolderTextCell(ViewGroup parent, int viewType) {
        return TextCellViewHolder.onCreateViewHolderTextCell(parent, viewType);
    }

    /** Holder for the cells of type 1 and those of the subclasses; null when there is none. */
    protected RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {
        return null;
    }

    protected void onBindViewHolderTitle(TituloViewHolder holder, int position, CMSCell cell, boolean hasTimeStamp) {
        holder.onBindViewHolderTitle(position, cell, hasTimeStamp);
    }

    protected void onBindViewHolderEntradilla(EntradillaViewHolder holder, int position, CMSCell cell) {
        holder.onBindViewHolderEntradilla(position, cell);
    }

    protected void onBindViewHolderFirmas(FirmasViewHolder holder, int position, CMSCell cell) {
        holder.onBindViewHolderFirmas(position, cell);
    }

    protected void onBindViewHolderTextCell(TextCellViewHolder holder, int position, CMSCell cell) {
        holder.onBindViewHolderTextCell(position, cell);
    }

    public RecyclerView.ViewHolder onCreateViewHolderHueco(RecyclerView.ViewHolder convertView, ViewGroup parent) {
        return convertView;
    }

    /* Huecos: the subclass loads its own ad views. */

    protected View getHuecoView(int position, H item, ViewGroup parent) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }

    protected void startLoadHueco(View view, H item) {
    }

    protected void reloadHueco(ViewGroup container, H item) {
        startLoadHueco(container, item);
    }

    public boolean isHuecoLoaded(View view, H item) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public boolean hasToRefreshHueco(H item) {
        return false;
    }

    protected void pauseHueco(View view) {
    }

    protected void resumeHueco(View view) {
    }

    public boolean isViewVisible(View view) {
        return view != null && view.isShown();
    }

    /* Abstract */

    protected abstract void fillListWith();

    public abstract List<CMSCell> getCellsList();

    protected abstract void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, CMSCell cell);

    protected abstract void openOnChromeCustomTab();

    public abstract int getCountBeforeElements();

    protected abstract void setCountBeforeElements(int count);

    public abstract int getCountBeforeTitleLine();

    protected abstract void setCountBeforeTitleLine(int count);

    /**
     * Adapter of the detail: the cells of the item with the huecos inserted at their positions.
     * The detail has no sections, so every cell belongs to the same one.
     */
    public class CMSArrayAdapter extends SectionablePublicidadRecyclerAdapter<CMSCell, H> {

        /** Views bound outside a RecyclerView (a scroll view or a side column) and their position. */
        private final Map<View, Integer> boundPositions = new WeakHashMap<>();
        /** Hueco views handed out, and when each was last loaded, for the scroll view refresh. */
        private final Map<H, View> huecoViewsShown = new HashMap<>();
        private final Map<H, Long> huecoLoadTimes = new HashMap<>();

        public CMSArrayAdapter(Context context, List<CMSCell> objects, List<H> huecos, Class<H> huecoClass, Integer... positions) {
            super(context, objects, huecos, CMSCell.class, huecoClass, positions);
        }

        public List<CMSCell> getCellsList() {
            return objects;
        }

        public void updateList(List<CMSCell> cells) {
            init(getContext(), cells, huecos, CMSCell.class, huecoType, positions);
            notifyDataSetChanged();
        }

        public void remove(CMSCell cell) {
            List<Object> mixed = new ArrayList<>(items);
            if (mixed.remove(cell)) {
                rebuild(mixed);
            }
        }

        /** The hueco at the adapter position, null when the position holds a cell. */
        public Object getHueco(int position) {
            return isHueco(position) ? getItem(position) : null;
        }

        public void removeAd(H hueco) {
            List<Object> mixed = new ArrayList<>(items);
            if (hueco != null && mixed.remove(hueco)) {
                huecoViewsShown.remove(hueco);
                huecoLoadTimes.remove(hueco);
                rebuild(mixed);
            }
        }

        /**
         * Splits the mixed list back into cells, huecos and hueco positions, so init puts every
         * remaining hueco where it was.
         */
        @SuppressWarnings("unchecked")
        private void rebuild(List<Object> mixed) {
            List<CMSCell> cells = new ArrayList<>();
            List<H> remainingHuecos = new ArrayList<>();
            List<Integer> huecoPositions = new ArrayList<>();
            for (int i = 0; i < mixed.size(); i++) {
                Object item = mixed.get(i);
                if (huecoType != null && huecoType.isInstance(item)) {
                    remainingHuecos.add((H) item);
                    huecoPositions.add(i);
                } else {
                    cells.add((CMSCell) item);
                }
            }
            init(getContext(), cells, remainingHuecos, CMSCell.class, huecoType, huecoPositions.toArray(new Integer[0]));
            notifyDataSetChanged();
        }

        /** Adapter position of a cell's or hueco's view, null when the view is not in the list. */
        public Integer getPositionInAdapter(View view) {
            View current = view;
            while (current != null) {
                if (current.getParent() instanceof RecyclerView) {
                    int position = ((RecyclerView) current.getParent()).getChildAdapterPosition(current);
                    return position != RecyclerView.NO_POSITION ? position : null;
                }
                Integer position = boundPositions.get(current);
                if (position != null) {
                    return position;
                }
                current = current.getParent() instanceof View ? (View) current.getParent() : null;
            }
            return null;
        }

        private Context getContext() {
            return UECMSItemDetailFragment.this.getContext();
        }

        @Override
        public int getViewTypeCount() {
            return UECMSItemDetailFragment.this.getViewTypeCountCustomization();
        }

        @Override
        public int getItemViewTypeCustomization(int position) {
            Object item = getItem(position);
            return UECMSItemDetailFragment.this.getItemViewTypeCustomization(item instanceof CMSCell ? (CMSCell) item : null, position);
        }

        @Override
        public boolean isTheSameSection(CMSCell item, CMSCell item2) {
            return true;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
            if (holder instanceof HuecoViewHolder) {
                holder = UECMSItemDetailFragment.this.onCreateViewHolderHueco(holder, parent);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Views built outside a RecyclerView (a side column) still find their position.
            boundPositions.put(holder.itemView, position);
            super.onBindViewHolder(holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent) {
            return null;
        }

        @Override
        public void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, CMSCell item) {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup parent, int viewType) {
            return UECMSItemDetailFragment.this.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, CMSCell item) {
            UECMSItemDetailFragment.this.onBindViewHolder(holder, position, item);
        }

        @Override
        public View getHuecoView(int position, H data, ViewGroup parent) {
            View huecoView = UECMSItemDetailFragment.this.getHuecoView(position, data, parent);
            if (huecoView != null) {
                huecoViewsShown.put(data, huecoView);
            }
            return huecoView;
        }

        @Override
        public void startLoadHueco(View view, H data) {
            huecoLoadTimes.put(data, SystemClock.elapsedRealtime());
            UECMSItemDetailFragment.this.startLoadHueco(view, data);
        }

        @Override
        public void reloadHueco(ViewGroup container, H data) {
            UECMSItemDetailFragment.this.reloadHueco(container, data);
        }

        @Override
        public boolean isHuecoLoaded(View view, H data) {
            return UECMSItemDetailFragment.this.isHuecoLoaded(view, data);
        }

        @Override
        public boolean hasToRefresh(H data) {
            return UECMSItemDetailFragment.this.hasToRefreshHueco(data);
        }

        @Override
        public void pauseHueco(View view) {
            UECMSItemDetailFragment.this.pauseHueco(view);
        }

        @Override
        public void resumeHueco(View view) {
            UECMSItemDetailFragment.this.resumeHueco(view);
        }

        /**
         * Same as the RecyclerView form for a detail laid out in a scroll view: the huecos whose
         * view is visible there and must be refreshed are reloaded.
         */
        public void updateHuecosVisibility(View scrollView, int refreshTime) {
            if (scrollView instanceof RecyclerView) {
                updateHuecosVisibility((RecyclerView) scrollView, refreshTime);
                return;
            }
            long now = SystemClock.elapsedRealtime();
            for (Map.Entry<H, View> entry : new HashMap<>(huecoViewsShown).entrySet()) {
                H hueco = entry.getKey();
                View huecoView = entry.getValue();
                Long loadedAt = huecoLoadTimes.get(hueco);
                if (hasToRefresh(hueco) && isHuecoLoaded(huecoView, hueco) && isViewVisible(huecoView)
                        && (loadedAt == null || now - loadedAt >= refreshTime * 1000L)
                        && huecoView.getParent() instanceof ViewGroup) {
                    huecoLoadTimes.put(hueco, now);
                    reloadHueco((ViewGroup) huecoView.getParent(), hueco);
                }
            }
        }
    }

    /* Listeners */

    public interface OnUECMSItemDetailListener {
        void onNoticiaScroll(int moved, int verticalDistance, int firstVisiblePosition, CMSItem cmsItem);

        void onScrollEnd();

        void onNextClick();

        void onPreviousClick();
    }

    public interface OnCMSHolderActionListener extends OnVideoYoutubeClickListener, OnDailyMotionClickListener {
        void onNoticiaImageClick(View view, MultimediaImage multimediaImage);

        void onYoutubeVideoClick(String videoUrl);

        void onMultimediaMPVideoClick(ElementMediaPro element);

        void onDailymotionVideoClick(String videoId);

        void onMultimediaVideoClick(MultimediaVideo multimediaVideo, FrameLayout containerView, View container);

        void onOoyalaVideoClick(String ooyalaID);

        void onSubtituloClick(String subtitulo);

        void onSumarioTitleClick(String sumarioTitle);

        void onNewNoticiaDetailClick(int position);

        void onAlbumImageClick(View view, MultimediaImage multimediaImage);

        void onAlbumImageShareClick(View view, ImageView sharer, MultimediaImage multimediaImage);
    }

    public interface OnVideoYoutubeClickListener {
        void onYoutubeVideoClick(String videoUrl);
    }

    public interface OnDailyMotionClickListener {
        void onDailymotionVideoClick(String videoId);
    }
}
