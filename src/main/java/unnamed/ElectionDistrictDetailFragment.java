/*
 * Shows one electoral district's results: scrutiny and turnout percentages as single bars, a
 * middle list of seats or senators, and a list of every party. onCreate takes the district and two
 * mode flags from the arguments, onCreateView keeps references to the views, and onViewCreated
 * fills them from the district in one pass. The isCongress and isSenate flags choose the middle
 * list: with isCongress set and isSenate clear it lists parties that won seats, otherwise it lists
 * elected senators with their votes. Without a district the error view is shown instead.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uegraphs.data.UEItemData;
import com.ue.projects.framework.uegraphs.horizontalbar.UEHorizontalBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.ue.projects.framework.ueeleccionesparser.datatypes.Circunscripcion;
import com.ue.projects.framework.ueeleccionesparser.datatypes.Partido;
import com.ue.projects.framework.ueeleccionesparser.datatypes.Senador;
import com.ue.projects.framework.ueeleccionesparser.parser.UEEleccionesParser;

public class ElectionDistrictDetailFragment extends AutoReloadAdsFragment {

    /**
     * Set from the arguments in onCreate; it stays null when there are no arguments, which makes
     * onViewCreated show the error view.
     */
    public Circunscripcion circumscription;

    public View detailContainer;
    public View progressView;
    public View errorView;
    public TextView scrutinyText;
    public UEHorizontalBarView scrutinyBar;
    public LinearLayout deputiesList;
    public LinearLayout partiesList;
    public TextView turnoutText;
    public UEHorizontalBarView turnoutBar;
    /**
     * Both flags default to false when absent, which selects the senator layout for the middle
     * list.
     */
    public boolean isCongress;
    public boolean isSenate;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_elecciones_detalle_circunscripcion;
    }

    @Override
    public final void notifyChildrenVisible() {

    }

    @Override
    public final void onCreate(Bundle bundle) {
        if (getArguments()!= null){
            circumscription = getArguments().getParcelable("arg_circunscripcion");
            isCongress = getArguments().getBoolean("arg_ia_congreso", false);
            isSenate = getArguments().getBoolean("arg_ia_senado", false);
        }
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the root layout parameters from the XML are not applied
        // here.
        View rootView = inflater.inflate(R.layout.fragment_elecciones_detalle_circunscripcion, null);

        detailContainer = rootView.findViewById(R.id.elecciones_circunscripcion_detail_container);
        progressView = rootView.findViewById(R.id.elecciones_progress);
        errorView = rootView.findViewById(R.id.elecciones_error);
        
        scrutinyText = (TextView)rootView.findViewById(R.id.elecciones_escrutinio_text);
        scrutinyBar = (UEHorizontalBarView)rootView.findViewById(R.id.elecciones_barra_escrutinio);
        
        deputiesList = (LinearLayout)rootView.findViewById(R.id.elecciones_detail_listado_diputados);
        partiesList = (LinearLayout)rootView.findViewById(R.id.elecciones_listado_partidos);
        
        turnoutText = (TextView)rootView.findViewById(R.id.elecciones_participacion_text);
        turnoutBar = (UEHorizontalBarView)rootView.findViewById(R.id.elecciones_barra_participacion);
        
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // Called with progressView first here, and again at the end with detailContainer first, or
        // with errorView first when there is no district.
        ViewUtils.showOnly(getContext(), progressView, errorView, detailContainer);

        Circunscripcion circunscripcion = circumscription;
        if (circunscripcion != null) {

            UEItemData barEntry;
        
             // -- Porcentaje de escrutinio
            String label = getResources().getString(R.string.elecciones_escrutinio) + " " + com.gi.elmundo.main.utils.Utils.floatToString(circunscripcion.getPorcentajeCensoEscrutado(), "%,.2f") + " %";
            scrutinyText.setText(label);
            barEntry = new UEItemData("escutinio", circunscripcion.getPorcentajeCensoEscrutado(), getResources().getColor(R.color.elmundo_gray_5));
            ArrayList<UEItemData> listaBarras = new ArrayList<>();
            listaBarras.add(barEntry);
            // The bar's maximum is 100, so the single entry is drawn as a percentage of a full
            // bar.
            scrutinyBar.setData(listaBarras, 100, true);
            
            
            // -- Porcentaje de participación
            label = getResources().getString(R.string.elecciones_participacion) + " " + com.gi.elmundo.main.utils.Utils.floatToString(circunscripcion.getPorcentajeTotalVotantes(), "%,.2f") + " %";
            turnoutText.setText(label);
            barEntry = new UEItemData("participacion", circunscripcion.getPorcentajeTotalVotantes(), getResources().getColor(R.color.elmundo_gray_5));
            ArrayList<UEItemData> listaBarras2 = new ArrayList<>();
            listaBarras2.add(barEntry);
            turnoutBar.setData(listaBarras2, 100, true);
            
            
            // -- Listado de diputados
            ArrayList<Partido> listadoDiputados = circunscripcion.getPartidos();
            // The seat list is built from the same party list that is read again below; this total
            // seat count is passed as the maximum of every seat bar, so a party with 3 seats is
            // drawn against, say, 12.
            int maxScoreDeputies = circunscripcion.getDiputados();

            // Cleared first so rows do not pile up if this runs again on the same views.
            deputiesList.removeAllViewsInLayout();

            // The list is built when there are parties or the district has senators; with neither,
            // only the cleared list remains.
            if ((listadoDiputados != null && listadoDiputados.size() > 0) || (circumscription!= null && circumscription.getSenadores() >0)) {

                Partido dip = null;

                Senador parties = null;

                int size = 0;
                // Row count starts as the party count and, in senator mode with senators present,
                // is replaced by the number of elected senators.
                if (listadoDiputados != null && listadoDiputados.size() > 0) {
                    size = listadoDiputados.size();
                }

                if ((!isCongress || isSenate) && circumscription!= null && circumscription.getSenadores() > 0) {
                    size = circumscription.getSenadoresElectos().size();
                    // Sorts the district's own elected-senator list in place by the elements'
                    // natural ordering, so rows follow that order and the list stays sorted
                    // afterwards.
                    Collections.sort(circumscription.getSenadoresElectos());
                }

                LayoutInflater inflater = LayoutInflater.from(deputiesList.getContext());
                View header = inflater.inflate(R.layout.elecciones_header_list_senadores, null);
                TextView el = (TextView) inflater.inflate(R.layout.elecciones_header_title, null);

                // Seat mode gets a title text as first child; senator mode gets the column header
                // with its value column relabelled for votes.
                if(isCongress && !isSenate) {
                    el.setText(R.string.elecciones_header_diputados);
                    deputiesList.addView(el);
                }else{
                    TextView listValor = (TextView)header.findViewById(R.id.elecciones_partidos_list_valor);
                    listValor.setText(R.string.elecciones_header_votos);
                    deputiesList.addView(header);
                }


                for (int i = 0; i < size; i++) {

                    if (listadoDiputados != null && listadoDiputados.size() > 0) {
                        // The index can pass the party count when senators set the row count, so
                        // dip becomes null past the end; it stays null when there are no parties.
                        dip = i < listadoDiputados.size() ? listadoDiputados.get(i) : null;
                    }

                    if ((!isCongress || isSenate) && circumscription!= null && circumscription.getSenadores() > 0) {
                        // In this mode size was taken from this same list, so i is always within
                        // it.
                        parties = circumscription.getSenadoresElectos().get(i);
                    }

                    if(isCongress && !isSenate) {

                        // Parties with no seats get no row, which is why the background below
                        // follows the child count instead of i.
                        if (dip != null && dip.getDiputados() > 0) {
                            View vlist = inflater.inflate(R.layout.elecciones_diputados_item, null);

                            // The title is the first child, so the first row uses background 1.
                            if (deputiesList.getChildCount() % 2 == 1 ){
                                vlist.setBackgroundResource(R.drawable.elecciones_item_background_1);
                            }else{
                                vlist.setBackgroundResource(R.drawable.elecciones_item_background_2);
                            }

                            TextView nombreDip = (TextView) vlist.findViewById(R.id.elecciones_diputados_nombre);
                            nombreDip.setText(dip.getSiglas());
                            TextView diputados = (TextView) vlist.findViewById(R.id.elecciones_diputados_numero);
                            diputados.setText(String.valueOf(dip.getDiputados()));

                            UEHorizontalBarView barView = (UEHorizontalBarView) vlist.findViewById(R.id.elecciones_diputados_barra);
                            barEntry = new UEItemData(dip.getSiglas(), dip.getDiputados(), dip.getColor());
                            List<UEItemData> barraDiputado = Collections.singletonList(barEntry);
                            // Drawn against the district's total seats; the singleton list is
                            // copied into an ArrayList for setData.
                            barView.setData(new ArrayList<>(barraDiputado), maxScoreDeputies, true);
                            deputiesList.addView(vlist);
                        }
                    }else {
                        View vlist = inflater.inflate(R.layout.elecciones_item_list, null);

                        // The header is not counted here, so the first senator row, i = 0, gets
                        // background 1.
                        if (i % 2 == 0 ){
                            vlist.setBackgroundResource(R.drawable.elecciones_item_background_1);
                        }else{
                            vlist.setBackgroundResource(R.drawable.elecciones_item_background_2);
                        }

                        ImageView imagen = (ImageView) vlist.findViewById(R.id.partido_color);
                        TextView nombre = (TextView) vlist.findViewById(R.id.partido_nombre);
                        TextView votos = (TextView) vlist.findViewById(R.id.partido_votos);
                        TextView diputados = (TextView) vlist.findViewById(R.id.partido_diputados);

                        Drawable drawable = getResources().getDrawable(R.drawable.elecciones_circle);
                        // The colour comes from the senator when non-empty, otherwise from
                        // UEEleccionesParser.senadoresElectos keyed by the senator's siglas;
                        // Color.parseColor throws IllegalArgumentException for an unrecognised
                        // colour string.
                        if (parties != null) {
                            if(drawable != null && !TextUtils.isEmpty(parties.getColor())) {
                                imagen.setImageDrawable(drawable);
                                imagen.setColorFilter(Color.parseColor(parties.getColor()));
                            }else{
                                imagen.setImageDrawable(drawable);
                                imagen.setColorFilter(Color.parseColor(UEEleccionesParser.senadoresElectos.get(parties.getSiglas())));
                            }
                            // Siglas X and name Y show as "(X) Y".
                            nombre.setText("(" + parties.getSiglas() + ") " + parties.getNombre());
                            // The partido_diputados view receives the vote count and the
                            // partido_votos view the vote percentage with a trailing " %".
                            diputados.setText(parties.getVotos());
                            votos.setText(parties.getPorcentajeVotos() + " %");
                        }
                        deputiesList.addView(vlist);
                    }
                }
            }

           
            
            // -- Listado de partidos
            ArrayList<Partido> listadoPartidos = circunscripcion.getPartidos();
             // Cleared before refilling, as with the seat list above.
             partiesList.removeAllViewsInLayout();
            // Every party gets a row here, seatless ones included, after a header as first child.
            if (listadoPartidos != null && !listadoPartidos.isEmpty()) {
                LayoutInflater inflater = LayoutInflater.from(partiesList.getContext());
                View cabecera = inflater.inflate(R.layout.elecciones_header_list, null);
                partiesList.addView(cabecera);
                int size = listadoPartidos.size();
                for (int i = 0; i < size; i++) {
                    Partido record = listadoPartidos.get(i);
                    View vlist = inflater.inflate(R.layout.elecciones_item_list, null);

                    // i = 0 gets background 1, as in the senator rows.
                    if (i % 2 == 0 ){
                        vlist.setBackgroundResource(R.drawable.elecciones_item_background_1);
                    }else{
                        vlist.setBackgroundResource(R.drawable.elecciones_item_background_2);
                    }

                    ImageView imagen = (ImageView) vlist.findViewById(R.id.partido_color);
                    TextView nombre = (TextView) vlist.findViewById(R.id.partido_nombre);
                    TextView votos = (TextView) vlist.findViewById(R.id.partido_votos);
                    TextView diputados = (TextView) vlist.findViewById(R.id.partido_diputados);
                    // Without a colour or an attached context the circle image is left as the
                    // layout defines it.
                    if (record.getColor() != null && getContext() != null) {
                        imagen.setImageDrawable(getContext().getDrawable(R.drawable.elecciones_circle));
                        imagen.setColorFilter(Color.parseColor(record.getColor()));
                    }
                    nombre.setText(record.getSiglas());
                    // Seat count written with the "%,d" pattern by the shared utility.
                    com.gi.elmundo.main.utils.Utils.setIntegerToTextView(diputados, record.getDiputados(), "%,d");
                    votos.setText(record.getPorcentajeVotosCandidatura() + " %");
                    barEntry = new UEItemData(record.getSiglas(), record.getDiputados(), record.getColor());
                   // Each row's tag holds a UEItemData with its party's siglas, seats and colour.
                   vlist.setTag(barEntry);
                    partiesList.addView(vlist);
                }
            }
            
            ViewUtils.showOnly(getContext(), detailContainer, errorView, progressView);
        }else{
            ViewUtils.showOnly(getContext(), errorView, detailContainer, progressView);
        }
    }
}
