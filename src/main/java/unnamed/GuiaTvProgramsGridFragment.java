/*
 * Shows a TV guide grid of channels against a time axis. onViewCreated binds the views, reads the
 * chosen channel IDs from default shared preferences and starts GetChannelsListAsyncTask.
 * showChannels then filters the result by those IDs and shows either the grid views or an error
 * view. Times become pixel offsets through pixelsForTime, measured from today's local midnight.
 * scheduleTimeUpdate posts TIK to a Handler for the next minute boundary, moves the hours
 * indicator and highlights the current-time label. onResume registers the broadcast receiver and
 * starts that timer, onPause stops the timer, and onDetach cancels the load and unregisters the
 * receiver.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.preference.PreferenceManager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.MainContainerActivity;
import com.gi.elmundo.main.asyncs.GetChannelsListAsyncTask;
import com.gi.elmundo.main.guiatv.activities.GuideTVChannelListActivity;
import com.gi.elmundo.main.guiatv.datatypes.CanalItem;
import com.gi.elmundo.main.guiatv.scroll.CustomHorizontalScrollView;
import com.gi.elmundo.main.guiatv.scroll.ScrollManager;
import com.gi.elmundo.main.guiatv.views.GuiaTVHoursHorizontalBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Objects;

public class GuiaTvProgramsGridFragment extends AutoReloadAdsFragment {

    /**
     * Read from the "viewitem" argument. Its summary is handed to the loader and its key names the
     * section, so it must be non-null before loadGuide, onOptionsItemSelected or the tracking code
     * in onViewCreated runs.
     */
    public MenuItem2 viewItem;
    public MainContainerActivity activity;

    public View progressView;
    public MenuItem channelsMenuItem;

    public View currentTimeContainer;
    public CustomHorizontalScrollView horizontalScrollView;
    public RecyclerView timesList;
    public TextView currentTimeText;
    public View middleIndicator;
    public View hoursIndicator;
    public View errorView;
    public View errorTextContainer;
    public TextView errorText;
    public View arrowLeft;
    public View arrowRight;

    /**
     * Unfiltered channels from the last load. They are kept so onActivityResult can apply a new
     * selection without fetching again, and they are handed to GuideTVChannelListActivity.
     */
    public ArrayList allChannels;

    /**
     * Stays null until showChannels gets a non-empty list; a null value is what makes
     * onViewCreated and notifyChildrenVisible start a load.
     */
    public ArrayList visibleChannels;

    /**
     * Survives recreation through the "emisiones" entry of the saved state; if that entry is
     * missing on restore, an empty map is used.
     */
    public HashMap eventsByChannel = new HashMap();
    /**
     * Only the newest loader is kept: loadGuide cancels the previous one, and onDetach cancels and
     * clears it.
     */
    public GetChannelsListAsyncTask guideLoader;

    /**
     * onViewCreated registers the horizontal scroll view with it as client 0 and also sets it as
     * that view's scroll listener.
     */
    public final ScrollManager scrollSync;
    /** The guide's total time span in ms (96 hours), which pixelsForTime maps onto the timeline width. */
    public long timeSpan = 345600000L;
    /**
     * Stays -1 until a saved state is restored; after that it holds the millisecond offset written
     * by onSaveInstanceState.
     */
    public long savedScrollPosition = -1L;
    /**
     * Read as a horizontal pixel offset and turned back into milliseconds by scheduleTimeUpdate
     * and onSaveInstanceState.
     */
    public float scrollFraction;

    public GuiaTVHoursHorizontalBarView hoursBarView;
    public View hoursBarContainer;

    /**
     * Registered for the GET_PROGRAMACION action in onResume. receiverRegistered keeps it from
     * being registered twice, and from being unregistered when it never was, which Android rejects
     * with IllegalArgumentException.
     */
    public final DispatchingReceiver screenReceiver = new DispatchingReceiver(2, this);
    private boolean receiverRegistered;
    /**
     * Posted by scheduleTimeUpdate to fire at the next minute boundary, and removed again in
     * onPause.
     */
    public final DispatchTask10 TIK = new DispatchTask10(11, this);
    public Handler updateHandler;
    /**
     * Added to hoursOffset, minus the scroll view's measured width, this gives the width that the
     * whole time span is spread across.
     */
    public int durationBarSize;
    public float hoursOffset;
    /**
     * Timestamp at which the indicator position was last brought up to date. A value of 0 means
     * unset, and scheduleTimeUpdate then starts from the current minute.
     */
    public long lastScrollTime;
    public final UpdateProgressRunnable timeLabelUpdater = new UpdateProgressRunnable(13, this);

    /**
     * Starts as a LinkedHashSet but is replaced by the plain HashSet from loadSelectedChannels, so
     * insertion order is not kept; only membership checks use it.
     */
    public HashSet selectedChannels = new LinkedHashSet();

    public GuiaTvProgramsGridFragment() {
        scrollSync = new ScrollManager();
    }

    /**
     * Returns today's local midnight in the default time zone, which is the origin for every
     * time-to-pixel offset here.
     */
    public static long getDayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Maps a duration to a width in linear proportion. For example, at a width of 9600 px one hour
     * (3,600,000 ms) gives 9600 × 3,600,000 / 345,600,000 = 100 px.
     */
    public static float pixelsForTime(float width, long timeInMillis) {
        // Pixels for the given time, relative to the guide's total time span
        return ((float)timeInMillis * width) / 345600000.0f;
    }

    /**
     * IDs stay strings and must match CanalItem.getId() exactly. Duplicates collapse into one entry.
     */
    public static HashSet loadSelectedChannels(FragmentActivity context) {
        // Load saved channel IDs from preferences (default: 3,4,2,496,1,510,8)
        String savedChannelIds = PreferenceManager.getDefaultSharedPreferences(context).getString("_saved_channels_key", "3,4,2,496,1,510,8");
        Objects.requireNonNull(savedChannelIds);
        
        // Parse channel IDs from comma-separated string
        String[] channelIdArray = savedChannelIds.split(",");
        // An empty stored string splits into a single empty ID, so the set is then not empty yet
        // matches no channel.
        ArrayList channelIdList = new ArrayList(Arrays.asList(channelIdArray));
        
        // Return as HashSet for fast lookups
        return new HashSet(channelIdList);
    }

    /**
     * Starts a load only when no channels have been shown and the list has no items, so becoming
     * visible again does not fetch twice. timesList must already be bound by onViewCreated.
     */
    @Override
    public final void notifyChildrenVisible() {
        if (this.visibleChannels == null) {
            if (this.timesList.getAdapter() == null || this.timesList.getAdapter().getItemCount() == 0) {
                loadGuide();
            }
        }
    }

    /**
     * Both branches resolve colors with the activity theme, so nothing changes while the fragment
     * is detached.
     */
    public final void setTitleHighlighted(boolean highlight) {
        if (highlight) {
            if (getActivity() != null) {
                this.currentTimeText.setBackgroundColor(getResources().getColor(R.color.elmundo_orange, getActivity().getTheme()));
                this.currentTimeText.setTextColor(getResources().getColor(R.color.elmundo_white, getActivity().getTheme()));
            }
        } else if (getActivity() != null) {
            this.currentTimeText.setBackgroundColor(getResources().getColor(R.color.transparent, getActivity().getTheme()));
            this.currentTimeText.setTextColor(getResources().getColor(R.color.elmundo_gray_6, getActivity().getTheme()));
        }
    }

    /**
     * A timestamp of 0 means now. The value is also stored in lastScrollTime, which
     * scheduleTimeUpdate measures its next move from. For example, at 06:00 the offset is
     * 21,600,000 ms, and a width of 9600 px gives 600 px.
     */
    public final float computeScrollPosition(float totalWidth, long timestamp) {
        if (timestamp == 0L) {
            timestamp = System.currentTimeMillis();
        }
        this.lastScrollTime = timestamp;
        long timeOffsetInDay = timestamp - getDayStartMillis();
        return pixelsForTime(totalWidth, timeOffsetInDay);
    }

    /**
     * Cancels any running load first, so at most one loader is active. viewItem must be non-null
     * because its summary is passed to the task.
     */
    public final void loadGuide() {
        if (guideLoader != null) {
            guideLoader.cancel(true);
        }

        guideLoader = new GetChannelsListAsyncTask(new TaggedCallbackHolder(22, this), viewItem.summary);
        guideLoader.execute(new Context[]{getContext()});
    }

    /**
     * Handles three outcomes. No data shows the generic error with its text container. Data with
     * no selected channel shows the no-channels message with the container hidden. Otherwise the
     * grid is shown. The channels menu item is shown whenever data arrived, so the selection can
     * still be changed when nothing matches.
     */
    public final void showChannels(ArrayList channels) {
        if (this.progressView != null) {
            this.progressView.setVisibility(View.GONE);
        }
        
        if (channels != null && channels.size() > 0) {
            // Filter channels based on saved preferences
            ArrayList filteredChannels = new ArrayList(selectedChannels.size());
            // The filtered list keeps the loader's channel order, not the order of the saved IDs.
            for (int i = 0; i < channels.size(); i++) {
                String channelId = ((CanalItem) channels.get(i)).getId();
                if (selectedChannels.contains(channelId)) {
                    filteredChannels.add((CanalItem) channels.get(i));
                }
            }
            this.visibleChannels = filteredChannels;
            // Stored unfiltered so onActivityResult can filter again with a new selection.
            this.allChannels = channels;
            
            if (this.channelsMenuItem != null) {
                this.channelsMenuItem.setVisible(true);
            }
            
            if (this.visibleChannels.size() == 0) {
                if (this.errorText != null) {
                    this.errorText.setText(R.string.guiatv_no_channels_selected);
                }
                if (this.errorTextContainer != null) {
                    this.errorTextContainer.setVisibility(View.GONE);
                }
                setContentVisible(false);
                if (this.errorView != null) {
                    this.errorView.setVisibility(View.VISIBLE);
                }
            } else {
                setContentVisible(true);
                if (this.middleIndicator != null) {
                    // Posted rather than run inline, so the update runs after this method returns
                    // and the views above have been made visible.
                    this.middleIndicator.post(new UpdateProgressRunnable(13, this));
                }
            }
        } else {
            if (this.errorText != null) {
                this.errorText.setText(R.string.cmsitem_error_text);
            }
            if (this.errorTextContainer != null) {
                this.errorTextContainer.setVisibility(View.VISIBLE);
            }
            if (this.channelsMenuItem != null) {
                this.channelsMenuItem.setVisible(false);
            }
            setContentVisible(false);
            if (this.errorView != null) {
                this.errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses GONE so hidden views take no space. Each view is null-checked, so this can be called
     * before onViewCreated binds them. timesList is not changed here.
     */
    public final void setContentVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (this.currentTimeContainer != null) {
            this.currentTimeContainer.setVisibility(visibility);
        }
        if (this.horizontalScrollView != null) {
            this.horizontalScrollView.setVisibility(visibility);
        }
        if (this.currentTimeText != null) {
            this.currentTimeText.setVisibility(visibility);
        }
        if (this.middleIndicator != null) {
            this.middleIndicator.setVisibility(visibility);
        }
        if (this.hoursIndicator != null) {
            this.hoursIndicator.setVisibility(visibility);
        }
        if (this.arrowLeft != null) {
            this.arrowLeft.setVisibility(visibility);
        }
        if (this.arrowRight != null) {
            this.arrowRight.setVisibility(visibility);
        }
    }

    /**
     * Removes any pending TIK and creates a new Handler on the calling thread's looper, so only
     * one tick from this method stays pending. It must run after onViewCreated, because it reads
     * the bar, scroll and indicator views without null checks.
     */
    public final void scheduleTimeUpdate() {
        if (updateHandler != null && TIK != null) {
            updateHandler.removeCallbacks(TIK);
        }
        updateHandler = null;
        updateHandler = new Handler();
        
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        calendar.add(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 0);
        // The next-minute time keeps the current milliseconds, so the delay is a whole number of
        // seconds: at 10:15:42.300 it becomes 10:16:00.300, a delay of 18,000 ms.
        long nextMinuteTime = calendar.getTimeInMillis();
        
        // The indicator moves only when the hours bar reports a non-negative minute width; the
        // tick is rescheduled either way.
        if (hoursBarView.getMinuteWidth() >= 0.0f) {
            Calendar now = Calendar.getInstance();
            now.set(Calendar.SECOND, 0);
            now.set(Calendar.MILLISECOND, 0);
            long nowTime = now.getTimeInMillis();
            // When no earlier time is recorded, the elapsed time is 0 and the indicator stays
            // where it is on this tick.
            if (lastScrollTime == 0L) {
                lastScrollTime = nowTime;
            }
            
            long timeElapsedSinceLastUpdate = nowTime - lastScrollTime;
            float availableWidth = (durationBarSize + hoursOffset) - horizontalScrollView.getMeasuredWidth();
            // Elapsed time is scaled onto the available width: two minutes (120,000 ms) at 9600 px
            // moves the indicator 9600 × 120,000 / 345,600,000 ≈ 3.33 px.
            float pixelDistanceToMove = pixelsForTime(availableWidth, timeElapsedSinceLastUpdate);
            
            // Under one minute's width: also shift by half the middle indicator
            if (pixelDistanceToMove < pixelsForTime(availableWidth, 60000L) && nowTime - lastScrollTime != 0L) {
                pixelDistanceToMove += middleIndicator.getMeasuredWidth() / 2;
            }
            
            float currentIndicatorX = hoursIndicator.getX();
            float newIndicatorX = currentIndicatorX + pixelDistanceToMove;
            
            // A negative move, for example after the clock goes back, leaves both the indicator
            // and lastScrollTime unchanged.
            if (newIndicatorX >= currentIndicatorX) {
                hoursIndicator.setX(newIndicatorX);
                lastScrollTime = nowTime;
                
                if (getActivity() != null && this.isAdded()) {
                    float scrollPosition = scrollFraction;
                    // Convert scroll position to timestamp
                    long scrollTimestamp = getDayStartMillis() + (long)((345600000.0f / availableWidth) * scrollPosition);
                    // Both times are cut to the whole minute, so the label stays highlighted for
                    // the entire minute the scroll position falls in.
                    now.setTimeInMillis(nowTime);
                    now.set(Calendar.SECOND, 0);
                    now.set(Calendar.MILLISECOND, 0);
                    long nowMinute = now.getTimeInMillis();
                    now.setTimeInMillis(scrollTimestamp);
                    now.set(Calendar.SECOND, 0);
                    now.set(Calendar.MILLISECOND, 0);
                    long scrollMinute = now.getTimeInMillis();
                    
                    // Highlight when current time matches scroll position
                    setTitleHighlighted(nowMinute == scrollMinute);
                }
            }
        }
        
        // Reposted on every call, even when the indicator did not move.
        updateHandler.postDelayed(TIK, nextMinuteTime - currentTime);
    }

    /**
     * Runs for any request and result code. It always re-reads the saved selection, and a
     * selection containing "NO_CANAL" counts as empty. Otherwise the stored channels are filtered
     * again without a new load; if none were loaded, showChannels shows the generic error.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Reload channels after returning from channel selection
        selectedChannels = loadSelectedChannels(getActivity());
        
        if (selectedChannels.size() > 0 && !selectedChannels.contains("NO_CANAL")) {
            showChannels(allChannels);
            return;
        }
        
        // No channels selected
        if (this.timesList != null) {
            this.timesList.setVisibility(View.GONE);
        }
        if (this.errorText != null) {
            this.errorText.setText(R.string.guiatv_no_channels_selected);
        }
        if (this.errorTextContainer != null) {
            this.errorTextContainer.setVisibility(View.GONE);
        }
        setContentVisible(false);
        if (this.errorView != null) {
            this.errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The host must be a MainContainerActivity; any other context fails with a ClassCastException
     * carrying the context's description. viewItem is read from the arguments only when not
     * already set, and the host title is updated on each attach.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.activity = (MainContainerActivity) context;
            if (getArguments() != null) {
                MenuItem2 item = this.viewItem;
                if (item == null) {
                    item = (MenuItem2) getArguments().getParcelable("viewitem");
                    this.viewItem = item;
                }
                this.activity.updateTitleFor(this.viewItem);
            }
        } catch (ClassCastException e) {
            throw new ClassCastException("" + context.toString() + " must implement OnProgramaClickListener");
        }
    }

    /**
     * Reads viewItem from the arguments again, replacing any value set by onAttach.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.viewItem = (MenuItem2) getArguments().getParcelable("viewitem");
        }
    }

    /**
     * The channels menu item stays hidden until channels have loaded; showChannels toggles it
     * later.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (inflater != null) {
            inflater.inflate(R.menu.menu_guiatv_channels_list, menu);
            this.channelsMenuItem = menu.findItem(R.id.action_channels_list);
            if ((this.allChannels == null) || (this.allChannels.size() == 0))
                this.channelsMenuItem.setVisible(false);

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guiatv_programas_grid, container, false);
    }

    /**
     * Cancels the load, drops the adapter, and unregisters the receiver only if onResume
     * registered it, all before the superclass detaches.
     */
    @Override
    public final void onDetach() {
        if (guideLoader != null) {
            guideLoader.cancel(true);
            guideLoader = null;
        }
        if (this.timesList != null && this.timesList.getAdapter() != null) {
            this.timesList.setAdapter(null);
        }
        if (getContext() != null && receiverRegistered) {
            getContext().unregisterReceiver(this.screenReceiver);
            receiverRegistered = false;
        }
        super.onDetach();
    }

    /**
     * The channel list reaches GuideTVChannelListActivity through its static channels field rather
     * than the intent, and the activity is started from the host activity with request code 3.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_channels_list) {
            // Open channel selection activity
            FragmentActivity activity = getActivity();
            View view = getView();
            ArrayList channels = this.allChannels;
            String sectionName = this.viewItem.key;
            ArrayList previousChannels = GuideTVChannelListActivity.channels;
            // The scale-up animation starts at the view's bottom-right offset, with the view's
            // width and zero height.
            Bundle options = ActivityOptionsCompat.makeScaleUpAnimation(view, view.getWidth(), view.getHeight(), view.getWidth(), 0).toBundle();
            Intent intent = new Intent(activity, GuideTVChannelListActivity.class);
            intent.putExtra("CANAL_SECTION_NOMBRE_KEY", sectionName);
            GuideTVChannelListActivity.channels = channels;
            if (activity != null) {
                activity.startActivityForResult(intent, 3, options);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops the minute ticks while the fragment is paused; onResume starts them again through
     * scheduleTimeUpdate.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (updateHandler != null && TIK != null) {
            updateHandler.removeCallbacks(TIK);
        }
        updateHandler = null;
    }

    /**
     * From TIRAMISU on, the receiver is registered through ColorUtils2.registerReceiverCompat with
     * an explicit flag; earlier versions use the plain call. The timer restarts on every resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        
        // Register receiver for program data updates
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.gi.elmundo.main.services.action.GET_PROGRAMACION");
        if (getContext() != null && !receiverRegistered) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ColorUtils2.registerReceiverCompat(getContext(), this.screenReceiver, filter, null, 4);
            } else {
                getContext().registerReceiver(this.screenReceiver, filter);
            }
            receiverRegistered = true;
        }
        
        scheduleTimeUpdate();
    }

    /**
     * Saves the scroll position as milliseconds from midnight, using the same conversion as
     * scheduleTimeUpdate. It also saves the events map, whose contents must be serializable for
     * the bundle to be written.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Save scroll position in milliseconds
        float scrollPositionPixels = scrollFraction;
        float availableWidth = (durationBarSize + hoursOffset) - horizontalScrollView.getMeasuredWidth();
        long scrollPositionMs = (long)((345600000.0f / availableWidth) * scrollPositionPixels);
        outState.putLong("scrollPosition", scrollPositionMs);
        // Save loaded program data
        outState.putSerializable("emisiones", eventsByChannel);
        super.onSaveInstanceState(outState);
    }

    /**
     * Order matters here: the saved channel selection is read before any showChannels call, and
     * the views are bound before the load starts so the result has views to fill.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        
        // Load saved channel selection preferences
        selectedChannels = loadSelectedChannels(getActivity());
        
        // Initialize UI components
        durationBarSize = (int)getResources().getDimension(R.dimen.guiatv_time_duration_bar_size);
        
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), 1, false);
        
        progressView = view.findViewById(R.id.fragment_guiatv_canales_progress);
        this.progressView.setVisibility(View.VISIBLE);
        this.timesList = (RecyclerView)view.findViewById(R.id.times_list_view);
        this.timesList.setLayoutManager(layoutManager);
        this.errorView = view.findViewById(R.id.ue_cms_item_error_view);
        this.errorView.setVisibility(View.GONE);
        
        // Set up error message views
        view.findViewById(R.id.ue_cms_item_link_error_text).setVisibility(View.GONE);
        this.errorTextContainer = view.findViewById(R.id.ue_cms_item_error_text_1);
        this.errorText = (TextView)view.findViewById(R.id.ue_cms_item_error_text_2);
        
        // "Current time" button
        this.currentTimeContainer = view.findViewById(R.id.guiatv_current_time_button_container);
        this.currentTimeContainer.setOnClickListener(new ClickDispatcher6(14, this));
        
        // Indicator views
        this.middleIndicator = view.findViewById(R.id.middle_screen_indicator);
        this.hoursIndicator = view.findViewById(R.id.hours_screen_indicator);
        
        // Horizontal scroll for synchronized scrolling
        this.horizontalScrollView = (CustomHorizontalScrollView)view.findViewById(R.id.hours_horizontal_scroll);
        this.scrollSync.addScrollClient(this.horizontalScrollView, 0);
        this.horizontalScrollView.setScrollListener(this.scrollSync);
        
        // Hours bar view and container
        this.hoursBarView = (GuiaTVHoursHorizontalBarView)view.findViewById(R.id.hours_container);
        this.hoursBarContainer = view.findViewById(R.id.hours_bar_container);
        
        // Current time text
        this.currentTimeText = (TextView)view.findViewById(R.id.current_time_text);
        
        // Navigation arrows
        this.arrowLeft = view.findViewById(R.id.guiatv_arrow_left);
        this.arrowLeft.setOnClickListener(new ClickHandler10(9, this));
        this.arrowRight = view.findViewById(R.id.guiatv_arrow_right);
        this.arrowRight.setOnClickListener(new ClickHandler(12, this));
        
        // Restore saved state if available
        if (savedInstanceState != null) {
            this.savedScrollPosition = savedInstanceState.getLong("scrollPosition");
            this.eventsByChannel = (HashMap)savedInstanceState.getSerializable("emisiones");
            if (this.eventsByChannel == null) {
                this.eventsByChannel = new HashMap();
            }
        }
        
        // Load channel data if not already loaded
        if (visibleChannels == null) {
            loadGuide();
        } else {
            showChannels(allChannels);
        }
        
        // Send analytics tracking
        if (getActivity() != null) {
            String articleUrl = AppUtils5.getArticleUrl(this.viewItem);
            HashMap qcmItemIds = new HashMap();
            // Tracking labels the page by its consent state; the section path is the view item's
            // key followed by "parrilla canales".
            String consentStatus = DidomiConsentHelper.hasDisabledConsent(getContext()) ? "sin publi - consent denied" : "sin publi - consent accept";
            qcmItemIds.put("be_page_publi", consentStatus);
            String[] sectionNames = new String[]{this.viewItem.key, "parrilla canales"};
            AppUtils5.sendTrackingEvent(getActivity(), sectionNames, null, null, null, null, "especial", null, null, null, null, null, null, false, articleUrl, qcmItemIds);
        }
    }

}
