/*
 * Shows one tennis match as a RecyclerView row: both player names, optional images, the overall
 * score, and up to five sets of per-player game counts. The constructor looks up every view once
 * and then puts the set boxes and dividers into two index-ordered lists. Each onBind rewrites
 * every view it touches, because the holder is reused for other matches. formatResult fills the
 * set boxes from the partial string. setWinner then makes one name bold, or neither.
 */
package com.gi.elmundo.main.holders.resultados.tenis;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoTenis;

import java.util.ArrayList;
import java.util.Arrays;

public class ResultadosTenisViewHolder extends RecyclerView.ViewHolder {
    private TextView jugador1, jugador2, marcador1a, marcador1b, marcador2a, marcador2b, marcador3a, marcador3b,
            marcador4a, marcador4b, marcador5a, marcador5b, marcadorGlobal1, marcadorGlobal2;
    private ImageView escudo1, escudo2;
    private LinearLayout escudo;
    /**
     * Ten set boxes kept in fixed order: set k's two boxes sit at indices 2k and 2k+1.
     */
    private ArrayList<TextView> texts = new ArrayList<>();
    /**
     * Five dividers, one per set at index k, reached from the box index as i/2.
     */
    private ArrayList<View> dividers = new ArrayList<>();
    private View dividerSet1, dividerSet2, dividerSet3, dividerSet4, dividerSet5;

    private ResultadosTenisViewHolder(View itemView) {
        super(itemView);
        // setViews must run first, or the lists would be filled with nulls.
        setViews();
        addViewsToArraylist();
    }

