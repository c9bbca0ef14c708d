/*
 * Shows a scrollable TV guide grid: an hours bar across the top and one row per saved channel,
 * each row a horizontally scrolling bar of programmes placed at the same pixel offset as the hours
 * bar. Once the view exists, an async task loads the channel list. setCanalesOnList then keeps the
 * channels whose ids are in the saved set from shared preferences, and init runs after layout to
 * size the bars, place the current-time marker and attach the adapter. Rows with no cached
 * programming start GuiaTVIntentService; its broadcast stores the result in mEmisiones by channel
 * id and rebinds that row. Time and pixels are converted linearly over a four-day span starting at
 * today's local midnight, and while the fragment is resumed a Handler moves the marker at each
 * minute boundary.
 */
package com.gi.elmundo.main.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.Analitica;
import com.gi.elmundo.main.asyncs.GetChannelsListAsyncTask;
import com.gi.elmundo.main.guiatv.activities.GuideTVChannelListActivity;
import com.gi.elmundo.main.guiatv.datatypes.CanalItem;
import com.gi.elmundo.main.guiatv.datatypes.EmisionCanalItem;
import com.gi.elmundo.main.guiatv.datatypes.EmisionItem;
import com.gi.elmundo.main.guiatv.listeners.OnScrollChangedListener;
import com.gi.elmundo.main.guiatv.scroll.CustomHorizontalScrollView;
import com.gi.elmundo.main.guiatv.scroll.ScrollManager;
import com.gi.elmundo.main.guiatv.views.GuiaTVHorizontalBarView;
import com.gi.elmundo.main.guiatv.views.GuiaTVHoursHorizontalBarView;
import com.gi.elmundo.main.interfaces.ImageListener;
import com.gi.elmundo.main.services.GuiaTVIntentService;
import com.gi.elmundo.main.utils.DidomiUtils;
import com.gi.elmundo.main.utils.UEImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;

/**
 * Fragmento principal utilizado para mostrar la vista de Parrilla de Canales.
 * En este fragmento se utiliza obligatoriamente un argumento para poder obtener
 * la parrilla.
 * El fragmento empieza cargando la lista de Canales primero con un
 * AsyncTask. Cada canal se mostrara en unas barras horizontales con informacion
 * de los programas.
 */
public class GuiaTVCanalesGridFragment extends BaseFragment {
    //CONSTANTS ARGUMENTS
    private static final String ARG_VIEW_ITEM = "viewitem";

    /**
     * Scroll-client index under which the hours bar is registered with scrollManager; channel rows
     * register under their adapter position plus one, so no row takes this index.
     */
    public static final int HOUR_SCROLL_POSITION = 0;
    /**
     * Passing this value as the time to getOffsetPixelsFromTime means "now" rather than the epoch.
     */
    public static final int CURRENT_TIME_MILIS_FLAG = 0;
    //CONSTANTS REQUEST
    public static final int GUIATV_LIST_CHANGED = 3;
    //CONSTANTS
    public static final long TOTAL_TIME_IN_MILIS = 345600000L;
    /**
     * TOTAL_TIME_IN_MILIS above covers this many days of 86,400,000 ms: 4 × 86,400,000 =
     * 345,600,000, the span every time/pixel conversion maps onto the bar.
     */
    public static final int NUM_DAYS_GUIDE = 4;
    //OBJECT CONSTANTS
    public static final String NO_PROGRAMA_ID = "NO_PROGRAMA";
    /**
     * Stored in place of a channel list when nothing is selected; areSavedChannelsValid treats a
     * saved set containing it as invalid.
     */
    public static final String NO_CANAL_ID = "NO_CANAL";
    public static final String CANAL_NOMBRE_KEY = "CANAL_NOMBRE_KEY";
    public static final String CANAL_SECTION_NOMBRE_KEY = "CANAL_SECTION_NOMBRE_KEY";

    public static final String CANAL_ID_KEY = "CANAL_ID_KEY";

    //ids de canales por defecto "3,4,2,496,1,510,8"
    public static final String DEFAULT_CHANNEL_IDS = "3,4,2,496,1,510,8";


    //SCROLL
    private ScrollManager scrollManager = new ScrollManager();
    //menu
    private com.ue.projects.framework.uemenu.datatypes.MenuItem menuItem;
    /**
     * Channels from the last load whose ids are in the saved set, in the order of the full list;
     * it stays null until a load has been applied, and onViewCreated and refreshDataChildren test
     * that to decide whether to fetch.
     */
    private ArrayList<CanalItem> mCanalItems;
    /**
     * Every channel from the last non-empty load; it is passed to the channel picker and filtered
     * again whenever the saved set changes.
     */
    private ArrayList<CanalItem> mFullCanalList;
    //VIEWS
    private View mHourIndicatorView;
    private View mHoursContainer;
    private View mCurrentTimeButton;
    private View mLeftArrow;
    private View mRightArrow;
    /**
     * Fixed marker in the middle of the screen; half its measured width is added to offsets so the
     * selected time lines up with the marker's centre.
     */
    private View mMiddleIndicatorView;
    private TextView mHoursText;
    private CustomHorizontalScrollView mHorizontalHoursScrollView;
    private GuiaTVHoursHorizontalBarView mHoursBar;
    private RecyclerView mTimesList;

    //Views no result
    private View mProgress;
    private View emptyView;
    private View mTextViewNetworkError;
    private TextView mTextEmptyView;

    //pixels;
    private int mBarSize;
    /**
     * Set in init to TOTAL_TIME_IN_MILIS plus the time that mMiddle pixels stand for; row bars and
     * programme lookups scale by this value rather than by the bare four days.
     */
    private long mTotalTimeInBar;
    /**
     * Half the measured width of the hours scroll view, set in init; it becomes the left padding
     * of the hours bar and of each row, so time zero can scroll under the middle marker.
     */
    private float mMiddle;
    //offset accumulated
    private float mOffset;
    //Async
    private GetChannelsListAsyncTask mGetChannelsListAsync;
    /**
     * Set when mReceiver is registered in onResume and cleared in onDetach, so repeated resumes do
     * not register it twice and onDetach only unregisters a receiver that is registered.
     */
    private boolean mReceiverRegistered;

    //listener Interface
    private OnProgramaClickListener mClickListener;

    private MenuItem mActionChannelsList;
    /**
     * Programming cached per channel id, filled by mReceiver and kept in the saved instance state;
     * a row is drawn from this map when its channel is present and requests data when it is not.
     */
    private HashMap<String, EmisionCanalItem> mEmisiones = new HashMap<String, EmisionCanalItem>();

    //id of channels marked as saved
    private HashSet<String> mSavedChannels = new LinkedHashSet<>();

