package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.Locale;

/**
 * The plain agenda row (layout mi_marca_resultados_event_item) of an event that has no row of its own
 * sport: a date header over the first event of a day, the start time or status, the period of a live
 * event, the TV channel and the pin. AgendaResultsAdapter binds it; views missing from the layout stay
 * null.
 */
public final class EventResultHolder extends RecyclerView.ViewHolder {
    /** The adapter's view type of this row (its default type). */
    public static final int VIEW_TYPE = 0;

    /** The locale the row's times are written in (the language saved in the app). */
    public final Locale locale;
    public final TextView dateHeader;
    public final TextView statusText;
    public final View upcomingView;
    public final TextView periodText;
    public final TextView tvChannelText;
    public final View pinButton;
    public final ImageView pinIcon;

    public EventResultHolder(View itemView, Locale locale) {
        super(itemView);
        this.locale = locale;
        this.dateHeader = (TextView) itemView.findViewById(R.id.mi_marca_resultados_date_header);
        this.statusText = (TextView) itemView.findViewById(R.id.results_agenda__lb__status);
        this.upcomingView = itemView.findViewById(R.id.mi_marca_resultados_upcoming);
        this.periodText = (TextView) itemView.findViewById(R.id.mi_marca_resultados_period);
        this.tvChannelText = (TextView) itemView.findViewById(R.id.results_agenda__lb__channel);
        this.pinButton = itemView.findViewById(R.id.mi_marca_pin_local_saved_container);
        this.pinIcon = (ImageView) itemView.findViewById(R.id.results_agenda__img__favorite_pin);
    }
}
