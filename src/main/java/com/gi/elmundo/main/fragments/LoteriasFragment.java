/*
 * Loads lottery draw results through a chain of network requests and background parses, then shows
 * each draw as a card inside one vertical container, with analytics and ads started once cards are
 * on screen. The steps run in a fixed order. First the menu item's JSON list fills mListaSelae.
 * Then the "EMIL" and "LNAC" detail responses patch matching entries of that list. Last, an XML
 * feed supplies a second list of draws, and only then are the JSON entries and the XML entries
 * inflated, each through a per-game method that splits combination strings into number views. A
 * failed request at any step switches to the error view and stops the chain; the progress, content
 * and error views are the three states the fragment moves between.
 */
package com.gi.elmundo.main.fragments;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static com.ue.projects.framework.uemenu.utils.Utils.changeVisibility;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.datatypes.colegios.SchoolRanking;
import com.gi.elmundo.main.datatypes.loterias.LoteriaGanador;
import com.gi.elmundo.main.datatypes.loterias.LoteriaOnceGanador;
import com.gi.elmundo.main.datatypes.loterias.PartidoLoteria;
import com.gi.elmundo.main.datatypes.loterias.PremioLoteria;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.parser.loterias.LoteriasParser;
import com.gi.elmundo.main.utils.DidomiUtils;
import com.gi.elmundo.main.utils.IStickyManager;
import com.gi.elmundo.main.utils.StickyManager;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Owns every view and all steps of the chain. Swipe-to-refresh and parent refreshes both restart
 * it from the first request, so a refresh always re-downloads every source rather than only the
 * one that changed.
 */
