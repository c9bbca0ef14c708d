/*
 * Binds one TV-guide row per channel: the channel logo, a horizontally scrolling bar of that
 * channel's programmes, and labels for the programme under the scroll position. onBindViewHolder
 * looks up the channel's schedule in the fragment's eventsByChannel map by channel id. With no
 * schedule, the row is blanked and GuiaTVIntentService is asked for one. With a schedule, its
 * TreeMap may gain a 'Sin datos' entry before the first programme, then feeds the bar, a
 * BarSeekListener and bindProgramInfo. Each row's scroll view is registered with the fragment's
 * ScrollManager, whose left offset sets the initial labels.
 */
package unnamed;

import com.gi.elmundo.main.util.Inflate;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.gi.elmundo.main.guiatv.datatypes.EmisionItem;
import com.gi.elmundo.main.guiatv.scroll.CustomHorizontalScrollView;
import com.gi.elmundo.main.guiatv.views.GuiaTVHorizontalBarView;
import com.gi.elmundo.main.services.GuiaTVIntentService;
import com.gi.elmundo.main.utils.UEImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Objects;
import java.util.TreeMap;

public final class GuiaTvChannelAdapter extends RecyclerView.Adapter {
    public final GuiaTvProgramsGridFragment fragment;
    /**
     * Channel list with one CanalItem per row; a null list or null entry is skipped when binding.
     */
    public ArrayList items;
    public final MainContainerActivity activity;

    public GuiaTvChannelAdapter(GuiaTvProgramsGridFragment fragment, ArrayList arrayList, MainContainerActivity mainContainerActivity) {
        this.fragment = fragment;
        this.items = arrayList;
        this.activity = mainContainerActivity;
    }

