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

public class LoteriaDetalleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private LinearLayout mSorteosContent;
    private View mProgressView;
    private View mErrorView;
    private LinearLayout listContainer;
    private String idPubli;

    private LinearLayout headerLoterisEuromillon;
    private LinearLayout headerLoteriasGeneral;
    private LinearLayout headerLoteriasResultadoGandor;

    private ParseLoteriaEstadoAsynctask mParseLoteriaEstadoAsynctask;
    private ParseLoteriasOnceAsynctask mParseLoteriaOnceAsynctask;
    private ParseLoteriaActualizarAsynctask mParseLoteriaActualizarAsynctask;
    private UEBannerView mBannerview;
    protected IStickyManager mStickyManager;
    private String tipoLoteria;
    private TextView mNombreSorteo;
    private LoteriaGanador mLoteria;
    private MenuItem mMenuItem;
    private boolean loaded;
    private boolean mIsVisibleToUser = true;
    List<PremioLoteria> loteriaPremioList = new ArrayList<>();
    private String ADUNITPREFIX = "resultados_";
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
    private String adModel = "loterias";
    private View view;
    private boolean mIsActive;
    private int mTipoRanking = -1;


    public static LoteriaDetalleFragment newInstance(@NonNull MenuItem menuItem, boolean isActive) {
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate.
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
            mMenuItem = args.getParcelable("arg_menu_item");
            // The menu item is always present when the fragment is built through newInstance,
            // which stores it under the same key.
            mTipoRanking = mMenuItem.getPositionInLevel();

            // A value already set to true is kept; the argument can only switch the fragment on.
            if (!mIsActive) {
                mIsActive = args.getBoolean("arg_auto_load");
            }
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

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
        // Data is requested every time the view is recreated, not only on first creation.
        launchGetData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser();
        mIsVisibleToUser = getUserVisibleHint();
        // Analytics and ads only run once data has loaded and the page is visible. Clearing
        // tracked lets analiticaStart send a new page view and full-screen request each time the
        // page becomes visible again.
        if ((mIsVisibleToUser && loaded)) {
            tracked = false;
            analiticaStart();
            // The sticky ad is only reloaded if loadPubli has already stored an ad unit id.
            if (idPubli != null && !TextUtils.isEmpty(idPubli)) {
                loadPubli(idPubli);
            }
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onRefresh() {
        // A swipe refresh runs the same load as the first display.
        launchGetData();
    }


    @Override
    public void refreshDataChildren() {
        // Returns without reloading when the fragment is not attached to a context.
        if (getContext() == null) {
            return;
        }
        super.refreshDataChildren();
        launchGetData();
    }


    /**
     * Created lazily from the root view inflated in onCreateView, so this must not be called
     * before that view exists.
     */
    protected IStickyManager getStickyManager() {
        if (mStickyManager == null) {
            mStickyManager = StickyManager.newInstance(view);
        }
        return mStickyManager;
    }


    // Carga como sticky cada anuncio del ad unit indicado
    private void loadPubli(String id) {
        // The id is kept so that fragmentIsVisibleToUser can reload the same ad unit later.
        idPubli = id;
        List<UEAdItem> adsListByModelGeoDFP = AdHelper.getInstance().getAdsListByModelGeoDFP(getContext(), ADUNITPREFIX, id, adModel, "https://www.diario.example");
        if (adsListByModelGeoDFP.size() > 0) {
            // Each ad item is passed on its own as a one-element list and loaded before the next
            // one is set.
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


    protected void showFullScreenAds() {
        if (getActivity() != null && mMenuItem != null) {
            // Falls back to the default site URL when the menu item has no web URL.
            AdHelper.getInstance().requestFullScreenAds(getActivity(), mMenuItem.getId(), mMenuItem.getAdModel(),
                    !TextUtils.isEmpty(mMenuItem.getUrlWeb()) ? mMenuItem.getUrlWeb() : "https://www.diario.example");
        }
    }


    public void analiticaStart() {
        // The tracked flag limits this to one page view and one full-screen request until
        // fragmentIsVisibleToUser clears it.
        if (getActivity() != null && !tracked) {
            tracked = true;
            showFullScreenAds();
            String[] analiticaTags = Utils.getAnaliticaTags(mMenuItem);
            if (analiticaTags != null && getContext() != null) {
                // With a menu item named "Bonoloto", the page title is "Loterias - Bonoloto" and
                // the second label is "loterias|Bonoloto|".
                String pageTitle = "Loterias - " + mMenuItem.getName();
                HashMap customParams = new HashMap<>();
                // This parameter records whether the user denied ad consent.
                customParams.put("be_page_publi", DidomiUtils.Companion.haveConsentDisabled(getContext()) ? "sin publi - consent denied" : "con publi - consent accept");
                Analitica.sendAnalyticPageView(getContext(), analiticaTags, null, Utils.cleanText(pageTitle),
                        Utils.cleanText("loterias|" + mMenuItem.getName() + "|"), "imagenes", "directorio", null, null,
                        null, null, "", null, null, false, true, true, false, false,
                        Analitica.getMarfeelUrlToTrack(mMenuItem), customParams);
            }
        }
    }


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

        fechaSorteo.setText(getFechaText(loteriaNacional.getFechaSorteo()));
        fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);

        TextView nombreSorteo = (TextView) loteriaNacionalView.findViewById(R.id.nombre_sorteo);
        nombreSorteo.setVisibility(View.GONE);

        // The prize texts are only filled in when a combination exists. The reintegro row is
        // hidden when its value is null or empty.
        if (loteriaNacional.getCombinacion() != null) {
            primerPremio.setText(loteriaNacional.getCombinacion().getPrimer_premio());
            segundoPremio.setText(loteriaNacional.getCombinacion().getSegundo_premio());

            if (loteriaNacional.getReintegroPremio() != null && !loteriaNacional.getReintegroPremio().isEmpty()) {
                reintegros.setText(loteriaNacional.getReintegroPremio());
            } else {
                reintegros.setVisibility(View.GONE);
                reintegrosLabel.setVisibility(View.GONE);
            }
        }
        setBackgroundColorHeader(headerTablaLoteriaNacional, R.color.loteria_nacional);

    }

    private void inflateEuromillones(View loteriaResultadosEuromillonesView, View
            loteriaPremiosEuromillonesView, LoteriaGanador loteriaEuromillones) {

        inflateResultadosEuromillones(loteriaResultadosEuromillonesView, loteriaEuromillones);
        inflatePremiosEuromillones(loteriaPremiosEuromillonesView, loteriaEuromillones);

    }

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
        // In dark theme the icon is tinted white.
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
        // Spaces are removed before splitting so that each part holds only the digits.
        resultados = resultados.replace(" ", "");
        String[] resultadosStringArray = resultados.split("-");

        if (!(resultadosStringArray == null)) {
            // The draw string must split into exactly 7 parts: the first 5 are the main numbers,
            // the last 2 the stars. For example, "05 - 12 - 23 - 34 - 45 - 02 - 11" loses its
            // spaces, splits on "-", and gives 7 parts.
            if (resultadosStringArray.length == 7) {
                for (int i = 0; i < 5; i++) {
                    // The root view is passed only so the inflater can build layout params.
                    // attachToRoot is false, and those params are replaced by wrap_content on the
                    // next line.
                    View item = layoutInflater.inflate(R.layout.loteria_general_resultado_item, ((ViewGroup) view), false);
                    item.setLayoutParams(layoutParams);
                    item.setPadding(16, 6, 16, 6);
                    circulo = (TextView) item.findViewById(R.id.resultado_loteria_circulo);
                    estrella = (TextView) item.findViewById(R.id.resultado_loteria_estrella);

                    String resultado = resultadosStringArray[i];
                    // Only one leading zero is dropped, so "05" becomes "5" and "00" becomes "0".
                    // An empty part would make substring(0, 1) throw.
                    if (resultado.substring(0, 1).equals("0")) {
                        resultado = resultado.substring(1, resultado.length());
                    }

                    estrella.setVisibility(View.GONE);
                    circulo.setText(resultado);

                    // The circle background must be a GradientDrawable for this cast and the
                    // stroke change to work.
                    GradientDrawable circuloItemBackground = (GradientDrawable) circulo.getBackground();
                    circuloItemBackground.setStroke(1, getResources().getColor(R.color.loteria_euromillones_line));

                    containerNumbers.addView(item);
                }
            }
        }

        // Indexes 5 and 6 are the two stars. They reuse the same item layout with the circle
        // hidden and the star shown.
        for (int i = 5; i < 7; i++) {
            View item = layoutInflater.inflate(R.layout.loteria_general_resultado_item, ((ViewGroup) view), false);
            item.setLayoutParams(layoutParams);
            item.setPadding(16, 6, 16, 6);
            circulo = (TextView) item.findViewById(R.id.resultado_loteria_circulo);
            estrella = (TextView) item.findViewById(R.id.resultado_loteria_estrella);

            String resultado = resultadosStringArray[i];
            if (resultado.substring(0, 1).equals("0")) {
                resultado = resultado.substring(1, resultado.length());
            }

            circulo.setVisibility(View.GONE);
            estrella.setText(resultado);

            containerExtra.addView(item);
        }

        // The Millón row is hidden unless a non-empty combination is present. The Lluvia row below
        // follows the same rule.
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
     * Returns the text between the first "(" and the first ")". For example, "Reintegro (7)" gives
     * "7". The input must contain both brackets with "(" first; otherwise substring throws.
     */
    private String getExtraValue(String premioExtra) {
        String result;
        result = premioExtra.substring(premioExtra.indexOf("(") + 1, premioExtra.indexOf(")"));
        return result;

    }

    private void inflatePrimitiva(View loteriaPrimitivaResultadosView, View
            loteriaPrimitivaPremiosView, LoteriaGanador loteriaPrimitiva) {

        inflateResultadosPrimitiva(loteriaPrimitivaResultadosView, loteriaPrimitiva);
        // Primitiva uses the general prize table rather than a layout of its own.
        inflatePremiosGeneral(loteriaPrimitivaPremiosView, loteriaPrimitiva);

    }

}
