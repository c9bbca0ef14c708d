/*
 * BannerListAdapter subclass that renders cycling stage results as expandable rows, reading all
 * its state from the CyclingResultsFragment presenter. Binding a row turns the adapter position
 * into a data index through the presenter's tracker, starts a one-time remote load of that stage's
 * classification, and fills the row with either rider entries or placeholder rows. The presenter's
 * lists are shared per index: filtered items mark stages already requested, raw items choose
 * between the loading and no-data messages, and extra items hold the indexes currently expanded.
 * The header colour of each new row comes from the presenter's menu item key.
 */
package unnamed;

import com.gi.elmundo.main.util.Inflate;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.holders.resultados.ciclismo.OnShowMoreCiclistasClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ResultsSectionAdapter extends BannerListAdapter {
    public final CyclingResultsFragment presenter;
    /**
     * The presenter's adHelper goes to the base class together with both lists, StageResults as
     * the item class and numArr; the presenter must be non-null.
     */
    public ResultsSectionAdapter(CyclingResultsFragment presenter, Context context, List list, List list2, Integer[] numArr) {
        super(context, presenter.adHelper, list, list2, StageResults.class, numArr);
        this.presenter = presenter;
    }

    @Override
    public final boolean areDuplicates(Object obj, Object obj2) {
        StageResults stageResults = (StageResults) obj;
        StageResults stageResults2 = (StageResults) obj2;
        return true;
    }

    @Override
    public final void bindFixed(RecyclerView.ViewHolder holder, int position, Object data) {
        StageResults stageResults = (StageResults) data;
    }

    @Override
    public final void bindData(RecyclerView.ViewHolder holder, int position, Object data) {
        StageResults stageResults = (StageResults) data;
        final HuecoAdapter huecoAdapter = this.presenter.getTracker();
        // The tracker turns the adapter position into a data index; without a tracker 0 is used,
        // and a negative index skips the load block below.
        int fixedIndex = huecoAdapter != null ? huecoAdapter.getFixedIndex(position) : 0;
        if (holder instanceof MotorResultsViewHolder) {
            // The stage classification is requested only the first time its row is bound
            if (fixedIndex >= 0 && fixedIndex < this.presenter.getFilteredItems().size() && !(Boolean) this.presenter.getFilteredItems().get(fixedIndex)) {
                MatchRoundInfo loader = this.presenter.getLoader();
                String total = null;
                String urlJornada = loader != null ? loader.getUrlJornada() : null;
                if (urlJornada != null && urlJornada.length() != 0) {
                    MatchRoundInfo loader2 = this.presenter.getLoader();
                    if (loader2 != null) {
                        total = loader2.getUrlJornada();
                    }
                    // The template is formatted with the one-based stage number, so fixedIndex 0
                    // puts 1 into its format specifier; a null template formats the empty string.
                    String totalUrl = String.format(total == null ? "" : total,
                            Arrays.copyOf(new Object[]{Integer.valueOf(fixedIndex + 1)}, 1));
                    // The callback gets the stage index and the presenter; the argument true is
                    // passed to load unchanged.
                    RemoteLoader.Companion.getInstance(this.presenter.getContext()).load(totalUrl, true, new StageResultsLoadCallback(fixedIndex, this.presenter));
                }
                // The flag is set whether or not a load started, so a stage without a URL template
                // is not tried again on later binds.
                this.presenter.getFilteredItems().set(fixedIndex, Boolean.TRUE);
            }
            MotorResultsViewHolder motorResultsViewHolder = (MotorResultsViewHolder) holder;
            // Membership of this index in extra items decides whether the row starts expanded.
            final boolean contains = this.presenter.getExtraItems().contains(fixedIndex);
            OnShowMoreCiclistasClickListener moreListener = new StageExpandListener(this.presenter);
            // Unboxing needs a non-null Boolean at fixedIndex; the value is used only by the
            // placeholder rows.
            boolean booleanValue = (Boolean) this.presenter.getRawItems().get(fixedIndex);
            Button moreFresultadoCiclismoEtapa = motorResultsViewHolder.moreFresultadoCiclismoEtapa;
            ViewGroup pilotFresultadoCiclismoEtapa = motorResultsViewHolder.pilotFresultadoCiclismoEtapa;
            // Old child rows are removed first because rows are appended below and holders are
            // reused across binds.
            if (pilotFresultadoCiclismoEtapa != null) {
                pilotFresultadoCiclismoEtapa.removeAllViews();
            }
            motorResultsViewHolder.headerFresultadoCiclismoEtapa.setText(motorResultsViewHolder.itemView.getContext().getResources().getString(R.string.resultado_ciclismo_etapa_header)
                    + " " + stageResults.getId());
            ArrayList<Cyclist> results = stageResults.getResultados();
            // i2 is the number of placeholder rows shown when there are no results.
            int i2 = 3;
            if (results != null) {
                if (!results.isEmpty()) {
                    motorResultsViewHolder.expanded = contains;
                    // Collapsed rows show at most three riders: with five results that is 3
                    // collapsed and 5 expanded, with two results it is 2 either way.
                    int size = contains ? stageResults.getResultados().size() : Math.min(3, stageResults.getResultados().size());
                    if (stageResults.getResultados().size() >= size) {
                        int i4 = 0;
                        while (i4 < size) {
                            Cyclist cyclist = stageResults.getResultados().get(i4);
                            // Each rider row is inflated without attaching to the parent and is
                            // added explicitly at the end of the loop.
                            View inflate = LayoutInflater.from(motorResultsViewHolder.itemView.getContext()).inflate(R.layout.clasificacion_ciclismo_item, pilotFresultadoCiclismoEtapa, false);
                            View linearLayout = inflate.findViewById(R.id.clasificacion_ciclismo_item_container);
                            TextView textView = (TextView) inflate.findViewById(R.id.clasificacion_ciclismo_item_puesto);
                            TextView textView2 = (TextView) inflate.findViewById(R.id.clasificacion_ciclismo_item_nombre);
                            TextView textView3 = (TextView) inflate.findViewById(R.id.clasificacion_ciclismo_item_equipo);
                            TextView textView4 = (TextView) inflate.findViewById(R.id.clasificacion_ciclismo_item_tiempos);
                            linearLayout.setVisibility(View.VISIBLE);
                            // Rows alternate between two background colours by even and odd index.
                            if (i4 % 2 == 0) {
                                linearLayout.setBackgroundColor(motorResultsViewHolder.itemView.getContext().getResources().getColor(R.color.item_classification_bg1));
                            } else {
                                linearLayout.setBackgroundColor(motorResultsViewHolder.itemView.getContext().getResources().getColor(R.color.item_classification_bg2));
                            }
                            // Place, name, team and time come from the cyclist's statistics and
                            // team objects, which must be non-null.
                            textView.setText(cyclist.getStatistics().getPlace());
                            textView2.setText(cyclist.getName());
                            textView3.setText(cyclist.getTeam().getName());
                            textView4.setText(cyclist.getStatistics().getTime());
                            pilotFresultadoCiclismoEtapa.addView(inflate);
                            i4++;
                        }
                        // A new click listener is built on each bind with the holder, the
                        // presenter's expand listener and this stage index.
                        moreFresultadoCiclismoEtapa.setOnClickListener(new MoreClickListener(motorResultsViewHolder, moreListener, fixedIndex));
                        boolean expanded = motorResultsViewHolder.expanded;
                        // Expanded rows show the button in blue with the show-less text; collapsed
                        // rows use gray with show-more.
                        if (expanded) {
                            moreFresultadoCiclismoEtapa.setTextColor(motorResultsViewHolder.itemView.getContext().getResources().getColor(R.color.elmundo_blue));
                        } else {
                            moreFresultadoCiclismoEtapa.setTextColor(motorResultsViewHolder.itemView.getContext().getResources().getColor(R.color.elmundo_gray_5));
                        }
                        moreFresultadoCiclismoEtapa.setText(motorResultsViewHolder.itemView.getContext().getResources()
                                .getString(motorResultsViewHolder.expanded ? R.string.marcadores_mostrar_menos : R.string.marcadores_mostrar_mas));
                        // Selection mirrors the expanded state read from extra items.
                        moreFresultadoCiclismoEtapa.setSelected(contains);
                        moreFresultadoCiclismoEtapa.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
            }
            // No results yet: show placeholder rows with a loading or no-data message
            int i5 = 0;
            while (i5 < i2) {
                View inflate2 = LayoutInflater.from(motorResultsViewHolder.itemView.getContext()).inflate(R.layout.directo_detalle_motor_clasificacion_loading_item, pilotFresultadoCiclismoEtapa, false);
                View linearLayout2 = inflate2.findViewById(R.id.directo_detalle_motor_clasificacion_loaging_item_container);
                TextView textView5 = (TextView) inflate2.findViewById(R.id.directo_detalle_motor_clasificacion_loading_text);
                linearLayout2.setVisibility(View.VISIBLE);
                if (i5 % 2 == 0) {
                    linearLayout2.setBackgroundColor(motorResultsViewHolder.itemView.getContext().getResources().getColor(R.color.gray_1));
                } else {
                    linearLayout2.setBackgroundColor(motorResultsViewHolder.itemView.getContext().getResources().getColor(R.color.white));
                }
                // Only the middle of the three placeholders carries a message: loading while the
                // raw-items flag is false, no data once it is true; the other two stay blank.
                if (i5 == 1) {
                    if (!booleanValue) {
                        textView5.setText(R.string.clasificacion_motor_loading);
                    } else {
                        textView5.setText(R.string.clasificacion_motor_no_data);
                    }
                } else {
                    textView5.setText("");
                }
                pilotFresultadoCiclismoEtapa.addView(inflate2);
                i5++;
                i2 = 3;
            }
            // There is nothing to expand without results.
            moreFresultadoCiclismoEtapa.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // The menu item key picks the header colour; a missing item or key is treated as empty and
        // keeps the default colour.
        MenuItem2 menuItem = this.presenter.item;
        String key = menuItem != null ? menuItem.key : null;
        if (key == null) {
            key = "";
        }
        // Header color depends on the sport section of the menu item
        int i = R.color.marca_otros;
        if (!TextUtils.isEmpty(key)) {
            // Matching is by substring on the lower-cased key and the first matching branch wins,
            // so a key containing both futbol and motor gets the football colour.
            String lowerCase = key.toLowerCase();
            if (!TextUtils.isEmpty(lowerCase)) {
                if (lowerCase.contains("futbol") || lowerCase.contains("fútbol") || lowerCase.contains("américa")) {
                    i = R.color.marca_futbol;
                } else if (lowerCase.contains("basket") || lowerCase.contains("baloncesto")) {
                    i = R.color.marca_basket;
                } else if (lowerCase.contains("opinion")) {
                    i = R.color.marca_opinion;
                } else if (lowerCase.contains("motor")) {
                    i = R.color.marca_motor;
                } else if (lowerCase.contains("tour")) {
                    i = R.color.marca_ciclismo;
                } else if (lowerCase.contains("vuelta")) {
                    i = R.color.marca_opinion;
                } else if (lowerCase.contains("giro")) {
                    i = R.color.marca_giro;
                } else if (lowerCase.contains("tenis") || lowerCase.contains("balonmano") || lowerCase.contains("ciclismo") || lowerCase.contains("rugby")) {
                    i = R.color.marca_tenis;
                } else {
                    if (lowerCase.contains("otros-deportes") || lowerCase.contains("otros deportes")) {
                        i = R.color.marca_otros;
                    }
                }
            }
        }
        // The row view is inflated from resultados_motor_item; the holder's rider list, button and
        // header are then found by id, and the header takes the chosen colour.
        View inflate = Inflate.inflate(parent.getContext(), R.layout.resultados_motor_item, parent);
        MotorResultsViewHolder motorResultsViewHolder = new MotorResultsViewHolder(inflate);
        motorResultsViewHolder.pilotFresultadoCiclismoEtapa = (LinearLayout) inflate.findViewById(R.id.resultado_motor_pilotos_list);
        motorResultsViewHolder.moreFresultadoCiclismoEtapa = (Button) inflate.findViewById(R.id.resultado_motor_mostrar_mas);
        motorResultsViewHolder.headerFresultadoCiclismoEtapa = (TextView) inflate.findViewById(R.id.directo_detalle_motor_nombre);
        motorResultsViewHolder.headerFresultadoCiclismoEtapa.setBackgroundColor(inflate.getContext().getResources().getColor(i));
        return motorResultsViewHolder;
    }

    @Override
    public final RecyclerView.ViewHolder createFixedViewHolder(ViewGroup parent) {
        return null;
    }
}
