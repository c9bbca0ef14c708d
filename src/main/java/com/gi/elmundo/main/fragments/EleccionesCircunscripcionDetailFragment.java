/*
 * Shows the results of one electoral district received as a Circunscripcion argument:
 * counted-census and turnout percentages as bars, a seats list, and a party table. newInstance
 * packs the district, a previous-election district and the congress and senate flags into the
 * arguments; onCreate reads the current district and both flags, onCreateView binds the views, and
 * onViewCreated shows the progress view and then either fills everything in or shows the error
 * view. The seats list has two modes: one seat bar per party that won deputies, or a striped list
 * of elected senators with colour, votes and percentage.
 */
package com.gi.elmundo.main.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import com.ue.projects.framework.ueeleccionesparser.datatypes.Circunscripcion;
import com.ue.projects.framework.ueeleccionesparser.datatypes.Partido;
import com.ue.projects.framework.ueeleccionesparser.datatypes.Senador;
import com.ue.projects.framework.ueeleccionesparser.parser.UEEleccionesParser;
import com.ue.projects.framework.uegraphs.data.UEItemData;
import com.ue.projects.framework.uegraphs.horizontalbar.UEHorizontalBarView;

import java.util.ArrayList;
import java.util.Collections;

public class EleccionesCircunscripcionDetailFragment extends com.gi.elmundo.main.fragments.BaseFragment {

    private static final String ARG_CIRCUNSCRIPCION = "arg_circunscripcion";
    private static final String ARG_CIRCUNSCRIPCION_ANTERIOR = "arg_circunscripcion_anterior";
    private static final String ARG_IS_CONGRESO = "arg_ia_congreso";
    private static final String ARG_IS_SENADO = "arg_ia_senado";

    private View elecciones_progress;
    private View elecciones_error;
    private View content_view;
    private TextView escrutinioTextView;
    private UEHorizontalBarView escrutinioBarView;
    private LinearLayout mDiputadosContainer;
    private LinearLayout mPartidosContainer;
    private UEHorizontalBarView participacionBarView;
    private TextView participacionTextView;

    /**
     * Together with isSenado, selects the seats list mode: only isCongreso true with isSenado
     * false gives the deputies-per-party bars; every other combination gives the senators list.
     */
    private boolean isCongreso = false;
    private boolean isSenado = false;

    /**
     * The district read from the arguments in onCreate; when it is null, onViewCreated shows the
     * error view instead of building the lists.
     */
    private Circunscripcion mCircunscripcion;

    public EleccionesCircunscripcionDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param circunscripcion circunscripcion a mostrar
     * @param circunscripcionAnterior circunscripcion de la eleccion anterior
     * @return A new instance of fragment EleccionesCircunscripcionDetailFragment.
     */
    public static EleccionesCircunscripcionDetailFragment newInstance(Circunscripcion circunscripcion
            , Circunscripcion circunscripcionAnterior, boolean iaCongreso, boolean iaSenado) {

        Bundle args = new Bundle();
        EleccionesCircunscripcionDetailFragment fragment = new EleccionesCircunscripcionDetailFragment();
        args.putParcelable(ARG_CIRCUNSCRIPCION, circunscripcion);
        args.putParcelable(ARG_CIRCUNSCRIPCION_ANTERIOR, circunscripcionAnterior);
        args.putBoolean(ARG_IS_CONGRESO, iaCongreso);
        args.putBoolean(ARG_IS_SENADO, iaSenado);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCircunscripcion = arguments.getParcelable(ARG_CIRCUNSCRIPCION);
            isCongreso = arguments.getBoolean(ARG_IS_CONGRESO);
            isSenado = arguments.getBoolean(ARG_IS_SENADO);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the detail container becomes the content view that the three
        // visibility helpers switch against the progress and error views.
        View view = inflater.inflate(getLayoutToLoad(), null);
        View circunscripcion_container = view.findViewById(R.id.elecciones_circunscripcion_detail_container);

        elecciones_progress = view.findViewById(R.id.elecciones_progress);
        elecciones_error = view.findViewById(R.id.elecciones_error);
        content_view = circunscripcion_container;
        escrutinioTextView = (TextView) view.findViewById(R.id.elecciones_escrutinio_text);
        escrutinioBarView = (UEHorizontalBarView) view.findViewById(R.id.elecciones_barra_escrutinio);
        mDiputadosContainer = (LinearLayout) view.findViewById(R.id.elecciones_detail_listado_diputados);
        mPartidosContainer = (LinearLayout) view.findViewById(R.id.elecciones_listado_partidos);

        participacionTextView = (TextView) view.findViewById(R.id.elecciones_participacion_text);
        participacionBarView = (UEHorizontalBarView) view.findViewById(R.id.elecciones_barra_participacion);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The progress view is shown first and replaced within the same call, since populate
        // builds every list synchronously.
        showProgres();
        if(mCircunscripcion!=null) {
            populate();
        } else {
            showError();
        }
    }

