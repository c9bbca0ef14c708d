/*
 * Binds one row of a sports agenda list as an abstract view holder with shared bind helpers driven
 * by a SportEvent2. The constructor looks up the child views once and caches them in fields. Any
 * of these may be null for a layout that lacks the id, so the helpers check them before use.
 * bindStatus sets the channel, status text, color, font, live icon and an optional no-data
 * message, using formatDate for scheduled events and isActionable to style the status.
 * bindDistance, bindMatchDay and bindPinAndLinks fill in progress text, section backgrounds and
 * margins, the favorite pin and a row of category links.
 */
package unnamed;

import com.ue.projects.framework.ueeventosdeportivos.utils.SimpleDateFormatCaps;
import androidx.core.content.res.ResourcesCompat;
import kotlin.text.StringsKt;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import android.view.Gravity;

public abstract class AgendaResultViewHolder extends BaseViewHolder {
    /**
     * An event counts as actionable when it has a non-empty url, or failing that a non-empty web
     * url, and its status id is not "0". Example: empty url, a web url set and status id "1" gives
     * true; the same event with id "0" gives false.
     */
    public static boolean isActionable(SportEvent2 event) {
        String url = event.getUrl();
        if (url == null || url.length() <= 0) {
            String urlWeb = event.getUrlWeb();
            if (urlWeb == null || urlWeb.length() <= 0) {
                return false;
            }
        }
        return !StringUtils3.areEqual(event.getEstado() != null ? event.getEstado().getId() : null, "0");
    }
    public final View pinContainer;
    public final ImageView pinIcon;
    public final View pinSeparator;
    public final LinearLayout linksContainer;
    public final View linksDivider;
    public final Typeface typeface;
    public kotlinx.coroutines.Job listener;

    /**
     * Each findViewById result is cached once. A missing id yields null, which is why the bind
     * methods check each cached view before touching it. The regular font is loaded here once and
     * reused for every generated link view.
     */
    public AgendaResultViewHolder(View view) {
        super(view);
        this.linksContainer = (LinearLayout)view.findViewById(R.id.results_agenda__container__links);
        this.linksDivider = view.findViewById(R.id.results_agenda__view__divider_links);
        this.pinContainer = view.findViewById(R.id.mi_marca_pin_local_saved_container);
        this.pinIcon = (ImageView)view.findViewById(R.id.results_agenda__img__favorite_pin);
        this.pinSeparator = view.findViewById(R.id.pin_separator);
        this.typeface = ResourcesCompat.getFont(view.getContext(), R.font.barlow_regular);
        this.channelLabel = (TextView)view.findViewById(R.id.results_agenda__lb__channel);
        this.matchDayLabel = (TextView)view.findViewById(R.id.results_agenda__lb__match_day);
        this.matchDayLine = view.findViewById(R.id.results_agenda__match_day_line);
        this.statusLabel = (TextView)view.findViewById(R.id.results_agenda__lb__status);
        this.notStartedLabel = (TextView)view.findViewById(R.id.results_agenda__not_started_message);
        this.titleLabel = (TextView)view.findViewById(R.id.agenda_motor__lb__title);
        this.lapsLabel = (TextView)view.findViewById(R.id.results_agenda__lb__laps);
    }