    /**
     * The menu item goes into the arguments because onAttach, onCreate, the analytics call and the
     * channel-list URL all read it later.
     */
    public static GuiaTVCanalesGridFragment newInstance(com.ue.projects.framework.uemenu.datatypes.MenuItem item) {
        GuiaTVCanalesGridFragment fragment = new GuiaTVCanalesGridFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_VIEW_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menuItem = getArguments().getParcelable(ARG_VIEW_ITEM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_guiatv_programas_grid, container, false);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Receiver for programming results from GuiaTVIntentService; it stays registered through
        // pauses and is unregistered only in onDetach.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.gi.elmundo.main.services.action.GET_PROGRAMACION");
        if (getContext() != null && !mReceiverRegistered) {
            // On API 33 and later it is registered as not exported, so broadcasts from other apps
            // do not reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.registerReceiver(getContext(), mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            } else {
                getContext().registerReceiver(mReceiver, filter);
            }
            mReceiverRegistered = true;
        }
        // Restarts the per-minute marker updates that onPause cancelled and moves the marker for
        // the time spent paused.
        updateCurrentTimeBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the per-minute Handler so the marker is not moved while the fragment is not in the
        // foreground.
        cancelRunnable();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // The saved ids must be read before setCanalesOnList filters the channel list below.
        mSavedChannels = getSavedChannels(getActivity());

        // Scrollable width of a time bar in pixels; together with mMiddle and the view width it
        // sets how many pixels the four days cover.
        mBarSize = (int) getResources().getDimension(R.dimen.guiatv_time_duration_bar_size);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        mProgress = view.findViewById(R.id.fragment_guiatv_canales_progress);
        mProgress.setVisibility(View.VISIBLE);
        mTimesList = (RecyclerView) view.findViewById(R.id.times_list_view);
        mTimesList.setLayoutManager(llm);
        emptyView = view.findViewById(R.id.ue_cms_item_error_view);
        emptyView.setVisibility(View.GONE);
        view.findViewById(R.id.ue_cms_item_link_error_text).setVisibility(View.GONE);
        mTextViewNetworkError = view.findViewById(R.id.ue_cms_item_error_text_1);
        mTextEmptyView = (TextView) view.findViewById(R.id.ue_cms_item_error_text_2);
        mCurrentTimeButton = view.findViewById(R.id.guiatv_current_time_button_container);
        // Jumps back to the current time: mOffset is recomputed for now (which also resets
        // lastTime), the time marker goes back under the middle marker, and the hours bar scrolls
        // there smoothly.
        mCurrentTimeButton.setOnClickListener(v -> {
            mOffset = getOffsetPixelsFromTime(0, TOTAL_TIME_IN_MILIS, ((mBarSize + mMiddle) - mHorizontalHoursScrollView.getMeasuredWidth()));
            mHourIndicatorView.setX(mMiddleIndicatorView.getX());
            scrollManager.setLeft((int) mOffset);
            mHorizontalHoursScrollView.smoothScrollTo(scrollManager.getLeft(), 0);
        });
        mMiddleIndicatorView = view.findViewById(R.id.middle_screen_indicator);
        mHourIndicatorView = view.findViewById(R.id.hours_screen_indicator);
        mHorizontalHoursScrollView = (CustomHorizontalScrollView) view.findViewById(R.id.hours_horizontal_scroll);
        scrollManager.addScrollClient(mHorizontalHoursScrollView, HOUR_SCROLL_POSITION);
        mHoursBar = (GuiaTVHoursHorizontalBarView) view.findViewById(R.id.hours_container);
        mHoursContainer = view.findViewById(R.id.hours_bar_container);
        mHoursText = (TextView) view.findViewById(R.id.current_time_text);

        mLeftArrow = (View) view.findViewById(R.id.guiatv_arrow_left);
        mLeftArrow.setOnClickListener(v -> {
            // Scrolls back by one day (86,400,000 ms). E.g. with 3,500 pixels over four days, one
            // day is 875 px, so the bar moves by ceil(-875) = -875.
            float currentPixelPosition = (getPixelsFromMiliseconds(86400000L, TOTAL_TIME_IN_MILIS, ((mBarSize + mMiddle) - mHorizontalHoursScrollView.getMeasuredWidth())) * -1f);
            mHorizontalHoursScrollView.smoothScrollBy((int) Math.ceil(currentPixelPosition), 0);
        });
        mRightArrow = (View) view.findViewById(R.id.guiatv_arrow_right);
        mRightArrow.setOnClickListener(v -> {
            // Same one-day step forward, rounded instead of ceiled.
            float currentPixelPosition = getPixelsFromMiliseconds(86400000L, TOTAL_TIME_IN_MILIS, ((mBarSize + mMiddle) - mHorizontalHoursScrollView.getMeasuredWidth()));
            mHorizontalHoursScrollView.smoothScrollBy(Math.round(currentPixelPosition), 0);
        });

        // Restores the scrolled-to time (ms after midnight) and the cached programming; init uses
        // restoredTime once and then clears it.
        if (savedInstanceState != null) {
            restoredTime = savedInstanceState.getLong("scrollPosition");
            mEmisiones = (HashMap<String, EmisionCanalItem>) savedInstanceState.getSerializable("emisiones");
            // An absent entry would leave the map null, and the bind code and mReceiver both read
            // it without further checks.
            if (mEmisiones == null) mEmisiones = new HashMap<String, EmisionCanalItem>();
        }

        // An instance that already holds loaded channels (only its view was recreated) re-renders
        // from mFullCanalList instead of fetching again.
        if (mCanalItems == null) {
            launchChannelListAsync();
        } else {
            setCanalesOnList(mFullCanalList);
        }
        analiticaStart();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The scroll position is saved as milliseconds after midnight, not as pixels, so init can
        // restore the same time even if the widths differ after recreation.
        outState.putLong("scrollPosition", getMilisFromPixel(mOffset, TOTAL_TIME_IN_MILIS, ((mBarSize + mMiddle) - mHorizontalHoursScrollView.getMeasuredWidth())));
        outState.putSerializable("emisiones", mEmisiones);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(@NonNull Context activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OnProgramaClickListener; it receives programme
            // clicks and is given the menu item each time the fragment attaches.
            mClickListener = (OnProgramaClickListener) activity;
            if (getArguments() != null) {
                // onAttach runs before onCreate, so the menu item may not have been read from the
                // arguments yet.
                if (menuItem == null) {
                    menuItem = getArguments().getParcelable(ARG_VIEW_ITEM);
                }
                mClickListener.onGuiaTVCanalesGridAttached(menuItem);
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnProgramaClickListener");
        }
    }

