/*
 * Shows the detail of a live match: a header with teams, shields, score, date, channel and period
 * indicator, above a ViewPager2 of tabs whose set depends on the data the event carries. The event
 * is either taken from the host's OnDirectosInteractionListener when it already has a narration,
 * or fetched from mUrlDirecto with Volley, parsed by ParseLiveTask and then completed by
 * ParseStatisticsTask. Whether the URL contains ".xml" selects one of two parsing paths, date
 * zones and state mappings, and is kept in oldXMLApi for every later refresh. Every fetch ends in
 * onFinishGetDirecto, which hands the event back to the host, redraws the header and builds the
 * tabs only while no adapter exists. The tab strip and pager are kept in step by two listeners,
 * and the selected tab survives recreation through the saved state.
 */
package com.gi.elmundo.main.fragments.directos;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ue.projects.framework.uecoreeditorial.UERefreshFrame;
import com.ue.projects.framework.uecoreeditorial.application.UECoreApplication;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.interfaces.UEScrollToTopListener;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventType;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.equipos.EquipoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.estadisticas.Estadistica;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Besides showing the match, it relays analytics and title events from its child tabs to whichever
 * parent fragment or activity implements the same interfaces.
 */
public class CronicaFutbolFragment extends BaseFragment implements UERefreshFrame, AnalyticTrack, OnActionBarTitleChangeListener {

    public static final String TAG_CONTENT = "tag_content_partido_futbol";

    private static final String KEY_SELECTED_TAB = "key_selected_tab";
    private static final String KEY_COMPETICION = "key_competicion";

    private static final String CUOTAS_HTML = "<font color='%s'>1: </font> %s - <font color='%s'>X: </font> %s - <font color='%s'>2: </font> %s";

    private AnalyticTrack mAnaliticaTrackListener;
    private OnActionBarTitleChangeListener mActionBarTitleListener;

    private TextView mLocalName;
    private ImageView mLocalImg;
    private TextView mVisitanteName;
    private ImageView mVisitanteImg;
    private TextView mResultado;
    private TextView mSubResultadoLocal;
    private TextView mSubResultadoVisitante;
    private TextView mCanalTv;
    private TextView mFecha;
    private LinearLayout mPartes;
    private View mParte1;
    private View mParte2;
    private TabLayout mTabLayout;
    private ViewPager2 mViewPager;
    private DirectoFutbolFragmentPagerAdapter mAdapter;
    private View mErrorView;
    private View mHeaderContainer;

    private ViewPager2.OnPageChangeCallback mOnPageChangeListener;

    /**
     * Endpoint of the live event; it must be set before onCreateView, because its text decides
     * oldXMLApi there.
     */
    private String mUrlDirecto;
    private String mCompeticion;
    /**
     * One fragment per tab, added in the same order as the tabs so a tab position indexes this
     * list; it is cleared when the view or the attachment goes away so that a rebuilt pager starts
     * empty.
     */
    private ArrayList<Fragment> mTabFragments = new ArrayList<>();

    /**
     * True when mUrlDirecto contains ".xml"; set in onCreateView and reused by refreshData,
     * populate and onFinishGetDirecto.
     */
    private boolean oldXMLApi;

    /**
     * Tab to show once the pager is built; 0 unless restored from the saved state.
     */
    private int mSelectedTab = 0;

    /**
     * Host that owns the current event: read through onGetDirecto, written through onSetDirecto,
     * and asked for the crónica URL.
     */
    private OnDirectosInteractionListener mOnDirectosInteractionListener;

