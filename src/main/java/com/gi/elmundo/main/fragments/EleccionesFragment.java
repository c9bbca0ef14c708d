/*
 * Shows election results for the congress or the senate, chosen from the menu item's action type,
 * as turnout and counted-census bars, a semicircle seat chart comparing current and previous
 * results, a party list, a coalition bar, a clickable map and a grid of districts.
 * GetEleccionesDataTask downloads and parses both result feeds into mInfoGeneral and
 * mInfoGeneralAnteriores, then populate() fills the views from them. The year toggle and coalition
 * taps rebuild the party list from those same two fields. In congress mode a toolbar SearchView
 * first loads a towns database through GetCitiesDataTask, then debounces typed text through
 * findCityRunnable into FindCitiesTask, whose results fill a list that opens
 * EleccionesDetailActivity. Two static fields, isSenado and mInfoSenado, are shared by every
 * instance and carry state from the tab callback and the map setup into map clicks.
 */
package com.gi.elmundo.main.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.EleccionesDetailActivity;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.utils.DidomiUtils;
import com.gi.elmundo.main.utils.ExtensionKt;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.ueconnectivity.Connections;
import com.ue.projects.framework.ueconnectivity.cache.CacheManager;
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask;
import com.ue.projects.framework.ueeleccionesparser.datatypes.Circunscripcion;
import com.ue.projects.framework.ueeleccionesparser.datatypes.CityDatabaseItem;
import com.ue.projects.framework.ueeleccionesparser.datatypes.InfoGeneral;
import com.ue.projects.framework.ueeleccionesparser.datatypes.Partido;
import com.ue.projects.framework.ueeleccionesparser.parser.UEEleccionesParser;
import com.ue.projects.framework.uegraphs.data.UEItemData;
import com.ue.projects.framework.uegraphs.horizontalbar.UEHorizontalBarView;
import com.ue.projects.framework.uegraphs.listeners.OnClickAreaListener;
import com.ue.projects.framework.uegraphs.models.State;
import com.ue.projects.framework.uegraphs.semicircle.UESemicircleView;
import com.ue.projects.framework.uegraphs.views.UEMapGraphView;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own listener for refresh, clicks, map areas, search input, result-list items, the
 * radio toggle and the seat chart, so each callback below works directly on the fragment's fields.
 * The host activity is expected to implement OnEleccionesFragmentListener for the attach
 * notification to reach it.
 */
