package com.gi.elmundo.main.fragments;

import android.content.res.ColorStateList;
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
import com.gi.elmundo.main.datatypes.loterias.EscrutinioSuperOnce;
import com.gi.elmundo.main.datatypes.loterias.LoteriaGanador;
import com.gi.elmundo.main.datatypes.loterias.LoteriaOnceGanador;
import com.gi.elmundo.main.datatypes.loterias.PartidoLoteria;
import com.gi.elmundo.main.utils.Utils;
import java.util.ArrayList;
import java.util.List;

public class LoteriaDetalleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    //Views
    private View view;

    /**
     * Builds the fixed Super Once prize table, with one entry per number of hits from 11 down to
     * 0. Each setValor_N fills one column of that row. Columns that are not set keep the object's
     * default, and the rows for 2 and 1 set no column at all.
     */
    private List<EscrutinioSuperOnce> getPremiosSuperOnce() {
        List<EscrutinioSuperOnce> premios = new ArrayList<>();
        EscrutinioSuperOnce escrutinioSuperOnce = new EscrutinioSuperOnce();

        escrutinioSuperOnce.setAciertos("11");
        escrutinioSuperOnce.setValor_11("x 1.000.000 €");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("10");
        escrutinioSuperOnce.setValor_11("x 50.000 €");
        escrutinioSuperOnce.setValor_10("x 300.000 €");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("9");
        escrutinioSuperOnce.setValor_11("x 1.000 €");
        escrutinioSuperOnce.setValor_10("x 5.000 €");
        escrutinioSuperOnce.setValor_9("x 60.000 €");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("8");
        escrutinioSuperOnce.setValor_11("x 115 €");
        escrutinioSuperOnce.setValor_10("x 500 €");
        escrutinioSuperOnce.setValor_9("x 3.000 €");
        escrutinioSuperOnce.setValor_8("x 10.000 €");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("7");
        escrutinioSuperOnce.setValor_11("x 25 €");
        escrutinioSuperOnce.setValor_10("x 50 €");
        escrutinioSuperOnce.setValor_9("x 100 €");
        escrutinioSuperOnce.setValor_8("x 400 €");
        escrutinioSuperOnce.setValor_7("x 3.000 €");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("6");
        escrutinioSuperOnce.setValor_11("x 5 €");
        escrutinioSuperOnce.setValor_10("x 12 €");
        escrutinioSuperOnce.setValor_9("x 10 €");
        escrutinioSuperOnce.setValor_8("x 100 €");
        escrutinioSuperOnce.setValor_7("x 400 €");
        escrutinioSuperOnce.setValor_6("x 3.000 €");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("5");
        escrutinioSuperOnce.setValor_11("x 2 €");
        escrutinioSuperOnce.setValor_11("x 2 €");
        escrutinioSuperOnce.setValor_11("x 5 €");
        escrutinioSuperOnce.setValor_11("x 12 €");
        escrutinioSuperOnce.setValor_11("x 16 €");
        escrutinioSuperOnce.setValor_11("x 26 €");
        escrutinioSuperOnce.setValor_11("x 225 €");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("4");
        escrutinioSuperOnce.setValor_8("x 2 €");
        escrutinioSuperOnce.setValor_7("x 5 €");
        escrutinioSuperOnce.setValor_6("x 5 €");
        escrutinioSuperOnce.setValor_5("x 12 €");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("3");
        escrutinioSuperOnce.setValor_6("x 2 €");
        escrutinioSuperOnce.setValor_5("x 3 €");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("2");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("1");
        premios.add(escrutinioSuperOnce);

        escrutinioSuperOnce = new EscrutinioSuperOnce();
        escrutinioSuperOnce.setAciertos("0");
        escrutinioSuperOnce.setValor_11("x 2 €");
        escrutinioSuperOnce.setValor_10("x 2 €");
        escrutinioSuperOnce.setValor_9("x 2 €");
        premios.add(escrutinioSuperOnce);

        return premios;
    }

    /**
     * Fills a Super Once card. The drawn numbers are laid out as centred rows of up to five
     * circles inside the table content, and the header gets the Super Once colour.
     */
    private void inflateResultadosSuperOnce(View loteriaSuperOnceView, LoteriaOnceGanador superOnce) {
        LinearLayout headerTabla = loteriaSuperOnceView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout contentTabla = loteriaSuperOnceView.findViewById(R.id.content_tabla_premios_loterias);

        LinearLayout resultContainer = loteriaSuperOnceView.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout estrellaLayout = loteriaSuperOnceView.findViewById(R.id.lista_premios_loteria_item_extra_container);
        // The built-in numbers and extra containers are hidden because the numbers are drawn into
        // contentTabla instead.
        estrellaLayout.setVisibility(View.GONE);

        resultContainer.setVisibility(View.GONE);
        TextView nombre = loteriaSuperOnceView.findViewById(R.id.nombre_sorteo);
        View line = loteriaSuperOnceView.findViewById(R.id.line_separator);
        nombre.setVisibility(View.GONE);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_superonce_line));

        TextView fecha = loteriaSuperOnceView.findViewById(R.id.fecha_sorteo);
        ImageView icono = loteriaSuperOnceView.findViewById(R.id.icono_sorteo);

        ViewGroup.LayoutParams buttonLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        // The date is only replaced when one is present. Otherwise the layout's own text stays.
        if (superOnce.getFecha() != null && !superOnce.getFecha().isEmpty()) {
            fecha.setText(getFechaOnceMultiplesSorteosText(superOnce.getFecha()));
            fecha.setGravity(Gravity.CENTER_VERTICAL);
        }
        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_superonce));

        // getNumero() must not be null. An empty string splits into one empty element, which draws
        // a single blank circle.
        String[] numeros = superOnce.getNumero().split(",");

        if (numeros != null && numeros.length > 0) {
            LinearLayout l = new LinearLayout(getContext());
            l.setOrientation(LinearLayout.HORIZONTAL);
            l.setPadding(20, 10, 20, 10);
            l.setGravity(Gravity.CENTER_HORIZONTAL);
            l.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            int cuenta = 0;
            int numAux = 0;

            // Rows of at most five numbers each
            for (int i = 0; i < numeros.length; i++) {
                // The parent is passed only so the layout can resolve its attributes. The item is
                // attached through l.addView, and its params are then replaced with wrap-content.
                final View resultadoLayout = layoutInflater.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view, false);
                resultadoLayout.setLayoutParams(buttonLayoutParams);
                resultadoLayout.setPadding(16, 16, 16, 10);

                TextView resultadoCirculo = resultadoLayout.findViewById(R.id.resultado_loteria_circulo);
                TextView resultadoEstrella = resultadoLayout.findViewById(R.id.resultado_loteria_estrella);
                resultadoEstrella.setVisibility(View.GONE);

                resultadoCirculo.setText(numeros[i]);
                // The circle's background must be a GradientDrawable, or this cast throws
                // ClassCastException. Only its stroke colour is changed here.
                GradientDrawable gradientDrawable = (GradientDrawable) resultadoCirculo.getBackground();
                gradientDrawable.setStroke(1, getResources().getColor(R.color.loteria_superonce_line));
                l.addView(resultadoLayout);
                cuenta++;
                numAux++;

                // A row is added when it reaches five numbers or when the last number is placed.
                // For example, seven numbers give a row of five and then a row of two. cuenta
                // counts every number and is never reset; numAux counts only the current row.
                if (numAux == 5 || cuenta == numeros.length) {
                    contentTabla.addView(l);
                    // A fresh row is started after each flush. The one created after the last
                    // number stays empty and is never added.
                    l = new LinearLayout(getContext());
                    l.setOrientation(LinearLayout.HORIZONTAL);
                    l.setPadding(20, 10, 20, 10);
                    l.setGravity(Gravity.CENTER_HORIZONTAL);
                    l.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
                    numAux = 0;
                }
            }
        }
        setBackgroundColorHeader(headerTabla, R.color.loteria_superonce);
    }

    /**
     * Fills a Triplex card with a three-digit result, one digit per TextView.
     */
    private void inflateResultadosTriplex(View loteriaTriplexView, LoteriaOnceGanador triplex) {
        LinearLayout headerTabla = loteriaTriplexView.findViewById(R.id.header_tabla_premios_loterias);
        View line = loteriaTriplexView.findViewById(R.id.line_separator);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_triplex_line));
        TextView fecha = loteriaTriplexView.findViewById(R.id.fecha_sorteo);
        TextView nombre = loteriaTriplexView.findViewById(R.id.nombre_sorteo);
        nombre.setVisibility(View.GONE);
        ImageView icono = loteriaTriplexView.findViewById(R.id.icono_sorteo);
        TextView n1 = loteriaTriplexView.findViewById(R.id.resultado_loteria_n1);
        TextView n2 = loteriaTriplexView.findViewById(R.id.resultado_loteria_n2);
        TextView n3 = loteriaTriplexView.findViewById(R.id.resultado_loteria_n3);

        fecha.setText(getFechaOnceMultiplesSorteosText(triplex.getFecha()));
        fecha.setGravity(Gravity.CENTER_VERTICAL);
        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_triplex));

        // Each TextView takes one character, so getNumero() needs at least three characters or
        // substring throws. For example, "372" gives n1 "3", n2 "7" and n3 "2".
        n2.setText(triplex.getNumero().substring(1, 2));

        n1.setText(triplex.getNumero().substring(0, 1));

        n3.setText(triplex.getNumero().substring(2, 3));
        setBackgroundColorHeader(headerTabla, R.color.loteria_triplex);
    }

    /**
     * Fills the results view first and then the prizes view for the same draw.
     */
    private void inflateQuinigol(View loteriaQuinigolResultadosView, View loteriaQuinigolPremiosView, LoteriaGanador quinigol) {
        inflateQuinigol(loteriaQuinigolResultadosView, quinigol);
        inflatePremiosGeneral(loteriaQuinigolPremiosView, quinigol);
    }

    /**
     * Fills a Quinigol results card with one row per match, in list order. With no match list,
     * only the date, icon and header colour are set.
     */
    private void inflateQuinigol(View loteriaQuinigolView, LoteriaGanador quinigol) {
        LinearLayout headerTabla = loteriaQuinigolView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout contentTabla = loteriaQuinigolView.findViewById(R.id.content_tabla_premios_loterias);

        LinearLayout resultContainer = loteriaQuinigolView.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout estrellaLayout = loteriaQuinigolView.findViewById(R.id.lista_premios_loteria_item_extra_container);
        resultContainer.setVisibility(View.GONE);
        estrellaLayout.setVisibility(View.GONE);
        // The padding is removed so the match rows and separators span the full table width.
        contentTabla.setPadding(0, 0, 0, 0);

        TextView nombre = loteriaQuinigolView.findViewById(R.id.nombre_sorteo);
        nombre.setVisibility(View.GONE);
        View line = loteriaQuinigolView.findViewById(R.id.line_separator);
        line.setBackgroundColor(getResources().getColor(R.color.loteria_quinigol_line));
        TextView fecha = loteriaQuinigolView.findViewById(R.id.fecha_sorteo);
        ImageView icono = loteriaQuinigolView.findViewById(R.id.icono_sorteo);

        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_quinigol));
        // In dark theme the icon is tinted white.
        if (Utils.isDarkTheme(getContext()))
            icono.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));

        ViewGroup.LayoutParams buttonLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        fecha.setText(getFechaText(quinigol.getFechaSorteo()));
        fecha.setGravity(Gravity.CENTER_VERTICAL);
        if (quinigol.getPartidos() != null) {
            for (int i = 0; i < quinigol.getPartidos().size(); i++) {
                PartidoLoteria partido = quinigol.getPartidos().get(i);
                final View quinigolLayout = layoutInflater.inflate(R.layout.loteria_quinigol_resultado_item, (ViewGroup) view, false);
                quinigolLayout.setLayoutParams(buttonLayoutParams);

                TextView pos = quinigolLayout.findViewById(R.id.loteria_quinigol_pos);
                TextView jugador1 = quinigolLayout.findViewById(R.id.loteria_quinigol_jugador1);
                TextView jugador2 = quinigolLayout.findViewById(R.id.loteria_quinigol_jugador2);
                TextView resultado = quinigolLayout.findViewById(R.id.loteria_quinigol_resultado);
                LinearLayout jugador1Results = quinigolLayout.findViewById(R.id.quinigol_resultados_jug1);
                LinearLayout jugador2Results = quinigolLayout.findViewById(R.id.quinigol_resultados_jug2);
                TextView hora_partido = quinigolLayout.findViewById(R.id.hora_partido);
                TextView fecha_partido = quinigolLayout.findViewById(R.id.fecha_partido);

                // Match numbers are shown 1-based.
                pos.setText(String.valueOf(i + 1));
                jugador1.setText(partido.getLocal());
                jugador2.setText(partido.getVisitante());
                resultado.setText(partido.getMarcador());

                String signo = partido.getSigno();
                if (signo != null && !signo.isEmpty()) {
                    // The first and last characters of the sign give the two sides. For example,
                    // "2-1" gives "2" and "1", while a one-character sign feeds the same character
                    // to both. Any character other than 0, 1 or 2 marks the "m" circle.
                    String signoJugador1 = signo.substring(0, 1);
                    String signoJugador2 = signo.substring(signo.length() - 1);

                    if (!signoJugador1.isEmpty()) {
                        switch (signoJugador1) {
                            case "0":
                                quinigolLayout.findViewById(R.id.quinigol_1_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                            case "1":
                                quinigolLayout.findViewById(R.id.quinigol_1_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                            case "2":
                                quinigolLayout.findViewById(R.id.quinigol_1_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                            default:
                                quinigolLayout.findViewById(R.id.quinigol_1_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                        }
                    }

                    if (!signoJugador2.isEmpty()) {
                        switch (signoJugador2) {
                            case "0":
                                quinigolLayout.findViewById(R.id.quinigol_2_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                            case "1":
                                quinigolLayout.findViewById(R.id.quinigol_2_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                            case "2":
                                quinigolLayout.findViewById(R.id.quinigol_2_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                            default:
                                quinigolLayout.findViewById(R.id.quinigol_2_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quinigol_circle_selected));
                                break;
                        }
                    }
                } else { //Partido aun no se ha celebrado
                    fecha_partido.setVisibility(View.VISIBLE);
                    hora_partido.setVisibility(View.VISIBLE);
                    // getFechaPartido returns the time at index 0 and the date at index 1.
                    String[] arrayFecha = getFechaPartido(partido.getFecha());
                    String horaPartido = arrayFecha[0];
                    String fechaPartido = arrayFecha[1];
                    fecha_partido.setText(fechaPartido);
                    hora_partido.setText(horaPartido);
                    jugador1Results.setVisibility(View.GONE);
                    jugador2Results.setVisibility(View.GONE);
                }

                contentTabla.addView(quinigolLayout);

                // A one-pixel separator goes between matches, never after the last one.
                if (i < quinigol.getPartidos().size() - 1) {
                    View line2 = new View(getContext());
                    line2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    line2.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                    contentTabla.addView(line2);
                }
            }
        }


        setBackgroundColorHeader(headerTabla, R.color.loteria_quinigol);
    }

    /**
     * Fills the Quiniela results view first and then the shared prizes view.
     */
    private void inflateQuiniela(View loteriaQuinielaResultadosView, View loteriaQuinielaPremiosView, LoteriaGanador quiniela) {
        inflateQuinielaResultados(loteriaQuinielaResultadosView, quiniela);
        inflatePremiosGeneral(loteriaQuinielaPremiosView, quiniela);
    }

}
