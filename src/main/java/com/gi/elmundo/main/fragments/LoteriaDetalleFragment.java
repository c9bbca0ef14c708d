/*
 * Fetches a lottery results feed for one menu item and turns it into result and prize cards
 * stacked inside mSorteosContent. launchGetData picks the path from the URL: one containing ".xml"
 * is fetched without its query, parsed into LoteriaOnceGanador entries, filtered by the query
 * value kept in tipoLoteria and drawn by populateLoteriaOnce; any other URL is parsed as a JSON
 * array into one LoteriaGanador and drawn by populateDataSorteo, which switches on the game id.
 * When an LNAC or EMIL draw arrives with parts missing, actualizarInfoSorteo fetches a second
 * feed, ParseLoteriaActualizarAsynctask merges the missing fields into mLoteria, and
 * populateDataSorteo runs again. Every card builder inflates its rows with the root view field as
 * parent and colors its header through setBackgroundColorHeader. Once drawing finishes, loaded is
 * set, and analytics and sticky ads run either at once when the page is visible or later from
 * fragmentIsVisibleToUser.
 */
package com.gi.elmundo.main.fragments;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.datatypes.loterias.LoteriaGanador;
import com.gi.elmundo.main.datatypes.loterias.PremioLoteria;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.utils.DidomiUtils;
import com.gi.elmundo.main.utils.IStickyManager;
import com.gi.elmundo.main.utils.StickyManager;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.dfplibrary.dfp.views.OnBannerViewListener;
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView;
import com.ue.projects.framework.dfplibrary.dfpparse.datatypes.UEAdItem;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.widget.HorizontalScrollView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.VolleyError;
import com.gi.elmundo.main.datatypes.colegios.SchoolRanking;
import com.gi.elmundo.main.datatypes.loterias.EscrutinioGanador;
import com.gi.elmundo.main.datatypes.loterias.EscrutinioSuperOnce;
import com.gi.elmundo.main.datatypes.loterias.LoteriaOnceGanador;
import com.gi.elmundo.main.datatypes.loterias.PartidoLoteria;
import com.gi.elmundo.main.parser.loterias.LoteriasParser;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen for one lottery draw. There are two data paths: a JSON list parsed into
 * LoteriaGanador, and an XML list of Once games filtered by tipoLoteria into LoteriaOnceGanador.
 *
 * Fragment that renders a lottery draw's result balls and prize tables, coloured per game.
 *
 * Fragment that shows lottery prize tables. Each table is built by inflating one row per prize
 * entry into a card's content layout.
 *
 * Renders the results and prize tables for several lottery games. Each one parses the combination
 * string into number circles and an optional extras row.
 *
 * Builds the detail cards for Once draws. Each card is made of views inflated elsewhere, which are
 * then filled with one LoteriaOnceGanador result plus prize tables.
 */
