/*
 * Shows the detail screen for one live sports event. onCreate reads the arguments and picks the
 * feed URL, stored in cmsItemURL. launchCMSItemTask downloads a feed, parses it into an event and,
 * for some sports, parses statistics or times on top. Every path of that chain ends in
 * onFinishGetDirecto. That method stores the event in mDirecto and swaps a sport-specific child
 * fragment into the container. The share intent, the analytics id, the title and the full-screen
 * ad request all read mDirecto afterwards, and the sport code and action-bar title go to a
 * listener found in onAttach.
 */
package com.gi.elmundo.main.fragments.directos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.application.ElMundoApplication;
import com.gi.elmundo.main.dfp.AdHelper;
import com.gi.elmundo.main.holders.directo.OnDirectoRefreshListener;
import com.gi.elmundo.main.holders.directo.OnDirectosInteractionListener;
import com.gi.elmundo.main.interfaces.AnalyticTrack;
import com.gi.elmundo.main.interfaces.OnActionBarTitleChangeListener;
import com.gi.elmundo.main.parsertasks.ParseLiveTask;
import com.gi.elmundo.main.parsertasks.ParseStatisticsTask;
import com.gi.elmundo.main.utils.DidomiUtils;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.Regla;
import com.ue.projects.framework.ueconnectivity.VolleyConnection;
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener;
import com.ue.projects.framework.uecoreeditorial.application.UECoreApplication;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.EventoDeportivo;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.carreras.GranPremio;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.Encuentro;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoBaloncesto;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoFutbol;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoTenis;