    @Override
    public void onDetach() {
        // Cancels a pending channel load so its callbacks do not reach a detached fragment, drops
        // the adapter, and unregisters the receiver registered in onResume.
        if (mGetChannelsListAsync != null) {
            mGetChannelsListAsync.cancel(true);
            mGetChannelsListAsync = null;
        }
        if (mTimesList.getAdapter() != null) {
            mTimesList.setAdapter(null);
        }
        if (getContext() != null && mReceiverRegistered) {
            getContext().unregisterReceiver(mReceiver);
            mReceiverRegistered = false;
        }
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (inflater != null) {
            inflater.inflate(R.menu.menu_guiatv_channels_list, menu);
            mActionChannelsList = menu.findItem(R.id.action_channels_list);
            // The channel picker stays hidden until a non-empty list has loaded; setCanalesOnList
            // shows it later.
            if (mFullCanalList == null || mFullCanalList.size() == 0) {
                mActionChannelsList.setVisible(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_channels_list) {
            // Opens the picker with every channel; its result is handled in onActivityResult,
            // which reads the saved set again.
            GuideTVChannelListActivity.newInstance(getActivity(), getView(), mFullCanalList, menuItem.getId());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Result from another activity: reloads the saved channels.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Any result rereads the saved ids and either filters the
        // full list again or, when the set is invalid, shows the "no channels selected" state.
        mSavedChannels = getSavedChannels(getActivity());
        if (areSavedChannelsValid()) {
            setCanalesOnList(mFullCanalList);
        } else {
            if (mTimesList != null) mTimesList.setVisibility(View.GONE);
            if (mTextEmptyView != null)
                mTextEmptyView.setText(R.string.guiatv_no_channels_selected);
            if (mTextViewNetworkError != null) mTextViewNetworkError.setVisibility(View.GONE);
            showEmptyView();
        }
    }

    //Control if savedChannels is empty
    public boolean areSavedChannelsValid() {
        // False for a null or empty set and for any set containing NO_CANAL_ID, which
        // storeSavedChannels writes when nothing is selected.
        return mSavedChannels != null && mSavedChannels.size() > 0 &&
                !mSavedChannels.contains(GuiaTVCanalesGridFragment.NO_CANAL_ID);
    }

    /**
     * Envio de analitica al entrar en la pantalla
     */
    private void analiticaStart() {
        if (getActivity() != null) {
            String currentMarfeelUrl = Analitica.getMarfeelUrlToTrack(menuItem);
            HashMap<String, String> customVars = new HashMap<>();
            // The custom variable records whether the consent helper reports consent as disabled.
            customVars.put("be_page_publi", "sin publi" + (DidomiUtils.Companion.haveConsentDisabled(getContext()) ? " - consent denied" : " - consent accept"));

            Analitica.sendAnalyticPageView(getActivity(), new String[]{menuItem.getId(), "parrilla canales"},
                    null, null, null, null, "especial",
                    null, null, null, null, null, null, false, currentMarfeelUrl, customVars);
        }
    }

    @Override
    public void refreshDataChildren() {
        // Fetches only when nothing has been loaded and the list shows no rows, so a refresh does
        // not reload a grid that is already showing.
        if (mCanalItems == null && (mTimesList.getAdapter() == null || mTimesList.getAdapter().getItemCount() == 0)) {
            launchChannelListAsync();
        }
    }

    private void launchChannelListAsync() {
        // A running load is cancelled so that only the newest task's result reaches
        // setCanalesOnList.
        if (mGetChannelsListAsync != null) {
            mGetChannelsListAsync.cancel(true);
        }
        mGetChannelsListAsync = new GetChannelsListAsyncTask(new GetChannelsListAsyncTask.OnGetChannelsListListener() {
            @Override
            public void preExecute() {
                if (mProgress != null) {
                    mProgress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void cancelled() {
                if (isAdded() && mProgress != null) {
                    mProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void postExecute(final ArrayList<CanalItem> canales) {
                // Results that arrive after the fragment has left its activity are dropped.
                if (getActivity() != null && isAdded()) {
                    setCanalesOnList(canales);
                }
            }
        }, menuItem.getUrlJSON());
        mGetChannelsListAsync.executeOnExecutor(getContext());
    }

    /**
     * Moves the marker now and schedules mRunnable for the next minute boundary; the runnable
     * calls back here, which repeats the update once a minute. E.g. at 10:15:42.300 the calendar
     * becomes 10:16:00.300, because milliseconds are kept, giving an 18,000 ms delay.
     */
    public void updateCurrentTimeBar() {
        // Any pending run is removed first, so this handler keeps a single chain of updates.
        cancelRunnable();
        mHandler = new Handler();
        Calendar calendar = Calendar.getInstance();
        long mCurrentTimeMilis = calendar.getTimeInMillis();
        calendar.add(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 0);
        long nextMinuteMilis = calendar.getTimeInMillis();
        refreshTimeBar();
        mHandler.postDelayed(mRunnable, (nextMinuteMilis - mCurrentTimeMilis));
    }

    private void cancelRunnable() {
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        mHandler = null;
    }

    /**
     * Advances the time marker by the pixels for the minutes elapsed since lastTime and updates
     * the header highlight. Times are truncated to the minute, so the marker moves in whole-minute
     * steps.
     */
    private void refreshTimeBar() {
        if (mHoursBar.getMinuteWidth() >= 0) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            long currentTime = c.getTimeInMillis();
            // A lastTime of 0 means there is no reference yet, so the first call measures zero
            // elapsed time and moves nothing.
            if (lastTime == 0) lastTime = currentTime;
            float newXPosition = getPixelsFromMiliseconds(currentTime - lastTime, TOTAL_TIME_IN_MILIS, ((mBarSize + mMiddle) - mHorizontalHoursScrollView.getMeasuredWidth()));
            // A non-zero step smaller than one minute's width also gets half the middle marker's
            // width added.
            if (newXPosition < getPixelsFromMiliseconds(60000L, TOTAL_TIME_IN_MILIS, ((mBarSize + mMiddle) - mHorizontalHoursScrollView.getMeasuredWidth())) && currentTime - lastTime != 0) {
                newXPosition += mMiddleIndicatorView.getMeasuredWidth() / 2;
            }
            newXPosition = mHourIndicatorView.getX() + newXPosition;
            // Only forward moves are applied, and lastTime advances only when the marker moves.
            if (newXPosition >= mHourIndicatorView.getX()) {
                mHourIndicatorView.setX(newXPosition);
                lastTime = currentTime;
                if (getActivity() != null && isAdded()) {
                    // Absolute time at the hours bar's current offset; it is compared with the
                    // current time truncated to the minute, and the header is highlighted only
                    // when both fall in the same minute.
                    long timeMilis = getMilisFromPixel(mOffset, TOTAL_TIME_IN_MILIS, (mBarSize + mMiddle) - mHorizontalHoursScrollView.getMeasuredWidth()) + getMidnight();
                    c.setTimeInMillis(currentTime);
                    c.set(Calendar.SECOND, 0);
                    c.set(Calendar.MILLISECOND, 0);
                    long midnight = c.getTimeInMillis();
                    c.setTimeInMillis(timeMilis);
                    c.set(Calendar.SECOND, 0);
                    c.set(Calendar.MILLISECOND, 0);
                    long dayInMiliss = c.getTimeInMillis();
                    if (midnight == dayInMiliss) {
                        changeTextViewBackground(true);
                    } else {
                        changeTextViewBackground(false);
                    }
                }
            }
        }
    }

    /**
     * Converts an absolute time to pixels from today's midnight, with 0 meaning now. It also
     * stores the absolute time in lastTime, which refreshTimeBar measures its next step from. E.g.
     * 06:00 is 21,600,000 ms after midnight; with 3,500 pixels over four days that is 21,600,000 ×
     * 3,500 / 345,600,000 = 218.75 px.
     */
    private float getOffsetPixelsFromTime(long timeMilis, long totalTimeMilis, float numPixels) {
        if (timeMilis == CURRENT_TIME_MILIS_FLAG) timeMilis = System.currentTimeMillis();
        lastTime = timeMilis;
        long midnightTime = getMidnight();
        timeMilis -= midnightTime;
        return getPixelsFromMiliseconds(timeMilis, totalTimeMilis, numPixels);
    }

    /**
     * Today's local midnight in the default time zone, computed again on each call; it is the zero
     * point of every time/pixel conversion here.
     */
    private long getMidnight() {
        Calendar currentTime = Calendar.getInstance();
        currentTime.set(Calendar.HOUR_OF_DAY, 0);
        currentTime.set(Calendar.MINUTE, 0);
        currentTime.set(Calendar.SECOND, 0);
        currentTime.set(Calendar.MILLISECOND, 0);
        return currentTime.getTimeInMillis();
    }

    /**
     * Applies a loaded channel list. A null or empty list shows the network-error state, a list
     * with no saved channels shows the "no channels selected" state, and otherwise the grid is
     * shown and init is queued.
     */
    private void setCanalesOnList(@Nullable final ArrayList<CanalItem> canales) {
        if (mProgress != null) {
            mProgress.setVisibility(View.GONE);
        }
        if (canales != null && canales.size() > 0) {
            mCanalItems = getSavedChannelsFromList(canales);
            mFullCanalList = canales;
            if (mActionChannelsList != null) mActionChannelsList.setVisible(true);
            if (mCanalItems.size() == 0) {
                if (mTextEmptyView != null)
                    mTextEmptyView.setText(R.string.guiatv_no_channels_selected);
                if (mTextViewNetworkError != null) mTextViewNetworkError.setVisibility(View.GONE);
                showEmptyView();
                return;
            }
            setElementsVisibility(true);
            if (mMiddleIndicatorView != null) {
                // Posted so that init runs after layout, when the measured widths it relies on are
                // known; the check skips it if the fragment was detached in the meantime.
                mMiddleIndicatorView.post(() -> {
                    if (getActivity() != null && isAdded()) init();
                });
            }
        } else {
            if (mTextEmptyView != null) mTextEmptyView.setText(R.string.cmsitem_error_text);
            if (mTextViewNetworkError != null) mTextViewNetworkError.setVisibility(View.VISIBLE);
            if (mActionChannelsList != null) {
                mActionChannelsList.setVisible(false);
            }
            showEmptyView();
        }
    }

    private void showEmptyView() {
        setElementsVisibility(false);
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void setElementsVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (mCurrentTimeButton != null) mCurrentTimeButton.setVisibility(visibility);
        if (mHorizontalHoursScrollView != null)
            mHorizontalHoursScrollView.setVisibility(visibility);
        if (mHoursText != null) mHoursText.setVisibility(visibility);
        if (mMiddleIndicatorView != null) mMiddleIndicatorView.setVisibility(visibility);
        if (mHourIndicatorView != null) mHourIndicatorView.setVisibility(visibility);
        if (mLeftArrow != null) mLeftArrow.setVisibility(visibility);
        if (mRightArrow != null) mRightArrow.setVisibility(visibility);
    }

    /**
     * Must run after layout. It computes mMiddle and mTotalTimeInBar, pads the hours bar, sets the
     * minute width, scrolls to now or to the restored time, writes the header and binds the
     * adapter.
     */
    public void init() {
        mMiddle = getViewWidthDivideTwo(mHorizontalHoursScrollView);
        // Every conversion maps TOTAL_TIME_IN_MILIS onto (mBarSize + mMiddle) - viewWidth pixels.
        // E.g. with mBarSize 4,000 and view width 1,000, mMiddle is 500 and the span is 3,500 px,
        // so the middle adds 500 × 345,600,000 / 3,500 ≈ 49,371,428 ms to mTotalTimeInBar.
        mTotalTimeInBar = TOTAL_TIME_IN_MILIS + (getMilisFromPixel(mMiddle, TOTAL_TIME_IN_MILIS, ((mBarSize + mMiddle) - mHorizontalHoursScrollView.getMeasuredWidth())));

        // Left padding of half the view width lets the start of the bar scroll under the middle of
        // the screen; the right padding is half the marker width.
        mHoursContainer.setPadding((int) mMiddle, 0, mMiddleIndicatorView.getMeasuredWidth() / 2, 0);
        mHoursBar.setMinuteInPixels(TOTAL_TIME_IN_MILIS, (mBarSize + mMiddle) - mHorizontalHoursScrollView.getMeasuredWidth(), mMiddleIndicatorView.getMeasuredWidth());
        // Starts at now, shifted by half the marker width so the time lines up with the marker's
        // centre.
        mOffset = getOffsetPixelsFromTime(0, TOTAL_TIME_IN_MILIS, ((mBarSize + mMiddle) - mHorizontalHoursScrollView.getMeasuredWidth())) + (mMiddleIndicatorView.getMeasuredWidth() / 2);
        mHourIndicatorView.setX(mMiddleIndicatorView.getX());
        Calendar c = Calendar.getInstance();
        //Restore position
        if (restoredTime >= 0) {
            float newOffset = getOffsetPixelsFromTime(restoredTime + getMidnight(), TOTAL_TIME_IN_MILIS, ((mBarSize + mMiddle) - mHorizontalHoursScrollView.getMeasuredWidth())) + (mMiddleIndicatorView.getMeasuredWidth() / 2);
            float diff = mOffset - newOffset;
            mHourIndicatorView.setX(mHourIndicatorView.getX() + diff);
            mOffset = newOffset;

            // c still holds the current time here, so the header is highlighted only if the
            // restored time falls in the current minute; lastTime is set back to now after
            // getOffsetPixelsFromTime set it to the restored time.
            long prevDate = c.getTimeInMillis();
            lastTime = prevDate;
            long restoredDate = restoredTime + getMidnight();
            changeTextViewBackground(datesEquals(prevDate, restoredDate));

            c.setTimeInMillis(restoredTime + getMidnight());
            restoredTime = -1;
        }
        // Newly bound rows scroll to this shared left offset in setScrollNotifier.
        scrollManager.setLeft((int) mOffset);
        mHorizontalHoursScrollView.scrollTo(scrollManager.getLeft(), 0);

        String dia, mes, hora, minuto;
        dia = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        mes = c.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()).toUpperCase();
        // Hour and minute are zero-padded, e.g. 9:07 shows as 09:07; the month name comes from the
        // default locale in upper case.
        hora = c.get(Calendar.HOUR_OF_DAY) >= 10 ? String.valueOf(c.get(Calendar.HOUR_OF_DAY)) : "0" + String.valueOf(c.get(Calendar.HOUR_OF_DAY));
        minuto = c.get(Calendar.MINUTE) >= 10 ? String.valueOf(c.get(Calendar.MINUTE)) : "0" + String.valueOf(c.get(Calendar.MINUTE));
        mHoursText.setText(String.format("%s de %s %s:%sh", dia, mes, hora, minuto));
        mHorizontalHoursScrollView.setOnScrollChangeListener(mOnHoursScrollListener);
        emptyView.setVisibility(View.GONE);
        mTimesList.setVisibility(View.VISIBLE);
        // A recreated view gets a new adapter; an existing adapter instead receives the current
        // filtered channels and rebinds every row.
        if (mTimesList.getAdapter() == null) {
            mTimesList.setAdapter(new ProgramacionAdapter(mCanalItems, mClickListener));
        } else {
            ((ProgramacionAdapter) mTimesList.getAdapter()).setCanales(mCanalItems);
            mTimesList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Both times are truncated only to the minute, so this is true only when they fall in the same
     * clock minute, e.g. 10:15:02 and 10:15:59.
     */
    public boolean datesEquals(long time1, long time2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(time1);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);
        long date1 = cal1.getTimeInMillis();

        cal1.setTimeInMillis(time2);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);
        long date2 = cal1.getTimeInMillis();

        return date1 == date2;
    }

    /**
     * true sets an orange background with white text, which marks that the shown time is the
     * current minute; false sets a transparent background with gray text. Nothing changes while
     * the fragment has no activity.
     */
    public void changeTextViewBackground(boolean shouldBlue) {
        if (shouldBlue) {
            if (getActivity() != null) {
                mHoursText.setBackgroundColor(getResources().getColor(R.color.elmundo_orange, getActivity().getTheme()));
                mHoursText.setTextColor(getResources().getColor(R.color.elmundo_white, getActivity().getTheme()));
            }
        } else {
            if (getActivity() != null) {
                mHoursText.setBackgroundColor(getResources().getColor(R.color.transparent, getActivity().getTheme()));
                mHoursText.setTextColor(getResources().getColor(R.color.elmundo_gray_6, getActivity().getTheme()));
            }
        }
    }

    //Get only saved channels into the list
    private ArrayList<CanalItem> getSavedChannelsFromList(ArrayList<CanalItem> canales) {
        // Keeps the order of the full list, not of the saved set; saved ids with no matching
        // channel are simply skipped.
        ArrayList<CanalItem> result = new ArrayList<>(mSavedChannels.size());
        for (int i = 0; canales != null && i < canales.size(); i++) {
            if (mSavedChannels.contains(canales.get(i).getId())) {
                result.add(canales.get(i));
            }
        }
        return result;
    }

    private void updateChannelsProgramacion(String id, int i) {
        // The adapter position travels with the request, so mReceiver can rebind just that row
        // when the result arrives.
        GuiaTVIntentService.startActionProgramacion(getActivity(), i, id);
    }

    //<---------------------- Handler and runnable to update current time bar every minute ---------------------->//
    private long restoredTime = -1;
    /**
     * Absolute time the marker was last placed for; 0 until getOffsetPixelsFromTime or init sets
     * it.
     */
    private long lastTime = 0;
    private Handler mHandler;
    /**
     * Calls updateCurrentTimeBar, which schedules this runnable again, so the runnable repeats
     * once a minute.
     */
    private Runnable mRunnable = () -> updateCurrentTimeBar();
    //<---------------------->//

    //<---------------------- Manage saved channels ---------------------->//
    public static HashSet<String> getSavedChannels(Context context) {
        // Ids are stored as one comma-separated string, and duplicates collapse in the set. With
        // nothing stored, DEFAULT_CHANNEL_IDS is used; a stored NO_CANAL_ID yields a one-element
        // set that areSavedChannelsValid rejects.
        String[] stringSavedChannels = Objects.requireNonNull(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("_saved_channels_key", DEFAULT_CHANNEL_IDS)).split(",");
        return new HashSet<>(new ArrayList<>(Arrays.asList(stringSavedChannels)));
    }

    /**
     * Writes the ids joined by commas, skipping empty ones and NO_CANAL_ID. If nothing remains,
     * NO_CANAL_ID is written, which keeps an empty selection from reading back as the defaults.
     * E.g. {"3", "", "4"} gives "3,4" or "4,3", in the set's iteration order.
     */
    public static void storeSavedChannels(Context context, HashSet<String> savedChannels) {
        SharedPreferences.Editor prefs = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        if (savedChannels.size() > 0) {
            Iterator<String> iterator = savedChannels.iterator();
            StringBuilder ids = new StringBuilder();
            while (iterator.hasNext()) {
                String id = iterator.next();
                if (!TextUtils.isEmpty(id) && !id.equals(GuiaTVCanalesGridFragment.NO_CANAL_ID) ) {
                    ids.append(id).append(",");
                }
            }
            if (!TextUtils.isEmpty(ids)) {
                // Drops the trailing comma left by the loop.
                ids.deleteCharAt(ids.length() - 1);
                prefs.putString("_saved_channels_key", ids.toString());
            } else {
                prefs.putString("_saved_channels_key", GuiaTVCanalesGridFragment.NO_CANAL_ID);
            }
        } else {
            prefs.putString("_saved_channels_key", GuiaTVCanalesGridFragment.NO_CANAL_ID);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs.apply();
    }

    /**
     * Adjusts the alpha of a color by the given factor
     */
    public static int adjustAlpha(int color, float factor) {
        // Scales only the alpha channel; e.g. factor 0.5 on an opaque colour gives round(127.5) =
        // 128.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    //<---------------------->//

    // <---------------------- LISTENERS OBJECT ---------------------->//

    /**
     * Listener to update the time bars into rv when the scroll is moving.
     */
    private OnScrollChangedListener mOnHoursScrollListener = new OnScrollChangedListener() {
        @Override
        public void onScrollChanged(int l, int t) {
            // Moves the time marker against the scroll by (mOffset - l) so it stays over its time,
            // then records l as the new offset. E.g. scrolling from 800 to 850 moves the marker 50
            // px left.
            float x = mHourIndicatorView.getX();
            mHourIndicatorView.setX(x + (mOffset - l));
            mOffset = l;
            if (mHoursText != null) {
                // Time at pixel l plus half the marker width, as an absolute time; the header
                // shows it and is highlighted when it falls in the current minute.
                long timeMilis = getMilisFromPixel((l + mMiddleIndicatorView.getMeasuredWidth() / 2), TOTAL_TIME_IN_MILIS, ((mBarSize + mMiddle) - mHorizontalHoursScrollView.getMeasuredWidth())) + getMidnight();
                Calendar c1 = Calendar.getInstance();
                c1.set(Calendar.SECOND, 0);
                c1.set(Calendar.MILLISECOND, 0);
                long time = c1.getTimeInMillis();
                c1.setTimeInMillis(timeMilis);
                c1.set(Calendar.SECOND, 0);
                c1.set(Calendar.MILLISECOND, 0);
                long newDate = c1.getTimeInMillis();
                changeTextViewBackground(time == newDate);

                String dia, mes, hora, minuto;
                dia = String.valueOf(c1.get(Calendar.DAY_OF_MONTH));
                mes = c1.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()).toUpperCase();
                hora = c1.get(Calendar.HOUR_OF_DAY) >= 10 ? String.valueOf(c1.get(Calendar.HOUR_OF_DAY)) : "0" + String.valueOf(c1.get(Calendar.HOUR_OF_DAY));
                minuto = c1.get(Calendar.MINUTE) >= 10 ? String.valueOf(c1.get(Calendar.MINUTE)) : "0" + String.valueOf(c1.get(Calendar.MINUTE));
                mHoursText.setText(String.format("%s de %s %s:%sh", dia, mes, hora, minuto));
            }
        }
    };

    /**
     * Adapter con los objetos Canal en la rv
     */
    class ProgramacionAdapter extends RecyclerView.Adapter<ProgramacionHolder> {
        private ArrayList<CanalItem> mCanales;
        private OnProgramaClickListener mListener;

        private ProgramacionAdapter(ArrayList<CanalItem> canales, OnProgramaClickListener listener) {
            this.mCanales = canales;
            this.mListener = listener;
        }

        /**
         * Recoge el objeto segun la posicion
         */
        public CanalItem getItem(int position) {
            // Positions past the end return null instead of throwing.
            if (position < mCanales.size()) {
                return mCanales.get(position);
            }
            return null;
        }

        @Override
        public ProgramacionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.duration_time_item, parent, false);
            return new ProgramacionHolder(itemView, mListener);
        }

        @Override
        public void onBindViewHolder(final ProgramacionHolder holder, final int position) {
            if (mCanales != null && mCanales.get(position) != null) {
                fillCanalItem(holder, position);
            }
        }

        /**
         * Binds one channel row. It sets the default bar colour and the logo, then either draws
         * the cached programming or clears the row and requests data, and finally aligns the row
         * with the shared scroll offset.
         */
        private void fillCanalItem(final ProgramacionHolder holder, int position) {
            if (getContext() != null)
                holder.barColor = getResources().getColor(R.color.elmundo_blue_dark,
                        getContext().getTheme());
            final CanalItem canal = mCanales.get(position);
            holder.channelName = canal.getNombre();

            if (holder.mBarView != null) {
                // Hidden here, and shown again by fillItem or resetViews, so a recycled row does
                // not keep showing another channel's bar.
                holder.mBarView.setVisibility(View.GONE);
            }

            //Load channel image
            if (holder.imageCanal != null) {
                // Cleared first so a recycled row does not show the previous channel's logo while
                // the new one loads.
                holder.imageCanal.setImageDrawable(null);
                if (!TextUtils.isEmpty(canal.getUrlThumbnail())) {
                    UEImageLoader.loadImage(getContext(), canal.getUrlThumbnail(), holder.imageCanal,
                            800, 0, R.drawable.ic_load, new ImageListener() {
                                @Override
                                public void onSuccess() {
                                    // The bar takes the logo's vibrant colour, or black if none is
                                    // found, at half alpha.
                                    Bitmap originalImage = ((BitmapDrawable) holder.imageCanal.getDrawable()).getBitmap();
                                    if (originalImage != null) {
                                        Palette palette = Palette.from(originalImage).generate();
                                        int colorPrimary = palette.getVibrantColor(Color.BLACK);
                                        holder.barColor = adjustAlpha(colorPrimary, 0.5f);
                                        holder.mBarView.setBarColor(holder.barColor);
                                    }
                                }

                                @Override
                                public void onError() {
                                }
                            });
                }
            }
            long midnightTime = getMidnight();
            EmisionCanalItem emision;
            // Cached programming is drawn at once. Otherwise the row shows placeholders until
            // mReceiver stores the result and notifies this position, and that rebind takes this
            // branch.
            if (mEmisiones != null && (emision = mEmisiones.get(canal.getId())) != null) {
                fillItem(holder, emision, midnightTime, mTotalTimeInBar);
            } else {
                holder.resetViews();
                updateChannelsProgramacion(mCanales.get(position).getId(), position);
            }
            setScrollNotifier(holder, position);
        }

        /**
         * Para asignar el id del horizontal scrollview a la lista
         */
        private void setScrollNotifier(final ProgramacionHolder holder, int position) {
            // Registers the row's scroll view with scrollManager; after layout, the row scrolls to
            // the shared left offset and passes that offset to its bar.
            final CustomHorizontalScrollView mHView = holder.mHView;
            scrollManager.addScrollClient(mHView, position + 1); //Como esta en la posicion 0 se suma 1 al tratarse de multiples canales
            //Subimos el Runnable a la cola de mensajes del hilo principal.
            mHView.post(() -> {
                mHView.scrollTo(scrollManager.getLeft(), 0);
                holder.mBarView.setCurrentScrollMovement(scrollManager.getLeft());
            });
        }

        /**
         * Obtiene la info y modifica las vistas de programa
         */
        private void fillItem(final ProgramacionHolder holder, final EmisionCanalItem item, final long midnightTime, final long totalTimeInBar) {
            // Draws one channel's programming. programs is a sorted map read with firstKey and
            // higherKey. A gap after midnight is filled with a "Sin datos" entry, and that entry
            // is written into the object cached in mEmisiones.
            if (item != null) {
                EmisionItem itemFirst = item.getProgramas().get(item.getProgramas().firstKey());
                //Si el primer programa empieza despues de medianoche se inserta un tramo sin datos
                long horaInicio = Objects.requireNonNull(itemFirst).getHoraInicio();
                // E.g. a first programme at 00:30 gives distance 1,800,000 ms, which adds a
                // 30-minute filler stored under the first programme's start, the moment the gap
                // ends; the higherKey lookups find entries by such keys.
                long distance = horaInicio - midnightTime;
                boolean isJson = false;

                if (distance >= 60000L) {
                    EmisionItem itemFillBar = new EmisionItem(NO_PROGRAMA_ID, "Sin datos", distance,
                            "Sin datos", "", horaInicio, midnightTime, "", "",
                            "Sin datos", "");
                    item.getProgramas().put(horaInicio, itemFillBar);
                } else if (Math.abs(distance) > TOTAL_TIME_IN_MILIS) {
                    isJson = true;
                }
                if (holder.barContainer != null) {
                    // Same padding as the hours bar, so row pixels and hour pixels line up.
                    holder.barContainer.setPadding((int) mMiddle, 0, mMiddleIndicatorView.getMeasuredWidth() / 2, 0);
                }
                if (holder.mHView != null) {
                    // Row offsets are clamped to 0..mBarSize; the programme info is refreshed only
                    // when setCurrentScrollMovement returns true.
                    holder.mHView.setOnScrollChangeListener((x, y) -> {
                        if (getActivity() != null && isAdded()) {
                            if (x >= mBarSize) {
                                x = mBarSize;
                            } else if (x <= 0) x = 0;
                            if (holder.mBarView != null) {
                                if (holder.mBarView.setCurrentScrollMovement(x)) {
                                    getAndFillProgramaFromPixel(x, mBarSize, totalTimeInBar, midnightTime, item, holder);
                                }
                            }
                        }
                    });
                }
                // Fills the info for the shared offset at once, before any scroll event.
                getAndFillProgramaFromPixel(scrollManager.getLeft(), mBarSize, totalTimeInBar, midnightTime, item, holder);
                if (holder.mBarView != null) {
                    holder.mBarView.setBarColor(holder.barColor);
                    // A first programme that starts at or before midnight resets the bar's
                    // movement to 0.
                    if (horaInicio <= midnightTime) {
                        holder.mBarView.setCurrentScrollMovement(0);
                    }
                    if (!isJson) {
                        // values() follow key order, so the bar receives the programmes sorted by
                        // key.
                        holder.mBarView.setData(new ArrayList<>(item.getProgramas().values()), totalTimeInBar, getViewWidthDivideTwo(mMiddleIndicatorView));
                    } else {
                        holder.mBarView.setData(null, 0, getViewWidthDivideTwo(mMiddleIndicatorView));
                    }
                    holder.mBarView.setVisibility(View.VISIBLE);
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    holder.mBarView.setCurrentEmisionDate(calendar.getTimeInMillis());
                }
            }
        }

        /**
         * Rellena la informacion de un programa desde la llamada a @Link getAndFillProgramaFromPixel
         */
        private void fillProgramaInfo(EmisionItem programa, ProgramacionHolder holder) {
            // A null programme or the filler entry clears the texts and shows the no-info string;
            // any other programme fills name, times, category colour and image.
            if (programa != null && !programa.getId().equals(NO_PROGRAMA_ID)) {
                if (holder.programaDuration != null) {
                    // Duration is in whole minutes by integer division, e.g. 5,400,000 ms gives
                    // "90 min".
                    holder.programaDuration.setText(String.format("%s min", (programa.getDuracion() / 1000 / 60)));
                }
                if (holder.programaTimes != null) {
                    holder.programaTimes.setVisibility(View.VISIBLE);
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(programa.getHoraInicio());
                    String horaInicio = ((cal.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + cal.get(Calendar.HOUR_OF_DAY) : String.valueOf(cal.get(Calendar.HOUR_OF_DAY))) + ":" +
                            ((cal.get(Calendar.MINUTE) < 10 ? "0" + cal.get(Calendar.MINUTE) : String.valueOf(cal.get(Calendar.MINUTE)))));
                    cal.setTimeInMillis(programa.getHoraFin());
                    String horaFin = ((cal.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + cal.get(Calendar.HOUR_OF_DAY) : String.valueOf(cal.get(Calendar.HOUR_OF_DAY))) + ":" +
                            ((cal.get(Calendar.MINUTE) < 10 ? "0" + cal.get(Calendar.MINUTE) : String.valueOf(cal.get(Calendar.MINUTE)))));
                    holder.programaTimes.setText(String.format("%s - %s", horaInicio, horaFin));
                }
                if (holder.programaName != null) {
                    holder.programaName.setText(programa.getNombrePrograma());
                }
                if (holder.programaType != null) {
                    int programColor = getProgramColor(programa);
                    holder.programaType.setTextColor(programColor);
                    holder.programaType.setText(programa.getCategoria());
                }

                if (holder.imagenPrograma != null) {
                    holder.imagenPrograma.setImageDrawable(null);
                    if (!TextUtils.isEmpty(programa.getImagen())) {
                        UEImageLoader.loadImage(getContext(), programa.getImagen(),
                                holder.imagenPrograma,
                                800, 0, R.drawable.ic_load, null);
                    }
                }

            } else {
                // Here the times view is hidden with GONE, whereas resetViews uses INVISIBLE and
                // keeps its space.
                if (holder.programaDuration != null) {
                    holder.programaDuration.setText("");
                }
                if (holder.programaTimes != null) {
                    holder.programaTimes.setVisibility(View.GONE);
                    holder.programaTimes.setText("");
                }
                if (holder.programaName != null) {
                    holder.programaName.setText(R.string.guiatv_no_info_text);
                }
                if (holder.programaType != null) {
                    holder.programaType.setText("");
                }
                if (holder.imagenPrograma != null) {
                    holder.imagenPrograma.setImageDrawable(null);
                }
            }
        }

        /**
         * get Program item color in the url type
         *
         * @return color del programa
         */
        private int getProgramColor(EmisionItem programa) {
            // The colour comes from the first path segment after "programacion-tv/" in the
            // programme URL; e.g. ".../programacion-tv/peliculas/x" picks the films colour. An
            // unknown segment picks the default guide colour, and a URL without the tag keeps
            // gray.
            final String PROGRAMA_TV_TAG = "programacion-tv/";
            int colorPrograma = getActivity() != null ? getResources().getColor(
                    R.color.elmundo_gray_6, getActivity().getTheme()) :
                    getResources().getColor(
                            R.color.elmundo_gray_6);
            if (!TextUtils.isEmpty(programa.getUrl())) {
                int idx = programa.getUrl().indexOf(PROGRAMA_TV_TAG);
                if (idx >= 0) {
                    String tipoPrograma = programa.getUrl().substring(idx + (PROGRAMA_TV_TAG).length());
                    if (!TextUtils.isEmpty(tipoPrograma)) {
                        String[] secciones = tipoPrograma.split("/");
                        if (secciones.length > 0) {
                            String mainSeccion = secciones[0];
                            if (!TextUtils.isEmpty(mainSeccion)) {
                                switch (mainSeccion) {
                                    case "series":
                                        colorPrograma = getResources().getColor(R.color.elmundo_guiatv_series, getActivity().getTheme());
                                        break;
                                    case "peliculas":
                                        colorPrograma = getResources().getColor(R.color.elmundo_guiatv_films, getActivity().getTheme());
                                        break;
                                    case "deportes":
                                        colorPrograma = getResources().getColor(R.color.elmundo_guiatv_sports, getActivity().getTheme());
                                        break;
                                    case "informativos":
                                        colorPrograma = getResources().getColor(R.color.elmundo_guiatv_info, getActivity().getTheme());
                                        break;
                                    default:
                                        colorPrograma = getResources().getColor(R.color.elmundo_guiatv_default, getActivity().getTheme());
                                        break;
                                }
                            }
                        }
                    }
                }
            }
            return colorPrograma;
        }

        /**
         * Obtiene el EmisionItem que corresponde a la posicion x del scroll y rellena su informacion
         */
        private void getAndFillProgramaFromPixel(int x, int barSize, long totalTimeInMilis, long midnightTime, EmisionCanalItem emision, ProgramacionHolder holder) {
            // Maps x linearly to a time and takes the entry with the smallest key strictly above
            // it. E.g. barSize 4,000 and x 1,000 give a quarter of totalTimeInMilis after
            // midnight.
            Long bestKey;
            Long milis = ((totalTimeInMilis * x) / ((long) barSize)) + midnightTime;
            EmisionItem programa = null;
            if ((bestKey = emision.getProgramas().higherKey(milis)) != null) {
                // When that entry is already the bar's current one, an x left of the current
                // element's pixel range picks the entry at the bar's start key, and an x right of
                // it picks the entry after the bar's end key.
                if ((programa = emision.getProgramas().get(bestKey)) != null && programa.equals(holder.mBarView.getCurrentEmisionItem())) {
                    if (x < holder.mBarView.getCurrentElementInit()) {
                        programa = emision.getProgramas().get(holder.mBarView.getEmisionItemInit()); //Al primero
                    } else if (x > holder.mBarView.getCurrentElementEnd()) {
                        if ((bestKey = emision.getProgramas().higherKey(holder.mBarView.getEmisionItenEnd())) != null) {
                            programa = emision.getProgramas().get(bestKey);
                        }
                    }
                }
            }
            // programa stays null when no key lies above the time, and the row then shows the
            // no-info texts.
            fillProgramaInfo(programa, holder);
        }

        @Override
        public int getItemCount() {
            return mCanales.size();
        }

        public ArrayList<CanalItem> getCanales() {
            return mCanales;
        }

        /**
         * Only the reference is swapped; init calls notifyDataSetChanged afterwards.
         */
        private void setCanales(ArrayList<CanalItem> canales) {
            this.mCanales = canales;
        }
    }

    // <---------------------- Objeto del ViewHolder ---------------------->//
    class ProgramacionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView programaType;
        TextView programaName;
        TextView programaTimes;
        TextView programaDuration;

        ImageView imagenPrograma;
        ImageView imageCanal;

        String channelName;

        GuiaTVHorizontalBarView mBarView;
        CustomHorizontalScrollView mHView;
        LinearLayout barContainer;

        OnProgramaClickListener canalListener;
        /**
         * Colour applied to the bar; it is reset on each bind and replaced when the channel logo
         * loads.
         */
        private int barColor;

        private ProgramacionHolder(View itemView, OnProgramaClickListener listener) {
            super(itemView);
            mBarView = (GuiaTVHorizontalBarView) itemView.findViewById(R.id.times_container);
            mHView = (CustomHorizontalScrollView) itemView.findViewById(R.id.times_horizontal_scroll);
            // Needs mHView, so it must run after that view has been looked up.
            setTouchForScrollHorizontal();
            imageCanal = (ImageView) itemView.findViewById(R.id.imagen_canal);
            barContainer = (LinearLayout) itemView.findViewById(R.id.guiatv_bar_container);
            programaType = (TextView) itemView.findViewById(R.id.guiatv_programa_type);
            programaName = (TextView) itemView.findViewById(R.id.guiatv_programa_name);
            programaTimes = (TextView) itemView.findViewById(R.id.guiatv_programa_horario);
            programaDuration = (TextView) itemView.findViewById(R.id.guiatv_programa_duracion);
            imagenPrograma = (ImageView) itemView.findViewById(R.id.imagen_programa);

            canalListener = listener;
            itemView.setOnClickListener(this);
        }

        /**
         * Trata un toque simple sobre el scroll horizontal como un click en el programa
         */
        private void setTouchForScrollHorizontal() {
            // Single taps on the row's scroll view count as clicks on the shown programme; all
            // other gestures are ignored.
            GestureDetector detector = new GestureDetector(GuiaTVCanalesGridFragment.this.getActivity(), new GestureDetector.OnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    handleClick();
                    return false;
                }

                @Override
                public boolean onDown(MotionEvent event) {
                    return false;
                }

                @Override
                public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent event) {
                }

                @Override
                public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
                    return false;
                }

                @Override
                public void onShowPress(MotionEvent event) {
                }
            });
            // Returning false leaves the event to the scroll view, so scrolling still works while
            // taps are detected.
            mHView.setOnTouchListener((view, motionEvent) -> {
                detector.onTouchEvent(motionEvent);
                return false;
            });
        }