public class EleccionesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
    OnClickAreaListener, SearchView.OnQueryTextListener, SearchView.OnCloseListener, View.OnFocusChangeListener,
    AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, UESemicircleView.OnUESemicircleViewClickListener,
    TabsFragment.InteractionTabFragment {

  /**
   * Bundle key under which newInstance stores the MenuItem; both onCreate and onAttach read it
   * back.
   */
  public static final String ARG_VIEW_ITEM = "viewitem";
  /**
   * Keys for onSaveInstanceState: only the search query, the towns-database ready flag and the
   * toggle position survive recreation, while the coalition selection does not.
   */
  private static final String KEY_CITIES_QUERY = "key_cities_query";
  private static final String KEY_IS_CITIES_READY = "key_is_cities_ready";
  private static final String KEY_ACTUAL_CHECKED = "key_actual_checked";
  /**
   * Handler bound to the thread that creates the fragment, used to debounce town lookups; onDetach
   * removes any pending run.
   */
  private final Handler mHandler = new Handler();
  /**
   * Seat total given to the coalition bar as its scale.
   */
  private static final int NUMERO_DIPUTADOS = 350;
  /**
   * Static, so shared by every instance; onTabSelected sets it to the opposite of isCongreso, and
   * onClickArea uses it to choose the data source and whether to fold area ids.
   */
  private static boolean isSenado = false;
  /**
   * Static copy of the mInfoGeneral last drawn by populateMapa; onClickArea reads it when isSenado
   * is true.
   */
  private static InfoGeneral mInfoSenado = null;

  /**
   * Listener
   */
  private OnEleccionesFragmentListener mListener;

  /**
   * Modelo
   */

  private String eleccionesJSON;

  /**
   * Feed of the previous election, chosen in onCreate from the action type and downloaded together
   * with eleccionesJSON.
   */
  private String eleccionesAnterioresJSON;

  /**
   * Controller
   */
  private GetEleccionesDataTask mTask;

  /**
   * Towns-database download; non-null only while it runs, and cancelled on detach.
   */
  private GetCitiesDataTask mTaskCities;

  /**
   * Current debounced town lookup, replaced each time findCityRunnable fires.
   */
  private FindCitiesTask mFindCitiesTask;

  // Vistas
  private SwipeRefreshLayout content_view;

  private View elecciones_error;

  private View elecciones_progress;

  // Búsqueda

  private ListView elecciones_search_result;

  /**
   * Debounce delay in milliseconds between the last change of the query and the town lookup.
   */
  private static final long TIEMPO_ENTRE_BUSQUEDAS = 700L;

  private InfoGeneral mInfoGeneral;

  /**
   * Previous results; when null, the year toggle is hidden and the seat chart gets no previous
   * ring.
   */
  private InfoGeneral mInfoGeneralAnteriores;

  /**
   * Set at the end of populate, so finishSearchMode can simply show the content instead of
   * rebuilding it.
   */
  private boolean isContentReady = false;

  /**
   * Last non-empty search text; while set, populate opens search mode instead of drawing results,
   * and onClose clears it.
   */
  private String cityQuery;

  /**
   * True once GetCitiesDataTask reports the towns database parsed; it is saved across recreation
   * so the download is not repeated.
   */
  private boolean isCitiesCitiesReady;

  /**
   * Results of the last town lookup, indexed by list position in onItemClick.
   */
  private ArrayList<CityDatabaseItem> citiesQueryResult;

  /**
   * True when the action type is the congress one; it switches seat counts between deputies and
   * senators and enables search and coalitions.
   */
  private boolean isCongreso;

  private TextView escrutinioTextView;

  private UEHorizontalBarView escrutinioBarView;

  private TextView participacionTextView;

  private UEHorizontalBarView participacionBarView;

  private LinearLayout mPartidosContainer;

  private UESemicircleView mEleccionesHemicicloView;

  private View hemicicloDetalle;

  private TextView hemicicloDetallePartidoNombre;

  private TextView hemicicloDetalleDiputados;

  private ImageView hemicicloDetalleColorPartido;

  private View pactosContainerView;

  private UEHorizontalBarView pactosBarView;

  private TextView barraPactosLimpiarButton;

  private RadioGroup eleccionesToggle;

  private RadioButton eleccionesActualRadioButton;

  private RadioButton eleccionesAnteriorRadioButton;

  /**
   * True when the current-year radio button is selected; it drives which party list is shown,
   * whether coalitions are offered and which count getSenadoresDesignados returns.
   */
  private boolean actualChecked = true;

  /**
   * Parties picked for the coalition bar, shared by onClickPartido, populatePartidos (row
   * activation) and populateBarraPactos.
   */
  private ArrayList<UEItemData> partidosSeleccionados;

  private TextView headerMapaTextView;

  private UEMapGraphView mUEMapGraphView;

  private TableLayout mCircunscripcionesContainer;

  /**
   * Menu entry from the arguments; it supplies the feed URL, the action type and the analytics
   * URL.
   */
  private MenuItem menuItem;

  /**
   * Toolbar
   */
  private android.view.MenuItem searchButton;

  /**
   * Action view of the search item; it is assigned only in congress mode, once the options menu
   * has been created.
   */
  private SearchView searchView;

  /**
   * Stores the menu item as a parcelable argument so it survives fragment recreation.
   */
  public static EleccionesFragment newInstance(MenuItem item) {
    EleccionesFragment fragment = new EleccionesFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_VIEW_ITEM, item);
    fragment.setArguments(args);
    return fragment;
  }

  public EleccionesFragment() {
  }

  /**
   * Restores search state but starts every time with an empty coalition selection, then derives
   * the feed URLs and the mode from the menu item. Any action type other than the congress value
   * puts the fragment in senate mode.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    isCitiesCitiesReady = false;
    if (savedInstanceState != null) {
      isCitiesCitiesReady = savedInstanceState.getBoolean(KEY_IS_CITIES_READY);
      cityQuery = savedInstanceState.getString(KEY_CITIES_QUERY);
      actualChecked = savedInstanceState.getBoolean(KEY_ACTUAL_CHECKED);
      partidosSeleccionados = new ArrayList<>();
    } else {
      partidosSeleccionados = new ArrayList<>();
    }

    final Bundle arguments = getArguments();
    if (arguments != null) {
      menuItem = arguments.getParcelable(ARG_VIEW_ITEM);
      if (menuItem != null) {
        eleccionesJSON = menuItem.getUrlJSON();
        if (menuItem.getActionType().equals("elecciones_congreso")) {
          eleccionesAnterioresJSON = "http://cdn.example/elecciones/elecciones-generales/resultados/congreso/2015/99.json";
          isCongreso = true;
        }
        else {
          eleccionesAnterioresJSON = "http://cdn.example/elecciones/elecciones-generales/resultados/senado/2015/99.json";
          isCongreso = false;
        }
      }
    }

    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_elecciones, container, false);
    // Only congress mode contributes the search menu, so onCreateOptionsMenu runs only in that
    // mode.
    setHasOptionsMenu(isCongreso);
    content_view = (SwipeRefreshLayout) view.findViewById(R.id.elecciones_refresh_container);
    elecciones_progress = view.findViewById(R.id.elecciones_progress);
    elecciones_error = view.findViewById(R.id.elecciones_error);
    elecciones_search_result = (ListView) view.findViewById(R.id.elecciones_resultados_buscador);

    // Resolves the accent and primary colors from the theme; -1 marks an attribute with no
    // resource, and the refresh spinner then keeps its default colors for that part.
    int colorId;
    int[] attrs = new int[] {
        R.attr.colorAccent, R.attr.colorPrimary
    };
    if (getActivity() != null) {
      TypedArray typedArray = getActivity().getTheme().obtainStyledAttributes(attrs);
      colorId = typedArray.getResourceId(0, -1);
      if (colorId != -1) {
        content_view.setColorSchemeResources(colorId);
      }

      colorId = typedArray.getResourceId(1, -1);
      if (colorId != -1) {
        content_view.setProgressBackgroundColorSchemeResource(colorId);
      }
      // A TypedArray has to be recycled after use.
      typedArray.recycle();
    }
    escrutinioTextView = (TextView) view.findViewById(R.id.elecciones_escrutinio_text);
    escrutinioBarView = (UEHorizontalBarView) view.findViewById(R.id.elecciones_barra_escrutinio);
    participacionTextView = (TextView) view.findViewById(R.id.elecciones_participacion_text);
    participacionBarView = (UEHorizontalBarView) view.findViewById(R.id.elecciones_barra_participacion);
    mEleccionesHemicicloView = (UESemicircleView) view.findViewById(R.id.elecciones_hemiciclo);
    // Taps on the seat chart arrive in OnUESemicircleViewClick.
    mEleccionesHemicicloView.setOnUESemicircleViewClickListener(this);
    hemicicloDetalle = view.findViewById(R.id.elecciones_hemiciclo_detail_container);
    hemicicloDetallePartidoNombre = (TextView) view.findViewById(R.id.elecciones_hemiciclo_partido_nombre);
    hemicicloDetalleDiputados = (TextView) view.findViewById(R.id.elecciones_hemiciclo_partido_diputados);
    hemicicloDetalleColorPartido = (ImageView) view.findViewById(R.id.elecciones_hemiciclo_partido_color);

    pactosContainerView = view.findViewById(R.id.elecciones_barra_pactos_container);
    pactosBarView = (UEHorizontalBarView) view.findViewById(R.id.elecciones_barra_pactos);
    barraPactosLimpiarButton = (TextView) view.findViewById(R.id.elecciones_barra_pactos_limpiar);

    // The coalition bar is meant only for the current congress results; onCheckedChanged shows or
    // hides it later as the toggle moves.
    if (!isCongreso || !actualChecked) {
      pactosContainerView.setVisibility(View.GONE);
    }

    eleccionesToggle = (RadioGroup) view.findViewById(R.id.elecciones_partidos_list_toggle);
    eleccionesActualRadioButton = (RadioButton) eleccionesToggle.findViewById(R.id.elecciones_partidos_toggle_actual);
    eleccionesAnteriorRadioButton = (RadioButton) eleccionesToggle.findViewById(R.id.elecciones_partidos_toggle_anterior);
    mPartidosContainer = (LinearLayout) view.findViewById(R.id.elecciones_listado_partidos);
    headerMapaTextView = (TextView) view.findViewById(R.id.elecciones_header_mapa);
    mUEMapGraphView = (UEMapGraphView) view.findViewById(R.id.elecciones_map_frame);
    mCircunscripcionesContainer = (TableLayout) view.findViewById(R.id.elecciones_listado_circuncripciones);

    // The seat chart draws its line indicator only in congress mode.
    mEleccionesHemicicloView.setShowLineIndicator(isCongreso);

    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    content_view.setOnRefreshListener(this);
    content_view.setNestedScrollingEnabled(false);
    eleccionesToggle.setOnCheckedChangeListener(this);
    // Progress is shown first, whether the data is reused or downloaded.
    showProgres();
    // Parsed results are kept in fields and survive view recreation, so a new download happens
    // only when either feed is missing.
    if (mInfoGeneral == null || mInfoGeneralAnteriores == null) {
      launchGetEleccionesData();
    } else {
      populate();
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean(KEY_IS_CITIES_READY, isCitiesCitiesReady);
    outState.putString(KEY_CITIES_QUERY, cityQuery);
    outState.putBoolean(KEY_ACTUAL_CHECKED, actualChecked);
    super.onSaveInstanceState(outState);
  }

  /**
   * Re-downloads both feeds before the base class refreshes its own children.
   */
  @Override public void refreshDataChildren() {
    launchGetEleccionesData();
    super.refreshDataChildren();
  }

  /**
   * onAttach runs before onCreate, so the menu item is read here when needed to notify the host.
   * If the host does not implement the listener, the cast fails, the stack trace is printed and
   * mListener is not assigned.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    try {
      mListener = (OnEleccionesFragmentListener) context;
      if (getArguments() != null) {
        if (menuItem == null) {
          menuItem = getArguments().getParcelable(ARG_VIEW_ITEM);
        }
        mListener.onEleccionesFragmentAttached(menuItem);
      }
    }
    catch (ClassCastException e) {
      e.printStackTrace();
    }
  }

  /**
   * Leaves search mode before cancelling the tasks, so a download that finishSearchMode may start
   * is cancelled right after; the pending debounce is removed too, so nothing runs against a
   * detached fragment.
   */
  @Override public void onDetach() {
    finishSearchMode();
    mListener = null;
    if (mTask != null) {
      mTask.cancel(true);
      mTask = null;
    }

    if (mTaskCities != null) {
      mTaskCities.cancel(true);
      mTaskCities = null;
    }

    if (mFindCitiesTask != null) {
      mFindCitiesTask.cancel(true);
      mFindCitiesTask = null;
    }

    mHandler.removeCallbacks(findCityRunnable);

    super.onDetach();
  }

  /**
   * Stops the refresh spinner so it is not still showing when the screen returns.
   */
  @Override public void onPause() {
    super.onPause();
    if (content_view != null) {
      content_view.setRefreshing(false);
      content_view.destroyDrawingCache();
      content_view.clearAnimation();
    }
  }

  @Override public void onResume() {
    super.onResume();
  }

  /**
   * Fills the results screen from mInfoGeneral in a fixed order: turnout bars, seat chart,
   * coalition bar, toggle, party list, map and district grid. A pending search query takes
   * priority, and a missing feed or a detached fragment shows the error view, since later steps
   * read resources.
   */
  private void populate() {
    if (!TextUtils.isEmpty(cityQuery)) {
      launchSearchMode();
      return;
    }

    if (mInfoGeneral == null || !isAdded()) {
      showError();
      return;
    }

    String escrutinioText =
        getResources().getString(R.string.elecciones_escrutinio) + " " + Utils.floatToString(mInfoGeneral.getPorcentajeCensoEscrutado(), "%,.2f") + " %";
    escrutinioTextView.setText(escrutinioText);
    // The bar is given a total of 100, so the value is drawn as a percentage of the full width.
    UEItemData data =
        new UEItemData("escutinio", mInfoGeneral.getPorcentajeCensoEscrutado(), getResources().getColor(R.color.elmundo_gray_5));
    ArrayList<UEItemData> datas = new ArrayList<>();
    datas.add(data);
    escrutinioBarView.setData(datas, 100, true);

    String participacionText =
        getResources().getString(R.string.elecciones_participacion) + " " + Utils.floatToString(mInfoGeneral.getPorcentajeTotalVotantes(), "%,.2f") + " %";
    participacionTextView.setText(participacionText);
    data = new UEItemData("participacion", mInfoGeneral.getPorcentajeTotalVotantes(), getResources().getColor(R.color.elmundo_gray_5));
    datas = new ArrayList<>();
    datas.add(data);
    participacionBarView.setData(datas, 100, true);
    // Without previous data the chart gets a null previous list and an empty second label.
    if (mInfoGeneralAnteriores != null) {
      populateHemiciclo(mInfoGeneral.getPartidos(), mInfoGeneralAnteriores.getPartidos(), String.valueOf(mInfoGeneral.getAnno()),
          String.valueOf(mInfoGeneralAnteriores.getAnno()));
    }
    else {
      populateHemiciclo(mInfoGeneral.getPartidos(), null, String.valueOf(mInfoGeneral.getAnno()), "");
    }
    // Re-applies the current selection, which is empty after recreation but kept while the
    // fragment lives, for example after a pull-to-refresh.
    populateBarraPactos(NUMERO_DIPUTADOS, partidosSeleccionados);
    // With no previous data there is nothing to switch to, so the toggle is hidden.
    if (mInfoGeneralAnteriores != null) {
      populatePartidosToggle(mInfoGeneral.getAnno(), mInfoGeneralAnteriores.getAnno(), actualChecked);
    }
    else {
      eleccionesToggle.setVisibility(View.GONE);
    }
    // If the previous year is selected but there is no previous data, partidos stays null and
    // populatePartidos only clears the list.
    ArrayList<Partido> partidos = null;
    if (actualChecked) {
      partidos = mInfoGeneral.getPartidos();
    }
    else {
      if (mInfoGeneralAnteriores != null) {
        partidos = mInfoGeneralAnteriores.getPartidos();
      }
    }
    populatePartidos(partidos);
    // The map and the district grid use only the current results, whatever the toggle shows.
    populateMapa(mInfoGeneral.getAnno(), mInfoGeneral.getCircunscripciones());
    populateCircunscripciones(mInfoGeneral.getCircunscripciones());
    isContentReady = true;
    showContent();
  }

  /**
   * Labels the two radio buttons with the years and checks the one matching isChequed.
   */
  private void populatePartidosToggle(int anno, int annoAnterior, boolean isChequed) {
    eleccionesActualRadioButton.setText(String.valueOf(anno));
    eleccionesAnteriorRadioButton.setText(String.valueOf(annoAnterior));
    RadioButton toCheck = isChequed ? eleccionesActualRadioButton : eleccionesAnteriorRadioButton;
    eleccionesToggle.check(toCheck.getId());
  }

  /**
   * Rebuilds the party list as a header whose labels depend on the mode, followed by one row per
   * party with seats; parties with zero deputies (congress) or zero senators (senate) are skipped.
   * Congress rows show vote percentage and deputies, and senate rows show elected senators, the
   * count from getSenadoresDesignados and their sum. Each row's tag is a UEItemData that onClick
   * uses for coalition toggling.
   */
  private void populatePartidos(@Nullable ArrayList<Partido> partidos) {
    // Old rows are removed before the new ones are inflated, so repeated calls do not stack lists.
    mPartidosContainer.removeAllViewsInLayout();
    if (partidos == null || partidos.size() == 0) {
      return;
    }

    LayoutInflater inflater = LayoutInflater.from(mPartidosContainer.getContext());
    View header = inflater.inflate(R.layout.elecciones_header_list, null);
    // In senate mode the header columns are relabelled and the extra totals column is made visible
    // to match the senate rows.
    if (!isCongreso) {
      TextView designadosTextView = (TextView) header.findViewById(R.id.elecciones_partidos_list_valor);
      designadosTextView.setText(R.string.elecciones_header_designados);

      TextView electosTextView = (TextView) header.findViewById(R.id.elecciones_senadores_electos);
      electosTextView.setText(R.string.elecciones_header_electos);
      View electosTextView2 = header.findViewById(R.id.elecciones_senadores_totales);
      electosTextView2.setVisibility(View.VISIBLE);
    }

    mPartidosContainer.addView(header);
    int size = partidos.size();
    Partido party;
    for (int i = 0; i < size; i++) {
      party = partidos.get(i);
      if (isCongreso) {
        if (party.getDiputados() <= 0) {
          continue;
        }
        View item = inflater.inflate(R.layout.elecciones_item_list, null);
        // Stripe parity follows the rows already added (the header is the first child), so
        // skipped parties do not break the alternation.
        if (mPartidosContainer.getChildCount() % 2 == 1) {
          item.setBackgroundResource(R.drawable.elecciones_item_background_1);
        }
        else {
          item.setBackgroundResource(R.drawable.elecciones_item_background_2);
        }
        ImageView color = (ImageView) item.findViewById(R.id.partido_color);
        TextView name = (TextView) item.findViewById(R.id.partido_nombre);
        TextView votos = (TextView) item.findViewById(R.id.partido_votos);
        TextView diputados = (TextView) item.findViewById(R.id.partido_diputados);
        Drawable d = ContextCompat.getDrawable(item.getContext(), R.drawable.elecciones_circle);
        // A party without a color keeps the layout's default dot image.
        if (d != null && party.getColor() != null) {
          color.setImageDrawable(d);
          color.setColorFilter(Color.parseColor(party.getColor()));
        }

        name.setText(party.getSiglas());
        // The percentage is shown as stored, with no rounding: 28.7 becomes "28.7 %".
        votos.setText(String.valueOf(party.getPorcentajeVotosCandidatura()) + " %");
        Utils.setIntegerToTextView(diputados, party.getDiputados(), "%,d");
        // contains() on partidosSeleccionados uses UEItemData equality, so a party chosen before a
        // rebuild is marked activated again.
        UEItemData data = new UEItemData(party.getSiglas(), party.getDiputados(), party.getColor());
        item.setTag(data);
        item.setActivated(partidosSeleccionados.contains(data));
        if (isCongreso && actualChecked) {
          item.setOnClickListener(this);
        }

        mPartidosContainer.addView(item);
      }
      else {
        if (party.getSenadores() <= 0) {
          continue;
        }
        View item = inflater.inflate(R.layout.elecciones_item_list, null);
        if (mPartidosContainer.getChildCount() % 2 == 1) {
          item.setBackgroundResource(R.drawable.elecciones_item_background_1);
        }
        else {
          item.setBackgroundResource(R.drawable.elecciones_item_background_2);
        }
        ImageView color = (ImageView) item.findViewById(R.id.partido_color);
        TextView name = (TextView) item.findViewById(R.id.partido_nombre);
        TextView votos = (TextView) item.findViewById(R.id.partido_votos);
        TextView diputados = (TextView) item.findViewById(R.id.partido_diputados);
        TextView totales = (TextView) item.findViewById(R.id.partido_totales);
        totales.setVisibility(View.VISIBLE);
        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.elecciones_circle);
        if (d != null && party.getColor() != null) {
          color.setImageDrawable(d);
          color.setColorFilter(Color.parseColor(party.getColor()));
        }

        name.setText(party.getSiglas());
        // Example with the current toggle and a party "PSOE" holding 5 senators: the middle column
        // shows 20 and the totals column 25; when the extra count is 0 the middle column is blank.
        Utils.setIntegerToTextView(votos, party.getSenadores(), "%,d");
        int diputadosAux = getSenadoresDesignados(party.getSiglas());
        Utils.setIntegerToTextView(totales, party.getSenadores() + diputadosAux, "%,d");
        diputados.setText(String.valueOf(diputadosAux));
        if (diputadosAux == 0) {
          diputados.setText("");
        }
        UEItemData data = new UEItemData(party.getSiglas(), party.getSenadores(), party.getColor());
        item.setTag(data);
        item.setActivated(partidosSeleccionados.contains(data));
        if (isCongreso && actualChecked) {
          item.setOnClickListener(this);
        }

        mPartidosContainer.addView(item);
      }
    }
  }

  /**
   * Returns a fixed per-party count matched on the party text, case-insensitively. The first value
   * set in each branch is returned when actualChecked is true, the second otherwise; unmatched or
   * null text gives 0. The contains branches match substrings and are checked in order: "PSOE"
   * gives 20 or 18, while "Compromís-Podemos" fails the third branch because it contains "comprom"
   * and then matches the fourth, giving 0 or 1.
   */
  private int getSenadoresDesignados(String siglas) {
    int partidoDesignados = 0;
    int partidoElectos = 0;
    if (siglas != null) {
      if (siglas.equalsIgnoreCase("pp") || siglas.equalsIgnoreCase("p.p")) {
        partidoElectos = 21;
        partidoDesignados = partidoElectos;
      } else if (siglas.equalsIgnoreCase("psoe") || siglas.equalsIgnoreCase("p.s.o.e")) {
        partidoElectos = 20;
        partidoDesignados = 18;
      } else if ((siglas.toLowerCase().contains("podemos")) && (!siglas.toLowerCase().contains("comprom")) && (!siglas.toLowerCase().contains("en marea")) && (!siglas.toLowerCase().contains("en com"))) {
        partidoElectos = 7;
        partidoDesignados = 4;
      } else if (siglas.toLowerCase().contains("compromis") || siglas.toLowerCase().contains("compromís")) {
        partidoDesignados = 1;
      } else if (siglas.equalsIgnoreCase("c's") || siglas.equalsIgnoreCase("ciudadanos")) {
        partidoElectos = 3;
        partidoDesignados = 2;
      } else if (siglas.toLowerCase().contains("erc")) {
        partidoElectos = 2;
        partidoDesignados = 1;
      } else if (siglas.toLowerCase().contains("cdc")) {
        partidoElectos = 2;
      } else if (siglas.toLowerCase().contains("pnv")) {
        partidoElectos = 1;
        partidoDesignados = partidoElectos;
      } else if (siglas.equalsIgnoreCase("otros")) {
        partidoElectos = 2;
        partidoDesignados = 0;
      }
    }
    return actualChecked ? partidoElectos : partidoDesignados;
  }

  /**
   * In congress mode it resets the bar to the given total and adds each selected party again; in
   * senate mode it does nothing, and the bar stays hidden.
   */
  private void populateBarraPactos(int total, ArrayList<UEItemData> partidosSeleccionados) {
    if (isCongreso) {
      pactosBarView.removeAll(false);
      pactosBarView.setTotal(total);
      barraPactosLimpiarButton.setOnClickListener(this);
      if (partidosSeleccionados != null && partidosSeleccionados.size() > 0) {
        int size = partidosSeleccionados.size();
        for (int i = 0; i < size; i++) {
          pactosBarView.addData(partidosSeleccionados.get(i), true);
        }
      }
    }
  }

  /**
   * Converts both party lists to chart data, keeping only parties with seats: deputies in
   * congress, senators in senate. Current parties keep their color string, while previous ones get
   * alpha 0x96 so the previous ring looks faded: "#FF0000" becomes 0x96FF0000. A color string that
   * Color.parseColor rejects falls back to "#333333" with the same alpha.
   */
  private void populateHemiciclo(ArrayList<Partido> partidos, ArrayList<Partido> partidosAnteriores, String annoEleccionesActual,
      String annoEleccionesAnterior) {
    Partido partido;
    int partidosSize = partidos.size();
    int partidosAnterioresSize;
    ArrayList<UEItemData> partidosPintar = new ArrayList<>();
    ArrayList<UEItemData> partidosAnterioresPintar = new ArrayList<>();
    for (int i = 0; i < partidosSize; i++) {
      partido = partidos.get(i);
      if (isCongreso) {
        if (partido.getDiputados() > 0) {
          partidosPintar.add(new UEItemData(partido.getSiglas(), partido.getDiputados(), partido.getColor()));
        }
      }
      else if (partido.getSenadores() > 0) {
        partidosPintar.add(new UEItemData(partido.getSiglas(), partido.getSenadores(), partido.getColor()));
      }
    }
    // A null previous list gives a size of 0, so the loop is skipped and the previous ring is
    // drawn empty.
    partidosAnterioresSize = partidosAnteriores != null ? partidosAnteriores.size() : 0;

    for (int i = 0; i < partidosAnterioresSize; i++) {
      partido = partidosAnteriores.get(i);
      int color;
      if (isCongreso) {
        if (partido.getDiputados() > 0) {
          try {
            color = Color.parseColor(partido.getColor());
            color = Color.argb(0x96, Color.red(color), Color.green(color), Color.blue(color));


          }
          catch (IllegalArgumentException e) {
            color = Color.parseColor("#333333");
            color = Color.argb(0x96, Color.red(color), Color.green(color), Color.blue(color));
          }
          partidosAnterioresPintar.add(new UEItemData(partido.getSiglas(), partido.getDiputados(), color));
        }
      }
      else if (partido.getSenadores() > 0) {
        try {
          color = Color.parseColor(partido.getColor());
          color = Color.argb(0x96, Color.red(color), Color.green(color), Color.blue(color));

        }
        catch (IllegalArgumentException e) {
          color = Color.parseColor("#333333");
          color = Color.argb(0x96, Color.red(color), Color.green(color), Color.blue(color));
        }
        partidosAnterioresPintar.add(new UEItemData(partido.getSiglas(), partido.getSenadores(), color));
      }
    }
    // The detail panel is hidden because the party from an earlier tap may not be in the new data.
    hemicicloDetalle.setVisibility(View.GONE);
    mEleccionesHemicicloView.setNames(annoEleccionesActual, annoEleccionesAnterior);
    mEleccionesHemicicloView.setData(partidosPintar, partidosAnterioresPintar, true);
  }

  /**
   * Lays out districts two per table row in the map's key order; each cell's tag holds its
   * Circunscripcion, which onClick uses to open the detail screen. Example: 5 districts give rows
   * for indices 0–1, 2–3 and 4, and the last row fills only its first cell. A null or empty map
   * leaves the table empty.
   */
  private void populateCircunscripciones(LinkedHashMap<Integer, Circunscripcion> circunscripciones) {
    int circunscripcionesSize;
    View row;
    Circunscripcion circunscripcion;
    TextView cicunscripcionText1;
    TextView cicunscripcionText2;
    mCircunscripcionesContainer.removeAllViewsInLayout();
    LayoutInflater inflater = LayoutInflater.from(mCircunscripcionesContainer.getContext());
    if (circunscripciones != null && circunscripciones.size() > 0) {
      circunscripcionesSize = circunscripciones.size();
      // The keys are copied into a list because LinkedHashMap keeps insertion order but has no
      // access by index.
      ArrayList<Integer> circuncripcionKey = new ArrayList<>(circunscripciones.keySet());
      for (int i = 0; i < circunscripcionesSize; i += 2) {
        row = inflater.inflate(R.layout.elecciones_circunscipciones_item_list, null);
        circunscripcion = circunscripciones.get(circuncripcionKey.get(i));
        if (circunscripcion != null) {
          cicunscripcionText1 = (TextView) row.findViewById(R.id.elecciones_circunscripcion_item_1);
          cicunscripcionText1.setText(circunscripcion.getName());
          cicunscripcionText1.setTag(circunscripcion);
          cicunscripcionText1.setOnClickListener(this);
        }

        if ((i + 1) < circunscripcionesSize) {
          circunscripcion = circunscripciones.get(circuncripcionKey.get(i + 1));
          if (circunscripcion != null) {
            cicunscripcionText2 = (TextView) row.findViewById(R.id.elecciones_circunscripcion_item_2);
            cicunscripcionText2.setText(circunscripcion.getName());
            cicunscripcionText2.setTag(circunscripcion);
            cicunscripcionText2.setOnClickListener(this);
          }
        }
        mCircunscripcionesContainer.addView(row);
      }
    }
  }

  /**
   * Builds a map colour for each district and hands the list to the map view, registering this
   * fragment for area taps. It reads circunscripciones without a null check, so the map must be
   * non-null.
   */
  private void populateMapa(int anno, LinkedHashMap<Integer, Circunscripcion> circunscripciones) {
    headerMapaTextView.setText(getResources().getString(R.string.elecciones_header_mapa, String.valueOf(anno)));
    headerMapaTextView.setVisibility(View.VISIBLE);
    State state;
    ArrayList<State> states = new ArrayList<>(circunscripciones.size());
    Map<String, Integer> colors;
    Map<String, Integer> colores_votos;

    for (Map.Entry<Integer, Circunscripcion> entry : circunscripciones.entrySet()) {
      ArrayList<Partido> partidos = entry.getValue().getPartidos();
      // Congress: a district takes the color of the first party in its list, and districts with no
      // parties are left out.
      if (isCongreso) {
        if (partidos != null && partidos.size() > 0) {
          state = new State(entry.getKey(), entry.getValue().getName(), partidos.get(0).getColor());
          states.add(state);
        }
      }
      else {
        // Senate: seats and votes are tallied per party color, and the color with the most votes
        // colors the district.
        if (entry.getValue().getSenadoresElectos().size() > 0) {
          colors = new HashMap<>(entry.getValue().getSenadores());
          colores_votos = new HashMap<>(entry.getValue().getSenadores());
          int a;
          // The loop runs getSenadores() times over getSenadoresElectos(), so that list needs at
          // least that many entries.
          for (a = 0; a < entry.getValue().getSenadores(); a++) {
            String color = entry.getValue().getSenadoresElectos().get(a).getColor();
            // A senator without a color gets one from otherColor based on the party text, so it
            // still groups with its party.
            if (color == null){
              color = otherColor(entry.getValue().getSenadoresElectos().get(a).getSiglas());
            }
            if (colors.containsKey(color)) {
              colors.put(color, colors.get(color) + 1);
              // Dots are stripped before parsing, so "12.345" counts as 12345; text that does not
              // parse counts as 0 votes.
              String voto = entry.getValue().getSenadoresElectos().get(a).getVotos().replace(".", "");
              int votos = 0;
              try {
                votos = Integer.valueOf(voto);
              }
              catch (Exception e) {
              }
              colores_votos.put(color, colores_votos.get(color) + votos);
            }
            else {
              colors.put(color, 1);
              String voto = entry.getValue().getSenadoresElectos().get(a).getVotos().replace(".", "");
              int votos = 0;
              try {
                votos = Integer.valueOf(voto);
              }
              catch (Exception e) {
              }
              colores_votos.put(color, votos);
            }
          }
          // El color del mapa es el del partido con más votos en la circunscripción
          Map.Entry<String, Integer> maxEntry = null;

          for (Map.Entry<String, Integer> entry1 : colores_votos.entrySet()) {
            if (maxEntry == null || entry1.getValue() - maxEntry.getValue() > 0) {
              maxEntry = entry1;
            }
          }

          if (maxEntry!=null && maxEntry.getKey()!=null) {
            state = new State(entry.getKey(), entry.getValue().getName(), maxEntry.getKey());
            states.add(state);
          }
        }
      }
    }
    // Stores the current results in the static field that onClickArea reads in senate mode.
    mInfoSenado = mInfoGeneral;
    mUEMapGraphView.setPartyColors(states);
    mUEMapGraphView.setClickAreaListener(this);
  }

  /**
   * Picks a color from the parser's static senadoresElectos map by substrings of the lowercased
   * party text, checked in order "pp", "psoe", "podemos"/"en com", and returns "#AAAAAA" when none
   * matches.
   */
  public String otherColor(String siglas) {
      if (siglas.toLowerCase().contains("pp") || siglas.toLowerCase().contains("p.p")) {
        return UEEleccionesParser.senadoresElectos.get("PP");
      } else if (siglas.toLowerCase().contains("psoe") || siglas.toLowerCase().contains("p.s.o.e")) {
        return UEEleccionesParser.senadoresElectos.get("PSOE");
      } else if (siglas.toLowerCase().contains("podemos") || siglas.toLowerCase().contains("en com")) {
        return UEEleccionesParser.senadoresElectos.get("PODEMOS");
      } else {
        return "#AAAAAA";
      }
  }
  /**
   * Visibilidades
   */
  private void showError() {
    com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(getContext(), elecciones_error, content_view, elecciones_progress,
        elecciones_search_result);
  }

  private void showContent() {
    com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(getContext(), content_view, elecciones_error, elecciones_progress,
        elecciones_search_result);
  }

  private void showProgres() {
    com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(getContext(), elecciones_progress, elecciones_error, content_view,
        elecciones_search_result);
  }

  private void showSearchResultView() {
    com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(getContext(), elecciones_search_result, elecciones_error, content_view,
        elecciones_progress);
  }

  /**
   * Refresh de los datos
   */
  @Override public void onRefresh() {
    refreshDataChildren();
  }

  /**
   * Inflates the search menu and, in congress mode, restyles the SearchView's icons, hint and
   * close button by looking up framework view ids with getIdentifier; each lookup is null-checked
   * in case the view is absent. The fragment is registered for query, search-click, close and
   * focus events.
   */
  @Override public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
    if (inflater == null || getActivity() == null) {
      return;
    }

    inflater.inflate(R.menu.menu_elecciones, menu);
    searchButton = menu.findItem(R.id.action_search);
    if (searchButton != null) {
      searchButton.setVisible(isCongreso);
      if (isCongreso) {
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        final int searchButtonId = getResources().getIdentifier("android:id/search_button", null, null);
        ImageView searchButton = (ImageView) searchView.findViewById(searchButtonId);
        if (searchButton != null) {
          searchButton.setImageResource(R.drawable.ic_action_search);
        }
        final int searchIconId = getResources().getIdentifier("android:id/search_mag_icon", null, null);
        ImageView magIcon = (ImageView) searchView.findViewById(searchIconId);
        if (magIcon != null) {
          magIcon.setImageResource(R.drawable.ic_action_search);
        }
        int id = getResources().getIdentifier("android:id/search_src_text", null, null);
        AutoCompleteTextView search_text = (AutoCompleteTextView) searchView.findViewById(id);
        if (search_text != null) {
          search_text.setHint(R.string.elecciones_search_hint);
        }

        final int searchCloseButtonId = getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView closeButton = (ImageView) searchView.findViewById(searchCloseButtonId);
        if (closeButton != null) {
          closeButton.setImageResource(R.drawable.ic_action_navigation_close);
        }

        if (searchManager != null) {
          searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
          searchView.setIconifiedByDefault(true);
        }

        searchView.setOnQueryTextListener(this);
        searchView.setOnSearchClickListener(this);
        searchView.setOnCloseListener(this);
        searchView.setOnQueryTextFocusChangeListener(this);
        if (!TextUtils.isEmpty(cityQuery)) {
          // Passing true submits the saved query, which goes through onQueryTextSubmit and
          // schedules a new lookup, and the view is expanded.
          searchView.setQuery(cityQuery, true);
          searchView.setIconified(false);
        }
      }
    }
  }

  /**
   * Opens the detail screen for a tapped map area with its current and previous district. When
   * isSenado is false, ids are first folded: 351–379 become 35, ids above 380 become 38, and other
   * ids above 70 become 7, so 365 → 35, 120 → 7 and 12 stays 12. In senate mode ids are used as
   * given, against mInfoSenado. If no current district matches, nothing opens.
   */
  @Override public void onClickArea(int idArea) {
    Circunscripcion circonscripcion = null;
    Circunscripcion circonscripcionAnterior = null;

    if (!isSenado) {

      if (idArea > 350 && idArea < 380) {
        idArea = 35;
      }
      else if (idArea > 380) {
        idArea = 38;
      }
      else if (idArea > 70) {
        idArea = 7;
      }
      if (mInfoGeneral != null) {
        circonscripcion = mInfoGeneral.getCircunscripcion(idArea);
      }
      if (mInfoGeneralAnteriores != null) {
        circonscripcionAnterior = mInfoGeneralAnteriores.getCircunscripcion(idArea);
      }
    }
    else {
      if (mInfoSenado != null) {
        circonscripcion = mInfoSenado.getCircunscripcion(idArea);
      }
      if (mInfoGeneralAnteriores != null) {
        circonscripcionAnterior = mInfoGeneralAnteriores.getCircunscripcion(idArea);
      }
    }
    // Any failure to start the activity is printed and the tap is ignored.
    if (circonscripcion != null) {
      try {
        Intent intent = new Intent(getActivity(), EleccionesDetailActivity.class);
        intent.putExtra("arg_circunscripcion", circonscripcion);
        intent.putExtra("arg_circunscripcion_anterior", circonscripcionAnterior);
        intent.putExtra("arg_is_congreso", isCongreso);
        intent.putExtra("arg_is_senado", isSenado);
        startActivity(intent);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Shows the tapped party's name, its seat count cut to an int and its color, with a deputies or
   * seats label depending on the mode.
   */
  @Override public void OnUESemicircleViewClick(UEItemData data) {
    hemicicloDetalle.setVisibility(View.VISIBLE);
    hemicicloDetallePartidoNombre.setText(data.getName());
    String textos ="";
    if (isCongreso) {
      textos = getResources().getText(R.string.elecciones_header_diputados) + " " + (int) data.getValue();
    }
    else {
      textos = getResources().getText(R.string.elecciones_header_escannos) + " " + (int) data.getValue();
    }
    hemicicloDetalleDiputados.setText(textos);

    Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.elecciones_circle);
    if (d != null) {
      hemicicloDetalleColorPartido.setImageDrawable(d);
      // Masking with 0xFFFFFF drops the alpha, so a faded previous-year color such as 0x96FF0000
      // is shown opaque as "#FF0000".
      hemicicloDetalleColorPartido.setColorFilter(Color.parseColor(String.format("#%06X", 0xFFFFFF & data.getColor())));
    }
  }

  /**
   * Dispatches by view id first (search button, clear-coalition button), then by tag type:
   * UEItemData rows toggle coalition membership, and Circunscripcion cells open the detail screen
   * with a scale-up animation from the tapped cell.
   */
  @Override public void onClick(View v) {
    Utils.preventMultiClick(v);
    int id = v.getId();
    if (id == R.id.action_search) {
      launchSearchMode();
    }
    else if (id == R.id.elecciones_barra_pactos_limpiar) {
      clearBarraPactos();
    }
    else {
      // mediante el TAG sabremos el tipo
      Object tag = v.getTag();
      if (tag instanceof UEItemData) {
        UEItemData data = (UEItemData) tag;
        onClickPartido(v, data);
      }
      else if (tag instanceof Circunscripcion) {
        Circunscripcion circunscripcion = (Circunscripcion) tag;
        try {
          Intent intent = new Intent(getActivity(), EleccionesDetailActivity.class);
          intent.putExtra("arg_circunscripcion", circunscripcion);
          intent.putExtra("arg_is_congreso", isCongreso);
          ActivityOptionsCompat options =
              ActivityOptionsCompat.makeScaleUpAnimation(v, 0, 0, v.getWidth(), v.getHeight());
          startActivity(intent, options.toBundle());
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * The row's activated state decides the action: an inactive row is added to the bar and to
   * partidosSeleccionados, an active one is removed from both, and the state is then flipped.
   * Tapping the same row twice adds and then removes the party.
   */
  private void onClickPartido(View view, UEItemData partido) {
    boolean activated = view.isActivated();
    if (!activated) {
      pactosBarView.addData(partido, true);
      partidosSeleccionados.add(partido);
    }
    else {
      pactosBarView.removeData(partido, true);
      partidosSeleccionados.remove(partido);
    }
    view.setActivated(!activated);
  }

  /**
   * Empties the bar and the selection, then rebuilds the list so no row stays activated. It needs
   * mInfoGeneral, and mInfoGeneralAnteriores when the previous year is selected. onCheckedChanged
   * checks both first, and the clear button gets its listener only inside populate, after
   * mInfoGeneral has been checked.
   */
  private void clearBarraPactos() {
    pactosBarView.removeAll(true);
    partidosSeleccionados.clear();
    ArrayList<Partido> partidos = actualChecked ? mInfoGeneral.getPartidos() : mInfoGeneralAnteriores.getPartidos();
    populatePartidos(partidos);
  }

  /**
   * Reads cityQuery when it fires rather than when it is posted, so the lookup uses the latest
   * text.
   */
  private final Runnable findCityRunnable = new Runnable() {
    @Override public void run() {
      mFindCitiesTask = new FindCitiesTask();
      mFindCitiesTask.executeOnExecutor(cityQuery);
    }
  };

  /**
   * Uses the towns database when it is already parsed; otherwise it downloads it first, and
   * GetCitiesDataTask shows the results view once it succeeds.
   */
  private void launchSearchMode() {
    if (isCitiesCitiesReady) {
      populateSearchMode();
      return;
    }
    launchGetCitiesData();
  }

  private void populateSearchMode() {
    showSearchResultView();
  }

  /**
   * Only the first parameter, the towns list, is read by the task.
   */
  private void launchGetCitiesData() {
    mTaskCities = new GetCitiesDataTask();
    mTaskCities.executeOnExecutor("http://apps.example/elecciones-localidades.json", eleccionesAnterioresJSON);
  }

  /**
   * A running download is cancelled so an older result cannot overwrite a newer one.
   */
  private void launchGetEleccionesData() {
    if (mTask != null) {
      mTask.cancel(true);
    }
    mTask = new GetEleccionesDataTask();
    mTask.executeOnExecutor(eleccionesJSON, eleccionesAnterioresJSON);
  }

  /**
   * Debounces lookups: each call drops the pending run and schedules a new one, so typing "m",
   * "ma", "mad" within 700 ms gives one lookup, for "mad". Empty text schedules nothing and leaves
   * the previous results in the list.
   */
  private void launchFindCites(@Nullable String newText) {
    if (!TextUtils.isEmpty(newText)) {
      cityQuery = newText;
      mHandler.removeCallbacks(findCityRunnable);
      mHandler.postDelayed(findCityRunnable, TIEMPO_ENTRE_BUSQUEDAS);
    }
  }

  /**
   * Returning true tells SearchView that the query was handled, so it does not start its default
   * search action; the keyboard is hidden after submitting.
   */
  @Override public boolean onQueryTextSubmit(String query) {
    if (!TextUtils.isEmpty(query)) {
      cityQuery = query;
      launchFindCites(query);
      if (getActivity() != null && getActivity().getCurrentFocus() != null) {
        ExtensionKt.hiddenKeyboard(getActivity(), getActivity().getCurrentFocus());
      }
    }
    return true;
  }

  /**
   * The results view is shown on any change, including clearing the text, while a lookup is
   * scheduled only for non-empty text.
   */
  @Override public boolean onQueryTextChange(String newText) {
    showSearchResultView();
    if (!TextUtils.isEmpty(newText)) {
      cityQuery = newText;
      launchFindCites(newText);
    }
    return true;
  }

  /**
   * Returning false lets SearchView carry out its default close behaviour after search mode ends.
   */
  @Override public boolean onClose() {
    finishSearchMode();
    cityQuery = null;
    return false;
  }

  /**
   * Collapses the search item and hides the keyboard, then returns to results: it downloads if
   * either feed is missing, shows the content if it was already drawn, and calls populate
   * otherwise.
   */
  private void finishSearchMode() {
    if (searchButton != null) {
      searchButton.collapseActionView();
    }
    if (getActivity() != null) {
      ExtensionKt.hiddenKeyboard(getActivity(), getActivity().getCurrentFocus());
    }
    if (mInfoGeneral == null || mInfoGeneralAnteriores == null) {
      launchGetEleccionesData();
    }
    else {
      if (isContentReady) {
        showContent();
      }
      else {
        populate();
      }
    }
  }

  /**
   * Losing focus on the search field ends search mode and hides the keyboard; gaining focus hides
   * only a keyboard that was shown implicitly.
   */
  @Override public void onFocusChange(View view, boolean b) {
    if (getActivity() == null) {
      return;
    }
    int id = view.getId();
    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null && getActivity() != null) {
      if (!b && id == searchView.getId()) {
        finishSearchMode();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
      else if (b && id == searchView.getId()) {
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
      }
    }
  }

  /**
   * The position indexes the latest lookup results; a failure to build or start the intent is
   * printed and ignored.
   */
  @Override public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
    if (getActivity() != null) {
      try {
        Intent intent = new Intent(getActivity(), EleccionesDetailActivity.class);
        intent.putExtra("arg_city_database", citiesQueryResult.get(position));
        intent.putExtra("arg_is_congreso", isCongreso);
        startActivity(intent);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Ignored until both feeds are loaded. The coalition bar is shown only for the current congress
   * results, and any switch clears the selection and rebuilds the list for the chosen year.
   */
  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    if (mInfoGeneral == null || mInfoGeneralAnteriores == null) {
      return;
    }
    actualChecked = (checkedId == eleccionesActualRadioButton.getId());
    if (actualChecked) {
      if (isCongreso) {
        pactosContainerView.setVisibility(View.VISIBLE);
      }
    }
    else {
      if (isCongreso) {
        pactosContainerView.setVisibility(View.GONE);
      }
    }
    clearBarraPactos();
  }

  /**
   * Listener que se le pasa a su activity para saber cuando el fragment está attached
   */
  public interface OnEleccionesFragmentListener {
    /**
     * Called from onAttach with the fragment's menu item.
     */
    void onEleccionesFragmentAttached(MenuItem item);
  }

  /**
   * Tarea asyncrona para descargar y parsear los datos de Elecciones
   */

  class GetEleccionesDataTask extends CoroutinesTask<String, Void, Pair<InfoGeneral, InfoGeneral>> {
    private static final String TAG = "GetEleccionesTask";

    public GetEleccionesDataTask() {
      super(TAG);
    }

    /**
     * setRefreshing is posted to the view's message queue instead of being called directly.
     */
    @Override public void onPreExecute() {
      if (content_view != null) {
        content_view.post(new Runnable() {
          @Override public void run() {
            content_view.setRefreshing(true);
          }
        });
      }
    }

    /**
     * Downloads both feeds in the background, the current one with FORCE_UPDATE_CACHE and the
     * previous one with the STANDARD policy; an empty URL gives a null half. If the activity is
     * gone or any step throws, it returns null, which onPostExecute turns into two null fields,
     * and populate then shows the error view.
     */
    @Nullable @Override public Pair<InfoGeneral, InfoGeneral> doInBackground(String... params) {
      try {
        String json;
        String jsonAnterior;
        if (getActivity() != null) {
          json = TextUtils.isEmpty(params[0]) ? null
              : Connections.getJSONFromURLConnection(getActivity(), params[0], CacheManager.CacheType.NONE, Connections.CachePolicy.FORCE_UPDATE_CACHE,
                  true);
          jsonAnterior = TextUtils.isEmpty(params[1]) ? null
              : Connections.getJSONFromURLConnection(getActivity(), params[1], CacheManager.CacheType.NONE, Connections.CachePolicy.STANDARD, true);
          return new Pair<>(json == null ? null : UEEleccionesParser.parseInfoGeneral(json),
              jsonAnterior == null ? null : UEEleccionesParser.parseInfoGeneral(jsonAnterior));
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      return null;
    }

    /**
     * A cancelled task's result is dropped. Results are stored only while the fragment is added,
     * and the spinner is stopped 500 ms after drawing.
     */
    @Override public void onPostExecute(Pair<InfoGeneral, InfoGeneral> result) {
      if (isCancelled()) {
        return;
      }
      mTask = null;

      if (isAdded()) {
        mInfoGeneral = result != null ? result.first : null;
        mInfoGeneralAnteriores = result != null ? result.second : null;
        populate();
        if (content_view != null) {
          content_view.postDelayed(new Runnable() {
            @Override public void run() {
              content_view.setRefreshing(false);
            }
          }, 500L);
        }
      }
    }
  }

  /**
   * Downloads the towns list with a persistent cache checked by modification time and stores it
   * through parseCitiesIntoDB; the Boolean result tells whether the database is ready.
   */
  private class GetCitiesDataTask extends CoroutinesTask<String, Void, Boolean> {
    private static final String TAG = "GetCitiesDataTask";

    public GetCitiesDataTask() {
      super(TAG);
    }

    /**
     * Progress is shown and the search view disabled until the database is ready.
     */
    @Override public void onPreExecute() {
      showProgres();
      searchView.setEnabled(false);
    }

    @Nullable @Override public Boolean doInBackground(final String... params) {
      String json =
          Connections.getJSONFromURLConnection(getActivity(), params[0], CacheManager.CacheType.PERSISTENT, Connections.CachePolicy.MODIFICATION_TIME_CHECK,
              false);
      return UEEleccionesParser.parseCitiesIntoDB(getActivity(), json);
    }

    /**
     * On failure the error view is shown and the search view stays disabled.
     */
    @Override public void onPostExecute(Boolean result) {
      if (isCancelled()) {
        return;
      }
      mTaskCities = null;
      if (isAdded()) {
        isCitiesCitiesReady = result;
        if (result) {
          populateSearchMode();
          searchView.setEnabled(true);
        }
        else {
          showError();
        }
      }
    }
  }

  /**
   * Queries the towns database with the text passed in and binds the matches to the results list.
   */
  private class FindCitiesTask extends CoroutinesTask<String, Void, ArrayList<CityDatabaseItem>> {
    private static final String TAG = "FindCitiesTask";

    public FindCitiesTask() {
      super(TAG);
    }

    @Nullable @Override public ArrayList<CityDatabaseItem> doInBackground(String... params) {
      if (getContext() != null) {
        return UEEleccionesParser.findCities(getContext(), params[0]);
      }
      return null;
    }

    /**
     * A null result, when no context was available, leaves the list as it was.
     */
    @Override public void onPostExecute(ArrayList<CityDatabaseItem> cityDatabaseItems) {
      if (isCancelled()) {
        return;
      }
      mFindCitiesTask = null;
      if (cityDatabaseItems != null && isAdded() && getContext() != null) {
        citiesQueryResult = cityDatabaseItems;
        elecciones_search_result.setAdapter(new CitiesResultListArrayAdapter(getContext(), R.layout.elecciones_city_result_item, citiesQueryResult));
        elecciones_search_result.setOnItemClickListener(EleccionesFragment.this);
      }
    }
  }

  /**
   * Shows each town as the single text of getNombreYCircunscripcion().
   */
  private static class CitiesResultListArrayAdapter extends ArrayAdapter<CityDatabaseItem> {

    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * adapter's context here.
     */
    private LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    private CitiesResultListArrayAdapter(Context context, int resourceId, List<CityDatabaseItem> objects) {
      super(context, resourceId, objects);
    }

    /**
     * Reuses convertView when given; an item with null text leaves whatever text the recycled row
     * already had.
     */
    @Override public View getView(int position, @Nullable View convertView, ViewGroup parent) {
      CityDatabaseItem cityDatabaseItem = getItem(position);
      View view = convertView;
      if (view == null) {
        view = inflater.inflate(R.layout.elecciones_city_result_item, parent, false);
      }
      TextView item = (TextView) view.findViewById(R.id.city_item_name);
      if (cityDatabaseItem != null && cityDatabaseItem.getNombreYCircunscripcion() != null) {
        item.setText(cityDatabaseItem.getNombreYCircunscripcion());
      }
      return view;
    }
  }

  /**
   * Sends a page view with the path congreso or senado followed by "portada", the tracked URL and
   * an extra entry joining "sin publi" with the consent state.
   */
  @Override public void onTabSelected() {
    if (getContext() != null) {
      String url = Analitica.getMarfeelUrlToTrack(menuItem);

      HashMap<String, String> extras = new HashMap<>();
      String consent = DidomiUtils.Companion.haveConsentDisabled(getContext())?" - consent denied":" - consent accept";
      String publi = "sin publi" + consent;
      extras.put("be_page_publi", publi);

      Analitica.sendAnalyticPageView(getContext(), new String[] {
          isCongreso ? "congreso" : "senado", "portada"
      }, null, null,null,null, "especial", null, null,null,null,null,null, false, url, extras);
    }
    // Set even without a context, so the next map click uses the mode of the tab selected last.
    isSenado = !isCongreso;

  }
}