    private void showError() {
        Utils.changeVisibility(getContext(), elecciones_error, content_view, elecciones_progress);
    }

    private void showContent() {
        Utils.changeVisibility(getContext(), content_view, elecciones_error, elecciones_progress);
    }

    private void showProgres() {
        Utils.changeVisibility(getContext(), elecciones_progress, elecciones_error, content_view);
    }

    private void populate() {
        populateCircunscripcion(mCircunscripcion);
    }

    private void populateCircunscripcion(Circunscripcion circunscripcion) {
        if(circunscripcion!=null) {
            // Joins the label, the value formatted with the "%,.2f" pattern (two decimals with
            // grouping) and " %".
            String escrutinioText = getResources().getString(R.string.elecciones_escrutinio)
                    + " " + com.gi.elmundo.main.utils.Utils.floatToString(circunscripcion.getPorcentajeCensoEscrutado(), "%,.2f") + " %";
            escrutinioTextView.setText(escrutinioText);
            UEItemData itemDataEscrutinio = new UEItemData("escutinio", circunscripcion.getPorcentajeCensoEscrutado()
                    , getResources().getColor(R.color.elmundo_gray_5));
            ArrayList<UEItemData> itemDataArrayList = new ArrayList<>();
            itemDataArrayList.add(itemDataEscrutinio);
            // A single-item bar with 100 as its maximum, since the value is already a percentage;
            // e.g. 87.5 is drawn against 100.
            escrutinioBarView.setData(itemDataArrayList, 100, true);

            String participacionText = getResources().getString(R.string.elecciones_participacion)
                    + " " + com.gi.elmundo.main.utils.Utils.floatToString(circunscripcion.getPorcentajeTotalVotantes(), "%,.2f") + " %";
            participacionTextView.setText(participacionText);
            UEItemData itemDataParticipacion = new UEItemData("participacion", circunscripcion.getPorcentajeTotalVotantes()
                    , getResources().getColor(R.color.elmundo_gray_5));
            ArrayList<UEItemData> itemDataArrayListParticipacon = new ArrayList<>();
            itemDataArrayListParticipacon.add(itemDataParticipacion);
            participacionBarView.setData(itemDataArrayListParticipacon, 100, true);
            // The district's deputy total is passed as the bar maximum, so each party bar is
            // scaled against the district's seats; e.g. 3 of 7 seats is drawn against 7. The party
            // table follows, and the content view is shown last.
            populateDiputados(circunscripcion.getPartidos(), circunscripcion.getDiputados());
            populatePartidos(circunscripcion.getPartidos());
            showContent();
        } else {
            showError();
        }
    }