    /**
     * Packs the URL and competition into the arguments that onCreate reads back when there is no
     * saved state.
     */
    public static CronicaFutbolFragment newInstance(String urlDirecto, String competicion) {
        Bundle arguments = new Bundle();
        arguments.putString("arg_url_directo", urlDirecto);
        arguments.putString(KEY_COMPETICION, competicion);
        CronicaFutbolFragment fragment = new CronicaFutbolFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved state takes precedence over the arguments and also carries the last selected
        // tab; the URL is stored there under a key that differs from the argument key.
        if (savedInstanceState != null) {
            mUrlDirecto = savedInstanceState.getString("key_url_directo");
            mSelectedTab = savedInstanceState.getInt(KEY_SELECTED_TAB);
            mCompeticion = savedInstanceState.getString(KEY_COMPETICION);

            return;
        }

        Bundle args = getArguments();
        if (args != null) {
            mUrlDirecto = args.getString("arg_url_directo");
            mCompeticion = args.getString(KEY_COMPETICION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;

        // The alternative layout is used when the cached event's unified sport code is in
        // EventType.BALONMANO or EventType.RUGBY; with no cached event the football layout is
        // used.
        if (mOnDirectosInteractionListener != null
                && mOnDirectosInteractionListener.onGetDirecto() != null
                && (EventType.BALONMANO.contains(mOnDirectosInteractionListener.onGetDirecto().getCodigoDeporteUnificado()) || EventType.RUGBY.contains(mOnDirectosInteractionListener.onGetDirecto().getCodigoDeporteUnificado()))) {
            view = inflater.inflate(R.layout.fragment_directo_detalle_balonmano, container, false);
        }else{
            view = inflater.inflate(R.layout.fragment_directo_detalle_futbol, container, false);
        }

        this.mLocalName = (TextView) view.findViewById(R.id.directo_detalle_futbol_local_nombre);
        this.mLocalImg = (ImageView) view.findViewById(R.id.directo_detalle_futbol_local_escudo);
        this.mVisitanteName = (TextView) view.findViewById(R.id.directo_detalle_futbol_visitante_nombre);
        this.mVisitanteImg = (ImageView) view.findViewById(R.id.directo_detalle_futbol_visitante_escudo);
        this.mResultado = (TextView) view.findViewById(R.id.directo_detalle_futbol_resultado);
        this.mSubResultadoLocal = (TextView) view.findViewById(R.id.directo_detalle_futbol_sub_resultado_local);
        this.mSubResultadoVisitante = (TextView) view.findViewById(R.id.directo_detalle_futbol_sub_resultado_visitante);
        this.mCanalTv = (TextView) view.findViewById(R.id.directo_detalle_futbol_canal_tv);
        this.mFecha = (TextView) view.findViewById(R.id.directo_detalle_futbol_fecha);
        this.mPartes = (LinearLayout) view.findViewById(R.id.directo_detalle_futbol_partes);
        this.mParte1 = view.findViewById(R.id.detalle_directo_parte_1);
        this.mParte2 = view.findViewById(R.id.detalle_directo_parte_2);
        this.mTabLayout = (TabLayout) view.findViewById(R.id.directo_detalle_futbol_tab_layout);
        this.mViewPager = (ViewPager2) view.findViewById(R.id.directo_detalle_futbol_pager);
        this.mErrorView = view.findViewById(R.id.directo_detalle_futbol_error);
        this.mHeaderContainer = view.findViewById(R.id.directo_detalle_futbol_header_container);

        this.mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.elmundo_blue));
        this.mTabLayout.setTabTextColors(getResources().getColor(R.color.header_txt), getResources().getColor(R.color.elmundo_blue));

        // For example a URL ending in "directo.xml" selects the XML path and any URL without
        // ".xml" selects the other one.
        oldXMLApi = mUrlDirecto.contains(".xml");

        // When the host already holds an event with a narration, the tabs are built from it at
        // once and no request is made; otherwise the event is fetched and the tabs are built when
        // it arrives. The cast assumes the held event is a PartidoFutbol.
        if (mOnDirectosInteractionListener != null
                && mOnDirectosInteractionListener.onGetDirecto() != null
                && mOnDirectosInteractionListener.onGetDirecto().getNarracion() != null) {
            populatePager((PartidoFutbol) mOnDirectosInteractionListener.onGetDirecto(), oldXMLApi);
        } else {
            launchGetData(oldXMLApi);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header is filled here only when onCreateView built tabs from a cached event; on the
        // fetch path the error view stays until onFinishGetDirecto calls populate, which switches
        // to the content view.
        if (mOnDirectosInteractionListener != null
                && mOnDirectosInteractionListener.onGetDirecto() != null
                && mTabFragments.size() > 0) {
            populate((PartidoFutbol) mOnDirectosInteractionListener.onGetDirecto());
        } else {
            showErrorView();
        }
    }

    @Override
    public void onDestroyView() {
        // Dropping the adapter and the tab list lets the next view rebuild its pager, because
        // onFinishGetDirecto only calls populatePager while mAdapter is null; without clearing,
        // old fragments would stay in front of the new ones in mTabFragments.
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
        // Reads the tab strip, so the view must exist when state is saved; populatePager restores
        // this position through mSelectedTab.
        outState.putInt(KEY_SELECTED_TAB, mTabLayout.getSelectedTabPosition());
        outState.putString(KEY_COMPETICION, mCompeticion);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Analytics and title events prefer the parent fragment and fall back to the activity;
        // either listener stays null when neither implements its interface.
        if (getParentFragment() != null && getParentFragment() instanceof AnalyticTrack) {
            mAnaliticaTrackListener = (AnalyticTrack) getParentFragment();
        } else if (activity instanceof AnalyticTrack) {
            mAnaliticaTrackListener = (AnalyticTrack) activity;
        }
        if (getParentFragment() != null && getParentFragment() instanceof OnActionBarTitleChangeListener) {
            mActionBarTitleListener = (OnActionBarTitleChangeListener) getParentFragment();
        } else if (activity instanceof OnActionBarTitleChangeListener) {
            mActionBarTitleListener = (OnActionBarTitleChangeListener) activity;
        }
        // For the event holder the order is reversed: the activity first, then a search up the
        // parent fragments.
        if (activity instanceof OnDirectosInteractionListener) {
            mOnDirectosInteractionListener = (OnDirectosInteractionListener) activity;
        } else {
            mOnDirectosInteractionListener = Utils.getOnDirectosInteractionListenerFromParents(getParentFragment());
        }
    }

    @Override
    public void onDetach() {
        // Releases the host listeners and pager state; the page callback is unregistered again
        // only if it is still set.
        mAnaliticaTrackListener = null;
        mAdapter = null;
        if (mViewPager != null) {
            if (mOnPageChangeListener != null)
                mViewPager.unregisterOnPageChangeCallback(mOnPageChangeListener);
        }
        mOnPageChangeListener = null;
        mTabFragments.clear();
        mOnDirectosInteractionListener = null;
        super.onDetach();
    }

    @Override
    public void refreshData(Bundle bundle) {
        // Re-fetches with the API choice fixed in onCreateView; the tabs are kept because mAdapter
        // is already set, so only the header and the children are refreshed.
        launchGetData(oldXMLApi);
    }

    @Override
    public void onAnalyticTrack(String trackId) {
        // Forwards to the host found in onAttach and drops the event when none was found.
        if (mAnaliticaTrackListener != null) {
            mAnaliticaTrackListener.onAnalyticTrack(trackId);
        }
    }

    @Override
    public void onActionBarTitleChanged(String title) {
        if (mActionBarTitleListener != null) {
            mActionBarTitleListener.onActionBarTitleChanged(title);
        }
    }

    /**
     * Fetches the event and chains its parsing; each asynchronous step re-checks getContext
     * because the fragment may be detached by then, and in that case the chain ends without
     * touching the view.
     */
    private void launchGetData(final boolean oldXMLApi) {
        if (getContext() == null) return;

        VolleyConnection volley = VolleyConnection.Companion.getInstance(getContext());

        volley.createGetRequest(mUrlDirecto, oldXMLApi, new VolleyConnectionListener() {
            @Override
            public void onSuccess(String result) {
                // Rules are loaded with the fragment's context, then ParseLiveTask turns the raw
                // response into an EventoDeportivo using them.
                HashMap<String, List<Regla>> reglas = Utils.getReglas(getContext(), null, false);
                new ParseLiveTask(oldXMLApi, reglas, new ParseLiveTask.OnParseLiveTaskListener() {
                    @Override
                    public void onFinish(EventoDeportivo directo) {
                        // Any result that is not a PartidoFutbol, null included, ends the chain
                        // without showing the error view, so the screen keeps whatever it showed
                        // before.
                        if (!(directo instanceof PartidoFutbol)) {
                            return;
                        }
                        final PartidoFutbol partidoFutbol = (PartidoFutbol) directo;
                        if (oldXMLApi) {
                            // XML path: statistics come from a separate URL; without one the match
                            // is shown as parsed.
                            if (TextUtils.isEmpty(partidoFutbol.getEstadisticasUrl())) {
                                onFinishGetDirecto(partidoFutbol);
                            } else {
                                if (getContext() == null) return;
                                VolleyConnection volley = VolleyConnection.Companion.getInstance(getContext());
                                volley.createGetRequest(partidoFutbol.getEstadisticasUrl(), true, new VolleyConnectionListener() {
                                    @Override
                                    public void onSuccess(String result) {
                                        // An empty statistics body clears the statistics URL and
                                        // shows the match without statistics.
                                        if (TextUtils.isEmpty(result)) {
                                            partidoFutbol.setEstadisticasUrl("");
                                            onFinishGetDirecto(partidoFutbol);
                                            return;
                                        }
                                        if (getContext() == null) return;
                                        String rules = UECoreApplication.getInstance().getNoticeJsonRules(getContext(), false);
                                        // The statistics response is parsed into the same match
                                        // object, with true marking the XML format.
                                        ParseStatisticsTask task = new ParseStatisticsTask(getContext(), partidoFutbol, true, UEMaster.isUseDirectosHibridos(getContext()), rules, 2, new ParseStatisticsTask.OnParseStatisticsTaskListener() {
                                            @Override
                                            public void onFinish(EventoDeportivo directo) {
                                                final PartidoFutbol partidoFutbolEstadisticas = (PartidoFutbol) directo;
                                                onFinishGetDirecto(partidoFutbolEstadisticas);
                                            }
                                        });
                                        task.executeOnExecutor(result);
                                    }

                                    @Override
                                    public void onError(VolleyError error) {
                                        // A failed statistics request still shows the match, only
                                        // without statistics.
                                        onFinishGetDirecto(partidoFutbol);
                                    }
                                });
                            }
                        } else {
                            // Other path: statistics are parsed from the same live response body,
                            // so no second request is made.
                            if (getContext() == null) return;
                            String rules = UECoreApplication.getInstance().getNoticeJsonRules(getContext(), false);
                            ParseStatisticsTask task = new ParseStatisticsTask(getContext(), partidoFutbol, false, UEMaster.isUseDirectosHibridos(getContext()), rules, 2, new ParseStatisticsTask.OnParseStatisticsTaskListener() {
                                @Override
                                public void onFinish(EventoDeportivo directo) {
                                    final PartidoFutbol partidoFutbolEstadisticas = (PartidoFutbol) directo;
                                    onFinishGetDirecto(partidoFutbolEstadisticas);
                                }
                            });
                            task.executeOnExecutor(result);
                        }
                    }
                }).executeOnExecutor(result);
            }

            @Override
            public void onError(VolleyError error) {

                // Only a failure of the first request shows the error view.
                showErrorView();
            }
        });
    }

    /**
     * Fills the header from the match; it runs on every fetch and ends by switching to the content
     * view.
     */
    private void populate(PartidoFutbol partidoFutbol) {

        if (partidoFutbol == null) {
            showErrorView();
            return;
        }

        // A missing team shows "-" and a missing score side shows "0", so a local score of "2"
        // with no visiting score gives "2 - 0".
        if (partidoFutbol.getLocal() != null) {
            mLocalName.setText(partidoFutbol.getLocal().getNombre());
        } else {
            mLocalName.setText("-");
        }
        if (partidoFutbol.getVisitante() != null) {
            mVisitanteName.setText(partidoFutbol.getVisitante().getNombre());
        } else {
            mVisitanteName.setText("-");
        }

        String resultado = (partidoFutbol.getResultadoLocal() != null ? partidoFutbol.getResultadoLocal() : "0") + " - " + (partidoFutbol.getResultadoVisitante() != null ? partidoFutbol.getResultadoVisitante() : "0");
        mResultado.setText(resultado);
        // The sub-result views exist only in some layouts; both sub-results must be non-empty,
        // giving for example "(1)" and "(3)", otherwise both are hidden.
        if (mSubResultadoLocal != null && mSubResultadoVisitante != null) {
            if (!TextUtils.isEmpty(partidoFutbol.getSubResultadoLocal()) && !TextUtils.isEmpty(partidoFutbol.getSubResultadoVisitante())) {
                String subResultadoLocalTexto = "(" + partidoFutbol.getSubResultadoLocal() + ")";
                String subResultadoVisitanteTexto = "(" + partidoFutbol.getSubResultadoVisitante() + ")";
                mSubResultadoLocal.setText(subResultadoLocalTexto);
                mSubResultadoVisitante.setText(subResultadoVisitanteTexto);
                mSubResultadoLocal.setVisibility(View.VISIBLE);
                mSubResultadoVisitante.setVisibility(View.VISIBLE);
            } else {
                mSubResultadoLocal.setVisibility(View.GONE);
                mSubResultadoVisitante.setVisibility(View.GONE);
            }
        }

        // Shields load only when there is a URL; on a load error the default shield is set if the
        // view and context still exist. With no URL the view keeps its previous image.
        if (partidoFutbol.getLocal() != null && !TextUtils.isEmpty(partidoFutbol.getLocal().getImageUrl())) {
            UEImageLoader.loadImage(getContext(), partidoFutbol.getLocal().getImageUrl(), mLocalImg, new ImageListener() {
                @Override
                public void onError() {
                    if (mLocalImg != null && getContext() != null) {
                        mLocalImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_esc_default));
                    }
                }

                @Override
                public void onSuccess() {
                    //Do nothing
                }
            });
        }
        if (partidoFutbol.getVisitante() != null && !TextUtils.isEmpty(partidoFutbol.getVisitante().getImageUrl())) {
            UEImageLoader.loadImage(getContext(), partidoFutbol.getVisitante().getImageUrl(), mVisitanteImg, new ImageListener() {
                @Override
                public void onError() {
                    if (mVisitanteImg != null && getContext() != null) {
                        mVisitanteImg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_esc_default));
                    }
                }

                @Override
                public void onSuccess() {
                    //Do nothing
                }
            });
        }

        // This channel text can be replaced below by the state name when the state code is -1.
        if (!TextUtils.isEmpty(partidoFutbol.getCanalTv())) {
            mCanalTv.setText(partidoFutbol.getCanalTv());
            mCanalTv.setVisibility(View.VISIBLE);
        } else {
            mCanalTv.setVisibility(View.GONE);
        }

        // The XML path converts the date with DateUtils' default zone while the other path reads
        // it as UTC; an empty date leaves the previous text.
        if (!TextUtils.isEmpty(partidoFutbol.getFecha())) {

            if (oldXMLApi) {
                mFecha.setText(DateUtils.convertDate(getContext(), partidoFutbol.getFecha()));
            } else {
                mFecha.setText(DateUtils.convertDate(getContext(), partidoFutbol.getFecha(), TimeZone.getTimeZone("UTC")));
            }
        }

        // Both paths end with a code from Utils.getParteFromEstadoEncuentro: the XML path passes
        // the raw state id, the other path first maps its state id and period to a legacy code.
        if (partidoFutbol.getEstado() != null) {
            int codigoEstado;

            if (oldXMLApi) {
                codigoEstado = Utils.getParteFromEstadoEncuentro(partidoFutbol.getEstado().getId(), partidoFutbol.getCodigoDeporteUnificado(), "resultadosFutbol");
            } else {
                // Map the state and period of the new API to the legacy state codes
                switch (partidoFutbol.getEstado().getId()) {
                    // For example state "2" gives 3 and states "3", "5" or "6" give 5 whatever the
                    // period; any other state, such as "1", is decided by the period id, so period
                    // 31 gives 2 and an unknown period gives -1, which is then passed on as "-1".
                    case "0":
                        codigoEstado = 0;
                        break;
                    case "2":
                        codigoEstado = 3;
                        break;
                    case "3":
                    case "5":
                    case "6":
                        codigoEstado = 5;
                        break;
                    default:
                        switch (partidoFutbol.getPeriodoId()) {
                            case 6:
                                codigoEstado = 1;
                                break;
                            case 7:
                                codigoEstado = 4;
                                break;
                            case 31:
                                codigoEstado = 2;
                                break;
                            case 41:
                            case 51:
                                codigoEstado = 6;
                                break;
                            case 42:
                            case 52:
                                codigoEstado = 7;
                                break;
                            case 50:
                                codigoEstado = 8;
                                break;
                            default:
                                codigoEstado = -1;
                                break;
                        }
                        break;
                }
                codigoEstado = Utils.getParteFromEstadoEncuentro(String.valueOf(codigoEstado), partidoFutbol.getCodigoDeporteUnificado(), "resultadosFutbol");
            }

            // Only codes 0, 1, 2 and -1 change the header; any other code leaves score, parts and
            // date visibility as they were. The context check guards getResources after
            // detachment.
            if (getContext() != null) {
                switch (codigoEstado) {
                    // Code 0 hides the score and the part indicator and shows the date in their
                    // place.
                    case 0:
                        mParte1.setBackgroundColor(getResources().getColor(R.color.marcadores_parte_off));
                        mParte2.setBackgroundColor(getResources().getColor(R.color.marcadores_parte_off));
                        mResultado.setVisibility(View.GONE);
                        mPartes.setVisibility(View.GONE);
                        mFecha.setVisibility(View.VISIBLE);
                        break;
                    // Codes 1 and 2 light the first or the second part indicator and show the
                    // score instead of the date.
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
                    // Code -1 hides parts and date and shows the state name, in capitals, in the
                    // channel view, replacing any channel text.
                    case -1:
                        mResultado.setVisibility(View.VISIBLE);
                        mPartes.setVisibility(View.GONE);
                        mFecha.setVisibility(View.GONE);
                        mCanalTv.setText(partidoFutbol.getEstado().getNombre());
                        mCanalTv.setAllCaps(true);
                        mCanalTv.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
        showContentView();
    }

    /**
     * Builds the tabs and their fragments, then wires the pager; each addTab is paired with one
     * mTabFragments.add so tab positions index the list, and the adapter receives both the count
     * and the list.
     */
    protected void populatePager(PartidoFutbol partidoFutbol, boolean oldXMLApi) {

        if (partidoFutbol != null) {

            if (oldXMLApi) {

                // XML path: the crónica tab is always added and reads the listener's crónica URL,
                // so the listener must be set; lineups and reader comments open as WebFragment
                // pages.
                mTabLayout.addTab(mTabLayout.newTab().setText(R.string.tab_directos_cronica));
                String htmlCompleteCronica = Utils.htmlToJsonNoticia(getContext(), mOnDirectosInteractionListener.getCronicaUrl());
                mTabFragments.add(CronicaDetailFragment.newInstance(htmlCompleteCronica, mOnDirectosInteractionListener.getCronicaUrl(), getString(R.string.tab_directos_cronica)));


                // Each further XML tab is skipped when the unified sport code is in
                // EventType.BALONMANO, and needs its own URL to be non-null.
                if (!EventType.BALONMANO.contains(partidoFutbol.getCodigoDeporteUnificado()) && partidoFutbol.getAlineacionesUrl() != null) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(R.string.tab_directos_alineacion));
                    mTabFragments.add(WebFragment.newInstance(partidoFutbol.getAlineacionesUrl(), false, true, true, getString(R.string.tab_directos_alineacion)));
                }

                if (!EventType.BALONMANO.contains(partidoFutbol.getCodigoDeporteUnificado()) && partidoFutbol.getNarracion() != null && partidoFutbol.getNarracion().getUrlComentariosLectores() != null) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(R.string.tab_directos_comentarios));
                    mTabFragments.add(WebFragment.newInstance(partidoFutbol.getNarracion().getUrlComentariosLectores(), false, true, true, getString(R.string.tab_directos_comentarios)));
                }

                if (!EventType.BALONMANO.contains(partidoFutbol.getCodigoDeporteUnificado()) && partidoFutbol.getEstadisticasUrl() != null) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(R.string.tab_directos_estadisticas));
                    mTabFragments.add(DirectoFutbolEstadisticasFragment.newInstance(getString(R.string.tab_directos_estadisticas)));
                }

            } else {

                // Other path: the crónica needs a narration, lineups use a native fragment, and
                // every tab is skipped for EventType.BALONMANO codes.
                if (!EventType.BALONMANO.contains(partidoFutbol.getCodigoDeporteUnificado()) && partidoFutbol.getNarracion() != null) {

                    mTabLayout.addTab(mTabLayout.newTab().setText(R.string.tab_directos_cronica));
                    String htmlCompleteCronica = Utils.htmlToJsonNoticia(getContext(), mOnDirectosInteractionListener.getCronicaUrl());
                    mTabFragments.add(CronicaDetailFragment.newInstance(htmlCompleteCronica, mOnDirectosInteractionListener.getCronicaUrl(), getString(R.string.tab_directos_cronica)));
                }

                if (!EventType.BALONMANO.contains(partidoFutbol.getCodigoDeporteUnificado()) && partidoFutbol.getAlineacion() != null) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(R.string.tab_directos_alineacion));
                    mTabFragments.add(DirectoFutbolAlineacionesFragment.newInstance(getString(R.string.tab_directos_alineacion)));
                }

                // Both teams are cast to EquipoFutbol and must carry statistics objects; the tab
                // is added only when both lists are non-empty.
                ArrayList<Estadistica> estadisticasLocal = ((EquipoFutbol) partidoFutbol.getLocal()).getEstadisticasFutbol().getEstadisticas();
                ArrayList<Estadistica> estadisticasVisitante = ((EquipoFutbol) partidoFutbol.getVisitante()).getEstadisticasFutbol().getEstadisticas();
                if (!EventType.BALONMANO.contains(partidoFutbol.getCodigoDeporteUnificado()) && (estadisticasLocal != null && estadisticasLocal.size() > 0 && estadisticasVisitante != null && estadisticasVisitante.size() > 0)) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(R.string.tab_directos_estadisticas));
                    mTabFragments.add(DirectoFutbolEstadisticasFragment.newInstance(getString(R.string.tab_directos_estadisticas)));
                }
            }

        }

        // With zero or one tab the strip is hidden and the header gets the action bar elevation
        // instead; two or three tabs share the width in fixed mode; more tabs keep the layout's
        // mode.
        if (mTabFragments.size() <= 1) {

            mTabLayout.setVisibility(View.GONE);

            if (mHeaderContainer != null) {
                float elevation = getResources().getDimension(R.dimen.action_bar_default_elevation);
                mHeaderContainer.setElevation(elevation);
            }

        } else if (mTabFragments.size() <= 3) {

            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        mAdapter = new DirectoFutbolFragmentPagerAdapter(this, mTabLayout.getTabCount(), mTabFragments);
        // The offscreen limit covers every page so each tab keeps its fragment alive; it is set
        // only for a positive count because ViewPager2 rejects zero.
        if (mTabLayout.getTabCount() > 0) {
            mViewPager.setOffscreenPageLimit(mTabLayout.getTabCount());
        }
        mViewPager.setAdapter(mAdapter);

        // Swiping selects the matching tab; the position check avoids selecting again when the
        // change came from a tab tap.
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

        // Tapping a tab sets the title, preferring the fragment's own title for
        // BaseDirectoFragment tabs, and moves the pager; reselecting resets the title to the tab
        // text and scrolls a UEScrollToTopListener fragment back to the top.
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
                    ((UEScrollToTopListener) fragment).scrollToTop();
                }
            }
        });

        // Restores the saved tab; for tab 0 no selection change fires, since the first addTab
        // already selected it before this listener was added, so the title is also set directly.
        mViewPager.setCurrentItem(mSelectedTab);

        TabLayout.Tab tabAt = mTabLayout.getTabAt(mSelectedTab);
        if (tabAt != null && tabAt.getText() != null) {
            setActionBarTitle(tabAt.getText().toString());
        }
    }

    /**
     * Unlike onActionBarTitleChanged this does not null-check, so a title listener must have been
     * found in onAttach.
     */
    private void setActionBarTitle(String tabName) {
        mActionBarTitleListener.onActionBarTitleChanged(tabName);
    }

    /**
     * Both helpers call the same uemenu utility with the pager and the error view in swapped
     * order.
     */
    private void showContentView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mViewPager, mErrorView);
    }

    private void showErrorView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mErrorView, mViewPager);
    }

    /**
     * Final step of every fetch: a null event shows the error view, and when the fragment is no
     * longer added nothing happens.
     */
    void onFinishGetDirecto(EventoDeportivo directo) {
        if (directo == null) {
            showErrorView();
            return;
        }
        PartidoFutbol partidoFutbol = (PartidoFutbol) directo;
        if (isAdded()) {
            // The event is handed to the host first so that tabs reading it through onGetDirecto
            // see the new data; the pager is built only while no adapter exists, so a refresh
            // updates the header and then calls refreshDataChildren without rebuilding tabs.
            if (this.mOnDirectosInteractionListener != null) {
                this.mOnDirectosInteractionListener.onSetDirecto(partidoFutbol);

                populate(partidoFutbol);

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
