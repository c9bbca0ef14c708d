package unnamed;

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
import com.ue.projects.framework.uegraphs.data.UEItemData;
import com.ue.projects.framework.uegraphs.horizontalbar.UEHorizontalBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.ue.projects.framework.ueeleccionesparser.datatypes.Circunscripcion;

public class ElectionDistrictDetailFragment extends AutoReloadAdsFragment {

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

        ViewUtils.showOnly(getContext(), progressView, errorView, detailContainer);

        Circunscripcion circunscripcion = circumscription;
        if (circunscripcion != null) {

            UEItemData barEntry;
        
             // -- Porcentaje de escrutinio
            String label = getResources().getString(R.string.elecciones_escrutinio) + " " + StringUtils3.formatNumber("", circunscripcion.scrutinyPercent) + " %";
            scrutinyText.setText(label);
            barEntry = new UEItemData("escutinio", circunscripcion.scrutinyPercent, getResources().getColor(R.color.elmundo_gray_5));
            ArrayList<UEItemData> listaBarras = new ArrayList<>();
            listaBarras.add(barEntry);
            scrutinyBar.setData(listaBarras, 100, true);
            
            
            // -- Porcentaje de participación
            label = getResources().getString(R.string.elecciones_participacion) + " " + StringUtils3.formatNumber("", circunscripcion.turnoutPercent) + " %";
            turnoutText.setText(label);
            barEntry = new UEItemData("participacion", circunscripcion.turnoutPercent, getResources().getColor(R.color.elmundo_gray_5));
            ArrayList<UEItemData> listaBarras2 = new ArrayList<>();
            listaBarras2.add(barEntry);
            turnoutBar.setData(listaBarras2, 100, true);
            
            
            // -- Listado de diputados
            ArrayList<ScoreRecord> listadoDiputados = circunscripcion.partyResults;
            int maxScoreDeputies = circunscripcion.totalSeats;

            deputiesList.removeAllViewsInLayout();

            if ((listadoDiputados != null && listadoDiputados.size() > 0) || (circumscription!= null && circumscription.candidatesCount >0)) {

                ScoreRecord dip = null;

                CandidateVote parties = null;

                int size = 0;
                if (listadoDiputados != null && listadoDiputados.size() > 0) {
                    size = listadoDiputados.size();
                }

                if (circumscription!= null && circumscription.candidatesCount > 0) {
                    size = circumscription.candidates.size();
                    Collections.sort(circumscription.candidates);
                }

                LayoutInflater inflater = LayoutInflater.from(deputiesList.getContext());
                View header = inflater.inflate(R.layout.elecciones_header_list_senadores, null);
                TextView el = (TextView) inflater.inflate(R.layout.elecciones_header_title, null);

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
                        dip = listadoDiputados.get(i);
                    }

                    if (circumscription!= null && circumscription.candidatesCount > 0) {
                        parties = (CandidateVote) circumscription.candidates.get(i);
                    }

                    if(isCongress && !isSenate) {

                        if (dip != null && dip.score > 0) {
                            View vlist = inflater.inflate(R.layout.elecciones_diputados_item, null);

                            if (i % 2 == 0 ){
                                vlist.setBackgroundResource(R.drawable.elecciones_item_background_1);
                            }else{
                                vlist.setBackgroundResource(R.drawable.elecciones_item_background_2);
                            }

                            TextView nombreDip = (TextView) vlist.findViewById(R.id.elecciones_diputados_nombre);
                            nombreDip.setText(dip.label);
                            TextView diputados = (TextView) vlist.findViewById(R.id.elecciones_diputados_numero);
                            diputados.setText(String.valueOf(dip.score));

                            UEHorizontalBarView barView = (UEHorizontalBarView) vlist.findViewById(R.id.elecciones_diputados_barra);
                            barEntry = new UEItemData(dip.label, dip.score, dip.name);
                            List<UEItemData> barraDiputado = Collections.singletonList(barEntry);
                            barView.setData(new ArrayList<>(barraDiputado), maxScoreDeputies, true);
                            deputiesList.addView(vlist);
                        }
                    }else {
                        View vlist = inflater.inflate(R.layout.elecciones_item_list, null);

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
                        if (parties != null) {
                            if(drawable != null && parties.color != null) {
                                imagen.setImageDrawable(drawable);
                                imagen.setColorFilter(Color.parseColor(parties.color));
                            }else{
                                imagen.setImageDrawable(drawable);
                                imagen.setColorFilter(Color.parseColor((String) Constants.partyColors.get(parties.party)));
                            }
                            nombre.setText("(" + parties.party + ") " + parties.name);
                            diputados.setText(parties.votes);
                            votos.setText(parties.percentage + " %");
                        }
                        deputiesList.addView(vlist);
                    }
                }
            }

           
            
            // -- Listado de partidos
            ArrayList<ScoreRecord> listadoPartidos = circunscripcion.partyResults;
             partiesList.removeAllViewsInLayout();
            if (listadoPartidos != null && !listadoPartidos.isEmpty()) {
                LayoutInflater inflater = LayoutInflater.from(partiesList.getContext());
                View cabecera = inflater.inflate(R.layout.elecciones_header_list, null);
                partiesList.addView(cabecera);
                int size = listadoPartidos.size();
                for (int i = 0; i < size; i++) {
                    ScoreRecord record = listadoPartidos.get(i);
                    View vlist = inflater.inflate(R.layout.elecciones_item_list, null);

                    if (i % 2 == 0 ){
                        vlist.setBackgroundResource(R.drawable.elecciones_item_background_1);
                    }else{
                        vlist.setBackgroundResource(R.drawable.elecciones_item_background_2);
                    }

                    ImageView imagen = (ImageView) vlist.findViewById(R.id.partido_color);
                    TextView nombre = (TextView) vlist.findViewById(R.id.partido_nombre);
                    TextView votos = (TextView) vlist.findViewById(R.id.partido_votos);
                    TextView diputados = (TextView) vlist.findViewById(R.id.partido_diputados);
                    if (record.name != null && getContext() != null) {
                        imagen.setImageDrawable(getContext().getDrawable(R.drawable.elecciones_circle));
                        imagen.setColorFilter(Color.parseColor(record.name));
                    }
                    nombre.setText(record.label);
                    com.gi.elmundo.main.utils.Utils.setIntegerToTextView(diputados, record.score, "%,d");
                    votos.setText(record.weight + " %");
                    barEntry = new UEItemData(record.label, record.score, record.name);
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
