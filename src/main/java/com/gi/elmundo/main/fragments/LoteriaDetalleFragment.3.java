package com.gi.elmundo.main.fragments;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.datatypes.loterias.EscrutinioGanador;
import com.gi.elmundo.main.datatypes.loterias.EscrutinioSuperOnce;
import com.gi.elmundo.main.datatypes.loterias.LoteriaOnceGanador;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that shows lottery prize tables. Each table is built by inflating one row per prize
 * entry into a card's content layout.
 */
public class LoteriaDetalleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * This view is the parent root used when inflating table rows.
     */
    private View view;

    /**
     * Builds a fixed table for the cuponazo extra prizes. Every entry carries "adic6" in
     * ganadores, so the table renderer shows the six-extra-numbers title. The categoria strings
     * are shown exactly as written.
     */
    private List<EscrutinioGanador> getPremiosCuponazoAdicionales() {
        List<EscrutinioGanador> cuponazoPremios = new ArrayList<>();
        EscrutinioGanador item1 = new EscrutinioGanador();
        item1.setTipo("Acierto 5 cifras y serie");
        item1.setCategoria("6");
        item1.setPremio("100.000 €");
        item1.setGanadores("adic6");

        EscrutinioGanador item2 = new EscrutinioGanador();
        item2.setTipo("Acierto 5 cifras");
        item2.setCategoria("804");
        item2.setPremio("300 €");
        item2.setGanadores("adic6");

        EscrutinioGanador item3 = new EscrutinioGanador();
        item3.setTipo("Acierto 4 últimas cifras");
        item3.setCategoria("7290");
        item3.setPremio("20 €");
        item3.setGanadores("adic6");

        EscrutinioGanador item4 = new EscrutinioGanador();
        item4.setTipo("Acierto 3 últimas cifras");
        item4.setCategoria("72900");
        item4.setPremio("6 €");
        item4.setGanadores("adic6");

        EscrutinioGanador item5 = new EscrutinioGanador();
        item5.setTipo("Acierto 5 cifras");
        item5.setCategoria("216");
        item5.setPremio("4000 €");
        item5.setGanadores("adic6");

        EscrutinioGanador item6 = new EscrutinioGanador();
        item6.setTipo("Acierto 2 últimas cifras");
        item6.setCategoria("729000");
        item6.setPremio("6 €");
        item6.setGanadores("adic6");

        cuponazoPremios.add(item1);
        cuponazoPremios.add(item2);
        cuponazoPremios.add(item3);
        cuponazoPremios.add(item4);
        cuponazoPremios.add(item5);
        cuponazoPremios.add(item6);
        return cuponazoPremios;
    }

    /**
     * Builds a fixed sueldazo table with six tiers. Ganadores is never set here, so no adic title
     * marker is present.
     */
    private List<EscrutinioGanador> getPremiosSueldazo() {
        List<EscrutinioGanador> sueldazoPremios = new ArrayList<>();
        EscrutinioGanador item1 = new EscrutinioGanador();
        item1.setTipo("Acierto 5 cifras y serie");
        item1.setCategoria("1");
        item1.setPremio("300.000 € más 5.000 € al mes durante 20 años");

        EscrutinioGanador item2 = new EscrutinioGanador();
        item2.setTipo("Acierto 5 cifras");
        item2.setCategoria("54");
        item2.setPremio("20.000 €");

        EscrutinioGanador item3 = new EscrutinioGanador();
        item3.setTipo("Acierto 4 últimas cifras");
        item3.setCategoria("495");
        item3.setPremio("200 €");

        EscrutinioGanador item4 = new EscrutinioGanador();
        item4.setTipo("Acierto 3 últimas cifras");
        item4.setCategoria("4950");
        item4.setPremio("30 €");


        EscrutinioGanador item5 = new EscrutinioGanador();
        item5.setTipo("Acierto 2 últimas cifras");
        item5.setCategoria("49500");
        item5.setPremio("4 €");

        EscrutinioGanador item6 = new EscrutinioGanador();
        item6.setTipo("Acierto última cifra");
        item6.setCategoria("495000");
        item6.setPremio("2 €");

        sueldazoPremios.add(item1);
        sueldazoPremios.add(item2);
        sueldazoPremios.add(item3);
        sueldazoPremios.add(item4);
        sueldazoPremios.add(item5);
        sueldazoPremios.add(item6);
        return sueldazoPremios;
    }

    /**
     * Builds a fixed daily-coupon table with seven tiers. These categoria strings use dots as
     * thousand separators, such as "4.950", unlike the other tables, and they are displayed
     * verbatim.
     */
    private List<EscrutinioGanador> getPremiosCuponDiario() {
        List<EscrutinioGanador> cuponDiarioPremios = new ArrayList<>();
        EscrutinioGanador item1 = new EscrutinioGanador();
        item1.setTipo("Acierto 5 cifras");
        item1.setCategoria("55");
        item1.setPremio("35.000 €");

        EscrutinioGanador item2 = new EscrutinioGanador();
        item2.setTipo("Nº Ant. o Post. del 1er. premio");
        item2.setCategoria("110");
        item2.setPremio("500 €");

        EscrutinioGanador item3 = new EscrutinioGanador();
        item3.setTipo("Acierto 4 últimas cifras");
        item3.setCategoria("495");
        item3.setPremio("200 €");

        EscrutinioGanador item4 = new EscrutinioGanador();
        item4.setTipo("Acierto 3 últimas cifras");
        item4.setCategoria("4.950");
        item4.setPremio("20 €");

        EscrutinioGanador item5 = new EscrutinioGanador();
        item5.setTipo("Acierto 2 últimas cifras");
        item5.setCategoria("49.500");
        item5.setPremio("6 €");

        EscrutinioGanador item6 = new EscrutinioGanador();
        item6.setTipo("Acierto decena de millar");
        item6.setCategoria("494.890");
        item6.setPremio("1,50 €");

        EscrutinioGanador item7 = new EscrutinioGanador();
        item7.setTipo("Acierto última cifra");
        item7.setCategoria("495.000");
        item7.setPremio("1,50 €");

        cuponDiarioPremios.add(item1);
        cuponDiarioPremios.add(item2);
        cuponDiarioPremios.add(item3);
        cuponDiarioPremios.add(item4);
        cuponDiarioPremios.add(item5);
        cuponDiarioPremios.add(item6);
        cuponDiarioPremios.add(item7);
        return cuponDiarioPremios;
    }

    /**
     * Only tipo and premio are set here. The two-column row layout reads only these two fields.
     */
    private List<EscrutinioGanador> getPremiosCuponDiarioPaga() {
        List<EscrutinioGanador> cuponDiarioPagaPremios = new ArrayList<>();
        EscrutinioGanador item1 = new EscrutinioGanador();
        item1.setTipo("Acierto 5 cifras y serie");
        item1.setPremio("36.000 € al año durante 25 años");

        EscrutinioGanador item2 = new EscrutinioGanador();
        item2.setTipo("Acierto primera cifra");
        item2.setPremio("0,50 €");

        EscrutinioGanador item3 = new EscrutinioGanador();
        item3.setTipo("Acierto última cifra");
        item3.setPremio("0,50 €");

        cuponDiarioPagaPremios.add(item1);
        cuponDiarioPagaPremios.add(item2);
        cuponDiarioPagaPremios.add(item3);

        return cuponDiarioPagaPremios;
    }

    /**
     * Fills a three-column prize card: the draw's tipo picks the colors and row layout, and each
     * list entry becomes one row.
     */
    private void inflatePremiosOnce3(View loteriaOncePremiosView, LoteriaOnceGanador sorteo, List<EscrutinioGanador> escrutinios) {
        // colorHeader holds a color resource id, which is passed to setBackgroundColorHeader.
        // colorLine holds a resolved color value from getResources().getColor, which
        // setBackgroundColor needs. Keep the two kinds apart when adding branches.
        int colorHeader;
        int colorLine;
        int premioItem = R.layout.loteria_once_premios_3_item;

        // The checks run in order on the lower-cased tipo, so a tipo containing two keywords takes
        // the first branch. For example, a tipo containing both "semana" and "cuponazo" gets the
        // weekend colors.
        if (sorteo.getTipo().toLowerCase().contains("triplex")) {
            colorLine = getResources().getColor(R.color.loteria_triplex_line);
            colorHeader = R.color.loteria_triplex;
        } else if (sorteo.getTipo().toLowerCase().contains("semana")) {
            colorHeader = R.color.loteria_sueldazo_finde;
            colorLine = getResources().getColor(R.color.loteria_sueldazo_finde_line);
            premioItem = R.layout.loteria_once_premios_sueldazo_item;
        } else if (sorteo.getTipo().toLowerCase().contains("cuponazo")) {
            colorLine = getResources().getColor(R.color.loteria_cuponazo);
            colorHeader = R.color.loteria_cuponazo;
            premioItem = R.layout.loteria_once_premios_sueldazo_item;
        } else if (sorteo.getTipo().toLowerCase().contains("diario")) {
            colorLine = getResources().getColor(R.color.loteria_cupon_diario_line);
            colorHeader = R.color.loteria_cupon_diario;
            premioItem = R.layout.loteria_once_premios_sueldazo_item;
        } else {
            colorLine = getResources().getColor(R.color.loteria_gray_txt);
            colorHeader = R.color.loteria_gray_txt;
        }

        LinearLayout header = loteriaOncePremiosView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout content = loteriaOncePremiosView.findViewById(R.id.content_tabla_premios_loterias);
        // This edits the header's own LayoutParams object and then sets that same object on the
        // whole card, so the header and the card share it. The 20 is a top margin in pixels, not
        // dp.
        LinearLayout.LayoutParams parmsCard = (LinearLayout.LayoutParams) header.getLayoutParams();
        parmsCard.setMargins(0, 20, 0, 0);
        loteriaOncePremiosView.setLayoutParams(parmsCard);

        // The first entry's ganadores field is read as a marker rather than a count: "adic4" or
        // "adic6" swaps the table title, and anything else keeps the layout's own title. Only
        // entry 0 is checked, so callers pass a non-empty list whose first item carries the
        // marker.
        if (escrutinios.get(0).getGanadores().contains("adic4")) {
            TextView nPrincipalText = loteriaOncePremiosView.findViewById(R.id.n_principal);
            nPrincipalText.setText(R.string.loterias_sueldazo_4_adicionales);
        }else if (escrutinios.get(0).getGanadores().contains("adic6")) {
            TextView nPrincipalText = loteriaOncePremiosView.findViewById(R.id.n_principal);
            nPrincipalText.setText(R.string.loterias_cuponazo_6_adicionales);
        }

        View separator = loteriaOncePremiosView.findViewById(R.id.line_separator);
        separator.setBackgroundColor(colorLine);

        ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (escrutinios != null && escrutinios.size() > 0) {
            for (int i = 0; i < escrutinios.size(); i++) {
                // this.view is passed only so the row's layout params can be built; attachToRoot
                // is false, and the params are replaced right after with WRAP_CONTENT.
                View v = inflater.inflate(premioItem, (ViewGroup) this.view, false);
                TextView categoria = v.findViewById(R.id.categoria_premios_value);
                TextView premios = v.findViewById(R.id.premios_value);
                TextView euros = v.findViewById(R.id.euros_value);

                // The columns do not match the field names: tipo fills the categoria column,
                // categoria fills the premios column, and premio fills the euros column.
                categoria.setText(escrutinios.get(i).getTipo());
                premios.setText(escrutinios.get(i).getCategoria());
                euros.setText(escrutinios.get(i).getPremio());
                v.setLayoutParams(layout);
                content.addView(v);
                // A divider goes only between rows, never after the last one. Six entries give six
                // rows and five one-pixel lines, so content gets eleven children.
                if (i < escrutinios.size() - 1) {
                    View line = new View(getContext());
                    line.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1));
                    line.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                    content.addView(line);
                }
            }
        } else {
            // On a null or empty list the card is hidden, but the header color is still applied
            // below.
            loteriaOncePremiosView.setVisibility(View.GONE);
        }

        setBackgroundColorHeader(header, colorHeader);
    }

    /**
     * Fills a two-column prize card with the prize name and amount. Only "diario" and "eurojack"
     * draws get their own colors; every other tipo falls back to gray.
     */
    private void inflatePremiosOnce2(View loteriaOncePremiosView, LoteriaOnceGanador sorteo, List<EscrutinioGanador> escrutinios) {
        int colorHeader;
        int colorLine;
        if (sorteo.getTipo().toLowerCase().contains("diario")) {
            colorLine = getResources().getColor(R.color.loteria_cupon_diario_line);
            colorHeader = R.color.loteria_cupon_diario;
        } else if (sorteo.getTipo().toLowerCase().contains("eurojack")) {
            colorLine = getResources().getColor(R.color.loteria_jackpot);
            colorHeader = R.color.loteria_jackpot;
        } else {
            colorLine = getResources().getColor(R.color.loteria_gray_txt);
            colorHeader = R.color.loteria_gray_txt;
        }
        LinearLayout header = loteriaOncePremiosView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout content = loteriaOncePremiosView.findViewById(R.id.content_tabla_premios_loterias);

        // A "paga" marker on the first entry sets the paga header. The adic4 and adic6 checks
        // below run afterwards, so if they also match, their title wins.
        if (escrutinios.get(0).getGanadores().contains("paga")) {
            TextView nPrincipalText = loteriaOncePremiosView.findViewById(R.id.n_principal);
            nPrincipalText.setText(R.string.loteria_cupondiario_paga_header);
        }

        LinearLayout.LayoutParams parmsCard = (LinearLayout.LayoutParams) header.getLayoutParams();
        parmsCard.setMargins(0, 20, 0, 0);
        loteriaOncePremiosView.setLayoutParams(parmsCard);

        if (escrutinios.get(0).getGanadores().contains("adic4")) {
            TextView nPrincipalText = loteriaOncePremiosView.findViewById(R.id.n_principal);
            nPrincipalText.setText(R.string.loterias_sueldazo_4_adicionales);
        }else if (escrutinios.get(0).getGanadores().contains("adic6")) {
            TextView nPrincipalText = loteriaOncePremiosView.findViewById(R.id.n_principal);
            nPrincipalText.setText(R.string.loterias_cuponazo_6_adicionales);
        }

        View separator = loteriaOncePremiosView.findViewById(R.id.line_separator);
        separator.setBackgroundColor(colorLine);

        ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (escrutinios != null && escrutinios.size() > 0) {
            for (int i = 0; i < escrutinios.size(); i++) {
                View v = inflater.inflate(R.layout.loteria_once_premios_2_item, (ViewGroup) this.view, false);
                TextView tipo = v.findViewById(R.id.categoria_premios_value);
                TextView euros = v.findViewById(R.id.euros_value);

                tipo.setText(escrutinios.get(i).getTipo());
                euros.setText(escrutinios.get(i).getPremio());
                v.setLayoutParams(layout);
                content.addView(v);
                if (i < escrutinios.size() - 1) {
                    View line = new View(getContext());
                    line.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1));
                    line.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                    content.addView(line);
                }
            }
        } else {
            loteriaOncePremiosView.setVisibility(View.GONE);
        }

        setBackgroundColorHeader(header, colorHeader);
    }

    /**
     * Fills the super once card, whose wide rows sit inside a horizontal scroller moved by the
     * back and next arrows. Its top margin is 40 pixels, double that of the other cards.
     */
    private void inflatePremiosSuperOnce(View loteriaOncePremiosView, LoteriaOnceGanador sorteo, List<EscrutinioSuperOnce> escrutinios) {
        int colorLine = getResources().getColor(R.color.loteria_superonce_line);
        LinearLayout header = loteriaOncePremiosView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout content = loteriaOncePremiosView.findViewById(R.id.content_tabla_premios_loterias);
        HorizontalScrollView scrollView = loteriaOncePremiosView.findViewById(R.id.scroll_table_premios);
        ImageView backView = loteriaOncePremiosView.findViewById(R.id.table_premios_back);
        ImageView nextView = loteriaOncePremiosView.findViewById(R.id.table_premios_next);

        LinearLayout.LayoutParams parmsCard = (LinearLayout.LayoutParams) header.getLayoutParams();
        parmsCard.setMargins(0, 40, 0, 0);
        loteriaOncePremiosView.setLayoutParams(parmsCard);
        View separator = loteriaOncePremiosView.findViewById(R.id.line_separator);
        separator.setBackgroundColor(colorLine);

        ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (escrutinios != null && escrutinios.size() > 0) {
            for (int i = 0; i < escrutinios.size(); i++) {
                // A row fills the number of hits plus seven prize columns, from value_11 down to
                // value_5.
                View v = inflater.inflate(R.layout.loteria_once_premios_superonce_item, (ViewGroup) this.view, false);
                TextView aciertos = v.findViewById(R.id.aciertos_value);
                TextView value11 = v.findViewById(R.id.value_11);
                TextView value10 = v.findViewById(R.id.value_10);
                TextView value9 = v.findViewById(R.id.value_9);
                TextView value8 = v.findViewById(R.id.value_8);
                TextView value7 = v.findViewById(R.id.value_7);
                TextView value6 = v.findViewById(R.id.value_6);
                TextView value5 = v.findViewById(R.id.value_5);

                aciertos.setText(escrutinios.get(i).getAciertos());
                value11.setText(escrutinios.get(i).getValor_11());
                value10.setText(escrutinios.get(i).getValor_10());
                value9.setText(escrutinios.get(i).getValor_9());
                value8.setText(escrutinios.get(i).getValor_8());
                value7.setText(escrutinios.get(i).getValor_7());
                value6.setText(escrutinios.get(i).getValor_6());
                value5.setText(escrutinios.get(i).getValor_5());

                v.setLayoutParams(layout);
                content.addView(v);
                if (i < escrutinios.size() - 1) {
                    View line = new View(getContext());
                    line.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1));
                    line.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                    content.addView(line);
                }
            }
        } else {
            loteriaOncePremiosView.setVisibility(View.GONE);
        }

        setBackgroundColorHeader(header, R.color.loteria_superonce);

        // Each tap moves the table 100 pixels sideways. HorizontalScrollView clamps scrollTo to
        // its scroll range, so repeated taps stop at either edge.
        backView.setOnClickListener(v -> {
            scrollView.scrollTo(scrollView.getScrollX() - 100, scrollView.getScrollY());
        });

        nextView.setOnClickListener(v -> {
            scrollView.scrollTo(scrollView.getScrollX() + 100, scrollView.getScrollY());
        });
    }

}