    // Shows the programme found under the given scroll offset of the channel's timeline.
    public final void bindProgramInfo(int scrollX, int timelineWidth, long timeSpan, long startMillis, com.gi.elmundo.main.guiatv.datatypes.EmisionCanalItem channel, GuiaTvViewHolder guiaTvViewHolder) {
        ImageView imageView = guiaTvViewHolder.programImage;
        TextView titleView = guiaTvViewHolder.nameLabel;
        TextView categoryView = guiaTvViewHolder.typeLabel;
        TextView durationView = guiaTvViewHolder.durationLabel;
        TextView timeView = guiaTvViewHolder.timeLabel;
        // Converts the pixel offset to milliseconds in proportion to the timeline: scrollX 300 on
        // a 1200-pixel timeline spanning 86,400,000 ms gives 21,600,000 ms, six hours.
        // timelineWidth must not be 0, since long division by zero throws.
        Long offset = Long.valueOf((((long) scrollX) * timeSpan) / ((long) timelineWidth));
        TreeMap events = channel.getProgramas();
        // higherKey picks the entry with the smallest key strictly above the probed time; past the
        // last key it returns null, which leads to the no-information branch.
        Long key = (Long) events.higherKey(Long.valueOf(startMillis + offset.longValue()));
        EmisionItem entry = key != null ? (EmisionItem) events.get(key) : null;
        if (entry != null) {
            GuiaTVHorizontalBarView barView = guiaTvViewHolder.horizontalBar;
            // On the emission the bar marks as current, the scroll position picks it or one of its neighbours.
            if (entry.equals(barView.getCurrentEmisionItem())) {
                float position = scrollX;
                // Raw scroll pixels are compared with the bar's element bounds. If no entry exists
                // under getEmisionItemInit, entry becomes null and the row shows no information.
                if (position < barView.getCurrentElementInit()) {
                    entry = (EmisionItem) events.get(barView.getEmisionItemInit());
                } else if (position > barView.getCurrentElementEnd()) {
                    Long nextKey = (Long) events.higherKey(barView.getEmisionItenEnd());
                    if (nextKey != null) {
                        entry = (EmisionItem) events.get(nextKey);
                    }
                }
            }
        }
        // The gap filler added in onBindViewHolder has id NO_PROGRAMA, so the gap shows the same
        // empty state as a missing entry.
        if (entry == null || entry.getId().equals("NO_PROGRAMA")) {
            if (durationView != null) {
                durationView.setText("");
            }
            if (timeView != null) {
                // GONE, so the time row takes no space while there is no programme.
                timeView.setVisibility(View.GONE);
                timeView.setText("");
            }
            if (titleView != null) {
                titleView.setText(R.string.guiatv_no_info_text);
            }
            if (categoryView != null) {
                categoryView.setText("");
            }
            if (imageView != null) {
                imageView.setImageDrawable(null);
                return;
            }
            return;
        }
        if (durationView != null) {
            // Milliseconds become whole minutes, truncated: 5,430,000 ms is 5430 s, or 90.5 min,
            // shown as "90 min".
            durationView.setText((entry.getDuracion() / 1000) / 60 + " min");
        }
        if (timeView != null) {
            timeView.setVisibility(View.VISIBLE);
            // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, padded to two digits,
            // so 9:05 to 10:30 reads "09:05 - 10:30".
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(entry.getHoraInicio());
            String startText = LogUtils.concat3(calendar.get(11) < 10 ? "0" + calendar.get(11) : String.valueOf(calendar.get(11)), ":", calendar.get(12) < 10 ? "0" + calendar.get(12) : String.valueOf(calendar.get(12)));
            calendar.setTimeInMillis(entry.getHoraFin());
            timeView.setText(new StringBuilder(startText).append(" - ").append(LogUtils.concat3(calendar.get(11) < 10 ? "0" + calendar.get(11) : String.valueOf(calendar.get(11)), ":", calendar.get(12) < 10 ? "0" + calendar.get(12) : String.valueOf(calendar.get(12)))).toString());
        }
        if (titleView != null) {
            titleView.setText(entry.getNombrePrograma());
        }
        if (categoryView != null) {
            // Gray is the fallback when the URL yields no section; the theme is passed only when
            // the fragment has an activity.
            int categoryColor = this.fragment.getActivity() != null ? this.fragment.getResources().getColor(R.color.elmundo_gray_6, this.fragment.getActivity().getTheme()) : this.fragment.getResources().getColor(R.color.elmundo_gray_6);
            if (!TextUtils.isEmpty(entry.getUrl())) {
                String url = entry.getUrl();
                int sectionIndex = url.indexOf("programacion-tv/");
                if (sectionIndex >= 0) {
                    // 16 is the length of "programacion-tv/", so the text starts at the section:
                    // for a path ending programacion-tv/series/x the first segment is "series".
                    String section = url.substring(sectionIndex + 16);
                    if (!TextUtils.isEmpty(section)) {
                        String[] sectionParts = section.split("/");
                        if (sectionParts.length > 0 && !TextUtils.isEmpty(sectionParts[0])) {
                            int colorRes;
                            switch (sectionParts[0]) {
                                case "series":
                                    colorRes = R.color.elmundo_guiatv_series;
                                    break;
                                case "peliculas":
                                    colorRes = R.color.elmundo_guiatv_films;
                                    break;
                                case "informativos":
                                    colorRes = R.color.elmundo_guiatv_info;
                                    break;
                                case "deportes":
                                    colorRes = R.color.elmundo_guiatv_sports;
                                    break;
                                // Any other non-empty section gets the guide's default colour
                                // instead of gray.
                                default:
                                    colorRes = R.color.elmundo_guiatv_default;
                                    break;
                            }
                            categoryColor = this.fragment.getResources().getColor(colorRes, this.fragment.getActivity().getTheme());
                        }
                    }
                }
            }
            categoryView.setTextColor(categoryColor);
            categoryView.setText(entry.getCategoria());
        }
        if (imageView != null) {
            // Cleared first so a recycled row never keeps the previous programme's image, whether
            // or not a new one loads.
            imageView.setImageDrawable(null);
            if (TextUtils.isEmpty(entry.getImagen())) {
                return;
            }
            // 2131231380: placeholder drawable
            com.gi.elmundo.main.utils.UEImageLoader.loadImage(this.fragment.getContext(), entry.getImagen(), guiaTvViewHolder.programImage, 800, 2131231380, null);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GuiaTvViewHolder guiaTvViewHolder = (GuiaTvViewHolder) viewHolder;
        ArrayList arrayList = this.items;
        // A null list or a null channel at i returns before any view is touched.
        if (arrayList == null || arrayList.get(i) == null) {
            return;
        }
        GuiaTvProgramsGridFragment guiaTvProgramsGridFragment = this.fragment;
        com.gi.elmundo.main.guiatv.scroll.ScrollManager scrollState = guiaTvProgramsGridFragment.scrollSync;
        if (guiaTvProgramsGridFragment.getContext() != null) {
            // Without a context, barColor keeps the value it already had.
            guiaTvViewHolder.barColor = guiaTvProgramsGridFragment.getResources().getColor(R.color.elmundo_blue_dark, guiaTvProgramsGridFragment.getContext().getTheme());
        }
        com.gi.elmundo.main.guiatv.datatypes.CanalItem channel3 = (com.gi.elmundo.main.guiatv.datatypes.CanalItem) this.items.get(i);
        guiaTvViewHolder.programName = channel3.getNombre();
        ImageView imageView = guiaTvViewHolder.channelImage;
        CustomHorizontalScrollView hsvListContainer = guiaTvViewHolder.scrollView;
        GuiaTVHorizontalBarView guiaTVHorizontalBarView = guiaTvViewHolder.horizontalBar;
        if (guiaTVHorizontalBarView != null) {
            guiaTVHorizontalBarView.setVisibility(View.GONE);
        }
        if (imageView != null) {
            // Cleared before loading so a recycled row does not show another channel's logo.
            imageView.setImageDrawable(null);
            if (!TextUtils.isEmpty(channel3.getUrlThumbnail())) {
                // 2131231380: placeholder drawable
                UEImageLoader.loadImage(guiaTvProgramsGridFragment.getContext(), channel3.getUrlThumbnail(), guiaTvViewHolder.channelImage, 800, 0, 2131231380, new ChannelImageListener(guiaTvViewHolder));
            }
        }
        // Timeline origin: the offsets in bindProgramInfo and the gap before the first programme
        // are measured from it.
        long dayStartMillis = GuiaTvProgramsGridFragment.getDayStartMillis();
        HashMap map = guiaTvProgramsGridFragment.eventsByChannel;
        com.gi.elmundo.main.guiatv.datatypes.EmisionCanalItem channelEvents = map != null ? (com.gi.elmundo.main.guiatv.datatypes.EmisionCanalItem) map.get(channel3.getId()) : null;
        // No schedule yet: the bar is emptied (no data, total 0) but stays visible, and the title
        // shows the no-description text.
        if (channelEvents == null) {
            TextView timeView = guiaTvViewHolder.timeLabel;
            if (guiaTVHorizontalBarView != null) {
                guiaTvViewHolder.owner.middleIndicator.getMeasuredWidth();
                guiaTVHorizontalBarView.data = null;
                guiaTVHorizontalBarView.total = 0L;
                guiaTVHorizontalBarView.invalidate();
                guiaTVHorizontalBarView.setCurrentEmisionItem(null);
                guiaTVHorizontalBarView.setVisibility(View.VISIBLE);
            }
            if (imageView != null) {
                imageView.setImageDrawable(null);
            }
            TextView categoryView = guiaTvViewHolder.typeLabel;
            if (categoryView != null) {
                categoryView.setText("");
            }
            TextView titleView = guiaTvViewHolder.nameLabel;
            if (titleView != null) {
                titleView.setText(R.string.guiatv_no_info_description_text);
            }
            if (timeView != null) {
                // INVISIBLE: the time row keeps its space here, unlike the GONE used in
                // bindProgramInfo.
                timeView.setVisibility(View.INVISIBLE);
                timeView.setText("");
            }
            TextView durationView = guiaTvViewHolder.durationLabel;
            if (durationView != null) {
                durationView.setText("");
            }
            ImageView programImage = guiaTvViewHolder.programImage;
            if (programImage != null) {
                programImage.setImageDrawable(null);
            }
            String channelId = ((com.gi.elmundo.main.guiatv.datatypes.CanalItem) this.items.get(i)).getId();
            Context context = guiaTvProgramsGridFragment.getActivity();
            int defaultValue = GuiaTVIntentService.DEFAULT_VALUE;
            Intent intent = new Intent(context, (Class<?>) GuiaTVIntentService.class);
            intent.setAction("com.gi.elmundo.main.services.action.GET_PROGRAMACION");
            intent.putExtra("com.gi.elmundo.main.services.params.ID_CANAL", channelId);
            intent.putExtra("com.gi.elmundo.main.services.params.POSITION", i);
            // A request starts on every bind of a row whose channel has no schedule, carrying the
            // channel id and adapter position.
            context.startService(intent);
        } else {
            long timeSpan = guiaTvProgramsGridFragment.timeSpan;
            TreeMap treeMap = channelEvents.getProgramas();
            // firstKey needs a non-empty schedule; an empty TreeMap throws NoSuchElementException
            // here.
            EmisionItem firstEntry = (EmisionItem) treeMap.get(treeMap.firstKey());
            Objects.requireNonNull(firstEntry);
            long firstStart = firstEntry.getHoraInicio();
            // Positive when the first programme starts after the origin: an origin of 06:00 and a
            // first start of 06:30 give 1,800,000 ms.
            long gap = firstStart - dayStartMillis;
            boolean noSchedule;
            if (gap >= 60000) {
                // Fills the time before the first programme with a "no data" entry.
                treeMap.put(Long.valueOf(firstStart), new EmisionItem("NO_PROGRAMA", "Sin datos", gap, "Sin datos", "", firstStart, dayStartMillis, "", "", "Sin datos", ""));
                noSchedule = false;
            } else {
                // More than four days away from the timeline start.
                noSchedule = Math.abs(gap) > 345600000;
            }
            View view = guiaTvViewHolder.barContainer;
            if (view != null) {
                // Before the middle indicator is measured its width reads 0, leaving no right
                // padding.
                view.setPadding((int) guiaTvProgramsGridFragment.hoursOffset, 0, guiaTvProgramsGridFragment.middleIndicator.getMeasuredWidth() / 2, 0);
            }
            if (hsvListContainer != null) {
                // The listener gets the same timeSpan, origin and schedule as the bindProgramInfo
                // call below.
                hsvListContainer.setOnScrollChangeListener(new BarSeekListener(this, guiaTvViewHolder, timeSpan, dayStartMillis, channelEvents));
            }
            // Initial labels use the ScrollManager's current left offset, with the fragment's
            // durationBarSize as the timeline width.
            bindProgramInfo(scrollState.getLeft(), guiaTvProgramsGridFragment.durationBarSize, timeSpan, dayStartMillis, channelEvents, guiaTvViewHolder);
            if (guiaTVHorizontalBarView != null) {
                guiaTVHorizontalBarView.setBarColor(guiaTvViewHolder.barColor);
                if (firstStart <= dayStartMillis) {
                    guiaTVHorizontalBarView.setCurrentScrollMovement(0);
                }
                if (!noSchedule) {
                    // The bar gets the schedule's entries, filler included, in key order, with
                    // timeSpan as its total.
                    ArrayList arrayList2 = new ArrayList(treeMap.values());
                    guiaTvProgramsGridFragment.middleIndicator.getMeasuredWidth();
                    guiaTVHorizontalBarView.data = arrayList2;
                    guiaTVHorizontalBarView.total = timeSpan;
                    guiaTVHorizontalBarView.invalidate();
                } else {
                    guiaTvProgramsGridFragment.middleIndicator.getMeasuredWidth();
                    guiaTVHorizontalBarView.data = null;
                    guiaTVHorizontalBarView.total = 0L;
                    guiaTVHorizontalBarView.invalidate();
                }
                guiaTVHorizontalBarView.setVisibility(View.VISIBLE);
                Calendar calendar = Calendar.getInstance();
                // Fields 13 and 14 are SECOND and MILLISECOND, so the current time is truncated to
                // the minute: 10:42:37.512 becomes 10:42:00.000.
                calendar.set(13, 0);
                calendar.set(14, 0);
                guiaTVHorizontalBarView.setCurrentEmisionDate(calendar.getTimeInMillis());
            }
        }
        // Registered under i + 1 on every bind, including rows that still lack a schedule.
        scrollState.addScrollClient(hsvListContainer, i + 1);
        hsvListContainer.setScrollListener(scrollState);
        // post queues the sync to run later on the UI thread instead of during this bind.
        hsvListContainer.post(new RowScrollSync(this, guiaTvViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuiaTvViewHolder(this.fragment, Inflate.inflate(parent.getContext(), R.layout.duration_time_item, parent), this.activity);
    }
}
