/*
 * Each instance plays one of several unrelated roles, picked by its int kind: a network-load
 * callback for detail and list screens, a subtitle timeline for ExoPlayer, a filter-selection
 * listener for a results calendar, and an entitlement check after Google sign-in. The two untyped
 * slots, primary and secondary, hold the collaborators for that role. Each callback casts them to
 * the types its role expects, so calling a method from another role throws ClassCastException. For
 * the subtitle role, secondary holds the sorted event times as Long, and primary holds one cue
 * list per time at the same index.
 */
package unnamed;

import com.android.volley.VolleyError;
import kotlin.collections.CollectionsKt;
import com.gi.elmundo.main.utils.Utils;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.gi.elmundo.main.activities.CMSSingleDetailActivity;
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.io.File;
import java.io.FileWriter;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Level;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiHolder
        implements
        LoadListener,
        FilterSelectionListener,
        ConnectionCallback,
        com.google.android.exoplayer2.text.Subtitle {
    // selects which of the merged behaviours this instance serves
    public final int kind;
    /**
     * First collaborator for the role. Its type depends on kind and on which constructor built the
     * instance.
     */
    public Object primary;
    /**
     * Second collaborator. The subtitle methods read it as the sorted list of event times, and
     * getUnmodifiableMap reuses it to cache its read-only copy.
     */
    public Object secondary;

    /**
     * Kinds 11, 19 and 21 allocate their own fields. Any other value gets a nested
     * kind-11 holder, with its own HashMap, as primary and leaves secondary null.
     */
    public MultiHolder(int kindValue) {
        this.kind = kindValue;
        switch (kindValue) {
            case 11 -> this.primary = new HashMap();
            case 19 -> {
                this.primary = new AtomicLong();
                this.secondary = new AtomicLong();
            }
            case 21 -> {
                this.primary = new ArrayList();
                this.secondary = new HashMap();
            }
            default -> this.primary = new MultiHolder(11);
        }
    }

    /**
     * Fixes kind at 12 and stores only key and bundle; the source settings are not kept.
     */
    public MultiHolder(String key, AdRequestSettings source, Bundle bundle) {
        this.kind = 12;
        this.primary = key;
        this.secondary = bundle;
    }

    /**
     * Stores both objects in the order given, unlike the three-object overload. The boolean is not
     * read.
     */
    public MultiHolder(int kindValue, Object first, Object second, boolean unused) {
        this.kind = kindValue;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Leaves both slots null; the boolean is not read.
     */
    public MultiHolder(int kindValue, boolean unused) {
        this.kind = kindValue;
    }

    // note the order: the first object goes to secondary, the second to primary
    public MultiHolder(int kindValue, Object second, Object first) {
        this.kind = kindValue;
        this.secondary = second;
        this.primary = first;
    }

    /**
     * Fixes kind at 27 for the entitlement role. checkEntitlements reads primary as the Context
     * and secondary as the callback; the manager argument is not kept.
     */
    public MultiHolder(SocialLoginHelper manager, Context context, EntitlementCallback callback) {
        this.kind = 27;
        this.primary = context;
        this.secondary = callback;
    }

    /**
     * Kind 9 retries the event load, and kind 3 handles the single-detail activity. Every other
     * kind reports the failure to the detail fragment in secondary, passing the String in primary.
     */
    @Override
    public void onFailure2(VolleyError error) {
        switch (this.kind) {
            default: {
                ((CmsItemDetailFragment2)this.secondary).onDetailLoadFailed((String)this.primary);
                break;
            }
            case 9: {
                // secondary is a CallbackHolder whose own secondary is the live fragment. A failed
                // stats fetch falls back to loading the event with the stats item unchanged.
                CallbackHolder holder = (CallbackHolder)this.secondary;
                ((LiveDetailFragment)holder.secondary).loadEvent((BasketballStatsItem)this.primary);
                break;
            }
            case 3: {
                CMSSingleDetailActivity activity = (CMSSingleDetailActivity)this.secondary;
                com.android.volley.NetworkResponse response = error.networkResponse;
                // A response with any status other than 404 reloads the JSON. A 404, or no
                // response at all, falls through to the checks below.
                if (response != null && response.statusCode != 404) {
                    activity.loadJsonItem();
                    return;
                }
                // With a network available, the item URL opens on the web and the activity
                // finishes. Only when offline is the error view shown and the progress hidden.
                if (AppUtils5.isNetworkAvailable(activity)) {
                    Utils.openOnWeb(activity, null, activity.itemUrl);
                    activity.finish();
                    return;
                }
                if (activity.errorView != null) {
                    activity.errorView.setVisibility(View.VISIBLE);
                }
                // Each view is null-checked on its own, so a layout missing one of them still
                // updates the other.
                if (activity.progressView == null) break;
                activity.progressView.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Ignores both kind and message and always casts secondary to the list fragment, so it only
     * works for the list role.
     */
    @Override
    public void onError(String message) {
        ((CmsListFragment2)this.secondary).showError();
    }

    /**
     * Kinds 17, 9 and 3 are the detail, stats and single-activity paths. All other kinds treat the
     * result as a list page.
     */
    @Override
    public void onSuccess(String result) {
        switch (this.kind) {
            default: {
                CmsListFragment2 cmsListFragment2 = (CmsListFragment2)this.secondary;
                com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster master = com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster.getMaster(cmsListFragment2.getContext());
                // When the edition defines a types-block URL, the page is held back. The navigator
                // in primary fetches that URL, and a DispatchHolder2 of kind 22 carries this
                // holder and the result onward. A null or empty URL loads the page at once with no
                // extra data.
                String token = master.getEdition().getUrlTypesBlocks();
                if (!TextUtils.isEmpty(token)) {
                    ((AppNavigator)this.primary).request(token, true, new DispatchHolder2(22, this, result));
                    break;
                }
                cmsListFragment2.loadNextPage(result, null);
                break;
            }
            case 17: {
                CmsItemDetailFragment2 fragment = (CmsItemDetailFragment2)this.secondary;
                String itemId = (String)this.primary;
                // Parsing starts only while the fragment still has a context; a detached fragment
                // drops the result without any callback.
                if (fragment.getContext() != null) {
                    new ParseCmsAsyncTask(new DetailParseCallback(fragment), fragment.getContext(), result, itemId).start(new Void[0]);
                }
                break;
            }
            case 9: {
                BasketballStatsItem basketballStatsItem = (BasketballStatsItem)this.primary;
                LiveDetailFragment liveDetailFragment = (LiveDetailFragment)((CallbackHolder)this.secondary).secondary;
                // A null or empty stats body sets the stats URL to an empty string and loads the
                // event without parsing.
                if (TextUtils.isEmpty(result)) {
                    basketballStatsItem.setEstadisticasUrl("");
                    liveDetailFragment.loadEvent(basketballStatsItem);
                    break;
                }
                // Parsing needs a context for the rule string and the edition option. The stats
                // callback wraps the fragment to receive the parsed result.
                if (liveDetailFragment.getContext() != null) {
                    com.ue.projects.framework.uecoreeditorial.application.UECoreApplication application = com.ue.projects.framework.uecoreeditorial.application.UECoreApplication.getInstance();
                    String edition = application.getNoticeJsonRules(liveDetailFragment.getContext(), false);
                    boolean editionOption = MasterManager.isEditionOptionE(liveDetailFragment.getContext());
                    new StatisticsParseTask(liveDetailFragment.getContext(), basketballStatsItem, true, editionOption, edition, 1, new StatsResultCallback(liveDetailFragment)).start(new String[]{result});
                }
                break;
            }
            // The loaded flag, the body and its URL from primary are all set on the activity
            // before showContentFragment is called.
            case 3: {
                ((CMSSingleDetailActivity)this.secondary).contentLoaded = true;
                ((CMSSingleDetailActivity)this.secondary).jsonContent = result;
                ((CMSSingleDetailActivity)this.secondary).contentUrl = (String)this.primary;
                ((CMSSingleDetailActivity)this.secondary).showContentFragment();
            }
        }
    }

    // cached read-only copy of the primary map
    public synchronized Map getUnmodifiableMap() {
        // Built lazily under the instance lock. primary must be the HashMap from the kind-11
        // constructor, and the copy is taken once, so entries added later are not seen.
        Map map = (Map)this.secondary;
        if (map == null) {
            map = Collections.unmodifiableMap(new HashMap((HashMap)this.primary));
            this.secondary = map;
        }
        return map;
    }

    /**
     * index must lie in [0, size); Assertions.checkArgument checks each bound separately.
     */
    @Override
    public long getEventTime(int index) {
        // secondary must be the sorted list of Long times. For example, index 3 with two times
        // fails the second check, and Assertions throws IllegalArgumentException.
        ArrayList arrayList = (ArrayList)this.secondary;
        boolean valid = index >= 0;
        com.google.android.exoplayer2.util.Assertions.checkArgument(valid);
        valid = index < arrayList.size();
        com.google.android.exoplayer2.util.Assertions.checkArgument(valid);
        return (Long)arrayList.get(index);
    }

    /**
     * Returns the index of the first event time strictly after timeUs, or -1 when there is none.
     */
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        ArrayList arrayList = (ArrayList)this.secondary;
        Long key = timeUs;
        int ignored = com.google.android.exoplayer2.util.Util.SDK_INT;
        // A miss returns minus the insertion point minus one. With times [0,100,200] and timeUs
        // 150, the search gives -3, and ~(-3) is 2, the slot of 200. A hit on 100 gives 1, and the
        // loop then steps to 2.
        int index = Collections.binarySearch(arrayList, key);
        if (index < 0) {
            index = ~index;
        } else {
            // step past every entry equal to the key
            int size = arrayList.size();
            while (++index < size && ((Comparable)arrayList.get(index)).compareTo(key) == 0) {
            }
        }
        // A timeUs at or past the last event gives an index equal to the size, for example 250
        // gives 3, and so returns -1.
        if (index < arrayList.size()) {
            return index;
        }
        return -1;
    }

    /**
     * Returns the cues of the last event at or before timeUs. With times [0,100,200] and timeUs
     * 150, the search gives -3, and -(-3+2) is 1, so the cues at 100 are returned. An exact hit on
     * a repeated time backs up to its first copy.
     */
    @Override
    public List getCues(long timeUs) {
        ArrayList arrayList = (ArrayList)this.secondary;
        Long key = timeUs;
        int ignored = com.google.android.exoplayer2.util.Util.SDK_INT;
        int index = Collections.binarySearch(arrayList, key);
        if (index >= 0) {
            // move back to the first entry equal to the key
            while (true) {
                int previous = index - 1;
                if (previous < 0 || ((Comparable)arrayList.get(previous)).compareTo(key) != 0) {
                    break;
                }
                index = previous;
            }
        } else {
            // last entry before the insertion point
            index = -(index + 2);
        }
        // A time before the first event, or an empty time list, searches to -1, and -(-1+2) is -1,
        // so no cues are returned.
        if (index == -1) {
            return Collections.EMPTY_LIST;
        }
        // primary holds one cue list per event time, aligned by index with secondary.
        return (List)((ArrayList)this.primary).get(index);
    }

    /**
     * With a credential, the entitlement task runs on a new Thread and is handed the callback, so
     * the caller does not block. Without one, a warning is logged and the callback gets null on
     * the calling thread.
     */
    public void checkEntitlements(com.google.android.libraries.identity.googleid.GoogleIdTokenCredential credential) {
        EntitlementCallback callback = (EntitlementCallback)this.secondary;
        if (credential != null) {
            Context context = (Context)this.primary;
            ProgressOrEntitlementTask task = new ProgressOrEntitlementTask(4, credential, context, callback);
            new Thread(task::invoke).start();
            return;
        }
        Log.w("UERegistroSocial", "checkSwGEntitlements: No se pudo obtener una credencial de Google silenciosamente.");
        callback.onResult(null);
    }

    /**
     * Drops the whole category from the fragment's filter map and reapplies the filters at once.
     */
    @Override
    public void removeListener(FilterType filterType) {
        ResultsCalendarFragment fragment = (ResultsCalendarFragment)this.primary;
        fragment.filters.remove(filterType);
        fragment.applyFilters();
    }

    /**
     * An empty selection removes the category instead of storing an empty list, so this method
     * never leaves an empty entry in the map.
     */
    @Override
    public void setCategoryItems(List list, FilterType filterType) {
        ArrayList items = (ArrayList)this.secondary;
        boolean bl = list.isEmpty();
        ResultsCalendarFragment fragment = (ResultsCalendarFragment)this.primary;
        EnumMap filters = fragment.filters;
        if (!bl) {
            filters.put(filterType, list);
        } else {
            filters.remove(filterType);
        }
        fragment.applyFilters();
        // For sports and competitions only, the options in secondary whose id appears in list are
        // picked, and their non-null names are collected.
        if (filterType == FilterType.SPORTS || filterType == FilterType.COMPETITIONS) {
            ArrayList selected = new ArrayList();
            for (Object item : items) {
                if (!CollectionsKt.contains(list, ((FilterOption)item).id)) continue;
                selected.add(item);
            }
            ArrayList names = new ArrayList();
            for (FilterOption urlParts : (ArrayList<FilterOption>)selected) {
                String name = urlParts.name;
                if (name == null) continue;
                names.add(name);
            }
        }
    }

    /**
     * Count of event times in secondary; any index passed to getEventTime must be below it.
     */
    @Override
    public int getEventTimeCount() {
        return ((ArrayList)this.secondary).size();
    }
}
