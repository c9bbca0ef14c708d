/*
 * Shows the detail screen of one live match: a header with team names, crests, score, partial
 * scores, TV channel, date and match state, above a ViewPager2 of tabs such as narration, lineups,
 * reader comments and statistics. The match comes from the OnDirectosInteractionListener when it
 * already holds one with narration, or else from a Volley request to the live URL. That response
 * is parsed by ParseLiveTask and then ParseStatisticsTask before reaching onFinishGetDirecto. That
 * method stores the match back in the listener, fills the header, builds the pager only while no
 * adapter exists, and refreshes the child tabs. A live URL containing ".xml" selects the old API,
 * which changes how statistics are fetched, which tabs appear, how the date is converted and how
 * the match state is read.
 */
package com.gi.elmundo.main.fragments.directos;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.fragments.BaseFragment;
import com.gi.elmundo.main.fragments.WebFragment;
import com.gi.elmundo.main.fragments.directos.adapter.DirectoFutbolFragmentPagerAdapter;
import com.gi.elmundo.main.holders.directo.OnDirectosInteractionListener;
import com.gi.elmundo.main.interfaces.AnalyticTrack;
import com.gi.elmundo.main.interfaces.ImageListener;
import com.gi.elmundo.main.interfaces.OnActionBarTitleChangeListener;
import com.gi.elmundo.main.parsertasks.ParseLiveTask;
import com.gi.elmundo.main.parsertasks.ParseStatisticsTask;
import com.gi.elmundo.main.utils.DateUtils;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.gi.elmundo.main.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.ue.projects.framework.uecmsparser.datatypes.Regla;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uecoreeditorial.UECoreManager;
import com.ue.projects.framework.uecoreeditorial.UERefreshFrame;
import com.ue.projects.framework.uecoreeditorial.application.UECoreApplication;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEAnalyticInterface;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEScrollToTopListener;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventType;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.equipos.EquipoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.estadisticas.Estadistica;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Implements UERefreshFrame so the host can trigger a refetch through refreshData. It also
 * implements the analytics and title interfaces so that calls from child tabs are forwarded to
 * whatever parent fragment or activity onAttach resolved.
 */
public class DirectoFutbolFragment extends BaseFragment implements UERefreshFrame, AnalyticTrack, OnActionBarTitleChangeListener {

    public static final String TAG_CONTENT = "tag_content_partido_futbol";
    private static final String KEY_SELECTED_TAB = "key_selected_tab";
    private static final String KEY_COMPETICION = "key_competicion";
    /**
     * HTML format string with three colour-and-value pairs for the 1, X and 2 options, taking its
     * arguments in the order colour, value, colour, value, colour, value.
     */
    private static final String CUOTAS_HTML = "<font color='%s'>1: </font> %s - <font color='%s'>X: </font> %s - <font color='%s'>2: </font> %s";

    private AnalyticTrack mAnaliticaTrackListener;
    private OnActionBarTitleChangeListener mActionBarTitleListener;

    private TextView mLocalName;
    private TextView mVisitanteName;
    private TextView mResultado;
    private TextView mSubResultadoLocal;
    private TextView mSubResultadoVisitante;
    private TextView mFecha;
    private TextView lbChannelOrStatus;
    private ImageView mLocalImg;
    private ImageView mVisitanteImg;
    private LinearLayout mPartes;
    private View mParte1;
    private View mParte2;

    private TabLayout mTabLayout;
    private View mHeaderContainer;
    private ViewPager2 mViewPager;
    private View mErrorView;

    private DirectoFutbolFragmentPagerAdapter mAdapter;
    private ViewPager2.OnPageChangeCallback mOnPageChangeListener;
    /**
     * Fragments for the pager, kept index-aligned with the tabs in mTabLayout. populatePager adds
     * each tab together with its fragment, and the tab listeners look up a fragment by the tab's
     * position.
     */
    private ArrayList<Fragment> mTabFragments = new ArrayList<>();

    private OnDirectosInteractionListener mOnDirectosInteractionListener;