    /**
     * Reads the event's fecha as a UTC timestamp, re-renders it with the caller's pattern in the
     * default time zone and current locale, and swaps the date part for the localized today text
     * when it matches the current moment's. The first letter is then capitalized. A null fecha
     * comes back as a single space, and an unparseable one as "-".
     */
    public final String formatDate(SportEvent2 event, String timeJustHours) {
        Locale currentLocale = LocaleUtils.getLocale();
        // A null fecha becomes " " so the later contains and substring calls always get a string.
        String date = event.getFecha() != null ? event.getFecha() : " ";
        if (event.getFecha() != null) {
            // Stays "-" when parsing throws or yields null, so the row shows a dash instead of the
            // raw value.
            String dateToReturn = "-";
            DateFormat outDf = new SimpleDateFormat(timeJustHours, currentLocale);
            outDf.setTimeZone(TimeZone.getDefault());

            try {
                Locale parseLocale = LocaleUtils.getLocale();

                DateFormat origDf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", parseLocale);
                // The input is read as UTC while outDf uses the default zone, so the shown time is
                // shifted to device local time.
                origDf.setTimeZone(TimeZone.getTimeZone("UTC"));

                Date origDate = null;
                try {
                    origDate = origDf.parse(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (origDate != null) {
                    dateToReturn = outDf.format(origDate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            date = dateToReturn;
        }

        // The current time in the output pattern, used only for the "today" comparison below.
        String eventDate = new SimpleDateFormat(timeJustHours, currentLocale).format(Calendar.getInstance().getTime());

        // The today swap needs a space in the result. The text before the last space must be equal
        // for the current moment and the event, and the replacement keeps what follows the first
        // space. Example: with pattern "EEEE HH:mm", "Monday 10:00" now and "Monday 18:30" for the
        // event share "Monday", giving the today string plus " 18:30".
        if (StringsKt.contains(date, " ", false) && TextUtils.equals(StringsKt.substringBeforeLast(eventDate, " ", eventDate), StringsKt.substringBeforeLast(date, " ", date))) {
            date = LogUtils.concat3(this.itemView.getContext().getString(R.string.today), " ", StringsKt.substringAfter(date, " ", date));
        }

        // Capitalize the first letter.
        if (date.length() > 0) {
            StringBuilder builder = new StringBuilder();
            char first = date.charAt(0);
            // Only a lowercase first letter is title-cased with the current locale; any other
            // first character is kept, and the length check keeps charAt away from an empty
            // string.
            date = builder.append(Character.isLowerCase(first) ? (Object) kotlin.text.CharsKt.titlecase(first, currentLocale)
                    : (Object) String.valueOf(first)).append(date.substring(1)).toString();
        }

        return date;
    }

    /**
     * Shows current-of-total progress when both values are non-empty, only the total via
     * lastLabelId when just the total is known, and hides the laps view otherwise. messageStringId
     * must take two format arguments, and lastLabelId must take one.
     */
    public final void bindDistance(DistanceData distance, int messageStringId, int lastLabelId) {
        String currentDistance = distance.currentDistance;
        String totalDistance = distance.distance;
        TextView lapsView = this.lapsLabel;

        if ((currentDistance != null) && (currentDistance.length() != 0) && (totalDistance != null) && (totalDistance.length() != 0)) {
            if (lapsView != null) {
                lapsView.setVisibility(View.VISIBLE);
            }

            String distanceString = this.itemView.getContext().getString(messageStringId, currentDistance, totalDistance);
            SpannableStringBuilder spannable = new SpannableStringBuilder(distanceString);
            // Bolds the first word of the formatted text; with no space the whole text is bold.
            // Example: a rendered "12 / 60 laps" bolds characters 0 to 2, i.e. "12". Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            int end = StringsKt.substringBefore(distanceString, " ", distanceString).length();
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, end, 33);

            if (lapsView != null) {
                lapsView.setText(spannable);
            }
        } else if ((totalDistance != null) && (totalDistance.length() != 0)) {
            if (lapsView != null) {
                lapsView.setVisibility(View.VISIBLE);
            }

            String stepText = this.itemView.getContext().getString(lastLabelId, totalDistance);

            if (lapsView != null) {
                lapsView.setText(stepText);
            }
        } else if (lapsView != null) {
            lapsView.setVisibility(View.GONE);
        }
    }

    /**
     * eventType chooses the row's section style, with 0 meaning a transparent background. A null
     * or empty day hides the label. An all-digit day is wrapped in the match_day_x string, so "3"
     * becomes the localized match day 3 text, while other text is shown as is.
     */
    public final void bindMatchDay(int eventType, String day) {
        TextView lb_match_day = this.matchDayLabel;
        if (lb_match_day != null) {
            lb_match_day.setVisibility((day == null || day.length() == 0)? View.GONE : View.VISIBLE);
        }

        if (day != null && (lb_match_day != null)) {
            lb_match_day.setText(TextUtils.isDigitsOnly(day)? this.itemView.getContext().getString(R.string.match_day_x, day) : day);
        }

        ViewGroup container = (ViewGroup) this.itemView.findViewById(R.id.results_agenda__container);
        if (container != null) {
            container.setBackgroundResource( (eventType != 0)? AgendaBackgrounds.backgroundFor(eventType) : R.color.transparent );
        }

        if (lb_match_day != null) {
            int backId = R.color.transparent;
            if (eventType != 0) {
                int background = AgendaBackgrounds.backgroundFor(eventType);
                // The header background follows the row background: the two item backgrounds
                // checked here get result_header_bg, and every other type gets
                // result_header_bg_top.
                backId = ((background == R.drawable.bg_agenda_result_item) || (background == R.drawable.bg_agenda_resultado_item_last))? R.drawable.result_header_bg : R.drawable.result_header_bg_top;
            }
            lb_match_day.setBackgroundResource(backId);
        }

        View line = this.matchDayLine;
        if (line != null) {
            // The separator line shows only when there is no day text and eventType is 2 or 3.
            // Example: type 3 with an empty day shows it, while type 3 with day "5" or type 1 with
            // no day hides it.
            line.setVisibility(( ((day != null) && (day.length() != 0)) || (eventType != 3 && eventType != 2) )? View.GONE: View.VISIBLE);
        }

        View top_margin = this.itemView.findViewById(R.id.results_agenda__top_margin);
        // Top margin for types 1 and 4, bottom margin for 2 and 4, so type 4 gets both and types 0
        // and 3 get neither. These two lookups are used without a null check, so every layout
        // bound here needs both ids.
        top_margin.setVisibility((eventType == 1 || eventType == 4)? View.VISIBLE : View.GONE);

        View bottom_margin = this.itemView.findViewById(R.id.results_agenda__bottom_margin);
        bottom_margin.setVisibility( ((eventType == 2) || (eventType == 4))? View.VISIBLE: View.GONE);
    }

    /**
     * Sets the row click, the favorite pin and the category links. With no event handler the pin
     * leaves the layout (GONE). A non-favorite keeps the pin INVISIBLE so it still takes up space,
     * and a favorite shows it with the pinned or unpinned icon. Every branch writes the pinned
     * flag back into the event.
     */
    public final void bindPinAndLinks(List<Category> items, MatchListener listener, EventHandler3 eventHandler, SportEvent2 event) {
        this.itemView.setOnClickListener(new ActionClickListener2(this, event, listener));

        View pin = this.pinContainer;
        if (pin != null) {
            View separator = this.pinSeparator;

            if (eventHandler == null) {
                pin.setVisibility(View.GONE);
                if (separator != null) {
                    separator.setVisibility(View.GONE);
                }

                event.setPinned(false);
            } else if (!eventHandler.isFavorite(event)) {
                pin.setVisibility(View.INVISIBLE);
                if (separator != null) {
                    separator.setVisibility(View.GONE);
                }

                event.setPinned(false);
            } else {
                pin.setVisibility(View.VISIBLE);
                if (separator != null) {
                    separator.setVisibility(View.VISIBLE);
                }

                // The pinned state is re-read from the handler on each bind and stored on the
                // event before the icon is chosen from it.
                event.setPinned(eventHandler.updatePinned(event));
                ImageView icon = this.pinIcon;
                if (icon != null) {
                    icon.setImageResource( event.isPinned() ? R.drawable.ic_pinned : R.drawable.ic_unpinned);
                }

                pin.setOnClickListener(new PinClickListener(3, event, eventHandler, this));
            }
        }

        LinearLayout linksContainer = this.linksContainer;
        if (linksContainer != null) {
            // Holders are reused for other rows, so earlier link views are removed and the row
            // hidden first; a null or empty list leaves it hidden.
            linksContainer.removeAllViews();
            linksContainer.setVisibility(View.GONE);
            View linksDivider = this.linksDivider;
            if (linksDivider != null) {
                linksDivider.setVisibility(View.GONE);
            }

            if (items != null && !items.isEmpty()) {
                linksContainer.setVisibility(View.VISIBLE);
                if (linksDivider != null) {
                    linksDivider.setVisibility(View.VISIBLE);
                }

                for(Category category : items) {
                    TextView linkTv = new TextView(this.itemView.getContext());
                    linkTv.setTypeface(this.typeface);
                    linkTv.setTextSize(15.0F);
                    // A null category still gets a link with an empty label, and its click
                    // dispatcher receives null.
                    String name = (category != null)? category.getName() : null;
                    linkTv.setText((name != null) ? name : "");

                    linkTv.setSingleLine();
                    linkTv.setTextColor(this.itemView.getContext().getColor(R.color.ue_agenda_links));
                    linkTv.setGravity(Gravity.CENTER);
                    linkTv.setOnClickListener(new ClickDispatcher(8, listener, category));
                    // Width 0, height MATCH_PARENT (-1) and weight 1 share the row evenly, so
                    // three categories each take a third of the width.
                    linksContainer.addView(linkTv, new LinearLayout.LayoutParams(0, -1, 1.0F));
                }
            }
        }

    }

    /**
     * Fills the channel, status label and not-started message. isSponsored must be non-null, since
     * equals is called on it. Ids "1" and "7" are live, shown bold with the live color and icon.
     * Id "0" is scheduled: the label shows time not confirmed, formatDate output, or just the
     * local hour. Any other id shows the status name in the not-live color.
     */
    public final void bindStatus(SportEvent2 event, String time, Boolean isSponsored) {
        // This dark-background color stays only for sponsored rows; non-sponsored, non-live rows
        // switch to notLiveColor below.
        Integer statusColor = R.color.match_status_not_live_dark_bg;
        Integer notLiveColor = R.color.match_status_not_live;
        String tvChannel = event.getCanalTv() != null ? event.getCanalTv() : "";
        if (tvChannel.length() > 0) {
            if (this.channelLabel != null) {
                this.channelLabel.setVisibility(View.VISIBLE);
            }

            if (this.channelLabel != null) {
                this.channelLabel.setText(tvChannel);
            }
        } else if (this.channelLabel != null) {
            this.channelLabel.setVisibility(View.GONE);
        }

        String status = event.getEstado() != null ? event.getEstado().getNombre() : null;
        if (status == null) {
            status = "";
        }

        String statusId = event.getEstado() != null ? event.getEstado().getId() : null;
        Integer statusIcon = null;
        String message = null;
        int fontId = R.font.barlow_regular;
        if (statusId != null && (statusId.equals("1") || statusId.equals("7"))) {
            // Live event
            statusColor = isSponsored.equals(Boolean.TRUE) ? R.color.section_live : R.color.ue_agenda_marcador_live;
            statusIcon = isSponsored.equals(Boolean.TRUE) ? R.drawable.ic_live_ed_yellow : R.drawable.ic_live_ed;
            fontId = R.font.barlow_bold;

            boolean noResults = false;
            // An event of either result type counts as having no data when its results list is
            // null or empty.
            if (event instanceof StageResults) {
                Collection<?> results = ((StageResults) event).getResultados();
                noResults = results == null || results.isEmpty();
            }
            if (!noResults && event instanceof RaceResults) {
                Collection<?> results = ((RaceResults) event).getResultados();
                noResults = results == null || results.isEmpty();
            }
            if (noResults) {
                message = this.itemView.getContext().getString(R.string.race_event_not_data_yet);
            }
        } else {
            if (!isSponsored.equals(Boolean.TRUE)) {
                statusColor = notLiveColor;
            }

            if ("0".equals(statusId)) {
                if (!event.isDateConfirmed()) {
                    status = this.itemView.getContext().getString(R.string.time_not_confirmed);
                } else if (time != null && time.length() != 0) {
                    String rawDate = time;
                    if (!event.isDateConfirmed()) {
                        rawDate = StringsKt.replace(time, " HH:mm", "", false);
                    }

                    // Here time is the SimpleDateFormat pattern handed to formatDate, not a time
                    // value.
                    status = this.formatDate(event, rawDate);
                } else {
                    // With no pattern, only the local hour and minutes of fecha are shown. An
                    // empty fecha or a parse failure leaves the status empty, which hides the
                    // label below.
                    String rawDate = event.getFecha() != null ? event.getFecha() : "";
                    String hourText = "";
                    if (!TextUtils.isEmpty(rawDate)) {
                        Locale currentLocale = LocaleUtils.getLocale();
                        // The parse pattern is chosen by LocaleUtils.datePatternFor from the raw
                        // string itself.
                        DateFormat dateFormat = new SimpleDateFormatCaps(LocaleUtils.datePatternFor(rawDate), currentLocale);
                        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                        try {
                            Date date = dateFormat.parse(rawDate);
                            if (date != null) {
                                DateFormat hourFormat = new SimpleDateFormatCaps("HH:mm", currentLocale);
                                hourFormat.setTimeZone(TimeZone.getDefault());
                                hourText = hourFormat.format(date);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    status = hourText;
                }

                // Only a confirmed scheduled event of a result type with no results gets the
                // not-started message.
                if (event.isDateConfirmed()) {
                    boolean noResults = false;
                    if (event instanceof StageResults) {
                        Collection<?> results = ((StageResults) event).getResultados();
                        noResults = results == null || results.isEmpty();
                    }
                    if (!noResults && event instanceof RaceResults) {
                        Collection<?> results = ((RaceResults) event).getResultados();
                        noResults = results == null || results.isEmpty();
                    }
                    if (noResults) {
                        message = this.itemView.getContext().getString(R.string.race_event_not_started);
                    }
                }
            }
        }

        TextView tv = this.statusLabel;
        if (tv != null) {
            tv.setText(status);
        }

        if (tv != null) {
            // A blank status hides the label, e.g. the single space formatDate returns for a null
            // fecha.
            tv.setVisibility(StringsKt.trim((CharSequence) status).toString().length() == 0 ? View.GONE : View.VISIBLE);
        }

        if (tv != null) {
            tv.setTextColor(this.itemView.getContext().getColor(statusColor));
        }

        if (tv != null) {
            AgendaStatusViews.setActionable(tv, isActionable(event));
        }

        if (tv != null) {
            tv.setTypeface(ResourcesCompat.getFont(this.itemView.getContext(), fontId));
        }

        // Only live events set an icon. Passing null on the other binds clears an icon left over
        // from a previous live row.
        Drawable statusIconResource = statusIcon != null ? this.itemView.getContext().getDrawable(statusIcon) : null;

        if (tv != null) {
            tv.setCompoundDrawablesWithIntrinsicBounds(statusIconResource, (Drawable)null, (Drawable)null, (Drawable)null);
        }

        TextView notStartedView = this.notStartedLabel;
        if (message != null && message.length() != 0) {
            if (notStartedView != null) {
                notStartedView.setVisibility(View.VISIBLE);
            }

            if (notStartedView != null) {
                notStartedView.setText(message);
            }
        } else if (notStartedView != null) {
            notStartedView.setVisibility(View.GONE);
        }

        // Sponsored rows recolor the message, channel, laps and title views. Non-sponsored rows
        // reset only the channel color, so the others keep their current color.
        if (isSponsored.equals(Boolean.TRUE)) {
            if (notStartedView != null) {
                notStartedView.setTextColor(this.itemView.getContext().getColor(R.color.patrocinado_dark_txt));
            }

            TextView channelView = this.channelLabel;
            if (channelView != null) {
                channelView.setTextColor(this.itemView.getContext().getColor(R.color.patrocinado_dark_txt));
            }

            TextView lapsView = this.lapsLabel;
            if (lapsView != null) {
                lapsView.setTextColor(this.itemView.getContext().getColor(R.color.patrocinado_dark_txt));
            }

            TextView titleView = this.titleLabel;
            if (titleView != null) {
                titleView.setTextColor(this.itemView.getContext().getColor(R.color.patrocinado_dark_txt));
            }
        } else {
            TextView channelView = this.channelLabel;
            if (channelView != null) {
                channelView.setTextColor(this.itemView.getContext().getColor(R.color.match_status_not_live));
            }
        }

    }

    /**
     * Cached child views from the constructor; each is null when the inflated layout lacks its id.
     */
    public final TextView channelLabel;
    public final TextView lapsLabel;
    public final TextView matchDayLabel;
    public final View matchDayLine;
    public final TextView notStartedLabel;
    public final TextView statusLabel;
    public final TextView titleLabel;
}