public class LoteriasFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Error view, progress view and content container: the showErrorView, showProgressView and
     * showContentView helpers each pass one of these three first, together with the other two.
     */
    private View mErrorView;
    private View mProgressView;
    private LinearLayout listContainer;

    /**
     * Banner from the layout; onResume and onPause forward the fragment lifecycle to it when it
     * exists.
     */
    private UEBannerView mBannerview;
    /**
     * Built lazily by getStickyManager from the root view and then reused, so it stays null until
     * the first ad load.
     */
    protected IStickyManager mStickyManager;

    /**
     * Holds every draw card. populateJsonLoterias clears it before adding, so a refresh replaces
     * the JSON cards instead of stacking duplicates; populateLoteriaOnce only appends and depends
     * on that earlier clear.
     */
    private LinearLayout mSorteosContent;

    /**
     * Root view from onCreateView. Card layouts are inflated against it with attachToRoot false,
     * so their XML layout params resolve without attaching them here, and it is the view handed to
     * the sticky manager.
     */
    private View view;

    /**
     * Each field holds the task started by the latest successful response of its step; a new
     * instance is created on every run and replaces the previous one.
     */
    private ParseLoteriasEstadoAsynctask mParseLoteriasEstadoAsynctask = null;
    private ParseLoteriasOnceAsynctask mParserLoteriasOnceAsynctask = null;
    private ParseLoteriaEuromillonesAsynctask mParseLoteriaEuromillonesAsynctask = null;
    private ParseLoteriaNacionalAsynctask mParseLoteriaNacionalAsynctask = null;

    /**
     * Ad list cached by getHuecosList on first use and never refreshed afterwards.
     */
    private List<UEAdItem> list = null;
    /**
     * loaded turns true once cards are rendered, which lets fragmentIsVisibleToUser replay
     * analytics and ads. mIsVisibleToUser starts true, so the first render reports at once.
     * mIsActive comes from the arguments or from becoming visible.
     */
    private boolean loaded, mIsVisibleToUser = true, mIsActive;

    /**
     * Read only by onBindViewHolderItem, which looks up its second-to-last entry, so it needs at
     * least two items whenever that hook runs.
     */
    List<PremioLoteria> loteriaPremioList = new ArrayList<>();
    /**
     * Ad unit and model that loadPubli passes to the ad helper for this screen.
     */
    private String adUnitId = "portadilla_loterias";
    private String adModel = "loterias";

    /**
     * Menu entry from the arguments. Its JSON URL starts the chain, and its id, ad model, names
     * and web URL feed ads and analytics, so most methods expect it to be set.
     */
    private MenuItem mMenuItem;

    /**
     * Position of the menu item within its level, copied in onCreate and passed to the view holder
     * factory; -1 until then.
     */
    private int mTipoRanking = -1;
    /**
     * Parsed JSON draws shared across the chain. The first task sets it, the Euromillones and
     * Nacional tasks patch it in place, getSorteoDate reads dates from it, and the Once task
     * renders it before the XML draws.
     */
    private List<LoteriaGanador> mListaSelae;

    /**
     * Packs the menu item and the auto-load flag into arguments so they survive fragment
     * recreation; onCreate reads them back under the same two keys.
     */
    public static LoteriasFragment newInstance(MenuItem item, boolean isActive){

        Bundle arguments = new Bundle();
        arguments.putParcelable("arg_menu_item", item);
        arguments.putBoolean("arg_auto_load", isActive);

        LoteriasFragment fragment = new LoteriasFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the menu item stays null, and later steps such as launchGetData read
        // its URL.
        Bundle bundle = getArguments();
        if (bundle != null){
            mMenuItem = bundle.getParcelable("arg_menu_item");
            // The menu item's position is read straight away, so arguments that exist are expected
            // to carry the menu item.
            mTipoRanking = mMenuItem.getPositionInLevel();
            // mIsActive only moves from false to true here, so a flag already raised by
            // fragmentIsVisibleToUser is kept even when the auto-load argument is false.
            if (!mIsActive) {
                mIsActive = bundle.getBoolean("arg_auto_load");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up once here; every render step later writes into these fields, so the
        // chain must only start after this method has run.
        view = inflater.inflate(R.layout.fragment_loterias, container, false);

        mErrorView = view.findViewById(R.id.fragment_loterias_error);
        mProgressView = view.findViewById(R.id.fragment_loterias_progress);
        listContainer = view.findViewById(R.id.fragment_container);

        mSorteosContent = view.findViewById(R.id.sorteos_content);

        mBannerview = view.findViewById(R.id.bannerview);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts here rather than in onCreate because every step of the chain ends by
        // writing into views looked up in onCreateView.
        launchGetData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser();

        // Only reacts when the visibility hint is set. It marks the fragment active and visible.
        if (getUserVisibleHint()){
            mIsActive = true;
            mIsVisibleToUser = true;
            // If cards are already loaded, tracked is cleared so analiticaStart sends a fresh page
            // view and ads load again. If cards are not loaded yet, the populate methods start
            // both when they finish, because mIsVisibleToUser is now true.
            if (loaded) {
                tracked = false;
                analiticaStart();
                loadPubli();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh entry: restarts at the first request, which shows the progress view and
        // rebuilds all cards once every step succeeds.
        launchGetData();
    }

    @Override
    public void refreshDataChildren() {
        // Returns before the super call when the fragment has no context, so a detached fragment
        // neither refreshes children nor starts requests.
        if (getContext() == null) return;

        super.refreshDataChildren();
        launchGetData();
    }

    /**
     * First step of the chain. It turns the menu item's JSON response, an array of draw objects,
     * into one LoteriaGanador per array element through the JSON parser.
     */
    private class ParseLoteriasEstadoAsynctask extends CoroutinesTask<String, Void, List<LoteriaGanador>> {

        private static final String TAG = "ParseLotStatusTask";

        public ParseLoteriasEstadoAsynctask() {
            super(TAG);
        }

        @Override
        public List<LoteriaGanador> doInBackground(String... params) {
            String jsonDatosLoterias = params[0];
            LoteriaGanador listaLoterias = null;
            List<LoteriaGanador> listaAllLoterias = new ArrayList<>();

            try {
                // An empty body, or one containing "error" in any letter case, skips parsing and
                // yields an empty list rather than null. onPostExecute then continues the chain
                // with nothing to patch or render.
                if (!jsonDatosLoterias.isEmpty()
                        && !jsonDatosLoterias.toLowerCase().contains("error")) {
                    listaAllLoterias = new ArrayList<>();
                    JSONArray jsonGamesArray = new JSONArray(jsonDatosLoterias);
                    List<String> gameId = new ArrayList<>();
                    // Elements are parsed in array order, and that order becomes the order of the
                    // JSON cards on screen.
                    for (int i =0; i < jsonGamesArray.length(); i++) {
                        listaLoterias = LoteriasParser.getInstance(LoteriasParser.TypeService.JSON).parseTodasLoteriasList(jsonGamesArray.getJSONObject(i));
                        listaAllLoterias.add(listaLoterias);
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON returns null, which onPostExecute turns into the error view,
                // ending the chain at its first step.
                e.printStackTrace();
                return null;
            }

            return listaAllLoterias;
        }

        @Override
        public void onPostExecute(List<LoteriaGanador> loteriasGanadorList) {
            // A cancelled task leaves mListaSelae and the views untouched and does not start the
            // next request.
            if (isCancelled()) return;
            if (loteriasGanadorList != null) {
                // The list is stored before launchDataEuromillones runs, because that step reads
                // the "EMIL" draw date from it to build its request.
                mListaSelae = loteriasGanadorList;
                launchDataEuromillones();
            } else {
                showErrorView();
            }
        }
    }

    /**
     * Last step of the chain. It parses the XML draw feed into LoteriaOnceGanador items and then,
     * on the main thread, renders both the JSON draws and these XML draws.
     */
    private class ParseLoteriasOnceAsynctask extends CoroutinesTask<String, Void, List<LoteriaOnceGanador>> {

        private static final String TAG = "ParseLotOnceTask";

        public ParseLoteriasOnceAsynctask() {
            super(TAG);
        }

        @Override
        public List<LoteriaOnceGanador> doInBackground(String... params) {
            String xmlDatosLoterias = params[0];
            List<LoteriaOnceGanador> listaLoteriasOnce = new ArrayList<>();
            if (xmlDatosLoterias != null) {
                // Named HTML entities are replaced first because the XML parser only knows the
                // five XML entities; see replaceAcutesHTML.
                String xmlClean = replaceAcutesHTML(xmlDatosLoterias);
                // Below API level 26 (Build.VERSION_CODES.O) the parser is not called and the list
                // stays empty, so only the JSON draws appear on those devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    listaLoteriasOnce = LoteriasParser.getInstance(LoteriasParser.TypeService.XML).parseLoteriasOnceList(xmlClean);
                }
            }
            return listaLoteriasOnce;
        }

        @Override
        public void onPostExecute(List<LoteriaOnceGanador> loteriasOnceGanadorList) {
            if (isCancelled()) return;
            if (loteriasOnceGanadorList != null) {
                // populateJsonLoterias clears the container and shows the content view, so it has
                // to run first; populateLoteriaOnce then appends below, which keeps JSON draws
                // above XML ones.
                populateJsonLoterias(mListaSelae);
                populateLoteriaOnce(loteriasOnceGanadorList);
            } else if (mListaSelae == null || mListaSelae.size() == 0) {
                showErrorView();
            }
        }
    }

    /**
     * Second step of the chain. It parses the detail response for the "EMIL" draw and merges its
     * extra results into the matching entry of mListaSelae.
     */
    private class ParseLoteriaEuromillonesAsynctask extends CoroutinesTask<String, Void, LoteriaGanador> {

        private static final String TAG = "ParseLotEMTask";

        public ParseLoteriaEuromillonesAsynctask() { super(TAG); }

        @Override
        public LoteriaGanador doInBackground(String... params) {
            String jsonEuromillones = params[0];
            LoteriaGanador loteriaEuromillones = null;

            try {
                JSONArray jsonGamesArray = new JSONArray(jsonEuromillones);
                // Each element overwrites the previous one, so the last object in the array is the
                // one returned; an empty array returns null.
                for (int i =0; i < jsonGamesArray.length(); i++) {
                    LoteriaGanador loteriaEM = LoteriasParser.getInstance(LoteriasParser.TypeService.JSON).parseTodasLoteriasList(jsonGamesArray.getJSONObject(i));
                    loteriaEuromillones = loteriaEM;
                }
            } catch (JSONException e) {
                // A parse error returns null, which only skips the merge in onPostExecute; the
                // chain still moves on to the Nacional step.
                e.printStackTrace();
                return null;
            }

            return loteriaEuromillones;
        }

        @Override
        public void onPostExecute(LoteriaGanador loteriaGanador) {
            if (isCancelled()) return;
            if (loteriaGanador != null) {
                // Only the first "EMIL" entry is patched, because of the break. The two extra
                // results and their prize breakdowns are copied from the detail object onto that
                // entry.
                for (int j = 0; j < mListaSelae.size(); j++) {
                    if (mListaSelae.get(j).getGameId().equals("EMIL")) {
                        mListaSelae.get(j).setMillonEuromillones(loteriaGanador.getMillonEuromillones());
                        mListaSelae.get(j).setEscrutinioMillonEuromillones(loteriaGanador.getEscrutinioMillonEuromillones());
                        mListaSelae.get(j).setLluviaEuromillones(loteriaGanador.getLluviaEuromillones());
                        mListaSelae.get(j).setEscrutinioLluviaEuromillones(loteriaGanador.getEscrutinioLluviaEuromillones());
                        break;
                    }
                }
            }
            // Runs whether or not a merge happened, so a missing or unreadable detail response
            // still leads to the Nacional step.
            launchDataLoteriaNacional();
        }
    }

    /**
     * Third step of the chain, following the same pattern as the Euromillones task but for "LNAC".
     * Only the refund value is copied into the list.
     */
    private class ParseLoteriaNacionalAsynctask extends CoroutinesTask<String, Void, LoteriaGanador> {

        private static final String TAG = "ParseLotNacionalTask";

        public ParseLoteriaNacionalAsynctask() { super(TAG); }

        @Override
        public LoteriaGanador doInBackground(String... params) {
            String jsonLoterias = params[0];
            LoteriaGanador loteriaNacional = null;

            try {
                JSONArray jsonGamesArray = new JSONArray(jsonLoterias);
                // As in the Euromillones task, the last parsed object wins, and an empty array
                // returns null.
                for (int i =0; i < jsonGamesArray.length(); i++) {
                    LoteriaGanador loteriaLNAC = LoteriasParser.getInstance(LoteriasParser.TypeService.JSON).parseTodasLoteriasList(jsonGamesArray.getJSONObject(i));
                    loteriaNacional = loteriaLNAC;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            return loteriaNacional;
        }

        @Override
        public void onPostExecute(LoteriaGanador loteriaGanador) {
            if (isCancelled()) return;
            if (loteriaGanador != null) {
                // There is no break here, so every "LNAC" entry in the list receives the same
                // refund value from the single detail object.
                for (int j = 0; j < mListaSelae.size(); j++) {
                    if (mListaSelae.get(j).getGameId().equals("LNAC")) {
                        mListaSelae.get(j).setReintegroPremio(loteriaGanador.getReintegroPremio());
                    }
                }
            }
            // Always continues to the XML step, whether or not the refund was merged.
            launchDataOnce();
        }
    }


    protected IStickyManager getStickyManager() {
        // Built on the first call from the root view and reused afterwards, so it is only
        // meaningful once onCreateView has set view.
        if (mStickyManager == null) {
            mStickyManager = StickyManager.newInstance(view);
        }
        return mStickyManager;
    }

    private void loadPubli() {
        // Fetches ad items for the fixed lottery unit and model. Each item is handed to the sticky
        // manager on its own as a one-element list, with loadSticky called after each; an empty
        // list does nothing.
        List<UEAdItem> ueAdItemList = AdHelper.getInstance().getAdsListByModelGeoDFP(getContext(),
                adUnitId, adModel, "https://www.elmundo.es");

        if (ueAdItemList.size() > 0) {
            for (UEAdItem item : ueAdItemList) {
                if (getStickyManager() != null) {
                    List<UEAdItem> ueAdItems = new ArrayList<>();
                    ueAdItems.add(item);
                    getStickyManager().setFixedPosition(ueAdItems);
                    getStickyManager().loadSticky();
                }
            }
        }
    }

    private void showAds(UEBannerView view, UEAdItem ueAdItem, Boolean showAmazon) {
        // Forwards to the ad helper with a listener whose callbacks do nothing, so neither a
        // loaded nor a failed banner changes this screen.
        AdHelper.getInstance().showAds(view, ueAdItem, showAmazon, new OnBannerViewListener() {
            @Override public void onBannerViewAdLoaded() { }

            @Override public void onBannerViewAdFailedToLoad(int i) { }
        });
    }

    /*$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$
****************************** ANALITICA !!!!! *******************************
 $$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$$*/

    protected void showFullScreenAds() {

        // Requests full-screen ads for this menu item only when an activity and menu item exist; a
        // blank web URL falls back to the site's home address.
        if (getActivity() != null && mMenuItem != null) {
            AdHelper.getInstance().requestFullScreenAds(getActivity(),
                    mMenuItem.getId(),
                    mMenuItem.getAdModel(),
                    !TextUtils.isEmpty(mMenuItem.getUrlWeb()) ? mMenuItem.getUrlWeb() : "https://www.elmundo.es");
        }
    }


    public void analiticaStart() {
        // Sends at most one page view per visible period. tracked is set before anything else, so
        // later calls return at once until fragmentIsVisibleToUser clears it. The full-screen ad
        // request happens even when no analytics tags exist; the page view itself needs both tags
        // and a context.
        if (getActivity() != null && !tracked) {
            tracked = true;

            showFullScreenAds();

            String[] tags = Utils.getAnaliticaTags(mMenuItem);
            if (tags != null) {
                if (getContext() != null) {
                    // The page title is "Loterias - " followed by the menu name. The section path
                    // "loterias|<name>|" is passed through Utils.cleanText, like the title.
                    String title = "Loterias" + " - " + mMenuItem.getName();
                    HashMap additionalPropertiesMap = new HashMap<>();

                    // be_page_publi records whether ads are shown, based on the consent helper's
                    // check for disabled consent.
                    additionalPropertiesMap.put("be_page_publi", DidomiUtils.Companion.
                            haveConsentDisabled(getContext()) ? "sin publi - consent denied" : "con publi - consent accept");

                    // Arguments are positional: fixed label and type strings, unused slots passed
                    // as null or empty, a run of flags, then the URL to track for this menu item
                    // and the consent property map.
                    Analitica.sendAnalyticPageView(getContext(), tags,
                            null,
                            Utils.cleanText(title),
                            Utils.cleanText("loterias" + "|" + mMenuItem.getName() + "|"),
                            "imagenes",   //etiqueta
                            "directorio", //tipo
                            null,//idContenido,
                            null, null, null,
                            "", null, null,
                            false, true, true, false, false,
                            Analitica.getMarfeelUrlToTrack(mMenuItem),
                            additionalPropertiesMap
                    );
                }
            }
        }
    }

    private void populateLoteriaOnce(List<LoteriaOnceGanador> loteriaOnceGanadorList) {
        // Renders XML draws by matching the lowercased type against substrings in a fixed order,
        // and the first match picks the layout and filler. A type containing both "diario" and
        // "semana" therefore becomes a daily coupon card. Types that are null, empty or match
        // nothing are skipped.
        if (getContext() == null) return;

        // One params object is shared by every card: full width with its own height, replacing the
        // params inflated from XML.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        for(int i =0; i < loteriaOnceGanadorList.size(); i++){
            View resultadoLoteria = null;
            String tipoSorteo = loteriaOnceGanadorList.get(i).getTipo();
            if (tipoSorteo != null && !tipoSorteo.isEmpty()) {
                if (tipoSorteo.toLowerCase().contains("diario")) {
                    resultadoLoteria = inflater.inflate(R.layout.loteria_cupon_diario_resultado, (ViewGroup) view, false);
                    resultadoLoteria.setLayoutParams(params);
                    // setPadding takes pixels: 18 on top and 16 at the bottom, with no side
                    // padding, the same for every card.
                    resultadoLoteria.setPadding(0, 18, 0, 16);
                    inflateLoteriaJuegoOrdinario(resultadoLoteria, loteriaOnceGanadorList.get(i));
                    mSorteosContent.addView(resultadoLoteria);
                } else if (tipoSorteo.toLowerCase().contains("triplex")) {
                    resultadoLoteria = inflater.inflate(R.layout.loteria_triplex_resultado, (ViewGroup) view, false);
                    resultadoLoteria.setLayoutParams(params);
                    resultadoLoteria.setPadding(0, 18, 0, 16);
                    inflateTriplex(resultadoLoteria, loteriaOnceGanadorList.get(i));
                    mSorteosContent.addView(resultadoLoteria);
                } else if (tipoSorteo.toLowerCase().contains("eurojackpot")) {
                    // Eurojackpot shares the general result layout with the JSON games, and
                    // "semana" reuses the cuponazo layout with the Sueldazo filler.
                    resultadoLoteria = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                    resultadoLoteria.setLayoutParams(params);
                    resultadoLoteria.setPadding(0, 18, 0, 16);
                    inflateJackpot(resultadoLoteria, loteriaOnceGanadorList.get(i));
                    mSorteosContent.addView(resultadoLoteria);
                } else if (tipoSorteo.toLowerCase().contains("cuponazo")) {
                    resultadoLoteria = inflater.inflate(R.layout.loteria_cuponazo_resultado, (ViewGroup) view, false);
                    resultadoLoteria.setLayoutParams(params);
                    resultadoLoteria.setPadding(0, 18, 0, 16);
                    inflateLoteriaCuponazo(resultadoLoteria, loteriaOnceGanadorList.get(i));
                    mSorteosContent.addView(resultadoLoteria);
                } else if (tipoSorteo.toLowerCase().contains("super once")) {
                    resultadoLoteria = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                    resultadoLoteria.setLayoutParams(params);
                    resultadoLoteria.setPadding(0, 18, 0, 16);
                    inflateSuperOnce(resultadoLoteria, loteriaOnceGanadorList.get(i));
                    mSorteosContent.addView(resultadoLoteria);
                } else if (tipoSorteo.toLowerCase().contains("semana")) {
                    resultadoLoteria = inflater.inflate(R.layout.loteria_cuponazo_resultado, (ViewGroup) view, false);
                    resultadoLoteria.setLayoutParams(params);
                    resultadoLoteria.setPadding(0, 18, 0, 16);
                    inflateLoteriaSueldazo(resultadoLoteria, loteriaOnceGanadorList.get(i));
                    mSorteosContent.addView(resultadoLoteria);
                }
            }
        }

        // Once cards exist and the page is visible, analytics and ads start. Because
        // populateJsonLoterias ran just before, the tracked guard keeps this second analiticaStart
        // call from sending another page view.
        if (mIsVisibleToUser) {
            analiticaStart();
            loadPubli();
        }
        // Lets later visibility changes replay analytics and ads without waiting for another load.
        loaded = true;

    }

    private void populateJsonLoterias(List<LoteriaGanador> loteriaGanadorList){
        // Renders JSON draws in list order, one card per recognised game id. It clears the
        // container first, which is why it runs before populateLoteriaOnce.
        if (getContext() == null) return;

        mSorteosContent.removeAllViews();

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        for(int i =0; i < loteriaGanadorList.size(); i++){
            View resultadoLoteria = null;
            // Entries with a null or empty id are skipped, and ids matching no case below add
            // nothing.
            if (loteriaGanadorList.get(i).getGameId() != null && !loteriaGanadorList.get(i).getGameId().isEmpty()) {
                // "EMIL" and "LNAC" have dedicated layouts; the other ids share the general result
                // layout and differ only in the filler method that draws numbers, colours and
                // icons.
                switch (loteriaGanadorList.get(i).getGameId()) {
                    case "EMIL":
                        resultadoLoteria = inflater.inflate(R.layout.loteria_euromillon_resultado, (ViewGroup) view, false);
                        resultadoLoteria.setLayoutParams(params);
                        resultadoLoteria.setPadding(0, 18, 0, 16);
                        inflateEuromillones(resultadoLoteria, loteriaGanadorList.get(i));
                        mSorteosContent.addView(resultadoLoteria);
                        break;
                    case "LAPR":
                        resultadoLoteria = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                        resultadoLoteria.setLayoutParams(params);
                        resultadoLoteria.setPadding(0, 18, 0, 16);
                        inflatePrimitiva(resultadoLoteria, loteriaGanadorList.get(i));
                        mSorteosContent.addView(resultadoLoteria);
                        break;
                    case "ELGR":
                        resultadoLoteria = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                        resultadoLoteria.setLayoutParams(params);
                        resultadoLoteria.setPadding(0, 18, 0, 16);
                        inflateGordoPrimitiva(resultadoLoteria, loteriaGanadorList.get(i));
                        mSorteosContent.addView(resultadoLoteria);
                        break;
                    case "LAQU":
                        resultadoLoteria = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                        resultadoLoteria.setLayoutParams(params);
                        resultadoLoteria.setPadding(0, 18, 0, 16);
                        inflateQuiniela(resultadoLoteria, loteriaGanadorList.get(i));
                        mSorteosContent.addView(resultadoLoteria);
                        break;
                    case "BONO":
                        resultadoLoteria = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                        resultadoLoteria.setLayoutParams(params);
                        resultadoLoteria.setPadding(0, 18, 0, 16);
                        inflateBonoloto(resultadoLoteria, loteriaGanadorList.get(i));
                        mSorteosContent.addView(resultadoLoteria);
                        break;
                    case "LOTU":
                        resultadoLoteria = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                        resultadoLoteria.setLayoutParams(params);
                        resultadoLoteria.setPadding(0, 18, 0, 16);
                        inflateLotoTurf(resultadoLoteria, loteriaGanadorList.get(i));
                        mSorteosContent.addView(resultadoLoteria);
                        break;
                    case "QUPL":
                        resultadoLoteria = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                        resultadoLoteria.setLayoutParams(params);
                        resultadoLoteria.setPadding(0, 18, 0, 16);
                        inflateQuintuplePlus(resultadoLoteria, loteriaGanadorList.get(i));
                        mSorteosContent.addView(resultadoLoteria);
                        break;
                    case "QGOL":
                        resultadoLoteria = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                        resultadoLoteria.setLayoutParams(params);
                        resultadoLoteria.setPadding(0, 18, 0, 16);
                        inflateQuinigol(resultadoLoteria, loteriaGanadorList.get(i));
                        mSorteosContent.addView(resultadoLoteria);
                        break;
                    case "LNAC":
                        resultadoLoteria = inflater.inflate(R.layout.loteria_nacional_resultado, (ViewGroup) view, false);
                        resultadoLoteria.setLayoutParams(params);
                        resultadoLoteria.setPadding(0, 18, 0, 16);
                        inflateLoteriaNacional(resultadoLoteria, loteriaGanadorList.get(i));
                        mSorteosContent.addView(resultadoLoteria);
                        break;
                }
            }
        }
        if (mIsVisibleToUser) {
            analiticaStart();
            loadPubli();
        }

        // The content view is shown here and not in populateLoteriaOnce, which relies on running
        // right after this method in the same step.
        showContentView();
        loaded = true;

    }

    /**
     * Fills a Nacional card with the first and second prize from the combination and the refund
     * merged in by ParseLoteriaNacionalAsynctask. Without a combination the prize texts keep their
     * layout defaults.
     */
    private void inflateLoteriaNacional (View resultadoLoteriaNacional, LoteriaGanador infoGanador) {
        LinearLayout headerTabla = resultadoLoteriaNacional.findViewById(R.id.header_tabla_premios_loteria_nacional);

        TextView fecha = resultadoLoteriaNacional.findViewById(R.id.fecha_sorteo);

        TextView primerPremio = resultadoLoteriaNacional.findViewById(R.id.primer_premio_value);
        TextView segundoPremio = resultadoLoteriaNacional.findViewById(R.id.segundo_premio_value);
        TextView reintegro = resultadoLoteriaNacional.findViewById(R.id.reintegros_value);
        TextView reintegroLabel = resultadoLoteriaNacional.findViewById(R.id.reintegros_label);

        ImageView icono = resultadoLoteriaNacional.findViewById(R.id.icono_sorteo);

        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_loterianacional));
        TextView tipoSorteo = resultadoLoteriaNacional.findViewById(R.id.nombre_sorteo);
        tipoSorteo.setText(getResources().getString(R.string.loteria_nacional));

        View line = resultadoLoteriaNacional.findViewById(R.id.line_separator);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_nacional_line));

        fecha.setText(getFechaText(infoGanador.getFechaSorteo()));

        if (infoGanador.getCombinacion() != null) {
            primerPremio.setText(infoGanador.getCombinacion().getPrimer_premio());
            segundoPremio.setText(infoGanador.getCombinacion().getSegundo_premio());

            // With no refund value, both the value and its label are hidden, so the row disappears
            // entirely instead of showing an empty field.
            if (infoGanador.getReintegroPremio() != null && !infoGanador.getReintegroPremio().isEmpty()) {
                //si hay reintegro
                reintegro.setText(infoGanador.getReintegroPremio());
            } else {
                //no hay reintegro
                reintegro.setVisibility(View.GONE);
                reintegroLabel.setVisibility(View.GONE);
            }
        }

        setBackgroundColorHeader(headerTabla, R.color.loteria_nacional);

    }

    /**
     * Fills a Euromillones card from a dash-separated combination of five numbers and then two
     * stars. For example, "01 - 12 - 23 - 34 - 45 - 03 - 11" loses its spaces, shows balls "1",
     * "12", "23", "34", "45" and stars "3", "11". Extra results merged by the detail step fill
     * their own rows.
     */
    private void inflateEuromillones(View resultadoEuromillones, LoteriaGanador infoGanador){
        LinearLayout headerTabla = resultadoEuromillones.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout contentTabla = resultadoEuromillones.findViewById(R.id.content_tabla_premios_loterias);
        LinearLayout numerosLayout = resultadoEuromillones.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout estrellasLayout = resultadoEuromillones.findViewById(R.id.lista_premios_loteria_item_extra_container);
        LinearLayout millonesLayout = resultadoEuromillones.findViewById(R.id.lista_premios_euromillon_millones_layout);
        LinearLayout lluviaLayout = resultadoEuromillones.findViewById(R.id.lista_premios_euromillon_lluvia_layout);
        TextView resultadoMillonesValue = resultadoEuromillones.findViewById(R.id.resultado_loteria_millon_container);
        TextView resultadoLluviaValue = resultadoEuromillones.findViewById(R.id.resultado_loteria_lluvia_container);
        ImageView icono = resultadoEuromillones.findViewById(R.id.icono_sorteo);

        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_euromillones));

        // In dark theme the icon is tinted with the white text colour so it stays visible on the
        // dark background.
        if (Utils.isDarkTheme(getContext())) {
            icono.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));
        }

        View line = resultadoEuromillones.findViewById(R.id.line_separator);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_euromillones_line));

        TextView fecha = resultadoEuromillones.findViewById(R.id.fecha_sorteo);
        TextView tipoSorteo = resultadoEuromillones.findViewById(R.id.nombre_sorteo);
        tipoSorteo.setText(getResources().getString(R.string.loteria_euromillon));

        ViewGroup.LayoutParams params;

        params = new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        fecha.setText(getFechaText(infoGanador.getFechaSorteo()));

        String rawNumbers [] = infoGanador.getCombinacionPremio().replace(" ", "").split("-");

        // The five balls appear only when the split gives exactly seven parts. Stars are drawn for
        // whichever of indices 5 and 6 exist, so six parts give one star and no balls.
        if (rawNumbers != null && rawNumbers.length == 7) {
            for(int j =0; j < 5; j++) {
                View numerosEuromillones = inflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view, false);
                numerosEuromillones.setLayoutParams(params);
                numerosEuromillones.setPadding(16, 6, 16, 6);

                TextView circulo = numerosEuromillones.findViewById(R.id.resultado_loteria_circulo);
                TextView estrella = numerosEuromillones.findViewById(R.id.resultado_loteria_estrella);

                String combinacionVal = rawNumbers[j];
                // One leading zero is dropped, so "07" shows "7" and "00" shows "0".
                if (combinacionVal.substring(0, 1).equals("0")){
                    combinacionVal = combinacionVal.substring(1, combinacionVal.length());
                }
                estrella.setVisibility(View.GONE);
                circulo.setText(combinacionVal);
                // The ball background must be a GradientDrawable; its outline becomes a 1-pixel
                // stroke in the game's line colour.
                GradientDrawable shape =  (GradientDrawable) circulo.getBackground();
                shape.setStroke(1, getResources().getColor(R.color.loteria_euromillones_line));
                numerosLayout.addView(numerosEuromillones);
            }
        }

        for(int j =5; j < 7 && j < rawNumbers.length; j++){
            View numerobaseItem = inflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view, false);
            numerobaseItem.setLayoutParams(params);
            numerobaseItem.setPadding(16, 6, 16, 6);

            TextView circulo = numerobaseItem.findViewById(R.id.resultado_loteria_circulo);
            TextView estrella = numerobaseItem.findViewById(R.id.resultado_loteria_estrella);

            String combinacionVal = rawNumbers[j];
            if (combinacionVal.substring(0, 1).equals("0")){
                combinacionVal = combinacionVal.substring(1, combinacionVal.length());
            }

            circulo.setVisibility(View.GONE);
            estrella.setText(combinacionVal);

            estrellasLayout.addView(numerobaseItem);
        }

        // Each extra result row is shown only when its object and combination are present and
        // non-empty; otherwise the whole row is hidden.
        if (infoGanador.getMillonEuromillones() != null
                && infoGanador.getMillonEuromillones().getCombinacion() != null
                && !infoGanador.getMillonEuromillones().getCombinacion().isEmpty()) {
            resultadoMillonesValue.setText(infoGanador.getMillonEuromillones().getCombinacion());
        } else {
            millonesLayout.setVisibility(View.GONE);
        }

        if (infoGanador.getLluviaEuromillones() != null
                && infoGanador.getLluviaEuromillones().getCombinacion() != null
                && !infoGanador.getLluviaEuromillones().getCombinacion().isEmpty()) {
            resultadoLluviaValue.setText(infoGanador.getLluviaEuromillones().getCombinacion());
        } else {
            lluviaLayout.setVisibility(View.GONE);
        }

        setBackgroundColorHeader(headerTabla, R.color.loteria_euromillones);
    }

    private String getExtraValue(String basicCombinacion) {
        // Returns the text between the first "(" and the first ")". For example, "R(5)" gives "5"
        // and "C(12)" gives "12". Both must be present, in that order.
        int parOpen = basicCombinacion.indexOf("(");
        int parClose = basicCombinacion.indexOf(")");
        String extraValue = basicCombinacion.substring(parOpen + 1, parClose);

        return extraValue;
    }

    /**
     * Fills a Primitiva card. The complement and refund follow the last number in the final dash
     * chunk. For example, "04 - 15 - 22 - 31 - 40 - 45 C(12) R(5)" becomes chunks ending in
     * "45C(12)R(5)".
     */
    private void inflatePrimitiva(View resultadoPrimitiva, LoteriaGanador infoGanador){
        LinearLayout headerTabla = resultadoPrimitiva.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout numerosLayout = resultadoPrimitiva.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout oportunidadesLayout = resultadoPrimitiva.findViewById(R.id.lista_premios_loteria_item_extra_container);
        ImageView backgroundImg = resultadoPrimitiva.findViewById(R.id.img_bg);
        backgroundImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_primitiva_bg));

        TextView fecha = resultadoPrimitiva.findViewById(R.id.fecha_sorteo);
        ImageView icono = resultadoPrimitiva.findViewById(R.id.icono_sorteo);
        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_la_primitiva));
        if (Utils.isDarkTheme(getContext())) {
            icono.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white_txt)));
        }
        View line = resultadoPrimitiva.findViewById(R.id.line_separator);
        line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.loteria_primitiva_line));

        TextView tipoSorteo = resultadoPrimitiva.findViewById(R.id.nombre_sorteo);
        tipoSorteo.setText(getResources().getString(R.string.loteria_primitiva));

        ViewGroup.LayoutParams params;

        params = new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        fecha.setText(getFechaText(infoGanador.getFechaSorteo()));

        String combinacion = infoGanador.getCombinacionPremio();

        if (combinacion != null) {
            String basicCombinacion [] = combinacion.replace(" ", "").split("-");
            String ultimoCombinacion = basicCombinacion[basicCombinacion.length -1];
            String reintegro = "";
            String complementario = "";

            int c_index;
            int r_index;

            // Extras are looked for only when the last chunk carries a c or r marker, compared
            // after lowercasing.
            if (!ultimoCombinacion.isEmpty() && ultimoCombinacion.toLowerCase().contains("c") || ultimoCombinacion.toLowerCase().contains("r")) {
                // extra values
                c_index = ultimoCombinacion.toLowerCase().indexOf("c");
                r_index = ultimoCombinacion.toLowerCase().indexOf("r");

                String rawNumbers1;
                String rawNumbers2;
                String rawNumbers3;

                // In "45C(12)R(5)", c sits at index 2 and r at index 7. The chunk splits into
                // "45", "C(12)" and "R(5)", giving complementario "12" and reintegro "5". When r
                // comes first, the two middle slices swap roles. Both markers must be present for
                // these substrings.
                if (c_index < r_index) { // complementario < reintegro
                    rawNumbers1 = ultimoCombinacion.substring(0, c_index);
                    rawNumbers3 = ultimoCombinacion.substring(c_index, r_index);
                    rawNumbers2 = ultimoCombinacion.substring(r_index);
                } else { // reintegro < complementario
                    rawNumbers1 = ultimoCombinacion.substring(0, r_index);
                    rawNumbers2 = ultimoCombinacion.substring(r_index, c_index);
                    rawNumbers3 = ultimoCombinacion.substring(c_index);
                }

                reintegro = getExtraValue(rawNumbers2);
                complementario = getExtraValue(rawNumbers3);

                // The last chunk is cut back to its bare number so the loop below draws "45" as an
                // ordinary ball.
                basicCombinacion[basicCombinacion.length -1] = rawNumbers1;
            }

            for(int i =0; i < basicCombinacion.length; i++) {
                View numerosPrimitiva = inflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view, false);
                numerosPrimitiva.setLayoutParams(params);
                numerosPrimitiva.setPadding(16, 16, 16, 10);
                TextView circulo = numerosPrimitiva.findViewById(R.id.resultado_loteria_circulo);
                TextView estrella = numerosPrimitiva.findViewById(R.id.resultado_loteria_estrella);
                String combinacionVal = basicCombinacion[i];
                // Strips one leading zero, as in Euromillones, so "04" is shown as "4".
                if (combinacionVal.substring(0, 1).equals("0")){
                    combinacionVal = combinacionVal.substring(1);
                }
                circulo.setText(combinacionVal);
                GradientDrawable shape =  (GradientDrawable) circulo.getBackground();
                shape.setStroke(1, getResources().getColor(R.color.loteria_primitiva_line));
                numerosLayout.addView(numerosPrimitiva);

                // The star view of the shared item layout is hidden for every ball of this game.
                estrella.setVisibility(View.GONE);
            }

            // oportunidades
            if (!reintegro.isEmpty()) {
                // si hay reintegro aparecen otros numeros
                View primitivaExtra = inflater.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup) view, false);

                // The extras row appears only when a refund was found. It shows the complement and
                // refund parsed above, plus the joker combination taken from the draw object.
                TextView complementarioView = primitivaExtra.findViewById(R.id.complementario_loteria_value);
                TextView reintegroView = primitivaExtra.findViewById(R.id.reintegro_loteria_value);
                TextView jokerView = primitivaExtra.findViewById(R.id.joker_loteria_value);

                complementarioView.setText(complementario);
                reintegroView.setText(reintegro);

                String jokerCombinacion = infoGanador.getJocker().getCombinacion();

                jokerView.setText(jokerCombinacion);
                oportunidadesLayout.addView(primitivaExtra);
            }
        }

        setBackgroundColorHeader(headerTabla, R.color.loteria_primitiva);
    }

    /**
     * Fills a Gordo card. Only an R marker is parsed, and numbers are shown as they come, with no
     * leading zero removed.
     */
    private void inflateGordoPrimitiva(View resultadoGordoPrimitiva, LoteriaGanador infoGanador){
        LinearLayout headerTabla = resultadoGordoPrimitiva.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout contentTabla = resultadoGordoPrimitiva.findViewById(R.id.content_tabla_premios_loterias);
        LinearLayout numerosLayout = resultadoGordoPrimitiva.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout oportunidadesLayout = resultadoGordoPrimitiva.findViewById(R.id.lista_premios_loteria_item_extra_container);

        TextView fecha = resultadoGordoPrimitiva.findViewById(R.id.fecha_sorteo);

        ImageView icono = resultadoGordoPrimitiva.findViewById(R.id.icono_sorteo);
        ImageView backgroundImg = resultadoGordoPrimitiva.findViewById(R.id.img_bg);

        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_gordo_primitiva));

        if (Utils.isDarkTheme(getContext())) {
            icono.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));
        }

        View line = resultadoGordoPrimitiva.findViewById(R.id.line_separator);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_gordo_primitiva_line));
        TextView tipoSorteo = resultadoGordoPrimitiva.findViewById(R.id.nombre_sorteo);
        tipoSorteo.setText(getResources().getString(R.string.loteria_gordo_primitiva));

        ViewGroup.LayoutParams params;

        params = new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        fecha.setText(getFechaText(infoGanador.getFechaSorteo()));

        String combinacion = infoGanador.getCombinacionPremio();

        if (combinacion != null) {
            String basicCombinacion [] = combinacion.replace(" ", "").split("-");
            String ultimoCombinacion = basicCombinacion[basicCombinacion.length -1];
            String reintegro = "";

            int r_index;

            // Entered when the last chunk has a c or r. The split uses only r, so "05R(7)" gives
            // ball "05" and refund "7".
            if (!ultimoCombinacion.isEmpty() && ultimoCombinacion.toLowerCase().contains("c") || ultimoCombinacion.toLowerCase().contains("r")) {
                // extra values
                r_index = ultimoCombinacion.toLowerCase().indexOf("r");

                String rawNumbers1;
                String rawNumbers2;

                rawNumbers2 = ultimoCombinacion.substring(r_index);
                rawNumbers1 = ultimoCombinacion.substring(0, r_index);
                reintegro = getExtraValue(rawNumbers2);

                basicCombinacion[basicCombinacion.length -1] = rawNumbers1;
            }

            for(int i =0; i < basicCombinacion.length; i++) {
                View numerosPrimitiva = inflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view, false);
                numerosPrimitiva.setLayoutParams(params);
                numerosPrimitiva.setPadding(16, 16, 16, 10);
                TextView circulo = numerosPrimitiva.findViewById(R.id.resultado_loteria_circulo);
                TextView estrella = numerosPrimitiva.findViewById(R.id.resultado_loteria_estrella);
                circulo.setText(basicCombinacion[i]);
                GradientDrawable shape =  (GradientDrawable) circulo.getBackground();
                shape.setStroke(1, getResources().getColor(R.color.loteria_gordo_primitiva_line));
                numerosLayout.addView(numerosPrimitiva);

                estrella.setVisibility(View.GONE);
            }

            // oportunidades
            if (!reintegro.isEmpty()) {
                // si hay reintegro aparecen otros numeros
                View primitivaExtra = inflater.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup) view, false);

                LinearLayout complementarioLayout = primitivaExtra.findViewById(R.id.complementario_loteria_layout);
                TextView reintegroView = primitivaExtra.findViewById(R.id.reintegro_loteria_value);
                LinearLayout jokerLayout = primitivaExtra.findViewById(R.id.joker_loteria_layout);

                // The extras row keeps only the refund; the joker and complement parts are hidden.
                jokerLayout.setVisibility(View.GONE);
                complementarioLayout.setVisibility(View.GONE);

                reintegroView.setText(reintegro);

                oportunidadesLayout.addView(primitivaExtra);
            }
        }

        setBackgroundColorHeader(headerTabla, R.color.loteria_gordo_primitiva);
    }

    /**
     * Fills a Bonoloto card with a different scheme from Primitiva. Any chunk containing "(" is an
     * extra, named by the letter just before "(", and never becomes a ball. For example,
     * "03-11-20-28-39-44-C(7)-R(2)" shows six balls, complementario "7" and reintegro "2".
     */
    private void inflateBonoloto(View resultadoBonoloto, LoteriaGanador infoGanador){
        LinearLayout headerTabla = resultadoBonoloto.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout contentTabla = resultadoBonoloto.findViewById(R.id.content_tabla_premios_loterias);
        LinearLayout numerosLayout = resultadoBonoloto.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout oportunidadesLayout = resultadoBonoloto.findViewById(R.id.lista_premios_loteria_item_extra_container);

        TextView fecha = resultadoBonoloto.findViewById(R.id.fecha_sorteo);
        ImageView icono = resultadoBonoloto.findViewById(R.id.icono_sorteo);
        ImageView backgroundImg = resultadoBonoloto.findViewById(R.id.img_bg);
        backgroundImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_bonoloto_bg));

        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_bonoloto));
        if (Utils.isDarkTheme(getContext())) {
            icono.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));
        }
        View line = resultadoBonoloto.findViewById(R.id.line_separator);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_bonoloto_line));

        TextView tipoSorteo = resultadoBonoloto.findViewById(R.id.nombre_sorteo);
        tipoSorteo.setText(getResources().getString(R.string.loteria_bonoloto));

        ViewGroup.LayoutParams params;

        params = new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        fecha.setText(getFechaText(infoGanador.getFechaSorteo()));

        String combinacion = infoGanador.getCombinacionPremio();

        if (combinacion != null) {
            String basicCombinacion [] = combinacion.replace(" ", "").split("-");
            String reintegro = "";
            String complementario = "";

            for(int i =0; i < basicCombinacion.length; i++) {
                View numerosBonoloto = inflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view, false);
                numerosBonoloto.setLayoutParams(params);
                numerosBonoloto.setPadding(16, 16, 16, 10);
                TextView circulo = numerosBonoloto.findViewById(R.id.resultado_loteria_circulo);
                TextView estrella = numerosBonoloto.findViewById(R.id.resultado_loteria_estrella);
                String comb = basicCombinacion[i];
                if (comb.contains("(")) {
                    int indexOpen = comb.indexOf("(");
                    int indexClose = comb.indexOf(")");

                    String extraValue = comb.substring(indexOpen + 1, indexClose);

                    // When "(" is the first character there is no letter before it; shortExtra is
                    // then "" and the value matches no case and is dropped.
                    String shortExtra = indexOpen > 0 ? comb.substring(indexOpen - 1, indexOpen).toLowerCase() : "";
                    switch (shortExtra) {
                        case "r":
                            reintegro = extraValue;
                            break;
                        case "c":
                            complementario = extraValue;
                            break;
                    }
                } else {
                    circulo.setText(comb);
                    GradientDrawable shape = (GradientDrawable) circulo.getBackground();
                    shape.setStroke(1, getResources().getColor(R.color.loteria_bonoloto_line));
                    // Only number chunks are added to the numbers container; item views inflated
                    // for extra chunks are never attached.
                    numerosLayout.addView(numerosBonoloto);
                }
                estrella.setVisibility(View.GONE);
            }

            // oportunidades
            if (!reintegro.isEmpty()) {
                // si hay reintegro aparecen otros numeros
                View bonolotoExtra = inflater.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup) view, false);

                // As in Primitiva, the extras row appears only when a refund was found. Here the
                // joker row is hidden and the complement may be empty.
                TextView complementarioView = bonolotoExtra.findViewById(R.id.complementario_loteria_value);
                TextView reintegroView = bonolotoExtra.findViewById(R.id.reintegro_loteria_value);
                LinearLayout jokerLayout = bonolotoExtra.findViewById(R.id.joker_loteria_layout);

                complementarioView.setText(complementario);
                reintegroView.setText(reintegro);
                jokerLayout.setVisibility(View.GONE);

                oportunidadesLayout.addView(bonolotoExtra);
            }
        }

        setBackgroundColorHeader(headerTabla, R.color.loteria_bonoloto);
    }

    /**
     * Fills a LotoTurf card. The c/r slicing is the same as in Primitiva, but numbers keep leading
     * zeros. The extras row is always added once a combination exists.
     */
    private void inflateLotoTurf(View resultadoLotoTurf, LoteriaGanador infoGanador) {
        Map<String, String> extraLotoTurf = new HashMap<>();
        LinearLayout headerTabla = resultadoLotoTurf.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout contentTabla = resultadoLotoTurf.findViewById(R.id.content_tabla_premios_loterias);
        LinearLayout numerosLayout = resultadoLotoTurf.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout oportunidadesLayout = resultadoLotoTurf.findViewById(R.id.lista_premios_loteria_item_extra_container);

        TextView fecha = resultadoLotoTurf.findViewById(R.id.fecha_sorteo);

        TextView tipoSorteo = resultadoLotoTurf.findViewById(R.id.nombre_sorteo);
        tipoSorteo.setText(getResources().getString(R.string.loteria_lototurf));

        View line = resultadoLotoTurf.findViewById(R.id.line_separator);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_lototurf_line));

        ImageView icono = resultadoLotoTurf.findViewById(R.id.icono_sorteo);
        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_lototurf));
        if (Utils.isDarkTheme(getContext())) {
            icono.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));
        }

        ImageView backgroundImg = resultadoLotoTurf.findViewById(R.id.img_bg);
        backgroundImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_lototurf_bg));

        ViewGroup.LayoutParams params;

        params = new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        fecha.setText(getFechaText(infoGanador.getFechaSorteo()));

        String combinacion = infoGanador.getCombinacionPremio();

        if (combinacion != null) {
            String basicCombinacion [] = combinacion.replace(" ", "").split("-");
            String ultimoCombinacion = basicCombinacion[basicCombinacion.length -1];
            String reintegro = "";
            String complementario = "";

            int c_index;
            int r_index;

            if (!ultimoCombinacion.isEmpty() && ultimoCombinacion.toLowerCase().contains("c") || ultimoCombinacion.toLowerCase().contains("r")) {
                // extra values
                c_index = ultimoCombinacion.toLowerCase().indexOf("c");
                r_index = ultimoCombinacion.toLowerCase().indexOf("r");

                String rawNumbers1;
                String rawNumbers2;
                String rawNumbers3;

                if (c_index < r_index) { // complementario < reintegro
                    rawNumbers1 = ultimoCombinacion.substring(0, c_index);
                    rawNumbers3 = ultimoCombinacion.substring(c_index, r_index);
                    rawNumbers2 = ultimoCombinacion.substring(r_index);
                } else { // reintegro < complementario
                    rawNumbers1 = ultimoCombinacion.substring(0, r_index);
                    rawNumbers2 = ultimoCombinacion.substring(r_index, c_index);
                    rawNumbers3 = ultimoCombinacion.substring(c_index);
                }

                reintegro = getExtraValue(rawNumbers2);
                complementario = getExtraValue(rawNumbers3);

                basicCombinacion[basicCombinacion.length -1] = rawNumbers1;
            }

            for(int i =0; i < basicCombinacion.length; i++) {
                View numerosLototurf = inflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view, false);
                numerosLototurf.setLayoutParams(params);
                numerosLototurf.setPadding(16, 16, 16, 10);
                TextView circulo = numerosLototurf.findViewById(R.id.resultado_loteria_circulo);
                TextView estrella = numerosLototurf.findViewById(R.id.resultado_loteria_estrella);
                String comb = basicCombinacion[i];
                circulo.setText(comb);
                GradientDrawable shape =  (GradientDrawable) circulo.getBackground();
                shape.setStroke(1, getResources().getColor(R.color.loteria_lototurf_line));
                numerosLayout.addView(numerosLototurf);

                estrella.setVisibility(View.GONE);
            }

            // oportunidades
            View primitivaExtra = inflater.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup) view, false);

            TextView complementarioView = primitivaExtra.findViewById(R.id.complementario_loteria_value);
            TextView reintegroView = primitivaExtra.findViewById(R.id.reintegro_loteria_value);
            LinearLayout jokerLayout = primitivaExtra.findViewById(R.id.joker_loteria_layout);
            jokerLayout.setVisibility(View.GONE);
            // An empty complement or refund leaves that field with the layout's default text
            // instead of blanking it.
            if (!complementario.isEmpty()) {
                complementarioView.setText(complementario);
            }

            if (!reintegro.isEmpty()) {
                reintegroView.setText(reintegro);
            }

            oportunidadesLayout.addView(primitivaExtra);
        }

        setBackgroundColorHeader(headerTabla, R.color.loteria_lototurf);
    }

    /**
     * Fills a Quintuple Plus card. Every chunk becomes a ball, and a chunk with parentheses shows
     * only the inner text, so "R(3)" shows "3". No extras row is built.
     */
    private void inflateQuintuplePlus(View resultadoQuintuplePlus, LoteriaGanador infoGanador) {
        LinearLayout headerTabla = resultadoQuintuplePlus.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout contentTabla = resultadoQuintuplePlus.findViewById(R.id.content_tabla_premios_loterias);
        LinearLayout numerosLayout = resultadoQuintuplePlus.findViewById(R.id.lista_premios_loteria_item_numbers_container);

        TextView fecha = resultadoQuintuplePlus.findViewById(R.id.fecha_sorteo);

        TextView tipoSorteo = resultadoQuintuplePlus.findViewById(R.id.nombre_sorteo);
        tipoSorteo.setText(getResources().getString(R.string.loteria_quintupleplus));

        ImageView icono = resultadoQuintuplePlus.findViewById(R.id.icono_sorteo);
        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_quintupleplus));
        if (Utils.isDarkTheme(getContext())) {
            icono.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));
        }

        ImageView backgroundImg = resultadoQuintuplePlus.findViewById(R.id.img_bg);
        backgroundImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_quintuple_bg));

        View line = resultadoQuintuplePlus.findViewById(R.id.line_separator);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_quintuple_plus_line));

        ViewGroup.LayoutParams params;

        params = new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        fecha.setText(getFechaText(infoGanador.getFechaSorteo()));

        String combinacion = infoGanador.getCombinacionPremio();

        if (combinacion != null) {
            String basicCombinacion [] = combinacion.replace(" ", "").split("-");

            for(int i =0; i < basicCombinacion.length; i++) {
                View numerosQuintuplePlus = inflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view, false);
                numerosQuintuplePlus.setLayoutParams(params);
                numerosQuintuplePlus.setPadding(16, 16, 16, 10);
                TextView circulo = numerosQuintuplePlus.findViewById(R.id.resultado_loteria_circulo);
                TextView estrella = numerosQuintuplePlus.findViewById(R.id.resultado_loteria_estrella);
                String comb = basicCombinacion[i];
                if (comb.contains("(")) {
                    int indexOpen = comb.indexOf("(");
                    int indexClose = comb.indexOf(")");

                    comb = comb.substring(indexOpen + 1, indexClose);
                }

                circulo.setText(comb);
                GradientDrawable shape =  (GradientDrawable) circulo.getBackground();
                shape.setStroke(1, getResources().getColor(R.color.loteria_quintuple_plus_line));
                numerosLayout.addView(numerosQuintuplePlus);

                estrella.setVisibility(View.GONE);
            }
        }

        setBackgroundColorHeader(headerTabla, R.color.loteria_quintuple_plus);
    }

    /**
     * Fills a daily coupon card: the date goes through getFechaOnceText, and the number and series
     * are shown as given.
     */
    private void inflateLoteriaJuegoOrdinario(View resultadoJuegoOrdinario, LoteriaOnceGanador infoGanador){
        LinearLayout headerTabla = resultadoJuegoOrdinario.findViewById(R.id.header_tabla_premios_loterias);
        ImageView icono = resultadoJuegoOrdinario.findViewById(R.id.icono_sorteo);
        TextView fecha = resultadoJuegoOrdinario.findViewById(R.id.fecha_sorteo);
        TextView numero = resultadoJuegoOrdinario.findViewById(R.id.numero_value);
        TextView serie = resultadoJuegoOrdinario.findViewById(R.id.serie_value);
        TextView tipoSorteo = resultadoJuegoOrdinario.findViewById(R.id.nombre_sorteo);
        tipoSorteo.setText(getResources().getString(R.string.loteria_cupondiario));

        View line = resultadoJuegoOrdinario.findViewById(R.id.line_separator);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_cupon_diario_line));

        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_cupondiario));

        fecha.setText(getFechaOnceText(infoGanador.getFecha()));
        numero.setText(infoGanador.getNumero());
        serie.setText(infoGanador.getSerie());

        setBackgroundColorHeader(headerTabla, R.color.loteria_cupon_diario);
    }

    /**
     * Fills a Cuponazo card with the main number and series, and the additional results in two
     * columns; the refund row is hidden.
     */
    private void inflateLoteriaCuponazo(View resultadoCuponazo, LoteriaOnceGanador infoGanador){
        LinearLayout headerTabla = resultadoCuponazo.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout adicLeftContainer = resultadoCuponazo.findViewById(R.id.resultados_left);
        LinearLayout adicRightContainer = resultadoCuponazo.findViewById(R.id.resultados_right);

        LinearLayout reintegroLayout = resultadoCuponazo.findViewById(R.id.reintegro_layout);
        reintegroLayout.setVisibility(View.GONE);

        ImageView icono = resultadoCuponazo.findViewById(R.id.icono_sorteo);
        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_cuponazo));

        TextView fecha = resultadoCuponazo.findViewById(R.id.fecha_sorteo);
        TextView numero = resultadoCuponazo.findViewById(R.id.numero_value);
        TextView serie = resultadoCuponazo.findViewById(R.id.serie_value);

        View line = resultadoCuponazo.findViewById(R.id.line_separator);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_cuponazo));

        TextView tipoSorteo = resultadoCuponazo.findViewById(R.id.nombre_sorteo);
        tipoSorteo.setText(getResources().getString(R.string.loteria_cuponazo));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);

        // The date goes through getFechaOnceMultiplesSorteosText, which keeps only the weekday and
        // date pieces before parsing.
        fecha.setText(getFechaOnceMultiplesSorteosText(infoGanador.getFecha()));
        numero.setText(infoGanador.getNumero());
        serie.setText(infoGanador.getSerie());

        // Additional results are dash-separated; spaces are removed first so each chunk is a bare
        // digit string.
        String adicionales[] = infoGanador.getAdic().replace(" ", "").split("-");

        for(int j =0; j < adicionales.length; j++) {
            View adicionalItem = inflater.inflate(R.layout.loteria_cuponazo_item, (ViewGroup) view, false);
            adicionalItem.setLayoutParams(params);
            TextView resultadoCiudadNumero = adicionalItem.findViewById(R.id.numero_value);
            TextView resultadoCiudadSerie = adicionalItem.findViewById(R.id.serie_value);
            String comb = adicionales[j];

            // The first five characters are the number and the rest is the series, so "12345012"
            // shows 12345 and 012. Chunks shorter than 5 keep the item's default texts.
            if (comb.length() >= 5) {
                resultadoCiudadNumero.setText(comb.substring(0, 5));
                resultadoCiudadSerie.setText(comb.substring(5));
            }

            // Columns alternate by the chunk's index, even on the left and odd on the right. An
            // empty chunk is not added but still takes its index, so it shifts the chunks after it
            // across.
            if (!comb.equals("")) {
                if (j % 2 == 0) {
                    adicLeftContainer.addView(adicionalItem);
                } else {
                    adicRightContainer.addView(adicionalItem);
                }
            }
        }

        setBackgroundColorHeader(headerTabla, R.color.loteria_cuponazo);
    }

    /**
     * Fills a Sueldazo card. It is built like Cuponazo but uses the single-draw date parser, its
     * own icon and colours.
     */
    private void inflateLoteriaSueldazo(View resultadoSueldazo, LoteriaOnceGanador infoGanador){
        LinearLayout headerTabla = resultadoSueldazo.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout adicLeftContainer = resultadoSueldazo.findViewById(R.id.resultados_left);
        LinearLayout adicRightContainer = resultadoSueldazo.findViewById(R.id.resultados_right);

        LinearLayout reintegroLayout = resultadoSueldazo.findViewById(R.id.reintegro_layout);
        reintegroLayout.setVisibility(View.GONE);

        ImageView icono = resultadoSueldazo.findViewById(R.id.icono_sorteo);

        TextView fecha = resultadoSueldazo.findViewById(R.id.fecha_sorteo);
        TextView numero = resultadoSueldazo.findViewById(R.id.numero_value);
        TextView serie = resultadoSueldazo.findViewById(R.id.serie_value);

        TextView tipoSorteo = resultadoSueldazo.findViewById(R.id.nombre_sorteo);
        tipoSorteo.setText(getResources().getString(R.string.loteria_sueldazo));

        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_sueldazo));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);

        View line = resultadoSueldazo.findViewById(R.id.line_separator);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_sueldazo_finde_line));

        fecha.setText(getFechaOnceText(infoGanador.getFecha()));
        numero.setText(infoGanador.getNumero());
        serie.setText(infoGanador.getSerie());

        String adicionales[] = infoGanador.getAdic().replace(" ", "").split("-");

        for(int j =0; j < adicionales.length; j++) {
            View adicionalItem = inflater.inflate(R.layout.loteria_cuponazo_item, (ViewGroup) view, false);
            adicionalItem.setLayoutParams(params);
            TextView resultadoCiudadNumero = adicionalItem.findViewById(R.id.numero_value);
            TextView resultadoCiudadSerie = adicionalItem.findViewById(R.id.serie_value);
            String comb = adicionales[j];
            // Same split as in Cuponazo: five characters of number, then the series.
            if (comb.length() >= 5) {
                resultadoCiudadNumero.setText(comb.substring(0, 5));
                resultadoCiudadSerie.setText(comb.substring(5));
            }
            if (!comb.isEmpty()) {
                if (j % 2 == 0) {
                    adicLeftContainer.addView(adicionalItem);
                } else {
                    adicRightContainer.addView(adicionalItem);
                }
            }
        }

        setBackgroundColorHeader(headerTabla, R.color.loteria_sueldazo_finde);
    }

    /**
     * Fills a Eurojackpot card. Numbers are comma-separated: "5,12,23,34,45" gives five balls with
     * their text as given, with no trimming or zero stripping. The title comes from the draw's
     * type text.
     */
    private void inflateJackpot(View resultadoJackpot, LoteriaOnceGanador infoGanador){
        LinearLayout headerTabla = resultadoJackpot.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout numbersContainer = resultadoJackpot.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout oportunidadesContainer = resultadoJackpot.findViewById(R.id.lista_premios_loteria_item_extra_container);
        TextView fecha = resultadoJackpot.findViewById(R.id.fecha_sorteo);

        ImageView icono = resultadoJackpot.findViewById(R.id.icono_sorteo);

        Map<String, String> serieMap = new HashMap<>();

        TextView tipoSorteo = resultadoJackpot.findViewById(R.id.nombre_sorteo);
        tipoSorteo.setText(infoGanador.getTipo());

        View line = resultadoJackpot.findViewById(R.id.line_separator);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_jackpot));

        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_eurojack));

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        fecha.setText(getFechaOnceText(infoGanador.getFecha()));

        String numerosJackpot[] = infoGanador.getNumero().split(",");
        if (numerosJackpot != null) {
            for(int j =0; j < numerosJackpot.length; j++){
                View numeroJackpot = inflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view, false);
                numeroJackpot.setLayoutParams(params);
                numeroJackpot.setPadding(16, 16, 16, 10);
                TextView circulo = numeroJackpot.findViewById(R.id.resultado_loteria_circulo);
                TextView estrella = numeroJackpot.findViewById(R.id.resultado_loteria_estrella);

                String combinacion = numerosJackpot[j];
                estrella.setVisibility(View.GONE);
                circulo.setText(combinacion);
                GradientDrawable shape =  (GradientDrawable) circulo.getBackground();
                shape.setStroke(1, getResources().getColor(R.color.loteria_jackpot));
                numbersContainer.addView(numeroJackpot);
            }
        }

        // Series are comma-separated too: "3,9" sets s1 to "3" and s2 to "9".
        String seriesJackpot [] = infoGanador.getSerie().split(",");

        // String.split always returns at least one element, so the extras row is always added. An
        // empty first value leaves s1 with its default text.
        if (seriesJackpot.length > 0) {
            View extraJackpot = inflater.inflate(R.layout.loteria_eurojackpot_premio_extra_item, (ViewGroup) view, false);

            TextView s1 = extraJackpot.findViewById(R.id.s1_loteria_value);
            TextView s2 = extraJackpot.findViewById(R.id.s2_loteria_value);

            if (!seriesJackpot[0].isEmpty()) {
                s1.setText(seriesJackpot[0]);
            }

            if (seriesJackpot.length > 1 && !seriesJackpot[1].isEmpty()) {
                s2.setText(seriesJackpot[1]);
            }
            oportunidadesContainer.addView(extraJackpot);
        }

        setBackgroundColorHeader(headerTabla, R.color.loteria_jackpot);
    }

    /**
     * Fills a Super Once card. It hides the standard numbers and extras containers and builds its
     * own centred horizontal rows inside the content table.
     */
    private void inflateSuperOnce(View resultadoSuperOnce, LoteriaOnceGanador infoGanador){
        LinearLayout headerTabla = resultadoSuperOnce.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout contentTabla = resultadoSuperOnce.findViewById(R.id.content_tabla_premios_loterias);
        LinearLayout numerosLayout = resultadoSuperOnce.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout oportunidadesLayout = resultadoSuperOnce.findViewById(R.id.lista_premios_loteria_item_extra_container);

        oportunidadesLayout.setVisibility(View.GONE);
        numerosLayout.setVisibility(View.GONE);

        TextView tipoSorteo = resultadoSuperOnce.findViewById(R.id.nombre_sorteo);
        tipoSorteo.setText(infoGanador.getTipo());

        View line = resultadoSuperOnce.findViewById(R.id.line_separator);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_superonce_line));

        TextView fecha = resultadoSuperOnce.findViewById(R.id.fecha_sorteo);

        ImageView icono = resultadoSuperOnce.findViewById(R.id.icono_sorteo);

        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_superonce));

        LinearLayout innerLinearLayout;

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        fecha.setText(getFechaOnceMultiplesSorteosText(infoGanador.getFecha()));

        // Comma-separated numbers, each shown as given in its own ball.
        String numerosJackpot[] = infoGanador.getNumero().split(",");
        if (numerosJackpot != null && numerosJackpot.length > 0){

            int countBtn = 0;
            boolean moveToNextLine = false;

            innerLinearLayout = new LinearLayout(getContext());
            innerLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            innerLinearLayout.setPadding(20, 10, 20, 10);
            innerLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            innerLinearLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

            for(int j = 0; j < numerosJackpot.length; j++){
                View numeroJackpot = inflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view, false);
                numeroJackpot.setLayoutParams(params);
                numeroJackpot.setPadding(16, 16, 16, 10);
                TextView circulo = numeroJackpot.findViewById(R.id.resultado_loteria_circulo);
                TextView estrella = numeroJackpot.findViewById(R.id.resultado_loteria_estrella);
                String combinacion = numerosJackpot[j];
                estrella.setVisibility(View.GONE);
                circulo.setText(combinacion);
                GradientDrawable shape =  (GradientDrawable) circulo.getBackground();
                shape.setStroke(1, getResources().getColor(R.color.loteria_superonce_line));
                innerLinearLayout.addView(numeroJackpot);

                countBtn++;

                // rows of five numbers; the last row may be shorter
                if (countBtn == 5 || j == (numerosJackpot.length - 1)) {
                    moveToNextLine = true;
                }

                // A row is added once it holds five numbers or the last number is placed, and a
                // new row is then started. For example, 12 numbers give rows of 5, 5 and 2. The
                // row created after the last number stays empty and is never added.
                if (moveToNextLine) {
                    contentTabla.addView(innerLinearLayout);
                    innerLinearLayout = new LinearLayout(getContext());
                    innerLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                    innerLinearLayout.setPadding(20, 10, 20, 10);
                    innerLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                    innerLinearLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
                    countBtn = 0;
                    moveToNextLine = false;
                }
            }
        }

        setBackgroundColorHeader(headerTabla, R.color.loteria_superonce);
    }

    /**
     * Fills a Triplex card. The first three characters of the number go into three digit views, so
     * "583" shows 5, 8 and 3. The number needs at least three characters.
     */
    private void inflateTriplex(View resultadoTriplex, LoteriaOnceGanador infoGanador){
        LinearLayout headerTabla = resultadoTriplex.findViewById(R.id.header_tabla_premios_loterias);
        View line = resultadoTriplex.findViewById(R.id.line_separator);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_triplex_line));
        TextView fecha = resultadoTriplex.findViewById(R.id.fecha_sorteo);

        TextView tipoSorteo = resultadoTriplex.findViewById(R.id.nombre_sorteo);
        tipoSorteo.setText(infoGanador.getTipo());

        ImageView icono = resultadoTriplex.findViewById(R.id.icono_sorteo);
        TextView resultadoN1 = resultadoTriplex.findViewById(R.id.resultado_loteria_n1);
        TextView resultadoN2 = resultadoTriplex.findViewById(R.id.resultado_loteria_n2);
        TextView resultadoN3 = resultadoTriplex.findViewById(R.id.resultado_loteria_n3);

        String fechaText = getFechaOnceMultiplesSorteosText(infoGanador.getFecha());

        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_triplex));

        fecha.setText(fechaText);
        resultadoN2.setText(infoGanador.getNumero().substring(1,2));
        resultadoN1.setText(infoGanador.getNumero().substring(0,1));
        resultadoN3.setText(infoGanador.getNumero().substring(2,3));

        setBackgroundColorHeader(headerTabla, R.color.loteria_triplex);
    }

    /**
     * Fills a Quinigol card with one row per match and a 1-pixel grey divider between rows, but
     * not after the last one.
     */
    private void inflateQuinigol(View resultadoQuinigol, LoteriaGanador infoGanador){
        LinearLayout headerTabla = resultadoQuinigol.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout contentTabla = resultadoQuinigol.findViewById(R.id.content_tabla_premios_loterias);
        LinearLayout numerosLayout = resultadoQuinigol.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout oportunidadesLayout = resultadoQuinigol.findViewById(R.id.lista_premios_loteria_item_extra_container);

        // The shared number and extras containers are unused for this game, and the content
        // padding is cleared so rows reach the edges.
        numerosLayout.setVisibility(View.GONE);
        oportunidadesLayout.setVisibility(View.GONE);

        contentTabla.setPadding(0, 0, 0, 0);

        TextView tipoSorteo = resultadoQuinigol.findViewById(R.id.nombre_sorteo);
        tipoSorteo.setText(getResources().getString(R.string.loteria_quinigol));

        View line = resultadoQuinigol.findViewById(R.id.line_separator);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_quinigol_line));

        TextView fecha = resultadoQuinigol.findViewById(R.id.fecha_sorteo);
        ImageView iconoSorteo = resultadoQuinigol.findViewById(R.id.icono_sorteo);

        iconoSorteo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_quinigol));
        if (Utils.isDarkTheme(getContext())) {
            iconoSorteo.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));
        }
        ViewGroup.LayoutParams params;

        params = new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        fecha.setText(getFechaText(infoGanador.getFechaSorteo()));

        if (infoGanador.getPartidos() != null) {


            for (int i = 0; i < infoGanador.getPartidos().size(); i++) {
                PartidoLoteria partidoFinal = infoGanador.getPartidos().get(i);
                View quinigolTable = inflater.inflate(R.layout.loteria_quinigol_resultado_item, (ViewGroup) view, false);

                quinigolTable.setLayoutParams(params);
                TextView partidoPos = quinigolTable.findViewById(R.id.loteria_quinigol_pos);
                TextView partidoVal1 = quinigolTable.findViewById(R.id.loteria_quinigol_jugador1);
                TextView partidoVal2 = quinigolTable.findViewById(R.id.loteria_quinigol_jugador2);
                TextView partidoResultado = quinigolTable.findViewById(R.id.loteria_quinigol_resultado);
                LinearLayout contentResultLinearLayout = quinigolTable.findViewById(R.id.quinigol_resultados_jug1);
                LinearLayout resultEmpty = quinigolTable.findViewById(R.id.quinigol_resultados_jug2);
                TextView hora = quinigolTable.findViewById(R.id.hora_partido);
                TextView fechaPartido = quinigolTable.findViewById(R.id.fecha_partido);

                partidoPos.setText(String.valueOf(i + 1));
                partidoVal1.setText(partidoFinal.getLocal());
                partidoVal2.setText(partidoFinal.getVisitante());
                partidoResultado.setText(partidoFinal.getMarcador());
                // The first character of signo marks the first column and its last character marks
                // the second. "0", "1" and "2" select those circles, and anything else selects the
                // M circle. For example, "2-M" selects 1_2 and 2_m. A one-character signo marks
                // the same value in both columns.
                String signos = partidoFinal.getSigno();
                if (signos != null && !signos.isEmpty()) {
                    String signo1 = signos.substring(0, 1);
                    String signo2 = signos.substring(signos.length() - 1);

                    if (!signo1.isEmpty()) {
                        switch (signo1) {
                            case "0":
                                View quinigol10 = quinigolTable.findViewById(R.id.quinigol_1_0);
                                quinigol10.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                            case "1":
                                View quinigol11 = quinigolTable.findViewById(R.id.quinigol_1_1);
                                quinigol11.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                            case "2":
                                View quinigol12 = quinigolTable.findViewById(R.id.quinigol_1_2);
                                quinigol12.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                            default:
                                View quinigol1m = quinigolTable.findViewById(R.id.quinigol_1_m);
                                quinigol1m.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                        }
                    }

                    if (!signo2.isEmpty()) {
                        switch (signo2) {
                            case "0":
                                View quinigol20 = quinigolTable.findViewById(R.id.quinigol_2_0);
                                quinigol20.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                            case "1":
                                View quinigol21 = quinigolTable.findViewById(R.id.quinigol_2_1);
                                quinigol21.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                            case "2":
                                View quinigol22 = quinigolTable.findViewById(R.id.quinigol_2_2);
                                quinigol22.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                            default:
                                View quinigol2m = quinigolTable.findViewById(R.id.quinigol_2_m);
                                quinigol2m.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                        }
                    }

                } else {
                    // no hay resultados
                    fechaPartido.setVisibility(View.VISIBLE);
                    // Without a signo the match is treated as pending. Both result rows are
                    // hidden, and the time and date from getFechaPartido are shown instead.
                    hora.setVisibility(View.VISIBLE);
                    String fechaPartidoRaw = partidoFinal.getFecha();
                    String[] date = getFechaPartido(fechaPartidoRaw);
                    String horaPartido = date[0];
                    String fechaTexto = date[1];

                    hora.setText(horaPartido);
                    fechaPartido.setText(fechaTexto);
                    contentResultLinearLayout.setVisibility(View.GONE);
                    resultEmpty.setVisibility(View.GONE);
                }
                contentTabla.addView(quinigolTable);
                // The divider is added only between rows, so the last match has none below it.
                if (i < infoGanador.getPartidos().size() - 1) {
                    View divider = new View(getContext());
                    ViewGroup.LayoutParams dividerParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    divider.setLayoutParams(dividerParam);
                    divider.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                    contentTabla.addView(divider);
                }
            }
        }
        setBackgroundColorHeader(headerTabla, R.color.loteria_quinigol);
    }

    /**
     * Fills a Quiniela card. Rows whose signo contains "-" use the two-column Quinigol row layout;
     * all other rows use the single-column Quiniela layout.
     */
    private void inflateQuiniela(View resultadoQuiniela, LoteriaGanador infoGanador){
        LinearLayout headerTabla = resultadoQuiniela.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout contentTabla = resultadoQuiniela.findViewById(R.id.content_tabla_premios_loterias);
        LinearLayout numerosLayout = resultadoQuiniela.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout oportunidadesLayout = resultadoQuiniela.findViewById(R.id.lista_premios_loteria_item_extra_container);

        numerosLayout.setVisibility(View.GONE);
        oportunidadesLayout.setVisibility(View.GONE);

        contentTabla.setPadding(0, 0, 0, 0);

        ImageView backgroundImg = resultadoQuiniela.findViewById(R.id.img_bg);
        backgroundImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_quiniela_bg));
        backgroundImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        TextView tipoSorteo = resultadoQuiniela.findViewById(R.id.nombre_sorteo);
        tipoSorteo.setText(getResources().getString(R.string.loteria_quiniela));

        View line = resultadoQuiniela.findViewById(R.id.line_separator);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_quiniela_line));

        TextView fecha = resultadoQuiniela.findViewById(R.id.fecha_sorteo);
        ImageView iconoSorteo = resultadoQuiniela.findViewById(R.id.icono_sorteo);

        iconoSorteo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_quiniela));
        if (Utils.isDarkTheme(getContext())) {
            iconoSorteo.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));
        }
        ViewGroup.LayoutParams params;

        params = new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        fecha.setText(getFechaText(infoGanador.getFechaSorteo()));

        if (infoGanador.getPartidos() != null) {
            for(int i =0; i < infoGanador.getPartidos().size(); i++) {
                PartidoLoteria partidoFinal = infoGanador.getPartidos().get(i);
                String marcador = partidoFinal.getMarcador();
                String signos = partidoFinal.getSigno();

                View quinigolTable;

                // A signo containing "-" chooses the two-column row, with its marks taken from the
                // score below.
                if (signos != null && signos.contains("-")) {
                    quinigolTable = inflater.inflate(R.layout.loteria_quinigol_resultado_item, (ViewGroup) view, false);

                    quinigolTable.setLayoutParams(params);
                    TextView partidoPos = quinigolTable.findViewById(R.id.loteria_quinigol_pos);
                    TextView partidoVal1 = quinigolTable.findViewById(R.id.loteria_quinigol_jugador1);
                    TextView partidoVal2 = quinigolTable.findViewById(R.id.loteria_quinigol_jugador2);
                    TextView partidoResultado = quinigolTable.findViewById(R.id.loteria_quinigol_resultado);

                    partidoPos.setText(String.valueOf(i + 1));
                    partidoVal1.setText(partidoFinal.getLocal());
                    partidoVal2.setText(partidoFinal.getVisitante());
                    partidoResultado.setText(marcador);

                    // In the two-column row the marks come from marcador, not signo: its first and
                    // last characters. For example, "2-1" selects 1_2 and 2_1. Each case also sets
                    // the other three circles of its column to the unselected background.
                    String signo1 = marcador.substring(0, 1);
                    String signo2 = marcador.substring(marcador.length() -1);
                    switch (signo1) {
                        case "0":
                            View quinigol10 = quinigolTable.findViewById(R.id.quinigol_1_0);
                            quinigol10.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));

                            View quinigol11 = quinigolTable.findViewById(R.id.quinigol_1_1);
                            quinigol11.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));

                            View quinigol12 = quinigolTable.findViewById(R.id.quinigol_1_2);
                            quinigol12.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));

                            View quinigol1m = quinigolTable.findViewById(R.id.quinigol_1_m);
                            quinigol1m.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                        case "1":
                            View quinigol11a = quinigolTable.findViewById(R.id.quinigol_1_1);
                            quinigol11a.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));

                            View quinigol10a = quinigolTable.findViewById(R.id.quinigol_1_0);
                            quinigol10a.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));

                            View quinigol12a = quinigolTable.findViewById(R.id.quinigol_1_2);
                            quinigol12a.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));

                            View quinigol1ma = quinigolTable.findViewById(R.id.quinigol_1_m);
                            quinigol1ma.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                        case "2":
                            View quinigol22a = quinigolTable.findViewById(R.id.quinigol_1_2);
                            quinigol22a.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));

                            View quinigol21a = quinigolTable.findViewById(R.id.quinigol_1_1);
                            quinigol21a.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));

                            View quinigol20a = quinigolTable.findViewById(R.id.quinigol_1_0);
                            quinigol20a.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));

                            View quinigol2ma = quinigolTable.findViewById(R.id.quinigol_1_m);
                            quinigol2ma.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));

                            break;
                        default:
                            View quinigol1ma2 = quinigolTable.findViewById(R.id.quinigol_1_m);
                            quinigol1ma2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));

                            View quinigol11b = quinigolTable.findViewById(R.id.quinigol_1_1);
                            quinigol11b.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));

                            View quinigol22b = quinigolTable.findViewById(R.id.quinigol_1_2);
                            quinigol22b.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));

                            View quinigol20b = quinigolTable.findViewById(R.id.quinigol_1_0);
                            quinigol20b.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                    }

                    // The second column follows the same rule, using the last character of the
                    // score.
                    switch (signo2) {
                        case "0":
                            View quiniela20 = quinigolTable.findViewById(R.id.quinigol_2_0);
                            quiniela20.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));

                            View quiniela21 = quinigolTable.findViewById(R.id.quinigol_2_1);
                            quiniela21.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));

                            View quiniela22 = quinigolTable.findViewById(R.id.quinigol_2_2);
                            quiniela22.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));

                            View quiniela2m = quinigolTable.findViewById(R.id.quinigol_2_m);
                            quiniela2m.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));

                            break;
                        case "1":
                            View quinigol21a = quinigolTable.findViewById(R.id.quinigol_2_1);
                            quinigol21a.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));

                            View quinigol20a = quinigolTable.findViewById(R.id.quinigol_2_0);
                            quinigol20a.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));

                            View quinigol22a = quinigolTable.findViewById(R.id.quinigol_2_2);
                            quinigol22a.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));

                            View quinigol2ma = quinigolTable.findViewById(R.id.quinigol_2_m);
                            quinigol2ma.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                        case "2":
                            View quiniela22a = quinigolTable.findViewById(R.id.quinigol_2_2);
                            quiniela22a.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));

                            View quiniela21a = quinigolTable.findViewById(R.id.quinigol_2_1);
                            quiniela21a.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));

                            View quiniela20a = quinigolTable.findViewById(R.id.quinigol_2_0);
                            quiniela20a.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));

                            View quiniela2ma = quinigolTable.findViewById(R.id.quinigol_2_m);
                            quiniela2ma.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                        default:
                            View quiniela2ma2 = quinigolTable.findViewById(R.id.quinigol_2_m);
                            quiniela2ma2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));

                            View quiniela21b = quinigolTable.findViewById(R.id.quinigol_2_1);
                            quiniela21b.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));

                            View quiniela22b = quinigolTable.findViewById(R.id.quinigol_2_2);
                            quiniela22b.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));

                            View quiniela20b = quinigolTable.findViewById(R.id.quinigol_2_0);
                            quiniela20b.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                    }
                } else {
                    // Single-column row for ordinary matches: one result circle among 1, X and 2,
                    // or the match time and date when no result exists.
                    quinigolTable = inflater.inflate(R.layout.loteria_quiniela_resultado_item, (ViewGroup) view, false);

                    quinigolTable.setLayoutParams(params);
                    TextView partidoPos = quinigolTable.findViewById(R.id.loteria_quiniela_pos);
                    TextView partidoVal1 = quinigolTable.findViewById(R.id.loteria_quiniela_jugador1);
                    TextView partidoVal2 = quinigolTable.findViewById(R.id.loteria_quiniela_jugador2);
                    TextView partidoResultado = quinigolTable.findViewById(R.id.loteria_quiniela_resultado);
                    LinearLayout contentResultLinearLayout = quinigolTable.findViewById(R.id.quiniela_resultados_res1);
                    LinearLayout resultEmpty = quinigolTable.findViewById(R.id.quiniela_resultados_res2);
                    TextView hora = quinigolTable.findViewById(R.id.hora_partido);
                    TextView fechaPartido = quinigolTable.findViewById(R.id.fecha_partido);

                    partidoPos.setText(String.valueOf(i + 1));
                    partidoVal1.setText(partidoFinal.getLocal());
                    partidoVal2.setText(partidoFinal.getVisitante());
                    partidoResultado.setText(marcador);

                    // With a signo, the time and date are hidden. After spaces are removed and the
                    // text is lowercased, "1", "2" and "x" select their circle and hide the
                    // empty-result row. Any other value selects nothing and leaves that row
                    // visible.
                    if (signos != null && !signos.isEmpty()) {
                        hora.setVisibility(View.GONE);
                        fechaPartido.setVisibility(View.GONE);
                        String resultado = signos.replace(" ", "").toLowerCase();
                        switch (resultado) {
                            case "1":
                                View quiniela1 = quinigolTable.findViewById(R.id.quiniela_1_1);
                                quiniela1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                                resultEmpty.setVisibility(View.GONE);
                                break;
                            case "2":
                                View quiniela2 = quinigolTable.findViewById(R.id.quiniela_1_2);
                                quiniela2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                                resultEmpty.setVisibility(View.GONE);
                                break;
                            case "x":
                                View quiniela3 = quinigolTable.findViewById(R.id.quiniela_1_x);
                                quiniela3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                                resultEmpty.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        // no hay resultados
                        contentResultLinearLayout.setVisibility(View.GONE);
                        // No signo: both result rows are hidden and the pending match's time and
                        // date from getFechaPartido are shown instead.
                        resultEmpty.setVisibility(View.GONE);

                        fechaPartido.setVisibility(View.VISIBLE);
                        hora.setVisibility(View.VISIBLE);
                        String fechaPartidoRaw = partidoFinal.getFecha();
                        String[] date = getFechaPartido(fechaPartidoRaw);
                        String horaPartido = date[0];
                        String fechaTexto = date[1];

                        hora.setText(horaPartido);
                        fechaPartido.setText(fechaTexto);
                    }
                }
                contentTabla.addView(quinigolTable);
                if (i < infoGanador.getPartidos().size() - 1) {
                    View divider = new View(getContext());
                    ViewGroup.LayoutParams dividerParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    divider.setLayoutParams(dividerParam);
                    divider.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                    contentTabla.addView(divider);
                }
            }
        }

        setBackgroundColorHeader(headerTabla, R.color.loteria_quiniela);
    }

    private void setBackgroundColorHeader(LinearLayout headerTabla, int color) {
        // Header backgrounds are layer drawables whose layer with id contentD must be a
        // GradientDrawable. mutate() gives this header its own drawable state, so recolouring it
        // does not change other headers built from the same resource.
        GradientDrawable background = (GradientDrawable) ((LayerDrawable)headerTabla.getBackground().mutate()).findDrawableByLayerId(R.id.contentD);
        background.setColor(getResources().getColor(color));
    }

    private String getFechaText(String fechaRaw) {
        // 2019-03-04 21:00:00 -> Lunes, 04 mar 2019
        String fechaTexto = "";
        // Parses "yyyy-MM-dd HH:mm:ss" and formats "EEEE, dd MMM yyyy" in the default locale. The
        // first letter is then uppercased, so a lowercase weekday name starts with a capital. A
        // parse failure returns "".
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = inputFormat.parse(fechaRaw);
            fechaTexto = new SimpleDateFormat("EEEE, dd MMM yyyy").format(date);
            // Primera letra mayuscula
            fechaTexto = fechaTexto.substring(0, 1).toUpperCase() + fechaTexto.substring(1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fechaTexto;
    }

    private String getFechaParserToUrl(String fechaRaw) {
        // 20190304 -> Lunes, 04 mar 2019
        String fechaTexto = "";
        // Same output style from a compact "yyyyMMdd" input: "20190304" gives the capitalised
        // weekday, "04", the short month name and "2019".
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        try {
            Date date = inputFormat.parse(fechaRaw);
            fechaTexto = new SimpleDateFormat("EEEE, dd MMM yyyy").format(date);
            // Primera letra mayuscula
            fechaTexto = fechaTexto.substring(0, 1).toUpperCase() + fechaTexto.substring(1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fechaTexto;
    }

    private String getFechaOnceMultiplesSorteosText(String fechaRaw) {
        // lunes, 04/03/2019 05:00:00
        String fechaTexto = "";

        // Keeps the weekday and the next ", " piece and drops any further pieces.
        // DateFormat.parse(String) stops once the pattern is matched, so a time after the date is
        // ignored. The input needs at least one ", ", and the weekday must be written in the
        // default locale's language.
        String [] basicFecha = fechaRaw.split(", ");
        String fecha = basicFecha[0] + ", " + basicFecha[1];
        SimpleDateFormat inputFormat = new SimpleDateFormat("EEEE, dd/MM/yyyy", Locale.getDefault());
        try {
            Date date = inputFormat.parse(fecha);
            fechaTexto = new SimpleDateFormat("EEEE, dd MMM yyyy").format(date);
            // Primera letra mayuscula
            fechaTexto = fechaTexto.substring(0, 1).toUpperCase() + fechaTexto.substring(1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fechaTexto;
    }

    private String getFechaOnceText(String fechaRaw) {
        // domingo, 03/03/2019
        String fechaTexto = "";
        // Single-draw variant that parses the whole string, for example "domingo, 03/03/2019", as
        // "EEEE, dd/MM/yyyy". A failure returns "".
        SimpleDateFormat inputFormat = new SimpleDateFormat("EEEE, dd/MM/yyyy", Locale.getDefault());
        try {
            Date date = inputFormat.parse(fechaRaw);
            fechaTexto = new SimpleDateFormat("EEEE, dd MMM yyyy").format(date);
            // Primera letra mayuscula
            fechaTexto = fechaTexto.substring(0, 1).toUpperCase() + fechaTexto.substring(1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fechaTexto;
    }

    private String[] getFechaPartido(String fechaRaw) {
        // 2019/03/20 11:00:00
        String fechaTexto = "";
        String horaTexto = "";
        // Splits a match timestamp into time and date: "2019/03/20 11:00:00" gives ["11:00h",
        // "20/03/2019"]. On a parse failure both entries are "", so callers always get a
        // two-element array.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = inputFormat.parse(fechaRaw);
            SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm");
            SimpleDateFormat outDataFormat = new SimpleDateFormat("dd/MM/yyyy");

            horaTexto = hourFormat.format(date);
            fechaTexto = outDataFormat.format(date);

            horaTexto = horaTexto + "h";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String [] dates = new String[2];
        dates[0] = horaTexto;
        dates[1] = fechaTexto;
        return dates;
    }

    private void showContentView() {
        // Each helper passes its own target view first, followed by the other two state views.
        changeVisibility(getContext(), listContainer, mProgressView, mErrorView);
    }

    private void showErrorView() {
        changeVisibility(getContext(), mErrorView, listContainer, mProgressView);
    }

    private void showProgressView() {
        changeVisibility(getContext(), mProgressView, listContainer, mErrorView);
    }

    protected List<UEAdItem> getHuecosList() {
        // Fetched once for the menu item's id, ad model and web URL, then served from the cached
        // field.
        if (list == null) {
            list = AdHelper.getInstance().getAdsListByModelGeoDFP(getContext(),
                    mMenuItem.getId(), mMenuItem.getAdModel(), mMenuItem.getUrlWeb());
        }
        return list;
    }

    protected Integer[] getHuecosPositions() {

        // Positions and ad items are read in parallel by index. The first position equal to -1
        // whose ad item at the same index has id "banner" is set to 0. Setting i to the length
        // ends the loop. For example, [-1, 4] with a first item "banner" becomes [0, 4].
        Integer[] huecosPositions = AdHelper.getInstance().getAdsPositionsByModel(mMenuItem.getId(), mMenuItem.getAdModel());

        List<UEAdItem> ueAdItems = getHuecosList();

        int sizeNoAds = huecosPositions.length;

        for (int i = 0; i < sizeNoAds; i++) {
            if (huecosPositions[i] == -1
                    && ueAdItems != null && TextUtils.equals(ueAdItems.get(i).getId(), "banner")) {
                huecosPositions[i] = 0;
                i = sizeNoAds;
            }
        }

        return huecosPositions;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBannerview != null) {
            mBannerview.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBannerview != null) {
            mBannerview.pause();
        }
    }

    protected void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, PremioLoteria loteria) {
        // existenVetados is true only for the entry equal to the second-to-last item of
        // loteriaPremioList; with five items that is index 3.
        boolean existenVetados = loteria.equals(loteriaPremioList.get(loteriaPremioList.size() - 2));
        ((LoteriasPremiosViewHolder) holder).onBind(position, loteria, existenVetados);
    }

    protected LoteriasPremiosViewHolder onCreateViewHolderItem(@NonNull ViewGroup parent){
        // Builds the holder with the stored ranking type and the menu item's navigation title.
        return LoteriasPremiosViewHolder.onCreate(parent, mTipoRanking, mMenuItem.getTitleNav());
    }

    protected boolean isTheSameSection(SchoolRanking schoolRanking) {
        return true;
    }

    protected int getDividerHeight() {
        return 0;
    }

    private void launchGetData(){

        // Without a context there is nothing to request or show, so the whole chain is skipped.
        if (getContext() == null) return;

        showProgressView();

        // The response is parsed off the main thread by ParseLoteriasEstadoAsynctask. A request
        // error switches to the error view before any card is rendered.
        VolleyConnection.Companion.getInstance(getContext()).createGetRequest(mMenuItem.getUrlJSON(), true, false, new VolleyConnectionListener() {
            @Override
            public void onSuccess(String response) {
                mParseLoteriasEstadoAsynctask = new ParseLoteriasEstadoAsynctask();
                mParseLoteriasEstadoAsynctask.executeOnExecutor(response);
            }

            @Override
            public void onError(VolleyError error) {
                showErrorView();
            }
        });
    }

    private String getSorteoDate(String gameId) {
        // Scans all of mListaSelae, so the last entry with the given id wins. For example,
        // "2019-03-04 21:00:00" becomes "20190304". With no match, or an unparsable date, it
        // returns "".
        String fechaSorteo = "";
        String fechaIsoSorteo = "";

        for (int i = 0; i < mListaSelae.size(); i++) {
            if (mListaSelae.get(i).getGameId().equals(gameId)) {
                fechaSorteo = mListaSelae.get(i).getFechaSorteo();
            }
        }

        if (!fechaSorteo.isEmpty()) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                Date date = inputFormat.parse(fechaSorteo);
                fechaIsoSorteo = new SimpleDateFormat("yyyyMMdd").format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return fechaIsoSorteo;
    }

    private void launchDataEuromillones(){
        String gameId = "EMIL";

        // The date comes from the JSON list stored by the first task, so this must run after
        // mListaSelae is set.
        String fechaSorteo = getSorteoDate(gameId);

        // The detail request carries the game id and the compact draw date as query parameters. An
        // empty date is still sent as an empty parameter.
        String url = "https://www.loteriasyapuestas.es/servicios/fecha2?game_id=" + gameId + "&fecha_sorteo=" + fechaSorteo;

        VolleyConnection.Companion.getInstance(getContext()).createGetRequest(url, true, false, new VolleyConnectionListener() {
            @Override
            public void onSuccess(String response) {
                mParseLoteriaEuromillonesAsynctask = new ParseLoteriaEuromillonesAsynctask();
                mParseLoteriaEuromillonesAsynctask.executeOnExecutor(response);
            }

            @Override
            public void onError(VolleyError error) {
                // A failure here shows the error view and stops the chain, even though the JSON
                // draws were already parsed.
                showErrorView();
            }
        });
    }

    private void launchDataLoteriaNacional(){
        String gameId = "LNAC";

        // Same request as for Euromillones, with "LNAC" and its own draw date.
        String fechaSorteo = getSorteoDate(gameId);

        String url = "https://www.loteriasyapuestas.es/servicios/fecha2?game_id=" + gameId + "&fecha_sorteo=" + fechaSorteo;

        VolleyConnection.Companion.getInstance(getContext()).createGetRequest(url, true, false, new VolleyConnectionListener() {
            @Override
            public void onSuccess(String response) {
                mParseLoteriaNacionalAsynctask = new ParseLoteriaNacionalAsynctask();
                mParseLoteriaNacionalAsynctask.executeOnExecutor(response);
            }

            @Override
            public void onError(VolleyError error) {
                showErrorView();
            }
        });
    }

    private void launchDataOnce(){
        // Fixed XML feed for the last step; its success callback leads to rendering every card.
        String url = "https://www.juegosonce.es/rss/sorteos2.xml";

        VolleyConnection.Companion.getInstance(getContext()).createGetRequest(url, true, false, new VolleyConnectionListener() {
            @Override
            public void onSuccess(String response) {
                mParserLoteriasOnceAsynctask = new ParseLoteriasOnceAsynctask();
                mParserLoteriasOnceAsynctask.executeOnExecutor(response);
            }

            @Override
            public void onError(VolleyError error) {
                showErrorView();
            }
        });
    }

    private String eliminaAcentos(String s) {
        String sReturn = "";

        // Null or blank input returns "".
        if (s != null && s.trim().length() != 0) {

            // NFD splits accented letters into a base letter and combining marks, and only U+0300
            // and U+0301 are removed, so "José" becomes "Jose". The tilde mark U+0303 is outside
            // that range, so "ñ" remains an n followed by a combining tilde.
            sReturn = Normalizer.normalize(s, Normalizer.Form.NFD);
            sReturn = sReturn.replaceAll("[\u0300-\u0301]", "");
        }

        return sReturn;
    }

    /**
     * XML defines only &amp;, &lt;, &gt;, &quot; and &apos;. Other named entities such as &aacute;
     * are therefore replaced with literal characters before the feed reaches the XML parser. Only
     * these twelve are handled; any other entity passes through unchanged. The patterns contain no
     * regex metacharacters, so replaceAll behaves as a plain replace here.
     */
    public String replaceAcutesHTML(String text) {
        // Lowercase and uppercase entities are listed separately because the matching is
        // case-sensitive.
        text = text.replaceAll("&aacute;", "á");
        text = text.replaceAll("&eacute;", "é");
        text = text.replaceAll("&iacute;", "í");
        text = text.replaceAll("&oacute;", "ó");
        text = text.replaceAll("&uacute;", "ú");

        text = text.replaceAll("&Aacute;", "Á");
        text = text.replaceAll("&Eacute;", "É");
        text = text.replaceAll("&Iacute;", "Í");
        text = text.replaceAll("&Oacute;", "Ó");
        text = text.replaceAll("&Uacute;", "Ú");

        text = text.replaceAll("&ntilde;", "ñ");
        text = text.replaceAll("&Ntilde;","Ñ");

        return text;
    }
}
