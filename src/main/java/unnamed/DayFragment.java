package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.guiatv.activities.ProgramacionTabsActivity;
import com.gi.elmundo.main.guiatv.datatypes.EmisionItem;
import com.ue.projects.framework.uegraphs.data.UEItemData;

import java.util.ArrayList;

/**
 * One day of a channel's TV guide (the R8 copy of GuiaTVProgramacionListFragment): reads the channel
 * id and day from its arguments, loads that day's programmes with BackgroundTask (kind 1, which fills
 * recyclerView with a ProgramacionAdapter and reports the day's time to channelFragment) and shows the
 * error view when there is no channel id or no programme.
 */
public class DayFragment extends Fragment {
    public static final String ID_CANAL_ARGS = "ID_CANAL_ARGS";
    public static final String DAY_CANAL_ARGS = "DAY_CANAL_ARGS";

    public String channelId;
    /** The day index of this page; it is also the tab index in the parent ChannelDayFragment. */
    public int tabPosition;
    public RecyclerView recyclerView;
    public View loadingView;
    public View errorView;
    public BackgroundTask loadTask;
    /** The host activity: opens a programme on click (tabsActivity) and owns the tabs fragment (hostActivity). */
    public ProgramacionTabsActivity tabsActivity;
    public ProgramacionTabsActivity hostActivity;
    /** The parent tabs fragment, told about this day's time; null when the page has no such parent. */
    public ChannelDayFragment channelFragment;

    /**
     * Adds one bar segment of value (0 to 100) in colorRes; with a null context nothing is added.
     */
    public static void fillProgressBarData(int value, ArrayList list, int colorRes, Context context) {
        if (context != null) {
            list.add(new UEItemData("tv", value, context.getColor(colorRes)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guiatv_programacion_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView = view.findViewById(R.id.fragment_programacion_recycler_list);
        recyclerView.setItemAnimator(null);
        loadingView = view.findViewById(R.id.fragment_programacion_progress);
        loadingView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(layoutManager);
        if (getArguments() != null) {
            channelId = getArguments().getString(ID_CANAL_ARGS);
            tabPosition = getArguments().getInt(DAY_CANAL_ARGS);
        }
        errorView = view.findViewById(R.id.ue_cms_item_error_view);
        view.findViewById(R.id.ue_cms_item_link_error_text).setVisibility(View.GONE);
        // Without a channel id no request is made and only the error view is shown.
        if (!TextUtils.isEmpty(channelId)) {
            errorView.setVisibility(View.GONE);
            startLoad();
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /** Cancels any earlier load first, so an older response cannot replace the newer one. */
    public final void startLoad() {
        cancelLoad();
        loadTask = new BackgroundTask(this);
        loadTask.start(channelId, String.valueOf(tabPosition));
    }

    public final void cancelLoad() {
        if (loadTask != null) {
            loadTask.cancel();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ProgramacionTabsActivity) {
            tabsActivity = (ProgramacionTabsActivity) context;
            hostActivity = tabsActivity;
        }
        if (getParentFragment() instanceof ChannelDayFragment) {
            channelFragment = (ChannelDayFragment) getParentFragment();
        }
    }

    @Override
    public void onDetach() {
        // Cancels the load so its result does not reach a detached fragment.
        cancelLoad();
        loadTask = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        if (recyclerView != null) {
            // Detaches the adapter, which holds the activity context.
            recyclerView.setAdapter(null);
        }
        super.onDestroy();
    }

    public final ProgramacionAdapter getProgramAdapter() {
        return recyclerView != null ? (ProgramacionAdapter) recyclerView.getAdapter() : null;
    }

    public final ProgramacionAdapter getAdapter() {
        return getProgramAdapter();
    }

    public final int getEntryCount() {
        return getProgramAdapter() != null ? getProgramAdapter().getItemCount() : 0;
    }

    public final EmisionItem getEntry(int position) {
        return getProgramAdapter() != null ? getProgramAdapter().getProgram(position) : null;
    }
}