    /**
     * Page to open when the pager is built; it is restored from saved state and otherwise stays 0.
     */
    private int mSelectedTab = 0;
    private String mUrlDirecto;
    /**
     * True when the live URL contains ".xml". It is set in onCreateView and reused by refreshData,
     * populate and onFinishGetDirecto, so it must be computed before any fetch completes.
     */
    private boolean oldXMLApi;
    private String mCompeticion;

    /**
     * Stores the URL and competition in the arguments for onCreate to read back; the
     * "arg_url_directo" key used here must match the key read there.
     */
    public static DirectoFutbolFragment newInstance(String urlDirecto, String competicion) {
        Bundle args = new Bundle();
        args.putString("arg_url_directo", urlDirecto);
        args.putString(KEY_COMPETICION, competicion);
        DirectoFutbolFragment fragment = new DirectoFutbolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the arguments, so a recreated fragment keeps its URL,
        // its competition and the tab the user was on; mSelectedTab is restored only on this path.
        if (savedInstanceState != null) {
            mUrlDirecto = savedInstanceState.getString("key_url_directo");
            mSelectedTab = savedInstanceState.getInt(KEY_SELECTED_TAB);
            mCompeticion = savedInstanceState.getString(KEY_COMPETICION);
        } else {
            Bundle args = getArguments();
            if (args != null) {
                mUrlDirecto = args.getString("arg_url_directo");
                mCompeticion = args.getString(KEY_COMPETICION);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView;
        // Handball and rugby matches, judged by the unified sport code of the match the listener
        // already holds, get a separate layout; without a held match the football layout is used.
        // Both layouts must provide the view ids looked up below, although populate tolerates the
        // absence of the partial-score views.
        if(mOnDirectosInteractionListener != null && mOnDirectosInteractionListener.onGetDirecto() != null &&
                (EventType.BALONMANO.contains(mOnDirectosInteractionListener.onGetDirecto().getCodigoDeporteUnificado()) ||
                EventType.RUGBY.contains(mOnDirectosInteractionListener.onGetDirecto().getCodigoDeporteUnificado()))) {
            contentView = inflater.inflate(R.layout.fragment_directo_detalle_balonmano, container, false);
        }else {
            contentView = inflater.inflate(R.layout.fragment_directo_detalle_futbol, container, false);
        }

        // Informacion del partido
        mLocalName = contentView.findViewById(R.id.directo_detalle_futbol_local_nombre);
        mLocalImg = contentView.findViewById(R.id.directo_detalle_futbol_local_escudo);
        mVisitanteName = contentView.findViewById(R.id.directo_detalle_futbol_visitante_nombre);
        mVisitanteImg = contentView.findViewById(R.id.directo_detalle_futbol_visitante_escudo);
        mResultado = contentView.findViewById(R.id.directo_detalle_futbol_resultado);
        mSubResultadoLocal = contentView.findViewById(R.id.directo_detalle_futbol_sub_resultado_local);
        mSubResultadoVisitante = contentView.findViewById(R.id.directo_detalle_futbol_sub_resultado_visitante);
        lbChannelOrStatus = contentView.findViewById(R.id.directo_detalle_futbol_canal_tv);
        mFecha = contentView.findViewById(R.id.directo_detalle_futbol_fecha);
        mPartes = contentView.findViewById(R.id.directo_detalle_futbol_partes);
        mParte1 = contentView.findViewById(R.id.detalle_directo_parte_1);
        mParte2 = contentView.findViewById(R.id.detalle_directo_parte_2);

        // Tabs
        mTabLayout = contentView.findViewById(R.id.directo_detalle_futbol_tab_layout);
        mViewPager = contentView.findViewById(R.id.directo_detalle_futbol_pager);
        mErrorView = contentView.findViewById(R.id.directo_detalle_futbol_error);
        mHeaderContainer = contentView.findViewById(R.id.directo_detalle_futbol_header_container);

        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.modo_oscuro_check));
        mTabLayout.setTabTextColors(getResources().getColor(R.color.header_txt), getResources().getColor(R.color.modo_oscuro_check));

        // mUrlDirecto is read here without a null check, so it must already have been set from the
        // arguments or the saved state in onCreate.
        oldXMLApi = mUrlDirecto.contains(".xml");
        // When a held match already carries narration, the tabs are built immediately and no
        // request is made. Otherwise the match is fetched, and its tabs are built later in
        // onFinishGetDirecto.
        if(mOnDirectosInteractionListener != null && mOnDirectosInteractionListener.onGetDirecto() != null &&
                mOnDirectosInteractionListener.onGetDirecto().getNarracion() != null) {
            // Clearing first keeps the fragment list aligned with the freshly inflated, empty
            // TabLayout, whose tab positions index into it.
            mTabFragments.clear();
            populatePager((PartidoFutbol) mOnDirectosInteractionListener.onGetDirecto(), oldXMLApi);
        }else {
            launchGetData(oldXMLApi);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tabs exist only if onCreateView built them from a held match, and in that case the
        // header can be filled at once. Otherwise the error view stays visible until a fetch
        // succeeds and populate switches to the content view.
        if(mOnDirectosInteractionListener != null && mOnDirectosInteractionListener.onGetDirecto() != null &&
                mTabFragments.size() > 0) {
            populate((PartidoFutbol) mOnDirectosInteractionListener.onGetDirecto());
        }else {
            showErrorView();
        }
    }

    @Override
    public void onDestroyView() {
        // The page callback refers to this view's TabLayout, so it is unregistered and the adapter
        // dropped. A null adapter also lets onFinishGetDirecto build a new pager for the next
        // view.
        if (mViewPager != null && mOnPageChangeListener != null) {
            mViewPager.unregisterOnPageChangeCallback(mOnPageChangeListener);
        }
        mOnPageChangeListener = null;
        mAdapter = null;
        mTabFragments.clear();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("key_url_directo", mUrlDirecto);
        // Saves the currently selected tab so that populatePager reopens it after recreation.
        outState.putInt(KEY_SELECTED_TAB, mTabLayout.getSelectedTabPosition());
        outState.putString(KEY_COMPETICION, mCompeticion);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // For analytics and the action bar title, a parent fragment implementing the interface
        // takes precedence over the activity. If neither implements it, the listener stays null
        // and forwarding is skipped.
        if (getParentFragment() != null && getParentFragment() instanceof AnalyticTrack) {
            mAnaliticaTrackListener = (AnalyticTrack) getParentFragment();
        } else if (context instanceof AnalyticTrack) {
            mAnaliticaTrackListener = (AnalyticTrack) context;
        }

        if (getParentFragment() != null && getParentFragment() instanceof OnActionBarTitleChangeListener) {
            mActionBarTitleListener = (OnActionBarTitleChangeListener) getParentFragment();
        } else if (context instanceof OnActionBarTitleChangeListener) {
            mActionBarTitleListener = (OnActionBarTitleChangeListener) context;
        }

        // Controlamos si el activity implementa la interfaz necesaria.
        if (context instanceof OnDirectosInteractionListener) {
            mOnDirectosInteractionListener = (OnDirectosInteractionListener) context;
        }else {
            mOnDirectosInteractionListener = Utils.getOnDirectosInteractionListenerFromParents(getParentFragment());
        }
    }

    @Override
    public void onDetach() {
        // Repeats the pager cleanup from onDestroyView and drops the references to the host
        // listeners, so none of them outlive the attachment.
        mAnaliticaTrackListener = null;
        mAdapter = null;
        if(mViewPager != null && mOnPageChangeListener != null) {
            mViewPager.unregisterOnPageChangeCallback(mOnPageChangeListener);
        }
        mOnPageChangeListener = null;
        mTabFragments.clear();
        mOnDirectosInteractionListener = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flattens and recolours the action bar every time the screen resumes; the impression is
        // tracked only while the inherited fragmentActive flag is set.
        getActionBar().setElevation(0);
        getActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(requireContext(), R.color.actionbar_bg)));
        if (fragmentActive) {
            analiticaStart();
        }
    }

    public void analiticaStart() {
        // Records a GfK impression tagged "directo" when the core manager exposes an analytics
        // interface; without one, nothing is tracked.
        UEAnalyticInterface analyticInterface = UECoreManager.Companion.getInstance().getAnalyticInterface();
        if (analyticInterface != null) {
            analyticInterface.trackGfkImpression("directo");
        }
    }

    @Override
    public void refreshData(Bundle args) {
        // Refetches using the API flavour decided in onCreateView. On success the header is
        // refilled and the children are refreshed, but the tabs built on the first load are kept.
        launchGetData(oldXMLApi);
    }

    @Override
    public void onAnalyticTrack(String analyticTag) {
        if (mAnaliticaTrackListener != null) {
            mAnaliticaTrackListener.onAnalyticTrack(analyticTag);
        }
    }

    @Override
    public void onActionBarTitleChanged(String titulo) {
        if (mActionBarTitleListener != null) {
            mActionBarTitleListener.onActionBarTitleChanged(titulo);
        }
    }

    private void launchGetData(final boolean oldXMLApi) {
        // Without a context no request is made, and the screen keeps its current state.
        if (getContext() != null) {
            VolleyConnection.Companion.getInstance(getContext()).createGetRequest(mUrlDirecto, oldXMLApi, new VolleyConnectionListener() {
                @Override
                public void onSuccess(final String jsonEventoDeportivo) {
                    HashMap<String, List<Regla>> mapReglas = Utils.getReglas(getContext(), null, false);

                    ParseLiveTask parseLiveTask = new ParseLiveTask(oldXMLApi, mapReglas, new ParseLiveTask.OnParseLiveTaskListener() {
                        @Override
                        public void onFinish(EventoDeportivo evento) {
                            // If the parser returns anything other than a football match, the
                            // chain ends here and the view is left unchanged.
                            if (evento instanceof PartidoFutbol) {
                                final PartidoFutbol futbol = (PartidoFutbol) evento;
                                // With the old API, statistics sit at a separate URL carried by
                                // the parsed match, so a second request is needed. With the new
                                // API, the statistics are inside the same JSON response and are
                                // parsed from it again below.
                                if (oldXMLApi) {
                                    // A match with no statistics URL is shown straight away,
                                    // without statistics.
                                    if (TextUtils.isEmpty(futbol.getEstadisticasUrl())) {
                                        onFinishGetDirecto(futbol);
                                        return;
                                    }

                                    if (getContext() != null) {
                                        VolleyConnection.Companion.getInstance(getContext()).createGetRequest(futbol.getEstadisticasUrl(), true, new VolleyConnectionListener() {
                                            @Override
                                            public void onSuccess(String jsonEstadisticas) {
                                                // An empty response body clears the statistics URL
                                                // on the match before it is published.
                                                if (TextUtils.isEmpty(jsonEstadisticas)) {
                                                    futbol.setEstadisticasUrl("");
                                                    onFinishGetDirecto(futbol);
                                                    return;
                                                }

                                                if (getContext() != null) {
                                                    String noticeJsonRules = UECoreApplication.getInstance().getNoticeJsonRules(getContext(), false);
                                                    // Parses the statistics body into the match with the
                                                    // old-API flag set to true, then finishes with the
                                                    // result; the callback's local futbol shadows the
                                                    // outer variable.
                                                    new ParseStatisticsTask(getContext(), futbol, true, UEMaster.isUseDirectosHibridos(getContext()), noticeJsonRules, 2,
                                                            new ParseStatisticsTask.OnParseStatisticsTaskListener() {
                                                                @Override
                                                                public void onFinish(EventoDeportivo evento) {
                                                                    PartidoFutbol futbol = (PartidoFutbol) evento;
                                                                    onFinishGetDirecto(futbol);
                                                                }
                                                            }).executeOnExecutor(jsonEstadisticas);
                                                }
                                            }

                                            @Override
                                            public void onError(@NonNull VolleyError error) {
                                                // A failed statistics request still shows the match,
                                                // only without statistics. Only a failure of the
                                                // main request leads to the error view.
                                                onFinishGetDirecto(futbol);
                                            }
                                        });
                                    }
                                } else {
                                    if (getContext() != null) {
                                        String noticeJsonRules = UECoreApplication.getInstance().getNoticeJsonRules(getContext(), false);
                                        // With the new API, the original live JSON is parsed a
                                        // second time for statistics, with the old-API flag set to
                                        // false.
                                        new ParseStatisticsTask(getContext(), futbol,false, UEMaster.isUseDirectosHibridos(getContext()), noticeJsonRules, 2,
                                                new ParseStatisticsTask.OnParseStatisticsTaskListener() {
                                                    @Override
                                                    public void onFinish(EventoDeportivo evento) {
                                                        PartidoFutbol futbol = (PartidoFutbol) evento;
                                                        onFinishGetDirecto(futbol);
                                                    }
                                                }).executeOnExecutor(jsonEventoDeportivo);
                                    }
                                }
                            }
                        }
                    });

                    // Starts the parse; everything above runs from its callback once parsing ends.
                    parseLiveTask.executeOnExecutor(jsonEventoDeportivo);

                }

                @Override
                public void onError(VolleyError error) {
                   // Failure of the main live request is the only path here that shows the error
                   // view.
                   showErrorView();
                }
            });
        }
    }

    private void populate(final PartidoFutbol partidoFutbol) {
        if (partidoFutbol == null) {
            showErrorView();
            return;
        }

        // Nombre local
        if (partidoFutbol.getLocal() != null) {
            mLocalName.setText(partidoFutbol.getLocal().getNombre());
        } else {
            mLocalName.setText("-");
        }

        //Nombre visitante
        if (partidoFutbol.getVisitante() != null) {
            mVisitanteName.setText(partidoFutbol.getVisitante().getNombre());
        } else {
            mVisitanteName.setText("-");
        }

        //Resultado partido
        String resultadoLocal = partidoFutbol.getResultadoLocal() != null ? partidoFutbol.getResultadoLocal() : "0";
        String resultadoVisitante = partidoFutbol.getResultadoVisitante() != null ? partidoFutbol.getResultadoVisitante() : "0";
        String resultado = resultadoLocal + " - " + resultadoVisitante;
        mResultado.setText(resultado);

        //Resultados parciales
        if (mSubResultadoLocal != null && mSubResultadoVisitante != null) {
            // Partial scores show only when both are present, each wrapped in parentheses, so "3"
            // and "1" become "(3)" and "(1)"; if either is empty, both views are hidden. The outer
            // check covers layouts that lack these views.
            if (!TextUtils.isEmpty(partidoFutbol.getSubResultadoLocal())
                    && !TextUtils.isEmpty(partidoFutbol.getSubResultadoVisitante())) {
                String subResultadoLocal = "(" + partidoFutbol.getSubResultadoLocal() + ")";
                String subResultadoVisitante = "(" + partidoFutbol.getSubResultadoVisitante() + ")";
                mSubResultadoLocal.setText(subResultadoLocal);
                mSubResultadoVisitante.setText(subResultadoVisitante);
                mSubResultadoLocal.setVisibility(View.VISIBLE);
                mSubResultadoVisitante.setVisibility(View.VISIBLE);
            } else {
                mSubResultadoLocal.setVisibility(View.GONE);
                mSubResultadoVisitante.setVisibility(View.GONE);
            }
        }

        // A crest loads only when the team has an image URL; without one, the layout's image
        // stays. On failure the default crest is set, guarded because the callback may arrive
        // after the view or the context is gone.
        if (partidoFutbol.getLocal() != null && !TextUtils.isEmpty(partidoFutbol.getLocal().getImageUrl())) {
            UEImageLoader.loadImage(getContext(), partidoFutbol.getLocal().getImageUrl(), mLocalImg, new ImageListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    if (mLocalImg != null && getContext() != null) {
                        mLocalImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_esc_default));
                    }
                }
            });
        }
        if (partidoFutbol.getVisitante() != null && !TextUtils.isEmpty(partidoFutbol.getVisitante().getImageUrl())) {
            UEImageLoader.loadImage(getContext(), partidoFutbol.getVisitante().getImageUrl(), mVisitanteImg, new ImageListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    if (mVisitanteImg != null && getContext() != null) {
                        mVisitanteImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_esc_default));
                    }
                }
            });
        }

        // Canal de TV
        if (!TextUtils.isEmpty(partidoFutbol.getCanalTv())) {
            lbChannelOrStatus.setText(partidoFutbol.getCanalTv());
        } else {
            lbChannelOrStatus.setVisibility(View.GONE);
        }

       // Fecha
        if (!TextUtils.isEmpty(partidoFutbol.getFecha())) {
            // The old API date goes through the plain converter, while the new API date uses the
            // overload that takes the UTC TimeZone. With no date, the text is left as it is.
            if (oldXMLApi) {
                mFecha.setText(DateUtils.convertDate(getContext(), partidoFutbol.getFecha()));
            }else {
                mFecha.setText(DateUtils.convertDate(getContext(), partidoFutbol.getFecha(), TimeZone.getTimeZone("UTC")));
            }
        }

        // Estado del partido
        if (partidoFutbol.getEstado() != null) {
            int parte;
            if (oldXMLApi) {
                parte = Utils.getParteFromEstadoEncuentro(partidoFutbol.getEstado().getId(), partidoFutbol.getCodigoDeporteUnificado(), "resultadosFutbol");
            }else {
                // Traduce el estado y el periodo de la API nueva al codigo de estado de la API antigua
                String codigo;
                // Maps the new API state id, or for other ids the period id, to the old API code
                // that getParteFromEstadoEncuentro expects. For example, state "2" becomes "3",
                // states "3", "5" and "6" become "5", and an unlisted state with period 31 becomes
                // "2". Any unlisted period gives "-1".
                switch (partidoFutbol.getEstado().getId()) {
                    case "0":
                        codigo = "0";
                        break;
                    case "2":
                        codigo = "3";
                        break;
                    case "3":
                    case "5":
                    case "6":
                        codigo = "5";
                        break;
                    default:
                        int periodoId = partidoFutbol.getPeriodoId();
                        if (periodoId == 6) {
                            codigo = "1";
                        }else if (periodoId == 7) {
                            codigo = "4";
                        }else if (periodoId == 31) {
                            codigo = "2";
                        }else if (periodoId == 41 || periodoId == 51) {
                            codigo = "6";
                        }else if (periodoId == 42 || periodoId == 52) {
                            codigo = "7";
                        }else if (periodoId == 50) {
                            codigo = "8";
                        } else {
                            codigo = "-1";
                        }
                }

                parte = Utils.getParteFromEstadoEncuentro(codigo, partidoFutbol.getCodigoDeporteUnificado(), "resultadosFutbol");
            }
            // The colours below need resources, so the header is changed only while a context is
            // available.
            if (getContext() != null) {
                switch (parte) {
                    // Shows the score and puts the state name in the channel label, while hiding
                    // the halves and the date. Values of parte not handled by this switch leave
                    // all visibility as it was.
                    case -1:
                        mResultado.setVisibility(View.VISIBLE);
                        mPartes.setVisibility(View.GONE);
                        mFecha.setVisibility(View.GONE);
                        lbChannelOrStatus.setText(partidoFutbol.getEstado().getNombre());
                        lbChannelOrStatus.setVisibility(View.VISIBLE);
                        break;
                    // Before kick-off only the date shows, with both half markers off.
                    case 0:
                        mParte1.setBackgroundColor(getResources().getColor(R.color.marcadores_parte_off));
                        mParte2.setBackgroundColor(getResources().getColor(R.color.marcadores_parte_off));
                        mResultado.setVisibility(View.GONE);
                        mPartes.setVisibility(View.GONE);
                        mFecha.setVisibility(View.VISIBLE);
                        break;
                    // Cases 1 and 2 light the first or second half marker respectively and show
                    // the score instead of the date.
                    case 1:
                        mParte1.setBackgroundColor(getResources().getColor(R.color.marcadores_parte_on));
                        mParte2.setBackgroundColor(getResources().getColor(R.color.marcadores_parte_off));
                        mResultado.setVisibility(View.VISIBLE);
                        mPartes.setVisibility(View.VISIBLE);
                        mFecha.setVisibility(View.GONE);
                        break;
                    case 2:
                        mParte1.setBackgroundColor(getResources().getColor(R.color.marcadores_parte_off));
                        mParte2.setBackgroundColor(getResources().getColor(R.color.marcadores_parte_on));
                        mResultado.setVisibility(View.VISIBLE);
                        mPartes.setVisibility(View.VISIBLE);
                        mFecha.setVisibility(View.GONE);
                        break;
                }
            }
        }

        // Reached for every non-null match, even one without a state, and swaps the error view for
        // the pager.
        showContentView();
    }

    /**
     * Adds tabs and their fragments in pairs so their positions line up, then creates the adapter
     * and links the pager and tabs in both directions. Handball matches get only the narration tab
     * with the old API and no tabs with the new API, because every other tab, and the new-API
     * narration tab, requires a non-handball code. It runs once per view, either from onCreateView
     * or from onFinishGetDirecto while mAdapter is null.
     */
    protected void populatePager(PartidoFutbol partido, boolean oldXMLApi) {
        if (partido != null) {
            if (oldXMLApi) {
                // With the old API, narration always comes first; lineups, reader comments and
                // statistics each require their own URL to be non-null.
                mTabLayout.addTab(mTabLayout.newTab().setText(R.string.tab_directos_envivo));
                mTabFragments.add(NarracionFragment.newInstance(getString(R.string.tab_directos_envivo), true));

                if (!EventType.BALONMANO.contains(partido.getCodigoDeporteUnificado()) && partido.getAlineacionesUrl() != null) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(R.string.tab_directos_alineacion));
                    mTabFragments.add(WebFragment.newInstance(partido.getAlineacionesUrl(), false, true, true, getString(R.string.tab_directos_alineacion)));
                }

                if (!EventType.BALONMANO.contains(partido.getCodigoDeporteUnificado()) && partido.getNarracion() != null && partido.getNarracion().getUrlComentariosLectores() != null) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(R.string.tab_directos_comentarios));
                    mTabFragments.add(WebFragment.newInstance(partido.getNarracion().getUrlComentariosLectores(), false, true, true, getString(R.string.tab_directos_comentarios)));
                }

                if (!EventType.BALONMANO.contains(partido.getCodigoDeporteUnificado()) && partido.getEstadisticasUrl() != null) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(R.string.tab_directos_estadisticas));
                    mTabFragments.add(DirectoFutbolEstadisticasFragment.newInstance(getString(R.string.tab_directos_estadisticas)));
                }

            }else {
                // With the new API, each tab needs its data inside the match itself: narration, a
                // non-empty current local lineup, or non-empty statistics for both teams.
                if (!EventType.BALONMANO.contains(partido.getCodigoDeporteUnificado()) && partido.getNarracion() != null) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(R.string.tab_directos_envivo));
                    mTabFragments.add(NarracionFragment.newInstance(getString(R.string.tab_directos_retransmision), false));
                }

                if (!EventType.BALONMANO.contains(partido.getCodigoDeporteUnificado()) && partido.getAlineacion() != null
                        && partido.getAlineacion().getEquipoLocal() != null && partido.getAlineacion().getEquipoLocal().getActualLineUp() != null && !partido.getAlineacion().getEquipoLocal().getActualLineUp().isEmpty()) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(R.string.tab_directos_alineacion));
                    mTabFragments.add(DirectoFutbolAlineacionesFragment.newInstance(getString(R.string.tab_directos_alineacion)));
                }

                // The casts expect both teams to be EquipoFutbol. A missing team or statistics
                // block yields null, which suppresses the statistics tab.
                ArrayList<Estadistica> estadisticasLocal = partido.getLocal() != null && ((EquipoFutbol) partido.getLocal()).getEstadisticasFutbol() != null
                        ? ((EquipoFutbol) partido.getLocal()).getEstadisticasFutbol().getEstadisticas() : null;
                ArrayList<Estadistica> estadisticasVisitante = partido.getVisitante() != null && ((EquipoFutbol) partido.getVisitante()).getEstadisticasFutbol() != null
                        ? ((EquipoFutbol) partido.getVisitante()).getEstadisticasFutbol().getEstadisticas() : null;
                if (!EventType.BALONMANO.contains(partido.getCodigoDeporteUnificado()) && estadisticasLocal != null && estadisticasLocal.size() > 0 && estadisticasVisitante != null && estadisticasVisitante.size() > 0) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(R.string.tab_directos_estadisticas));
                    mTabFragments.add(DirectoFutbolEstadisticasFragment.newInstance(getString(R.string.tab_directos_estadisticas)));
                }
            }
        }

        // With zero or one tab the bar is hidden. Two or three tabs use fixed mode, so narration,
        // lineups and statistics share the width equally; four tabs keep the layout's mode.
        if (mTabFragments.size() <= 1) {
            mTabLayout.setVisibility(View.GONE);
        } else if (mTabFragments.size() <= 3){
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        // The offscreen limit equals the tab count, so every page stays alive once created. The
        // guard matters because ViewPager2 rejects a limit of 0.
        mAdapter = new DirectoFutbolFragmentPagerAdapter(this, mTabLayout.getTabCount(), mTabFragments);
        if (mTabLayout.getTabCount() > 0) {
            mViewPager.setOffscreenPageLimit(mTabLayout.getTabCount());
        }
        mViewPager.setAdapter(mAdapter);
        // Swiping the pager selects the matching tab. The position check stops selection from
        // being applied twice when the change started from a tap, since the tap listener has
        // already moved the pager.
        mOnPageChangeListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (mTabLayout.getSelectedTabPosition() != position) {
                    mTabLayout.selectTab(mTabLayout.getTabAt(position));
                }
            }

        };
        mViewPager.registerOnPageChangeCallback(mOnPageChangeListener);

        // Selecting a tab sets the action bar title, preferring the child's own title when it is a
        // BaseDirectoFragment, and then moves the pager. Reselecting a tab sets the title from the
        // tab text and scrolls the page to the top if it supports that.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Fragment fragment = mTabFragments.get(tab.getPosition());
                if (fragment instanceof BaseDirectoFragment) {
                    setActionBarTitle(((BaseDirectoFragment) fragment).getActionBarTitle());
                } else if (tab.getText() != null) {
                    setActionBarTitle(tab.getText().toString());
                }

                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getText() != null) {
                    setActionBarTitle(tab.getText().toString());
                }
                Fragment fragment = mTabFragments.get(tab.getPosition());
                if (fragment instanceof UEScrollToTopListener) {
                    ((UEScrollToTopListener)fragment).scrollToTop();
                }
            }
        });

        // Opens the restored tab and titles the action bar with its text. An index past the last
        // tab gives no tab, and the title is left unchanged.
        mViewPager.setCurrentItem(mSelectedTab);
        TabLayout.Tab tab = mTabLayout.getTabAt(mSelectedTab);
        if (tab != null && tab.getText() != null) {
            setActionBarTitle(tab.getText().toString());
        }
    }

    /**
     * Calls the listener without a null check, so it relies on onAttach having resolved
     * mActionBarTitleListener.
     */
    private void setActionBarTitle(String title ) {
        mActionBarTitleListener.onActionBarTitleChanged(title);
    }

    private void showContentView() {
        // Uses the same helper as showErrorView, passing the pager and the error view in the
        // opposite order.
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mViewPager, mErrorView);
    }

    private void showErrorView(){
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mErrorView, mViewPager);
    }

    /**
     * Every completed fetch ends here, including the statistics fallbacks, and a null event shows
     * the error view. The isAdded check skips results that arrive after the fragment is detached.
     */
    void onFinishGetDirecto(EventoDeportivo evento) {
        if (evento == null) {
            showErrorView();
            return;
        }

        PartidoFutbol partidoFutbol = (PartidoFutbol) evento;

        if (isAdded()) {
            if (mOnDirectosInteractionListener != null) {
                // The match is handed to the listener first, so the listener already holds it by
                // the time the children are refreshed.
                mOnDirectosInteractionListener.onSetDirecto(partidoFutbol);

                populate(partidoFutbol);

                // Tabs are built only on the first successful load for a view; later loads keep
                // the existing tabs and only refresh their content.
                if (mAdapter == null) {
                    populatePager(partidoFutbol, oldXMLApi);
                }

                refreshDataChildren();
            } else {
                showErrorView();
            }
        }
    }

}
