package com.gi.elmundo.main.fragments;

import android.content.res.ColorStateList;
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
import com.gi.elmundo.main.datatypes.loterias.LoteriaGanador;
import com.gi.elmundo.main.datatypes.loterias.PartidoLoteria;
import com.gi.elmundo.main.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LoteriaDetalleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private LinearLayout listContainer;
    private View mProgressView;
    private View mErrorView;
    private View view;

    private void inflateQuinielaResultados(View loteriaQuinielaView, LoteriaGanador quiniela) {
        LinearLayout headerTabla = loteriaQuinielaView.findViewById(R.id.header_tabla_premios_loterias);

        LinearLayout contentTabla = loteriaQuinielaView.findViewById(R.id.content_tabla_premios_loterias);
        LinearLayout numbersContainer = loteriaQuinielaView.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout extraContainer = loteriaQuinielaView.findViewById(R.id.lista_premios_loteria_item_extra_container);
        // Quiniela results are drawn as rows in contentTabla. The number and extra containers are
        // hidden, and padding is cleared so the rows sit flush.
        numbersContainer.setVisibility(View.GONE);
        extraContainer.setVisibility(View.GONE);
        contentTabla.setPadding(0, 0, 0, 0);

        ImageView imgBg = loteriaQuinielaView.findViewById(R.id.img_bg);
        imgBg.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_quiniela_bg));
        imgBg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        TextView nombreSorteo = loteriaQuinielaView.findViewById(R.id.nombre_sorteo);
        nombreSorteo.setVisibility(View.GONE);
        loteriaQuinielaView.findViewById(R.id.line_separator).setBackgroundColor(getResources().getColor(R.color.loteria_quiniela_line));
        TextView fechaSorteo = loteriaQuinielaView.findViewById(R.id.fecha_sorteo);
        ImageView icono = loteriaQuinielaView.findViewById(R.id.icono_sorteo);
        icono.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_quiniela));
        // In dark theme the icon is tinted white to keep it visible.
        if (Utils.isDarkTheme(getContext())) {
            icono.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));
        }

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        LayoutInflater inflater = LayoutInflater.from(getContext());


        // An unparseable draw date leaves this label empty rather than failing.
        fechaSorteo.setText(getFechaText(quiniela.getFechaSorteo()));

        fechaSorteo.setGravity(Gravity.CENTER_VERTICAL);

        if (quiniela.getPartidos() != null) {
            for (int i=0; i<quiniela.getPartidos().size(); i++) {
                // Every element of getPartidos() must be a PartidoLoteria, or the cast throws.
                PartidoLoteria partido = (PartidoLoteria) quiniela.getPartidos().get(i);
                String resultado = partido.getMarcador();
                String signo = partido.getSigno();

                View item;
                // A sign containing "-" switches to the two-team score layout. A null sign is
                // tested first, so it always takes the single-sign layout below.
                if (signo != null && signo.contains("-")) {
                    // The parent is passed only so the layout's root params can be resolved. It is
                    // not attached here, and the row is added explicitly further down. The view
                    // field must be a ViewGroup for this cast.
                    item = inflater.inflate(R.layout.loteria_quinigol_resultado_item, (ViewGroup) view, false);
                    item.setLayoutParams(lp);
                    TextView numLoteriaQuinigol = item.findViewById(R.id.loteria_quinigol_pos);
                    TextView jugador1QuinigolTitle = item.findViewById(R.id.loteria_quinigol_jugador1);
                    TextView jugador2QuinigolTitle = item.findViewById(R.id.loteria_quinigol_jugador2);
                    TextView resultadoQuinigolText = item.findViewById(R.id.loteria_quinigol_resultado);


                    numLoteriaQuinigol.setText(String.valueOf(i+1));
                    jugador1QuinigolTitle.setText(partido.getLocal());
                    jugador2QuinigolTitle.setText(partido.getVisitante());
                    resultadoQuinigolText.setText(resultado);

                    // Only the first and last characters of the score are read, one per team. For
                    // example, "2-1" gives r1 "2" and r2 "1". A score of "1-M" gives r1 "1" and r2
                    // "M", and "M" falls to the default case. The score must be non-null and
                    // non-empty, or substring throws.
                    String r1 = resultado.substring(0, 1);
                    String r2 = resultado.substring(resultado.length()-1);
                    // Exactly one of the four circles for the first team is marked selected. "0",
                    // "1" and "2" map to their own circle, and any other character marks the "m"
                    // circle. Every circle is set on each pass, so nothing depends on the layout's
                    // starting state.
                    switch (r1) {
                        case "1":
                            item.findViewById(R.id.quinigol_1_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                            item.findViewById(R.id.quinigol_1_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_1_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_1_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                        case "0":
                            item.findViewById(R.id.quinigol_1_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                            item.findViewById(R.id.quinigol_1_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_1_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_1_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                        case "2":
                            item.findViewById(R.id.quinigol_1_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                            item.findViewById(R.id.quinigol_1_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_1_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_1_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                        default:
                            item.findViewById(R.id.quinigol_1_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                            item.findViewById(R.id.quinigol_1_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_1_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_1_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                    }

                    // Same mapping as above, applied to the second team's circles using the last
                    // character of the score.
                    switch (r2) {
                        case "1":
                            item.findViewById(R.id.quinigol_2_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                            item.findViewById(R.id.quinigol_2_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_2_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_2_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                        case "0":
                            item.findViewById(R.id.quinigol_2_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                            item.findViewById(R.id.quinigol_2_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_2_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_2_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                        case "2":
                            item.findViewById(R.id.quinigol_2_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                            item.findViewById(R.id.quinigol_2_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_2_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_2_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                        default:
                            item.findViewById(R.id.quinigol_2_m).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                            item.findViewById(R.id.quinigol_2_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_2_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            item.findViewById(R.id.quinigol_2_0).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_unselected));
                            break;
                    }


                } else {
                    item = inflater.inflate(R.layout.loteria_quiniela_resultado_item, (ViewGroup) view, false);
                    item.setLayoutParams(lp);
                    TextView numLoteria = item.findViewById(R.id.loteria_quiniela_pos);
                    TextView jugador1Title = item.findViewById(R.id.loteria_quiniela_jugador1);
                    TextView jugador2Title = item.findViewById(R.id.loteria_quiniela_jugador2);
                    TextView resultadoText = item.findViewById(R.id.loteria_quiniela_resultado);

                    LinearLayout res1 = item.findViewById(R.id.quiniela_resultados_res1);
                    LinearLayout res2 = item.findViewById(R.id.quiniela_resultados_res2);

                    TextView fPartido = item.findViewById(R.id.fecha_partido);
                    TextView hPartido = item.findViewById(R.id.hora_partido);

                    numLoteria.setText(String.valueOf(i+1));
                    jugador1Title.setText(partido.getLocal());
                    jugador2Title.setText(partido.getVisitante());
                    resultadoText.setText(resultado);

                    // Without a sign, the result circles are hidden and the match date and time
                    // are shown in their place.
                    if (signo == null || signo.isEmpty()) {
                        res1.setVisibility(View.GONE);
                        res2.setVisibility(View.GONE);
                        fPartido.setVisibility(View.VISIBLE);
                        hPartido.setVisibility(View.VISIBLE);
                        String[] fechaPartido = getFechaPartido(partido.getFecha());
                        // getFechaPartido returns {hora, fecha}, so index 0 is the time and index
                        // 1 is the date. If parsing fails, both are empty strings.
                        String fecha = fechaPartido[1];
                        String hora = fechaPartido[0];
                        hPartido.setText(hora);
                        fPartido.setText(fecha);
                    } else {
                        hPartido.setVisibility(View.GONE);
                        fPartido.setVisibility(View.GONE);

                        // Spaces are stripped and the sign is lowercased, so " X " matches "x".
                        // Only "1", "2" and "x" are handled. Any other sign leaves both result
                        // rows visible with nothing highlighted.
                        signo = signo.replace(" ", "");
                        signo = signo.toLowerCase();

                        switch (signo) {
                            case "1":
                                item.findViewById(R.id.quiniela_1_1).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                                // A single sign needs only the first row of circles, so the second
                                // is hidden.
                                res2.setVisibility(View.GONE);
                                break;
                            case "2":
                                item.findViewById(R.id.quiniela_1_2).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                                res2.setVisibility(View.GONE);
                                break;
                            case "x":
                                item.findViewById(R.id.quiniela_1_x).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loterias_quiniela_circle_selected));
                                res2.setVisibility(View.GONE);
                                break;
                        }
                    }

                }
                contentTabla.addView(item);

                // A 1-pixel separator goes between rows only, never after the last one.
                if (i<quiniela.getPartidos().size()-1) {
                    View separadorPremio = new View(getContext());
                    separadorPremio.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    separadorPremio.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                    contentTabla.addView(separadorPremio);
                }
            }
        }

        // The header color is set after the rows are built and is applied even when there are no
        // matches.
        setBackgroundColorHeader(headerTabla, R.color.loteria_quiniela);
    }

    /**
     * Converts a "yyyyMMdd" date into "EEEE, dd MMM yyyy" in the default locale. Returns "" if the
     * input does not parse.
     */
    private String getFechaText(String fechaInit) {
        String frFecha = "";
        SimpleDateFormat formato = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());//Formato de la fecha dada y el locale correspondiente
        try {
            Date fecha = formato.parse(fechaInit);

            frFecha = new SimpleDateFormat("EEEE, dd MMM yyyy").format(fecha);//Cambiar formato a fecha
            // The first letter is capitalized because some locales give lowercase day names. On
            // success the formatted text is never empty, so substring(0,1) is in range.
            frFecha = frFecha.substring(0,1).toUpperCase() + frFecha.substring(1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return frFecha;
    }

    /**
     * Produces the same display format as getFechaText, from the same "yyyyMMdd" input. Returns ""
     * on parse failure.
     */
    private String getFechaParserToUrl(String fechaInit) {
        String frFecha = "";
        SimpleDateFormat formato = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());//Formato de la fecha dada y el locale correspondiente
        try {
            Date fecha = formato.parse(fechaInit);

            frFecha = new SimpleDateFormat("EEEE, dd MMM yyyy").format(fecha);//Cambiar formato a fecha
            frFecha = frFecha.substring(0,1).toUpperCase() + frFecha.substring(1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return frFecha;
    }

    private String getFechaOnceMultiplesSorteosText(String fechaInit) {
        String frFecha = "";
        fechaInit = replaceAcutesHTML(fechaInit);
        // The input must split on ", " into at least two pieces, or indexing throws. Pieces after
        // the second are dropped, so only "day name, dd/MM/yyyy" reaches the parser.
        String[] divisiones = fechaInit.split(", ");
        fechaInit = divisiones[0] + ", " + divisiones[1];
        // The day name is parsed with the default locale, so it must match that locale's day names
        // or parsing fails and "" is returned.
        SimpleDateFormat formato = new SimpleDateFormat("EEEE, dd/MM/yyyy", Locale.getDefault());//Formato de la fecha dada y el locale correspondiente
        try {
            Date fecha = formato.parse(fechaInit);

            frFecha = new SimpleDateFormat("EEEE, dd MMM yyyy").format(fecha);//Cambiar formato a fecha
            frFecha = frFecha.substring(0,1).toUpperCase() + frFecha.substring(1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return frFecha;
    }

    /**
     * Converts "EEEE, dd/MM/yyyy" into "EEEE, dd MMM yyyy". The day name must match the default
     * locale, and "" is returned on parse failure.
     */
    private String getFechaOnceText(String fechaInit) {
        String frFecha = "";
        SimpleDateFormat formato = new SimpleDateFormat("EEEE, dd/MM/yyyy", Locale.getDefault());//Formato de la fecha dada y el locale correspondiente
        try {
            Date fecha = formato.parse(fechaInit);

            frFecha = new SimpleDateFormat("EEEE, dd MMM yyyy").format(fecha);//Cambiar formato a fecha
            frFecha = frFecha.substring(0,1).toUpperCase() + frFecha.substring(1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return frFecha;
    }

    /**
     * Parses "yyyy/MM/dd HH:mm:ss" and returns {time, date}, for example {"20:45h", "dd/MM/yyyy"}.
     * Both entries are "" if parsing fails.
     */
    private String[] getFechaPartido(String fechaInit) {
        String fecha = "";
        String hora = "";
        SimpleDateFormat formatoEntrada = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        try {
            Date parsedDate = formatoEntrada.parse(fechaInit);

            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

            hora = timeFormat.format(parsedDate);
            // A literal "h" is appended to the time, so "20:45" becomes "20:45h".
            hora = hora + "h";
            fecha = dateFormat.format(parsedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return new String[]{hora, fecha};
    }

    protected void showContentView() {
        // The fully qualified name picks the framework's Utils, not the Utils imported at the top
        // of this file.
        com.ue.projects.framework.uemenu.utils.Utils.changeVisibility(getContext(), listContainer, mProgressView, mErrorView);
    }

}