        /**
         * Placeholder state while a channel's programming is fetched: an empty bar with no current
         * item, so taps send nothing, plus the placeholder description.
         */
        private void resetViews() {
            if (mBarView != null) {
                mBarView.setData(null, 0, getViewWidthDivideTwo(mMiddleIndicatorView));
                mBarView.setCurrentEmisionItem(null);
                mBarView.setVisibility(View.VISIBLE);
            }
            if (imageCanal != null) {
                imageCanal.setImageDrawable(null);
            }
            if (programaType != null) {
                programaType.setText("");
            }
            if (programaName != null) {
                programaName.setText(R.string.guiatv_no_info_description_text);
            }
            if (programaTimes != null) {
                // INVISIBLE keeps the view's space, so the row height does not change when the
                // times arrive.
                programaTimes.setVisibility(View.INVISIBLE);
                programaTimes.setText("");
            }
            if (programaDuration != null) {
                programaDuration.setText("");
            }
            if (imagenPrograma != null) {
                imagenPrograma.setImageDrawable(null);
            }
        }

        @Override
        public void onClick(View view) {
            handleClick();
        }


        /**
         * Cuando se hace click sobre un programa se envía el objeto EmisionItem más la descripción de la fecha donde se ha hecho click.
         */
        private void handleClick() {
            // Sends the bar's current programme with the displayed "HH:mm - HH:mm" text and the
            // channel name; a null or filler entry, or a missing listener, sends nothing.
            EmisionItem emision = mBarView.getCurrentEmisionItem();
            String fechaEmision = programaTimes != null ? programaTimes.getText().toString() : "";
            if (emision != null && canalListener != null && !emision.getId().equals(NO_PROGRAMA_ID)) {
                canalListener.onProgramaClick(emision, fechaEmision, channelName);
            }
        }
    }

    // <---------------------- Interface ---------------------->//
    public interface OnProgramaClickListener {
        /**
         * Implemented by the host activity, which onAttach checks with a cast.
         */
        void onProgramaClick(EmisionItem item, String fechaEmision, String channelName);

        void onGuiaTVCanalesGridAttached(com.ue.projects.framework.uemenu.datatypes.MenuItem menuItem);
    }

    /**
     * Integer division, e.g. 1,081 px gives 540.
     */
    private int getViewWidthDivideTwo(View v) {
        return v.getMeasuredWidth() / 2;
    }

    /**
     * Get milis from pixels
     *
     * @return milis
     */
    public static long getMilisFromPixel(float moveX, long timeMili, float numberPixels) {
        // Inverse of getPixelsFromMiliseconds in float, truncated toward zero; with 3,500 pixels
        // over four days, 875 px gives about 86,400,000 ms.
        long result = (long) (moveX * (((float) timeMili) / numberPixels));
        return result;
    }

    /**
     * Get Pixels from milis
     */
    public static float getPixelsFromMiliseconds(long initTime, long timeInMilis, float numberPixels) {
        // Linear: initTime × numberPixels / timeInMilis. One minute over 3,500 pixels and four
        // days is 60,000 × 3,500 / 345,600,000 ≈ 0.61 px.
        float result = initTime * numberPixels / timeInMilis;
        return result;
    }

    // <---------------------- Body Broadcast Receiver ---------------------->//
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The position defaults to -1 when the extra is missing.
            int adapterPosicion = intent.getIntExtra("com.gi.elmundo.main.services.params.POSITION", -1);
            EmisionCanalItem mEmisionCanal = intent.getParcelableExtra("com.gi.elmundo.main.services.params.EMISION_CANAL_ITEM");
            String idCanal = intent.getStringExtra("com.gi.elmundo.main.services.params.ID_CANAL");
            // Results are dropped when the fragment is detached or the item is missing. Otherwise
            // the result is cached by channel id, the progress indicator is hidden, and only the
            // row at that position is rebound.
            if (getActivity() != null && isAdded() && mEmisionCanal != null) {
                mEmisiones.put(idCanal, mEmisionCanal);
                mProgress.setVisibility(View.GONE);
                if (mTimesList.getAdapter() != null) {
                    mTimesList.getAdapter().notifyItemChanged(adapterPosicion);
                }
            }
        }
    };
    //<---------------------->//
}