    private void populateDiputados(ArrayList<Partido> items, int maxValue) {

        // Clearing first means a repeated call rebuilds the list instead of appending duplicate
        // rows.
        mDiputadosContainer.removeAllViewsInLayout();

        // When there are no parties and the district has no senators, the container is left empty,
        // without even a header.
        if((items!=null && items.size()>0) || (mCircunscripcion != null && mCircunscripcion.getSenadores() > 0)) {

            int count = 0;

            if(items != null && items.size()>0) {
                count = items.size();
            }

            // Con senadores se pinta una fila por senador electo
            if(mCircunscripcion != null && mCircunscripcion.getSenadores() > 0){
                // With senators, the row count becomes the number of elected senators, replacing
                // the party count; the sort is in place by the list's natural ordering, so it also
                // reorders the district's own list.
                count = mCircunscripcion.getSenadoresElectos().size();
                Collections.sort(mCircunscripcion.getSenadoresElectos());
            }

            LayoutInflater inflater = LayoutInflater.from(mDiputadosContainer.getContext());

            // Header
            View header = inflater.inflate(R.layout.elecciones_header_list_senadores, null);
            // Congress-only mode shows just a title; every other case uses the senators header,
            // with its value column labelled as votes.
            TextView headerTitle = (TextView)inflater.inflate(R.layout.elecciones_header_title, null);

            if(isCongreso && !isSenado) {
                headerTitle.setText(R.string.elecciones_header_diputados);
                mDiputadosContainer.addView(headerTitle);
            }else {
                TextView title = (TextView) header.findViewById(R.id.elecciones_partidos_list_valor);
                title.setText(R.string.elecciones_header_votos);
                mDiputadosContainer.addView(header);
            }

            // Both are declared outside the loop; item is reset to null once i runs past the party
            // list, so in congress mode the extra iterations add nothing.
            Partido item = null;
            Senador senador = null;
            for (int i = 0; i < count; i++) {

                if(items !=null && items.size()>0) {
                    item = i < items.size() ? items.get(i) : null;
                }

                if(mCircunscripcion != null && mCircunscripcion.getSenadores() > 0) {
                    // i stays within bounds here because count was set to the elected-senators
                    // size whenever this condition holds.
                    senador = mCircunscripcion.getSenadoresElectos().get(i);
                }

                if(isCongreso && !isSenado) {
                    // Only parties with at least one seat get a row. Striping follows the rows
                    // already added, so skipping a party does not break the alternation.
                    if(item != null && item.getDiputados() > 0) {
                        View row = inflater.inflate(R.layout.elecciones_diputados_item, null);

                        // The header is the first child, so the first row uses background 1 and
                        // the next background 2.
                        if(mDiputadosContainer.getChildCount() % 2 == 1)
                            row.setBackgroundResource(R.drawable.elecciones_item_background_1);
                        else
                            row.setBackgroundResource(R.drawable.elecciones_item_background_2);

                        TextView nombreTextView = (TextView) row.findViewById(R.id.elecciones_diputados_nombre);
                        TextView valorTextView = (TextView) row.findViewById(R.id.elecciones_diputados_numero);
                        UEHorizontalBarView horizontalBarView = (UEHorizontalBarView) row.findViewById(R.id.elecciones_diputados_barra);
                        nombreTextView.setText(item.getSiglas());
                        valorTextView.setText(String.valueOf(item.getDiputados()));
                        UEItemData itemData = new UEItemData(item.getSiglas(), item.getDiputados(), item.getColor());
                        ArrayList<UEItemData> itemDatas = new ArrayList<>(Collections.singletonList(itemData));
                        // maxValue is the district's deputy total, so the bars of all parties
                        // share one scale.
                        horizontalBarView.setData(itemDatas, maxValue, true);
                        mDiputadosContainer.addView(row);
                    }
                } else {

                    View row = inflater.inflate(R.layout.elecciones_item_list, null);

                    // In this mode every iteration adds a row, so striping by loop index
                    // alternates evenly; the header is not counted, so the first row gets
                    // background 1.
                    if(i % 2 == 0)
                        row.setBackgroundResource(R.drawable.elecciones_item_background_1);
                    else
                        row.setBackgroundResource(R.drawable.elecciones_item_background_2);

                    ImageView colorView = (ImageView) row.findViewById(R.id.partido_color);
                    TextView nombreView = (TextView) row.findViewById(R.id.partido_nombre);
                    TextView votosView = (TextView) row.findViewById(R.id.partido_votos);
                    TextView diputadosVieww = (TextView) row.findViewById(R.id.partido_diputados);


                    Drawable drawableCircle =  getResources().getDrawable(R.drawable.elecciones_circle);
                    // The colour comes from the senator when it has one; otherwise it is looked up
                    // by siglas in UEEleccionesParser.senadoresElectos. Either way it goes through
                    // Color.parseColor, which takes strings such as "#RRGGBB". When senador is
                    // null, as in a district without senators, the row is added with only its
                    // background.
                    if(senador != null) {
                        if(drawableCircle != null && senador.getColor() != null) {
                            colorView.setImageDrawable(drawableCircle);
                            colorView.setColorFilter(Color.parseColor(senador.getColor()));
                        }else{
                            colorView.setImageDrawable(drawableCircle);
                            colorView.setColorFilter(Color.parseColor(UEEleccionesParser.senadoresElectos.get(senador.getSiglas())));
                        }

                        // The name reads like "(XX) Name"; the vote count goes into the
                        // partido_diputados view and the percentage plus " %" into partido_votos,
                        // under the header's votes column.
                        nombreView.setText("("+senador.getSiglas()+") " + senador.getNombre());
                        diputadosVieww.setText(senador.getVotos());
                        votosView.setText(senador.getPorcentajeVotos() + " %");
                    }

                    mDiputadosContainer.addView(row);
                }
            }
        }
    }

