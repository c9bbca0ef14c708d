/*
 * Feeds a RecyclerView of sports agenda results, mixing event rows, ad slots and section headers
 * through BannerListAdapter. getSectionTitle gives each event its grouping text, which drives the
 * fixed header, the sticky header and the grouping in bindData. getDefaultViewType maps each item
 * class to a type number and createDataViewHolder builds the matching holder. bindData then
 * compares each row with its neighbours at i-1 and i+1 to decide whether it opens or closes a
 * group and whether its date header shows. setItems swaps the data after updating the listener's
 * empty and error views.
 */
package unnamed;

import com.ue.projects.framework.uecoreeditorial.holders.portadillas.BlankViewHolder;
import kotlin.collections.EmptyList;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import com.ue.projects.framework.uecoreeditorial.utils.DateUtils;
import com.gi.elmundo.main.util.Inflate;
import kotlin.text.StringsKt;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class AgendaResultsAdapter extends BannerListAdapter
        implements ScrollAdapter, MatchListener {
    public final Context context2;
    /**
     * Receives empty-state updates, match selection and the row click actions built in bindData.
     */
    public final AgendaFragment listener;
    /**
     * Decides which events get a pin button and their pinned state; a null value shows the pin on
     * every event but leaves it unpinned.
     */
    public final AgendaFragment pinHandler;
    public final AgendaMode mode;
    /**
     * Keyed by Integer; may be null, in which case digit-only labels are used as they stand.
     */
    public final HashMap sportNames;

    /**
     * setItems later reads adItems and positions from the base class, not from these arguments.
     */
    public AgendaResultsAdapter(Context context, StickyBannerController stickyBannerController, AgendaFragment listener, AgendaFragment pinHandler, ArrayList list, List items, Integer[] numArr, AgendaMode mode, HashMap sportNames) {
        super(context, stickyBannerController, list, items, SportEvent2.class, numArr);
        this.context2 = context;
        this.listener = listener;
        this.pinHandler = pinHandler;
        this.mode = mode;
        this.sportNames = sportNames;
    }

    @Override
    public final RecyclerView.ViewHolder createFixedViewHolder(ViewGroup viewGroup) {
        View inflate;
        // Tennis lists inflate the _not_visible header layout and every other mode the regular
        // one; both feed the same MatchDayHeaderViewHolder.
        if (this.mode != AgendaMode.TENIS) {
            inflate = Inflate.inflate(viewGroup.getContext(), R.layout.match_day_header_section, viewGroup);
        } else {
            inflate = Inflate.inflate(viewGroup.getContext(), R.layout.match_day_header_section_not_visible, viewGroup);
        }
        return new MatchDayHeaderViewHolder(inflate);
    }

    /**
     * Returns the first non-empty source in this order: a RaceResults classificationType, a
     * StageResults ciudad, a digit-only non-tennis label put into the jornada_x string, then the
     * raw label. The result is both the header text and the grouping key compared in bindData.
     */
    public final String getSectionTitle(SportEvent2 sportEvent2) {
        String label = sportEvent2.getCompetitionLabel();
        if (sportEvent2 instanceof RaceResults) {
            RaceResults raceResults = (RaceResults) sportEvent2;
            String classificationType = raceResults.classificationType;
            if (classificationType != null && classificationType.length() != 0) {
                return raceResults.classificationType;
            }
        }
        if (sportEvent2 instanceof StageResults) {
            StageResults stageResults = (StageResults) sportEvent2;
            String ciudad = stageResults.getCiudad();
            if (ciudad != null && ciudad.length() != 0) {
                return stageResults.getCiudad();
            }
        }
        // TennisStats is left out here, so a digit-only tennis label falls through and is returned
        // unchanged below.
        if (!(sportEvent2 instanceof TennisStats) && label != null && label.length() != 0 && TextUtils.isDigitsOnly(label)) {
            String string;
            HashMap hashMap = this.sportNames;
            // Example: label "12" with sportNames holding key 12 formats jornada_x with that
            // mapped value; without the key, or with a null map, it formats with "12".
            if (hashMap == null || !hashMap.containsKey(Integer.valueOf(Integer.parseInt(label)))) {
                string = label;
            } else {
                string = String.valueOf(hashMap.get(Integer.valueOf(Integer.parseInt(label))));
            }
            return this.context2.getString(R.string.jornada_x, string);
        }
        if (label != null && label.length() != 0) {
            return label;
        }
        // Callers turn null into an empty or hidden title.
        return null;
    }

    /**
     * An empty list reports an empty state to the listener, a non-empty one hides its error and
     * empty views; init then rebuilds the rows either way.
     */
    public final void setItems(List list) {
        boolean isEmpty = list.isEmpty();
        AgendaFragment agendaFragment = this.listener;
        if (isEmpty) {
            agendaFragment.updateEmptyState(EmptyList.INSTANCE);
        } else {
            View view = agendaFragment.errorView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            View view2 = agendaFragment.emptyView2;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
        }
        // Current ad items and slot positions carry over; Arrays.copyOf hands init its own array,
        // so init cannot alter positions through it.
        List list2 = this.adItems;
        Integer[] numArr = this.positions;
        init(this.context2, list, list2, SportEvent2.class, AdSlotConfig.class, Arrays.copyOf(numArr, numArr.length));
    }

    @Override
    public final void bindHeaderData(View view, int i) {
        // Reads fixedItems, not the data items; a null entry gives an empty title, which hides the
        // view.
        SportEvent2 sportEvent2 = (SportEvent2) this.fixedItems.get(i);
        String title;
        if (sportEvent2 != null) {
            title = getSectionTitle(sportEvent2);
        } else {
            title = "";
        }
        TextView textView = (TextView) view.findViewById(R.id.match_day_title_header);
        if (textView != null) {
            textView.setVisibility(title != null && title.length() != 0 ? View.VISIBLE : View.GONE);
        }
        if (textView != null) {
            textView.setText(title != null ? title : "");
        }
    }

    @Override
    public final int getHeaderPosition(int i) {
        do {
            if (isHeader(i)) {
                return i;
            }
            i--;
        } while (i >= 0);
        return 0;
    }

    @Override
    public final void onAgendaLinkClick(String name, String parentId, String id) {
    }

    @Override
    public final int getStickyHeaderLayout() {
        return R.layout.match_day_header_section_sticky;
    }

    @Override
    public final void onAgendaEventClick(Integer sportCode, String sportName, String competition, String homeName, String awayName, String url, String newsUrl, String liveUrl, String eventId) {
        this.listener.onMatchSelected(url, null, eventId, true);
    }

    @Override
    public final int getDefaultViewType(int i) {
        if (this.items.get(this.positionToIndex.get(i)) instanceof LoadingItem) {
            return 1;
        }
        if (this.items.get(this.positionToIndex.get(i)) instanceof TennisStats) {
            return 5;
        }
        if (this.items.get(this.positionToIndex.get(i)) instanceof MatchDetails) {
            return 2;
        }
        if (this.items.get(this.positionToIndex.get(i)) instanceof RaceResults) {
            return 3;
        }
        if (this.items.get(this.positionToIndex.get(i)) instanceof StageResults) {
            return 4;
        }
        return this.items.get(this.positionToIndex.get(i)) instanceof AdBanner ? 6 : 0;
    }

    @Override
    public final int getFixedViewType() {
        return 7;
    }

    @Override
    public final boolean areDuplicates(Object obj, Object obj2) {
        SportEvent2 sportEvent22 = (SportEvent2) obj;
        SportEvent2 sportEvent2 = (SportEvent2) obj2;
        if (!(sportEvent2 instanceof AdBanner)) {
            String competitionLabel = sportEvent2.getCompetitionLabel();
            if (sportEvent22 == null || competitionLabel != null && competitionLabel.length() != 0 && !TextUtils.equals(sportEvent22.getCompetitionLabel(), competitionLabel)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void bindData(RecyclerView.ViewHolder iVar, int i, Object obj) {
        boolean z;
        boolean z2;
        int i2;
        String str;
        String str2;
        String str5;
        SportEvent2 sportEvent2;
        SportEvent2 sportEvent22 = (SportEvent2) obj;
        DateUtils.Companion formatter = DateUtils.Companion;
        if (iVar instanceof BlankViewHolder) {
            return;
        }
        UEApplication uEApplication = UEApplication.instance;
        // Dates use the saved app language, not the device default.
        Locale forLanguageTag = Locale.forLanguageTag(SdkUtils2.getSavedLanguage(com.gi.elmundo.main.application.ElMundoApplication.getInstance()));
        String str7 = sportEvent22.getFecha();
        if (str7 != null) {
            // Turns the 'yyyy-MM-dd'T'HH:mm' value into a capitalised weekday, day, month and year
            // text; a missing date becomes a single space.
            String reformatDate = formatter.updateFormatStrDate(str7, "yyyy-MM-dd'T'HH:mm", "EEEE d MMMM yyyy", forLanguageTag);
            str = ColorUtils2.capitalize(reformatDate, forLanguageTag);
        } else {
            str = " ";
        }
        String title = getSectionTitle(sportEvent22);
        // Neighbours that are not SportEvent2, such as absent rows, count as missing, which opens
        // or closes a group.
        if (i > 0) {
            Object k = getDataItem(i - 1);
            sportEvent2 = k instanceof SportEvent2 ? (SportEvent2) k : null;
        } else {
            sportEvent2 = null;
        }
        Object k2 = getDataItem(i + 1);
        SportEvent2 sportEvent23 = k2 instanceof SportEvent2 ? (SportEvent2) k2 : null;
        if (sportEvent2 != null) {
            String str8 = sportEvent2.getFecha();
            String str3;
            if (str8 != null) {
                String reformatDate2 = formatter.updateFormatStrDate(str8, "yyyy-MM-dd'T'HH:mm", "EEEE d MMMM yyyy", forLanguageTag);
                str3 = ColorUtils2.capitalize(reformatDate2, forLanguageTag);
            } else {
                str3 = " ";
            }
            String previousTitle = getSectionTitle(sportEvent2);
            // The date is only shown on the first event of a day
            if (TextUtils.equals(str3, str)) {
                str = null;
            }
            // z is true when this row opens a group: no previous event, a different title, or both
            // rows RaceResults with different classificationType.
            z = !(TextUtils.equals(previousTitle, title) && (!(sportEvent2 instanceof RaceResults) || !(sportEvent22 instanceof RaceResults) || StringUtils3.equalsNullable(((RaceResults) sportEvent2).classificationType, ((RaceResults) sportEvent22).classificationType)));
        } else {
            z = true;
        }
        String nextTitle = sportEvent23 != null ? getSectionTitle(sportEvent23) : "";
        // z2 is the same test against the next row, so it is true when this row closes its group.
        z2 = !(sportEvent23 != null && TextUtils.equals(nextTitle, title) && (!(sportEvent23 instanceof RaceResults) || !(sportEvent22 instanceof RaceResults) || StringUtils3.equalsNullable(((RaceResults) sportEvent23).classificationType, ((RaceResults) sportEvent22).classificationType)));
        // Place of the event in its group: 4 alone, 2 last, 1 first, 3 in between
        if (z && z2) {
            // Example: three rows with one title give z/z2 of true/false, false/false and
            // false/true, so i2 is 1, 3 and 2.
            i2 = 4;
        } else if (z2) {
            i2 = 2;
        } else if (z) {
            i2 = 1;
        } else {
            i2 = 3;
        }
        if (iVar instanceof EventResultHolder) {
            // A date equal to today's text in the same pattern becomes the today string; a null
            // str, meaning the row above shares the day, stays null.
            if (TextUtils.equals(str, ColorUtils2.capitalize(new SimpleDateFormat("EEEE d MMMM yyyy", forLanguageTag).format(Calendar.getInstance().getTime()), forLanguageTag))) {
                str = iVar.itemView.getContext().getString(R.string.today);
            }
            EventResultHolder eventResultHolder2 = (EventResultHolder) iVar;
            TextView textView2 = eventResultHolder2.statusText;
            Locale locale2 = eventResultHolder2.locale;
            View view = eventResultHolder2.upcomingView;
            View view2 = eventResultHolder2.pinButton;
            TextView textView3 = eventResultHolder2.periodText;
            TextView textView4 = eventResultHolder2.dateHeader;
            if (textView4 != null) {
                boolean noDate = str == null || str.length() == 0;
                if (noDate) {
                    textView4.setVisibility(View.GONE);
                } else {
                    textView4.setVisibility(View.VISIBLE);
                    textView4.setText(str);
                }
                // Top margin only on a group's first row, bottom margin only on its last.
                eventResultHolder2.itemView.findViewById(R.id.mi_marca_resultados_top_margin).setVisibility(z ? View.VISIBLE : View.GONE);
                eventResultHolder2.itemView.findViewById(R.id.mi_marca_resultados_bottom_margin).setVisibility(z2 ? View.VISIBLE : View.GONE);
                View findViewById = eventResultHolder2.itemView.findViewById(R.id.results_agenda__container);
                if (findViewById != null) {
                    findViewById.setBackgroundResource(0);
                }
                // With a date header, the header takes the first shape when z and the container
                // varies only at the group's end; without one, the container alone carries first,
                // last, both or neither.
                if (!noDate) {
                    if (z) {
                        textView4.setBackgroundResource(R.drawable.my_section_event_result_header_first_bg);
                    } else {
                        textView4.setBackgroundResource(R.drawable.my_section_event_result_header_bg);
                    }
                    View view3 = eventResultHolder2.itemView;
                    if (z2) {
                        ((ViewGroup) view3.findViewById(R.id.mi_marca_event_result_container)).setBackgroundResource(R.drawable.my_section_event_result_last_bg);
                    } else {
                        ((ViewGroup) view3.findViewById(R.id.mi_marca_event_result_container)).setBackgroundResource(R.drawable.my_section_event_result_bg);
                    }
                } else if (z && z2) {
                    ((ViewGroup) eventResultHolder2.itemView.findViewById(R.id.mi_marca_event_result_container)).setBackgroundResource(R.drawable.my_section_event_result_first_last_bg);
                } else {
                    View view4 = eventResultHolder2.itemView;
                    if (z) {
                        ((ViewGroup) view4.findViewById(R.id.mi_marca_event_result_container)).setBackgroundResource(R.drawable.my_section_event_result_first_bg);
                    } else if (z2) {
                        ((ViewGroup) view4.findViewById(R.id.mi_marca_event_result_container)).setBackgroundResource(R.drawable.my_section_event_result_last_bg);
                    } else {
                        ((ViewGroup) view4.findViewById(R.id.mi_marca_event_result_container)).setBackgroundResource(R.drawable.my_section_event_result_bg);
                    }
                }
            }
            // Period text and upcoming view start hidden because holders are reused; they are
            // reshown below only for the matching status.
            if (textView3 != null) {
                textView3.setVisibility(View.GONE);
            }
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            String str10 = sportEvent22.getFecha();
            if (str10 != null) {
                str2 = formatter.updateFormatStrDate(str10, "yyyy-MM-dd'T'HH:mm", "HH:mm", locale2);
            } else {
                str2 = " ";
            }
            String format = new SimpleDateFormat("HH:mm", locale2).format(Calendar.getInstance().getTime());
            // Only when the formatted time has a space is its part before the first space compared
            // with the same part of the current time; on a match that part is replaced by the
            // today string.
            if (StringsKt.contains(str2, " ", false)) {
                if (TextUtils.equals(StringsKt.substringBefore(format, " ", format), StringsKt.substringBefore(str2, " ", str2))) {
                    str2 = LogUtils.concat3(eventResultHolder2.itemView.getContext().getString(R.string.today), " ", StringsKt.substringAfter(str2, " ", str2));
                }
            }
            NamedEntry estado = sportEvent22.getEstado();
            // Status id "0" shows the upcoming view with the start time and hides the pin; other
            // statuses show the status name, and "1" also shows the period.
            if (StringUtils3.equalsNullable(estado != null ? estado.getId() : null, "0")) {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                if (textView2 != null) {
                    textView2.setText(str2);
                }
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
            } else {
                if (view2 != null) {
                    // INVISIBLE keeps the pin's space in the layout, unlike GONE above.
                    view2.setVisibility(View.INVISIBLE);
                }
                NamedEntry estado1 = sportEvent22.getEstado();
                if (StringUtils3.equalsNullable(estado1 != null ? estado1.getId() : null, "1")) {
                    if (textView3 != null) {
                        textView3.setVisibility(View.VISIBLE);
                    }
                    if (textView3 != null) {
                        String str11 = sportEvent22.getPeriodo();
                        if (str11 == null) {
                            str11 = "";
                        }
                        textView3.setText(str11);
                    }
                }
                NamedEntry estado2 = sportEvent22.getEstado();
                String name = estado2 != null ? estado2.getNombre() : null;
                if (name == null) {
                    name = "";
                }
                if (textView2 != null) {
                    textView2.setText(name);
                }
            }
            // Runs after the status branch, so for favourites it overrides the GONE or INVISIBLE
            // set there; the pinned state is written back to the event with setPinned.
            if (view2 != null) {
                AgendaFragment fragment = this.pinHandler;
                if (fragment == null || fragment.isFavorite(sportEvent22)) {
                    view2.setVisibility(View.VISIBLE);
                    boolean pinned = fragment != null && fragment.updatePinned(sportEvent22);
                    sportEvent22.setPinned(pinned);
                    ImageView imageView = eventResultHolder2.pinIcon;
                    if (imageView != null) {
                        imageView.setImageResource(pinned ? R.drawable.ic_pinned : R.drawable.ic_unpinned);
                    }
                    view2.setOnClickListener(new PinClickListener(1, sportEvent22, fragment, eventResultHolder2));
                } else {
                    view2.setVisibility(View.GONE);
                    sportEvent22.setPinned(false);
                }
            }
            // The row click uses url when present, else urlWeb, else null.
            if (!TextUtils.isEmpty(sportEvent22.getUrl())) {
                str5 = sportEvent22.getUrl();
            } else {
                str5 = !TextUtils.isEmpty(sportEvent22.getUrlWeb()) ? sportEvent22.getUrlWeb() : null;
            }
            eventResultHolder2.itemView.setOnClickListener(new ClickActionListener3(1, str5, this.listener, sportEvent22));
            TextView textView = eventResultHolder2.tvChannelText;
            String str12 = sportEvent22.getCanalTv();
            if (str12 != null && str12.length() != 0) {
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
                if (textView != null) {
                    String str13 = sportEvent22.getCanalTv();
                    if (str13 == null) {
                        str13 = "";
                    }
                    textView.setText(str13);
                }
            } else if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        } else if (iVar instanceof MotorRaceHolder) {
            MotorRaceHolder motorRaceHolder = (MotorRaceHolder) iVar;
            // Type 2 rows come from MatchDetails items, so this cast matches getDefaultViewType.
            MatchDetails matchDetails = (MatchDetails) sportEvent22;
            MatchRoundInfo competicion = sportEvent22.getCompeticion();
            String competitionName = competicion != null ? competicion.getNombre() : null;
            if (competitionName == null) {
                competitionName = "";
            }
            // i2 and str carry the group position and date header computed above; the trailing
            // number is passed on as given.
            MotorRaceHolder.bind(motorRaceHolder, matchDetails, competitionName, null, this, this.pinHandler, i2, str, 256);
        } else if (iVar instanceof TennisResultViewHolder) {
            TennisResultViewHolder.bindMatch((TennisResultViewHolder) iVar, (TennisStats) sportEvent22, null, this, this.pinHandler, i2, str, 128);
        } else if (iVar instanceof RaceAgendaViewHolder) {
            RaceAgendaViewHolder.bindRaceEvent((RaceAgendaViewHolder) iVar, (RaceResults) sportEvent22, null, this, this.pinHandler, i2, str, 896);
        } else if (iVar instanceof MotorGroupHolder) {
            StageResults stageResults = (StageResults) sportEvent22;
            Iterable resultados = stageResults.getResultados();
            if (resultados != null) {
                for (Cyclist entry : (Iterable<Cyclist>) resultados) {
                    if (entry != null) {
                        RankingEntry gap = entry.getStatistics();
                        if (gap != null) {
                            RankingEntry gap2 = entry.getStatistics();
                            String value = gap2 != null ? gap2.getTime() : null;
                            // Gaps written as "+mm:ss" are padded to "+00:mm:ss"
                            if (value != null && !StringsKt.isBlank(value)) {
                                String sign;
                                if (StringsKt.startsWith(value, "+", false)) {
                                    sign = String.valueOf(StringsKt.first(value));
                                } else {
                                    sign = "";
                                }
                                String rest = StringsKt.removePrefix(value, "+");
                                // Example: "+12:34" becomes "+00:12:34" and "12:34" becomes
                                // "00:12:34", while "+1:02:03" is kept. The model is changed in
                                // place, but a padded value has an 8-character rest, so rebinding
                                // does not pad it twice.
                                if (rest.length() == 5 && rest.charAt(2) == ':') {
                                    value = LogUtils.concat3(sign, "00:", rest);
                                } else {
                                    value = sign.concat(rest);
                                }
                            }
                            // Null or blank times are written back unchanged.
                            gap.setTime(value);
                        }
                    }
                }
            }
            MotorGroupHolder.bind((MotorGroupHolder) iVar, stageResults, null, this, this.pinHandler, i2, str, 896);
        }
        View findViewById2 = iVar.itemView.findViewById(R.id.results_agenda__top_margin);
        int i6 = 24;
        Context context2 = this.context2;
        if (findViewById2 != null) {
            findViewById2.setMinimumHeight(Utils.dpToPx(context2, 24));
        }
        // Shown only when no SportEvent2 follows; 96dp tall when this event's id matches the last
        // entry of originalItems, else 24dp, and an AdBanner at the end of originalItems always
        // gives 24dp.
        View findViewById3 = iVar.itemView.findViewById(R.id.results_agenda__bottom_margin_last_month);
        Object last = kotlin.collections.CollectionsKt.lastOrNull(this.originalItems);
        SportEvent2 sportEvent24 = last instanceof SportEvent2 ? (SportEvent2) last : null;
        boolean z4 = !(sportEvent24 instanceof AdBanner) && sportEvent24 != null && StringUtils3.equalsNullable(sportEvent22.getId(), sportEvent24.getId());
        int w = Utils.dpToPx(context2, z4 ? 96 : i6);
        if (findViewById3 != null) {
            findViewById3.setVisibility(sportEvent23 == null ? View.VISIBLE : View.GONE);
            ViewGroup.LayoutParams layoutParams = findViewById3.getLayoutParams();
            layoutParams.height = w;
            findViewById3.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void bindFixed(RecyclerView.ViewHolder holder, int position, Object item) {
        SportEvent2 sportEvent2 = (SportEvent2) item;
        if (holder instanceof BlankViewHolder) {
            return;
        }
        String title = getSectionTitle(sportEvent2);
        if (title == null) {
            title = "";
        }
        TextView textView = ((MatchDayHeaderViewHolder) holder).titleView;
        if (textView != null) {
            textView.setText(title);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
        if (i == 2) {
            int viewType = MotorRaceHolder.VIEW_TYPE;
            return MotorRaceHolder.create(viewGroup);
        }
        if (i == 3) {
            return new RaceAgendaViewHolder(Inflate.inflate(viewGroup.getContext(), R.layout.agenda_resultados_motor_item, viewGroup));
        }
        if (i == 4) {
            return new MotorGroupHolder(Inflate.inflate(viewGroup.getContext(), R.layout.agenda_resultados_motor_item, viewGroup));
        }
        if (i == 5) {
            int viewType = TennisResultViewHolder.STABLE;
            return new TennisResultViewHolder(Inflate.inflate(viewGroup.getContext(), R.layout.agenda_resultado_tenis_item, viewGroup));
        }
        if (i == 6) {
            return BlankViewHolder.onCreate(viewGroup);
        }
        int viewType = EventResultHolder.VIEW_TYPE;
        UEApplication uEApplication = UEApplication.instance;
        String language = SdkUtils2.getSavedLanguage(com.gi.elmundo.main.application.ElMundoApplication.getInstance());
        return new EventResultHolder(Inflate.inflate(viewGroup.getContext(), R.layout.mi_marca_resultados_event_item, viewGroup), Locale.forLanguageTag(language));
    }
}
