/*
 * Shows the election results for one district. newInstance stores a CityDatabaseItem in the
 * arguments. Its key drives a GetCityData task that downloads the results as JSON and parses them
 * into a City. populate then fills the scrutiny and turnout bars, a list of per-party percentages
 * and a list of detail rows. mCity is saved with the instance state, so a recreated fragment draws
 * without fetching again. mTask holds the only fetch in flight; it is cancelled on detach or when
 * a new fetch starts. The screen switches among its progress, error and content views.
 */
package com.gi.elmundo.main.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.ueconnectivity.Connections;
import com.ue.projects.framework.ueconnectivity.cache.CacheManager;
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask;
import com.ue.projects.framework.ueeleccionesparser.datatypes.City;
import com.ue.projects.framework.ueeleccionesparser.datatypes.CityDatabaseItem;
import com.ue.projects.framework.ueeleccionesparser.datatypes.Partido;
import com.ue.projects.framework.ueeleccionesparser.parser.UEEleccionesParser;
import com.ue.projects.framework.uegraphs.data.UEItemData;
import com.ue.projects.framework.uegraphs.horizontalbar.UEHorizontalBarView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * <p>
 * Fragment que muestra los datos de la circunscripcion en la sección de elecciones
 * </p>
 */
public class EleccionesCityDetailFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the CityDatabaseItem that onCreate reads back.
     */
    private static final String ARG_CITY_DATABASE = "arg_city_database";
    /**
     * Saved-state key for the parsed City, so rotation or recreation can skip the network fetch.
     */
    private static final String KEY_CITY = "key_city";

    /**
     * Exactly one of these three views is visible at a time, switched by showProgres, showError
     * and showContent.
     */
    private View content_view, elecciones_error, elecciones_progress;

    private TextView escrutinioTextView;
    private UEHorizontalBarView escrutinioBarView;
    private TextView participacionTextView;
    private UEHorizontalBarView participacionBarView;

    private LinearLayout mPorcentajesContainer, mDetallesContainer;

    /**
     * Source of the district key passed to the fetch; it stays null if the fragment was built
     * without arguments.
     */
    private CityDatabaseItem mCityDatabaseItem;
    /**
     * Parsed results; it is set by the task's onPostExecute or restored from saved state, and
     * populate reads only this field.
     */
    private City mCity;
    /**
     * The single running fetch; launchGetCitiesData cancels any previous one so that only the
     * latest result reaches the views.
     */
    private GetCityData mTask;

    /**
     * Builds the fragment through arguments rather than a constructor, so the item survives the
     * system re-creating the fragment.
     */
    public static EleccionesCityDetailFragment newInstance(CityDatabaseItem cityDatabaseItem) {
        Bundle args = new Bundle();
        EleccionesCityDetailFragment fragment = new EleccionesCityDetailFragment();
        args.putParcelable(ARG_CITY_DATABASE, cityDatabaseItem);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Reads both the argument item and any saved City before the view exists, so onViewCreated can
     * choose between drawing at once and fetching.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        Bundle args = getArguments();
        if (args != null) {
            mCityDatabaseItem = args.getParcelable(ARG_CITY_DATABASE);
        }

        if (savedInstanceState != null) {
            mCity = savedInstanceState.getParcelable(KEY_CITY);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutToLoad() {
        return R.layout.fragment_elecciones_detalle_city;
    }

    /**
     * Only looks up and caches the views; the content is filled later by populate, once data is
     * available.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutToLoad(), null);

        content_view = view.findViewById(R.id.elecciones_circunscripcion_detail_container);
        elecciones_progress = view.findViewById(R.id.elecciones_progress);
        elecciones_error = view.findViewById(R.id.elecciones_error);

        escrutinioTextView = view.findViewById(R.id.elecciones_escrutinio_text);
        escrutinioBarView = view.findViewById(R.id.elecciones_barra_escrutinio);

        participacionTextView = view.findViewById(R.id.elecciones_participacion_text);
        participacionBarView = view.findViewById(R.id.elecciones_barra_participacion);

        mPorcentajesContainer = view.findViewById(R.id.elecciones_detail_listado_porcentajes);
        mDetallesContainer = view.findViewById(R.id.elecciones_detail_listado_city_detalles);

        return view;
    }

    /**
     * Shows progress first. With a restored City it draws at once; with only the database item it
     * starts a fetch; with neither it shows the error view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        showProgres();

        //Si tenemos los datos de la circunscripcion rellenamos la vista
        if (mCity != null) {
            populate();
        } else {

            if (mCityDatabaseItem != null) {
                launchGetCitiesData(mCityDatabaseItem.getClave());
            } else {
                showError();
            }

        }

    }

    /**
     * Stores mCity even when it is null; onCreate then reads back null and the fragment fetches
     * again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putParcelable(KEY_CITY, mCity);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Cancels the fetch before detaching, so a late result does not try to populate a fragment
     * without a host.
     */
    @Override
    public void onDetach() {

        if (mTask != null) {
            mTask.cancel(true);
            mTask = null;
        }

        super.onDetach();
    }

    /**
     * A null mCity, for example after a failed parse, leads to the error view instead of content.
     */
    private void populate() {

        if (mCity != null) {

            //Escrutinio
            String textoEscrutinio = getResources().getString(R.string.elecciones_escrutinio) + " " + Utils.floatToString(mCity.getPorcentajeCensoEscrutado(), "%,.2f") + " %";
            escrutinioTextView.setText(textoEscrutinio);

            UEItemData escrutinioItemData = new UEItemData("escutinio", mCity.getPorcentajeCensoEscrutado(), getResources().getColor(R.color.elmundo_gray_5));
            ArrayList<UEItemData> itemDatas = new ArrayList<>();
            itemDatas.add(escrutinioItemData);

            // The maximum of 100 makes the bar length equal to the scrutinised percentage, so 40
            // fills 40 % of the bar.
            escrutinioBarView.setData(itemDatas, 100.0F, true);

            //Participacion
            String textoParticipacion = getResources().getString(R.string.elecciones_participacion) + " " + Utils.floatToString(mCity.getPorcentajeTotalVotantes(), "%,.2f") + " %";
            participacionTextView.setText(textoParticipacion);

            UEItemData participacionItemData = new UEItemData("participacion", mCity.getPorcentajeTotalVotantes(), getResources().getColor(R.color.elmundo_gray_5));
            ArrayList<UEItemData> participacionItemDatas = new ArrayList<>();
            participacionItemDatas.add(participacionItemData);

            // The same scale of 100 as the scrutiny bar, applied to the turnout percentage.
            participacionBarView.setData(participacionItemDatas, 100.0F, true);

            //Porcentajes de las candidaturas
            populatePorcentajeVotos(mCity.getPartidos(), 100);

            //Detalles
            populateDetalles(mCity);

            //Mostramos el contenido
            showContent();
        } else {
            showError();
        }

    }

    /**
     * Rebuilds one row per party whose vote share is above zero. Each bar is scaled against
     * maxValue, which populate passes as 100.
     */
    private void populatePorcentajeVotos(ArrayList<Partido> partidos, int maxValue) {

        // Clears the old rows first, so a refresh that calls populate again does not add
        // duplicates.
        mPorcentajesContainer.removeAllViewsInLayout();

        if (partidos != null && partidos.size() > 0) {

            int partidosNum = partidos.size();
            final LayoutInflater inflater = LayoutInflater.from(mDetallesContainer.getContext());

            for (int i = 0; i < partidosNum; i++) {
                final Partido partido = partidos.get(i);

                // Parties with a zero or negative share get no row.
                if (partido.getPorcentajeVotosCandidatura() > 0) {
                    final View partidoItemView = inflater.inflate(R.layout.elecciones_diputados_item, null);

                    // Stripe parity follows the number of rows already added, so skipped parties
                    // do not break the alternation.
                    if (mPorcentajesContainer.getChildCount() % 2 == 0) {
                        partidoItemView.setBackgroundResource(R.drawable.elecciones_item_background_1);
                    } else {
                        partidoItemView.setBackgroundResource(R.drawable.elecciones_item_background_2);
                    }

                    TextView nombreTextViuew = partidoItemView.findViewById(R.id.elecciones_diputados_nombre);
                    nombreTextViuew.setText(partido.getSiglas());

                    // Uses String.valueOf instead of the two-decimal pattern used for the other
                    // figures, so the value shows in its default string form.
                    String porcentaje = String.valueOf(partido.getPorcentajeVotosCandidatura()) + "%";

                    TextView numeroTextView = partidoItemView.findViewById(R.id.elecciones_diputados_numero);
                    numeroTextView.setText(porcentaje);

                    UEHorizontalBarView barView = partidoItemView.findViewById(R.id.elecciones_diputados_barra);

                    // Falls back to a dark grey hex colour when the party has no colour string, so
                    // the bar always has a colour to draw with.
                    UEItemData itemData = new UEItemData(partido.getSiglas(), partido.getPorcentajeVotosCandidatura(), TextUtils.isEmpty(partido.getColor()) ? "#333333" : partido.getColor());
                    barView.setData(new ArrayList<>(Collections.singletonList(itemData)), maxValue, true);

                    mPorcentajesContainer.addView(partidoItemView);
                }
            }
        }
    }

    /**
     * Rebuilds the details list as a header followed by labelled rows for scrutinised share,
     * polling stations, census, scrutinised census, votes, abstentions, blank votes and null
     * votes.
     */
    private void populateDetalles(City city) {
        // Clears earlier rows so that repeated populate calls replace the list instead of adding
        // to it.
        mDetallesContainer.removeAllViewsInLayout();

        if (city != null) {

            final LayoutInflater inflater = LayoutInflater.from(mDetallesContainer.getContext());

            //Header
            TextView headerView = (TextView) inflater.inflate(R.layout.elecciones_header_title, null);
            headerView.setText(R.string.elecciones_header_detalles);

            mDetallesContainer.addView(headerView);

            //Escrutado
            View escrutadoItemView = inflater.inflate(R.layout.elecciones_detalle_detalles_item, null);

            CharSequence escrutado = getResources().getText(R.string.elecciones_detalle_escrutado);
            String escrutadoNum = Utils.floatToString(city.getPorcentajeCensoEscrutado(), "%.2f") + "%";

            TextView escrutadoTextView = escrutadoItemView.findViewById(R.id.elecciones_detalle_item_name);
            escrutadoTextView.setText(escrutado);

            TextView escrutadoNumTextView = escrutadoItemView.findViewById(R.id.elecciones_detalle_item_date);
            escrutadoNumTextView.setText(escrutadoNum);

            mDetallesContainer.addView(escrutadoItemView);

            //Mesas
            View mesasItemView = inflater.inflate(R.layout.elecciones_detalle_detalles_item, null);

            CharSequence mesas = getResources().getText(R.string.elecciones_detalle_mesas);

            TextView mesasTextView = mesasItemView.findViewById(R.id.elecciones_detalle_item_name);

            TextView mesasNumTextView = mesasItemView.findViewById(R.id.elecciones_detalle_item_date);

            if (!TextUtils.isEmpty(escrutadoNum)) {
                mesasTextView.setText(mesas);
                Utils.setIntegerToTextView(mesasNumTextView, city.getMesasTotales(), "%,d");

                mDetallesContainer.addView(mesasItemView);
            }

            //Censo
            View censoItemView = inflater.inflate(R.layout.elecciones_detalle_detalles_item, null);

            CharSequence censo = getResources().getText(R.string.elecciones_detalle_censo);

            TextView censoTextView = censoItemView.findViewById(R.id.elecciones_detalle_item_name);

            TextView censoNumTextView = censoItemView.findViewById(R.id.elecciones_detalle_item_date);

            if (!TextUtils.isEmpty(escrutadoNum)) {
                censoTextView.setText(censo);
                Utils.setIntegerToTextView(censoNumTextView, city.getCenso(), "%,d");

                mDetallesContainer.addView(censoItemView);
            }

            // Censo Escrutado
            View censoEscrutadoItemView = inflater.inflate(R.layout.elecciones_detalle_detalles_item, null);

            CharSequence censoEscrutado = getResources().getText(R.string.elecciones_detalle_censo_escrutado);

            TextView censoEscrutadoTextView = censoEscrutadoItemView.findViewById(R.id.elecciones_detalle_item_name);

            TextView censoEscrutadoNumTextView = censoEscrutadoItemView.findViewById(R.id.elecciones_detalle_item_date);

            if (!TextUtils.isEmpty(escrutadoNum)) {
                censoEscrutadoTextView.setText(censoEscrutado);
                Utils.setIntegerToTextView(censoEscrutadoNumTextView, city.getCensoEscrutado(), "%,d");

                mDetallesContainer.addView(censoEscrutadoItemView);
            }

            //Votos
            View votosItemView = inflater.inflate(R.layout.elecciones_detalle_detalles_item, null);

            CharSequence votos = getResources().getText(R.string.elecciones_detalle_votos);
            // Pairs the absolute count with its percentage, separated by a spaced dash; the
            // abstention, blank and null rows below use the same format.
            String votosValue = Utils.integerToString(city.getTotalVotantes(), "%,d") + "  -  " + Utils.floatToString(city.getPorcentajeTotalVotantes(), "%.2f") + "%";

            TextView votosTextView = votosItemView.findViewById(R.id.elecciones_detalle_item_name);
            votosTextView.setText(votos);

            TextView votosNumTextView = votosItemView.findViewById(R.id.elecciones_detalle_item_date);
            votosNumTextView.setText(votosValue);

            mDetallesContainer.addView(votosItemView);

            //Abstenciones
            View abstencionesItemView = inflater.inflate(R.layout.elecciones_detalle_detalles_item, null);

            CharSequence abstenciones = getResources().getText(R.string.elecciones_detalle_abstenciones);
            String abstencionesValue = Utils.integerToString(city.getAbstencion(), "%,d") + "  -  " + Utils.floatToString(city.getPorcentajeAbstencion(), "%.2f") + "%";

            TextView abstencionesTextView = abstencionesItemView.findViewById(R.id.elecciones_detalle_item_name);
            abstencionesTextView.setText(abstenciones);

            TextView abstencionesNumTextView = abstencionesItemView.findViewById(R.id.elecciones_detalle_item_date);
            abstencionesNumTextView.setText(abstencionesValue);

            mDetallesContainer.addView(abstencionesItemView);

            //Votos en Blanco
            View blancoItemView = inflater.inflate(R.layout.elecciones_detalle_detalles_item, null);

            CharSequence blanco = getResources().getText(R.string.elecciones_detalle_votos_blanco);
            String blancoValue = Utils.integerToString(city.getVotosBlanco(), "%,d") + "  -  " + Utils.floatToString(city.getPorcentajeVotosBlanco(), "%.2f") + "%";

            TextView blancoTextView = blancoItemView.findViewById(R.id.elecciones_detalle_item_name);
            blancoTextView.setText(blanco);

            TextView blancoNumTextView = blancoItemView.findViewById(R.id.elecciones_detalle_item_date);
            blancoNumTextView.setText(blancoValue);

            mDetallesContainer.addView(blancoItemView);

            //Votos Nulos
            View nulosItemView = inflater.inflate(R.layout.elecciones_detalle_detalles_item, null);

            CharSequence nulos = getResources().getText(R.string.elecciones_detalle_votos_nulos);
            String nulosValue = Utils.integerToString(city.getVotosNulos(), "%,d") + "  -  " + Utils.floatToString(city.getPorcentajeVotosNulos(), "%.2f") + "%";

            TextView nulosTextView = nulosItemView.findViewById(R.id.elecciones_detalle_item_name);
            nulosTextView.setText(nulos);

            TextView nulosNumTextView = nulosItemView.findViewById(R.id.elecciones_detalle_item_date);
            nulosNumTextView.setText(nulosValue);

            mDetallesContainer.addView(nulosItemView);

            //Ponemos bien los colores de fondo
            for (int i = 1; i < mDetallesContainer.getChildCount(); i++) {
                if (i % 2 == 0) {
                    mDetallesContainer.getChildAt(i).setBackgroundResource(R.drawable.elecciones_item_background_1);
                } else {
                    mDetallesContainer.getChildAt(i).setBackgroundResource(R.drawable.elecciones_item_background_2);
                }
            }
        }
    }

    //PARA EL PROGRESS
    private void showError() {
        // The three visibility helpers differ only in argument order; each one passes the view
        // that matches its name first.
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(getContext(), elecciones_error, content_view, elecciones_progress);
    }

    private void showContent() {
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(getContext(), content_view, elecciones_error, elecciones_progress);
    }

    private void showProgres() {
        com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(getContext(), elecciones_progress, elecciones_error, content_view);
    }


    /**
     * <p>
     * Recargamos los datos del fragment
     * </p>
     */
    @Override
    public void refreshDataChildren() {
        // Starts a new fetch for the same district key; launchGetCitiesData cancels any fetch
        // already running.
        launchGetCitiesData(mCityDatabaseItem.getClave());
        super.refreshDataChildren();
    }

    /* **********************************************************************
     * FUNCIONES PARA EL TASK
     ************************************************************************/

    /**
     * Tarea para obtener los datos de la circunscripcion seleccionada
     */

    private class GetCityData extends CoroutinesTask<String, Void, City> {

        public GetCityData() {
            super("CoroutinesTask");
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Returns an empty City when no argument is passed; otherwise the key is split into path
         * segments for the request.
         */
        @Override
        public City doInBackground(String... strings) {

            City city = new City();

            if (strings != null) {
                // The key must have at least four characters or the substring calls throw. For
                // example, "0102003" gives ccaa "01", provincia "02" and circunscripcion "003".
                String id = strings[0];

                String ccaa = id.substring(0, 2);
                String provincia = id.substring(2, 4);
                String circunscripcion = id.substring(4);

                String url_city = String.format("http://cdn.example/elecciones/elecciones-generales/resultados/congreso/2016/%s/%s/p%s.json", ccaa, provincia, circunscripcion);

                // Uses a volatile cache with a modification-time check, so a cached copy can be
                // reused when the remote file has not changed.
                city = UEEleccionesParser.parseCity(Connections.getJSONFromURLConnection(EleccionesCityDetailFragment.this.getContext(), url_city, CacheManager.CacheType.VOLATILE, Connections.CachePolicy.MODIFICATION_TIME_CHECK, false));

            }

            return city;
        }

        @Override
        public void onPostExecute(City data) {

            // A cancelled task delivers nothing, so a superseded fetch never overwrites the result
            // of a newer one.
            if (!isCancelled()) {

                mTask = null;

                // Skips populate when the fragment is no longer added, because populate uses
                // getResources, which needs an attached host.
                if (isAdded()) {
                    mCity = data;
                    populate();
                }

            }
        }
    }

    /**
     * Keeps at most one fetch active: the previous task is cancelled before the new one replaces
     * mTask and starts with the key.
     */
    private void launchGetCitiesData(String id) {

        if (mTask != null) {
            mTask.cancel(true);
        }
        mTask = new GetCityData();
        mTask.executeOnExecutor(id);
    }
}