import es.telvaro.uealtavoz.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail fragment for one live event. It answers its children through
 * OnDirectosInteractionListener by handing out or replacing the stored event, and it takes title
 * changes and analytics triggers through the other two interfaces.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class DirectoDetailFragment
        extends UECMSItemDetailFragment<CMSItem>
        implements AnalyticTrack, OnActionBarTitleChangeListener, OnDirectosInteractionListener
 {
    // Bundle keys for the arguments. newInstance never writes ARG_TIPO_DEPORTE, so onCreate falls
    // back to -1 from the arguments and then tries the host activity's intent extras.
    public static final String ARG_URL_DIRECTO = "arg_url_directo";
    public static final String ARG_URL_REDIRECCION = "arg_url_redireccion";
    public static final String ARG_TIPO_DEPORTE = "arg_tipo_deporte";
    public static final String ARG_TITLE_DIRECTO = "arg_title_directo";
    public static final String KEY_URL_DIRECTO = "key_url_directo";
    // Tag used for every child fragment placed into the container, so each successful load
    // replaces the previous child under the same tag.
    private static final String TAG_CONTENT_FRAGMENT = "contentfragmentdirectos";
    public static final String ARG_COMPETICION = "arg_competicion";
    public static final String ARG_NOMBRE_EVENTO = "arg_nombre_evento";
    public static final String ARG_FECHA = "arg_fecha";
    public static final String ARG_SPORT_EVENT_ID_API = "arg_sport_event_id_api";
    public static final String ARG_TYPE = "arg_type";
    // Set in onAttach, with the parent fragment preferred over the activity. It stays null when
    // neither implements OnDirectoLoadedListener, and reporting is then skipped.
    private OnDirectoLoadedListener mLoadedListener;
    private String mTitulo;
    private String mUrlWeb;
    private String mUrlCronica;
    // Null until onFinishGetDirecto gets a non-null event, or until onSetDirecto stores one.
    // Sharing, analytics and titles all depend on it.
    private EventoDeportivo mDirecto;
    private FrameLayout mContainer;
    private String mCompeticion;
    private View mErrorView;
    private View mProgressView;
    // -1 means the sport is still unknown. onFinishGetDirecto fills in a default and then lets the
    // event's unified sport code override it.
    private int mTipoDeporte;
    // Set when the fragment became visible while the sport was still unknown. It lets a later load
    // from "cms_pager" report to the listener even when fragmentActive is false.
    private boolean mIsFragmentBecomeActive = false;
    private String mActionBarTitle;
    private MenuItem menuShareActionItem;
    // Comes from the arguments. When it is empty, it may be filled from the "data.id" field of the
    // first feed response.
    private String sportEventIdApi;
    private String type;

    // The shorter overloads pass null for every argument they lack and all end in the
    // eight-argument version.
    @SuppressWarnings("deprecation")
    public static DirectoDetailFragment newInstance(String urlDirecto, String titulo, String from, String type) {
        return newInstance(urlDirecto, titulo, from, null, type);
    }

     @SuppressWarnings("deprecation")
    public static DirectoDetailFragment newInstance(String urlDirecto, String titulo, String from, String mCompeticion, String type) {
        return newInstance(urlDirecto, titulo, from, mCompeticion, null, null, type);
    }

    public static DirectoDetailFragment newInstance(String urlDirecto, String titulo, String from, String mCompeticion, String fecha, String sportEventIdApi, String type){
        return newInstance(urlDirecto, null, titulo, from, mCompeticion, fecha, sportEventIdApi, type);
    }

    // Null arguments are stored as null, and onCreate reads them back through getString(key, "")
    // as empty strings.
    public static DirectoDetailFragment newInstance(String urlDirecto, String urlRedireccion, String titulo, String from, String mCompeticion, String fecha, String sportEventIdApi, String type) {
        Bundle args = new Bundle();
        args.putString(ARG_URL_DIRECTO, urlDirecto);
        args.putString(ARG_URL_REDIRECCION, urlRedireccion);
        args.putString(ARG_TITLE_DIRECTO, titulo);
        // This key is used as a literal here and again in onCreate and onCreateView, with no
        // constant for it.
        args.putString("arg_from", from);
        args.putString(ARG_COMPETICION, mCompeticion);
        args.putString(ARG_FECHA, fecha);
        args.putString(ARG_SPORT_EVENT_ID_API, sportEventIdApi);
        args.putString(ARG_TYPE, type);
        DirectoDetailFragment fragment = new DirectoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the share item exists.
        setHasOptionsMenu(true);
        String urlDirecto = null;
        Bundle options = getArguments();
        // Bundle.getString with a default returns the default for a null value. A null
        // sportEventIdApi therefore becomes "" here, and the URL choice below falls back to
        // urlDirecto.
        if (options != null) {
            urlDirecto = options.getString(ARG_URL_DIRECTO, "");
            mUrlWeb = options.getString(ARG_URL_REDIRECCION, "");
            mFrom = options.getString("arg_from", "");
            mCompeticion = options.getString(ARG_COMPETICION, "");
            mTitulo = options.getString(ARG_TITLE_DIRECTO, "");
            mTipoDeporte = options.getInt(ARG_TIPO_DEPORTE, -1);
            sportEventIdApi = options.getString(ARG_SPORT_EVENT_ID_API, "");
            type = options.getString(ARG_TYPE, "");
        }

        // The sport type in the host activity's intent extras wins over the one in the arguments,
        // but only when the extras bundle exists.
        if (getActivity() != null) {
            Bundle intentExtras = getActivity().getIntent().getExtras();
            if (intentExtras != null)
                mTipoDeporte = intentExtras.getInt(ARG_TIPO_DEPORTE, -1);


            // Each creation of this fragment adds one to the "currentLive" counter in the "app"
            // preferences. apply() writes it asynchronously.
            SharedPreferences preferences = getActivity().getSharedPreferences("app", Context.MODE_PRIVATE);
            int currentLive = preferences.getInt("currentLive", 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("currentLive", currentLive + 1);
            editor.apply();
        }

        // Picks the feed URL. With sportEventIdApi "07_x", the prefix "07" is in the list, so the
        // sports API URL is built from the id and the site id. With "03_x", or an id without "_"
        // (split then returns the whole id), urlDirecto is kept.
        if (TextUtils.isEmpty(sportEventIdApi)) {
            cmsItemURL = urlDirecto;
        } else {
            String[] splittedId = sportEventIdApi.split("_");

            if (splittedId[0].equals("01") ||
                    splittedId[0].equals("07") ||
                    splittedId[0].equals("02") ||
                    splittedId[0].equals("08") ||
                    splittedId[0].equals("04") ||
                    splittedId[0].equals("05")) {
                // these event prefixes are loaded from the sports events API
                cmsItemURL = String.format("https://api.sportsfeed.example/sports/v1/events/%s/full?site=%s",
                        sportEventIdApi, ElMundoApplication.getInstance().getIdSite());

                // The crónica URL is kept only in the API branch. In every other case
                // getCronicaUrl returns null.
                if (TextUtils.equals(type, "cronicadirecto"))
                    mUrlCronica = urlDirecto;
            }else
                cmsItemURL = urlDirecto;
        }



        checkFabricAnalytic();
    }

    @SuppressWarnings("RedundantCast")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // These lookups find the three state views the show methods toggle, plus the container
        // that receives the child fragment.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null){
            mErrorView = rootView.findViewById(R.id.directo_detalle_error);
            mProgressView = rootView.findViewById(R.id.directo_detalle_progress);
            mContainer = (FrameLayout) rootView.findViewById(R.id.directo_detalle_fragment_container);
            errorText = (TextView) rootView.findViewById(R.id.ue_cms_item_error_text);


            // The extra top padding is added to the existing padding unless the screen was opened
            // with from "menu". It needs non-null arguments; a missing "arg_from" still gets the
            // padding.
            if (mContainer != null && getArguments() != null && (getArguments().getString("arg_from") == null || !getArguments().getString("arg_from").equals("menu"))) {
                float paddingTop = getResources().getDimension(getTopPaddingResource());
                mContainer.setPadding(mContainer.getPaddingLeft(), mContainer.getPaddingTop() + (int) paddingTop, mContainer.getPaddingRight(), mContainer.getPaddingBottom());
            }
        }
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress view stays visible until onFinishGetDirecto shows the content or some
        // failure path shows the error view.
        showProgressView();
    }

    @Override
    public void fragmentIsVisibleToUser() {
        super.fragmentIsVisibleToUser();
        if (mLoadedListener != null) {
            if (mTipoDeporte == -1)
                mIsFragmentBecomeActive = true;
            mLoadedListener.onDirectoLoaded(mTipoDeporte, mActionBarTitle);
        }
    }

     @Override
     public void onAttach(@NonNull Context activity) {
         super.onAttach(activity);
         if (getParentFragment() != null && getParentFragment() instanceof OnDirectoLoadedListener) {
             mLoadedListener = (OnDirectoLoadedListener) getParentFragment();
         } else {
             if (activity instanceof OnDirectoLoadedListener) {
                 mLoadedListener = (OnDirectoLoadedListener) activity;
             }
         }
     }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    @Override
    public EventoDeportivo onGetDirecto() {
        return mDirecto;
    }

    @Override
    public String getCronicaUrl() {
        return mUrlCronica;
    }

    @Override
    public void onSetDirecto(EventoDeportivo evento) {
        mDirecto = evento;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // The menu is cleared first so items inflated elsewhere are not duplicated. The share item
        // is kept so that showErrorView can hide it.
        menu.clear();
        inflater.inflate(R.menu.menu_directo, menu);
        menuShareActionItem = menu.findItem(R.id.action_share);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The click counts as handled even when no event is loaded yet or no app can receive the
        // share intent.
        if (item.getItemId() == R.id.action_share) {
            if (mDirecto != null) {
                Intent intent = getDefaultIntent();
                if (intent != null)
                    startActivity(intent);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void launchCMSItemTask(String urlCMSItem) {
        // ".xml" anywhere in the URL selects the old XML format. That flag is passed to the
        // request, the live parser and the statistics handling. For example, ".../event.xml" is
        // XML, while the sports API URL is not.
        final boolean oldXMLApi = (urlCMSItem.contains(".xml"));

        if(getContext() != null) {
            // The parsing rules are read once, before the request, and reused by ParseLiveTask
            // inside the callback.
            final HashMap<String, List<Regla>> reglas = Utils.getReglas(getContext(), null, false);

            VolleyConnection.Companion.getInstance(getContext()).createGetRequest(urlCMSItem, oldXMLApi, new VolleyConnectionListener() {
                @Override
                public void onSuccess(String response) {
                    // isAdded() stops parsing once the fragment has left its activity. An empty
                    // body, or a detached fragment, goes to the error view.
                    if (!TextUtils.isEmpty(response) && isAdded()) {
                        // When no API id was given, it is taken from the JSON "data.id" field, so
                        // getSportEventIdApi and getIdAnalitica see it. optString yields "" if
                        // "id" is missing. In the XML format the JSONException is only printed and
                        // parsing continues.
                        if (TextUtils.isEmpty(sportEventIdApi)) {
                            try {
                                JSONObject json = new JSONObject(response);
                                JSONObject data = json.optJSONObject("data");

                                if (data != null)
                                    sportEventIdApi = data.optString("id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Dispatches on the parsed event type. Tennis, basketball, football and
                        // grand prix events may get a statistics pass first; anything else goes
                        // straight to onFinishGetDirecto. A tennis event from the XML format fails
                        // the first test and goes down the chain.
                        new ParseLiveTask(oldXMLApi, reglas, new ParseLiveTask.OnParseLiveTaskListener() {
                            @Override
                            public void onFinish(EventoDeportivo evento) {
                                if (evento instanceof PartidoTenis && !oldXMLApi) {
                                    final PartidoTenis partidoTenis = (PartidoTenis) evento;

                                    String extension = UECoreApplication.getInstance().getNoticeJsonRules(getContext(), false);
                                    // In the JSON format the same response body is parsed a second
                                    // time for statistics, with the tennis event passed in to be
                                    // filled.
                                    new ParseStatisticsTask(getContext(), partidoTenis, false, UEMaster.isUseDirectosHibridos(getContext()), extension, 4, new ParseStatisticsTask.OnParseStatisticsTaskListener() {
                                        @Override
                                        public void onFinish(EventoDeportivo evento) {
                                            onFinishGetDirecto((PartidoTenis) evento);
                                        }
                                    }).executeOnExecutor(response);
                                } else if (evento instanceof PartidoBaloncesto) {
                                    final PartidoBaloncesto partidoBaloncesto = (PartidoBaloncesto) evento;

                                    // The XML format keeps statistics in a separate feed. With no
                                    // statistics URL, the event is shown without them.
                                    if (oldXMLApi) {
                                        if (TextUtils.isEmpty(partidoBaloncesto.getEstadisticasUrl()))
                                            onFinishGetDirecto(evento);
                                        else {
                                            String urlEventoEstadisticas = partidoBaloncesto.getEstadisticasUrl();
                                            // The URL is upgraded to https and written back to the
                                            // event, because the request below reads it from the
                                            // event again.
                                            if (urlEventoEstadisticas.startsWith("http://")) {
                                                urlEventoEstadisticas = urlEventoEstadisticas.replace("http://", "https://");
                                                partidoBaloncesto.setEstadisticasUrl(urlEventoEstadisticas);
                                            }

                                            if (getContext() != null) {
                                                VolleyConnection.Companion.getInstance(getContext()).createGetRequest(partidoBaloncesto.getEstadisticasUrl(), true, new VolleyConnectionListener() {
                                                    @Override
                                                    public void onSuccess(String response) {
                                                        // An empty statistics body clears the event's
                                                        // statistics URL and shows the event as already
                                                        // parsed.
                                                        if (TextUtils.isEmpty(response)) {
                                                            partidoBaloncesto.setEstadisticasUrl("");
                                                            onFinishGetDirecto(partidoBaloncesto);
                                                            return;
                                                        }

                                                        // The context is checked again because this callback
                                                        // can arrive after detaching. With no context,
                                                        // onFinishGetDirecto is not reached and the view
                                                        // stays as it is.
                                                        if (getContext() != null) {
                                                            String extension = UECoreApplication.getInstance().getNoticeJsonRules(getContext(), false);
                                                            new ParseStatisticsTask(getContext(), partidoBaloncesto, true, UEMaster.isUseDirectosHibridos(getContext()), extension, 1, new ParseStatisticsTask.OnParseStatisticsTaskListener() {
                                                                @Override
                                                                public void onFinish(EventoDeportivo evento) {
                                                                    onFinishGetDirecto(evento);
                                                                }
                                                            }).executeOnExecutor(response);
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(VolleyError error) {
                                                        // A failed statistics request still shows the event,
                                                        // only without statistics.
                                                        onFinishGetDirecto(partidoBaloncesto);
                                                    }
                                                });
                                            }
                                        }
                                    } else {
                                        // In the JSON format statistics come from the same
                                        // response body. An event with no web URL gets cmsItemURL,
                                        // so sharing and analytics have a link.
                                        if(getContext() != null) {
                                            String extension = UECoreApplication.getInstance().getNoticeJsonRules(getContext(), false);
                                            new ParseStatisticsTask(getContext(), partidoBaloncesto, false, UEMaster.isUseDirectosHibridos(getContext()), extension, 1, new ParseStatisticsTask.OnParseStatisticsTaskListener() {
                                                @Override
                                                public void onFinish(EventoDeportivo evento) {
                                                    PartidoBaloncesto partido = (PartidoBaloncesto) evento;

                                                    if (TextUtils.isEmpty(partido.getUrlWeb()))
                                                        partido.setUrlWeb(cmsItemURL);

                                                    onFinishGetDirecto(partido);
                                                }
                                            }).executeOnExecutor(response);
                                        }
                                    }
                                } else if (evento instanceof PartidoFutbol) {
                                    // Football follows the same XML and JSON paths as basketball,
                                    // with its own statistics parameter.
                                    final PartidoFutbol partidoFutbol = (PartidoFutbol) evento;

                                    if (oldXMLApi) {
                                        if (TextUtils.isEmpty(partidoFutbol.getEstadisticasUrl()))
                                            onFinishGetDirecto(evento);
                                        else {
                                            String urlEventoEstadisticas = partidoFutbol.getEstadisticasUrl();
                                            if (urlEventoEstadisticas.startsWith("http://")) {
                                                urlEventoEstadisticas = urlEventoEstadisticas.replace("http://", "https://");
                                                partidoFutbol.setEstadisticasUrl(urlEventoEstadisticas);
                                            }

                                            if (getContext() != null) {
                                                VolleyConnection.Companion.getInstance(getContext()).createGetRequest(partidoFutbol.getEstadisticasUrl(), true, new VolleyConnectionListener() {
                                                    @Override
                                                    public void onSuccess(String response) {
                                                        if (TextUtils.isEmpty(response)) {
                                                            partidoFutbol.setEstadisticasUrl("");
                                                            onFinishGetDirecto(partidoFutbol);
                                                            return;
                                                        }

                                                        if (getContext() != null) {
                                                            String extension = UECoreApplication.getInstance().getNoticeJsonRules(getContext(), false);
                                                            new ParseStatisticsTask(getContext(), partidoFutbol, true, UEMaster.isUseDirectosHibridos(getContext()), extension, 2, new ParseStatisticsTask.OnParseStatisticsTaskListener() {
                                                                @Override
                                                                public void onFinish(EventoDeportivo evento) {
                                                                    onFinishGetDirecto(evento);
                                                                }
                                                            }).executeOnExecutor(response);
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(VolleyError error) {
                                                        onFinishGetDirecto(partidoFutbol);
                                                    }
                                                });
                                            }
                                        }
                                    } else {
                                        if (getContext() != null) {
                                            String extension = UECoreApplication.getInstance().getNoticeJsonRules(getContext(), false);
                                            new ParseStatisticsTask(getContext(), partidoFutbol, false, UEMaster.isUseDirectosHibridos(getContext()), extension, 2, new ParseStatisticsTask.OnParseStatisticsTaskListener() {
                                                @Override
                                                public void onFinish(EventoDeportivo evento) {
                                                    PartidoFutbol partido = (PartidoFutbol) evento;

                                                    // This branch also checks for a null result. A null
                                                    // event reaches onFinishGetDirecto, which shows the
                                                    // error view.
                                                    if (partido != null && TextUtils.isEmpty(partido.getUrlWeb()))
                                                        partido.setUrlWeb(cmsItemURL);

                                                    onFinishGetDirecto(partido);
                                                }
                                            }).executeOnExecutor(response);
                                        }
                                    }
                                } else if (evento instanceof GranPremio) {
                                    // Grand prix events use a times URL in place of a statistics
                                    // URL but otherwise follow the same two paths.
                                    final GranPremio partidoGranPremio = (GranPremio) evento;

                                    if (oldXMLApi) {
                                        if (TextUtils.isEmpty(partidoGranPremio.getTiemposUrl()))
                                            onFinishGetDirecto(evento);
                                        else {
                                            String timesUrl = partidoGranPremio.getTiemposUrl();
                                            if (timesUrl.startsWith("http://")) {
                                                timesUrl = timesUrl.replace("http://", "https://");
                                                partidoGranPremio.setTiemposUrl(timesUrl);
                                            }

                                            if (getContext() != null) {
                                                VolleyConnection.Companion.getInstance(getContext()).createGetRequest(partidoGranPremio.getTiemposUrl(), true, new VolleyConnectionListener() {
                                                    @Override
                                                    public void onSuccess(String response) {
                                                        if (TextUtils.isEmpty(response)) {
                                                            partidoGranPremio.setTiemposUrl("");
                                                            onFinishGetDirecto(partidoGranPremio);
                                                            return;
                                                        }

                                                        if (getContext() != null) {
                                                            String extension = UECoreApplication.getInstance().getNoticeJsonRules(getContext(), false);
                                                            new ParseStatisticsTask(getContext(), partidoGranPremio, true, UEMaster.isUseDirectosHibridos(getContext()), extension, 5, new ParseStatisticsTask.OnParseStatisticsTaskListener() {
                                                                @Override
                                                                public void onFinish(EventoDeportivo evento) {
                                                                    onFinishGetDirecto(evento);
                                                                }
                                                            }).executeOnExecutor(response);
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(VolleyError error) {
                                                        onFinishGetDirecto(partidoGranPremio);
                                                    }
                                                });
                                            }
                                        }
                                    } else {
                                        if(getContext() != null) {
                                            String extension = UECoreApplication.getInstance().getNoticeJsonRules(getContext(), false);
                                            new ParseStatisticsTask(getContext(), partidoGranPremio, false, UEMaster.isUseDirectosHibridos(getContext()), extension, 5, new ParseStatisticsTask.OnParseStatisticsTaskListener() {
                                                @Override
                                                public void onFinish(EventoDeportivo evento) {
                                                    GranPremio partido = (GranPremio) evento;
                                                    // Unlike the football branch there is no null check
                                                    // here, so the statistics task must hand back a
                                                    // GranPremio.
                                                    if (TextUtils.isEmpty(partido.getUrlWeb()))
                                                        partido.setUrlWeb(cmsItemURL);

                                                    onFinishGetDirecto(partido);
                                                }
                                            }).executeOnExecutor(response);
                                        }
                                    }
                                } else {
                                    // Any other event type, or null, goes straight to
                                    // onFinishGetDirecto, which handles null with the error view.
                                    onFinishGetDirecto(evento);
                                }
                            }
                        }).executeOnExecutor(response);
                    } else {
                        // Covers an empty body and a fragment that is no longer added.
                        showErrorView();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    // When a redirect URL was given, a failed download leaves this screen and
                    // opens that URL in a custom tab. The error view is shown in both cases.
                    if (!TextUtils.isEmpty(mUrlWeb) && getActivity() != null) {
                        getActivity().onBackPressed();
                        Utils.openOnChromeCustomTab(getActivity(), mUrlWeb);
                    }
                    showErrorView();
                }
            });
        }

    }


    // The base class's list hooks are left empty or return null or zero, because the content is
    // shown by the child fragment in the container.
    @Override
    protected void fillListWith() {

    }

    @Override
    public ArrayList<CMSCell> getCellsList() {
        return null;
    }

    @Override
    public int getCountBeforeElements() {
        return 0;
    }

    @Override
    protected void setCountBeforeElements(int countBeforeElements) {
    }

    @Override
    public int getCountBeforeTitleLine() {
        return 0;
    }

    @Override
    protected void setCountBeforeTitleLine(int countBeforeTitleLine) {
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected int getLayoutToLoad() {
        // The layout has to contain the progress, error and container views looked up in
        // onCreateView.
        return R.layout.fragment_directo_detalle;
    }

    @Override
    protected void showContentView() {
        // All three state methods pass the same three views to the shared helper. Only the order
        // changes: container first here, error first in showErrorView and progress first in
        // showProgressView.
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mContainer, mProgressView, mErrorView);
    }

    @Override
    protected void showErrorView() {
        // The share item is also hidden on error, since there is then no event to share.
        // onFinishGetDirecto rebuilds the menu on success.
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mErrorView, mContainer, mProgressView);
        if (menuShareActionItem != null)
            menuShareActionItem.setVisible(false);
    }

    @Override
    protected void showProgressView() {
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), mProgressView, mContainer, mErrorView);
    }

    @Override
    protected CMSArrayAdapter instanciateArrayAdapter() {
        return null;
    }

    @Override
    protected void onBindViewHolderItem(RecyclerView.ViewHolder holder, int position, CMSCell cell) {
    }

    @Override
    protected void openOnChromeCustomTab() {
        // Closes this screen and opens the loaded item's redirect link.
        Utils.openOnChromeCustomTabAndCloseCurrentView(getActivity(), cmsItem.getLinkRedireccion());
    }

    @Override
    public void onActionBarTitleChanged(String title) {
        mActionBarTitle = title;
        final ActionBar actionBar = getActionBar();
        if (fragmentActive && title != null && actionBar != null) {
            actionBar.setTitle(mActionBarTitle);
        }
    }

    /**
     * AnalyticTrack *
     */

    @Override
    public void onAnalyticTrack(String directoTab) {
        // Requests the full-screen ad and then sends the page view for the given tab. The origin
        // label is derived only when mFrom is not empty.
        this.showFullScreenAds();
        trackAnalitica(getIdAnalitica(directoTab), !TextUtils.isEmpty(mFrom) ? getAnaliticaFrom(mFrom) : null);
    }

    public int getTipoDeporte() {
        return mTipoDeporte;
    }

    public String getSportEventIdApi() {
        return sportEventIdApi;
    }

    // Builds a plain-text share of the event name, a blank line and the event URL. With name "A -
    // B" the text is "A - B\n\nurl". A default string replaces an empty name. It returns null when
    // no event is loaded or no app can handle the intent.
    public Intent getDefaultIntent() {
        if (mDirecto != null) {
            String titulo = TextUtils.isEmpty(mDirecto.getNombre()) ? getResources().getString(R.string.action_share_directo) : mDirecto.getNombre();
            String text = (String.format("%s%s%s", titulo, "\n\n", mDirecto.getUrlWeb()));
            Intent smsIntent = new Intent(Intent.ACTION_SEND);
            smsIntent.setType("text/plain");
            smsIntent.putExtra(Intent.EXTRA_TEXT, text);
            if (getContext() != null && smsIntent.resolveActivity(getContext().getPackageManager()) != null)
                return smsIntent;
            else
                return null;
        } else
            return null;
    }

    // Maps the screen's origin to an analytics label. "cms_pager" gives null.
    // "notificaciones/deportes" gives "not-deportes", and plain "notificaciones" gives "not". An
    // origin containing "taboola" gives "BOOREC", and anything else gives "ext".
    private String getAnaliticaFrom(@NonNull final String noticiaFrom) {
        if ("cms_pager".equals(noticiaFrom))
            return null;
        else if (noticiaFrom.contains("notificaciones")) {
            final String[] notificarionFrom = noticiaFrom.split("/");
            final String categoryNotification = notificarionFrom.length > 1 ? "-" + notificarionFrom[1] : "";
            return "not" + (!TextUtils.isEmpty(categoryNotification) ? categoryNotification : "");
        } else if (noticiaFrom.contains("taboola"))
            return "BOOREC";
        else
            return "ext";
    }

    // Sends a page view only with a context, a non-empty id, visibility to the user and a non-null
    // tag list. Left or right pager swipes give "swipe" plus a direction, and no direction gives
    // "origen".
    private void trackAnalitica(final String idAnalitica, String from) {
        if (getContext() != null && !TextUtils.isEmpty(idAnalitica) && getUserVisibleHint()) {
            String[] analiticasTagsList = Utils.getAnaliticaTags(idAnalitica);
            if (analiticasTagsList != null) {
                String swipe = null;
                String paginacion = null;
                if (mPagerDirection == DETAIL_PAGER_DIRECTION_LEFT) {
                    paginacion = "sw-left";
                    swipe = "swipe";
                } else if (mPagerDirection == DETAIL_PAGER_DIRECTION_RIGHT) {
                    paginacion = "sw-right";
                    swipe = "swipe";
                } else if (mPagerDirection == DETAIL_PAGER_NO_DIRECTION) {
                    swipe = "origen";
                }

                String categoryIabList = cmsItem != null && cmsItem.getIabTaxonomies() != null ? TextUtils.join(",", cmsItem.getIabTaxonomies()) : null;

                // The host's refreshed flag is read and then reset, so only the first page view
                // after a refresh is marked.
                boolean isTaboola = (getActivity() instanceof OnDirectoRefreshListener) && ((OnDirectoRefreshListener) getActivity()).isRefreshed();
                if (getActivity() instanceof OnDirectoRefreshListener)
                    ((OnDirectoRefreshListener) getActivity()).setRefreshed(false);

                // The tracking URL is the first non-empty of the directo, crónica and previa
                // editorial URLs, then the event URL, and finally one derived from cmsItem.
                String marfeelUrl = null;
                if (mDirecto != null) {
                    if (!TextUtils.isEmpty(mDirecto.getEditorialInfoUrlDirecto()))
                        marfeelUrl = mDirecto.getEditorialInfoUrlDirecto();
                    else if (!TextUtils.isEmpty(mDirecto.getEditorialInfoUrlCronica()))
                        marfeelUrl = mDirecto.getEditorialInfoUrlCronica();
                    else  if (!TextUtils.isEmpty(mDirecto.getEditorialInfoUrlPrevia()))
                        marfeelUrl = mDirecto.getEditorialInfoUrlPrevia();
                    else
                        marfeelUrl = !TextUtils.isEmpty(mDirecto.getUrlWeb()) ? mDirecto.getUrlWeb() : Analitica.getMarfeelUrlToTrack(cmsItem);

                    // The custom publicity parameter records whether consent was denied or
                    // accepted, and it is sent with each page view.
                    HashMap<String, String> customParams = new HashMap<>();
                    String publi = DidomiUtils.Companion.haveConsentDisabled(getContext()) ? "sin publi - consent denied" : "con publi - consent accept";
                    customParams.put("be_page_publi", publi);

                    // This call runs only when an event is loaded. Before the load finishes, no
                    // page view is sent.
                    Analitica.sendAnalyticPageView(getContext(),
                            analiticasTagsList,
                            cmsItem != null ? cmsItem.getId() : null,
                            cmsItem != null ? cmsItem.getTitulo() : null,
                            null,
                            null,
                            "clasificados",
                            null,
                            swipe,
                            paginacion,
                            from,
                            null,
                            categoryIabList,
                            false,
                            isTaboola,
                            marfeelUrl,
                            null,
                            customParams);
                }
            }
        }
    }

    private String getIdAnalitica(String directoTab) {
        // Builds a slash-separated analytics path of sport, context, teams, state and tab. For a
        // crónica the literal "crónica" replaces the match state. A basketball game A vs B in
        // state "Final" with tab "t" gives "directos/baloncesto///A - B/Final/t".
        boolean isCronica = type.equalsIgnoreCase("cronicadirecto");
        String estadoPartidoIdAnalitica = "";

        if (isCronica)
            estadoPartidoIdAnalitica = "crónica";

        if (mDirecto instanceof GranPremio) {
            GranPremio granPremio = (GranPremio) mDirecto;
            // A date with three slash-separated parts contributes only its third part, and any
            // other shape contributes an empty string.
            final String[] fechaSplit = granPremio.getFecha().split("/");
            return "directos/motor/" + (fechaSplit.length == 3 ? fechaSplit[2] : "") + "//" + granPremio.getNombre() + "//" + directoTab;
        } else if (mDirecto instanceof PartidoBaloncesto) {
            PartidoBaloncesto partidoBaloncesto = (PartidoBaloncesto) mDirecto;

            estadoPartidoIdAnalitica = (TextUtils.isEmpty(estadoPartidoIdAnalitica)) ?
                    partidoBaloncesto.getEstado() != null && !TextUtils.isEmpty(partidoBaloncesto.getEstado().getNombre()) ? partidoBaloncesto.getEstado().getNombre() + "/" : "/"
                    : estadoPartidoIdAnalitica + "/";
            return "directos/baloncesto///" + partidoBaloncesto.getLocal().getNombre() + " - " + partidoBaloncesto.getVisitante().getNombre() + "/" + estadoPartidoIdAnalitica + directoTab;
        } else if (mDirecto instanceof PartidoFutbol) {
            PartidoFutbol partidoFutbol = (PartidoFutbol) mDirecto;
            estadoPartidoIdAnalitica = TextUtils.isEmpty(estadoPartidoIdAnalitica) ?
                    partidoFutbol.getEstado() != null && !TextUtils.isEmpty(partidoFutbol.getEstado().getNombre()) ? partidoFutbol.getEstado().getNombre() + "/" : "/"
                    : estadoPartidoIdAnalitica + "/";
            if (TextUtils.isEmpty(sportEventIdApi)) {
                String pais = "";
                String competicion = "";

                if (!TextUtils.isEmpty(partidoFutbol.getUrlWeb())) {
                    // Without an API id, country and competition come from the web URL path after
                    // the scheme is removed. For "host/p1/p2/p3/pais/comp", index 4 is "pais", and
                    // index 5 is used only when the event has no competition name.
                    final String[] titleSplit = partidoFutbol.getUrlWeb().replace("http://", "").replace("https://", "").split("/");
                    if (titleSplit.length >= 5) {
                        pais = titleSplit[4];
                        competicion = (partidoFutbol.getCompeticion() != null && !TextUtils.isEmpty(partidoFutbol.getCompeticion().getNombre())) ? partidoFutbol.getCompeticion().getNombre() : "";
                        competicion = (TextUtils.isEmpty(competicion) && titleSplit.length > 5) ? titleSplit[5] : competicion;
                    }
                }

                // Each non-empty part gains a trailing slash and an empty part becomes just "/",
                // so the path keeps its number of segments.
                pais = (!TextUtils.isEmpty(pais)) ? pais += "/" : "/";
                competicion = (!TextUtils.isEmpty(competicion)) ? competicion += "/" : "/";

                return "directos/futbol/" + pais + competicion
                        + partidoFutbol.getLocal().getNombre() + " - " + partidoFutbol.getVisitante().getNombre() + "/"
                        + estadoPartidoIdAnalitica
                        + directoTab;
            } else {
                // With an API id, season and competition name are used in place of the URL parts,
                // each falling back to "/".
                return "directos/futbol/"
                        + (!TextUtils.isEmpty(partidoFutbol.getSeason()) ? partidoFutbol.getSeason() + "/" : "/")
                        + (partidoFutbol.getCompeticion() != null && !TextUtils.isEmpty(partidoFutbol.getCompeticion().getNombre()) ? partidoFutbol.getCompeticion().getNombre() + "/" : "/")
                        + partidoFutbol.getLocal().getNombre() + " - " + partidoFutbol.getVisitante().getNombre() + "/"
                        + estadoPartidoIdAnalitica
                        + directoTab;
            }
        } else if (mDirecto instanceof PartidoTenis) {
            PartidoTenis partidoTenis = (PartidoTenis) mDirecto;
            estadoPartidoIdAnalitica = TextUtils.isEmpty(estadoPartidoIdAnalitica) ?
                    partidoTenis.getEstado() != null && !TextUtils.isEmpty(partidoTenis.getEstado().getNombre()) ? partidoTenis.getEstado().getNombre() + "/" : "/"
                    : estadoPartidoIdAnalitica + "/";
            return "directos/tenis///" + partidoTenis.getLocal().getNombre() + " - " + partidoTenis.getVisitante().getNombre() + "/" + estadoPartidoIdAnalitica + directoTab;
        } else if (mDirecto == null || TextUtils.isEmpty(mDirecto.getNombre())) {
            // With no event, or an event without a name, this branch always inserts mTitulo
            // followed by "/".
            return "directos/generico/" + (TextUtils.isEmpty("") ? (mTitulo + "/") : "") + directoTab;
        } else
            return "directos/generico/" + (!TextUtils.isEmpty(mDirecto.getNombre()) ? mDirecto.getNombre() + "/" : "") + directoTab;
    }


    private void checkFabricAnalytic() {

    }

    // Ads are requested only while the fragment is active. A fixed fallback URL is used when the
    // event has no web URL.
    private void showFullScreenAds(){
        if(getActivity() != null && fragmentActive){
            String url = mDirecto != null ? mDirecto.getUrlWeb() : "";
            AdHelper.getInstance().requestFullScreenAds(getActivity(), "directos", "directo", TextUtils.isEmpty(url) ? "http://www.newsportal.example" : url, null);
        }
    }

    // Returns "" until an event is loaded.
    public String getUrlDirecto(){
        return mDirecto != null ? mDirecto.getUrlWeb() : "";
    }

    // Encounters give "Competition: Local - Visitante", without the competition part when it is
    // missing. Every other event gives "Directo".
    public String getTitulo(){
        if(mDirecto instanceof Encuentro)
            return (((Encuentro)mDirecto).getCompeticion() != null ? ((Encuentro)mDirecto).getCompeticion().getNombre() + ": " : "") + ((Encuentro)mDirecto).getLocal().getNombre() + " - " + ((Encuentro)mDirecto).getVisitante().getNombre();
        else
            return "Directo";
    }

    public CMSItem getCMSItem(){
        return cmsItem;
    }

    // Finishes every load path. A null event shows the error view and returns early, skipping the
    // menu refresh at the end. A non-null event is applied only while the fragment is added.
    private void onFinishGetDirecto(EventoDeportivo evento) {
        if (evento == null) {
            showErrorView();
            return;
        } else {
            if(isAdded()) {
                // Football gets either the crónica child or the directo child depending on type,
                // and every other event gets the general child. Each is given cmsItemURL, and the
                // crónica and directo children also get the competition.
                mDirecto = null;
                FragmentManager fragmentManager = getChildFragmentManager();
                if (evento instanceof PartidoFutbol) {
                    mDirecto = (PartidoFutbol) evento;
                    LogUtils.debug("UE", "Partido Futbol " + ((PartidoFutbol) evento).getLocal().getNombre() + " - " + ((PartidoFutbol) evento).getVisitante().getNombre());
                    // commitAllowingStateLoss is used because this runs from network callbacks
                    // that may arrive after the state is saved; a normal commit would then throw.
                    if (TextUtils.equals(type, "cronicadirecto"))
                        fragmentManager.beginTransaction().replace(R.id.directo_detalle_fragment_container, CronicaFutbolFragment.newInstance(cmsItemURL, mCompeticion), TAG_CONTENT_FRAGMENT).commitAllowingStateLoss();
                    else
                        fragmentManager.beginTransaction().replace(R.id.directo_detalle_fragment_container, DirectoFutbolFragment.newInstance(cmsItemURL, mCompeticion), TAG_CONTENT_FRAGMENT).commitAllowingStateLoss();
                    // The defaults 1 and 99 apply only while the sport is still unknown. An
                    // intent-supplied value is kept here, but the unified code below can still
                    // replace it.
                    if (mTipoDeporte == -1)
                        mTipoDeporte = 1;
                } else {
                    mDirecto = evento;
                    LogUtils.debug("UE", "Evento General " + evento.getNombre());
                    fragmentManager.beginTransaction().replace(R.id.directo_detalle_fragment_container, DirectoGeneralFragment.newInstance(cmsItemURL), TAG_CONTENT_FRAGMENT).commitAllowingStateLoss();
                    if (mTipoDeporte == -1)
                        mTipoDeporte = 99;
                }

                showContentView();
                // A unified sport code other than -1 overrides whatever value was set before.
                if (mDirecto != null && mDirecto.getCodigoDeporteUnificado() != -1)
                    mTipoDeporte = mDirecto.getCodigoDeporteUnificado();

                // Outside the "cms_pager" origin, the result is reported whenever a listener
                // exists. Inside it, the result is reported only when the fragment is active or
                // was flagged as shown before the load.
                if (!TextUtils.equals(mFrom, "cms_pager") && mLoadedListener != null) {
                    mLoadedListener.onDirectoLoaded(mTipoDeporte, mActionBarTitle);
                    LogUtils.debug("Carrera", "Async sin visible");
                } else if (TextUtils.equals(mFrom, "cms_pager") && (fragmentActive || mIsFragmentBecomeActive)) {
                    if (mLoadedListener != null) {
                        mLoadedListener.onDirectoLoaded(mTipoDeporte, mActionBarTitle);
                        LogUtils.debug("Carrera", "Async con visible " + isVisible());
                    } else
                        LogUtils.debug("Carrera", "Async No visible USER");
                } else {
                    LogUtils.debug("Carrera", "Async No visible USER");
                }

                showFullScreenAds();
            }
        }

        // Rebuilds the menu so the share item matches the loaded event.
        if (getActivity() != null)
            getActivity().invalidateOptionsMenu();
    }

    // Receives the resolved sport code and the current action-bar title. It is called after each
    // load, subject to the origin rules, and each time the fragment becomes visible.
    public interface OnDirectoLoadedListener {
        void onDirectoLoaded(int tipoDeporte, String title);
    }

     // Returns the same stored event as onGetDirecto; it is null until an event is loaded or set.
     public EventoDeportivo getDirecto() {
         return mDirecto;
     }
 }
