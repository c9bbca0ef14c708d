/*
 * Fragment for a detail page whose data is loaded from a URL. onViewCreated reads the URL and
 * several display strings from its arguments and binds all views. It then either starts a PageTask
 * on the URL or, with no URL, hides the progress view and shows the error view. appendSummary and
 * addScheduleRows add text rows, built at run time, to the info and schedule containers. loadTask
 * holds the latest task: each start first cancels the previous one, and onDetach cancels it and
 * clears the field.
 */
package unnamed;
import com.gi.elmundo.main.guiatv.datatypes.EmisionesPrograma;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueviews.text.TextViewCustomFont;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ProgramDetailFragment extends AutoReloadAdsFragment {
    public static final ThreadPoolExecutor EXECUTOR;
    public View progressView;
    public PageTask loadTask;
    public String detailUrl;
    public String duration;
    public String channelName;
    public String sectionName;
    public String episode;
    public ImageView image;
    public TextView typeEpisodeText;
    public TextView pgText;
    public TextView channelText;
    public TextView timesText;
    public LinearLayout infoContainer;
    public TextView originalTitleText;
    public TextView countryText;
    public TextView yearText;
    public TextView durationText;
    public TextView descriptionText;
    public TextView originalTitleLabel;
    public TextView countryLabel;
    public TextView yearLabel;
    public TextView durationLabel;
    public TextView descriptionLabel;
    public LinearLayout moreTimesContainer;
    public View errorView;
    public View detailContainer;

    @Override
    public final void notifyChildrenVisible() {
        // Reloads only when the detail container is GONE and a URL is set; any earlier task is
        // cancelled and replaced first.
        if (this.detailContainer != null && this.detailContainer.getVisibility() == View.GONE && !TextUtils.isEmpty(this.detailUrl)) {
            if (this.loadTask != null) {
                this.loadTask.cancel();
            }
            this.loadTask = new PageTask(this);
            this.loadTask.start(new String[]{detailUrl});
        }
    }

    /**
     * Builds one styled row: the title in gray_4, a line break, then the value without its last
     * two characters in gray_6. All of it is appended to the caller's builder, and the row shows
     * the builder's whole content. A value shorter than two characters makes substring throw
     * StringIndexOutOfBoundsException.
     */
    public final void appendSummary(String title, String value, SpannableStringBuilder builder) {
        // Without an attached activity, nothing is built or added.
        if (getActivity() != null) {
            TextViewCustomFont summaryView = new TextViewCustomFont(getActivity());
            summaryView.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/Roboto-Regular.ttf"));
            SpannableString summaryTitle = new SpannableString(title);
            int titleEnd = title.length();
            if (getActivity() != null) {
                summaryTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.elmundo_gray_4, getActivity().getTheme())), 0, titleEnd, 0);
            }
            builder.append(summaryTitle);
            builder.append("\n");
            // Example: a value of "abc, " is shown as "abc".
            SpannableString summaryValue = new SpannableString(value.substring(0, value.length() - 2));
            int valueEnd = value.substring(0, value.length() - 2).length();
            if (getActivity() != null) {
                summaryValue.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.elmundo_gray_6, getActivity().getTheme())), 0, valueEnd, 0);
            }
            builder.append(summaryValue);
            summaryView.setText(builder, TextView.BufferType.SPANNABLE);
            summaryView.setTextSize(16.0F);
            // Bottom padding of 8 dp converted to pixels: at density 2.0 this is 16 px.
            summaryView.setPadding(0, 0, 0, (int) (8.0F * getActivity().getResources().getDisplayMetrics().density));
            this.infoContainer.addView(summaryView);
        }
    }

    /**
     * Adds one row per EmisionesPrograma in layoutSpec.tags to moreTimesContainer. A start date
     * that does not parse as yyyy-MM-dd throws ParseException, which ends the loop; rows already
     * added stay in place.
     */
    public final void addScheduleRows(LayoutSpec layoutSpec) throws ParseException {
        if (getActivity() != null) {
            for (EmisionesPrograma schedule : layoutSpec.tags) {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("es", "ES"));
                Date date = inputFormat.parse(schedule.getFechaInicio());
                calendar.setTime(date);

                SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
                // Weekday name in the device's default locale, followed by the day of month
                // (Calendar field 5 is DAY_OF_MONTH).
                String dayText = dayFormat.format(calendar.getTime()) + " " + calendar.get(5);
                String channelName = schedule.getCanal().getNombre();
                String timeRange = schedule.getHoraInicio() + " - " + schedule.getHoraFinal();

                TextViewCustomFont scheduleView = new TextViewCustomFont(getActivity());
                scheduleView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf"));
                scheduleView.setTextColor(getActivity().getResources().getColor(R.color.elmundo_gray_6, getActivity().getTheme()));
                // StringJoiner2.appendAll is given the builder holding the channel name, then the
                // day text and the time range with ", " between them.
                scheduleView.setText(StringJoiner2.appendAll(new StringBuilder().append(channelName), ", ", dayText, ", ", timeRange));
                scheduleView.setTextSize(16.0F);
                this.moreTimesContainer.addView(scheduleView);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guiatv_programa_detail, container, false);
    }

    @Override
    public final void onDetach() {
        // Cancelling and clearing here leaves no task reference after the detach.
        if (this.loadTask != null) {
            this.loadTask.cancel();
        }
        this.loadTask = null;
        super.onDetach();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset first, so a fragment without arguments ends on the error path below.
        this.detailUrl = null;
        if (getArguments() != null) {
            this.detailUrl = getArguments().getString("URL_DETAIL_KEY");
            this.duration = getArguments().getString("DURATION_KEY");
            this.channelName = getArguments().getString("CHANNEL_NAME_KEY");
            this.sectionName = getArguments().getString("SECTION_NAME_KEY");
            this.episode = getArguments().getString("EPISODE_KEY");
        }

        this.progressView = view.findViewById(R.id.programa_detail_progress);
        // Shown at once; in this class only the no-URL branch below hides it.
        this.progressView.setVisibility(View.VISIBLE);

        this.image = (ImageView)view.findViewById(R.id.programa_detail_image);
        this.typeEpisodeText = (TextView)view.findViewById(R.id.programa_detail_type_episode);
        this.pgText = (TextView)view.findViewById(R.id.program_detail_pg);
        this.channelText = (TextView)view.findViewById(R.id.programa_detail_channel);
        this.timesText = (TextView)view.findViewById(R.id.programa_detail_times);

        this.infoContainer = (LinearLayout)view.findViewById(R.id.programa_detail_container_info);
        this.originalTitleText = (TextView)view.findViewById(R.id.programa_detail_titulo_original_text);
        this.countryText = (TextView)view.findViewById(R.id.programa_detail_pais_text);
        this.yearText = (TextView)view.findViewById(R.id.programa_detail_year_text);
        this.durationText = (TextView)view.findViewById(R.id.programa_detail_duracion_text);
        this.descriptionText = (TextView)view.findViewById(R.id.programa_detail_descripcion_text);

        this.originalTitleLabel = (TextView)view.findViewById(R.id.programa_detail_titulo_original_title);
        this.countryLabel = (TextView)view.findViewById(R.id.programa_detail_pais_title);
        this.yearLabel = (TextView)view.findViewById(R.id.programa_detail_year_title);
        this.durationLabel = (TextView)view.findViewById(R.id.programa_detail_duracion_title);
        this.descriptionLabel = (TextView)view.findViewById(R.id.programa_detail_descripcion_title);

        TextView moreLink = (TextView)view.findViewById(R.id.programa_detail_more);
        // Clicks go to a ClickDispatcher6 constructed with 15 and this fragment.
        moreLink.setOnClickListener(new ClickDispatcher6(15, this));

        this.moreTimesContainer = (LinearLayout)view.findViewById(R.id.programa_detail_more_times_container);
        this.errorView = view.findViewById(R.id.ue_cms_item_error_view);
        this.detailContainer = view.findViewById(R.id.programa_detail_container);

        View linkErrorText = view.findViewById(R.id.ue_cms_item_link_error_text);
        // The link inside the error view is always hidden here.
        linkErrorText.setVisibility(View.GONE);

        // With a URL, the error view is hidden and the load starts after any earlier task is
        // cancelled. Without a URL, the progress view gives way to the error view.
        if (!TextUtils.isEmpty(this.detailUrl)) {
            this.errorView.setVisibility(View.GONE);
            if (this.loadTask != null) {
                this.loadTask.cancel();
            }
            this.loadTask = new PageTask(this);
            PageTask pageTask = this.loadTask;
            pageTask.start(new String[]{detailUrl});
        } else {
            this.progressView.setVisibility(View.GONE);
            this.errorView.setVisibility(View.VISIBLE);
        }
    }

    static {
        // Pool sized from the processor count: with 4 processors it keeps 5 core threads and can
        // grow to 9. ThreadPoolExecutor adds threads beyond the core count only once 128 tasks are
        // queued. It rejects new tasks when both the queue and the maximum are full.
        int coreCount = Runtime.getRuntime().availableProcessors();
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(128);
        EXECUTOR = new ThreadPoolExecutor(coreCount + 1, coreCount * 2 + 1, 1L, TimeUnit.SECONDS, workQueue);
    }
}
