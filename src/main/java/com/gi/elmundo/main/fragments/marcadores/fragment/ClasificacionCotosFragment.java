/*
 * Shows a ranking of cotos profiles that is downloaded as a JSON array, parsed off the main thread
 * and listed in a RecyclerView with ad slots placed between the rows. launchGetData requests the
 * menu item's JSON URL, and ParseRankingsTask turns each object into a CotosPerfil. The task
 * copies the result into mListaCotos, into the static rankingCotos and, unless a filter has
 * removed rows, into cotosFiltrado; then createFilters fills the spinner option lists and populate
 * builds a fresh adapter. Spinner selections, the search icon and the keyboard search action all
 * run comprobarFiltros, which restarts from rankingCotos, narrows cotosFiltrado and repopulates.
 * When isPremium() returns true, populate keeps only the first five rows and adds a sentinel row
 * that the adapter draws as a paywall.
 */
package com.gi.elmundo.main.fragments.marcadores.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.Analitica;
import unnamed.CotosPerfil;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.fragments.BaseFragment;
import com.gi.elmundo.main.fragments.RegisterNewsInterface;
import com.gi.elmundo.main.fragments.marcadores.viewholder.ClasificacionCotosViewHolder;
import com.gi.elmundo.main.holders.paywall.PremiumPaywallViewHolder;
import com.gi.elmundo.main.parser.clasificacion.ClasificacionCotosListParser;
import com.gi.elmundo.main.purchases.PurchaseListener;
import com.gi.elmundo.main.purchases.PurchaseManager;
import com.gi.elmundo.main.utils.DidomiUtils;
import com.gi.elmundo.main.utils.ExtensionKt;
import com.gi.elmundo.main.utils.IStickyManager;
import com.gi.elmundo.main.utils.StickyManager;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementTexto;
import com.ue.projects.framework.uecollections.adapters.SectionablePublicidadRecyclerAdapter;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEAnalyticInterface;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import com.ue.projects.framework.ueregistro.UERegistroManager;

