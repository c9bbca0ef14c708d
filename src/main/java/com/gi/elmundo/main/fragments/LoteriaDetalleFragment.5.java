package com.gi.elmundo.main.fragments;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.datatypes.loterias.EscrutinioGanador;
import com.gi.elmundo.main.datatypes.loterias.EscrutinioSuperOnce;
import com.gi.elmundo.main.datatypes.loterias.LoteriaOnceGanador;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the detail cards for Once draws. Each card is made of views inflated elsewhere, which are
 * then filled with one LoteriaOnceGanador result plus prize tables.
 */
public class LoteriaDetalleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Used only as the parent when inflating item layouts with attachToRoot false. Items are added
     * to their containers by hand.
     */
    private View view;


    /**
     * Fills the ordinary draw's three sections: the result header, the prize table and the
     * paid-prize table. Both tables are built from the lists fetched here.
     */
    private void inflateLoteriaJuegoOrdinario(View loteriaJuegoOrdinarioResultadosView, View loteriaJuegoOrdinarioPremiosView, View loteriaJuegoOrdinarioPagaView, LoteriaOnceGanador juegoOrdinario){
        List<EscrutinioGanador> ganadoresCuponDiario = getPremiosCuponDiario();
        List<EscrutinioGanador> ganadoresCuponDiarioPaga = getPremiosCuponDiarioPaga();

        inflateLoteriaResultadosJuegoOrdinario(loteriaJuegoOrdinarioResultadosView,juegoOrdinario);
        inflatePremiosOnce3(loteriaJuegoOrdinarioPremiosView,juegoOrdinario,ganadoresCuponDiario);
        inflatePremiosOnce2(loteriaJuegoOrdinarioPagaView,juegoOrdinario,ganadoresCuponDiarioPaga);


    }

    /**
     * Fills the result header of the ordinary draw. The view must contain every id looked up here,
     * or the calls below throw NullPointerException.
     */
    private void inflateLoteriaResultadosJuegoOrdinario(View loteriaJuegoOrdinarioView, LoteriaOnceGanador juegoOrdinario){

        LinearLayout headerTabla = loteriaJuegoOrdinarioView.findViewById(R.id.header_tabla_premios_loterias);
        ImageView iconoSorteo = (ImageView) loteriaJuegoOrdinarioView.findViewById(R.id.icono_sorteo);
        TextView fechaSorteo = (TextView) loteriaJuegoOrdinarioView.findViewById(R.id.fecha_sorteo);
        TextView numeroValue = (TextView) loteriaJuegoOrdinarioView.findViewById(R.id.numero_value);
        TextView serieValue = (TextView) loteriaJuegoOrdinarioView.findViewById(R.id.serie_value);
        TextView nombreSorteo = (TextView) loteriaJuegoOrdinarioView.findViewById(R.id.nombre_sorteo);
        nombreSorteo.setVisibility(View.GONE);

        // The fragment must be attached, because ContextCompat.getDrawable needs a non-null
        // context.
        iconoSorteo.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_cupondiario));

        View view = (View) loteriaJuegoOrdinarioView.findViewById(R.id.line_separator);
        view.setBackgroundColor(getResources().getColor(R.color.loteria_cupon_diario_line));

        fechaSorteo.setText(getFechaOnceText(juegoOrdinario.getFecha()));
        fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);
        numeroValue.setText(juegoOrdinario.getNumero());
        serieValue.setText(juegoOrdinario.getSerie());

        setBackgroundColorHeader(headerTabla, R.color.loteria_cupon_diario);
    }


    /**
     * Fills the cuponazo's result header, its main prize table and its additional-prize table.
     * Both tables use inflatePremiosOnce3.
     */
    private void inflateLoteriaCuponazo(View loteriaCuponazoResultadosView, View loteriaCuponazoPremiosView, View loteriaCuponazoPremiosAdicView,LoteriaOnceGanador cuponazo){
        List<EscrutinioGanador> ganadoresCuponazo = getPremiosCuponazo();
        List<EscrutinioGanador> ganadoresCuponazoAdic = getPremiosCuponazoAdicionales();

        inflateResultadosCuponazo(loteriaCuponazoResultadosView,cuponazo);
        inflatePremiosOnce3(loteriaCuponazoPremiosView,cuponazo,ganadoresCuponazo);
        inflatePremiosOnce3(loteriaCuponazoPremiosAdicView,cuponazo,ganadoresCuponazoAdic);


    }

    /**
     * Fills the cuponazo result header and the additional numbers. Its layout must contain every
     * id looked up here. Unlike the sueldazo variant, reintegro_layout is not null-checked.
     */
    private void inflateResultadosCuponazo(View loteriaCuponazoView, LoteriaOnceGanador cuponazo){

        LinearLayout headerTabla = loteriaCuponazoView.findViewById(R.id.header_tabla_premios_loterias);

        LinearLayout resultadosLeft = (LinearLayout) loteriaCuponazoView.findViewById(R.id.resultados_left);
        LinearLayout resultadosRight = (LinearLayout) loteriaCuponazoView.findViewById(R.id.resultados_right);

        LinearLayout reintegroLayout = (LinearLayout) loteriaCuponazoView.findViewById(R.id.reintegro_layout);
        reintegroLayout.setVisibility(View.GONE);

        ImageView iconoSorteo = (ImageView) loteriaCuponazoView.findViewById(R.id.icono_sorteo);
        TextView fechaSorteo = (TextView) loteriaCuponazoView.findViewById(R.id.fecha_sorteo);
        TextView numeroValue = (TextView) loteriaCuponazoView.findViewById(R.id.numero_value);
        TextView serieValue = (TextView) loteriaCuponazoView.findViewById(R.id.serie_value);

        iconoSorteo.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_cuponazo));
        View view = (View) loteriaCuponazoView.findViewById(R.id.line_separator);
        view.setBackgroundColor(getResources().getColor(R.color.loteria_cuponazo));

        TextView nombreSorteo = (TextView) loteriaCuponazoView.findViewById(R.id.nombre_sorteo);
        nombreSorteo.setVisibility(View.GONE);

        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        fechaSorteo.setText(getFechaOnceText(cuponazo.getFecha()));
        fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);
        numeroValue.setText(cuponazo.getNumero());
        serieValue.setText(cuponazo.getSerie());

        // getAdic() must not be null. Spaces are stripped and entries split on dashes, e.g. "12345
        // 012 - 67890 034" becomes ["12345012", "67890034"]. An empty string splits to a single
        // empty entry, which the check below skips.
        String adicionales = cuponazo.getAdic();
        adicionales = adicionales.replace(" ","");

        String[] aAdicionales = adicionales.split("-");

        // Additional numbers alternate between the left and right columns
        for ( int i = 0 ; i < aAdicionales.length ; i ++){
            // The item is not attached here. It is added to a column below only when its entry is
            // non-empty.
            View adicionalItemView = inflater.inflate(R.layout.loteria_cuponazo_item, (ViewGroup) this.view,
                    false);
            adicionalItemView.setLayoutParams(params);

            TextView numero = (TextView) adicionalItemView.findViewById(R.id.numero_value);
            TextView serie = (TextView) adicionalItemView.findViewById(R.id.serie_value);

            String adic = aAdicionales[i];
            // The first five characters are the number and the rest is the series, so "12345012"
            // shows 12345 and 012. An entry shorter than five characters keeps the item's layout
            // text but is still added.
            if (adic.length() >= 5) {
                numero.setText(adic.substring(0, 5));
                serie.setText(adic.substring(5));
            }
            if (!adic.equals("")){
                // Even indexes go to the left column and odd ones to the right. The index still
                // counts skipped empty entries, so "a--b" places both a and b on the left.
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
     * Same three-section layout as the cuponazo, filled from the sueldazo prize lists.
     */
    private void inflateLoteriaSueldazo(View loteriaSueldazoResultadosView, View loteriaSueldazoPremiosView, View loteriaSueldazoPremiosAdicView,LoteriaOnceGanador sueldazo){

        List<EscrutinioGanador> ganadoresSueldazo = getPremiosSueldazo();
        List<EscrutinioGanador> ganadoresSueldazoAdic = getPremiosSueldazoAdicionales();

        inflateResultadosSueldazo(loteriaSueldazoResultadosView,sueldazo);
        inflatePremiosOnce3(loteriaSueldazoPremiosView,sueldazo,ganadoresSueldazo);
        inflatePremiosOnce3(loteriaSueldazoPremiosAdicView,sueldazo,ganadoresSueldazoAdic);


    }

    /**
     * Same structure as the cuponazo header, but with the sueldazo icon and colours and the
     * multiple-draw date text. A missing reintegro_layout is tolerated here.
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

        View view = (View) loteriaSueldazoView.findViewById(R.id.line_separator);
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

            // Entries shorter than five characters keep the item's layout text but are still
            // added.
            String adic = aAdicionales[i];
            if (adic.length() >= 5) {
                numero.setText(adic.substring(0, 4));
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
     * Fills the Eurojackpot result header and a single prize table built with inflatePremiosOnce2.
     */
    private void inflateJackpot(View loteriaJackpotView, View loteriaJackpotPremiosView, LoteriaOnceGanador eurojackpot){

        List<EscrutinioGanador> premiosEuroJackpot = getPremiosEuroJackpot();

        inflateResultadosEuroJackpot(loteriaJackpotView,eurojackpot);
        inflatePremiosOnce2(loteriaJackpotPremiosView,eurojackpot,premiosEuroJackpot);

    }

    /**
     * Builds a fresh, fixed list of prize categories on each call. The list order follows the
     * category numbers set in tipo.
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
        escrutinio8.setPremio("4 números");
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

    private void inflateResultadosEuroJackpot(View loteriaJackpotView, LoteriaOnceGanador jackpot){

        LinearLayout headerTabla = loteriaJackpotView.findViewById(R.id.header_tabla_premios_loterias);

        LinearLayout numbersContainer = (LinearLayout) loteriaJackpotView.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout extraContainer = (LinearLayout) loteriaJackpotView.findViewById(R.id.lista_premios_loteria_item_extra_container);
        TextView fechaSorteo = (TextView) loteriaJackpotView.findViewById(R.id.fecha_sorteo);
        ImageView iconoSorteo = (ImageView) loteriaJackpotView.findViewById(R.id.icono_sorteo);

        Map<String,String> resultados = new HashMap<>();

        TextView nombreSorteo = (TextView) loteriaJackpotView.findViewById(R.id.nombre_sorteo);
        nombreSorteo.setVisibility(View.GONE);

        View view = (View) loteriaJackpotView.findViewById(R.id.line_separator);
        view.setBackgroundColor(getResources().getColor(R.color.loteria_jackpot));

        iconoSorteo.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_eurojack));

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());

        fechaSorteo.setText(getFechaOnceText(jackpot.getFecha()));
        fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);

        // getNumero() holds the main numbers separated by commas, e.g. "3,15,22,40,48" gives five
        // circles. Each number gets its own inflated item.
        String[] loteriaNumbers = jackpot.getNumero().split(",");
        if (loteriaNumbers != null) {
            for (int i = 0; i < loteriaNumbers.length; i++) {

                View resultadoItemView = inflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) this.view,
                        false);
                resultadoItemView.setLayoutParams(params);
                // setPadding takes pixel values, not dp.
                resultadoItemView.setPadding(16,16,16,10);
                TextView resultadoCirculo = (TextView) resultadoItemView.findViewById(R.id.resultado_loteria_circulo);
                TextView resultadoEstrella = (TextView) resultadoItemView.findViewById(R.id.resultado_loteria_estrella);

                String text = loteriaNumbers[i];
                resultadoEstrella.setVisibility(View.GONE);
                resultadoCirculo.setText(text);
                // The cast requires the circle's background to be a shape drawable, otherwise it
                // throws ClassCastException. The stroke width is 1 pixel.
                GradientDrawable gr = (GradientDrawable) resultadoCirculo.getBackground();
                gr.setStroke(1,getResources().getColor(R.color.loteria_jackpot));

                numbersContainer.addView(resultadoItemView);
            }
        }

        // getSerie() holds the two extra numbers separated by a comma, e.g. "4,9". A string made
        // only of commas splits to an empty array, so this guard matters. A blank first entry
        // still adds the row.
        String[] loteriaExtraNumbers = jackpot.getSerie().split(",");

        if (loteriaExtraNumbers.length > 0) {
            View resultadoItemView = inflater.inflate(R.layout.loteria_eurojackpot_premio_extra_item, (ViewGroup) this.view,
                    false);
            TextView s1 = (TextView) resultadoItemView.findViewById(R.id.s1_loteria_value);
            TextView s2 = (TextView) resultadoItemView.findViewById(R.id.s2_loteria_value);

            // An empty entry leaves the layout's own text in place rather than clearing it.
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
     * Fills the Super Once result header and prize table. Its prizes use EscrutinioSuperOnce
     * instead of EscrutinioGanador.
     */
    private void inflateSuperOnce(View loteriaSuperOnceResultadosView,View loteriaSuperOncePremiosView,LoteriaOnceGanador superOnce){

        List<EscrutinioSuperOnce> premiosSuperOnce = getPremiosSuperOnce();

        inflateResultadosSuperOnce(loteriaSuperOnceResultadosView,superOnce);
        inflatePremiosSuperOnce(loteriaSuperOncePremiosView,superOnce,premiosSuperOnce);

    }

}