public class LoteriaDetalleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Receives every result and prize card. launchGetData empties it before each load, so a
     * refresh or reload does not stack a second copy of the cards.
     */
    private LinearLayout mSorteosContent;
    /**
     * The progress, error and content views are swapped as a set by showProgressView,
     * showErrorView and showContentView. Each of those methods passes the same three views, in a
     * different order.
     */
    private View mProgressView;
    private View mErrorView;
    private LinearLayout listContainer;
    /**
     * Last ad-unit suffix handed to loadPubli, which stores it here. fragmentIsVisibleToUser
     * reloads ads with it when the page becomes visible again. It stays null until the first draw
     * is rendered and is "" for games with no ad unit, so both cases skip that reload.
     */
    private String idPubli;

    private LinearLayout headerLoterisEuromillon;
    private LinearLayout headerLoteriasGeneral;
    private LinearLayout headerLoteriasResultadoGandor;

    /**
     * Each field holds the task started by the latest successful response to its request. A new
     * response replaces the reference with a fresh task instead of reusing the old one.
     */
    private ParseLoteriaEstadoAsynctask mParseLoteriaEstadoAsynctask;
    private ParseLoteriasOnceAsynctask mParseLoteriaOnceAsynctask;
    private ParseLoteriaActualizarAsynctask mParseLoteriaActualizarAsynctask;
    /**
     * Banner found in the layout. onResume and onPause forward to it, each guarded for null.
     */
    private UEBannerView mBannerview;
    /**
     * Built on first use by getStickyManager from the root view, then reused for every sticky ad
     * load.
     */
    protected IStickyManager mStickyManager;
    /**
     * Query value that launchGetData takes from after the "=" in the XML URL. It is set before the
     * request is sent, so ParseLoteriasOnceAsynctask can switch on it when the response arrives.
     * Values outside the six cases it handles match nothing and lead to the error view.
     */
    private String tipoLoteria;
    /**
     * Title view for the draw. Each branch of the populate methods writes the game name here, and
     * the Once branches then hide it.
     */
    private TextView mNombreSorteo;
    /**
     * Draw parsed by ParseLoteriaEstadoAsynctask. ParseLoteriaActualizarAsynctask later copies
     * missing LNAC or EMIL fields into this same object and redraws from it. onPostExecute assigns
     * this field before calling populateDataSorteo, so it is set by the time actualizarInfoSorteo
     * can be reached.
     */
    private LoteriaGanador mLoteria;
    /**
     * Read from the arguments in onCreate. It supplies the feed URL, the name used in analytics,
     * the ad model and the id used for full-screen ads.
     */
    private MenuItem mMenuItem;
    /**
     * Set true at the end of either populate method. Until then fragmentIsVisibleToUser neither
     * tracks nor loads ads, because the populate methods do both themselves when the page is
     * visible.
     */
    private boolean loaded;
    /**
     * Starts true, so a first render that happens before any visibility callback still sends
     * analytics and loads ads. fragmentIsVisibleToUser overwrites it with getUserVisibleHint.
     */
    private boolean mIsVisibleToUser = true;
    /**
     * onBindViewHolderItem compares each bound item with the entry second from the end of this
     * list. Binding therefore needs at least two entries here, or the get call throws.
     */
    List<PremioLoteria> loteriaPremioList = new ArrayList<>();
    /**
     * Prefix handed to AdHelper together with one of the suffixes below and adModel, to look up
     * the ad list for the current game.
     */
    private String ADUNITPREFIX = "resultados_";
    /**
     * Ad-unit suffixes. Each game branch in populateDataSorteo or populateLoteriaOnce assigns one
     * of them to the id passed to loadPubli.
     */
    private String idAdUnitNacional = "loteria-nacional";
    private String idAdUnitPrimitiva = "primitiva";
    private String idAdUnitEuromillones = "euromillones";
    private String idAdUnitBonoloto = "bonoloto";
    private String idAdUnitGordo = "gordo";
    private String idAdUnitQuiniela = "quiniela";
    private String idAdUnitLototurf = "lototurf";
    private String idAdUnitQuinigol = "quinigol";
    private String idAdUnitQuintuple = "quintuple-plus";
    private String idAdUnitCuponDiario = "cupon-diario";
    private String idAdUnitCuponazo = "cuponazo";
    private String idAdUnitSueldazoFinde="sueldazo-fin-de-semana";
    private String idAdUnitEurojackpot = "eurojackpot";
    private String idAdUnitSuperOnce = "super-once";
    private String idAdUnitTriplex = "triplex";
    /**
     * Ad model name passed to AdHelper alongside the prefix and the suffix.
     */
    private String adModel = "loterias";
    //Views
    /**
     * This view is the parent root used when inflating table rows.
     *
     * Used only as the parent for inflating rows. It must be set before any inflate method runs.
     *
     * Used only as the parent when inflating item layouts with attachToRoot false. Items are added
     * to their containers by hand.
     */
    private View view;
    /**
     * Takes arg_auto_load from the arguments in onCreate, but only while it is still false, so a
     * true value it already holds is kept.
     */
    private boolean mIsActive;
    /**
     * Level position of the menu item, read in onCreate and passed to
     * LoteriasPremiosViewHolder.onCreate. It stays -1 if the fragment has no arguments.
     */
    private int mTipoRanking = -1;


    /**
     * Factory that packs the menu item and the auto-load flag under the keys onCreate reads back.
     * Any other way of creating the fragment leaves mMenuItem null, and launchGetData dereferences
     * it.
     */
    public static LoteriaDetalleFragment newInstance(@NonNull MenuItem menuItem, boolean isActive) {
        Bundle args = new Bundle();
        args.putParcelable("arg_menu_item", menuItem);
        args.putBoolean("arg_auto_load", isActive);
        LoteriaDetalleFragment fragment = new LoteriaDetalleFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The menu item is dereferenced on the next line. Arguments that exist but lack
            // "arg_menu_item" therefore make onCreate throw.
            mMenuItem = args.getParcelable("arg_menu_item");
            mTipoRanking = mMenuItem.getPositionInLevel();

            if (!mIsActive) {
                mIsActive = args.getBoolean("arg_auto_load");
            }
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself. The same view is kept in the view field and serves as the inflation parent for
        // every card and row built later.
        view = inflater.inflate(R.layout.fragment_loteria_detalle, container, false);
        mErrorView = view.findViewById(R.id.fragment_loterias_error);
        mProgressView = view.findViewById(R.id.fragment_loterias_progress);
        listContainer = (LinearLayout) view.findViewById(R.id.fragment_container);
        mSorteosContent = (LinearLayout) view.findViewById(R.id.sorteos_content);
        mNombreSorteo = (TextView) view.findViewById(R.id.nombre_sorteo);

        mBannerview = (UEBannerView) view.findViewById(R.id.bannerview);

        return view;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By this point onCreateView has assigned the container and state views that launchGetData
        // uses. Each new view hierarchy triggers a fresh request.
        launchGetData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Each time the page becomes visible after a load, tracked is cleared so analiticaStart sends
     * a new page view, and the last ad unit is loaded again. Before the first load nothing happens
     * here; the populate methods handle tracking and ads instead.
     */
    @Override
    public void fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser();
        mIsVisibleToUser = getUserVisibleHint();
        if ((mIsVisibleToUser && loaded)) {
            tracked = false;
            analiticaStart();
            if (idPubli != null && !TextUtils.isEmpty(idPubli)) {
                loadPubli(idPubli);
            }
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * A swipe refresh repeats the whole load: the cards are cleared and the progress view is shown
     * again.
     */
    @Override
    public void onRefresh() {
        launchGetData();
    }


    /**
     * Returns before calling the parent when the fragment has no context. launchGetData would also
     * return early in that case.
     */
    @Override
    public void refreshDataChildren() {
        if (getContext() == null) {
            return;
        }
        super.refreshDataChildren();
        launchGetData();
    }


    /**
     * Creates the sticky manager lazily from the root view, so it must not run before onCreateView
     * has assigned view. Later calls reuse the same instance.
     */
    protected IStickyManager getStickyManager() {
        if (mStickyManager == null) {
            mStickyManager = StickyManager.newInstance(view);
        }
        return mStickyManager;
    }


    // Carga como sticky cada anuncio del ad unit indicado
    private void loadPubli(String id) {
        // Remembered so fragmentIsVisibleToUser can load the same unit again when the page is
        // shown later.
        idPubli = id;
        // Looks up the ads for the prefix plus this suffix under the lottery ad model. The last
        // argument is a fixed fallback site URL.
        List<UEAdItem> adsListByModelGeoDFP = AdHelper.getInstance().getAdsListByModelGeoDFP(getContext(), ADUNITPREFIX, id, adModel, "https://www.diario.example");
        if (adsListByModelGeoDFP.size() > 0) {
            // Each ad is wrapped in its own one-item list and followed by loadSticky. The sticky
            // manager is therefore configured and loaded once per ad, in list order. An empty list
            // loads nothing.
            for (UEAdItem adItem : adsListByModelGeoDFP) {
                if (getStickyManager() != null) {
                    List<UEAdItem> stickyList = new ArrayList<>();
                    stickyList.add(adItem);
                    getStickyManager().setFixedPosition(stickyList);
                    getStickyManager().loadSticky();
                }
            }
        }
    }


    /**
     * Thin wrapper over AdHelper.showAds whose load and failure callbacks do nothing. The Boolean
     * flag is unboxed with booleanValue, so a null argument throws.
     */
    private void showAds(UEBannerView bannerView, UEAdItem adItem, Boolean loadAmazon) {
        AdHelper.getInstance().showAds(bannerView, adItem, loadAmazon.booleanValue(), new OnBannerViewListener() {
            @Override
            public void onBannerViewAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onBannerViewAdLoaded() {
            }
        });
    }


    /**
     * Requests a full-screen ad for the menu item's id and ad model. It uses the item's web URL,
     * or a fixed fallback site URL when that is empty. Without an activity or a menu item it does
     * nothing.
     */
    protected void showFullScreenAds() {
        if (getActivity() != null && mMenuItem != null) {
            AdHelper.getInstance().requestFullScreenAds(getActivity(), mMenuItem.getId(), mMenuItem.getAdModel(),
                    !TextUtils.isEmpty(mMenuItem.getUrlWeb()) ? mMenuItem.getUrlWeb() : "https://www.diario.example");
        }
    }


    /**
     * Sends one page view per visible period. tracked is set before sending, so repeated calls do
     * nothing until fragmentIsVisibleToUser clears it. The full-screen ad request sits behind the
     * same guard, so it also fires once per period.
     */
    public void analiticaStart() {
        if (getActivity() != null && !tracked) {
            tracked = true;
            showFullScreenAds();
            String[] analiticaTags = Utils.getAnaliticaTags(mMenuItem);
            if (analiticaTags != null && getContext() != null) {
                // The page title is "Loterias - " plus the menu name, so a menu item named X gives
                // "Loterias - X". The path-style value built below ends with a trailing "|".
                String pageTitle = "Loterias - " + mMenuItem.getName();
                HashMap customParams = new HashMap<>();
                // This custom parameter records whether the consent helper reports ads as
                // disabled, choosing one of two fixed strings.
                customParams.put("be_page_publi", DidomiUtils.Companion.haveConsentDisabled(getContext()) ? "sin publi - consent denied" : "con publi - consent accept");
                Analitica.sendAnalyticPageView(getContext(), analiticaTags, null, Utils.cleanText(pageTitle),
                        Utils.cleanText("loterias|" + mMenuItem.getName() + "|"), "imagenes", "directorio", null, null,
                        null, null, "", null, null, false, true, true, false, false,
                        Analitica.getMarfeelUrlToTrack(mMenuItem), customParams);
            }
        }
    }


    /**
     * Fills the LNAC card with the date, the first and second prizes and the reintegros. Prize
     * texts are written only when the combination object exists; otherwise those views keep the
     * layout's text.
     */
    private void inflateLoteriaNacional(View loteriaNacionalView, LoteriaGanador loteriaNacional) {

        TextView primerPremio;
        TextView segundoPremio;
        TextView reintegrosLabel;
        TextView reintegros;
        TextView fechaSorteo;

        LinearLayout headerTablaLoteriaNacional = (LinearLayout) loteriaNacionalView.findViewById(R.id.header_tabla_premios_loteria_nacional);
        fechaSorteo = (TextView) loteriaNacionalView.findViewById(R.id.fecha_sorteo);
        primerPremio = (TextView) loteriaNacionalView.findViewById(R.id.primer_premio_value);
        segundoPremio = (TextView) loteriaNacionalView.findViewById(R.id.segundo_premio_value);
        reintegrosLabel = (TextView) loteriaNacionalView.findViewById(R.id.reintegros_label);
        reintegros = (TextView) loteriaNacionalView.findViewById(R.id.reintegros_value);


        ImageView icono = (ImageView) loteriaNacionalView.findViewById(R.id.icono_sorteo);
        icono.setImageDrawable(getResources().getDrawable(R.drawable.ic_loterianacional));

        View separator = loteriaNacionalView.findViewById(R.id.line_separator);
        separator.setBackgroundColor(getResources().getColor(R.color.loteria_nacional_line));

        // getFechaText expects yyyyMMdd. It returns "" when parsing fails, which leaves the date
        // blank.
        fechaSorteo.setText(getFechaText(loteriaNacional.getFechaSorteo()));
        fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);

        TextView nombreSorteo = (TextView) loteriaNacionalView.findViewById(R.id.nombre_sorteo);
        // The card's own name line is hidden because mNombreSorteo already names the draw. The
        // other card builders do the same.
        nombreSorteo.setVisibility(View.GONE);

        if (loteriaNacional.getCombinacion() != null) {
            primerPremio.setText(loteriaNacional.getCombinacion().getPrimer_premio());
            segundoPremio.setText(loteriaNacional.getCombinacion().getSegundo_premio());

            // An absent or empty reintegro hides both the value and its label, so no empty row is
            // shown. This check is reached only when the combination exists.
            if (loteriaNacional.getReintegroPremio() != null && !loteriaNacional.getReintegroPremio().isEmpty()) {
                reintegros.setText(loteriaNacional.getReintegroPremio());
            } else {
                reintegros.setVisibility(View.GONE);
                reintegrosLabel.setVisibility(View.GONE);
            }
        }
        // The header color is changed on a mutated copy of its background; see
        // setBackgroundColorHeader.
        setBackgroundColorHeader(headerTablaLoteriaNacional, R.color.loteria_nacional);

    }

    /**
     * Fills the EMIL results card and its prize table. The two halves are independent and share
     * only the draw object.
     */
    private void inflateEuromillones(View loteriaResultadosEuromillonesView, View
            loteriaPremiosEuromillonesView, LoteriaGanador loteriaEuromillones) {

        inflateResultadosEuromillones(loteriaResultadosEuromillonesView, loteriaEuromillones);
        inflatePremiosEuromillones(loteriaPremiosEuromillonesView, loteriaEuromillones);

    }

    /**
     * Draws the EMIL numbers from the combination string, which must be non-null. Spaces are
     * removed and the string is split on "-". Only a split of exactly seven groups is drawn: the
     * first five as circles and the last two as stars. For "04 - 12 - 23 - 35 - 48 - 02 - 11" the
     * groups are "04", "12", "23", "35", "48", "02" and "11". These show as 4, 12, 23, 35 and 48,
     * with stars 2 and 11.
     */
    private void inflateResultadosEuromillones(View loteriaEuromillonesView, LoteriaGanador
            loteriaEuromillones) {

        LinearLayout headerTablaEuromillones = (LinearLayout) loteriaEuromillonesView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout contentTablaEuromillones = (LinearLayout) loteriaEuromillonesView.findViewById(R.id.content_tabla_premios_loterias);
        LinearLayout containerNumbers = (LinearLayout) loteriaEuromillonesView.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout containerExtra = (LinearLayout) loteriaEuromillonesView.findViewById(R.id.lista_premios_loteria_item_extra_container);
        LinearLayout containerMillon = (LinearLayout) loteriaEuromillonesView.findViewById(R.id.lista_premios_euromillon_millones_layout);
        LinearLayout containerLluvia = (LinearLayout) loteriaEuromillonesView.findViewById(R.id.lista_premios_euromillon_lluvia_layout);

        TextView millonContainer = (TextView) loteriaEuromillonesView.findViewById(R.id.resultado_loteria_millon_container);
        TextView lluviaContainer = (TextView) loteriaEuromillonesView.findViewById(R.id.resultado_loteria_lluvia_container);

        ImageView icono = (ImageView) loteriaEuromillonesView.findViewById(R.id.icono_sorteo);
        icono.setImageDrawable(getResources().getDrawable(R.drawable.ic_euromillones));
        if(Utils.isDarkTheme(getContext())) icono.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));

        View separator = loteriaEuromillonesView.findViewById(R.id.line_separator);
        separator.setBackgroundColor(getResources().getColor(R.color.loteria_euromillones_line));

        TextView fechaSorteo = (TextView) loteriaEuromillonesView.findViewById(R.id.fecha_sorteo);
        fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);

        TextView nombreSorteo = (TextView) loteriaEuromillonesView.findViewById(R.id.nombre_sorteo);
        nombreSorteo.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        TextView circulo;
        TextView estrella;

        fechaSorteo.setText(getFechaText(loteriaEuromillones.getFechaSorteo()));

        String resultados = loteriaEuromillones.getCombinacionPremio();
        resultados = resultados.replace(" ", "");
        String[] resultadosStringArray = resultados.split("-");

        if (!(resultadosStringArray == null)) {
            // With six or eight groups, both number containers stay empty.
            if (resultadosStringArray.length == 7) {
                for (int i = 0; i < 5; i++) {
                    View item = layoutInflater.inflate(R.layout.loteria_general_resultado_item, ((ViewGroup) view), false);
                    item.setLayoutParams(layoutParams);
                    item.setPadding(16, 6, 16, 6);
                    circulo = (TextView) item.findViewById(R.id.resultado_loteria_circulo);
                    estrella = (TextView) item.findViewById(R.id.resultado_loteria_estrella);

                    String resultado = resultadosStringArray[i];
                    // A single leading zero is dropped, so "07" becomes "7" and "00" becomes "0".
                    // Every group needs at least one character for this check.
                    if (resultado.substring(0, 1).equals("0")) {
                        resultado = resultado.substring(1, resultado.length());
                    }

                    estrella.setVisibility(View.GONE);
                    circulo.setText(resultado);

                    // The circle's background is cast to GradientDrawable, and its 1 px outline
                    // takes the game's line color.
                    GradientDrawable circuloItemBackground = (GradientDrawable) circulo.getBackground();
                    circuloItemBackground.setStroke(1, getResources().getColor(R.color.loteria_euromillones_line));

                    containerNumbers.addView(item);
                }
            }
        }

        // The same seven-group guard, folded into the loop condition. Indices 5 and 6 hold the two
        // stars.
        for (int i = 5; i < 7 && resultadosStringArray.length == 7; i++) {
            View item = layoutInflater.inflate(R.layout.loteria_general_resultado_item, ((ViewGroup) view), false);
            item.setLayoutParams(layoutParams);
            item.setPadding(16, 6, 16, 6);
            circulo = (TextView) item.findViewById(R.id.resultado_loteria_circulo);
            estrella = (TextView) item.findViewById(R.id.resultado_loteria_estrella);

            String resultado = resultadosStringArray[i];
            if (resultado.substring(0, 1).equals("0")) {
                resultado = resultado.substring(1, resultado.length());
            }

            // Extra items show the star view and hide the circle, the opposite of the main
            // numbers.
            circulo.setVisibility(View.GONE);
            estrella.setText(resultado);

            containerExtra.addView(item);
        }

        // Each extra row is shown only when its object exists and has a non-empty combination.
        // Otherwise its whole layout is hidden.
        if (loteriaEuromillones.getMillonEuromillones() != null && loteriaEuromillones.getMillonEuromillones().getCombinacion() != null && !loteriaEuromillones.getMillonEuromillones().getCombinacion().isEmpty()) {
            millonContainer.setText(loteriaEuromillones.getMillonEuromillones().getCombinacion());
        } else {
            containerMillon.setVisibility(View.GONE);
        }

        if (loteriaEuromillones.getLluviaEuromillones() != null && loteriaEuromillones.getLluviaEuromillones().getCombinacion() != null && !loteriaEuromillones.getLluviaEuromillones().getCombinacion().isEmpty()) {
            lluviaContainer.setText(loteriaEuromillones.getLluviaEuromillones().getCombinacion());
        } else {
            containerLluvia.setVisibility(View.GONE);
        }

        setBackgroundColorHeader(headerTablaEuromillones, R.color.loteria_euromillones);
    }

    /**
     * Returns the text between the first "(" and the first ")": "R(7)" gives "7" and "C(12)" gives
     * "12". The input must contain "(" before ")". If either is missing, the substring indices are
     * invalid and the call throws.
     */
    private String getExtraValue(String premioExtra) {
        String result;
        result = premioExtra.substring(premioExtra.indexOf("(") + 1, premioExtra.indexOf(")"));
        return result;

    }

    /**
     * LAPR card: inflateResultadosPrimitiva draws the results and the shared inflatePremiosGeneral
     * draws the prizes.
     */
    private void inflatePrimitiva(View loteriaPrimitivaResultadosView, View
            loteriaPrimitivaPremiosView, LoteriaGanador loteriaPrimitiva) {

        inflateResultadosPrimitiva(loteriaPrimitivaResultadosView, loteriaPrimitiva);
        inflatePremiosGeneral(loteriaPrimitivaPremiosView, loteriaPrimitiva);

    }


    /**
     * Draws the LAPR balls and, when found, the complementario, reintegro and joker row. The
     * extras are cut from the final group before the loop. Every remaining group becomes one
     * circle, with one leading zero dropped.
     */
    private void inflateResultadosPrimitiva(View loteriaPrimitivaResultadosView, LoteriaGanador loteriaPrimitiva) {
        LinearLayout main_header = loteriaPrimitivaResultadosView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout numbers_container = loteriaPrimitivaResultadosView.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout extra_container = loteriaPrimitivaResultadosView.findViewById(R.id.lista_premios_loteria_item_extra_container);
        ImageView imgBg = loteriaPrimitivaResultadosView.findViewById(R.id.img_bg);
        imgBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_primitiva_bg));
        TextView fechSorteoTxt = loteriaPrimitivaResultadosView.findViewById(R.id.fecha_sorteo);
        final ImageView imgLoto = loteriaPrimitivaResultadosView.findViewById(R.id.icono_sorteo);
        imgLoto.setImageDrawable(getResources().getDrawable(R.drawable.ic_la_primitiva));
        if (Utils.isDarkTheme(getContext()))
            imgLoto.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));
        loteriaPrimitivaResultadosView.findViewById(R.id.line_separator).setBackgroundColor(getResources().getColor(R.color.loteria_primitiva_line));
        TextView nombreSorteoTxt = loteriaPrimitivaResultadosView.findViewById(R.id.nombre_sorteo);
        nombreSorteoTxt.setVisibility(View.GONE);

        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final LayoutInflater li = LayoutInflater.from(getContext());

        final String fechaSorteo = loteriaPrimitiva.getFechaSorteo();
        fechSorteoTxt.setText(getFechaText(fechaSorteo));
        fechSorteoTxt.setGravity(Gravity.CENTER_VERTICAL);
        final String combPremio = loteriaPrimitiva.getCombinacionPremio();

        if (combPremio != null) {
            String combPremioModified = combPremio.replace(" ", "");
            // Example: "03 - 15 - 22 - 30 - 41 - 44C(12)R(7)" loses its spaces and splits into six
            // groups, the last being "44C(12)R(7)".
            final String[] splittedCombs = combPremioModified.split("-");

            // The last group may also carry the complementario (C) and reintegro (R) values
            String x = splittedCombs[splittedCombs.length - 1];
            String resX = "";
            String complementario = "";
            // The branch runs when the last group is non-empty and has a "c", or when it has an
            // "r" at all. The substring calls below need both letters, and whichever comes first
            // decides how the group is cut.
            if (!x.isEmpty() && (x.toLowerCase().contains("c")) || x.toLowerCase().contains("r")) {

                String firstComb = "";
                String secondComb = "";
                String thirdComb = "";

                int c = x.toLowerCase().indexOf("c");
                int r = x.toLowerCase().indexOf("r");

                // With "c" first, as in "44C(12)R(7)" (c=2, r=7), the parts are "44", "C(12)" and
                // "R(7)". That gives complementario "12" and reintegro "7".
                if (c < r) {
                    firstComb = x.substring(0, c);
                    secondComb = x.substring(c, r);
                    thirdComb = x.substring(r);
                } else {
                    // With "r" first, as in "44R(7)C(12)", the middle part is the reintegro and
                    // the tail is the complementario.
                    firstComb = x.substring(0, r);
                    thirdComb = x.substring(r, c);
                    secondComb = x.substring(c);
                }

                resX = getExtraValue(thirdComb);
                complementario = getExtraValue(secondComb);
                // The bare number replaces the last group so the loop below draws it as a normal
                // ball.
                splittedCombs[splittedCombs.length - 1] = firstComb;
            }


            for (int index = 0; index < splittedCombs.length; index++) {

                // The root view supplies the layout params at inflation, and the next call
                // replaces them with wrap-content params. attachToRoot is false, so each ball is
                // added to numbers_container by hand.
                View lv = li.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view, false);
                lv.setLayoutParams(lp);
                lv.setPadding(16, 16, 16, 10);
                TextView circulo = lv.findViewById(R.id.resultado_loteria_circulo);
                TextView estrella = lv.findViewById(R.id.resultado_loteria_estrella);
                String comb = splittedCombs[index];

                if (comb.substring(0, 1).equals("0")) {
                    comb = comb.substring(1);
                }

                circulo.setText(comb);
                GradientDrawable background = (GradientDrawable) circulo.getBackground();
                background.setStroke(1, getResources().getColor(R.color.loteria_primitiva_line));
                numbers_container.addView(lv);
                estrella.setVisibility(View.GONE);
            }

            // The extras row is added only when a reintegro was found. In that case the draw must
            // also carry a non-null joker, whose combination fills the third field.
            if (!resX.isEmpty()) {
                View lv = li.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup) view, false);
                TextView complementarioTxt = lv.findViewById(R.id.complementario_loteria_value);
                TextView reintegroTxt = lv.findViewById(R.id.reintegro_loteria_value);
                TextView jokerTxt = lv.findViewById(R.id.joker_loteria_value);
                complementarioTxt.setText(complementario);
                reintegroTxt.setText(resX);
                jokerTxt.setText(loteriaPrimitiva.getJocker().getCombinacion());
                extra_container.addView(lv);
            }
        }

        setBackgroundColorHeader(main_header, R.color.loteria_primitiva);
    }


    /**
     * Prize table shared by every handled JSON game except EMIL and LNAC. An absent or empty
     * escrutinio hides premios_content and returns before any color or row work. Otherwise each
     * entry adds one row (tipo, winners, prize) to the content layout, with a 1 px divider between
     * consecutive rows. Three entries give three rows and two dividers.
     */
    private void inflatePremiosGeneral(final View loteriaPrimitivaPremiosView, LoteriaGanador loteriaPrimitiva) {
        // Two kinds of value are kept: colorTable is a resolved color for the separator line,
        // while headerColorTable is a resource id because setBackgroundColorHeader resolves it
        // itself. Game ids outside the switch keep white for both.
        int colorTable = getResources().getColor(R.color.ue_white);
        int headerColorTable = R.color.ue_white;

        if (loteriaPrimitiva.getEscrutinio() == null || loteriaPrimitiva.getEscrutinio().size() <= 0) {
            LinearLayout premiosLy = loteriaPrimitivaPremiosView.findViewById(R.id.premios_content);
            premiosLy.setVisibility(View.GONE);
            return;
        }

        // Switching on a null String throws, hence the null guard. With a null id the white
        // defaults remain.
        if (loteriaPrimitiva.getGameId() != null)
            switch (loteriaPrimitiva.getGameId()) {
                case "EMIL":
                    colorTable = getResources().getColor(R.color.loteria_euromillones_line);
                    headerColorTable = R.color.loteria_euromillones;
                    break;
                case "LAPR":
                    colorTable = getResources().getColor(R.color.loteria_primitiva_line);
                    headerColorTable = R.color.loteria_primitiva;
                    break;
                case "BONO":
                    colorTable = getResources().getColor(R.color.loteria_bonoloto_line);
                    headerColorTable = R.color.loteria_bonoloto;
                    break;
                case "ELGR":
                    colorTable = getResources().getColor(R.color.loteria_gordo_primitiva_line);
                    headerColorTable = R.color.loteria_gordo_primitiva;
                    break;
                case "LAQU":
                    colorTable = getResources().getColor(R.color.loteria_quiniela_line);
                    headerColorTable = R.color.loteria_quiniela;
                    break;
                case "LOTU":
                    colorTable = getResources().getColor(R.color.loteria_lototurf_line);
                    headerColorTable = R.color.loteria_lototurf;
                    break;
                case "QGOL":
                    colorTable = getResources().getColor(R.color.loteria_quinigol_line);
                    headerColorTable = R.color.loteria_quinigol;
                    break;
                case "QUPL":
                    colorTable = getResources().getColor(R.color.loteria_quintuple_plus_line);
                    headerColorTable = R.color.loteria_quintuple_plus;
                    break;
            }
        LinearLayout header = loteriaPrimitivaPremiosView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout ll = loteriaPrimitivaPremiosView.findViewById(R.id.content_tabla_premios_loterias);
        // The header's LinearLayout params get a 20 px top margin, and the same object is then set
        // on the whole card. Header and card therefore share one params instance. The cast needs
        // the header's parent to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) header.getLayoutParams();
        linearParams.setMargins(0, 20, 0, 0);
        loteriaPrimitivaPremiosView.setLayoutParams(linearParams);

        loteriaPrimitivaPremiosView.findViewById(R.id.line_separator).setBackgroundColor(colorTable);

        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final LayoutInflater li = LayoutInflater.from(getContext());
        final List<EscrutinioGanador> escrutinio = loteriaPrimitiva.getEscrutinio();
        if (escrutinio != null && escrutinio.size() > 0) {
            for (int i = 0; i < escrutinio.size(); i++) {
                View lView = li.inflate(R.layout.loteria_general_premio_item, (ViewGroup) view, false);
                TextView nPrincipalTV = lView.findViewById(R.id.n_principal);
                TextView nPremioTV = lView.findViewById(R.id.num_prem);
                TextView eurosTV = lView.findViewById(R.id.euros);

                nPrincipalTV.setText(escrutinio.get(i).getTipo());
                nPremioTV.setText(escrutinio.get(i).getGanadores());
                // "€" is appended to the prize text, so "1.234,56" appears as "1.234,56€".
                eurosTV.setText(escrutinio.get(i).getPremio() + "€");
                lView.setLayoutParams(lp);
                ll.addView(lView);

                // No divider follows the last row, so n entries give n − 1 dividers.
                if (i < escrutinio.size() - 1) {
                    View divider = new View(getContext());
                    final ViewGroup.LayoutParams paramsDivider = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    divider.setLayoutParams(paramsDivider);
                    divider.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                    ll.addView(divider);
                }
            }
        } else {
            loteriaPrimitivaPremiosView.setVisibility(View.GONE);
        }

        setBackgroundColorHeader(header, headerColorTable);
    }

    /**
     * Recolors only the layer with id contentD inside the header's layer-list background. mutate()
     * gives this view its own drawable state, so other views built from the same drawable resource
     * keep their color. The background must be a LayerDrawable whose contentD layer is a
     * GradientDrawable. colorTable is a color resource id, not a resolved color.
     */
    private void setBackgroundColorHeader(LinearLayout headerTabla, int colorTable) {
        LayerDrawable layerdrawable = (LayerDrawable) headerTabla.getBackground().mutate();
        GradientDrawable shape = (GradientDrawable) layerdrawable.findDrawableByLayerId(R.id.contentD);
        shape.setColor(getResources().getColor(colorTable));
    }

    /**
     * EMIL prize table with separate Spain and Europe winner columns. Each category text loses
     * every run of six spaces. Whatever follows the "ª" plus one more character is then wrapped in
     * parentheses: "1ª 5+2" (ª at index 1) becomes "1ª(5+2)". Text with no "ª", or with it at
     * index 0, is shown as is. An empty or absent escrutinio hides the whole card.
     */
    private void inflatePremiosEuromillones(final View loteriaEuromillonesPremiosView, LoteriaGanador loteriaPrimitiva) {
        LinearLayout header = loteriaEuromillonesPremiosView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout ll = loteriaEuromillonesPremiosView.findViewById(R.id.content_tabla_premios_loterias);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) header.getLayoutParams();
        linearParams.setMargins(0, 20, 0, 0);
        loteriaEuromillonesPremiosView.setLayoutParams(linearParams);

        loteriaEuromillonesPremiosView.findViewById(R.id.line_separator).setBackgroundColor(getResources().getColor(R.color.loteria_euromillones_line));

        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final LayoutInflater li = LayoutInflater.from(getContext());
        final List<EscrutinioGanador> escrutinio = loteriaPrimitiva.getEscrutinio();
        String nPremio = "";
        if (escrutinio != null && escrutinio.size() > 0) {
            for (int i = 0; i < escrutinio.size(); i++) {
                View lView = li.inflate(R.layout.loteria_euromillones_premio_item, (ViewGroup) view, false);
                TextView nPrincipalTV = lView.findViewById(R.id.n_principal);
                TextView nAciertosESTV = lView.findViewById(R.id.ac_espana_value);
                TextView nAciertosEuTV = lView.findViewById(R.id.ac_europa_value);
                TextView eurosTV = lView.findViewById(R.id.euros);

                String categoria = escrutinio.get(i).getTipo().replace("      ", "");
                int aIndex = categoria.indexOf("ª");
                if (aIndex > 0) {
                    categoria = categoria.substring(0, aIndex + 1) + "(" + categoria.substring(aIndex + 2) + ")";
                }
                nPremio = escrutinio.get(i).getPremio() + "€";
                nPrincipalTV.setText(categoria);
                nAciertosESTV.setText(escrutinio.get(i).getGanadores());
                nAciertosEuTV.setText(escrutinio.get(i).getGanadores_eu());
                eurosTV.setText(nPremio);
                lView.setLayoutParams(lp);
                ll.addView(lView);

                if (i < escrutinio.size() - 1) {
                    View divider = new View(getContext());
                    final ViewGroup.LayoutParams paramsDivider = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    divider.setLayoutParams(paramsDivider);
                    divider.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                    ll.addView(divider);
                }
            }

        } else {
            loteriaEuromillonesPremiosView.setVisibility(View.GONE);
        }

        setBackgroundColorHeader(header, R.color.loteria_euromillones);
    }

    /**
     * The prize rows come from the fixed getPremiosTriplex table, not from feed data.
     * inflatePremiosOnce3 picks the triplex colors from the draw's tipo.
     */
    private void inflateTriplex(View loteriaTriplexResultadosView, View loteriaTriplexPremiosView, LoteriaOnceGanador loteriaOnce) {
        List<EscrutinioGanador> premios = getPremiosTriplex();

        inflateResultadosTriplex(loteriaTriplexResultadosView, loteriaOnce);
        inflatePremiosOnce3(loteriaTriplexPremiosView, loteriaOnce, premios);
    }

    /**
     * Builds six fixed rows. In inflatePremiosOnce3, tipo fills the category column, categoria the
     * middle column and premio the amount. Here the middle column therefore holds a text
     * description rather than a count.
     */
    private List<EscrutinioGanador> getPremiosTriplex() {
        List<EscrutinioGanador> premios = new ArrayList<>();

        EscrutinioGanador premio1 = new EscrutinioGanador();
        premio1.setTipo("1ª");
        premio1.setCategoria("3 cifras en el mismo orden");
        premio1.setPremio("150 €");
        premios.add(premio1);

        EscrutinioGanador premio2 = new EscrutinioGanador();
        premio2.setTipo("2ª");
        premio2.setCategoria("3 cifras en distinto orden");
        premio2.setPremio("10 €");
        premios.add(premio2);

        EscrutinioGanador premio3 = new EscrutinioGanador();
        premio3.setTipo("3ª");
        premio3.setCategoria("2 primeras cifras en el mismo orden");
        premio3.setPremio("2 €");
        premios.add(premio3);

        EscrutinioGanador premio4 = new EscrutinioGanador();
        premio4.setTipo("4ª");
        premio4.setCategoria("2 últimas cifras en el mismo orden");
        premio4.setPremio("2 €");
        premios.add(premio4);


        EscrutinioGanador premio5 = new EscrutinioGanador();
        premio5.setTipo("5ª");
        premio5.setCategoria("\tPrimera cifra");
        premio5.setPremio("0,50 €");
        premios.add(premio5);


        EscrutinioGanador premio6 = new EscrutinioGanador();
        premio6.setTipo("6ª");
        premio6.setCategoria("\tÚltima cifra");
        premio6.setPremio("0,50 €");
        premios.add(premio6);
        return premios;
    }

    /**
     * Two fixed rows whose ganadores value is "adic4". That tag makes inflatePremiosOnce3 replace
     * the table heading with the four-additional-numbers string. Only the first row's tag is read.
     */
    private List<EscrutinioGanador> getPremiosSueldazoAdicionales() {
        List<EscrutinioGanador> premios = new ArrayList<>();

        EscrutinioGanador premio = new EscrutinioGanador();
        premio.setTipo("Acierto 5 cifras y serie");
        premio.setCategoria("4");
        premio.setPremio("2.000 € al mes durante 10 años");
        premio.setGanadores("adic4");
        premios.add(premio);

        premio = new EscrutinioGanador();
        premio.setTipo("Acierto 5 cifras");
        premio.setCategoria("216");
        premio.setPremio("4000 €");
        premio.setGanadores("adic4");
        premios.add(premio);
        return premios;
    }

    /**
     * Six fixed rows for the CUPONAZO main table. categoria holds a count shown in the middle
     * column and premio holds the amount, both as ready-made text.
     */
    private List<EscrutinioGanador> getPremiosCuponazo() {
        List<EscrutinioGanador> premios = new ArrayList<>();

        EscrutinioGanador premio1oh = new EscrutinioGanador();
        premio1oh.setTipo("Acierto 5 cifras y serie");
        premio1oh.setCategoria("1");
        premio1oh.setPremio("9.000.000 €");
        premios.add(premio1oh);


        EscrutinioGanador premio1 = new EscrutinioGanador();
        premio1.setTipo("Acierto 5 cifras");
        premio1.setCategoria("134");
        premio1.setPremio("25.000 €");
        premios.add(premio1);

        EscrutinioGanador premio2 = new EscrutinioGanador();
        premio2.setTipo("Acierto 4 últimas cifras");
        premio2.setCategoria("1215");
        premio2.setPremio("150 €");
        premios.add(premio2);

        EscrutinioGanador premio3 = new EscrutinioGanador();
        premio3.setTipo("Acierto 3 últimas cifras");
        premio3.setCategoria("12150");
        premio3.setPremio("15 €");
        premios.add(premio3);

        EscrutinioGanador premio4 = new EscrutinioGanador();
        premio4.setTipo("Acierto 2 últimas cifras");
        premio4.setCategoria("121500");
        premio4.setPremio("6 €");
        premios.add(premio4);


        EscrutinioGanador premio5 = new EscrutinioGanador();
        premio5.setTipo("Acierto última cifra");
        premio5.setCategoria("1215000");
        premio5.setPremio("3 €");
        premios.add(premio5);
        return premios;
    }

    /**
     * Six fixed rows tagged "adic6", which makes inflatePremiosOnce3 show the
     * six-additional-numbers heading. The add calls at the end decide the row order.
     */
    private List<EscrutinioGanador> getPremiosCuponazoAdicionales() {
        List<EscrutinioGanador> cuponazoPremios = new ArrayList<>();
        EscrutinioGanador item1 = new EscrutinioGanador();
        item1.setTipo("Acierto 5 cifras y serie");
        item1.setCategoria("6");
        item1.setPremio("100.000 €");
        item1.setGanadores("adic6");

        EscrutinioGanador item2 = new EscrutinioGanador();
        item2.setTipo("Acierto 5 cifras");
        item2.setCategoria("804");
        item2.setPremio("300 €");
        item2.setGanadores("adic6");

        EscrutinioGanador item3 = new EscrutinioGanador();
        item3.setTipo("Acierto 4 últimas cifras");
        item3.setCategoria("7290");
        item3.setPremio("20 €");
        item3.setGanadores("adic6");

        EscrutinioGanador item4 = new EscrutinioGanador();
        item4.setTipo("Acierto 3 últimas cifras");
        item4.setCategoria("72900");
        item4.setPremio("6 €");
        item4.setGanadores("adic6");

        EscrutinioGanador item5 = new EscrutinioGanador();
        item5.setTipo("Acierto 5 cifras");
        item5.setCategoria("216");
        item5.setPremio("4000 €");
        item5.setGanadores("adic6");

        EscrutinioGanador item6 = new EscrutinioGanador();
        item6.setTipo("Acierto 2 últimas cifras");
        item6.setCategoria("729000");
        item6.setPremio("6 €");
        item6.setGanadores("adic6");

        cuponazoPremios.add(item1);
        cuponazoPremios.add(item2);
        cuponazoPremios.add(item3);
        cuponazoPremios.add(item4);
        cuponazoPremios.add(item5);
        cuponazoPremios.add(item6);
        return cuponazoPremios;
    }

    /**
     * Six fixed rows for the SUELDAZO main table. Unlike the additional table, these rows set no
     * ganadores tag.
     */
    private List<EscrutinioGanador> getPremiosSueldazo() {
        List<EscrutinioGanador> sueldazoPremios = new ArrayList<>();
        EscrutinioGanador item1 = new EscrutinioGanador();
        item1.setTipo("Acierto 5 cifras y serie");
        item1.setCategoria("1");
        item1.setPremio("300.000 € más 5.000 € al mes durante 20 años");

        EscrutinioGanador item2 = new EscrutinioGanador();
        item2.setTipo("Acierto 5 cifras");
        item2.setCategoria("54");
        item2.setPremio("20.000 €");

        EscrutinioGanador item3 = new EscrutinioGanador();
        item3.setTipo("Acierto 4 últimas cifras");
        item3.setCategoria("495");
        item3.setPremio("200 €");

        EscrutinioGanador item4 = new EscrutinioGanador();
        item4.setTipo("Acierto 3 últimas cifras");
        item4.setCategoria("4950");
        item4.setPremio("30 €");


        EscrutinioGanador item5 = new EscrutinioGanador();
        item5.setTipo("Acierto 2 últimas cifras");
        item5.setCategoria("49500");
        item5.setPremio("4 €");

        EscrutinioGanador item6 = new EscrutinioGanador();
        item6.setTipo("Acierto última cifra");
        item6.setCategoria("495000");
        item6.setPremio("2 €");

        sueldazoPremios.add(item1);
        sueldazoPremios.add(item2);
        sueldazoPremios.add(item3);
        sueldazoPremios.add(item4);
        sueldazoPremios.add(item5);
        sueldazoPremios.add(item6);
        return sueldazoPremios;
    }

    /**
     * Seven fixed rows for the CUPONDIARIO table. The counts in categoria already carry their
     * thousands separators and are shown verbatim.
     */
    private List<EscrutinioGanador> getPremiosCuponDiario() {
        List<EscrutinioGanador> cuponDiarioPremios = new ArrayList<>();
        EscrutinioGanador item1 = new EscrutinioGanador();
        item1.setTipo("Acierto 5 cifras");
        item1.setCategoria("55");
        item1.setPremio("35.000 €");

        EscrutinioGanador item2 = new EscrutinioGanador();
        item2.setTipo("Nº Ant. o Post. del 1er. premio");
        item2.setCategoria("110");
        item2.setPremio("500 €");

        EscrutinioGanador item3 = new EscrutinioGanador();
        item3.setTipo("Acierto 4 últimas cifras");
        item3.setCategoria("495");
        item3.setPremio("200 €");

        EscrutinioGanador item4 = new EscrutinioGanador();
        item4.setTipo("Acierto 3 últimas cifras");
        item4.setCategoria("4.950");
        item4.setPremio("20 €");

        EscrutinioGanador item5 = new EscrutinioGanador();
        item5.setTipo("Acierto 2 últimas cifras");
        item5.setCategoria("49.500");
        item5.setPremio("6 €");

        EscrutinioGanador item6 = new EscrutinioGanador();
        item6.setTipo("Acierto decena de millar");
        item6.setCategoria("494.890");
        item6.setPremio("1,50 €");

        EscrutinioGanador item7 = new EscrutinioGanador();
        item7.setTipo("Acierto última cifra");
        item7.setCategoria("495.000");
        item7.setPremio("1,50 €");

        cuponDiarioPremios.add(item1);
        cuponDiarioPremios.add(item2);
        cuponDiarioPremios.add(item3);
        cuponDiarioPremios.add(item4);
        cuponDiarioPremios.add(item5);
        cuponDiarioPremios.add(item6);
        cuponDiarioPremios.add(item7);
        return cuponDiarioPremios;
    }

    /**
     * Three fixed rows that set only tipo and premio, the two fields inflatePremiosOnce2 displays.
     */
    private List<EscrutinioGanador> getPremiosCuponDiarioPaga() {
        List<EscrutinioGanador> cuponDiarioPagaPremios = new ArrayList<>();
        EscrutinioGanador item1 = new EscrutinioGanador();
        item1.setTipo("Acierto 5 cifras y serie");
        item1.setPremio("36.000 € al año durante 25 años");

        EscrutinioGanador item2 = new EscrutinioGanador();
        item2.setTipo("Acierto primera cifra");
        item2.setPremio("0,50 €");

        EscrutinioGanador item3 = new EscrutinioGanador();
        item3.setTipo("Acierto última cifra");
        item3.setPremio("0,50 €");

        cuponDiarioPagaPremios.add(item1);
        cuponDiarioPagaPremios.add(item2);
        cuponDiarioPagaPremios.add(item3);

        return cuponDiarioPagaPremios;
    }

    /**
     * Three-column prize table for Once games. Colors and the row layout come from the first match
     * on the lower-cased tipo, tested in order: "triplex", "semana", "cuponazo", "diario", then a
     * gray fallback. Only the triplex and fallback cases keep the three-column row layout. The
     * first entry's ganadores is read before the emptiness check below, so the list must hold at
     * least one entry. Each row shows tipo, categoria and premio, with dividers between rows.
     */
    private void inflatePremiosOnce3(View loteriaOncePremiosView, LoteriaOnceGanador sorteo, List<EscrutinioGanador> escrutinios) {
        int colorHeader;
        int colorLine;
        int premioItem = R.layout.loteria_once_premios_3_item;

        if (sorteo.getTipo().toLowerCase().contains("triplex")) {
            colorLine = getResources().getColor(R.color.loteria_triplex_line);
            colorHeader = R.color.loteria_triplex;
        } else if (sorteo.getTipo().toLowerCase().contains("semana")) {
            colorHeader = R.color.loteria_sueldazo_finde;
            colorLine = getResources().getColor(R.color.loteria_sueldazo_finde_line);
            premioItem = R.layout.loteria_once_premios_sueldazo_item;
        } else if (sorteo.getTipo().toLowerCase().contains("cuponazo")) {
            colorLine = getResources().getColor(R.color.loteria_cuponazo);
            colorHeader = R.color.loteria_cuponazo;
            premioItem = R.layout.loteria_once_premios_sueldazo_item;
        } else if (sorteo.getTipo().toLowerCase().contains("diario")) {
            colorLine = getResources().getColor(R.color.loteria_cupon_diario_line);
            colorHeader = R.color.loteria_cupon_diario;
            premioItem = R.layout.loteria_once_premios_sueldazo_item;
        } else {
            colorLine = getResources().getColor(R.color.loteria_gray_txt);
            colorHeader = R.color.loteria_gray_txt;
        }

        LinearLayout header = loteriaOncePremiosView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout content = loteriaOncePremiosView.findViewById(R.id.content_tabla_premios_loterias);
        LinearLayout.LayoutParams parmsCard = (LinearLayout.LayoutParams) header.getLayoutParams();
        parmsCard.setMargins(0, 20, 0, 0);
        loteriaOncePremiosView.setLayoutParams(parmsCard);

        // Only the first entry's ganadores is checked, and "adic4" is tested before "adic6".
        if (escrutinios.get(0).getGanadores().contains("adic4")) {
            TextView nPrincipalText = loteriaOncePremiosView.findViewById(R.id.n_principal);
            nPrincipalText.setText(R.string.loterias_sueldazo_4_adicionales);
        }else if (escrutinios.get(0).getGanadores().contains("adic6")) {
            TextView nPrincipalText = loteriaOncePremiosView.findViewById(R.id.n_principal);
            nPrincipalText.setText(R.string.loterias_cuponazo_6_adicionales);
        }

        View separator = loteriaOncePremiosView.findViewById(R.id.line_separator);
        separator.setBackgroundColor(colorLine);

        ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (escrutinios != null && escrutinios.size() > 0) {
            for (int i = 0; i < escrutinios.size(); i++) {
                // Rows use the layout picked above. Each is inflated against the root view field
                // with attachToRoot false and added to content by hand.
                View v = inflater.inflate(premioItem, (ViewGroup) this.view, false);
                TextView categoria = v.findViewById(R.id.categoria_premios_value);
                TextView premios = v.findViewById(R.id.premios_value);
                TextView euros = v.findViewById(R.id.euros_value);

                categoria.setText(escrutinios.get(i).getTipo());
                premios.setText(escrutinios.get(i).getCategoria());
                euros.setText(escrutinios.get(i).getPremio());
                v.setLayoutParams(layout);
                content.addView(v);
                if (i < escrutinios.size() - 1) {
                    View line = new View(getContext());
                    line.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1));
                    line.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                    content.addView(line);
                }
            }
        } else {
            loteriaOncePremiosView.setVisibility(View.GONE);
        }

        setBackgroundColorHeader(header, colorHeader);
    }

    /**
     * Two-column prize table (tipo and premio) for Once games. Colors come from the lower-cased
     * tipo: "diario" first, then "eurojack", otherwise gray. Like inflatePremiosOnce3, it reads
     * the first entry before checking the list, so the list must not be empty.
     */
    private void inflatePremiosOnce2(View loteriaOncePremiosView, LoteriaOnceGanador sorteo, List<EscrutinioGanador> escrutinios) {
        int colorHeader;
        int colorLine;
        if (sorteo.getTipo().toLowerCase().contains("diario")) {
            colorLine = getResources().getColor(R.color.loteria_cupon_diario_line);
            colorHeader = R.color.loteria_cupon_diario;
        } else if (sorteo.getTipo().toLowerCase().contains("eurojack")) {
            colorLine = getResources().getColor(R.color.loteria_jackpot);
            colorHeader = R.color.loteria_jackpot;
        } else {
            colorLine = getResources().getColor(R.color.loteria_gray_txt);
            colorHeader = R.color.loteria_gray_txt;
        }
        LinearLayout header = loteriaOncePremiosView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout content = loteriaOncePremiosView.findViewById(R.id.content_tabla_premios_loterias);

        // The "paga" heading is set first. The "adic4" and "adic6" checks below run afterwards, so
        // either of those tags would replace it.
        if (escrutinios.get(0).getGanadores().contains("paga")) {
            TextView nPrincipalText = loteriaOncePremiosView.findViewById(R.id.n_principal);
            nPrincipalText.setText(R.string.loteria_cupondiario_paga_header);
        }

        LinearLayout.LayoutParams parmsCard = (LinearLayout.LayoutParams) header.getLayoutParams();
        parmsCard.setMargins(0, 20, 0, 0);
        loteriaOncePremiosView.setLayoutParams(parmsCard);

        if (escrutinios.get(0).getGanadores().contains("adic4")) {
            TextView nPrincipalText = loteriaOncePremiosView.findViewById(R.id.n_principal);
            nPrincipalText.setText(R.string.loterias_sueldazo_4_adicionales);
        }else if (escrutinios.get(0).getGanadores().contains("adic6")) {
            TextView nPrincipalText = loteriaOncePremiosView.findViewById(R.id.n_principal);
            nPrincipalText.setText(R.string.loterias_cuponazo_6_adicionales);
        }

        View separator = loteriaOncePremiosView.findViewById(R.id.line_separator);
        separator.setBackgroundColor(colorLine);

        ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (escrutinios != null && escrutinios.size() > 0) {
            for (int i = 0; i < escrutinios.size(); i++) {
                View v = inflater.inflate(R.layout.loteria_once_premios_2_item, (ViewGroup) this.view, false);
                TextView tipo = v.findViewById(R.id.categoria_premios_value);
                TextView euros = v.findViewById(R.id.euros_value);

                tipo.setText(escrutinios.get(i).getTipo());
                euros.setText(escrutinios.get(i).getPremio());
                v.setLayoutParams(layout);
                content.addView(v);
                if (i < escrutinios.size() - 1) {
                    View line = new View(getContext());
                    line.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1));
                    line.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                    content.addView(line);
                }
            }
        } else {
            loteriaOncePremiosView.setVisibility(View.GONE);
        }

        setBackgroundColorHeader(header, colorHeader);
    }

    /**
     * SUPERONCE prize grid with one row per hit count and seven value columns, for 11 down to 5,
     * each filled from the matching getter. The grid sits in a horizontal scroll view. The back
     * and next buttons move it 100 px left or right, and HorizontalScrollView.scrollTo clamps the
     * target to the scrollable range.
     */
    private void inflatePremiosSuperOnce(View loteriaOncePremiosView, LoteriaOnceGanador sorteo, List<EscrutinioSuperOnce> escrutinios) {
        int colorLine = getResources().getColor(R.color.loteria_superonce_line);
        LinearLayout header = loteriaOncePremiosView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout content = loteriaOncePremiosView.findViewById(R.id.content_tabla_premios_loterias);
        HorizontalScrollView scrollView = loteriaOncePremiosView.findViewById(R.id.scroll_table_premios);
        ImageView backView = loteriaOncePremiosView.findViewById(R.id.table_premios_back);
        ImageView nextView = loteriaOncePremiosView.findViewById(R.id.table_premios_next);

        LinearLayout.LayoutParams parmsCard = (LinearLayout.LayoutParams) header.getLayoutParams();
        // This card gets a 40 px top margin, twice the 20 px of the other prize tables. Here too
        // the header's params object is shared with the whole card.
        parmsCard.setMargins(0, 40, 0, 0);
        loteriaOncePremiosView.setLayoutParams(parmsCard);
        View separator = loteriaOncePremiosView.findViewById(R.id.line_separator);
        separator.setBackgroundColor(colorLine);

        ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (escrutinios != null && escrutinios.size() > 0) {
            for (int i = 0; i < escrutinios.size(); i++) {
                View v = inflater.inflate(R.layout.loteria_once_premios_superonce_item, (ViewGroup) this.view, false);
                TextView aciertos = v.findViewById(R.id.aciertos_value);
                TextView value11 = v.findViewById(R.id.value_11);
                TextView value10 = v.findViewById(R.id.value_10);
                TextView value9 = v.findViewById(R.id.value_9);
                TextView value8 = v.findViewById(R.id.value_8);
                TextView value7 = v.findViewById(R.id.value_7);
                TextView value6 = v.findViewById(R.id.value_6);
                TextView value5 = v.findViewById(R.id.value_5);

                aciertos.setText(escrutinios.get(i).getAciertos());
                value11.setText(escrutinios.get(i).getValor_11());
                value10.setText(escrutinios.get(i).getValor_10());
                value9.setText(escrutinios.get(i).getValor_9());
                value8.setText(escrutinios.get(i).getValor_8());
                value7.setText(escrutinios.get(i).getValor_7());
                value6.setText(escrutinios.get(i).getValor_6());
                value5.setText(escrutinios.get(i).getValor_5());

                v.setLayoutParams(layout);
                content.addView(v);
                if (i < escrutinios.size() - 1) {
                    View line = new View(getContext());
                    line.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1));
                    line.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                    content.addView(line);
                }
            }
        } else {
            loteriaOncePremiosView.setVisibility(View.GONE);
        }

        setBackgroundColorHeader(header, R.color.loteria_superonce);

        // The scroll listeners are attached even when the empty-list branch has hidden the card.
        backView.setOnClickListener(v -> {
            scrollView.scrollTo(scrollView.getScrollX() - 100, scrollView.getScrollY());
        });

        nextView.setOnClickListener(v -> {
            scrollView.scrollTo(scrollView.getScrollX() + 100, scrollView.getScrollY());
        });
    }

    /**
     * ELGR card: its own results parsing, then the shared prize table.
     */
    private void inflateGordoPrimitiva (View loteriaGordoPrimitivaResultadosView, View loteriaGordoPrimitivaPremiosView, LoteriaGanador loteriaGordoPrimitiva)
    {
        inflateResultadosGordoPrimitiva(loteriaGordoPrimitivaResultadosView, loteriaGordoPrimitiva);
        inflatePremiosGeneral(loteriaGordoPrimitivaPremiosView, loteriaGordoPrimitiva);
    }

    /**
     * Draws the ELGR balls and an extras row that shows only the reintegro. The last group holds
     * the final number followed by the reintegro. For "01-05-19-33-42R(3)", the last group
     * "42R(3)" yields number "42" and reintegro "3". Unlike LAPR, no leading zero is stripped, so
     * "01" stays "01". The complementario and joker parts of the extras row are hidden.
     */
    private void inflateResultadosGordoPrimitiva (View loteriaGordoPrimitivaView, LoteriaGanador loteriaGordoPrimitiva)
    {
        LinearLayout headerTabla = loteriaGordoPrimitivaView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout contentTabla = loteriaGordoPrimitivaView.findViewById(R.id.content_tabla_premios_loterias);

        LinearLayout numbersContainer = loteriaGordoPrimitivaView.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout extraContainer = loteriaGordoPrimitivaView.findViewById(R.id.lista_premios_loteria_item_extra_container);

        TextView fechaSorteo = loteriaGordoPrimitivaView.findViewById(R.id.fecha_sorteo);
        ImageView iconoSorteo = loteriaGordoPrimitivaView.findViewById(R.id.icono_sorteo);
        ImageView imgBg = loteriaGordoPrimitivaView.findViewById(R.id.img_bg);

        iconoSorteo.setImageDrawable(getResources().getDrawable(R.drawable.ic_gordo_primitiva));

        if (Utils.isDarkTheme(getContext()))
            iconoSorteo.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));

        loteriaGordoPrimitivaView.findViewById(R.id.line_separator).setBackgroundColor(getResources().getColor(R.color.loteria_gordo_primitiva_line));

        TextView nombreSorteo = loteriaGordoPrimitivaView.findViewById(R.id.nombre_sorteo);
        nombreSorteo.setVisibility(View.GONE);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        fechaSorteo.setText(getFechaText(loteriaGordoPrimitiva.getFechaSorteo()));

        fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);

        String reintegro = "";

        String combinacionPremio = loteriaGordoPrimitiva.getCombinacionPremio();

        if (combinacionPremio != null)
        {
            String combinacionParsed = combinacionPremio.replace(" ", "");
            String [] combinacionPrimitivaSplited = combinacionParsed.split("-");

            String lastString = combinacionPrimitivaSplited[combinacionPrimitivaSplited.length - 1];

            String reintegroText = "";
            String numeroText = "";

            // The last item carries the number followed by the reintegro
            if ((!lastString.isEmpty() && (lastString.toLowerCase().contains("c"))) || lastString.toLowerCase().contains("r"))
            {
                // Only the position of "r" is used to cut the group, so the last group must
                // contain an "r" whenever this branch runs.
                reintegroText = lastString.substring(lastString.toLowerCase().indexOf("r"));
                numeroText = lastString.substring(0, lastString.toLowerCase().indexOf("r"));
                reintegro = getExtraValue(reintegroText);
                combinacionPrimitivaSplited[combinacionPrimitivaSplited.length - 1] = numeroText;
            }

            for (int i = 0; i < combinacionPrimitivaSplited.length; i++)
            {
                View loteriaPrimitivaGeneralResultado = layoutInflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view , false);
                loteriaPrimitivaGeneralResultado.setLayoutParams(params);
                loteriaPrimitivaGeneralResultado.setPadding(16, 16, 16, 10);
                TextView resultadoLoteriaCirculo = loteriaPrimitivaGeneralResultado.findViewById(R.id.resultado_loteria_circulo);
                TextView resultadoLoteriaEstrella = loteriaPrimitivaGeneralResultado.findViewById(R.id.resultado_loteria_estrella);

                resultadoLoteriaCirculo.setText(combinacionPrimitivaSplited[i]);

                GradientDrawable gradientDrawableCirculo = (GradientDrawable) resultadoLoteriaCirculo.getBackground();
                gradientDrawableCirculo.setStroke(1, getResources().getColor(R.color.loteria_gordo_primitiva_line));

                numbersContainer.addView(loteriaPrimitivaGeneralResultado);

                resultadoLoteriaEstrella.setVisibility(View.GONE);
            }

            // The extras row is added only when a reintegro was parsed.
            if (!reintegro.isEmpty())
            {
                View loteriaPrimitivaGeneralPremioExtra = layoutInflater.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup) view , false);

                LinearLayout complementarioLoteriaLayout = loteriaPrimitivaGeneralPremioExtra.findViewById(R.id.complementario_loteria_layout);
                TextView reintegroLoteriaValue = loteriaPrimitivaGeneralPremioExtra.findViewById(R.id.reintegro_loteria_value);
                LinearLayout jokerLoteriaLayout = loteriaPrimitivaGeneralPremioExtra.findViewById(R.id.joker_loteria_layout);

                jokerLoteriaLayout.setVisibility(View.GONE);
                complementarioLoteriaLayout.setVisibility(View.GONE);

                reintegroLoteriaValue.setText(reintegro);

                extraContainer.addView(loteriaPrimitivaGeneralPremioExtra);
            }
        }

        setBackgroundColorHeader(headerTabla, R.color.loteria_gordo_primitiva);
    }

    /**
     * BONO card: its own results parsing, then the shared prize table.
     */
    private void inflateBonoloto (View loteriaBonolotoResultadosView, View loteriaBonolotoPremiosView, LoteriaGanador loteriaBonoloto)
    {
        inflateResultadosBonoloto(loteriaBonolotoResultadosView, loteriaBonoloto);
        inflatePremiosGeneral(loteriaBonolotoPremiosView, loteriaBonoloto);
    }

    /**
     * Draws the BONO balls. After spaces are removed and the string is split on "-", any group
     * holding "(" is treated as an extra instead of a ball. The text inside its parentheses is
     * stored whole, in a field chosen by its first letter. For example, "(C17)" gives parsedString
     * "C17", whose first letter "c" stores complementario "C17" with the letter kept. Other groups
     * are drawn unchanged.
     */
    private void inflateResultadosBonoloto (View loteriaBonolotoView, LoteriaGanador loteriaBonoloto)
    {
        LinearLayout headerTabla = loteriaBonolotoView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout contentTabla = loteriaBonolotoView.findViewById(R.id.content_tabla_premios_loterias);

        LinearLayout numbersContainer = loteriaBonolotoView.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout extraContainer = loteriaBonolotoView.findViewById(R.id.lista_premios_loteria_item_extra_container);

        TextView fechaSorteo = loteriaBonolotoView.findViewById(R.id.fecha_sorteo);
        ImageView iconoSorteo = loteriaBonolotoView.findViewById(R.id.icono_sorteo);
        ImageView imgBg = loteriaBonolotoView.findViewById(R.id.img_bg);
        imgBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_bonoloto_bg));

        iconoSorteo.setImageDrawable(getResources().getDrawable(R.drawable.ic_bonoloto));

        if (Utils.isDarkTheme(getContext()))
            iconoSorteo.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));

        loteriaBonolotoView.findViewById(R.id.line_separator).setBackgroundColor(getResources().getColor(R.color.loteria_bonoloto_line));

        TextView nombreSorteo = loteriaBonolotoView.findViewById(R.id.nombre_sorteo);
        nombreSorteo.setVisibility(View.GONE);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        fechaSorteo.setText(getFechaText(loteriaBonoloto.getFechaSorteo()));

        fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);

        String complementario = "";
        String reintegro = "";

        String combinacionPremio = loteriaBonoloto.getCombinacionPremio();

        if (combinacionPremio != null)
        {
            String combinacionParsed = combinacionPremio.replace(" ", "");
            String [] combinacionPrimitivaSplited = combinacionParsed.split("-");

            for (int i = 0; i < combinacionPrimitivaSplited.length; i++)
            {
                View loteriaPrimitivaGeneralResultado = layoutInflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view , false);
                loteriaPrimitivaGeneralResultado.setLayoutParams(params);
                loteriaPrimitivaGeneralResultado.setPadding(16, 16, 16, 10);
                TextView resultadoLoteriaCirculo = loteriaPrimitivaGeneralResultado.findViewById(R.id.resultado_loteria_circulo);
                TextView resultadoLoteriaEstrella = loteriaPrimitivaGeneralResultado.findViewById(R.id.resultado_loteria_estrella);

                String combinacionItem = combinacionPrimitivaSplited [i];

                // Items in parentheses hold the complementario or the reintegro
                if (combinacionItem.contains("("))
                {
                    // Extras are matched by the first character of the bracketed text, ignoring
                    // case. A first character other than "c" or "r" discards the group. The item
                    // inflated for an extra group is not added to any container.
                    String parsedString = combinacionItem.substring(combinacionItem.indexOf("(") + 1, combinacionItem.indexOf(")"));
                    switch (parsedString.substring(0, 1).toLowerCase())
                    {
                        case "c":
                            complementario = parsedString;
                            break;

                        case "r":
                            reintegro = parsedString;
                            break;
                    }
                } else {

                    resultadoLoteriaCirculo.setText(combinacionPrimitivaSplited [i]);

                    GradientDrawable gradientDrawableCirculo = (GradientDrawable) resultadoLoteriaCirculo.getBackground();
                    gradientDrawableCirculo.setStroke(1, getResources().getColor(R.color.loteria_bonoloto_line));

                    numbersContainer.addView(loteriaPrimitivaGeneralResultado);
                }

                resultadoLoteriaEstrella.setVisibility(View.GONE);
            }

            // The extras row depends only on the reintegro: with a complementario but no
            // reintegro, nothing is shown.
            if (!reintegro.isEmpty())
            {
                View loteriaBonolotoPremioExtra = layoutInflater.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup) view , false);

                TextView complementarioLoteriaValue = loteriaBonolotoPremioExtra.findViewById(R.id.complementario_loteria_value);
                TextView reintegroLoteriaValue = loteriaBonolotoPremioExtra.findViewById(R.id.reintegro_loteria_value);
                LinearLayout jokerLoteriaLayout = loteriaBonolotoPremioExtra.findViewById(R.id.joker_loteria_layout);

                complementarioLoteriaValue.setText(complementario);
                reintegroLoteriaValue.setText(reintegro);

                jokerLoteriaLayout.setVisibility(View.GONE);

                extraContainer.addView(loteriaBonolotoPremioExtra);
            }
        }

        setBackgroundColorHeader(headerTabla, R.color.loteria_bonoloto);
    }

    /**
     * LOTU card: its own results parsing, then the shared prize table.
     */
    private void inflateLotoTurf (View loteriaLotoTurfResultadosView, View loteriaLotoTurfPremiosView, LoteriaGanador loteriaLotoTurf)
    {
        inflateLotoResultadosTurf(loteriaLotoTurfResultadosView, loteriaLotoTurf);
        inflatePremiosGeneral(loteriaLotoTurfPremiosView, loteriaLotoTurf);
    }

    /**
     * Uses the same final-group cut as LAPR. "3-10-18-22-27-30C(5)R(8)" gives balls 3, 10, 18, 22,
     * 27 and 30, complementario "5" and reintegro "8". No leading zero is stripped. The extras row
     * is added whenever the combination exists, and each of its fields is written only when its
     * value is non-empty.
     */
    private void inflateLotoResultadosTurf (View loteriaLotoTurfView, LoteriaGanador loteriaLotoTurf)
    {
        Map<Integer, String> resultadosPrimitivaNumberMap = new HashMap<>();

        LinearLayout headerTabla = loteriaLotoTurfView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout contentTabla = loteriaLotoTurfView.findViewById(R.id.content_tabla_premios_loterias);

        LinearLayout numbersContainer = loteriaLotoTurfView.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout extraContainer = loteriaLotoTurfView.findViewById(R.id.lista_premios_loteria_item_extra_container);

        TextView fechaSorteo = loteriaLotoTurfView.findViewById(R.id.fecha_sorteo);
        ImageView imgBg = loteriaLotoTurfView.findViewById(R.id.img_bg);

        TextView nombreSorteo = loteriaLotoTurfView.findViewById(R.id.nombre_sorteo);
        nombreSorteo.setVisibility(View.GONE);
        loteriaLotoTurfView.findViewById(R.id.line_separator).setBackgroundColor(getResources().getColor(R.color.loteria_lototurf_line));

        ImageView iconoSorteo = loteriaLotoTurfView.findViewById(R.id.icono_sorteo);
        iconoSorteo.setImageDrawable(getResources().getDrawable(R.drawable.ic_lototurf));

        if (Utils.isDarkTheme(getContext()))
            iconoSorteo.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));

        imgBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_lototurf_bg));

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        fechaSorteo.setText(getFechaText(loteriaLotoTurf.getFechaSorteo()));

        fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);

        String complementario = "";
        String reintegro = "";

        String combinacionPremio = loteriaLotoTurf.getCombinacionPremio();

        if (combinacionPremio != null)
        {
            String combinacionParsed = combinacionPremio.replace(" ", "");
            String [] combinacionPrimitivaSplited = combinacionParsed.split("-");

            String lastString = combinacionPrimitivaSplited[combinacionPrimitivaSplited.length - 1];
            String reintegroText = "";
            String complementarioText = "";
            String numeroText = "";

            // The last item carries the number followed by the complementario and the reintegro, in either order
            if ((!lastString.isEmpty() && (lastString.toLowerCase().contains("c"))) || lastString.toLowerCase().contains("r"))
            {
                int indexComplementario = lastString.toLowerCase().indexOf("c");
                int indexReintegro = lastString.toLowerCase().indexOf("r");


                // Whichever of "c" and "r" comes first ends the number, and the part after it runs
                // up to the other letter. In "30C(5)R(8)", c=2 and r=6.
                if (indexComplementario < indexReintegro) {
                    numeroText = lastString.substring(0, indexComplementario);
                    complementarioText = lastString.substring(indexComplementario, indexReintegro);
                    reintegroText = lastString.substring(indexReintegro);
                } else {
                    numeroText = lastString.substring(0, indexReintegro);
                    reintegroText = lastString.substring(indexReintegro, indexComplementario);
                    complementarioText = lastString.substring(indexComplementario);
                }

                reintegro = getExtraValue(reintegroText);
                complementario = getExtraValue(complementarioText);
                combinacionPrimitivaSplited[combinacionPrimitivaSplited.length - 1] = numeroText;
            }

            for (int i = 0; i < combinacionPrimitivaSplited.length; i++)
            {
                View loteriaPrimitivaGeneralResultado = layoutInflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view , false);
                loteriaPrimitivaGeneralResultado.setLayoutParams(params);
                loteriaPrimitivaGeneralResultado.setPadding(16, 16, 16, 10);
                TextView resultadoLoteriaCirculo = loteriaPrimitivaGeneralResultado.findViewById(R.id.resultado_loteria_circulo);
                TextView resultadoLoteriaEstrella = loteriaPrimitivaGeneralResultado.findViewById(R.id.resultado_loteria_estrella);

                resultadoLoteriaCirculo.setText(combinacionPrimitivaSplited [i]);

                GradientDrawable gradientDrawableCirculo = (GradientDrawable) resultadoLoteriaCirculo.getBackground();
                gradientDrawableCirculo.setStroke(1, getResources().getColor(R.color.loteria_lototurf_line));

                numbersContainer.addView(loteriaPrimitivaGeneralResultado);

                resultadoLoteriaEstrella.setVisibility(View.GONE);
            }

            // This row is added even when neither extra was found. The joker part is hidden
            // unconditionally for this game.
            View loteriaBonolotoPremioExtra = layoutInflater.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup) view , false);

            TextView complementarioLoteriaValue = loteriaBonolotoPremioExtra.findViewById(R.id.complementario_loteria_value);
            TextView reintegroLoteriaValue = loteriaBonolotoPremioExtra.findViewById(R.id.reintegro_loteria_value);
            LinearLayout jokerLoteriaLayout = loteriaBonolotoPremioExtra.findViewById(R.id.joker_loteria_layout);

            jokerLoteriaLayout.setVisibility(View.GONE);

            if (!complementario.isEmpty())
                complementarioLoteriaValue.setText(complementario);

            if (!reintegro.isEmpty())
                reintegroLoteriaValue.setText(reintegro);

            extraContainer.addView(loteriaBonolotoPremioExtra);
        }

        setBackgroundColorHeader(headerTabla, R.color.loteria_lototurf);
    }

    /**
     * Three-argument overload. The call below resolves to the two-argument overload by arity, so
     * this is not recursion.
     */
    private void inflateQuintuplePlus (View loteriaQuintuplePlusResultadosView, View loteriaQuintuplePremiosPlusView, LoteriaGanador quintuplePlus)
    {
        inflateQuintuplePlus(loteriaQuintuplePlusResultadosView, quintuplePlus);
        inflatePremiosGeneral(loteriaQuintuplePremiosPlusView, quintuplePlus);
    }

    /**
     * Draws the QUPL numbers, one ball per group. A group with "(" shows only the text inside the
     * parentheses, so "A(12)" shows "12" and anything before "(" is dropped. Leading zeros are
     * kept, and this game gets no extras row.
     */
    private void inflateQuintuplePlus (View loteriaQuintuplePlusView, LoteriaGanador loteriaQuintuplePlus)
    {
        LinearLayout headerTabla = loteriaQuintuplePlusView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout contentTabla = loteriaQuintuplePlusView.findViewById(R.id.content_tabla_premios_loterias);
        LinearLayout numbersContainer = loteriaQuintuplePlusView.findViewById(R.id.lista_premios_loteria_item_numbers_container);

        TextView fechaSorteo = loteriaQuintuplePlusView.findViewById(R.id.fecha_sorteo);

        TextView nombreSorteo = loteriaQuintuplePlusView.findViewById(R.id.nombre_sorteo);
        nombreSorteo.setVisibility(View.GONE);

        ImageView iconoSorteo = loteriaQuintuplePlusView.findViewById(R.id.icono_sorteo);
        iconoSorteo.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_quintupleplus));

        if (Utils.isDarkTheme(getContext()))
            iconoSorteo.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));

        ImageView imgBg = loteriaQuintuplePlusView.findViewById(R.id.img_bg);
        imgBg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_quintuple_bg));

        loteriaQuintuplePlusView.findViewById(R.id.line_separator).setBackgroundColor(getResources().getColor(R.color.loteria_quintuple_plus_line));

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        fechaSorteo.setText(getFechaText(loteriaQuintuplePlus.getFechaSorteo()));

        fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);

        String combinacionPrimitiva = loteriaQuintuplePlus.getCombinacionPremio();

        if (combinacionPrimitiva != null) {
            String combinacionPrimitivaParsed = combinacionPrimitiva.replace(" ", "");
            String[] combinacionPrimitivaSplited = combinacionPrimitivaParsed.split("-");

            for (int i = 0; i < combinacionPrimitivaSplited.length; i++) {
                View loteriaPrimitivaGeneralResultado = layoutInflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view , false);
                loteriaPrimitivaGeneralResultado.setLayoutParams(params);
                loteriaPrimitivaGeneralResultado.setPadding(16, 16, 16, 10);
                TextView resultadoLoteriaCirculo = loteriaPrimitivaGeneralResultado.findViewById(R.id.resultado_loteria_circulo);
                TextView resultadoLoteriaEstrella = loteriaPrimitivaGeneralResultado.findViewById(R.id.resultado_loteria_estrella);

                String numeroText = combinacionPrimitivaSplited [i];

                if (numeroText.contains("("))
                    numeroText = numeroText.substring(numeroText.indexOf("(")+1, numeroText.indexOf(")"));

                resultadoLoteriaCirculo.setText(numeroText);

                GradientDrawable gradientDrawableCirculo = (GradientDrawable) resultadoLoteriaCirculo.getBackground();
                gradientDrawableCirculo.setStroke(1, getResources().getColor(R.color.loteria_quintuple_plus_line));

                numbersContainer.addView(loteriaPrimitivaGeneralResultado);

                resultadoLoteriaEstrella.setVisibility(View.GONE);
            }
        }

        setBackgroundColorHeader(headerTabla, R.color.loteria_quintuple_plus);

    }

    /**
     * CUPONDIARIO: a results card plus two fixed tables, the main one through inflatePremiosOnce3
     * and the second through inflatePremiosOnce2.
     */
    private void inflateLoteriaJuegoOrdinario(View loteriaJuegoOrdinarioResultadosView, View loteriaJuegoOrdinarioPremiosView, View loteriaJuegoOrdinarioPagaView, LoteriaOnceGanador juegoOrdinario){
        List<EscrutinioGanador> ganadoresCuponDiario = getPremiosCuponDiario();
        List<EscrutinioGanador> ganadoresCuponDiarioPaga = getPremiosCuponDiarioPaga();

        inflateLoteriaResultadosJuegoOrdinario(loteriaJuegoOrdinarioResultadosView,juegoOrdinario);
        inflatePremiosOnce3(loteriaJuegoOrdinarioPremiosView,juegoOrdinario,ganadoresCuponDiario);
        inflatePremiosOnce2(loteriaJuegoOrdinarioPagaView,juegoOrdinario,ganadoresCuponDiarioPaga);


    }

    /**
     * Shows the number and series as received, with no splitting. The date goes through
     * getFechaOnceText, whose parser uses the default locale. The weekday text in the feed must
     * match the device language, or the date is left blank.
     */
    private void inflateLoteriaResultadosJuegoOrdinario(View loteriaJuegoOrdinarioView, LoteriaOnceGanador juegoOrdinario){

        LinearLayout headerTabla = loteriaJuegoOrdinarioView.findViewById(R.id.header_tabla_premios_loterias);
        ImageView iconoSorteo = (ImageView) loteriaJuegoOrdinarioView.findViewById(R.id.icono_sorteo);
        TextView fechaSorteo = (TextView) loteriaJuegoOrdinarioView.findViewById(R.id.fecha_sorteo);
        TextView numeroValue = (TextView) loteriaJuegoOrdinarioView.findViewById(R.id.numero_value);
        TextView serieValue = (TextView) loteriaJuegoOrdinarioView.findViewById(R.id.serie_value);
        TextView nombreSorteo = (TextView) loteriaJuegoOrdinarioView.findViewById(R.id.nombre_sorteo);
        nombreSorteo.setVisibility(View.GONE);

        iconoSorteo.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_cupondiario));

        // This local named view hides the root view field for the rest of the method. Nothing
        // below inflates, so the field is not needed here.
        View view = loteriaJuegoOrdinarioView.findViewById(R.id.line_separator);
        view.setBackgroundColor(getResources().getColor(R.color.loteria_cupon_diario_line));

        fechaSorteo.setText(getFechaOnceText(juegoOrdinario.getFecha()));
        fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);
        numeroValue.setText(juegoOrdinario.getNumero());
        serieValue.setText(juegoOrdinario.getSerie());

        setBackgroundColorHeader(headerTabla, R.color.loteria_cupon_diario);
    }


    /**
     * CUPONAZO: a results card plus the main fixed table and the "adic6" additional table, both
     * drawn through inflatePremiosOnce3.
     */
    private void inflateLoteriaCuponazo(View loteriaCuponazoResultadosView, View loteriaCuponazoPremiosView, View loteriaCuponazoPremiosAdicView,LoteriaOnceGanador cuponazo){
        List<EscrutinioGanador> ganadoresCuponazo = getPremiosCuponazo();
        List<EscrutinioGanador> ganadoresCuponazoAdic = getPremiosCuponazoAdicionales();

        inflateResultadosCuponazo(loteriaCuponazoResultadosView,cuponazo);
        inflatePremiosOnce3(loteriaCuponazoPremiosView,cuponazo,ganadoresCuponazo);
        inflatePremiosOnce3(loteriaCuponazoPremiosAdicView,cuponazo,ganadoresCuponazoAdic);


    }

    /**
     * Draws the CUPONAZO number, series and additional numbers. The additional string, which must
     * be non-null, loses its spaces and is split on "-". Each part is cut into a five-character
     * number and the rest as series. "12345001-67890002" gives "12345"/"001" in the left column
     * and "67890"/"002" in the right.
     */
    private void inflateResultadosCuponazo(View loteriaCuponazoView, LoteriaOnceGanador cuponazo){

        LinearLayout headerTabla = loteriaCuponazoView.findViewById(R.id.header_tabla_premios_loterias);

        LinearLayout resultadosLeft = (LinearLayout) loteriaCuponazoView.findViewById(R.id.resultados_left);
        LinearLayout resultadosRight = (LinearLayout) loteriaCuponazoView.findViewById(R.id.resultados_right);

        LinearLayout reintegroLayout = (LinearLayout) loteriaCuponazoView.findViewById(R.id.reintegro_layout);
        // The reintegro block is hidden for this game. It is dereferenced without a null check
        // here, so the layout must contain it.
        reintegroLayout.setVisibility(View.GONE);

        ImageView iconoSorteo = (ImageView) loteriaCuponazoView.findViewById(R.id.icono_sorteo);
        TextView fechaSorteo = (TextView) loteriaCuponazoView.findViewById(R.id.fecha_sorteo);
        TextView numeroValue = (TextView) loteriaCuponazoView.findViewById(R.id.numero_value);
        TextView serieValue = (TextView) loteriaCuponazoView.findViewById(R.id.serie_value);

        iconoSorteo.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_cuponazo));
        // This local named view hides the root view field, which is why the inflation below names
        // this.view explicitly.
        View view = loteriaCuponazoView.findViewById(R.id.line_separator);
        view.setBackgroundColor(getResources().getColor(R.color.loteria_cuponazo));

        TextView nombreSorteo = (TextView) loteriaCuponazoView.findViewById(R.id.nombre_sorteo);
        nombreSorteo.setVisibility(View.GONE);

        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        fechaSorteo.setText(getFechaOnceText(cuponazo.getFecha()));
        fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);
        numeroValue.setText(cuponazo.getNumero());
        serieValue.setText(cuponazo.getSerie());

        String adicionales = cuponazo.getAdic();
        adicionales = adicionales.replace(" ","");

        String[] aAdicionales = adicionales.split("-");

        // Additional numbers alternate between the left and right columns
        for ( int i = 0 ; i < aAdicionales.length ; i ++){
            View adicionalItemView = inflater.inflate(R.layout.loteria_cuponazo_item, (ViewGroup) this.view,
                    false);
            adicionalItemView.setLayoutParams(params);

            TextView numero = (TextView) adicionalItemView.findViewById(R.id.numero_value);
            TextView serie = (TextView) adicionalItemView.findViewById(R.id.serie_value);

            String adic = aAdicionales[i];
            // A part shorter than five characters keeps the item's layout text but is still added
            // when non-empty. Empty parts are skipped, yet they still advance i, so they count
            // toward the left/right parity of later parts.
            if (adic.length() >= 5) {
                numero.setText(adic.substring(0, 5));
                serie.setText(adic.substring(5));
            }
            if (!adic.equals("")){
                if (i % 2 == 0){
                    resultadosLeft.addView(adicionalItemView);
                }else{
                    resultadosRight.addView(adicionalItemView);
                }
            }

        }

        setBackgroundColorHeader(headerTabla, R.color.loteria_cuponazo);

    }

    /**
     * SUELDAZO: a results card plus the main table and the "adic4" additional table, both drawn
     * through inflatePremiosOnce3.
     */
    private void inflateLoteriaSueldazo(View loteriaSueldazoResultadosView, View loteriaSueldazoPremiosView, View loteriaSueldazoPremiosAdicView,LoteriaOnceGanador sueldazo){

        List<EscrutinioGanador> ganadoresSueldazo = getPremiosSueldazo();
        List<EscrutinioGanador> ganadoresSueldazoAdic = getPremiosSueldazoAdicionales();

        inflateResultadosSueldazo(loteriaSueldazoResultadosView,sueldazo);
        inflatePremiosOnce3(loteriaSueldazoPremiosView,sueldazo,ganadoresSueldazo);
        inflatePremiosOnce3(loteriaSueldazoPremiosAdicView,sueldazo,ganadoresSueldazoAdic);


    }

    /**
     * Same layout and additional-number logic as inflateResultadosCuponazo. The differences are a
     * null-checked reintegro block and a date parsed by getFechaOnceMultiplesSorteosText, which
     * keeps only the first two comma-separated parts of the feed text.
     */
    private void inflateResultadosSueldazo(View loteriaSueldazoView, LoteriaOnceGanador sueldazo){

        LinearLayout headerTabla = loteriaSueldazoView.findViewById(R.id.header_tabla_premios_loterias);

        LinearLayout resultadosLeft = (LinearLayout) loteriaSueldazoView.findViewById(R.id.resultados_left);
        LinearLayout resultadosRight = (LinearLayout) loteriaSueldazoView.findViewById(R.id.resultados_right);

        LinearLayout reintegroLayout = (LinearLayout) loteriaSueldazoView.findViewById(R.id.reintegro_layout);
        if (reintegroLayout != null) {
            reintegroLayout.setVisibility(View.GONE);
        }
        ImageView iconoSorteo = (ImageView) loteriaSueldazoView.findViewById(R.id.icono_sorteo);
        TextView fechaSorteo = (TextView) loteriaSueldazoView.findViewById(R.id.fecha_sorteo);
        TextView numeroValue = (TextView) loteriaSueldazoView.findViewById(R.id.numero_value);
        TextView serieValue = (TextView) loteriaSueldazoView.findViewById(R.id.serie_value);

        iconoSorteo.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_sueldazo));
        TextView nombreSorteo = (TextView) loteriaSueldazoView.findViewById(R.id.nombre_sorteo);
        nombreSorteo.setVisibility(View.GONE);

        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The local named view hides the root view field, hence this.view in the inflation below.
        View view = loteriaSueldazoView.findViewById(R.id.line_separator);
        view.setBackgroundColor(getResources().getColor(R.color.loteria_sueldazo_finde_line));



        fechaSorteo.setText(getFechaOnceMultiplesSorteosText(sueldazo.getFecha()));
        fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);
        numeroValue.setText(sueldazo.getNumero());
        serieValue.setText(sueldazo.getSerie());

        String adicionales = sueldazo.getAdic();
        adicionales = adicionales.replace(" ","");

        String[] aAdicionales = adicionales.split("-");

        // Additional numbers alternate between the left and right columns
        for ( int i = 0 ; i < aAdicionales.length ; i ++){
            View adicionalItemView = inflater.inflate(R.layout.loteria_cuponazo_item, (ViewGroup) this.view,
                    false);
            adicionalItemView.setLayoutParams(params);

            TextView numero = (TextView) adicionalItemView.findViewById(R.id.numero_value);
            TextView serie = (TextView) adicionalItemView.findViewById(R.id.serie_value);

            String adic = aAdicionales[i];
            // A part shorter than five characters keeps the layout text. Empty parts are skipped
            // but still count toward the left/right alternation.
            if (adic.length() >= 5) {
                numero.setText(adic.substring(0, 5));
                serie.setText(adic.substring(5));
            }

            if (!adic.equals("")){
                if (i % 2 == 0){
                    resultadosLeft.addView(adicionalItemView);
                }else{
                    resultadosRight.addView(adicionalItemView);
                }
            }

        }

        setBackgroundColorHeader(headerTabla, R.color.loteria_sueldazo_finde);

    }

    /**
     * EUROJACKPOT: a results card plus a fixed two-column table drawn through inflatePremiosOnce2,
     * which picks the jackpot colors from "eurojack" in the tipo.
     */
    private void inflateJackpot(View loteriaJackpotView, View loteriaJackpotPremiosView, LoteriaOnceGanador eurojackpot){

        List<EscrutinioGanador> premiosEuroJackpot = getPremiosEuroJackpot();

        inflateResultadosEuroJackpot(loteriaJackpotView,eurojackpot);
        inflatePremiosOnce2(loteriaJackpotPremiosView,eurojackpot,premiosEuroJackpot);

    }

    /**
     * Twelve fixed rows. Here premio holds the match description, which inflatePremiosOnce2 shows
     * in its amount column. Rows appear in the order they are added.
     */
    private List<EscrutinioGanador> getPremiosEuroJackpot(){
        List<EscrutinioGanador> premiosEurojackpot = new ArrayList<>();

        EscrutinioGanador escrutinio1 = new EscrutinioGanador();
        escrutinio1.setTipo("1ª");
        escrutinio1.setPremio("5 números + 2 soles");
        premiosEurojackpot.add(escrutinio1);

        EscrutinioGanador escrutinio2 = new EscrutinioGanador();
        escrutinio2.setTipo("2ª");
        escrutinio2.setPremio("5 números + 1 sol");
        premiosEurojackpot.add(escrutinio2);

        EscrutinioGanador escrutinio3 = new EscrutinioGanador();
        escrutinio3.setTipo("3ª");
        escrutinio3.setPremio("5 números");
        premiosEurojackpot.add(escrutinio3);

        EscrutinioGanador escrutinio4 = new EscrutinioGanador();
        escrutinio4.setTipo("4ª");
        escrutinio4.setPremio("4 números + 2 soles");
        premiosEurojackpot.add(escrutinio4);

        EscrutinioGanador escrutinio5 = new EscrutinioGanador();
        escrutinio5.setTipo("5ª");
        escrutinio5.setPremio("4 números + 1 sol");
        premiosEurojackpot.add(escrutinio5);

        EscrutinioGanador escrutinio6 = new EscrutinioGanador();
        escrutinio6.setTipo("6ª");
        escrutinio6.setPremio("4 números");
        premiosEurojackpot.add(escrutinio6);

        EscrutinioGanador escrutinio7 = new EscrutinioGanador();
        escrutinio7.setTipo("7ª");
        escrutinio7.setPremio("3 números + 2 soles");
        premiosEurojackpot.add(escrutinio7);

        EscrutinioGanador escrutinio8 = new EscrutinioGanador();
        escrutinio8.setTipo("8ª");
        escrutinio8.setPremio("2 números + 2 soles");
        premiosEurojackpot.add(escrutinio8);

        EscrutinioGanador escrutinio9 = new EscrutinioGanador();
        escrutinio9.setTipo("9ª");
        escrutinio9.setPremio("3 números + 1 sol");
        premiosEurojackpot.add(escrutinio9);

        EscrutinioGanador escrutinio10 = new EscrutinioGanador();
        escrutinio10.setTipo("10ª");
        escrutinio10.setPremio("3 números");
        premiosEurojackpot.add(escrutinio10);

        EscrutinioGanador escrutinio11 = new EscrutinioGanador();
        escrutinio11.setTipo("11ª");
        escrutinio11.setPremio("1 número + 2 soles");
        premiosEurojackpot.add(escrutinio11);

        EscrutinioGanador escrutinio12 = new EscrutinioGanador();
        escrutinio12.setTipo("12ª");
        escrutinio12.setPremio("2 números + 1 sol");
        premiosEurojackpot.add(escrutinio12);



        return premiosEurojackpot;

    }

    /**
     * Draws the EUROJACKPOT numbers from getNumero split on ",", one circle each, shown as
     * received. The two extras come from getSerie split on ",". Both getters must return non-null
     * text.
     */
    private void inflateResultadosEuroJackpot(View loteriaJackpotView, LoteriaOnceGanador jackpot){

        LinearLayout headerTabla = loteriaJackpotView.findViewById(R.id.header_tabla_premios_loterias);

        LinearLayout numbersContainer = (LinearLayout) loteriaJackpotView.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout extraContainer = (LinearLayout) loteriaJackpotView.findViewById(R.id.lista_premios_loteria_item_extra_container);
        TextView fechaSorteo = (TextView) loteriaJackpotView.findViewById(R.id.fecha_sorteo);
        ImageView iconoSorteo = (ImageView) loteriaJackpotView.findViewById(R.id.icono_sorteo);

        Map<String,String> resultados = new HashMap<>();

        TextView nombreSorteo = (TextView) loteriaJackpotView.findViewById(R.id.nombre_sorteo);
        nombreSorteo.setVisibility(View.GONE);

        // The local named view hides the root view field, hence this.view in the inflations below.
        View view = loteriaJackpotView.findViewById(R.id.line_separator);
        view.setBackgroundColor(getResources().getColor(R.color.loteria_jackpot));

        iconoSorteo.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_eurojack));

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());

        fechaSorteo.setText(getFechaOnceText(jackpot.getFecha()));
        fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);

        String[] loteriaNumbers = jackpot.getNumero().split(",");
        if (loteriaNumbers != null) {
            for (int i = 0; i < loteriaNumbers.length; i++) {

                View resultadoItemView = inflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) this.view,
                        false);
                resultadoItemView.setLayoutParams(params);
                resultadoItemView.setPadding(16,16,16,10);
                TextView resultadoCirculo = (TextView) resultadoItemView.findViewById(R.id.resultado_loteria_circulo);
                TextView resultadoEstrella = (TextView) resultadoItemView.findViewById(R.id.resultado_loteria_estrella);

                String text = loteriaNumbers[i];
                resultadoEstrella.setVisibility(View.GONE);
                resultadoCirculo.setText(text);
                GradientDrawable gr = (GradientDrawable) resultadoCirculo.getBackground();
                gr.setStroke(1,getResources().getColor(R.color.loteria_jackpot));

                numbersContainer.addView(resultadoItemView);
            }
        }

        // An empty string still splits into one empty element, so the extras row is added in that
        // case too. An empty first value or a missing second value leaves that field with the
        // layout's text.
        String[] loteriaExtraNumbers = jackpot.getSerie().split(",");

        if (loteriaExtraNumbers.length > 0) {
            View resultadoItemView = inflater.inflate(R.layout.loteria_eurojackpot_premio_extra_item, (ViewGroup) this.view,
                    false);
            TextView s1 = (TextView) resultadoItemView.findViewById(R.id.s1_loteria_value);
            TextView s2 = (TextView) resultadoItemView.findViewById(R.id.s2_loteria_value);

            if (!loteriaExtraNumbers[0].isEmpty()) {
                s1.setText(loteriaExtraNumbers[0]);
            }
            if (loteriaExtraNumbers.length > 1) {
                if (!loteriaExtraNumbers[1].isEmpty()) {
                    s2.setText(loteriaExtraNumbers[1]);
                }
            }
            extraContainer.addView(resultadoItemView);
        }
        setBackgroundColorHeader(headerTabla, R.color.loteria_jackpot);

    }


    /**
     * SUPERONCE: the results come from the feed and the prize grid from fixed data.
     */
    private void inflateSuperOnce(View loteriaSuperOnceResultadosView,View loteriaSuperOncePremiosView,LoteriaOnceGanador superOnce){

        List<EscrutinioSuperOnce> premiosSuperOnce = getPremiosSuperOnce();

        inflateResultadosSuperOnce(loteriaSuperOnceResultadosView,superOnce);
        inflatePremiosSuperOnce(loteriaSuperOncePremiosView,superOnce,premiosSuperOnce);

    }

    /**
     * Twelve fixed rows for hit counts 11 down to 0. Each row sets only the columns that carry a
     * prize, and rows 2 and 1 set none. The variable is reassigned to a new object before each
     * row, so no two rows share an instance.
     */
    private List<EscrutinioSuperOnce> getPremiosSuperOnce() {
        List<EscrutinioSuperOnce> premios = new ArrayList<>();
        EscrutinioSuperOnce escrutinioSuperOnce = new EscrutinioSuperOnce();

        escrutinioSuperOnce.setAciertos("11");
        escrutinioSuperOnce.setValor_11("x 1.000.000 €");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("10");
        escrutinioSuperOnce.setValor_11("x 50.000 €");
        escrutinioSuperOnce.setValor_10("x 300.000 €");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("9");
        escrutinioSuperOnce.setValor_11("x 1.000 €");
        escrutinioSuperOnce.setValor_10("x 5.000 €");
        escrutinioSuperOnce.setValor_9("x 60.000 €");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("8");
        escrutinioSuperOnce.setValor_11("x 115 €");
        escrutinioSuperOnce.setValor_10("x 500 €");
        escrutinioSuperOnce.setValor_9("x 3.000 €");
        escrutinioSuperOnce.setValor_8("x 10.000 €");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("7");
        escrutinioSuperOnce.setValor_11("x 25 €");
        escrutinioSuperOnce.setValor_10("x 50 €");
        escrutinioSuperOnce.setValor_9("x 100 €");
        escrutinioSuperOnce.setValor_8("x 400 €");
        escrutinioSuperOnce.setValor_7("x 3.000 €");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("6");
        escrutinioSuperOnce.setValor_11("x 5 €");
        escrutinioSuperOnce.setValor_10("x 12 €");
        escrutinioSuperOnce.setValor_9("x 10 €");
        escrutinioSuperOnce.setValor_8("x 100 €");
        escrutinioSuperOnce.setValor_7("x 400 €");
        escrutinioSuperOnce.setValor_6("x 3.000 €");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("5");
        escrutinioSuperOnce.setValor_11("x 2 €");
        escrutinioSuperOnce.setValor_10("x 2 €");
        escrutinioSuperOnce.setValor_9("x 5 €");
        escrutinioSuperOnce.setValor_8("x 12 €");
        escrutinioSuperOnce.setValor_7("x 16 €");
        escrutinioSuperOnce.setValor_6("x 26 €");
        escrutinioSuperOnce.setValor_5("x 225 €");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("4");
        escrutinioSuperOnce.setValor_8("x 2 €");
        escrutinioSuperOnce.setValor_7("x 5 €");
        escrutinioSuperOnce.setValor_6("x 5 €");
        escrutinioSuperOnce.setValor_5("x 12 €");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("3");
        escrutinioSuperOnce.setValor_6("x 2 €");
        escrutinioSuperOnce.setValor_5("x 3 €");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("2");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("1");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("0");
        escrutinioSuperOnce.setValor_11("x 2 €");
        escrutinioSuperOnce.setValor_10("x 2 €");
        escrutinioSuperOnce.setValor_9("x 2 €");
        premios.add(escrutinioSuperOnce);

        return premios;
    }

    /**
     * Hides the standard ball and extras containers and instead lays the numbers out in rows of up
     * to five inside the content table. getNumero must be non-null; it is split on ",". The date
     * is set only when present, through getFechaOnceMultiplesSorteosText.
     */
    private void inflateResultadosSuperOnce(View loteriaSuperOnceView, LoteriaOnceGanador superOnce) {
        LinearLayout headerTabla = loteriaSuperOnceView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout contentTabla = loteriaSuperOnceView.findViewById(R.id.content_tabla_premios_loterias);

        LinearLayout resultContainer = loteriaSuperOnceView.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout estrellaLayout = loteriaSuperOnceView.findViewById(R.id.lista_premios_loteria_item_extra_container);
        estrellaLayout.setVisibility(View.GONE);

        resultContainer.setVisibility(View.GONE);
        TextView nombre = loteriaSuperOnceView.findViewById(R.id.nombre_sorteo);
        View line = loteriaSuperOnceView.findViewById(R.id.line_separator);
        nombre.setVisibility(View.GONE);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_superonce_line));

        TextView fecha = loteriaSuperOnceView.findViewById(R.id.fecha_sorteo);
        ImageView icono = loteriaSuperOnceView.findViewById(R.id.icono_sorteo);

        ViewGroup.LayoutParams buttonLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        if (superOnce.getFecha() != null && !superOnce.getFecha().isEmpty()) {
            fecha.setText(getFechaOnceMultiplesSorteosText(superOnce.getFecha()));
            fecha.setGravity(Gravity.CENTER_VERTICAL);
        }
        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_superonce));

        String[] numeros = superOnce.getNumero().split(",");

        if (numeros != null && numeros.length > 0) {
            LinearLayout l = new LinearLayout(getContext());
            l.setOrientation(LinearLayout.HORIZONTAL);
            l.setPadding(20, 10, 20, 10);
            l.setGravity(Gravity.CENTER_HORIZONTAL);
            l.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            // cuenta counts every number placed so far; numAux counts those in the current row and
            // resets at each flush.
            int cuenta = 0;
            int numAux = 0;

            // Rows of at most five numbers each
            for (int i = 0; i < numeros.length; i++) {
                final View resultadoLayout = layoutInflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view, false);
                resultadoLayout.setLayoutParams(buttonLayoutParams);
                resultadoLayout.setPadding(16, 16, 16, 10);

                TextView resultadoCirculo = resultadoLayout.findViewById(R.id.resultado_loteria_circulo);
                TextView resultadoEstrella = resultadoLayout.findViewById(R.id.resultado_loteria_estrella);
                resultadoEstrella.setVisibility(View.GONE);

                resultadoCirculo.setText(numeros[i]);
                GradientDrawable gradientDrawable = (GradientDrawable) resultadoCirculo.getBackground();
                gradientDrawable.setStroke(1, getResources().getColor(R.color.loteria_superonce_line));
                l.addView(resultadoLayout);
                cuenta++;
                numAux++;

                // A row is flushed after every fifth number or at the last number. Twelve numbers
                // give rows of 5, 5 and 2, and twenty give four full rows. A fresh row is started
                // after each flush, and the one left empty after the final flush is never added.
                if (numAux == 5 || cuenta == numeros.length) {
                    contentTabla.addView(l);
                    l = new LinearLayout(getContext());
                    l.setOrientation(LinearLayout.HORIZONTAL);
                    l.setPadding(20, 10, 20, 10);
                    l.setGravity(Gravity.CENTER_HORIZONTAL);
                    l.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
                    numAux = 0;
                }
            }
        }
        setBackgroundColorHeader(headerTabla, R.color.loteria_superonce);
    }

    /**
     * Shows the first three characters of getNumero in n1, n2 and n3, so "472" gives 4, 7 and 2.
     * The number must be at least three characters long.
     */
    private void inflateResultadosTriplex(View loteriaTriplexView, LoteriaOnceGanador triplex) {
        LinearLayout headerTabla = loteriaTriplexView.findViewById(R.id.header_tabla_premios_loterias);
        View line = loteriaTriplexView.findViewById(R.id.line_separator);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_triplex_line));
        TextView fecha = loteriaTriplexView.findViewById(R.id.fecha_sorteo);
        TextView nombre = loteriaTriplexView.findViewById(R.id.nombre_sorteo);
        nombre.setVisibility(View.GONE);
        ImageView icono = loteriaTriplexView.findViewById(R.id.icono_sorteo);
        TextView n1 = loteriaTriplexView.findViewById(R.id.resultado_loteria_n1);
        TextView n2 = loteriaTriplexView.findViewById(R.id.resultado_loteria_n2);
        TextView n3 = loteriaTriplexView.findViewById(R.id.resultado_loteria_n3);

        fecha.setText(getFechaOnceMultiplesSorteosText(triplex.getFecha()));
        fecha.setGravity(Gravity.CENTER_VERTICAL);
        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_triplex));

        n2.setText(triplex.getNumero().substring(1, 2));

        n1.setText(triplex.getNumero().substring(0, 1));

        n3.setText(triplex.getNumero().substring(2, 3));
        setBackgroundColorHeader(headerTabla, R.color.loteria_triplex);
    }

    /**
     * QGOL: a match grid from the two-argument inflateQuinigol overload, then the shared prize
     * table.
     */
    private void inflateQuinigol(View loteriaQuinigolResultadosView, View loteriaQuinigolPremiosView, LoteriaGanador quinigol) {
        inflateQuinigol(loteriaQuinigolResultadosView, quinigol);
        inflatePremiosGeneral(loteriaQuinigolPremiosView, quinigol);
    }

    /**
     * Replaces the ball containers with one row per match: position, teams and score. A non-empty
     * signo marks one circle per team from its first and last character. "0", "1" or "2" picks
     * that circle, and anything else picks the "m" circle, so "2-M" marks quinigol_1_2 and
     * quinigol_2_m. A null or empty signo shows the date and time from getFechaPartido in place of
     * both result rows.
     */
    private void inflateQuinigol(View loteriaQuinigolView, LoteriaGanador quinigol) {
        LinearLayout headerTabla = loteriaQuinigolView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout contentTabla = loteriaQuinigolView.findViewById(R.id.content_tabla_premios_loterias);

        LinearLayout resultContainer = loteriaQuinigolView.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout estrellaLayout = loteriaQuinigolView.findViewById(R.id.lista_premios_loteria_item_extra_container);
        resultContainer.setVisibility(View.GONE);
        estrellaLayout.setVisibility(View.GONE);
        contentTabla.setPadding(0, 0, 0, 0);

        TextView nombre = loteriaQuinigolView.findViewById(R.id.nombre_sorteo);
        nombre.setVisibility(View.GONE);
        View line = loteriaQuinigolView.findViewById(R.id.line_separator);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_quinigol_line));
        TextView fecha = loteriaQuinigolView.findViewById(R.id.fecha_sorteo);
        ImageView icono = loteriaQuinigolView.findViewById(R.id.icono_sorteo);

        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_quinigol));
        if (Utils.isDarkTheme(getContext()))
            icono.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));

        ViewGroup.LayoutParams buttonLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        fecha.setText(getFechaText(quinigol.getFechaSorteo()));
        fecha.setGravity(Gravity.CENTER_VERTICAL);
        if (quinigol.getPartidos() != null) {
            for (int i = 0; i < quinigol.getPartidos().size(); i++) {
                PartidoLoteria partido = quinigol.getPartidos().get(i);
                final View quinigolLayout = layoutInflater.inflate(R.layout.loteria_quinigol_resultado_item, (ViewGroup) view, false);
                quinigolLayout.setLayoutParams(buttonLayoutParams);

                TextView pos = quinigolLayout.findViewById(R.id.loteria_quinigol_pos);
                TextView jugador1 = quinigolLayout.findViewById(R.id.loteria_quinigol_jugador1);
                TextView jugador2 = quinigolLayout.findViewById(R.id.loteria_quinigol_jugador2);
                TextView resultado = quinigolLayout.findViewById(R.id.loteria_quinigol_resultado);
                LinearLayout jugador1Results = quinigolLayout.findViewById(R.id.quinigol_resultados_jug1);
                LinearLayout jugador2Results = quinigolLayout.findViewById(R.id.quinigol_resultados_jug2);
                TextView hora_partido = quinigolLayout.findViewById(R.id.hora_partido);
                TextView fecha_partido = quinigolLayout.findViewById(R.id.fecha_partido);

                pos.setText(String.valueOf(i + 1));
                jugador1.setText(partido.getLocal());
                jugador2.setText(partido.getVisitante());
                resultado.setText(partido.getMarcador());

                String signo = partido.getSigno();
                if (signo != null && !signo.isEmpty()) {
                    // For a one-character signo, the first and last characters are the same, so
                    // both teams get the same mark.
                    String signoJugador1 = signo.substring(0, 1);
                    String signoJugador2 = signo.substring(signo.length() - 1);

                    if (!signoJugador1.isEmpty()) {
                        switch (signoJugador1) {
                            case "0":
                                quinigolLayout.findViewById(R.id.quinigol_1_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                            case "1":
                                quinigolLayout.findViewById(R.id.quinigol_1_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                            case "2":
                                quinigolLayout.findViewById(R.id.quinigol_1_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                            default:
                                quinigolLayout.findViewById(R.id.quinigol_1_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                        }
                    }

                    if (!signoJugador2.isEmpty()) {
                        switch (signoJugador2) {
                            case "0":
                                quinigolLayout.findViewById(R.id.quinigol_2_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                            case "1":
                                quinigolLayout.findViewById(R.id.quinigol_2_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                            case "2":
                                quinigolLayout.findViewById(R.id.quinigol_2_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                            default:
                                quinigolLayout.findViewById(R.id.quinigol_2_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                        }
                    }
                } else { //Partido aun no se ha celebrado
                    fecha_partido.setVisibility(View.VISIBLE);
                    hora_partido.setVisibility(View.VISIBLE);
                    String[] arrayFecha = getFechaPartido(partido.getFecha());
                    String horaPartido = arrayFecha[0];
                    String fechaPartido = arrayFecha[1];
                    fecha_partido.setText(fechaPartido);
                    hora_partido.setText(horaPartido);
                    jugador1Results.setVisibility(View.GONE);
                    jugador2Results.setVisibility(View.GONE);
                }

                contentTabla.addView(quinigolLayout);

                if (i < quinigol.getPartidos().size() - 1) {
                    View line2 = new View(getContext());
                    line2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    line2.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                    contentTabla.addView(line2);
                }
            }
        }


        setBackgroundColorHeader(headerTabla, R.color.loteria_quinigol);
    }

    /**
     * LAQU: a match grid, then the shared prize table.
     */
    private void inflateQuiniela(View loteriaQuinielaResultadosView, View loteriaQuinielaPremiosView, LoteriaGanador quiniela) {
        inflateQuinielaResultados(loteriaQuinielaResultadosView, quiniela);
        inflatePremiosGeneral(loteriaQuinielaPremiosView, quiniela);
    }

    /**
     * Adds one row per match in one of two layouts. A signo containing "-" uses the QGOL row and
     * marks circles from the score text rather than the signo. Any other signo uses the LAQU row
     * with a single 1/X/2 mark. Dividers go between rows.
     */
    private void inflateQuinielaResultados(View loteriaQuinielaView, LoteriaGanador quiniela) {
        LinearLayout headerTabla = loteriaQuinielaView.findViewById(R.id.header_tabla_premios_loterias);

        LinearLayout contentTabla = loteriaQuinielaView.findViewById(R.id.content_tabla_premios_loterias);
        LinearLayout numbersContainer = loteriaQuinielaView.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout extraContainer = loteriaQuinielaView.findViewById(R.id.lista_premios_loteria_item_extra_container);
        numbersContainer.setVisibility(View.GONE);
        extraContainer.setVisibility(View.GONE);
        contentTabla.setPadding(0, 0, 0, 0);

        ImageView imgBg = loteriaQuinielaView.findViewById(R.id.img_bg);
        imgBg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_quiniela_bg));
        imgBg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        TextView nombreSorteo = loteriaQuinielaView.findViewById(R.id.nombre_sorteo);
        nombreSorteo.setVisibility(View.GONE);
        loteriaQuinielaView.findViewById(R.id.line_separator).setBackgroundColor(getResources().getColor(R.color.loteria_quiniela_line));
        TextView fechaSorteo = loteriaQuinielaView.findViewById(R.id.fecha_sorteo);
        ImageView icono = loteriaQuinielaView.findViewById(R.id.icono_sorteo);
        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_quiniela));
        if (Utils.isDarkTheme(getContext())) {
            icono.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));
        }

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        LayoutInflater inflater = LayoutInflater.from(getContext());


        fechaSorteo.setText(getFechaText(quiniela.getFechaSorteo()));

        fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);

        if (quiniela.getPartidos() != null) {
            for (int i=0; i<quiniela.getPartidos().size(); i++) {
                PartidoLoteria partido = quiniela.getPartidos().get(i);
                String resultado = partido.getMarcador();
                String signo = partido.getSigno();

                View item;
                if (signo != null && signo.contains("-")) {
                    item = inflater.inflate(R.layout.loteria_quinigol_resultado_item, (ViewGroup) view, false);
                    item.setLayoutParams(lp);
                    TextView numLoteriaQuinigol = item.findViewById(R.id.loteria_quinigol_pos);
                    TextView jugador1QuinigolTitle = item.findViewById(R.id.loteria_quinigol_jugador1);
                    TextView jugador2QuinigolTitle = item.findViewById(R.id.loteria_quinigol_jugador2);
                    TextView resultadoQuinigolText = item.findViewById(R.id.loteria_quinigol_resultado);


                    numLoteriaQuinigol.setText(String.valueOf(i+1));
                    jugador1QuinigolTitle.setText(partido.getLocal());
                    jugador2QuinigolTitle.setText(partido.getVisitante());
                    resultadoQuinigolText.setText(resultado);

                    // The first and last characters of the score pick each team's selected circle:
                    // "0", "1" and "2" by value, anything else the "m" circle. The other three
                    // circles get the unselected drawable. "2-1" selects quinigol_1_2 and
                    // quinigol_2_1. The score must be non-empty.
                    String r1 = resultado.substring(0, 1);
                    String r2 = resultado.substring(resultado.length()-1);
                    switch (r1) {
                        case "1":
                            item.findViewById(R.id.quinigol_1_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                            item.findViewById(R.id.quinigol_1_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_1_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_1_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                        case "0":
                            item.findViewById(R.id.quinigol_1_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                            item.findViewById(R.id.quinigol_1_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_1_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_1_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                        case "2":
                            item.findViewById(R.id.quinigol_1_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                            item.findViewById(R.id.quinigol_1_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_1_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_1_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                        default:
                            item.findViewById(R.id.quinigol_1_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                            item.findViewById(R.id.quinigol_1_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_1_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_1_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                    }

                    switch (r2) {
                        case "1":
                            item.findViewById(R.id.quinigol_2_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                            item.findViewById(R.id.quinigol_2_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_2_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_2_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                        case "0":
                            item.findViewById(R.id.quinigol_2_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                            item.findViewById(R.id.quinigol_2_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_2_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_2_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                        case "2":
                            item.findViewById(R.id.quinigol_2_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                            item.findViewById(R.id.quinigol_2_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_2_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_2_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                        default:
                            item.findViewById(R.id.quinigol_2_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                            item.findViewById(R.id.quinigol_2_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_2_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_2_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                    }


                } else {
                    item = inflater.inflate(R.layout.loteria_quiniela_resultado_item, (ViewGroup) view, false);
                    item.setLayoutParams(lp);
                    TextView numLoteria = item.findViewById(R.id.loteria_quiniela_pos);
                    TextView jugador1Title = item.findViewById(R.id.loteria_quiniela_jugador1);
                    TextView jugador2Title = item.findViewById(R.id.loteria_quiniela_jugador2);
                    TextView resultadoText = item.findViewById(R.id.loteria_quiniela_resultado);

                    LinearLayout res1 = item.findViewById(R.id.quiniela_resultados_res1);
                    LinearLayout res2 = item.findViewById(R.id.quiniela_resultados_res2);

                    TextView fPartido = item.findViewById(R.id.fecha_partido);
                    TextView hPartido = item.findViewById(R.id.hora_partido);

                    numLoteria.setText(String.valueOf(i+1));
                    jugador1Title.setText(partido.getLocal());
                    jugador2Title.setText(partido.getVisitante());
                    resultadoText.setText(resultado);

                    // A null or empty signo shows the match date and time instead of the result
                    // rows.
                    if (signo == null || signo.isEmpty()) {
                        res1.setVisibility(View.GONE);
                        res2.setVisibility(View.GONE);
                        fPartido.setVisibility(View.VISIBLE);
                        hPartido.setVisibility(View.VISIBLE);
                        String[] fechaPartido = getFechaPartido(partido.getFecha());
                        String fecha = fechaPartido[1];
                        String hora = fechaPartido[0];
                        hPartido.setText(hora);
                        fPartido.setText(fecha);
                    } else {
                        hPartido.setVisibility(View.GONE);
                        fPartido.setVisibility(View.GONE);

                        // The signo is normalized by removing spaces and lowering case, so " X "
                        // becomes "x". Only "1", "2" and "x" mark a circle and hide the second
                        // result row; other values leave both rows as inflated.
                        signo = signo.replace(" ", "");
                        signo = signo.toLowerCase();

                        switch (signo) {
                            case "1":
                                item.findViewById(R.id.quiniela_1_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                                res2.setVisibility(View.GONE);
                                break;
                            case "2":
                                item.findViewById(R.id.quiniela_1_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                                res2.setVisibility(View.GONE);
                                break;
                            case "x":
                                item.findViewById(R.id.quiniela_1_x).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                                res2.setVisibility(View.GONE);
                                break;
                        }
                    }

                }
                contentTabla.addView(item);

                if (i<quiniela.getPartidos().size()-1) {
                    View separadorPremio = new View(getContext());
                    separadorPremio.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    separadorPremio.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                    contentTabla.addView(separadorPremio);
                }
            }
        }

        setBackgroundColorHeader(headerTabla, R.color.loteria_quiniela);
    }

    /**
     * Parses yyyyMMdd and returns text shaped like "<weekday>, dd <month> yyyy" with the first
     * letter upper-cased. Both the parser and the formatter use the default locale. A parse
     * failure prints the stack trace and returns "".
     */
    private String getFechaText(String fechaInit) {
        String frFecha = "";
        SimpleDateFormat formato = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());//Formato de la fecha dada y el locale correspondiente
        try {
            Date fecha = formato.parse(fechaInit);

            frFecha = new SimpleDateFormat("EEEE, dd MMM yyyy").format(fecha);//Cambiar formato a fecha
            frFecha = frFecha.substring(0,1).toUpperCase() + frFecha.substring(1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return frFecha;
    }

    /**
     * Same input format and same steps as getFechaText, so both return identical text for the same
     * input.
     */
    private String getFechaParserToUrl(String fechaInit) {
        String frFecha = "";
        SimpleDateFormat formato = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());//Formato de la fecha dada y el locale correspondiente
        try {
            Date fecha = formato.parse(fechaInit);

            frFecha = new SimpleDateFormat("EEEE, dd MMM yyyy").format(fecha);//Cambiar formato a fecha
            frFecha = frFecha.substring(0,1).toUpperCase() + frFecha.substring(1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return frFecha;
    }

    /**
     * Decodes accent entities, then keeps only the first two ", "-separated parts before parsing
     * "EEEE, dd/MM/yyyy". For example, "<weekday>, dd/MM/yyyy, <rest>" is cut to "<weekday>,
     * dd/MM/yyyy". The input must contain at least one ", ", or the second part does not exist and
     * the access throws. Output format and failure value match getFechaText.
     */
    private String getFechaOnceMultiplesSorteosText(String fechaInit) {
        String frFecha = "";
        fechaInit = replaceAcutesHTML(fechaInit);
        String[] divisiones = fechaInit.split(", ");
        fechaInit = divisiones[0] + ", " + divisiones[1];
        SimpleDateFormat formato = new SimpleDateFormat("EEEE, dd/MM/yyyy", Locale.getDefault());//Formato de la fecha dada y el locale correspondiente
        try {
            Date fecha = formato.parse(fechaInit);

            frFecha = new SimpleDateFormat("EEEE, dd MMM yyyy").format(fecha);//Cambiar formato a fecha
            frFecha = frFecha.substring(0,1).toUpperCase() + frFecha.substring(1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return frFecha;
    }

    /**
     * Parses "EEEE, dd/MM/yyyy" directly. DateFormat.parse(String) stops after the pattern and
     * ignores any trailing text. Weekday names must be in the default locale's language, and a
     * failure returns "".
     */
    private String getFechaOnceText(String fechaInit) {
        String frFecha = "";
        SimpleDateFormat formato = new SimpleDateFormat("EEEE, dd/MM/yyyy", Locale.getDefault());//Formato de la fecha dada y el locale correspondiente
        try {
            Date fecha = formato.parse(fechaInit);

            frFecha = new SimpleDateFormat("EEEE, dd MMM yyyy").format(fecha);//Cambiar formato a fecha
            frFecha = frFecha.substring(0,1).toUpperCase() + frFecha.substring(1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return frFecha;
    }

    /**
     * Splits a "yyyy/MM/dd HH:mm:ss" text into the time with "h" appended and the date as
     * dd/MM/yyyy. Callers read index 0 as the time and index 1 as the date. On a parse failure
     * both entries are "".
     */
    private String[] getFechaPartido(String fechaInit) {
        String fecha = "";
        String hora = "";
        SimpleDateFormat formatoEntrada = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        try {
            Date parsedDate = formatoEntrada.parse(fechaInit);

            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

            hora = timeFormat.format(parsedDate);
            hora = hora + "h";
            fecha = dateFormat.format(parsedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return new String[]{hora, fecha};
    }

    /**
     * The three state methods pass the same three views to changeVisibility, each putting a
     * different one first.
     */
    protected void showContentView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), listContainer, mProgressView, mErrorView);
    }

    // region View state
    protected void showErrorView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mErrorView, listContainer,
                mProgressView);
    }

    protected void showProgressView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mProgressView, listContainer,
                mErrorView);
    }
    // endregion

    // region Fragment lifecycle
    @Override
    public void onResume() {
        super.onResume();

        // The banner resumes and pauses with the fragment, guarded for the case where the layout
        // had none.
        if ((mBannerview != null)) {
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
    // endregion

    // region BaseRecyclerViewAdapter implementation
    protected void onBindViewHolderItem(RecyclerView.ViewHolder holder,
                                        int position,
                                        PremioLoteria item) {

        // isLastReintegro is true when the item equals the entry second from the end of
        // loteriaPremioList, which therefore needs at least two entries. The holder must be a
        // LoteriasPremiosViewHolder.
        boolean isLastReintegro = item.equals(loteriaPremioList.get(loteriaPremioList.size() - 2));
        ((LoteriasPremiosViewHolder) holder).onBind(position, item, isLastReintegro);
    }

    /**
     * Passes the level position and the menu's navigation title, so mMenuItem must be set before
     * any holder is created.
     */
    protected LoteriasPremiosViewHolder onCreateViewHolderItem(ViewGroup parent) {

        return LoteriasPremiosViewHolder.onCreate(parent, mTipoRanking, mMenuItem.getTitleNav());
    }
    // endregion

    // region Data loading
    private void launchGetData() {
        // Starts a full load: it shows progress, clears the old cards, then requests either the
        // XML or the JSON feed. Both error callbacks show the error view, and success hands the
        // raw text to a parse task.
        if (getContext() == null) {
            return;
        }

        // Because the cards are cleared before the request, a failed reload leaves no old cards
        // behind the error view.
        showProgressView();
        if (mSorteosContent != null) {
            mSorteosContent.removeAllViews();
        }

        // The path is chosen by ".xml" appearing anywhere in the URL. For a URL of the form base +
        // "?key=TRIPLEX", urlInicio is base, urlFinal is "?key=TRIPLEX" and tipo is "TRIPLEX", and
        // only the base is requested. The URL must contain "?", or substring(-1) throws. Without
        // "=", tipo becomes the whole query including its "?".
        if (mMenuItem.getUrlJSON().contains(".xml")) {
            String url = mMenuItem.getUrlJSON();
            int tipoUrl = url.indexOf("?");
            String urlFinal = url.substring(tipoUrl);
            String urlInicio = url.substring(0, tipoUrl);
            tipoUrl = urlFinal.indexOf("=");
            String tipo = urlFinal.substring(tipoUrl + 1);

            tipoLoteria = tipo;

            VolleyConnection.Companion.getInstance(getContext()).createGetRequest(urlInicio, true, false, new VolleyConnectionListener() {
                @Override
                public void onSuccess(String response) {
                    mParseLoteriaOnceAsynctask = new ParseLoteriasOnceAsynctask();
                    mParseLoteriaOnceAsynctask.executeOnExecutor(response);
                }

                @Override
                public void onError(VolleyError error) {
                    showErrorView();
                }
            });
        } else {
            // The JSON feed is requested with its full URL, query included.
            VolleyConnection.Companion.getInstance(getContext()).createGetRequest(mMenuItem.getUrlJSON(), true, false, new VolleyConnectionListener() {
                @Override
                public void onSuccess(String response) {
                    mParseLoteriaEstadoAsynctask = new ParseLoteriaEstadoAsynctask();
                    mParseLoteriaEstadoAsynctask.executeOnExecutor(response);
                }

                @Override
                public void onError(VolleyError volleyError) {
                    showErrorView();
                }
            });
        }
    }
    // endregion

    // region Helper methods
    /**
     * Converts a "yyyy-MM-dd HH:mm:ss" date into "yyyyMMdd", or "" when empty or unparseable.
     */
    private String getSorteoDate(String fechaInit) {
        if (!fechaInit.isEmpty()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                Date date = format.parse(fechaInit);
                return new SimpleDateFormat("yyyyMMdd").format(date);
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * Draws one JSON draw by game id. Each handled id inflates a results card and, except LNAC, a
     * prize card. The game's inflate method fills them, they are appended to mSorteosContent, and
     * an ad-unit suffix is picked. Unhandled ids draw nothing and use "". getGameId must be
     * non-null because the switch is on a String.
     */
    private void populateDataSorteo(LoteriaGanador sorteo) {
        if (getContext() == null) {
            return;
        }

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        String adUnitId;

        switch (sorteo.getGameId()) {
            case "BONO": {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_bonoloto));
                View resultadosView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                View premiosView = inflater.inflate(R.layout.loteria_general_premios, (ViewGroup) view, false);
                resultadosView.setLayoutParams(params);
                resultadosView.setPadding(0, 0, 0, 0);
                premiosView.setLayoutParams(params);
                premiosView.setPadding(0, 0, 0, 0);
                inflateBonoloto(resultadosView, premiosView, sorteo);
                mSorteosContent.addView(resultadosView);
                mSorteosContent.addView(premiosView);
                adUnitId = idAdUnitBonoloto;
                break;
            }
            case "ELGR": {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_gordo_primitiva));
                View resultadosView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                View premiosView = inflater.inflate(R.layout.loteria_general_premios, (ViewGroup) view, false);
                resultadosView.setLayoutParams(params);
                resultadosView.setPadding(0, 0, 0, 0);
                premiosView.setLayoutParams(params);
                premiosView.setPadding(0, 0, 0, 0);
                inflateGordoPrimitiva(resultadosView, premiosView, sorteo);
                mSorteosContent.addView(resultadosView);
                mSorteosContent.addView(premiosView);
                adUnitId = idAdUnitGordo;
                break;
            }
            case "EMIL": {
                // When both extra EMIL rows are missing, no card is drawn and the full draw is
                // requested instead, with getSorteoDate turning the "yyyy-MM-dd HH:mm:ss" draw
                // date into yyyyMMdd, or "" on failure. ParseLoteriaActualizarAsynctask fills the
                // gaps and calls this method again, which then takes the drawing branch.
                if (sorteo.getMillonEuromillones() == null && sorteo.getLluviaEuromillones() == null) {
                    // Incomplete draw data: request the full draw info for that date
                    actualizarInfoSorteo("https://www.loteriasyapuestas.es/servicios/fecha2?game_id=EMIL&fecha_sorteo="
                            + getSorteoDate(sorteo.getFechaSorteo()));
                } else {
                    mNombreSorteo.setText(getResources().getString(R.string.loteria_euromillon));
                    View resultadosView = inflater.inflate(R.layout.loteria_euromillon_resultado, (ViewGroup) view, false);
                    View premiosView = inflater.inflate(R.layout.loteria_euromillones_premios, (ViewGroup) view, false);
                    resultadosView.setLayoutParams(params);
                    resultadosView.setPadding(0, 16, 0, 6);
                    premiosView.setLayoutParams(params);
                    premiosView.setPadding(0, 0, 0, 0);
                    inflateEuromillones(resultadosView, premiosView, sorteo);
                    mSorteosContent.addView(resultadosView);
                    mSorteosContent.addView(premiosView);
                }
                // The ad unit is assigned in both EMIL branches, so ads load while the refetch is
                // still pending.
                adUnitId = idAdUnitEuromillones;
                break;
            }
            case "LAPR": {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_primitiva));
                View resultadosView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                View premiosView = inflater.inflate(R.layout.loteria_general_premios, (ViewGroup) view, false);
                resultadosView.setLayoutParams(params);
                resultadosView.setPadding(0, 0, 0, 0);
                premiosView.setLayoutParams(params);
                premiosView.setPadding(0, 0, 0, 0);
                inflatePrimitiva(resultadosView, premiosView, sorteo);
                mSorteosContent.addView(resultadosView);
                mSorteosContent.addView(premiosView);
                adUnitId = idAdUnitPrimitiva;
                break;
            }
            case "LAQU": {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_quiniela));
                View resultadosView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                View premiosView = inflater.inflate(R.layout.loteria_general_premios, (ViewGroup) view, false);
                resultadosView.setLayoutParams(params);
                resultadosView.setPadding(0, 0, 0, 0);
                premiosView.setLayoutParams(params);
                premiosView.setPadding(0, 0, 0, 0);
                inflateQuiniela(resultadosView, premiosView, sorteo);
                mSorteosContent.addView(resultadosView);
                mSorteosContent.addView(premiosView);
                adUnitId = idAdUnitQuinigol;
                break;
            }
            case "LNAC": {
                // LNAC is drawn only when the reintegro is non-empty, and getReintegroPremio must
                // be non-null. Otherwise the draw is refetched the same way as EMIL, and "" serves
                // as the ad unit for this pass.
                if (!sorteo.getReintegroPremio().isEmpty()) {
                    mNombreSorteo.setText(getResources().getString(R.string.loteria_nacional));
                    View resultadosView = inflater.inflate(R.layout.loteria_nacional_resultado, (ViewGroup) view, false);
                    resultadosView.setLayoutParams(params);
                    resultadosView.setPadding(0, 16, 0, 6);
                    inflateLoteriaNacional(resultadosView, sorteo);
                    mSorteosContent.addView(resultadosView);
                    adUnitId = idAdUnitNacional;
                } else {
                    // Incomplete draw data: request the full draw info for that date
                    actualizarInfoSorteo("https://www.loteriasyapuestas.es/servicios/fecha2?game_id=LNAC&fecha_sorteo="
                            + getSorteoDate(sorteo.getFechaSorteo()));
                    adUnitId = "";
                }
                break;
            }
            case "LOTU": {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_lototurf));
                View resultadosView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                View premiosView = inflater.inflate(R.layout.loteria_general_premios, (ViewGroup) view, false);
                resultadosView.setLayoutParams(params);
                resultadosView.setPadding(0, 0, 0, 0);
                premiosView.setLayoutParams(params);
                premiosView.setPadding(0, 0, 0, 0);
                inflateLotoTurf(resultadosView, premiosView, sorteo);
                mSorteosContent.addView(resultadosView);
                mSorteosContent.addView(premiosView);
                adUnitId = idAdUnitQuinigol;
                break;
            }
            case "QGOL": {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_quinigol));
                View resultadosView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                View premiosView = inflater.inflate(R.layout.loteria_general_premios, (ViewGroup) view, false);
                resultadosView.setLayoutParams(params);
                resultadosView.setPadding(0, 0, 0, 0);
                premiosView.setLayoutParams(params);
                premiosView.setPadding(0, 0, 0, 0);
                inflateQuinigol(resultadosView, premiosView, sorteo);
                mSorteosContent.addView(resultadosView);
                mSorteosContent.addView(premiosView);
                adUnitId = idAdUnitQuinigol;
                break;
            }
            case "QUPL": {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_quintupleplus));
                View resultadosView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                View premiosView = inflater.inflate(R.layout.loteria_general_premios, (ViewGroup) view, false);
                resultadosView.setLayoutParams(params);
                resultadosView.setPadding(0, 0, 0, 0);
                premiosView.setLayoutParams(params);
                premiosView.setPadding(0, 0, 0, 0);
                inflateQuintuplePlus(resultadosView, premiosView, sorteo);
                mSorteosContent.addView(resultadosView);
                mSorteosContent.addView(premiosView);
                adUnitId = idAdUnitQuintuple;
                break;
            }
            default:
                adUnitId = "";
                break;
        }

        // When the page is visible, it tracks and loads ads at once. Otherwise
        // fragmentIsVisibleToUser does both later, using loaded and idPubli.
        if (mIsVisibleToUser) {
            analiticaStart();
            loadPubli(adUnitId);
        }
        // The content view and the loaded flag are set even while a refetch is pending. The page
        // then shows the title without cards until the second pass adds them.
        showContentView();
        loaded = true;
    }
    // endregion

    private class ParseLoteriaEstadoAsynctask extends CoroutinesTask<String, Void, LoteriaGanador> {
        private static final String TAG = "ParseLoteriasTask";

        public ParseLoteriaEstadoAsynctask() {
            super(TAG);
        }

        /**
         * Accent entities are replaced first. Any text containing "error", in any case, is not
         * parsed and yields null. Each array element is parsed in turn and only the last result is
         * kept, so "[a, b]" returns b's draw. A JSONException returns null, which onPostExecute
         * turns into the error view.
         */
        @Override
        public LoteriaGanador doInBackground(String... params) {
            JSONArray json;
            LoteriaGanador loteria = null;
            JSONObject object;
            String jsonString = params[0];

            jsonString = replaceAcutesHTML(jsonString);
            if ( (jsonString != null) && (!jsonString.toLowerCase().contains("error"))) {
                try {
                    json = new JSONArray(jsonString);
                    // Only the last entry of the array is kept
                    for (int i=0;i<json.length();i++) {
                        object = json.getJSONObject(i);
                        loteria = LoteriasParser.getInstance( LoteriasParser.TypeService.JSON ).parseTodasLoteriasList(object);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            return loteria;
        }

        /**
         * Stores the draw in mLoteria before drawing, so a refetch started by populateDataSorteo
         * can merge into it. A null result shows the error view, and a cancelled task does
         * nothing.
         */
        @Override
        public void onPostExecute(LoteriaGanador result) {
            if (isCancelled())
                return;

            if (null != result) {
                mLoteria = result;
                populateDataSorteo(mLoteria);
            } else {
                showErrorView();
            }
        }
    }

    /**
     * Draws one Once entry. The lower-cased tipo is tested in a fixed order: "diario", "triplex",
     * "eurojackpot", "cuponazo", "super once", "semana". The first match wins. Each branch sets
     * and hides the title, inflates two or three cards, fills them through the game's inflate
     * method and appends them in order. A null, empty or unmatched tipo draws nothing and uses ""
     * as the ad unit.
     */
    private void populateLoteriaOnce(LoteriaOnceGanador result) {

        if (getContext() == null) return;

        View loteriaCuponazoResultadosView = null;
        View loteriaCuponazoPremiosView = null;
        View loteriaCuponazoPremiosAdicView = null;
        String idAdUnit = "";
        String tipo = null;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Index 0 holds the results card's top and bottom padding (16 and 6); index 1 holds the
        // prize cards' zero padding.
        int[] topMargins = {16, 0};
        int[] bottomMargins = {6, 0};
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        tipo = result.getTipo();

        if ((tipo != null) && (!tipo.isEmpty())) {
            // CUPONDIARIO branch: a results card, a three-column table using the sueldazo row
            // layout, and a two-column paga table.
            if (tipo.toLowerCase().contains("diario")) {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_cupondiario));
                mNombreSorteo.setVisibility(View.GONE);

                loteriaCuponazoResultadosView = inflater.inflate(R.layout.loteria_cupon_diario_resultado, (ViewGroup) view, false);
                loteriaCuponazoPremiosView = inflater.inflate(R.layout.loteria_once_premios_sueldazo, (ViewGroup) view, false);
                loteriaCuponazoPremiosAdicView = inflater.inflate(R.layout.loteria_once_premios_2, (ViewGroup) view, false);

                loteriaCuponazoResultadosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoResultadosView.setPadding(0, topMargins[0], 0, bottomMargins[0]); //causes layout update
                loteriaCuponazoPremiosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoPremiosView.setPadding(0, topMargins[1], 0, bottomMargins[1]); //causes layout update
                loteriaCuponazoPremiosAdicView.setLayoutParams(params); //causes layout update
                loteriaCuponazoPremiosAdicView.setPadding(0, topMargins[1], 0, bottomMargins[1]); //causes layout update

                inflateLoteriaJuegoOrdinario(loteriaCuponazoResultadosView, loteriaCuponazoPremiosView, loteriaCuponazoPremiosAdicView, result);
                mSorteosContent.addView(loteriaCuponazoResultadosView);
                mSorteosContent.addView(loteriaCuponazoPremiosView);
                mSorteosContent.addView(loteriaCuponazoPremiosAdicView);

                idAdUnit = idAdUnitCuponDiario;

            } else if (tipo.toLowerCase().contains("triplex")) {
                // The triplex branch gives both of its cards zero padding.
                mNombreSorteo.setText(getResources().getString(R.string.loteria_triplex));
                mNombreSorteo.setVisibility(View.GONE);

                loteriaCuponazoResultadosView = inflater.inflate(R.layout.loteria_triplex_resultado, (ViewGroup) view, false);
                loteriaCuponazoPremiosView = inflater.inflate(R.layout.loteria_once_premios_3, (ViewGroup) view, false);

                loteriaCuponazoResultadosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoResultadosView.setPadding(0, 0, 0, 0); //causes layout update
                loteriaCuponazoPremiosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoPremiosView.setPadding(0, 0, 0, 0); //causes layout update

                inflateTriplex(loteriaCuponazoResultadosView, loteriaCuponazoPremiosView, result);
                mSorteosContent.addView(loteriaCuponazoResultadosView);
                mSorteosContent.addView(loteriaCuponazoPremiosView);

                idAdUnit = idAdUnitTriplex;

            } else if (tipo.toLowerCase().contains("eurojackpot")) {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_eurojack));
                mNombreSorteo.setVisibility(View.GONE);

                // EUROJACKPOT reuses the general results layout, filled by
                // inflateResultadosEuroJackpot.
                loteriaCuponazoResultadosView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                loteriaCuponazoPremiosView = inflater.inflate(R.layout.loteria_once_premios_2, (ViewGroup) view, false);

                loteriaCuponazoResultadosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoResultadosView.setPadding(0, topMargins[0], 0, bottomMargins[0]); //causes layout update
                loteriaCuponazoPremiosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoPremiosView.setPadding(0, topMargins[1], 0, bottomMargins[1]); //causes layout update

                inflateJackpot(loteriaCuponazoResultadosView, loteriaCuponazoPremiosView, result);
                mSorteosContent.addView(loteriaCuponazoResultadosView);
                mSorteosContent.addView(loteriaCuponazoPremiosView);

                idAdUnit = idAdUnitEurojackpot;

            } else if (tipo.toLowerCase().contains("cuponazo")) {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_cuponazo));
                mNombreSorteo.setVisibility(View.GONE);

                // CUPONAZO and the "semana" branch below share the results layout, and both use
                // the sueldazo prize layout for their two tables.
                loteriaCuponazoResultadosView = inflater.inflate(R.layout.loteria_cuponazo_resultado, (ViewGroup) view, false);
                loteriaCuponazoPremiosView = inflater.inflate(R.layout.loteria_once_premios_sueldazo, (ViewGroup) view, false);
                loteriaCuponazoPremiosAdicView = inflater.inflate(R.layout.loteria_once_premios_sueldazo, (ViewGroup) view, false);

                loteriaCuponazoResultadosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoResultadosView.setPadding(0, topMargins[0], 0, bottomMargins[0]); //causes layout update
                loteriaCuponazoPremiosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoPremiosView.setPadding(0, topMargins[1], 0, bottomMargins[1]); //causes layout update
                loteriaCuponazoPremiosAdicView.setLayoutParams(params); //causes layout update
                loteriaCuponazoPremiosAdicView.setPadding(0, topMargins[1], 0, bottomMargins[1]); //causes layout update

                inflateLoteriaCuponazo(loteriaCuponazoResultadosView, loteriaCuponazoPremiosView, loteriaCuponazoPremiosAdicView, result);
                mSorteosContent.addView(loteriaCuponazoResultadosView);
                mSorteosContent.addView(loteriaCuponazoPremiosView);
                mSorteosContent.addView(loteriaCuponazoPremiosAdicView);

                idAdUnit = idAdUnitCuponazo;

            } else if (tipo.toLowerCase().contains("super once")) {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_superonce));
                mNombreSorteo.setVisibility(View.GONE);

                // SUPERONCE also reuses the general results layout, but hides its ball containers
                // and draws the numbers into the content table.
                loteriaCuponazoResultadosView = inflater.inflate(R.layout.loteria_general_resultado, (ViewGroup) view, false);
                loteriaCuponazoPremiosView = inflater.inflate(R.layout.loteria_once_premios_superonce, (ViewGroup) view, false);

                loteriaCuponazoResultadosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoResultadosView.setPadding(0, topMargins[0], 0, bottomMargins[0]); //causes layout update
                loteriaCuponazoPremiosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoPremiosView.setPadding(0, topMargins[1], 0, bottomMargins[1]); //causes layout update

                inflateSuperOnce(loteriaCuponazoResultadosView, loteriaCuponazoPremiosView, result);
                mSorteosContent.addView(loteriaCuponazoResultadosView);
                mSorteosContent.addView(loteriaCuponazoPremiosView);

                idAdUnit = idAdUnitSuperOnce;

            } else if (tipo.toLowerCase().contains("semana")) {
                mNombreSorteo.setText(getResources().getString(R.string.loteria_sueldazo));
                mNombreSorteo.setVisibility(View.GONE);

                // This branch, selected by "semana", gives the results card and the main table no
                // padding, unlike CUPONAZO.
                loteriaCuponazoResultadosView = inflater.inflate(R.layout.loteria_cuponazo_resultado, (ViewGroup) view, false);
                loteriaCuponazoPremiosView = inflater.inflate(R.layout.loteria_once_premios_sueldazo, (ViewGroup) view, false);
                loteriaCuponazoPremiosAdicView = inflater.inflate(R.layout.loteria_once_premios_sueldazo, (ViewGroup) view, false);

                loteriaCuponazoResultadosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoResultadosView.setPadding(0, 0, 0, 0); //causes layout update
                loteriaCuponazoPremiosView.setLayoutParams(params); //causes layout update
                loteriaCuponazoPremiosView.setPadding(0, 0, 0, 0); //causes layout update
                loteriaCuponazoPremiosAdicView.setLayoutParams(params); //causes layout update
                loteriaCuponazoPremiosAdicView.setPadding(0, topMargins[1], 0, bottomMargins[1]); //causes layout update

                inflateLoteriaSueldazo(loteriaCuponazoResultadosView, loteriaCuponazoPremiosView, loteriaCuponazoPremiosAdicView, result);
                mSorteosContent.addView(loteriaCuponazoResultadosView);
                mSorteosContent.addView(loteriaCuponazoPremiosView);
                mSorteosContent.addView(loteriaCuponazoPremiosAdicView);

                idAdUnit = idAdUnitSueldazoFinde;

            }
        }

        // Same visibility rule as in populateDataSorteo.
        if (mIsVisibleToUser) {
            analiticaStart();
            loadPubli(idAdUnit);
        }
        showContentView();
        this.loaded = true;
    }

    /**
     * Second request for a draw that arrived incomplete. Success parses the reply with
     * ParseLoteriaActualizarAsynctask, and failure shows the error view. The progress view is not
     * shown again, since populateDataSorteo has already switched to content.
     */
    private void actualizarInfoSorteo(String url) {
        VolleyConnection volleyConnection = VolleyConnection.Companion.getInstance(getContext());
        volleyConnection.createGetRequest(url, true, false, new VolleyConnectionListener() {
            @Override
            public void onSuccess(@NonNull String response) {
                mParseLoteriaActualizarAsynctask = new ParseLoteriaActualizarAsynctask();
                mParseLoteriaActualizarAsynctask.executeOnExecutor(response);
            }

            @Override
            public void onError(@Nullable VolleyError error) {
                showErrorView();
            }
        });
    }


    private class ParseLoteriaActualizarAsynctask extends CoroutinesTask<String, Void, LoteriaGanador> {
        private static final String TAG = "ParseLotUpdatetask";

        public ParseLoteriaActualizarAsynctask() {
            super(TAG);
        }

        /**
         * Same parsing as ParseLoteriaEstadoAsynctask minus the "error" text check: entities are
         * replaced, each element is parsed, the last is kept, and a JSONException gives null.
         */
        @Override
        public LoteriaGanador doInBackground(String... params) {
            JSONArray json;
            LoteriaGanador loteria = null;
            JSONObject object;
            String jsonString = params[0];

            try {
                jsonString = replaceAcutesHTML(jsonString);
                json = new JSONArray(jsonString);
                for (int i=0;i<json.length();i++) {
                    object = json.getJSONObject(i);
                    loteria = LoteriasParser.getInstance( LoteriasParser.TypeService.JSON ).parseTodasLoteriasList(object);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            return loteria;
        }

        /**
         * Copies only the fields whose absence triggered the refetch: the reintegro for LNAC, or
         * the two extra rows and their prize tables for EMIL. The other fields of mLoteria stay as
         * first parsed, and any other game id merges nothing.
         */
        @Override
        public void onPostExecute(LoteriaGanador result) {
            if (isCancelled())
                return;

            if (null != result) {
                if (mLoteria.getGameId().equals("LNAC")) {
                    mLoteria.setReintegroPremio(result.getReintegroPremio());
                } else if (mLoteria.getGameId().equals("EMIL")) {
                    mLoteria.setMillonEuromillones(result.getMillonEuromillones());
                    mLoteria.setEscrutinioMillonEuromillones(result.getEscrutinioMillonEuromillones());
                    mLoteria.setLluviaEuromillones(result.getLluviaEuromillones());
                    mLoteria.setEscrutinioLluviaEuromillones(result.getEscrutinioLluviaEuromillones());
                }
            }

            // A failed refresh, or one that still lacks the missing data, shows the error view
            // instead of redrawing and requesting again.
            if (null == result
                    || ("LNAC".equals(mLoteria.getGameId()) && TextUtils.isEmpty(mLoteria.getReintegroPremio()))
                    || ("EMIL".equals(mLoteria.getGameId()) && mLoteria.getMillonEuromillones() == null && mLoteria.getLluviaEuromillones() == null)) {
                showErrorView();
                return;
            }
            // Redrawing from mLoteria now takes the drawing branch, because the check above has
            // confirmed that the missing fields arrived.
            populateDataSorteo(mLoteria);
        }
    }

    // No supertype declares these two hooks (SectionablePublicidad adapters of the ranking screens do).
    protected boolean isTheSameSection(SchoolRanking schoolRankingFromNote) {
        return true;
    }

    protected int getDividerHeight() {
        return 0;
    }
    private class ParseLoteriasOnceAsynctask extends CoroutinesTask<String, Void, List<LoteriaOnceGanador>> {
        private static final String TAG = "ParseLotOnceTask";

        public ParseLoteriasOnceAsynctask() {
            super(TAG);
        }

        /**
         * The response text, held in jsonString, is XML here and goes to the XML parser. The empty
         * list returned below API 26 matches no entry, so onPostExecute shows the error view.
         */
        @SuppressLint("NewApi")
        @Override
        public List<LoteriaOnceGanador> doInBackground(String... params) {
            String jsonString = params[0];
            List<LoteriaOnceGanador> listLoteria = new ArrayList<>();

            // The XML parser needs API 26; older devices get an empty list
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                listLoteria = LoteriasParser.getInstance(LoteriasParser.TypeService.XML).parseLoteriasOnceList(jsonString);
            }

            return listLoteria;
        }

        /**
         * Scans every entry and keeps the last one whose lower-cased tipo contains the text tied
         * to tipoLoteria. For example, "CUPONAZO" looks for "cuponazo" and "SUELDAZO" for "fin de
         * semana". A later match overwrites an earlier one. A null list leaves the progress view
         * in place.
         */
        @Override
        public void onPostExecute(List<LoteriaOnceGanador> result) {
            if (isCancelled())
                return;

            if (result != null) {
                LoteriaOnceGanador resultTypeone = null;
                for (int i=0;i<result.size();i++) {
                    // The switch on tipoLoteria is repeated for each entry. A value outside these
                    // six cases never matches, so the error view follows.
                    switch (tipoLoteria) {

                        case "CUPONDIARIO":
                            if (result.get(i).getTipo().toLowerCase().contains("diario")) {
                                resultTypeone = result.get(i);
                            }
                            break;

                        case "TRIPLEX":
                            if (result.get(i).getTipo().toLowerCase().contains("triplex")) {
                                resultTypeone = result.get(i);
                            }
                            break;

                        case "EUROJACKPOT":
                            if (result.get(i).getTipo().toLowerCase().contains("eurojackpot")) {
                                resultTypeone = result.get(i);
                            }
                            break;

                        case "CUPONAZO":
                            if (result.get(i).getTipo().toLowerCase().contains("cuponazo")) {
                                resultTypeone = result.get(i);
                            }
                            break;

                        case "SUPERONCE":
                            if (result.get(i).getTipo().toLowerCase().contains("super once")) {
                                resultTypeone = result.get(i);
                            }
                            break;

                        case "SUELDAZO":
                            if (result.get(i).getTipo().toLowerCase().contains("fin de semana")) {
                                resultTypeone = result.get(i);
                            }
                            break;
                    }
                }

                // With no matching entry, the error view is shown and loaded keeps its earlier value.
                if (resultTypeone != null) {
                    populateLoteriaOnce(resultTypeone);
                } else {
                    showErrorView();
                }

            }
        }
    }

    /**
     * Replaces twelve named HTML entities with their characters: the acute vowels in both cases,
     * plus ñ and Ñ. For example, "Mi&eacute;rcoles" becomes "Miércoles". replaceAll treats each
     * pattern as a regex, but none contains special characters, so they match literally. Other
     * entities are left untouched, and a null argument throws.
     */
    public String replaceAcutesHTML(String jsonString) {

        jsonString = jsonString.replaceAll("&aacute;", "á");
        jsonString = jsonString.replaceAll("&eacute;", "é");
        jsonString = jsonString.replaceAll("&iacute;", "í");
        jsonString = jsonString.replaceAll("&oacute;", "ó");
        jsonString = jsonString.replaceAll("&uacute;", "ú");
        jsonString = jsonString.replaceAll("&Aacute;", "Á");
        jsonString = jsonString.replaceAll("&Eacute;", "É");
        jsonString = jsonString.replaceAll("&Iacute;", "Í");
        jsonString = jsonString.replaceAll("&Oacute;", "Ó");
        jsonString = jsonString.replaceAll("&Uacute;", "Ú");
        jsonString = jsonString.replaceAll("&ntilde;", "ñ");
        jsonString = jsonString.replaceAll("&Ntilde;", "Ñ");

        return jsonString;
    }
}