import java.text.Collator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClasificacionCotosFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Id of the synthetic CotosPerfil added after the shortened list. The adapter, the bind code
     * and the empty-state check compare ids against it, so that this row is drawn as a paywall
     * instead of a ranking entry.
     */
    private static final String PAYWALL_PREMIUM = "PAYWALL_PREMIUM";
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout refreshContainer;
    private View mErrorView;
    private View mProgressView;
    /**
     * Holds the parse task that is running. launchGetData cancels it before issuing a new request,
     * so the result of an older download is dropped by the isCancelled check in onPostExecute.
     */
    private ParseRankingsTask mParseRankingsAsynctask = null;
    private RankingCotosAdapter mRankingCotosAdapter;
    private LinearLayout elemento_no_encontrado;
    private MenuItem mMenuItem;
    /**
     * Ad slot list, filled on the first call of getHuecosList and never rebuilt after that. Every
     * adapter created by populate therefore reuses the same UEAdItem list.
     */
    private List<UEAdItem> list = null;
    /**
     * Starts as true, so populate sends analytics even if setUserVisibleHint is never called.
     */
    private boolean mIsVisibleToUser = true;
    /**
     * Set by populate. fragmentBecomeActive and fragmentIsVisibleToUser read it to choose between
     * building the list and only re-tracking the page and reloading ads.
     */
    private boolean loaded;
    private boolean mIsActive;
    /**
     * fragmentBecomeActive skips populate while this is true; it is reset to false when the parse
     * task is cancelled.
     */
    private boolean mIsAsyncTaskRunning;

    private EditText texto_buscar_Cotos;

    private List<String> mListaSexoFiltro = new ArrayList<>();
    /**
     * Option lists behind the sector, community and province spinners. createFilters appends each
     * new value to them and keeps the "all" entry at index 0; the lists are never cleared, so
     * values add up across reloads.
     */
    private List<String> mListaSectorFiltro = new ArrayList<>();
    private List<String> mListaCcaaFiltro = new ArrayList<>();
    private List<String> mListaProvinciaFiltro = new ArrayList<>();
    /**
     * Rows the adapter is showing now. comprobarFiltros rebuilds it from rankingCotos, and
     * populate may replace it with a shortened copy that ends in the paywall sentinel.
     */
    List<CotosPerfil> cotosFiltrado = new ArrayList<>();

    /**
     * Becomes true as soon as any filter removes a row. While it is true, a new download does not
     * overwrite cotosFiltrado in onPostExecute; comprobarFiltros resets it before filtering again.
     */
    private boolean updated_list = false;
    private boolean updated_name_filter = false;

    private LinearLayout filtros_content;
    private Spinner sexo_spinner_Value;
    private Spinner sector_spinner_Value;
    private Spinner provincia_spinner_Value;
    private Spinner ccaa_spinner_Value;
    private ImageView buscar_Cotos;
    private Button filtrar_button_Cotos;
    /**
     * Set by onRefresh, so that populate restores the spinner positions saved in value_ccaa,
     * value_sector and value_provincia once the reloaded list is shown.
     */
    private boolean refreshSpinnerContent = false;
    private int value_sexo;
    private int value_sector;
    private int value_ccaa;
    private int value_provincia;
    //Flag enseñar ocultar filtros
    private boolean filter_showed = false;

    /**
     * Static copy of the last full parsed ranking, shared by all instances and returned by
     * getRankingCotos. comprobarFiltros always starts from it, so filters from earlier calls never
     * pile up.
     */
    public static List<CotosPerfil> rankingCotos = new ArrayList<>();

    /**
     * Per-instance copy of the full parsed ranking; createFilters takes the spinner option values
     * from it.
     */
    private List<CotosPerfil> mListaCotos = new ArrayList<>();

    //Banner
    private UEBannerView mBannerview;
    private TextView mTextBannerView;
    private boolean bannerLoaded;
    /**
     * Holds the result of isPremium(), which is true when the user has neither a store purchase
     * nor web premium. While it is true, populate cuts the list down and adds the paywall row.
     */
    private boolean mIsPremium = false;
    /**
     * Number of ranking rows kept ahead of the paywall row when mIsPremium is true.
     */
    private static final int MAX_ITEMS_NO_PREMIUM = 5;
    private PurchaseListener mPurchaseListener;
    private RegisterNewsInterface mRegistroNewsInterface;
    /**
     * Created lazily by getStickyManager from the fragment's root view.
     */
    protected IStickyManager mStickyManager;
    ///////bandera Error Json Clasificaciones
    private boolean errorLoadJson = false;

    /**
     * Stores the menu item and the auto-load flag in the arguments that onCreate reads.
     */
    public static ClasificacionCotosFragment newInstance(MenuItem menuItem, boolean autoLoad) {
        ClasificacionCotosFragment fragment = new ClasificacionCotosFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_menu_item", menuItem);
        args.putBoolean("arg_auto_load", autoLoad);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //obtenemos el MenuItem si se le ha pasado por arguments
        if (getArguments() != null) {
            mMenuItem = getArguments().getParcelable("arg_menu_item");
            //comprobamos si no ha sido activado
            if (!mIsActive) {
                mIsActive = getArguments().getBoolean("arg_auto_load");
            }
        }
        // Read once here. refreshDataChildren checks it again later and reloads the data when it
        // changes.
        mIsPremium = isPremium();
        bannerLoaded = false;
    }

    /**
     * Returns true only when PurchaseManager reports no premium purchase and UERegistroManager
     * reports no web premium. A true result makes populate limit the list to five rows plus the
     * paywall.
     */
    private boolean isPremium() {
        return !PurchaseManager.get(getContext()).isPremium() && !UERegistroManager.getInstance().isPremiumWeb(getContext());
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Looks up the views and wires the search and filter-toggle listeners. The view must exist
        // before launchGetData and populate run in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_cotos_recyclerview, container, false);
        mErrorView = view.findViewById(R.id.fragment_cotos_error);
        mProgressView = view.findViewById(R.id.fragment_cotos_progress);
        refreshContainer = (SwipeRefreshLayout) view.findViewById(R.id.fragment_segmented_refresh_container);
        refreshContainer.setOnRefreshListener(this);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.riches_list__rw__content);
        elemento_no_encontrado = (LinearLayout) view.findViewById(R.id.riches_list__lb__empty_data);

        ccaa_spinner_Value = (Spinner) view.findViewById(R.id.ccaa_filtro_value);
        sector_spinner_Value = (Spinner) view.findViewById(R.id.sector_filtro_value);
        provincia_spinner_Value = (Spinner) view.findViewById(R.id.provincia_filtro_value);
        filtros_content = (LinearLayout) view.findViewById(R.id.filtros_content);

        texto_buscar_Cotos = view.findViewById(R.id.texto_buscar_cotos);

        //Cotos
        mBannerview = view.findViewById(R.id.bannerview);
        mTextBannerView = view.findViewById(R.id.txtbanner);
        texto_buscar_Cotos.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Only the IME search action is consumed. Returning false for any other action leaves
            // it to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                updated_name_filter = true;
                comprobarFiltros();
                hiddenKeyboard();
                return true;
            }
            return false;
        });

        buscar_Cotos = (ImageView) view.findViewById(R.id.buscar_cotos);
        buscar_Cotos.setOnClickListener((View v) -> {
            updated_name_filter = true;
            comprobarFiltros();
            hiddenKeyboard();
        });

        filtrar_button_Cotos = (Button) view.findViewById(R.id.filtrar_button_cotos);
        filtrar_button_Cotos.setOnClickListener((View v) -> {
            // The filter panel can be toggled only once a ranking has loaded, so it never opens
            // over an empty list. The keyboard is hidden in either case.
            if (rankingCotos.size() > 0) {
                if (!filter_showed)
                    mostrar();
                else
                    ocultar();
            }
            hiddenKeyboard();
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Starts the download and then calls populate straight away. Until the parse task calls
        // populate again, this shows the current cotosFiltrado, which may be empty, along with the
        // ad slots.
        super.onViewCreated(view, savedInstanceState);
        launchGetData();
        populate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only after populate has run; here it resumes the banner views in its
        // ad slots.
        if (mRankingCotosAdapter != null) {
            mRankingCotosAdapter.resumeHuecos();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
    }

    /**
     * Dereferences mRankingCotosAdapter, so it needs populate to have run first;
     * fragmentIsVisibleToUser calls it only once loaded is true.
     */
    private void loadPubli() {
        mRankingCotosAdapter.startLoadHuecos();
    }


    @Override
    public void fragmentBecomeActive(String id, String title) {
        super.fragmentBecomeActive(id, title);
        mIsActive = true;
        // Builds the list only when nothing is shown yet, no parse is marked as running, the
        // fragment is attached and the last load did not fail.
        if (!loaded && !mIsAsyncTaskRunning && isAdded() && !errorLoadJson) {
            populate();
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        // Saves the spinner positions before reloading, because createFilters gives the spinners
        // new adapters; populate puts the positions back through refreshSpinners.
        refreshSpinnerContent = true;
        value_ccaa = ccaa_spinner_Value.getSelectedItemPosition();
        value_sector = sector_spinner_Value.getSelectedItemPosition();
        value_provincia = provincia_spinner_Value.getSelectedItemPosition();
        bannerLoaded = false;
        launchGetData();
    }

    @Override
    public void fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser();
        if (isAdded()) {
            mIsActive = true;
            // The first time the fragment becomes visible, the list is built. Later visibility
            // resets tracked so that analiticaStart sends the page view again, and it restarts ad
            // loading.
            if (!loaded) {
                populate();
            } else {
                tracked = false;
                analiticaStart();
                loadPubli();
            }
        }
    }

    private void refreshSpinners() {
        // Restores the positions saved by onRefresh, then clears the flag so that later populate
        // calls leave the spinners alone.
        ccaa_spinner_Value.setSelection(value_ccaa);
        sector_spinner_Value.setSelection(value_sector);
        provincia_spinner_Value.setSelection(value_provincia);
        refreshSpinnerContent = false;
    }

    @Override
    public void refreshDataChildren() {
        if (getContext() != null) {
            super.refreshDataChildren();
            boolean isPremium = isPremium();
            // Reloads only when the premium state has changed since the last check, so the paywall
            // cut matches the current subscription.
            if (mIsPremium != isPremium) {
                mIsPremium = isPremium;
                launchGetData();
            }
        }
    }

    public static List<CotosPerfil> getRankingCotos() {
        // Returns the live static list, not a copy; it is cleared and refilled on every successful
        // parse.
        return rankingCotos;
    }

    /**
     * Metodo que muestra los denominados fullscreenads
     */
    protected void showFullScreenAds() {
        // Needs both an activity and a menu item. When the menu item has no web URL, a fixed
        // default URL is passed instead.
        if (getActivity() != null && mMenuItem != null) {
            AdHelper.getInstance().requestFullScreenAds(getActivity(),
                    mMenuItem.getId(),
                    mMenuItem.getAdModel(),
                    !TextUtils.isEmpty(mMenuItem.getUrlWeb()) ? mMenuItem.getUrlWeb() : "https://www.portal.example");
        }
    }

    /**
     * Metodo que realiza el tracking de analitica
     */
    public void analiticaStart() {
        if (getActivity() != null) {
            showFullScreenAds();

            // When the tags are null, the GfK impression is still sent but the page view below is
            // skipped.
            String[] tags = Utils.getAnaliticaTags(mMenuItem);
            UEAnalyticInterface interfaceExample = UECoreManager.Companion.getInstance().getAnalyticInterface();

            if (interfaceExample != null) {
                if (mMenuItem != null) {
                    interfaceExample.trackGfkImpression(mMenuItem.getActionType());
                }
            }

            if (tags != null) {
                String url = "";
                if (getContext() != null) {
                    if (mMenuItem != null) {
                        if (!TextUtils.isEmpty(mMenuItem.getUrlWeb())) {
                            url = mMenuItem.getUrlWeb();
                        }
                    }
                    HashMap<String, String> customDimensions = new HashMap<>();
                    // Records whether the page carries ads, based on the consent state reported by
                    // DidomiUtils.
                    customDimensions.put("be_page_publi", DidomiUtils.Companion.haveConsentDisabled(getContext()) ? "sin publi - consent denied" : "con publi - consent accept");

                    Analitica.sendAnalyticPageView(getContext(), tags, null, Utils.cleanText(getString(R.string.analytics_title_rankings_cotos)), getString(R.string.analytics_tags_rankings_cotos),
                            "imagenes", "directorio", null,
                            "origen", null, null, Utils.cleanText("Laura Martín | Pablo Ruiz | Elena Soto | Diego Vidal | Carmen Ortiz | Iñigo Sanz"), null, null, false, true, true, false, false,
                            Analitica.getMarfeelUrlToTrack(mMenuItem),
                            customDimensions);
                    // Marks the page view as sent; fragmentIsVisibleToUser resets it to send the
                    // view again.
                    tracked = true;
                }

            }
        }
    }

    private void populate() {
        if (mIsVisibleToUser)
            analiticaStart();

        // Example: with 12 filtered rows, the loop copies rows 0 to 4, stops when the size reaches
        // 5 and adds the sentinel, so the adapter gets 6 items. With 3 rows, all 3 are copied and
        // the sentinel makes 4. cotosFiltrado is then replaced by this shorter list.
        if (mIsPremium) {
            List<CotosPerfil> cotosLimited = new ArrayList<>();
            for (CotosPerfil c : cotosFiltrado) {
                cotosLimited.add(c);
                if (cotosLimited.size() == MAX_ITEMS_NO_PREMIUM)
                    break;
            }
            CotosPerfil paywall = new CotosPerfil();
            paywall.setId(PAYWALL_PREMIUM);
            cotosLimited.add(paywall);
            cotosFiltrado = cotosLimited;
        }
        //Establecemos el adaptador para rellenar la lista
        mRankingCotosAdapter = new RankingCotosAdapter(getContext(), cotosFiltrado, getHuecosList(), getHuecosPositions());
        mRecyclerView.setAdapter(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mRankingCotosAdapter);
        showContentView();
        loaded = true;
        // True only after onRefresh, so that the spinner positions saved before the reload are
        // restored.
        if (refreshSpinnerContent)
            refreshSpinners();

    }

    /**
     * Muestra el contenido cuando ya está cargado
     */
    private void showContentView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), refreshContainer, mProgressView, mErrorView);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Muestra la vista de error cuando se produce algun fallo
     */
    private void showErrorView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mErrorView, mProgressView, refreshContainer);
        mErrorView.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.GONE);
        refreshContainer.setVisibility(View.GONE);
        refreshContainer.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Muestra la vista de carga
     */
    private void showProgressView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mProgressView, refreshContainer, mErrorView);
    }


    //----------------------------------------------------------------------------------------------
    // Ads
    //----------------------------------------------------------------------------------------------

    /**
     * metodo que recoge la lista de huecos va rellenando la lista
     */
    protected List<UEAdItem> getHuecosList() {
        //verificamos si el listado no se ha cargado ya
        if (list == null) {
            // Loaded once per fragment from the menu item's id, ad model and web URL, so mMenuItem
            // must be non-null by the first call.
            list = AdHelper.getInstance().getAdsListByModelGeoDFP(getContext(),
                    mMenuItem.getId(),
                    mMenuItem.getAdModel(),
                    mMenuItem.getUrlWeb());
        }
        // The sticky manager is given the slot list on every call, not only when the list is first
        // loaded.
        if (getStickyManager() != null) {
            getStickyManager().setFixedPosition(list);
        }
        return list;
    }

    protected Integer[] getHuecosPositions() {
        // Example: positions [-1, 3, -1] with slot ids [banner, x, banner] become [0, 3, -1]. Only
        // the first unplaced banner moves to the top, and later ones keep -1. When huecos is
        // non-null, it is indexed with the same i as positions.
        Integer[] positions = AdHelper.getInstance().getAdsPositionsByModel(mMenuItem.getId(), mMenuItem.getAdModel());
        //Id banner
        List<UEAdItem> huecos = getHuecosList();
        int size = positions.length;
        for (int i = 0; i < size; i++) {
            if (positions[i] == -1 && huecos != null && TextUtils.equals(huecos.get(i).getId(), "banner")) {
                //El primer banner sin posicion se coloca al principio
                positions[i] = 0;
                break;
            }
        }

        return positions;
    }

    protected View getHuecoView(int position, UEAdItem huecoItem, ViewGroup viewGroup, RankingCotosAdapter adapter) {
        // Overridable hook; by default it builds the standard ad slot view.
        return getDefaultHuecoView(position, huecoItem, viewGroup, adapter);
    }

    protected void resumeHueco(View view) {
        // Slot views with no bannerview child are ignored; pauseHueco follows the same rule.
        UEBannerView bannerView = view.findViewById(R.id.bannerview);
        if (bannerView != null) {
            bannerView.resume();
        }

    }

    protected void pauseHueco(View view) {
        UEBannerView bannerView = view.findViewById(R.id.bannerview);
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    protected View getDefaultHuecoView(final int position, final UEAdItem huecoItem, final ViewGroup viewGroup, final RankingCotosAdapter adapter) {
        // Ad units the sticky manager treats as sticky get a hidden inline view. All other units
        // have their maximum size applied to the inflated layout.
        @SuppressLint("InflateParams") View view = View.inflate(getContext(), R.layout.dfp_roba_list_item, null);
        if (!getStickyManager().isAdUnitSticky(huecoItem)) {
            AdHelper.getInstance().setMaxSize(huecoItem, view);
        } else {
            view.setVisibility(View.GONE);
        }
        return view;
    }


    //----------------------------------------------------------------------------------------------
    // Class ListAdapter
    //----------------------------------------------------------------------------------------------


    protected void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, CotosPerfil cotoActual) {
        // Holders of any other type, such as the paywall holder, are left alone here.
        if (!(holder instanceof ClasificacionCotosViewHolder)) {
            return;
        }
        // The sentinel row is never bound as a ranking entry.
        if (!PAYWALL_PREMIUM.equals(cotoActual.getId())) {
            ((ClasificacionCotosViewHolder) holder).onBind(position, cotoActual, hasToShowGradient(position));
        }
    }

    private boolean hasToShowGradient(int position) {
        // True only for the last ranking row right before the paywall sentinel. Example: 5 rows
        // plus the sentinel give a size of 6, so position 4 gets the gradient; without a sentinel,
        // no row does.
        return (PAYWALL_PREMIUM.equals(cotosFiltrado.get(cotosFiltrado.size() - 1).getId()) &&
                position == cotosFiltrado.size() - 2);
    }

    protected int getDividerHeight() {
        return 0;
    }

    protected boolean isTheSameSection(CotosPerfil previous) {
        // Always returns true, so every row counts as part of one section.
        return true;
    }

    protected ClasificacionCotosViewHolder onCreateViewHolderItem(ViewGroup viewGroup) {
        return ClasificacionCotosViewHolder.onCreate(viewGroup);
    }

    /**
     * clase que rellena los datos de la lista
     */
    private class RankingCotosAdapter extends SectionablePublicidadRecyclerAdapter<CotosPerfil, UEAdItem> {
        /**
         * View type returned for the paywall sentinel; getViewTypeCount adds one to the base count
         * to cover it.
         */
        private static final int TYPE_PAYWALL = 1;
        private RankingCotosAdapter(Context context, List<CotosPerfil> listCotosPerfil, List<UEAdItem> huecos, Integer... positions) {
            super(context, listCotosPerfil, huecos, CotosPerfil.class, UEAdItem.class, positions);
        }

        @Override
        public int getItemViewTypeCustomization(int position) {
            // Adapter positions include ad slots, so the position is mapped back to an index in
            // cotosFiltrado before checking for the sentinel. The size check guards indices past
            // the end of the list.
            int originalPosition = getOriginalItemPosition(position);
            if (cotosFiltrado.size() > originalPosition && PAYWALL_PREMIUM.equals(cotosFiltrado.get(originalPosition).getId()))
                    return TYPE_PAYWALL;
            return super.getItemViewTypeCustomization(position);
        }

        @Override
        public int getViewTypeCount() {
            return super.getViewTypeCount() + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup viewGroup) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderItem(ViewGroup viewGroup, int viewType) {
            // The paywall holder gets the listeners captured in onAttach, which stay null when the
            // host activity does not implement them.
            return viewType == TYPE_PAYWALL?
                    PremiumPaywallViewHolder.onCreateViewHolder(mRecyclerView,
                            mPurchaseListener,
                            null,
                            mRegistroNewsInterface,
                            "paywall-estatico",
                            null, null
                            ):
                    ClasificacionCotosFragment.this.onCreateViewHolderItem(viewGroup);
        }

        @Override
        public void onBindViewHolderSection(RecyclerView.ViewHolder viewHolder, int position, CotosPerfil item) {
        }

        @Override
        public void onBindViewHolderItem(RecyclerView.ViewHolder viewHolder, int position, CotosPerfil item) {
            // Paywall rows are bound without ranking data, and the method returns before the
            // ranking bind.
            if (viewHolder instanceof PremiumPaywallViewHolder) {
                ElementTexto text = new ElementTexto();
                text.setTexto("");
                ((PremiumPaywallViewHolder)viewHolder).onBindViewHolder();
                return;
            }
            // Passes the index in the data list, not the adapter position, so hasToShowGradient
            // compares against cotosFiltrado indices.
            ClasificacionCotosFragment.this.onBindViewHolderItem(viewHolder, getOriginalItemPosition(position), item);
        }

        @Override
        public boolean isTheSameSection(CotosPerfil item, CotosPerfil previous) {
            return ClasificacionCotosFragment.this.isTheSameSection(item);
        }

        @Override
        public View getHuecoView(int position, UEAdItem huecoItem, ViewGroup viewGroup) {
            return ClasificacionCotosFragment.this.getHuecoView(position, huecoItem, viewGroup, this);
        }

        @Override
        public void reloadHueco(ViewGroup view, UEAdItem huecoItem) {
            ClasificacionCotosFragment.this.reloadHueco(view, huecoItem);
            // Sticky units are hidden again after a reload so that they do not show up inline.
            if (getStickyManager().isAdUnitSticky(huecoItem)) {
                view.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean hasToRefresh(UEAdItem huecoItem) {
            // Only non-null slots marked for refresh are refreshed.
            return huecoItem != null && huecoItem.isRefresh();
        }

        @Override
        public void pauseHueco(View view) {
            ClasificacionCotosFragment.this.pauseHueco(view);
        }

        @Override
        public void resumeHueco(View view) {
            ClasificacionCotosFragment.this.resumeHueco(view);
        }

        @Override
        public void startLoadHuecos() {
            super.startLoadHuecos();
            // Also starts loading the sticky ad when a sticky manager exists.
            if (mStickyManager != null) {
                mStickyManager.loadSticky();
            }
        }

        @Override
        public void startLoadHueco(View view, UEAdItem huecoItem) {
        }

        @Override
        public boolean isHuecoLoaded(View view, UEAdItem huecoItem) {
            return false;
        }

    }


    //----------------------------------------------------------------------------------------------
    // AsyncTasks
    //----------------------------------------------------------------------------------------------

    /**
     * Descarga el json del ranking y lanza su parseo
     */
    private void launchGetData() {
        // Does nothing while the fragment has no context. mMenuItem must be non-null here, since
        // its JSON URL is read.
        if (getContext() == null) {
            return;
        }
        // Cancelling the previous task makes its onPostExecute return early, so an older result
        // cannot overwrite the lists.
        if (mParseRankingsAsynctask != null) {
            mParseRankingsAsynctask.cancel(true);
        }
        VolleyConnection.Companion.getInstance(getContext()).createGetRequest(mMenuItem.getUrlJSON(), true, false, new VolleyConnectionListener() {
            @Override
            public void onSuccess(String json) {
                // The failure flag is cleared as soon as the download succeeds, before parsing; a
                // parsing failure sets it again in onPostExecute.
                errorLoadJson = false;
                mParseRankingsAsynctask = new ParseRankingsTask();
                mParseRankingsAsynctask.executeOnExecutor(json);
            }

            @Override
            public void onError(VolleyError volleyError) {
                errorLoadJson = true;
                // A download failure shows only the error view and does not start a parse task.
                showErrorView();
            }
        });
    }

    private String getSexoParser(String sexo) {
        switch (sexo.toLowerCase()) {
            case "f":
                return "Familias";
            case "h":
                return "Hombres";
            case "m":
                return "Mujeres";
            default:
                return "";
        }
    }

    private String getHFMFromSexo(String sexo) {
        switch (sexo.toLowerCase()) {
            case "familias":
                return "f";
            case "hombres":
                return "h";
            case "mujeres":
                return "m";
            default:
                return "";
        }
    }

    /**
     * Tarea asincrona que parsea el ranking de cotos
     */
    private class ParseRankingsTask extends CoroutinesTask<String, Void, List<CotosPerfil>> {

        private static final String TAG = "ParseRankingsTask";

        public ParseRankingsTask() {
            // TAG is passed to the CoroutinesTask base.
            super(TAG);
        }

        @Override
        public void onPreExecute() {
            // Shows the progress view in place of the list while the JSON is parsed.
            showProgressView();
        }

        @Override
        public List<CotosPerfil> doInBackground(String... data) {
            //Obtenemos el string de datos
            String json = data[0];
            List<CotosPerfil> rankingslist = new ArrayList<>();
            try {
                // Any JSONException, such as malformed text or a top level that is not an array,
                // throws away the whole list and returns null, which onPostExecute treats as an
                // error.
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    //Obtenemos el objeto json con la informacion filtrada
                    JSONObject j = (JSONObject) jsonArray.get(i);
                    //parseamos el json con el parser
                    CotosPerfil rankingsPerfil = ClasificacionCotosListParser.getInstance(ClasificacionCotosListParser.TypeService.JSON).parseCotos(j);
                    rankingslist.add(rankingsPerfil);
                }
                return rankingslist;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onCancelled(List<CotosPerfil> cotosPerfils) {
            super.onCancelled(cotosPerfils);
            // Clears the running flag so that fragmentBecomeActive may populate again.
            mIsAsyncTaskRunning = false;
        }

        @Override
        public void onPostExecute(List<CotosPerfil> result) {

            // A cancelled task must not touch the lists or the views.
            if (isCancelled()) {
                return;
            }
            // A null result means the parse failed, so the error view is shown and the current
            // lists are left as they are.
            if (result == null) {
                ClasificacionCotosFragment.this.errorLoadJson = true;
                showErrorView();
                return;
            }
            if (mListaCotos != null) {
                mListaCotos.clear();
                mListaCotos.addAll(result);
            }

            if (rankingCotos != null) {
                rankingCotos.clear();
                rankingCotos.addAll(result);
            }
            // Example: once a sector filter has removed rows, updated_list is true, and a refresh
            // keeps the old filtered rows instead of the new full list until comprobarFiltros runs
            // again.
            if (!updated_list) {
                cotosFiltrado.clear();
                cotosFiltrado.addAll(result);
            }
            createFilters();
            populate();
            // Stops the swipe-to-refresh indicator once the new list is shown.
            if (refreshContainer != null)
                refreshContainer.setRefreshing(false);
        }
    }


    //----------------------------------------------------------------------------------------------
    //
    //    FILTROS
    //
    //----------------------------------------------------------------------------------------------
    private void createFilters() {
        // Needs an attached fragment, because it reads string resources and builds spinner
        // adapters. Example: "Madrid, Toledo,Cuenca" is collapsed to "Madrid,Toledo,Cuenca" and
        // split into three values. Blank pieces such as "" or " " are skipped, and values already
        // in the list are not added twice.
        if (getContext() != null && isAdded()) {
            for (int i = 0; i < mListaCotos.size(); i++) {

                String provincias = mListaCotos.get(i).getProvincias();
                if (provincias != null) {
                    if (provincias.contains(", ")) {
                        provincias = provincias.replace(", ", ",");
                    }
                    List<String> listFirst = Arrays.asList(provincias.split(","));
                    for (int j = 0; j < listFirst.size(); j++) {
                        String provinciaString = listFirst.get(j);
                        if (!(provinciaString.replace(" ", "").equals(""))) {
                            if (!mListaProvinciaFiltro.contains(provinciaString))
                                mListaProvinciaFiltro.add(provinciaString);
                        }
                    }
                }
                String sectores = mListaCotos.get(i).getSectores();
                if (sectores != null) {
                    if (sectores.contains(", "))
                        sectores = sectores.replace(", ", ",");
                    List<String> listSec = Arrays.asList(sectores.split(","));
                    for (int j = 0; j < listSec.size(); j++) {
                        String sector = listSec.get(j);
                        if (!(sector.replace(" ", "").equals(""))) {
                            if (!mListaSectorFiltro.contains(sector))
                                mListaSectorFiltro.add(sector);
                        }
                    }
                }
                String ccaas = mListaCotos.get(i).getCcaas();
                if (ccaas != null) {
                    if (ccaas.contains(", "))
                        ccaas = ccaas.replace(", ", ",");
                    List<String> listCCAAS = Arrays.asList(ccaas.split(","));
                    for (int j = 0; j < listCCAAS.size(); j++) {
                        String ccaa = listCCAAS.get(j);
                        if (!(ccaa.replace(" ", "").equals(""))) {
                            if (!mListaCcaaFiltro.contains(ccaa))
                                mListaCcaaFiltro.add(ccaa);
                        }
                    }
                }
            }

            // The "all" label goes in at index 0 only once; since the lists persist across
            // reloads, the contains check stops a second copy.
            if (!mListaSectorFiltro.contains(getString(R.string.todos_los_sectores)))
                mListaSectorFiltro.add(0, getString(R.string.todos_los_sectores));
            if (!mListaCcaaFiltro.contains(getString(R.string.todas_las_ccaa)))
                mListaCcaaFiltro.add(0, getString(R.string.todas_las_ccaa));
            if (!mListaProvinciaFiltro.contains(getString(R.string.todas_las_provincias)))
                mListaProvinciaFiltro.add(0, getString(R.string.todas_las_provincias));
            // Sorting subList(1, size) sorts the backing list in place while leaving the "all"
            // entry first. Collator uses the default locale, so accented names sort
            // alphabetically.
            Collections.sort(mListaSectorFiltro.subList(1, mListaSectorFiltro.size()), new Comparator<String>() {
                public int compare(String obj1, String obj2) {
                    // ## Ascending order
                    return Collator.getInstance(Locale.getDefault()).compare(obj1, obj2); // To compare string values
                }
            });
            Collections.sort(mListaCcaaFiltro.subList(1, mListaCcaaFiltro.size()), new Comparator<String>() {
                public int compare(String obj1, String obj2) {
                    // ## Ascending order
                    return Collator.getInstance(Locale.getDefault()).compare(obj1, obj2); // To compare string values
                }
            });
            Collections.sort(mListaProvinciaFiltro.subList(1, mListaProvinciaFiltro.size()), new Comparator<String>() {
                public int compare(String obj1, String obj2) {
                    // ## Ascending order
                    return Collator.getInstance(Locale.getDefault()).compare(obj1, obj2); // To compare string values
                }
            });
            // Each spinner gets a new adapter over the live option list, and a listener that
            // reruns the filtering.
            setSpinnerProvincia();
            setSpinnerCcaa();
            setSpinnerSector();
        }

    }

    private void setSpinnerProvincia() {
        ArrayAdapter<String> spinner_provincia_adapter = new ArrayAdapter<String>(getContext(), R.layout.simple_spinner_item, mListaProvinciaFiltro);

        spinner_provincia_adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        provincia_spinner_Value.setAdapter(spinner_provincia_adapter);

        provincia_spinner_Value.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any change of province reruns the full filter chain, not just the province
                // filter.
                comprobarFiltros();
                hiddenKeyboard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                hiddenKeyboard();
            }
        });
    }

    private void setSpinnerCcaa() {
        ArrayAdapter<String> spinner_ccaa_adapter = new ArrayAdapter<String>(getContext(), R.layout.simple_spinner_item, mListaCcaaFiltro);
        spinner_ccaa_adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        ccaa_spinner_Value.setAdapter(spinner_ccaa_adapter);


        ccaa_spinner_Value.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                comprobarFiltros();
                hiddenKeyboard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                hiddenKeyboard();
            }
        });
    }

    private void comprobarFiltros() {
        // Always restarts from rankingCotos and applies the community, sector, province and name
        // filters in turn; each one removes the rows that fail it. Nothing happens when no ranking
        // has loaded.
        updated_list = false;
        cotosFiltrado.clear();
        cotosFiltrado.addAll(rankingCotos);
        if (cotosFiltrado.size() > 0) {
            // A selection equal to the "all" label means no filter for that spinner.
            if (ccaa_spinner_Value.getSelectedItem() != null && !ccaa_spinner_Value.getSelectedItem().toString().equals(getResources().getString(R.string.todas_las_ccaa))) {
                filtrarListaCotosCcaa(ccaa_spinner_Value.getSelectedItem().toString());
            }

            if (sector_spinner_Value.getSelectedItem() != null && !sector_spinner_Value.getSelectedItem().toString().equals(getResources().getString(R.string.todos_los_sectores))) {
                filtrarListaCotosSector(sector_spinner_Value.getSelectedItem().toString());
            }
            if (provincia_spinner_Value.getSelectedItem() != null && !provincia_spinner_Value.getSelectedItem().toString().equals(getResources().getString(R.string.todas_las_provincias))) {
                filtrarListaCotosProvincias(provincia_spinner_Value.getSelectedItem().toString());
            }
            if (texto_buscar_Cotos.getText() != null && !texto_buscar_Cotos.getText().toString().equals("")) {
                filtrarListaCotosNombre(texto_buscar_Cotos.getText().toString());
            }
            // populate then builds a new adapter, which may shorten the list and add the paywall
            // sentinel.
            mRankingCotosAdapter.notifyDataSetChanged();
            updated_name_filter = false;
            populate();
            // An empty list, or one that holds only the paywall sentinel, counts as no matches and
            // shows the "not found" view.
            if (cotosFiltrado.size() == 0 || (cotosFiltrado.size() == 1 && PAYWALL_PREMIUM.equals(cotosFiltrado.get(0).getId())))
                elemento_no_encontrado.setVisibility(View.VISIBLE);
            else
                elemento_no_encontrado.setVisibility(View.GONE);
        }
    }

    private void setSpinnerSector() {
        Context context = getContext();
        // Returns without touching the spinner when the fragment has no context.
        if (context == null) {
            return;
        }
        ArrayAdapter<String> spinner_sector_adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, mListaSectorFiltro);
        spinner_sector_adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        sector_spinner_Value.setAdapter(spinner_sector_adapter);

        sector_spinner_Value.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                comprobarFiltros();
                hiddenKeyboard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                hiddenKeyboard();
            }
        });
    }

    private void hiddenKeyboard() {
        // Hides the keyboard that belongs to the search field.
        ExtensionKt.hiddenKeyboard(getActivity(), texto_buscar_Cotos);
    }

    private void filtrarListaCotosProvincias(String provincia) {

        // Loops over a copy so that removing rows from cotosFiltrado does not shift the indices
        // being read. The match is a case-insensitive substring: a coto with "Ciudad Real, Toledo"
        // stays for "toledo", and one with null provinces is removed. updated_list is set when any
        // row is removed.
        ArrayList<CotosPerfil> listaNueva = new ArrayList<CotosPerfil>(cotosFiltrado);

        if (!provincia.equals(getString(R.string.todas_las_provincias))) {
            for (int i = 0; i < listaNueva.size(); i++) {

                if ((listaNueva.get(i).getProvincias() == null || !listaNueva.get(i).getProvincias().toLowerCase().contains(provincia.toLowerCase())) && cotosFiltrado.contains(listaNueva.get(i))) {
                    cotosFiltrado.remove(listaNueva.get(i));
                    updated_list = true;
                }
            }
        }
    }

    private void filtrarListaCotosCcaa(String ccaa) {

        // Same copy-and-remove rule as the province filter, applied to getCcaas; rows with null
        // communities are removed.
        ArrayList<CotosPerfil> listaNueva = new ArrayList<CotosPerfil>(cotosFiltrado);
        if (!ccaa.equals(getString(R.string.todas_las_ccaa))) {
            for (int i = 0; i < listaNueva.size(); i++) {

                if ((listaNueva.get(i).getCcaas() == null || !listaNueva.get(i).getCcaas().toLowerCase().contains(ccaa.toLowerCase())) && cotosFiltrado.contains(listaNueva.get(i))) {
                    cotosFiltrado.remove(listaNueva.get(i));
                    updated_list = true;
                }
            }
        }
    }

    private void filtrarListaCotosSector(String sector) {

        // Same copy-and-remove rule applied to getSectores; rows with null sectors are removed.
        ArrayList<CotosPerfil> listaNueva = new ArrayList<CotosPerfil>(cotosFiltrado);
        if (!sector.equals(getString(R.string.todos_los_sectores))) {
            for (int i = 0; i < listaNueva.size(); i++) {
                if ((listaNueva.get(i).getSectores() == null || !listaNueva.get(i).getSectores().toLowerCase().contains(sector.toLowerCase())) && cotosFiltrado.contains(listaNueva.get(i))) {
                    cotosFiltrado.remove(listaNueva.get(i));
                    updated_list = true;
                }
            }
        }
    }

    private void filtrarListaCotosNombre(String nombre) {

        // Both the name and the query are lowercased and passed through eliminaAcentos. Example:
        // the query "Málaga" becomes "malaga" and keeps a coto named "Coto Malaga Norte". Rows
        // with null names are removed.
        ArrayList<CotosPerfil> listaNueva = new ArrayList<CotosPerfil>(cotosFiltrado);
        if (nombre != null && !nombre.equals("")) {
            for (int i = 0; i < listaNueva.size(); i++) {
                String nombreCotos = listaNueva.get(i).getNombreCotos() != null ? listaNueva.get(i).getNombreCotos().toLowerCase() : "";
                nombreCotos = eliminaAcentos(nombreCotos);

                if ((listaNueva.get(i).getNombreCotos() == null || !nombreCotos.contains(eliminaAcentos(nombre.toLowerCase()))) && cotosFiltrado.contains(listaNueva.get(i))) {
                    cotosFiltrado.remove(listaNueva.get(i));
                    updated_list = true;
                }
            }
        }
    }

    private String eliminaAcentos(String text) {

        // Null or blank input returns "". Otherwise NFD splits accented letters into a base letter
        // and a combining mark, and the regex strips only U+0300 and U+0301 (grave and acute), so
        // "José" becomes "Jose" while other marks stay.
        if (text == null || text.trim().length() == 0) {
            return "";
        } else return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("[\u0300-\u0301]",
                "");
    }

    private void mostrar() {
        // Shows the filter panel, switches the button label to its hide text and records the state
        // in filter_showed; ocultar does the reverse.
        if (filtros_content.getVisibility() == View.GONE) {
            filtros_content.setVisibility(View.VISIBLE);
        }
        filtrar_button_Cotos.setText(R.string.ocultar_filtros_cotos);
        filter_showed = true;
    }

    private void ocultar() {
        if (filtros_content.getVisibility() == View.VISIBLE) {
            filtros_content.setVisibility(View.GONE);
        }
        filtrar_button_Cotos.setText(getResources().getString(R.string.filtrar_cotos));
        filter_showed = false;
    }

    protected IStickyManager getStickyManager() {
        // Created from getView() on first use and then reused, so later view changes do not
        // rebuild it.
        if (mStickyManager == null) {
            mStickyManager = StickyManager.newInstance(getView());
        }
        return mStickyManager;
    }

    @Override
    public void onAttach(Context context) {
        // Captures the host when it implements these interfaces; otherwise the fields stay null
        // and the paywall holder receives null.
        if (context instanceof PurchaseListener) {
            mPurchaseListener = (PurchaseListener)context;
        }
        if (context instanceof RegisterNewsInterface) {
            mRegistroNewsInterface = (RegisterNewsInterface) context;
        }
        super.onAttach(context);
    }
}
