/*
 * Binds motor-race ranking cards (RaceResults) for SearchResultsFragment, reading and updating
 * that fragment's per-index state lists. On the first bind of an index, it marks that index in
 * getAdapterItems and asks RemoteLoader to fetch the ranking from the fragment's URL template,
 * with a RaceResultsLoadCallback that receives the event, fragment and index. Each bind then
 * clears the card's container and fills it with freshly inflated rows. These are three
 * placeholders when no results are present, otherwise up to three ranking rows, or all of them
 * when getMenuItems holds the index. The expand button is wired to ExpandClickListener only when
 * results exist.
 */
package unnamed;

import com.gi.elmundo.main.util.Inflate;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MotorRankingAdapter extends BannerListAdapter {
    /**
     * Source of the tracker, the results holder and the state lists that bindData reads and
     * writes.
     */
    public final SearchResultsFragment owner;

    public MotorRankingAdapter(SearchResultsFragment owner, Context context, ArrayList entries, List adapter_infos, Integer[] screen_sizes) {
        // Passes null as the second base argument and RaceResults.class as the item type.
        super(context, null, entries, adapter_infos, RaceResults.class, screen_sizes);
        this.owner = owner;
    }

    @Override
    public final RecyclerView.ViewHolder createFixedViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public final boolean areDuplicates(Object old_item, Object new_item) {
        RaceResults old_results = (RaceResults) old_item;
        RaceResults new_results = (RaceResults) new_item;
        return true;
    }

    @Override
    public final void bindData(RecyclerView.ViewHolder holder, int position, Object data) {
        RaceResults item = (RaceResults) data;
        SearchResultsFragment fragment = owner;
        // Maps the adapter position to an index into the fragment's lists and events; without a
        // tracker every position maps to 0.
        int item_index = fragment.getTracker() != null ? fragment.getTracker().getFixedIndex(position) : 0;
        if (holder instanceof ResultViewHolder) {
            // getAdapterItems holds one Boolean per index, and it is set to true before the
            // request so later rebinds of the same index do not issue it again.
            if (item_index >= 0 && item_index < fragment.getAdapterItems().size() && !((Boolean) fragment.getAdapterItems().get(item_index)).booleanValue()) {
                fragment.getAdapterItems().set(item_index, true);
                SportEvent2 sport_event = null;
                ArrayList events;
                // The event is looked up at the same index, so the events list must line up with
                // the adapter's indices; it stays null when the holder or list is missing.
                if (fragment.getResultsHolder() != null && (events = fragment.getResultsHolder().getEvents()) != null) {
                    sport_event = (SportEvent2) events.get(item_index);
                }
                String url = null;
                if (fragment.getResultsHolder() != null) {
                    url = fragment.getResultsHolder().getUrlJornada();
                }
                // A request is issued only when both the URL template and the event id are
                // non-empty.
                if (url != null && url.length() != 0) {
                    String event_id = sport_event != null ? sport_event.getId() : null;
                    if (event_id != null && event_id.length() != 0) {
                        String query;
                        // Re-reads the template and id with empty-string fallbacks so
                        // String.format gets a non-null template and arguments.
                        String request_url = fragment.getResultsHolder() != null ? fragment.getResultsHolder().getUrlJornada() : null;
                        if (request_url == null) {
                            request_url = "";
                        }
                        String jornada_id = sport_event != null ? sport_event.getId() : null;
                        if (jornada_id == null) {
                            jornada_id = "";
                        }
                        // the URL template is filled with the event id and a fixed "3"
                        query = String.format(request_url, Arrays.copyOf(new Object[]{jornada_id, "3"}, 2));
                        // Example: a template a/%s/%s with event id 77 yields the query a/77/3.
                        RemoteLoader.Companion.getInstance(fragment.getContext()).load(query, true, new RaceResultsLoadCallback(sport_event, fragment, item_index));
                    }
                }
            }
            ResultViewHolder result_holder = (ResultViewHolder) holder;
            // Expanded cards are those whose index is in getMenuItems; getFilteredItems decides
            // whether the placeholder shows the no-data text instead of the loading text, and it
            // must have an entry at item_index.
            boolean is_expanded = fragment.getMenuItems().contains(item_index);
            boolean show_empty_view = ((Boolean) fragment.getFilteredItems().get(item_index)).booleanValue();
            Button expand_button = result_holder.expandButton;
            ViewGroup container = result_holder.rankingContainer;
            if (container != null) {
                // Holders are recycled, so rows from an earlier bind are removed before new ones
                // are added.
                container.removeAllViews();
            }
            // The title is the state name, a dash and the fecha value, e.g. X - Y; a missing state
            // gives an empty name.
            String date = LogUtils.concat3(item.getEstado() != null ? item.getEstado().getNombre() : "", " - ", item.getFecha());
            result_holder.titleView.setText(date);
            if (item.getResultados() == null || item.getResultados().isEmpty()) {
                // placeholder rows while the ranking is loading or has no data
                for (int i = 0; i < 3; i++) {
                    View loading_element = LayoutInflater.from(result_holder.itemView.getContext()).inflate(R.layout.directo_detalle_motor_clasificacion_loading_item, container, false);
                    View loading_container = loading_element.findViewById(R.id.directo_detalle_motor_clasificacion_loaging_item_container);
                    TextView loading_text = (TextView) loading_element.findViewById(R.id.directo_detalle_motor_clasificacion_loading_text);
                    loading_container.setVisibility(View.VISIBLE);
                    // Even rows get the white color and odd rows gray1, which gives alternating
                    // stripes.
                    loading_container.setBackgroundColor(result_holder.itemView.getContext().getColor(i % 2 == 0 ? R.color.elmundo_clasificacion_white : R.color.elmundo_clasificacion_gray1));
                    // Only the middle of the three placeholder rows carries text; the other two
                    // stay blank.
                    if (i == 1) {
                        if (!show_empty_view) {
                            loading_text.setText(R.string.clasificacion_motor_loading);
                        } else {
                            loading_text.setText(R.string.clasificacion_motor_no_data);
                        }
                    } else {
                        loading_text.setText("");
                    }
                    container.addView(loading_element);
                }
                // Without results there is no expand control, and the method returns before any
                // listener is set.
                expand_button.setVisibility(View.GONE);
                return;
            }
            result_holder.expanded = is_expanded;
            // Collapsed cards show at most three rows and expanded ones show every result; the
            // loop also stops at the list size, so two results give two rows either way.
            int maxElements = 3;
            if (is_expanded && item.getResultados() != null) {
                maxElements = item.getResultados().size();
            }
            if (item.getResultados() != null) {
                int row = 0;
                while (row < maxElements && row < item.getResultados().size()) {
                    RaceDriver clasif = item.getResultados().get(row);
                    View ranking_item = LayoutInflater.from(result_holder.itemView.getContext()).inflate(R.layout.directo_detalle_motor_clasificacion_item, container, false);
                    View container_layout = ranking_item.findViewById(R.id.directo_detalle_motor_clasificacion_item_container);
                    TextView puesto = (TextView) ranking_item.findViewById(R.id.directo_detalle_motor_clasificacion_item_puesto);
                    TextView nombre = (TextView) ranking_item.findViewById(R.id.directo_detalle_motor_clasificacion_item_nombre);
                    TextView equipo = (TextView) ranking_item.findViewById(R.id.directo_detalle_motor_clasificacion_item_equipo);
                    TextView riderTime = (TextView) ranking_item.findViewById(R.id.directo_detalle_motor_clasificacion_item_tiempo);
                    ImageView countryImageView = (ImageView) ranking_item.findViewById(R.id.directo_detalle_motor_clasificacion_item_bandera);
                    TextView countryTextView = (TextView) ranking_item.findViewById(R.id.directo_detalle_motor_clasificacion_item_pais);
                    // Each row is inflated fresh, so visibility changes such as hiding the flag
                    // never carry over to another bind.
                    container_layout.setVisibility(View.VISIBLE);
                    container_layout.setBackgroundColor(result_holder.itemView.getContext().getColor(row % 2 == 0 ? R.color.elmundo_clasificacion_white : R.color.elmundo_clasificacion_gray1));
                    puesto.setText(clasif.getEstadisticas().getPuesto());
                    nombre.setText(clasif.getNombre());
                    equipo.setText(clasif.getEquipo().getNombre());
                    // With no country code the flag is hidden; otherwise it is loaded from a URL
                    // made of the code plus .png, and the code is also shown as text.
                    if (TextUtils.isEmpty(clasif.getPaisUnificado())) {
                        countryImageView.setVisibility(View.GONE);
                    } else {
                        SpanishTextUtils.loadImageWithDefault(result_holder.itemView.getContext(), LogUtils.concat3Builder("https://flags.example/iconos/app-movil/", clasif.getPaisUnificado(), ".png"), countryImageView, null, new TaggedAdapter(11, countryImageView));
                    }
                    countryTextView.setText(clasif.getPaisUnificado());
                    // The time is shown when abandono is empty or motivo is null; only when both
                    // are present does the row show a retirement reason instead.
                    if (TextUtils.isEmpty(clasif.getEstadisticas().getAbandono()) || clasif.getEstadisticas().getMotivo() == null) {
                        if (!TextUtils.isEmpty(clasif.getEstadisticas().getTiempo())) {
                            // Adds "+ " unless the gap already starts with '+' or it is the first row.
                            // Example: "12.3" becomes "+ 12.3".
                            String timeGap = (row == 0 || clasif.getEstadisticas().getTiempo().trim().charAt(0) == '+') ? clasif.getEstadisticas().getTiempo() : "+ " + clasif.getEstadisticas().getTiempo();
                            riderTime.setText(timeGap);
                        } else {
                            // A row with no time shows a dash placeholder.
                            riderTime.setText(" - ");
                        }
                        riderTime.setVisibility(View.VISIBLE);
                    } else {
                        // Each listed motivo code maps to one reason string, and any other code
                        // falls back to the unknown-reason string.
                        switch (clasif.getEstadisticas().getMotivo()) {
                            case "2":
                                riderTime.setText(R.string.directo_motor_descalificacion);
                                break;
                            case "4":
                                riderTime.setText(R.string.directo_motor_averia);
                                break;
                            case "5":
                                riderTime.setText(R.string.directo_motor_accidente);
                                break;
                            case "6":
                                riderTime.setText(R.string.directo_motor_salida_de_pista);
                                break;
                            case "7":
                                riderTime.setText(R.string.directo_motor_no_comenzado);
                                break;
                            default:
                                riderTime.setText(R.string.directo_motor_abandono_desconocido);
                                break;
                        }
                        // The abandono value is appended after the reason text, separated by a
                        // space.
                        riderTime.setText(riderTime.getText() + " " + clasif.getEstadisticas().getAbandono());
                    }
                    container.addView(ranking_item);
                    row++;
                }
            }
            // The listener is given the holder, fragment and index of this card.
            expand_button.setOnClickListener(new ExpandClickListener(result_holder, fragment, item_index));
            // Color and label follow the holder's expanded flag: blue with show-less when
            // expanded, gray with show-more otherwise, and the selected state mirrors it.
            expand_button.setTextColor(result_holder.expanded ? result_holder.itemView.getContext().getColor(R.color.elmundo_blue) : result_holder.itemView.getContext().getColor(R.color.elmundo_gray_5));
            expand_button.setText(result_holder.itemView.getContext().getResources().getString(result_holder.expanded ? R.string.marcadores_mostrar_menos : R.string.marcadores_mostrar_mas));
            expand_button.setSelected(is_expanded);
            expand_button.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void bindFixed(RecyclerView.ViewHolder viewHolder, int position, Object data) {
        RaceResults raceResults = (RaceResults) data;
    }

    @Override
    public final RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Every data row uses the resultados_motor_item layout wrapped in a ResultViewHolder.
        return new ResultViewHolder(Inflate.inflate(parent.getContext(), R.layout.resultados_motor_item, parent));
    }
}
