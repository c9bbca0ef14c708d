package com.gi.elmundo.main.fragments;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.datatypes.loterias.EscrutinioGanador;
import com.gi.elmundo.main.datatypes.loterias.LoteriaGanador;
import com.gi.elmundo.main.datatypes.loterias.LoteriaOnceGanador;
import com.gi.elmundo.main.utils.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that renders a lottery draw's result balls and prize tables, coloured per game.
 */
public class LoteriaDetalleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private View view;

    /**
     * Fills the Primitiva results card. The combination is a "-"-separated list whose last group
     * may also carry complementario and reintegro markers.
     */
    private void inflateResultadosPrimitiva(View loteriaPrimitivaResultadosView, LoteriaGanador loteriaPrimitiva) {
        LinearLayout main_header = loteriaPrimitivaResultadosView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout numbers_container = loteriaPrimitivaResultadosView.findViewById(R.id.lista_premios_loteria_item_numbers_container);
        LinearLayout extra_container = loteriaPrimitivaResultadosView.findViewById(R.id.lista_premios_loteria_item_extra_container);
        ImageView imgBg = loteriaPrimitivaResultadosView.findViewById(R.id.img_bg);
        imgBg.setImageDrawable(getResources().getDrawable(R.drawable.ic_primitiva_bg));
        TextView fechSorteoTxt = loteriaPrimitivaResultadosView.findViewById(R.id.fecha_sorteo);
        final ImageView imgLoto = loteriaPrimitivaResultadosView.findViewById(R.id.icono_sorteo);
        imgLoto.setImageDrawable(getResources().getDrawable(R.drawable.ic_la_primitiva));
        // In dark theme the game icon is tinted white to stay visible.
        if (Utils.isDarkTheme(getContext()))
            imgLoto.setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white_txt)));
        loteriaPrimitivaResultadosView.findViewById(R.id.line_separator).setBackgroundColor(getResources().getColor(R.color.loteria_primitiva_line));
        TextView nombreSorteoTxt = loteriaPrimitivaResultadosView.findViewById(R.id.nombre_sorteo);
        nombreSorteoTxt.setVisibility(View.GONE);

        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final LayoutInflater li = LayoutInflater.from(getContext());

        final String fechaSorteo = loteriaPrimitiva.getFechaSorteo();
        fechSorteoTxt.setText(getFechaText(fechaSorteo));
        fechSorteoTxt.setGravity(Gravity.CENTER_VERTICAL);
        final String combPremio = loteriaPrimitiva.getCombinacionPremio();

        if (combPremio != null) {
            // Spaces are removed before splitting, so "01 - 05 - 12" gives ["01","05","12"].
            String combPremioModified = combPremio.replace(" ", "");
            final String[] splittedCombs = combPremioModified.split("-");

            // The last group may also carry the complementario (C) and reintegro (R) values
            String x = splittedCombs[splittedCombs.length - 1];
            String resX = "";
            String complementario = "";
            if (!x.isEmpty() && (x.toLowerCase().contains("c")) || x.toLowerCase().contains("r")) {

                String firstComb = "";
                String secondComb = "";
                String thirdComb = "";

                // Splits the last group at whichever marker comes first. For "05C12R3", c=2 and
                // r=5, giving firstComb "05", secondComb "C12" and thirdComb "R3". If R comes
                // before C, the middle slice goes to thirdComb and the tail to secondComb, so
                // complementario and reintegro stay paired with their own markers.
                int c = x.toLowerCase().indexOf("c");
                int r = x.toLowerCase().indexOf("r");

                if (c < r) {
                    firstComb = x.substring(0, c);
                    secondComb = x.substring(c, r);
                    thirdComb = x.substring(r);
                } else {
                    firstComb = x.substring(0, r);
                    thirdComb = x.substring(r, c);
                    secondComb = x.substring(c);
                }

                resX = getExtraValue(thirdComb);
                complementario = getExtraValue(secondComb);
                // The plain number without the C/R suffix replaces the last group, so the loop
                // below draws it as an ordinary ball.
                splittedCombs[splittedCombs.length - 1] = firstComb;
            }


            for (int index = 0; index < splittedCombs.length; index++) {

                // Inflating against the fragment root without attaching lets the item resolve its
                // layout attributes. lp then replaces them with WRAP_CONTENT on both axes.
                View lv = li.inflate(R.layout.loteria_general_resultado_item, (ViewGroup) view, false);
                lv.setLayoutParams(lp);
                // setPadding takes raw pixels, not dp.
                lv.setPadding(16, 16, 16, 10);
                TextView circulo = lv.findViewById(R.id.resultado_loteria_circulo);
                TextView estrella = lv.findViewById(R.id.resultado_loteria_estrella);
                String comb = splittedCombs[index];

                // Strips one leading zero: "05" shows as "5", while "00" shows as "0".
                if (comb.substring(0, 1).equals("0")) {
                    comb = comb.substring(1);
                }

                circulo.setText(comb);
                // Assumes the circle's background is a GradientDrawable. The stroke uses the
                // Primitiva line colour.
                GradientDrawable background = (GradientDrawable) circulo.getBackground();
                background.setStroke(1, getResources().getColor(R.color.loteria_primitiva_line));
                numbers_container.addView(lv);
                estrella.setVisibility(View.GONE);
            }

            // The extras row (complementario, reintegro, joker) is added only when a reintegro
            // value was parsed from the combination.
            if (!resX.isEmpty()) {
                View lv = li.inflate(R.layout.loteria_primitiva_premio_extra_item, (ViewGroup) view, false);
                TextView complementarioTxt = lv.findViewById(R.id.complementario_loteria_value);
                TextView reintegroTxt = lv.findViewById(R.id.reintegro_loteria_value);
                TextView jokerTxt = lv.findViewById(R.id.joker_loteria_value);
                complementarioTxt.setText(complementario);
                reintegroTxt.setText(resX);
                jokerTxt.setText(loteriaPrimitiva.getJocker().getCombinacion());
                extra_container.addView(lv);
            }
        }

        setBackgroundColorHeader(main_header, R.color.loteria_primitiva);
    }


    /**
     * Fills the generic prize table for a draw, choosing line and header colours from the game id.
     */
    private void inflatePremiosGeneral(final View loteriaPrimitivaPremiosView, LoteriaGanador loteriaPrimitiva) {
        int colorTable = getResources().getColor(R.color.ue_white);
        int headerColorTable = R.color.ue_white;

        // With no escrutinio rows the whole prize block is hidden, and nothing further is inflated
        // or coloured.
        if (loteriaPrimitiva.getEscrutinio() == null || loteriaPrimitiva.getEscrutinio().size() <= 0) {
            LinearLayout premiosLy = loteriaPrimitivaPremiosView.findViewById(R.id.premios_content);
            premiosLy.setVisibility(View.GONE);
            return;
        }

        // A null or unrecognised game id keeps the white defaults. colorTable is a resolved
        // colour, while headerColorTable stays a resource id because setBackgroundColorHeader
        // resolves it itself.
        if (loteriaPrimitiva.getGameId() != null)
            switch (loteriaPrimitiva.getGameId()) {
                case "EMIL":
                    colorTable = getResources().getColor(R.color.loteria_euromillones_line);
                    headerColorTable = R.color.loteria_euromillones;
                    break;
                case "LAPR":
                    colorTable = getResources().getColor(R.color.loteria_primitiva_line);
                    headerColorTable = R.color.loteria_primitiva;
                    break;
                case "BONO":
                    colorTable = getResources().getColor(R.color.loteria_bonoloto_line);
                    headerColorTable = R.color.loteria_bonoloto;
                    break;
                case "ELGR":
                    colorTable = getResources().getColor(R.color.loteria_gordo_primitiva_line);
                    headerColorTable = R.color.loteria_gordo_primitiva;
                    break;
                case "LAQU":
                    colorTable = getResources().getColor(R.color.loteria_quiniela_line);
                    headerColorTable = R.color.loteria_quiniela;
                    break;
                case "LOTU":
                    colorTable = getResources().getColor(R.color.loteria_lototurf_line);
                    headerColorTable = R.color.loteria_lototurf;
                    break;
                case "QGOL":
                    colorTable = getResources().getColor(R.color.loteria_quinigol_line);
                    headerColorTable = R.color.loteria_quinigol;
                    break;
                case "QUPL":
                    colorTable = getResources().getColor(R.color.loteria_quintuple_plus_line);
                    headerColorTable = R.color.loteria_quintuple_plus;
                    break;
            }
        LinearLayout header = loteriaPrimitivaPremiosView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout ll = loteriaPrimitivaPremiosView.findViewById(R.id.content_tabla_premios_loterias);
        // The header's own LayoutParams object is given to the root view, so both share the same
        // 20px top margin. The cast requires the header's parent to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) header.getLayoutParams();
        linearParams.setMargins(0, 20, 0, 0);
        loteriaPrimitivaPremiosView.setLayoutParams(linearParams);

        loteriaPrimitivaPremiosView.findViewById(R.id.line_separator).setBackgroundColor(colorTable);

        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final LayoutInflater li = LayoutInflater.from(getContext());
        final List<EscrutinioGanador> escrutinio = loteriaPrimitiva.getEscrutinio();
        if (escrutinio != null && escrutinio.size() > 0) {
            for (int i = 0; i < escrutinio.size(); i++) {
                View lView = li.inflate(R.layout.loteria_general_premio_item, (ViewGroup) view, false);
                TextView nPrincipalTV = lView.findViewById(R.id.n_principal);
                TextView nPremioTV = lView.findViewById(R.id.num_prem);
                TextView eurosTV = lView.findViewById(R.id.euros);

                nPrincipalTV.setText(escrutinio.get(i).getTipo());
                nPremioTV.setText(escrutinio.get(i).getGanadores());
                eurosTV.setText(escrutinio.get(i).getPremio() + "€");
                lView.setLayoutParams(lp);
                ll.addView(lView);

                // A 1px divider goes between rows only, never after the last one.
                if (i < escrutinio.size() - 1) {
                    View divider = new View(getContext());
                    final ViewGroup.LayoutParams paramsDivider = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    divider.setLayoutParams(paramsDivider);
                    divider.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                    ll.addView(divider);
                }
            }
        } else {
            loteriaPrimitivaPremiosView.setVisibility(View.GONE);
        }

        setBackgroundColorHeader(header, headerColorTable);
    }

    /**
     * colorTable is a colour resource id, not a resolved colour value.
     */
    private void setBackgroundColorHeader(LinearLayout headerTabla, int colorTable) {
        // mutate() gives this header its own drawable state. Without it, recolouring would also
        // change every other view that was inflated from the same background resource.
        LayerDrawable layerdrawable = (LayerDrawable) headerTabla.getBackground().mutate();
        // The header background must be a LayerDrawable with a GradientDrawable layer whose id is
        // contentD. Any other shape fails the casts here.
        GradientDrawable shape = (GradientDrawable) layerdrawable.findDrawableByLayerId(R.id.contentD);
        shape.setColor(getResources().getColor(colorTable));
    }

    /**
     * Fills the Euromillones prize table with separate Spain and Europe winner counts per
     * category.
     */
    private void inflatePremiosEuromillones(final View loteriaEuromillonesPremiosView, LoteriaGanador loteriaPrimitiva) {
        LinearLayout header = loteriaEuromillonesPremiosView.findViewById(R.id.header_tabla_premios_loterias);
        LinearLayout ll = loteriaEuromillonesPremiosView.findViewById(R.id.content_tabla_premios_loterias);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) header.getLayoutParams();
        linearParams.setMargins(0, 20, 0, 0);
        loteriaEuromillonesPremiosView.setLayoutParams(linearParams);

        loteriaEuromillonesPremiosView.findViewById(R.id.line_separator).setBackgroundColor(getResources().getColor(R.color.loteria_euromillones_line));

        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final LayoutInflater li = LayoutInflater.from(getContext());
        final List<EscrutinioGanador> escrutinio = loteriaPrimitiva.getEscrutinio();
        String nPremio = "";
        if (escrutinio != null && escrutinio.size() > 0) {
            for (int i = 0; i < escrutinio.size(); i++) {
                View lView = li.inflate(R.layout.loteria_euromillones_premio_item, (ViewGroup) view, false);
                TextView nPrincipalTV = lView.findViewById(R.id.n_principal);
                TextView nAciertosESTV = lView.findViewById(R.id.ac_espana_value);
                TextView nAciertosEuTV = lView.findViewById(R.id.ac_europa_value);
                TextView eurosTV = lView.findViewById(R.id.euros);

                // Drops runs of exactly six spaces that pad the category text.
                String categoria = escrutinio.get(i).getTipo().replace("      ", "");
                // Wraps what follows the ª in brackets and skips the one separator character after
                // it. For example, "1ª 5+2" becomes "1ª(5+2)". aIndex > 0 leaves a string that
                // starts with ª untouched.
                int aIndex = categoria.indexOf("ª");
                if (aIndex > 0) {
                    categoria = categoria.substring(0, aIndex + 1) + "(" + categoria.substring(aIndex + 2) + ")";
                }
                // Prize amounts get "€" appended as plain text, with no number formatting.
                nPremio = escrutinio.get(i).getPremio() + "€";
                nPrincipalTV.setText(categoria);
                nAciertosESTV.setText(escrutinio.get(i).getGanadores());
                nAciertosEuTV.setText(escrutinio.get(i).getGanadores_eu());
                eurosTV.setText(nPremio);
                lView.setLayoutParams(lp);
                ll.addView(lView);

                if (i < escrutinio.size() - 1) {
                    View divider = new View(getContext());
                    final ViewGroup.LayoutParams paramsDivider = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    divider.setLayoutParams(paramsDivider);
                    divider.setBackgroundColor(getResources().getColor(R.color.loteria_gray_table_line));
                    ll.addView(divider);
                }
            }

        } else {
            loteriaEuromillonesPremiosView.setVisibility(View.GONE);
        }

        setBackgroundColorHeader(header, R.color.loteria_euromillones);
    }

    /**
     * Results are drawn before the prize table. Triplex prizes come from the fixed list built
     * locally, not from the draw data.
     */
    private void inflateTriplex(View loteriaTriplexResultadosView, View loteriaTriplexPremiosView, LoteriaOnceGanador loteriaOnce) {
        List<EscrutinioGanador> premios = getPremiosTriplex();

        inflateResultadosTriplex(loteriaTriplexResultadosView, loteriaOnce);
        inflatePremiosOnce3(loteriaTriplexPremiosView, loteriaOnce, premios);
    }

    /**
     * Fixed Triplex prize table. Tipo holds the category label, categoria the matching rule and
     * premio the display text with its own "€".
     */
    private List<EscrutinioGanador> getPremiosTriplex() {
        List<EscrutinioGanador> premios = new ArrayList<>();

        EscrutinioGanador premio1 = new EscrutinioGanador();
        premio1.setTipo("1ª");
        premio1.setCategoria("3 cifras en el mismo orden");
        premio1.setPremio("150 €");
        premios.add(premio1);

        EscrutinioGanador premio2 = new EscrutinioGanador();
        premio2.setTipo("2ª");
        premio2.setCategoria("3 cifras en distinto orden");
        premio2.setPremio("10 €");
        premios.add(premio2);

        EscrutinioGanador premio3 = new EscrutinioGanador();
        premio3.setTipo("3ª");
        premio3.setCategoria("2 primeras cifras en el mismo orden");
        premio3.setPremio("2 €");
        premios.add(premio3);

        EscrutinioGanador premio4 = new EscrutinioGanador();
        premio4.setTipo("4ª");
        premio4.setCategoria("2 últimas cifras en el mismo orden");
        premio4.setPremio("2 €");
        premios.add(premio4);


        EscrutinioGanador premio5 = new EscrutinioGanador();
        premio5.setTipo("5ª");
        // The leading tab in these two categories is part of the displayed text.
        premio5.setCategoria("\tPrimera cifra");
        premio5.setPremio("0,50 €");
        premios.add(premio5);


        EscrutinioGanador premio6 = new EscrutinioGanador();
        premio6.setTipo("6ª");
        premio6.setCategoria("\tÚltima cifra");
        premio6.setPremio("0,50 €");
        premios.add(premio6);
        return premios;
    }

    /**
     * Here categoria carries a count as text ("4", "216"), not a description.
     */
    private List<EscrutinioGanador> getPremiosSueldazoAdicionales() {
        List<EscrutinioGanador> premios = new ArrayList<>();

        EscrutinioGanador premio = new EscrutinioGanador();
        premio.setTipo("Acierto 5 cifras y serie");
        premio.setCategoria("4");
        premio.setPremio("2.000 € al mes durante 10 años");
        premio.setGanadores("adic4");
        premios.add(premio);

        premio = new EscrutinioGanador();
        premio.setTipo("Acierto 5 cifras");
        premio.setCategoria("216");
        premio.setPremio("4000 €");
        premio.setGanadores("adic4");
        premios.add(premio);
        return premios;
    }

    /**
     * Fixed Cuponazo table. Categoria carries a count as text and premio is already formatted for
     * display.
     */
    private List<EscrutinioGanador> getPremiosCuponazo() {
        List<EscrutinioGanador> premios = new ArrayList<>();

        EscrutinioGanador premio1oh = new EscrutinioGanador();
        premio1oh.setTipo("Acierto 5 cifras y serie");
        premio1oh.setCategoria("1");
        premio1oh.setPremio("9.000.000 €");
        premios.add(premio1oh);


        EscrutinioGanador premio1 = new EscrutinioGanador();
        premio1.setTipo("Acierto 5 cifras");
        premio1.setCategoria("134");
        premio1.setPremio("25.000 €");
        premios.add(premio1);

        EscrutinioGanador premio2 = new EscrutinioGanador();
        premio2.setTipo("Acierto 4 últimas cifras");
        premio2.setCategoria("1215");
        premio2.setPremio("150 €");
        premios.add(premio2);

        EscrutinioGanador premio3 = new EscrutinioGanador();
        premio3.setTipo("Acierto 3 últimas cifras");
        premio3.setCategoria("12150");
        premio3.setPremio("15 €");
        premios.add(premio3);

        EscrutinioGanador premio4 = new EscrutinioGanador();
        premio4.setTipo("Acierto 2 últimas cifras");
        premio4.setCategoria("121500");
        premio4.setPremio("6 €");
        premios.add(premio4);


        EscrutinioGanador premio5 = new EscrutinioGanador();
        premio5.setTipo("Acierto última cifra");
        premio5.setCategoria("1215000");
        premio5.setPremio("3 €");
        premios.add(premio5);
        return premios;
    }

}