    private void populatePartidos(ArrayList<Partido> items) {
        // Cleared on every call; a null or empty list leaves the table empty, without a header.
        mPartidosContainer.removeAllViewsInLayout();
        if(items!=null && items.size()>0) {
            int count = 0;
            count = items.size();

            LayoutInflater inflater = LayoutInflater.from(mPartidosContainer.getContext());

            // Header
            View header = inflater.inflate(R.layout.elecciones_header_list, null);
            mPartidosContainer.addView(header);

            Partido item = null;
            for(int i=0; i < count; i++) {
                item = items.get(i);

                View row = inflater.inflate(R.layout.elecciones_item_list, null);

                // Stripes alternate by index, with background 1 for the first party after the
                // header.
                if(i % 2 == 0)
                    row.setBackgroundResource(R.drawable.elecciones_item_background_1);
                else
                    row.setBackgroundResource(R.drawable.elecciones_item_background_2);

                ImageView colorView = (ImageView) row.findViewById(R.id.partido_color);
                TextView nombreView = (TextView) row.findViewById(R.id.partido_nombre);
                TextView votosView = (TextView) row.findViewById(R.id.partido_votos);
                TextView diputadosVieww = (TextView) row.findViewById(R.id.partido_diputados);


                Drawable drawableCircle =  getResources().getDrawable(R.drawable.elecciones_circle);
                // A party without a colour keeps the layout's default image in the colour slot.
                if(drawableCircle != null && item.getColor() != null) {
                    colorView.setImageDrawable(drawableCircle);
                    colorView.setColorFilter(Color.parseColor(item.getColor()));
                }

                nombreView.setText(item.getSiglas());
                // Seats are formatted with "%,d", and the vote percentage gets a trailing " %",
                // e.g. 12.34 shows as "12.34 %".
                com.gi.elmundo.main.utils.Utils.setIntegerToTextView(diputadosVieww, item.getDiputados(), "%,d");
                votosView.setText(String.valueOf(item.getPorcentajeVotosCandidatura()) + " %");

                // Each row carries its party's siglas, seat count and colour as an UEItemData tag,
                // so the data can be read back from the view.
                UEItemData tagItemData = new UEItemData(item.getSiglas(), item.getDiputados(), item.getColor());
                row.setTag(tagItemData);
                mPartidosContainer.addView(row);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected int getLayoutToLoad() {
        return R.layout.fragment_elecciones_detalle_circunscripcion;
    }

    /**
     * This fragment never adds child fragments, so there is nothing to refresh and the hook is
     * empty.
     */
    @Override
    public void refreshDataChildren() {}
}