    public static ResultadosTenisViewHolder onCreate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.resultado_tenis_item, parent, false);
        return new ResultadosTenisViewHolder(view);
    }

    public void onBind(final Context context, final int position, PartidoTenis partidoTenis) {
        jugador1.setText(partidoTenis.getLocal().getNombre());
        jugador2.setText(partidoTenis.getVisitante().getNombre());

        // Images show only when both players have a URL. Otherwise the whole image container is
        // hidden, so a row never shows just one image.
        if(partidoTenis.getLocal().getImageUrl() != null && partidoTenis.getVisitante().getImageUrl() != null) {
            UEImageLoader.loadImage(context, partidoTenis.getLocal().getImageUrl(), escudo1);
            UEImageLoader.loadImage(context, partidoTenis.getVisitante().getImageUrl(), escudo2);

            escudo.setVisibility(View.VISIBLE);
        } else {
            escudo.setVisibility(View.GONE);
        }

        marcadorGlobal1.setText(partidoTenis.getResultadoLocal());
        marcadorGlobal2.setText(partidoTenis.getResultadoVisitante());

        // Rows alternate colour by parity: even positions such as 0 and 2 get bg1, odd ones get
        // bg2.
        itemView.setBackgroundColor((position % 2 == 0) ? itemView.getContext().getResources().getColor(R.color.item_classification_bg1) :
                itemView.getContext().getResources().getColor(R.color.item_classification_bg2));

        // formatResult and setWinner both read getParcial(), so it must be non-null.
        formatResult(context, partidoTenis.getParcial());
        setWinner(partidoTenis);
    }

    private void setViews() {
        jugador1 = itemView.findViewById(R.id.resultado_tenis_jugador1);
        jugador2 = itemView.findViewById(R.id.resultado_tenis_jugador2);
        escudo = itemView.findViewById(R.id.escudo_tenis);
        escudo1 = itemView.findViewById(R.id.escudo_tenis_jugador1);
        escudo2 = itemView.findViewById(R.id.escudo_tenis_jugador2);
        marcador1a = itemView.findViewById(R.id.resultado_tenis_result1a);
        marcador1b = itemView.findViewById(R.id.resultado_tenis_result1b);
        marcador2a = itemView.findViewById(R.id.resultado_tenis_result2a);
        marcador2b = itemView.findViewById(R.id.resultado_tenis_result2b);
        marcador3a = itemView.findViewById(R.id.resultado_tenis_result3a);
        marcador3b = itemView.findViewById(R.id.resultado_tenis_result3b);
        marcador4a = itemView.findViewById(R.id.resultado_tenis_result4a);
        marcador4b = itemView.findViewById(R.id.resultado_tenis_result4b);
        marcador5a = itemView.findViewById(R.id.resultado_tenis_result5a);
        marcador5b = itemView.findViewById(R.id.resultado_tenis_result5b);
        dividerSet1 = itemView.findViewById(R.id.divider_set1);
        dividerSet2 = itemView.findViewById(R.id.divider_set2);
        dividerSet3 = itemView.findViewById(R.id.divider_set3);
        dividerSet4 = itemView.findViewById(R.id.divider_set4);
        dividerSet5 = itemView.findViewById(R.id.divider_set5);
        marcadorGlobal1 = itemView.findViewById(R.id.resultado_tenis_global1);
        marcadorGlobal2 = itemView.findViewById(R.id.resultado_tenis_global2);
    }

    /**
     * The explicit indices match the append order, so each list ends up in set order.
     */
    private void addViewsToArraylist() {
        texts.add(0, marcador1a);
        texts.add(1, marcador1b);
        texts.add(2, marcador2a);
        texts.add(3, marcador2b);
        texts.add(4, marcador3a);
        texts.add(5, marcador3b);
        texts.add(6, marcador4a);
        texts.add(7, marcador4b);
        texts.add(8, marcador5a);
        texts.add(9, marcador5b);

        dividers.add(0, dividerSet1);
        dividers.add(1, dividerSet2);
        dividers.add(2, dividerSet3);
        dividers.add(3, dividerSet4);
        dividers.add(4, dividerSet5);
    }

    private void setWinner(PartidoTenis partidoTenis) {
        // The "ab" marker overrides the numeric comparison. A partial such as "6-ab" contains
        // "-ab" and bolds player 1. Any other string containing "ab" bolds player 2.
        if (partidoTenis.getParcial().contains("ab")) {
            if (partidoTenis.getParcial().contains("-ab")) {
                setWinnerPlayer1();
            } else {
                setWinnerPlayer2();
            }
        } else {
            // Scores are compared as integers, and a tie goes to player 2. If either score is
            // empty, neither name is bold.
            if (!partidoTenis.getResultadoLocal().isEmpty()  && !partidoTenis.getResultadoVisitante().isEmpty()) {
                // Integer.valueOf throws NumberFormatException if either non-empty score is not a
                // plain integer. For example, "2" vs "1" bolds player 1, while "1" vs "1" bolds
                // player 2.
                if (Integer.valueOf(partidoTenis.getResultadoLocal()) > Integer.valueOf(partidoTenis.getResultadoVisitante())) {
                    setWinnerPlayer1();
                } else {
                    setWinnerPlayer2();
                }
            } else {
                jugador1.setTypeface(null, Typeface.NORMAL);
                jugador2.setTypeface(null, Typeface.NORMAL);
            }
        }

        // si el local o el visitante es Bye se marca el otro como ganador
        if (partidoTenis.getLocal().getNombre().equals("Bye")) {
            // The Bye check runs last, so it overrides whatever the "ab" or score branches chose.
            setWinnerPlayer2();
        } else if (partidoTenis.getVisitante().getNombre().equals("Bye")) {
            setWinnerPlayer1();
        }
    }

    /**
     * Both typefaces are set so that a bold name left over from a recycled row is cleared.
     */
    public void setWinnerPlayer1() {
        jugador1.setTypeface(null, Typeface.BOLD);
        jugador2.setTypeface(null, Typeface.NORMAL);
    }

    public void setWinnerPlayer2() {
        jugador1.setTypeface(null, Typeface.NORMAL);
        jugador2.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Both "-" and ";" act as separators. "6-4;3-6" becomes "6;4;3;6", which splits into four
     * values that fill sets 1 and 2. Sets 3 to 5 then show "-" in gray_4. Values past the tenth
     * are ignored. An empty string splits into one empty value, so the first box shows blank text
     * in the result colour.
     */
    private void formatResult(Context context, String result) {
        result = result.replaceAll("-", ";");
        String[] listado = result.split(";");

        ArrayList<String> list_aux = new ArrayList<String>(Arrays.asList(listado));

        for (int i = 0; i < texts.size(); i++) {
            if (i < list_aux.size()) {
                texts.get(i).setText(list_aux.get(i));
                texts.get(i).setTextColor(ContextCompat.getColor(context, R.color.tenis_txt_resultado));

                // Only even indices, the first box of each set, recolour that set's divider. A
                // divider therefore follows whether its set has any value.
                if (i % 2 == 0) dividers.get(i/2).setBackgroundColor(ContextCompat.getColor(context, R.color.tenis_txt_resultado));
            } else {
                texts.get(i).setText("-");
                texts.get(i).setTextColor(ContextCompat.getColor(context, R.color.gray_4));

                if (i % 2 == 0) dividers.get(i/2).setBackgroundColor(ContextCompat.getColor(context, R.color.gray_4));
            }
        }
    }
}
