/*
 * Runs one of five background jobs, picked by the constructor used, each tied to a different
 * screen: toggling a saved section, loading a day's TV schedule, parsing lottery results, looking
 * up football calendar data, and parsing school rankings. Each constructor stores a job number in
 * taskId and the caller in target. Every lifecycle override switches on taskId and casts target
 * back to that caller's type. doInBackground returns a value that onPostExecute casts to the type
 * its branch expects: Boolean, ParcelableRecord, LoteriaGanador, CalendarData or a List. The
 * arguments passed to the task must therefore match the chosen job: a MySection for job 0 and
 * Strings for all others.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.mysection.ConfigMySectionActivity;
import com.gi.elmundo.main.database.room.MySectionDatabase;
import com.ue.projects.framework.uecoreeditorial.views.UESearchEditText;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import com.gi.elmundo.main.database.room.dao.MySectionDao;
import com.gi.elmundo.main.database.room.entity.MySection;
import com.gi.elmundo.main.guiatv.datatypes.EmisionItem;

public final class BackgroundTask extends AsyncTaskBase3 {
    /**
     * Selects the branch of every switch: 0 section add/remove, 1 TV schedule, 2 lottery, 3
     * football calendar, 4 school rankings (handled by the default branches). It is fixed by the
     * constructor.
     */
    public final int taskId;
    /**
     * Receives the results. Its runtime type must match taskId, because each branch casts it
     * without checking.
     */
    public final Object target;

    /**
     * Job 0: adds or removes the MySection passed to execute, using this activity's database and
     * selected list.
     */
    public BackgroundTask(ConfigMySectionActivity context) {
        super("TaskAddOrDeleteTopic");
        this.taskId = 0;
        this.target = context;
    }

    /**
     * Job 1: expects two String path segments and fills this fragment's schedule list.
     */
    public BackgroundTask(DayFragment context) {
        super("GetProgramacionAsync");
        this.taskId = 1;
        this.target = context;
    }

    /**
     * Job 2: expects a JSON array string of lottery results.
     */
    public BackgroundTask(LotteryFragment context) {
        super("ParseLotNacionalTask");
        this.taskId = 2;
        this.target = context;
    }

    /**
     * Job 3 holds a dispatcher rather than a fragment; onPostExecute reads its kind field as the
     * ResultadosFutbolFragment to update. An empty name is passed to the base class.
     */
    public BackgroundTask(CallbackDispatcher3 callback) {
        super("");
        this.taskId = 3;
        this.target = callback;
    }

    /**
     * Job 4: expects the rankings JSON and a filter string, and rebuilds this fragment's list and
     * filter spinners.
     */
    public BackgroundTask(SchoolRankingFragment context) {
        super("ParseRankingsTask");
        this.taskId = 4;
        this.target = context;
    }

    @Override // unnamed.AsyncTaskBase3
    public void onCancelled(Object obj) {
        // Only job 1 changes anything on cancellation: it hides the loading view that onPreExecute
        // showed. All other jobs return without effect.
        switch (this.taskId) {
            case 1: {
                ParcelableRecord record = (ParcelableRecord) obj;
                DayFragment fragment = (DayFragment) this.target;
                // The fragment may have been detached while the job ran, so its views are touched
                // only while it still has an activity and is added.
                if (fragment.getActivity() != null && fragment.isAdded()) {
                    View loadingView = fragment.loadingView;
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                List list = (List) obj;
                return;
            }
            default:
                return;
        }
    }

    @Override // unnamed.AsyncTaskBase3
    public final Object doInBackground(Object... objArr) {
        // Returns Boolean for job 0, the parsed schedule for job 1, the last parsed LoteriaGanador
        // for job 2, the lookupEntry result for job 3 and a list of SchoolRanking for job 4. A
        // parse failure yields null.
        switch (this.taskId) {
            case 0: {
                boolean added = false;
                MySection section = (MySection) objArr[0];
                // A null section skips both branches, so the job returns false and changes
                // nothing.
                if (section != null) {
                    String id = section.getUrl();
                    ConfigMySectionActivity activity = (ConfigMySectionActivity) this.target;
                    // A non-empty key that is not stored yet means the topic is added, otherwise it is removed
                    boolean isNew = false;
                    // A null or empty url leaves isNew false, which sends the section to the
                    // removal branch. If the database or dao is missing, existing stays null and a
                    // non-empty url counts as new.
                    if (id != null && id.length() != 0) {
                        Object existing = null;
                        MySectionDatabase database = activity.getDatabase();
                        if (database != null) {
                            MySectionDao dao = database.sectionDao();
                            if (dao != null) {
                                existing = dao.findByUrl(id);
                            }
                        }
                        isNew = existing == null;
                    }
                    if (isNew) {
                        MySectionDatabase database1 = activity.getDatabase();
                        MySectionDao dao;
                        Integer maxOrder;
                        int lastOrder;
                        // The new section goes after the highest stored position. When no position
                        // comes back it gets 1; for example, a last position of 4 gives the new
                        // section 5.
                        if (database1 != null && (dao = database1.sectionDao()) != null
                                && (maxOrder = dao.getLastPosition()) != null) {
                            lastOrder = maxOrder;
                        } else {
                            lastOrder = 0;
                        }
                        section.setPosition(lastOrder + 1);
                        MySectionDatabase database2 = activity.getDatabase();
                        if (database2 != null) {
                            MySectionDao dao1 = database2.sectionDao();
                            if (dao1 != null) {
                                dao1.insert(section);
                            }
                        }
                        // The activity's in-memory selection is updated together with the
                        // database, because onPostExecute copies this list.
                        List list = activity.getSelectedItems();
                        if (list != null) {
                            list.add(section);
                        }
                        // Only the insert branch reports true; a removal returns false.
                        added = true;
                    } else {
                        MySectionDatabase database = activity.getDatabase();
                        if (database != null) {
                            MySectionDao dao = database.sectionDao();
                            if (dao != null) {
                                // A null url is replaced before it is used as the delete key.
                                String key = id == null ? "" : id;
                                dao.deleteBySectionUrl(key);
                            }
                        }
                        Collection<MySection> collection = activity.getSelectedItems();
                        if (collection != null) {
                            // Removes every selected entry whose url equals this section's.
                            // Objects.equals also matches two null urls.
                            collection.removeIf(stored -> Objects.equals(stored.getUrl(), section.getUrl()));
                        }
                    }
                }
                return added;
            }
            case 1: {
                // The varargs array is cast directly, so the caller must pass Strings. Both of the
                // first two are required and are used as path segments of the request; if either
                // is empty or null, the job returns null.
                String[] dates = (String[]) objArr;
                if (!TextUtils.isEmpty(dates[0]) && !TextUtils.isEmpty(dates[1])) {
                    String url = "https://media.cdn.example/television/programacion-tv/emisiones/"
                            + dates[0] + "/" + dates[1] + ".json";
                    // Fetches the JSON through Connections with the fragment's activity as
                    // context, a volatile cache and a modification-time check, then converts it
                    // with parseChannelInfo.
                    return ViewTypeUtils.parseChannelInfo(com.ue.projects.framework.ueconnectivity.Connections.getJSONFromURLConnection(((DayFragment) this.target).getActivity(), url, com.ue.projects.framework.ueconnectivity.cache.CacheManager.CacheType.VOLATILE, com.ue.projects.framework.ueconnectivity.Connections.CachePolicy.MODIFICATION_TIME_CHECK, true));
                }
                return null;
            }
            case 2: {
                LoteriaGanador loteriaGanador = null;
                String json = ((String[]) objArr)[0];
                try {
                    JSONArray array = new JSONArray(json);
                    // Each element overwrites the previous result, so only the last element's
                    // parse is returned. For example, a three-element array yields the third; an
                    // empty array yields null.
                    for (int i = 0; i < array.length(); i++) {
                        loteriaGanador = MiscUtils2.createForType(1).parseFromJson(array.getJSONObject(i));
                    }
                    return loteriaGanador;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
            case 3:
                // Hands the first String to lookupEntry and returns whatever it produces as the
                // calendar data.
                return MediaUtil.createForType(1).lookupEntry(((String[]) objArr)[0]);
            default: {
                String[] params = (String[]) objArr;
                SchoolRankingFragment fragment = (SchoolRankingFragment) this.target;
                String json = params[0];
                String filter = params[1];
                ArrayList list = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(json);
                    int position;
                    // The match is case-sensitive. When the filter contains the word, numbering
                    // starts at 101 instead of 1; for example, three items give 101, 102, 103
                    // rather than 1, 2, 3.
                    if (filter != null && filter.length() > 0 && StringsKt.contains(filter, "notable", false)) {
                        position = 100;
                    } else {
                        position = 0;
                    }
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        position++;
                        String name = SchoolRankingFragment.getTrend(array.getJSONObject(i).optString(""));
                        // The fragment's own orientation and modality lists are filled here. Each
                        // value is appended only if it is not already there, so the lists hold
                        // distinct values in first-seen order.
                        ArrayList modalities = fragment.modalities;
                        ArrayList orientations = fragment.orientations;
                        SchoolRanking item = AppUtils4.parseFromJson(array.getJSONObject(i), name, position);
                        list.add(item);
                        if (!TextUtils.isEmpty(String.valueOf(item.getOrientation()))
                                && !orientations.contains(String.valueOf(item.getOrientation()))) {
                            orientations.add(String.valueOf(item.getOrientation()));
                        }
                        if (!TextUtils.isEmpty(String.valueOf(item.getModalidad()))
                                && !modalities.contains(String.valueOf(item.getModalidad()))) {
                            modalities.add(String.valueOf(item.getModalidad()));
                        }
                    }
                    // On a JSONException the job returns null, and onPostExecute then skips all of
                    // its work.
                    return list;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
    }

    @Override // unnamed.AsyncTaskBase3
    public final void onPostExecute(Object obj) {
        // Shared index: job 1 uses it as the scroll position and job 2 as its loop counter, both
        // starting at 0.
        int i = 0;
        switch (this.taskId) {
            case 0: {
                Boolean retValue = (Boolean) obj;
                ConfigMySectionActivity activity = (ConfigMySectionActivity) this.target;
                boolean hasItems = false;
                boolean isEmpty = true;
                // Nothing happens unless getAddedList is non-null. The activity receives a new
                // ArrayList copied from its selection, or an empty list when the selection is
                // null.
                if (activity.getAddedList() != null) {
                    if (activity.getSelectedItems() != null) {
                        hasItems = true;
                    }
                    List list = hasItems ? activity.getSelectedItems() : Collections.emptyList();
                    ArrayList<MySection> copy = new ArrayList<>(list);
                    activity.updateSelectedSections(copy);
                    androidx.recyclerview.widget.RecyclerView.Adapter listener = activity.getAdapter();
                    if (listener != null) {
                        listener.notifyDataSetChanged();
                    }
                    Collection<MySection> collection = activity.getSelectedItems();
                    if (collection != null) {
                        isEmpty = collection.isEmpty();
                    }
                    // isEmpty starts true, so a null selection is treated like an empty one and
                    // triggers refreshSearch(true).
                    if (isEmpty) {
                        UESearchEditText searchEditText = activity.searchEditText;
                        if (searchEditText != null) {
                            searchEditText.refreshSearch(true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                ParcelableRecord record = (ParcelableRecord) obj;
                DayFragment fragment = (DayFragment) this.target;
                boolean isCurrent = true;
                // The fragment's views are updated only while it is attached. The loading view is
                // hidden first in both the data path and the error path.
                if (fragment.getActivity() != null && fragment.isAdded()) {
                    fragment.loadingView.setVisibility(View.GONE);
                    // With at least one entry, the list is built from the TreeMap values, which
                    // come in ascending key order.
                    if (!(record == null || record.params == null || record.params.size() <= 0)) {
                        TreeMap<Long, EmisionItem> params = record.params;
                        fragment.errorView.setVisibility(View.GONE);
                        fragment.recyclerView.setVisibility(View.VISIBLE);
                        Collection<EmisionItem> values = params.values();
                        ArrayList<EmisionItem> list2 = new ArrayList<>(values);
                        fragment.recyclerView.setAdapter(
                                new ProgramacionAdapter(fragment, fragment.getActivity(), list2,
                                        fragment.tabsActivity));
                        // ceilingKey picks the first key not below the current time, and the list
                        // scrolls to that entry. For example, keys 1000, 2000, 3000 with now at
                        // 1500 pick 2000, so index 1. If no key qualifies, i is -1 and no scroll
                        // happens.
                        long millis = System.currentTimeMillis();
                        Long ceilingKey = params.ceilingKey(Long.valueOf(millis));
                        if (ceilingKey != null) {
                            i = list2.indexOf(params.get(ceilingKey));
                        } else {
                            i = -1;
                        }
                        if (i >= 0) {
                            fragment.recyclerView.scrollToPosition(i);
                        }
                        // isCurrent stays true only when now lies after the first entry's start
                        // and before the last entry's end. requireNonNull throws if the fragment
                        // returns no entry.
                        EmisionItem lastEntry = fragment.getEntry(fragment.getEntryCount() - 1);
                        Objects.requireNonNull(lastEntry);
                        if (millis < lastEntry.getHoraFin()) {
                            EmisionItem firstEntry = fragment.getEntry(0);
                            Objects.requireNonNull(firstEntry);
                            if (millis <= firstEntry.getHoraInicio()) {
                                isCurrent = false;
                            }
                        } else {
                            isCurrent = false;
                        }
                        if (fragment.channelFragment != null) {
                            // The tab gets the midpoint of the middle entry, start + (end - start)
                            // / 2. For example, 7 entries use index 3, and start 1000 with end
                            // 3000 gives 2000.
                            long entryCount = (long) (fragment.getEntryCount() / 2);
                            EmisionItem entry = fragment.getEntry((int) entryCount);
                            Objects.requireNonNull(entry);
                            long j = entry.getHoraFin();
                            EmisionItem entry2 = fragment.getEntry((int) entryCount);
                            Objects.requireNonNull(entry2);
                            long j2 = entry2.getHoraInicio();
                            EmisionItem entry3 = fragment.getEntry((int) entryCount);
                            Objects.requireNonNull(entry3);
                            fragment.channelFragment.updateTab(fragment.tabPosition, ((j - j2) / 2) + entry3.getHoraInicio(), isCurrent);
                            return;
                        }
                        return;
                    }
                    // A null or empty schedule sets the tab text to the error string, but only if
                    // the tab exists and the channel fragment is attached. It then shows the error
                    // view instead of the list.
                    ChannelDayFragment channelFragment = fragment.channelFragment;
                    if (channelFragment != null) {
                        int tabPosition = fragment.tabPosition;
                        com.google.android.material.tabs.TabLayout.Tab tabEntry = channelFragment.tabLayout.getTabAt(tabPosition);
                        if (channelFragment.tabLayout.getTabAt(tabPosition) != null &&
                                tabEntry != null && channelFragment.getActivity() != null &&
                                channelFragment.isAdded()) {
                            tabEntry.setText(R.string.guiatv_tab_name_error);
                        }
                    }
                    fragment.errorView.setVisibility(View.VISIBLE);
                    fragment.recyclerView.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            case 2: {
                LoteriaGanador retValueInt = (LoteriaGanador) obj;
                LotteryFragment fragment2 = (LotteryFragment) this.target;
                // Skipped entirely if the job was cancelled. A parsed result copies its reintegro
                // premio onto the matching entries of the fragment's results list.
                if (!isCancelled()) {
                    if (retValueInt != null) {
                        while (i < fragment2.results.size()) {
                            if (((LoteriaGanador) fragment2.results.get(i)).getGameId().equals("")) {
                                ((LoteriaGanador) fragment2.results.get(i))
                                        .setReintegroPremio(retValueInt.getReintegroPremio());
                            }
                            i++;
                        }
                    }
                    // The RSS request is made whether or not parsing produced a result. Its
                    // response goes to the fragment through the TaggedDelegate2 callback.
                    RemoteLoader.getInstance(fragment2.getContext())
                            .requestWithFlag("https://www.juegosonce.es/rss/sorteos2.xml", true,
                                    new TaggedDelegate2(29, fragment2));
                    return;
                }
                return;
            }
            case 3: {
                CalendarData data = (CalendarData) obj;
                ResultadosFutbolFragment fragment3 =
                        (ResultadosFutbolFragment) ((CallbackDispatcher3) this.target).kind;
                // resultsData is cleared first, so a null result or a detached fragment leaves it
                // null. The refresh indicator stops even when the fragment is detached.
                fragment3.resultsData = null;
                if (fragment3.refreshLayout != null) {
                    fragment3.refreshLayout.setRefreshing(false);
                }
                if (fragment3.isAdded()) {
                    if (data != null) {
                        fragment3.resultsData = data;
                        fragment3.loadJornadaData();
                        return;
                    }
                    fragment3.showError();
                    return;
                }
                return;
            }
            default: {
                List list4 = (List) obj;
                SchoolRankingFragment fragment4 = (SchoolRankingFragment) this.target;
                // A cancelled job or a null list (parse failure) leaves the fragment untouched.
                if (!isCancelled() && list4 != null) {
                    ArrayList itemListFive = fragment4.itemListFive;
                    // itemListFive is replaced only when its size differs from the new list; a new
                    // list of the same size keeps the old contents.
                    if (itemListFive.size() != list4.size()) {
                        itemListFive.clear();
                        itemListFive.addAll(list4);
                    }
                    // Unless the filters have changed, filterOptions is reset to the full result.
                    // The result is also stored in one of three static lists chosen by the menu
                    // position 0, 1 or 2; any other position, or no menu item, stores nothing.
                    if (!fragment4.filtersChanged) {
                        fragment4.filterOptions.clear();
                        fragment4.filterOptions.addAll(list4);
                        MenuItem2 menuItem = fragment4.menuItem;
                        Integer position;
                        if (menuItem != null) {
                            position = menuItem.position;
                        } else {
                            position = null;
                        }
                        if (position == null || position.intValue() != 0) {
                            if (position == null || position.intValue() != 1) {
                                if (position != null && position.intValue() == 2) {
                                    SchoolRankingFragment.sharedListThree.clear();
                                    SchoolRankingFragment.sharedListThree.addAll(list4);
                                }
                            } else {
                                SchoolRankingFragment.sharedListTwo.clear();
                                SchoolRankingFragment.sharedListTwo.addAll(list4);
                            }
                        } else {
                            SchoolRankingFragment.sharedListOne.clear();
                            SchoolRankingFragment.sharedListOne.addAll(list4);
                        }
                    }
                    SwipeRefreshLayout swipeRefreshLayout = fragment4.refreshLayout;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    ArrayList orientations = fragment4.orientations;
                    ArrayList provinces = fragment4.provinces;
                    ArrayList modalities = fragment4.modalities;
                    ArrayList schoolTypes = fragment4.schoolTypes;
                    // The spinners are configured only while the fragment has a context and is
                    // added.
                    if (fragment4.getContext() != null && fragment4.isAdded()) {
                        MenuItem2 menuItem = fragment4.menuItem;
                        // Position 2 hides the type and orientation filters. Other positions fill
                        // default choices when the lists are empty, then show both filters.
                        if (menuItem != null && menuItem.position == 2) {
                            View typeFilterView = fragment4.typeSpinner;
                            if (typeFilterView != null) {
                                typeFilterView.setVisibility(View.GONE);
                            }
                            View orientationFilterView = fragment4.orientationSpinner;
                            if (orientationFilterView != null) {
                                orientationFilterView.setVisibility(View.GONE);
                            }
                        } else {
                            if (schoolTypes.isEmpty()) {
                                schoolTypes.add(0, fragment4.getString(R.string.todos_los_tipos));
                                schoolTypes.add(fragment4.getString(R.string.t_private));
                                schoolTypes.add(fragment4.getString(R.string.t_concerted));
                            }
                            fragment4.setupSpinner(fragment4.typeSpinner, schoolTypes);
                            if (orientations.isEmpty()) {
                                orientations.add(fragment4.getString(R.string.laico));
                                orientations.add(fragment4.getString(R.string.religioso));
                            }
                            // The sort makes a copy, so orientations keeps its order. The "all"
                            // label goes to index 0 after sorting so it stays first.
                            List sortedOrientations = CollectionsKt.sorted(orientations);
                            ArrayList orientationOptions = new ArrayList<>();
                            CollectionsKt.toCollection(sortedOrientations, orientationOptions);
                            orientationOptions.add(0, fragment4.getString(R.string.todas_las_orientaciones));
                            fragment4.setupSpinner(fragment4.orientationSpinner, orientationOptions);
                            View typeFilterView = fragment4.typeSpinner;
                            if (typeFilterView != null) {
                                typeFilterView.setVisibility(View.VISIBLE);
                            }
                            View orientationFilterView = fragment4.orientationSpinner;
                            if (orientationFilterView != null) {
                                orientationFilterView.setVisibility(View.VISIBLE);
                            }
                        }
                        MenuItem2 menuItem1 = fragment4.menuItem;
                        // The modality filter is shown only for menu position 0 and hidden
                        // otherwise.
                        if (menuItem1 != null && menuItem1.position == 0) {
                            if (modalities.isEmpty()) {
                                modalities.add(fragment4.getString(R.string.mixto));
                                modalities.add(fragment4.getString(R.string.femenino));
                                modalities.add(fragment4.getString(R.string.masculino));
                            }
                            List sortedModalities = CollectionsKt.sorted(modalities);
                            ArrayList modalityOptions = new ArrayList<>();
                            CollectionsKt.toCollection(sortedModalities, modalityOptions);
                            modalityOptions.add(0, fragment4.getString(R.string.todas_las_modalidades));
                            fragment4.setupSpinner(fragment4.modalitySpinner, modalityOptions);
                            View modalityFilterView = fragment4.modalitySpinner;
                            if (modalityFilterView != null) {
                                modalityFilterView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            View modalityFilterView = fragment4.modalitySpinner;
                            if (modalityFilterView != null) {
                                modalityFilterView.setVisibility(View.GONE);
                            }
                        }
                        // Provinces are built only once, when the list is still empty and items
                        // exist. Null provinces become empty and are dropped, and duplicates keep
                        // their first occurrence. For example, Madrid, null, Ávila, Madrid gives
                        // "all", Ávila, Madrid after the sort.
                        if (!itemListFive.isEmpty() && provinces.isEmpty()) {
                            provinces.add(0, fragment4.getString(R.string.todas_las_provincias));
                            int capacity = CollectionsKt.collectionSizeOrDefault(itemListFive, 10);
                            ArrayList provinceNames = new ArrayList<>(capacity);
                            for (SchoolRanking item : (ArrayList<SchoolRanking>) itemListFive) {
                                String province = item.getProvince();
                                if (province == null) {
                                    province = "";
                                }
                                provinceNames.add(province);
                            }
                            ArrayList nonEmptyNames = new ArrayList<>();
                            for (Object name : provinceNames) {
                                if (((String) name).length() > 0) {
                                    nonEmptyNames.add(name);
                                }
                            }
                            provinces.addAll(CollectionsKt.distinct(nonEmptyNames));
                            // Keep the "all provinces" entry first and sort the rest
                            Collections.sort(provinces.subList(1, provinces.size()), Collator.getInstance(Locale.US));
                            fragment4.setupSpinner(fragment4.provinceSpinner, provinces);
                        }
                    }
                    // The list is rebuilt only when the fragment has a context and autoLoad is
                    // set.
                    if (fragment4.getContext() != null && fragment4.autoLoad) {
                        if (!itemListFive.isEmpty()) {
                            // Without enabled filters, only the first five rankings are kept and a
                            // PAYWALL_PREMIUM marker row is appended. For example, 12 rankings
                            // become 6 rows; 3 rankings become 4.
                            if (!fragment4.filtersEnabled) {
                                ArrayList limited = new ArrayList<>();
                                for (SchoolRanking item : fragment4.filterOptions) {
                                    limited.add(item);
                                    if (limited.size() == 5) {
                                        break;
                                    }
                                }
                                limited.add(new SchoolRanking("PAYWALL_PREMIUM", "", -1, -1, "", "", "", "", "", "",
                                        ""));
                                fragment4.filterOptions = limited;
                            }
                            SchoolRanking footer = new SchoolRanking("FOOTER", "", -1, -1, "", "", "", "", "", "",
                                    "");
                            // The FOOTER row is added once, and only to a non-empty list. The
                            // contains check relies on SchoolRanking equality.
                            if (fragment4.filterOptions.size() > 0 && !fragment4.filterOptions.contains(footer)) {
                                fragment4.filterOptions.add(footer);
                            }
                            Context context = fragment4.requireContext();
                            // The banner controller is created from the fragment's root view on
                            // first use and reused afterwards.
                            StickyBannerController viewScope = fragment4.schoolAdapter;
                            if (viewScope == null) {
                                viewScope = StickyBannerController.create(fragment4.getView());
                                fragment4.schoolAdapter = viewScope;
                            }
                            ArrayList filterOptions = fragment4.filterOptions;
                            int rankingType = fragment4.headerType;
                            ItemSource clickListener = fragment4.hostListener;
                            AdsListener adHelper = fragment4.secondHostListener;
                            List adItems = fragment4.loadSchools();
                            // A null school list is replaced by an empty one before it is passed
                            // to the adapter.
                            List ads = adItems == null ? Collections.emptyList() : adItems;
                            Integer[] adPositions = fragment4.getAdPositions();
                            MenuItem2 menuItem = fragment4.menuItem;
                            String sectionName = menuItem != null ? menuItem.hint : null;
                            fragment4.adsController = new ContentAdapter(context, viewScope, filterOptions, rankingType,
                                    clickListener, adHelper, ads, adPositions, sectionName);
                            // The old adapter is detached before the new layout manager and the
                            // new ContentAdapter are installed, in that order.
                            RecyclerView recyclerView = fragment4.recyclerView;
                            if (recyclerView != null) {
                                recyclerView.setAdapter(null);
                            }
                            LinearLayoutManager manager = new LinearLayoutManager(fragment4.getContext());
                            RecyclerView recyclerView1 = fragment4.recyclerView;
                            if (recyclerView1 != null) {
                                recyclerView1.setLayoutManager(manager);
                            }
                            RecyclerView recyclerView2 = fragment4.recyclerView;
                            if (recyclerView2 != null) {
                                recyclerView2.setAdapter(fragment4.adsController);
                            }
                            com.ue.projects.framework.uecoreeditorial.utils.Utils.changeVisibility(fragment4.getContext(), fragment4.refreshLayout,
                                    fragment4.loadingView, fragment4.errorView);
                            fragment4.visibleReady = true;
                        }
                        // This runs even when there were no rankings. In that case it tracks the
                        // page and shows whatever adapter is already stored, if there is one.
                        if (fragment4.userVisible) {
                            fragment4.sendPageTracking();
                            ContentAdapter adapter = fragment4.adsController;
                            if (adapter != null) {
                                adapter.show();
                            }
                        }
                    }
                    return;
                } else {
                    return;
                }
            }
        }
    }

    @Override // unnamed.AsyncTaskBase3
    public void onPreExecute() {
        // Only job 1 prepares the UI: it shows the loading view that onPostExecute or onCancelled
        // hides later.
        switch (this.taskId) {
            case 1:
                View loadingView = ((DayFragment) this.target).loadingView;
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
