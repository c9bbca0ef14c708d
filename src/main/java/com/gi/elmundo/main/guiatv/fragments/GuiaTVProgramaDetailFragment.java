/*
 * Shows the detail page of one TV guide programme, built from a URL and display strings passed in
 * as fragment arguments. When the view is created, the fragment reads those arguments and either
 * shows the empty view at once or starts a GetProgramaAsync task that downloads and parses the
 * programme JSON off the main thread. The task's completion callback fills the header, info
 * fields, cast rows and broadcast-time rows, hiding any field whose value is empty. Only one task
 * is kept in mGetProgramaAsync; starting a new one or detaching cancels the previous one. A
 * page-view analytics event is sent after each completed load.
 */
package com.gi.elmundo.main.guiatv.fragments;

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
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.fragments.BaseFragment;
import com.gi.elmundo.main.guiatv.datatypes.EmisionesPrograma;
import com.gi.elmundo.main.guiatv.datatypes.ProgramaItem;
import com.gi.elmundo.main.guiatv.datatypes.RepartoItem;
import com.gi.elmundo.main.guiatv.parser.ProgramaParser;
import com.gi.elmundo.main.utils.DidomiUtils;
import com.gi.elmundo.main.utils.UEImageLoader;
import com.gi.elmundo.main.utils.Utils;
import com.ue.projects.framework.ueconnectivity.Connections;
import com.ue.projects.framework.ueconnectivity.cache.CacheManager;
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask;
import com.ue.projects.framework.ueviews.text.TextViewCustomFont;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GuiaTVProgramaDetailFragment extends BaseFragment {

    /**
     * Pool sizes scale with the processor count. For example, with 4 cores the core size is 5, the
     * maximum is 9 and idle extra threads live for 1 second.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final int KEEP_ALIVE = 1;

    /**
     * Bounded to 128 pending tasks; the executor only creates threads above the core size once
     * this queue is full.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue =
            new LinkedBlockingQueue<Runnable>(128);

    /**
     * An {@link Executor} that can be used to execute tasks in parallel.
     */
    private static final Executor DETAIL_THREAD_POOL_EXECUTOR
            = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
            TimeUnit.SECONDS, sPoolWorkQueue);

    public static final String URL_DETAIL_KEY = "URL_DETAIL_KEY";
    public static final String DURATION_KEY = "DURATION_KEY";
    public static final String CHANNEL_NAME_KEY = "CHANNEL_NAME_KEY";
    public static final String SHOW_NAME_KEY = "SHOW_NAME_KEY";
    public static final String EPISODE_KEY = "EPISODE_KEY";
    public static final String SECTION_NAME_KEY = "SECTION_NAME_KEY";

    private String mUrl;
    private String mDurationStr;
    private String mChannelName;
    private String mSectionName;
    private String mEpisode;

    private View mProgress;
    private View emptyView;
    private View programaDetailContainer;
    private TextView textEdadRecomendada;
    private TextView textCanal;
    private TextView textTiemposEmision;
    private TextView textTituloOriginal;
    private TextView textTituloOriginalTitle;
    private TextView textPais;
    private TextView textPaisTitle;
    private TextView textYear;
    private TextView textYearTitle;
    private TextView textDuracion;
    private TextView textDuracionTitle;
    private TextView textDescripcion;
    private TextView textDescripcionTitle;
    private TextView textCategoriaEpisodio;
    private LinearLayout timesContainer;
    private LinearLayout infoContainer;
    private ImageView imageShow;

    private GetProgramaAsync mGetProgramaAsync;

    /**
     * Each value is stored in the arguments Bundle under its key so it is restored with the
     * fragment. onViewCreated reads them back from there, not from fields.
     */
    public static GuiaTVProgramaDetailFragment newInstance(String urlDetail, String duration,
                                                           String canalName, String episodio, String showName,
                                                           String sectionName) {

        GuiaTVProgramaDetailFragment fragment = new GuiaTVProgramaDetailFragment();

        Bundle args = new Bundle();
        args.putString(URL_DETAIL_KEY, urlDetail);
        args.putString(DURATION_KEY, duration);
        args.putString(CHANNEL_NAME_KEY, canalName);
        args.putString(EPISODE_KEY, episodio);
        args.putString(SHOW_NAME_KEY, showName);
        args.putString(SECTION_NAME_KEY, sectionName);
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guiatv_programa_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reset first so that a fragment with no arguments falls into the empty-URL branch below.
        mUrl = null;

        if (getArguments() != null) {
            mUrl = getArguments().getString(URL_DETAIL_KEY);
            mDurationStr = getArguments().getString(DURATION_KEY);
            mChannelName = getArguments().getString(CHANNEL_NAME_KEY);
            mSectionName = getArguments().getString(SECTION_NAME_KEY);
            mEpisode = getArguments().getString(EPISODE_KEY);
        }

        mProgress = view.findViewById(R.id.programa_detail_progress);
        mProgress.setVisibility(View.VISIBLE);

        imageShow = view.findViewById(R.id.programa_detail_image);
        textCategoriaEpisodio = view.findViewById(R.id.programa_detail_type_episode);
        textEdadRecomendada = view.findViewById(R.id.program_detail_pg);
        textCanal = view.findViewById(R.id.programa_detail_channel);
        textTiemposEmision = view.findViewById(R.id.programa_detail_times);

        infoContainer = view.findViewById(R.id.programa_detail_container_info);

        textTituloOriginal = view.findViewById(R.id.programa_detail_titulo_original_text);
        textPais = view.findViewById(R.id.programa_detail_pais_text);
        textYear = view.findViewById(R.id.programa_detail_year_text);
        textDuracion = view.findViewById(R.id.programa_detail_duracion_text);
        textDescripcion = view.findViewById(R.id.programa_detail_descripcion_text);

        textTituloOriginalTitle = view.findViewById(R.id.programa_detail_titulo_original_title);
        textPaisTitle = view.findViewById(R.id.programa_detail_pais_title);
        textYearTitle = view.findViewById(R.id.programa_detail_year_title);
        textDuracionTitle = view.findViewById(R.id.programa_detail_duracion_title);
        textDescripcionTitle = view.findViewById(R.id.programa_detail_descripcion_title);

        // The listener reads timesContainer only when clicked, so it sees the value assigned a few
        // lines below. It toggles the extra broadcast-times list between shown and gone.
        TextView moreTimes = view.findViewById(R.id.programa_detail_more);
        moreTimes.setOnClickListener(v -> {
            if (timesContainer.getVisibility() == View.VISIBLE) {
                timesContainer.setVisibility(View.GONE);
            } else {
                timesContainer.setVisibility(View.VISIBLE);
            }
        });

        timesContainer = view.findViewById(R.id.programa_detail_more_times_container);

        emptyView = view.findViewById(R.id.ue_cms_item_error_view);
        programaDetailContainer = view.findViewById(R.id.programa_detail_container);

        View linkError = view.findViewById(R.id.ue_cms_item_link_error_text);
        linkError.setVisibility(View.GONE);

        // With no URL nothing is fetched, so the progress view shown above is hidden and the
        // empty view is shown.
        if (TextUtils.isEmpty(mUrl)) {
            mProgress.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            launchProgramaAsync();
        }

    }

    /**
     * Cancelling here keeps a running task from delivering results to a fragment that is no longer
     * attached. Clearing the field lets a later launch start fresh.
     */
    @Override
    public void onDetach() {
        if (mGetProgramaAsync != null) {
            mGetProgramaAsync.cancel(true);
        }

        mGetProgramaAsync = null;
        super.onDetach();
    }

    /**
     * Cancelling any earlier task first keeps at most one load in flight. The URL is passed as the
     * task's single parameter and arrives as params[0] in doInBackground.
     */
    private void launchProgramaAsync() {
        if (mGetProgramaAsync != null) {
            mGetProgramaAsync.cancel(true);
        }

        mGetProgramaAsync = new GetProgramaAsync();
        mGetProgramaAsync.executeOnExecutor(mUrl);
    }

    /**
     * Reloads only when the detail container is hidden and a URL exists. onPostExecute hides the
     * container after a failed load, so a refresh mainly retries failures and does not refetch
     * content already shown.
     */
    @Override
    public void refreshDataChildren() {
        if (programaDetailContainer != null &&
                programaDetailContainer.getVisibility() == View.GONE && !TextUtils.isEmpty(mUrl)) {
            launchProgramaAsync();
        }
    }

    /**
     * The page-publicity extra is built from the consent state. It yields "sin publi - consent
     * denied" when DidomiUtils reports consent disabled, and "sin publi - consent accept"
     * otherwise. Nothing is sent without an attached activity.
     */
    protected void analiticaStart(String args) {
        if (getActivity() != null) {
            String[] categories = Utils.getAnaliticaTags(args);
            HashMap<String, String> extras = new HashMap<>();

            String publis = "sin publi";
            if (DidomiUtils.Companion.haveConsentDisabled(getContext())) {
                publis += " - consent denied";
            } else {
                publis += " - consent accept";
            }
            extras.put("be_page_publi", publis);

            Analitica.sendAnalyticPageView(getActivity(), categories, null, null, null, null, "clasificados", null, null, null, null,
                    null, null, false, mUrl, extras);
        }
    }

    /**
     * Loads one programme: the URL goes in, a parsed ProgramaItem (or null) comes out, and the
     * callbacks run back on the fragment's views.
     */
    private class GetProgramaAsync extends CoroutinesTask<String, Void, ProgramaItem> {

        private static final String TAG = "GetProgramAsync";

        public GetProgramaAsync() {
            super(TAG);
        }

        /**
         * Shows the progress view again on every launch, including retries from
         * refreshDataChildren after it was hidden.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            if (mProgress != null) {
                mProgress.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The JSON is fetched through the volatile cache with a modification-time check, then
         * parsed by ProgramaParser. An empty URL skips the network and returns null, which
         * onPostExecute shows as the empty view.
         */
        @Override
        public ProgramaItem doInBackground(String... params) {

            if (!TextUtils.isEmpty(params[0])) {
                return ProgramaParser.getPrograma(Connections.getJSONFromURLConnection(getActivity(), params[0],
                        CacheManager.CacheType.VOLATILE, Connections.CachePolicy.MODIFICATION_TIME_CHECK, true));
            }

            return null;
        }

        /**
         * The views are passed to the framework's visibility helper only while the fragment is
         * still added to an activity, so a cancellation after detach touches no views.
         */
        @Override
        public void onCancelled(ProgramaItem programaItem) {
            super.onCancelled(programaItem);
            if (getActivity() != null && isAdded()) {
                if (mProgress != null && programaDetailContainer != null) {
                    com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(getActivity(),
                            programaDetailContainer, mProgress);
                }
            }
        }

        /**
         * The activity and isAdded checks guard all view work, because the result can arrive after
         * the user has left the screen.
         */
        @Override
        public void onPostExecute(ProgramaItem programaItem) {
            super.onPostExecute(programaItem);

            if (getActivity() != null && isAdded()) {

                com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(getActivity(),
                        programaDetailContainer, mProgress);

                if (programaItem != null) {
                    emptyView.setVisibility(View.GONE);
                    programaDetailContainer.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(programaItem.getImagen())) {
                        UEImageLoader.loadImage(getContext(), programaItem.getImagen(), imageShow);
                    }
                    // Category and episode string are joined with one space, e.g. "Serie T2E5"
                    // style header text from "Serie" and "T2E5".
                    textCategoriaEpisodio.setText(String.format("%s %s", programaItem.getCategoria(), mEpisode));

                    textEdadRecomendada.setText(programaItem.getEdadRecomendada());
                    textCanal.setText(mChannelName);
                    textTiemposEmision.setText(mDurationStr);

                    // Each optional field follows the same rule: set the text, then hide both the
                    // value and its title label when the text ends up empty.
                    textTituloOriginal.setText(programaItem.getTituloOriginal());
                    if (TextUtils.isEmpty(textTituloOriginal.getText())) {
                        textTituloOriginal.setVisibility(View.GONE);
                        textTituloOriginalTitle.setVisibility(View.GONE);
                    }

                    textPais.setText(programaItem.getPais());
                    if (TextUtils.isEmpty(textPais.getText())) {
                        textPais.setVisibility(View.GONE);
                        textPaisTitle.setVisibility(View.GONE);
                    }

                    textYear.setText(programaItem.getAnio());
                    // A year of "0" is treated as missing, just like empty text.
                    if (TextUtils.isEmpty(textYear.getText()) || "0".contentEquals(textYear.getText())) {
                        textYear.setVisibility(View.GONE);
                        textYearTitle.setVisibility(View.GONE);
                    }

                    // The duration is turned into text so that zero can be checked as "0". For
                    // example, 90 becomes "90 minutos", and 0 hides the duration row and its
                    // title.
                    String sDuration = String.valueOf(programaItem.getDuracion());

                    if (!TextUtils.isEmpty(sDuration) && !("0".equals(sDuration))) {
                        textDuracion.setText(String.format("%s minutos", sDuration));
                    } else {
                        textDuracion.setVisibility(View.GONE);
                        textDuracionTitle.setVisibility(View.GONE);
                    }

                    // Cast rows are added as new views into infoContainer, so they depend on
                    // infoContainer having been found in onViewCreated.
                    fillReparto(programaItem);

                    textDescripcion.setText(programaItem.getDescripcion());
                    if (TextUtils.isEmpty(textDescripcion.getText())) {
                        textDescripcion.setVisibility(View.GONE);
                        textDescripcionTitle.setVisibility(View.GONE);
                    }

                    // A broadcast date that cannot be parsed stops fillTimes at that row. Rows
                    // already added stay visible, and the exception is only printed, so the rest
                    // of the page still shows.
                    try {
                        fillTimes(programaItem);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    programaDetailContainer.setVisibility(View.GONE);
                }

                // Sent for both success and null results, but only while the fragment is attached.
                analiticaStart(mSectionName);
            }
        }
    }

    /**
     * Groups consecutive cast entries by their type and emits one text view per run. For example,
     * types Actor, Actor, Director with names A, B, C give "Actor\nA, B" and then "Director\nC". A
     * type that reappears later, after a different one, starts a new group instead of merging with
     * the earlier one.
     */
    private void fillReparto(ProgramaItem programaItem) {
        StringBuilder strBuilderEquipo = new StringBuilder();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        if (programaItem.getReparto() != null && programaItem.getReparto().length > 0) {
            String tipoPersonaTmp = "";
            for (int i = 0; i < programaItem.getReparto().length; i++) {
                RepartoItem rowReparto = programaItem.getReparto()[i];
                // The first row, or any row seen while the held type is still empty, sets the type
                // of the current group.
                if (TextUtils.isEmpty(tipoPersonaTmp)) {
                    tipoPersonaTmp = rowReparto.getTipo();
                }
                // A change of type closes the current group. It is written out, and fresh builders
                // are started for the new type.
                if (!tipoPersonaTmp.equals(rowReparto.getTipo())) {
                    fillRepartoTextView(tipoPersonaTmp, strBuilderEquipo.toString(), spannableStringBuilder);
                    strBuilderEquipo = new StringBuilder();
                    spannableStringBuilder = new SpannableStringBuilder();
                    tipoPersonaTmp = rowReparto.getTipo();
                }

                // Every name gets a trailing ", ". fillRepartoTextView strips the last two
                // characters so the final separator is dropped.
                strBuilderEquipo.append(rowReparto.getNombrePersona()).append(", ");

            }
            // Flushes the last group, which the loop never closes itself because no further type
            // change follows it.
            fillRepartoTextView(tipoPersonaTmp, strBuilderEquipo.toString(), spannableStringBuilder);
        }
    }

    /**
     * Builds one cast row: the type in gray_4, a newline, then the names in gray_6, at 16 sp with
     * 8 dp bottom padding. listaNombres must end with the ", " appended by fillReparto, because
     * exactly two characters are cut from its end.
     */
    private void fillRepartoTextView(String tipoPersonaTmp, String listaNombres, SpannableStringBuilder spannableStringBuilder) {
        if (getActivity() != null) {
            TextViewCustomFont tv = new TextViewCustomFont(getActivity());
            tv.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "fonts/Roboto-Regular.ttf"));

            SpannableString titleSpannable = new SpannableString(tipoPersonaTmp);
            setSpanForegorundColor(titleSpannable, R.color.elmundo_gray_4, tipoPersonaTmp.length());

            spannableStringBuilder.append(titleSpannable).append("\n");

            titleSpannable = new SpannableString(listaNombres.substring(0, listaNombres.length() - 2));
            setSpanForegorundColor(titleSpannable, R.color.elmundo_gray_6,
                    (listaNombres.substring(0, listaNombres.length() - 2)).length());

            spannableStringBuilder.append(titleSpannable);
            tv.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            tv.setTextSize(16);
            tv.setPadding(0, 0, 0, com.gi.elmundo.main.guiatv.utils.Utils.dpToPx(getActivity(), 8));

            infoContainer.addView(tv);
        }
    }

    /**
     * Colours the first length characters of the span. The colour is resolved against the activity
     * theme, so nothing is applied when the fragment has no activity.
     */
    private void setSpanForegorundColor(SpannableString titleSpannable, int colorId, int length) {
        if (getActivity() != null) {
            titleSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(colorId, getActivity().getTheme())),
                    0, length, 0);
        }
    }

    /**
     * Adds one row per broadcast to timesContainer. Each row reads as channel, weekday and day of
     * month, then start and end hour. For example, a start date of 2000-01-05 on a channel named X
     * gives "X, <weekday name> 5, 21:00 - 22:30".
     */
    private void fillTimes(ProgramaItem programaItem) throws ParseException {
        if (getActivity() != null) {
            for (EmisionesPrograma emisionesPrograma : programaItem.getEmisiones()) {

                Calendar cal = Calendar.getInstance();
                // The start date must be in yyyy-MM-dd form. Any other form throws ParseException,
                // which propagates to onPostExecute.
                cal.setTime(new SimpleDateFormat("yyyy-MM-dd", new Locale("es", "ES")).parse(
                        emisionesPrograma.getFechaInicio()
                ));

                // The weekday name uses the device locale, while the date itself is parsed with a
                // fixed Spanish locale.
                SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.getDefault());
                String monthDay = sdf.format(cal.getTime()) + " " + cal.get(Calendar.DAY_OF_MONTH);

                Object[] rowTextArgs = {emisionesPrograma.getCanal().getNombre(), monthDay,
                        emisionesPrograma.getHoraInicio() + " - " + emisionesPrograma.getHoraFinal()};
                TextViewCustomFont tv = new TextViewCustomFont(getActivity());
                tv.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf"));
                tv.setTextColor(getActivity().getResources().getColor(R.color.elmundo_gray_6, getActivity().getTheme()));
                tv.setText(String.format("%s, %s, %s", rowTextArgs));
                tv.setTextSize(16);
                timesContainer.addView(tv);
            }
        }
    }
}
