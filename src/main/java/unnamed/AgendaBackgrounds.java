package unnamed;

import com.gi.elmundo.main.R;

/**
 * Backgrounds of the agenda result rows by their place in a group of rows (the event type the
 * adapters pass to AgendaResultViewHolder.bindMatchDay): 1 first, 2 last, 3 in between, 4 alone.
 * First and lone rows round their top (their header then uses result_header_bg_top), last and lone
 * rows their bottom.
 */
public final class AgendaBackgrounds {
    private AgendaBackgrounds() {
    }

    public static int backgroundFor(int eventType) {
        switch (eventType) {
            case 1:
                return R.drawable.bg_agenda_resultado_item_first;
            case 2:
                return R.drawable.bg_agenda_resultado_item_last;
            case 4:
                return R.drawable.bg_agenda_resultado_item_first_last;
            default:
                return R.drawable.bg_agenda_result_item;
        }
    }
}
