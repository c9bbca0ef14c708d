/*
 * One class serves several roles, chosen by constructor and mode, so the four Object fields mean
 * different things in each role. Built from an int other than 6, store, cache and graph are
 * HashMaps and random is a Random, used to pick a BaseUrl. filterUnexpired drops URLs excluded by
 * location or priority until their time passes, and pickWeighted chooses by weight among the
 * best-priority rest and remembers the choice. The five-argument form feeds showDialog or, in mode
 * 3, toString.
 */
package unnamed;

import kotlinx.coroutines.android.HandlerContext;

import android.content.Context;
import android.os.SystemClock;
import android.util.Pair;

import com.microsoft.identity.client.Account;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.dialog.UEDialogLimitDevices;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.common.collect.Iterables;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ServiceDispatcher implements SessionDialogListener {
    public int mode;
    public Object store;
    public Object random;
    public Object cache;
    public Object graph;

    public ServiceDispatcher(int i) {
        this.mode = i;
        switch (i) {
            // Mode 6 leaves every field null.
            case 6:
                return;
            default:
                Random random = new Random();
                this.store = new HashMap();
                this.random = random;
                this.cache = new HashMap();
                this.graph = new HashMap();
                return;
        }
    }

    public ServiceDispatcher(Object cache, Object graph, Object store, Object random, int i) {
        this.mode = i;
        this.cache = cache;
        this.graph = graph;
        this.store = store;
        this.random = random;
    }

    /**
     * Entries whose time value is at or before now are removed. Keys are collected first and
     * removed afterwards, because removing from a HashMap while iterating its entry set would
     * break the iteration.
     */
    public static void removeExpired(long now, HashMap hashMap) {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (((Long) entry.getValue()).longValue() <= now) {
                arrayList.add(entry.getKey());
            }
        }
        for (int i = 0; i < arrayList.size(); i++) {
            hashMap.remove(arrayList.get(i));
        }
    }

    public ArrayList filterUnexpired(List list) {
        // Times are compared on the elapsedRealtime clock, so the stored values must come from
        // that same clock.
        long now = SystemClock.elapsedRealtime();
        HashMap hashMap = (HashMap) this.cache;
        removeExpired(now, hashMap);
        HashMap hashMap2 = (HashMap) this.graph;
        removeExpired(now, hashMap2);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            BaseUrl entry = (BaseUrl) list.get(i);
            // cache is keyed by serviceLocation and graph by priority; a URL that matches a live
            // entry in either map is skipped.
            if (!hashMap.containsKey(entry.serviceLocation) && !hashMap2.containsKey(entry.priority)) {
                arrayList.add(entry);
            }
        }
        return arrayList;
    }

    @Override
    public void showDialog(Object obj) {
        // Nothing is shown when the helper has no host activity. Otherwise the dialog gets the
        // session's maxSessions and three actions built from the same helper, credential, account
        // and string.
        UserSession session = (UserSession) obj;
        SocialLoginHelper helper = (SocialLoginHelper) this.cache;
        RegistroActivity activity = (RegistroActivity) helper.host;
        if (activity != null) {
            int type = session.maxSessions;
            com.google.android.libraries.identity.googleid.GoogleIdTokenCredential request = (com.google.android.libraries.identity.googleid.GoogleIdTokenCredential) this.graph;
            Account account = (Account) this.store;
            String extra = (String) this.random;
            ConfirmAction confirmAction = new ConfirmAction(helper, request, account, extra, session);
            RetryAction retryAction = new RetryAction(helper, activity, session, request, account, extra);
            DismissAction dismissAction = new DismissAction(1, helper, request, account);
            new UEDialogLimitDevices(activity, type, confirmAction, retryAction, dismissAction).show();
        }
    }

    public BaseUrl pickWeighted(List list) {
        HashMap hashMap = (HashMap) this.store;
        ArrayList<BaseUrl> filterUnexpired = filterUnexpired(list);
        BaseUrl picked = null;
        // With zero or one candidate there is nothing to weigh, so the only URL, or null when
        // there is none, is returned.
        if (filterUnexpired.size() < 2) {
            return Iterables.getFirst(filterUnexpired, null);
        }
        // ExoPlayer BaseUrlExclusionList.compareBaseUrl: priority, then service location.
        Collections.sort(filterUnexpired, (a, b) -> a.priority != b.priority ? Integer.compare(a.priority, b.priority) : a.serviceLocation.compareTo(b.serviceLocation));
        ArrayList arrayList = new ArrayList();
        // This is the lowest priority value after sorting; the loop collects the (serviceLocation,
        // weight) pairs of all URLs that share it.
        int i = filterUnexpired.get(0).priority;
        int i2 = 0;
        while (true) {
            if (i2 >= filterUnexpired.size()) {
                break;
            }
            BaseUrl current = filterUnexpired.get(i2);
            if (i == current.priority) {
                arrayList.add(new Pair(current.serviceLocation, Integer.valueOf(current.weight)));
                i2++;
            } else {
                // A lone best-priority URL is returned directly, without caching; when every URL
                // shares that priority, the loop ends by size instead.
                if (arrayList.size() == 1) {
                    return filterUnexpired.get(0);
                }
                break;
            }
        }
        // The pair list keys the cache by content, so the same candidate set with the same weights
        // returns the earlier pick.
        BaseUrl cached = (BaseUrl) hashMap.get(arrayList);
        if (cached != null) {
            return cached;
        }
        List subList = filterUnexpired.subList(0, arrayList.size());
        int i3 = 0;
        for (int i4 = 0; i4 < subList.size(); i4++) {
            i3 += ((BaseUrl) subList.get(i4)).weight;
        }
        // Example: weights 1 and 3 give a total of 4; a draw of 0 picks the first URL, and draws
        // from 1 to 3 pick the second.
        int nextInt = ((Random) this.random).nextInt(i3);
        int i5 = 0;
        int i6 = 0;
        while (true) {
            if (i5 >= subList.size()) {
                break;
            }
            BaseUrl candidate = (BaseUrl) subList.get(i5);
            i6 += candidate.weight;
            if (nextInt < i6) {
                picked = candidate;
                break;
            }
            i5++;
        }
        // getLast is a fallback for when the cumulative walk selects nothing.
        if (picked == null) {
            picked = (BaseUrl) Iterables.getLast(subList);
        }
        hashMap.put(arrayList, picked);
        return picked;
    }

    @Override
    public String toString() {
        // Mode 3 joins graph, store and random with labels; other modes use Object's default.
        switch (this.mode) {
            case 3:
                return ((String) this.graph) + ", URL: " + ((String) this.store) + ", IMAGEN: " + ((String) this.random);
            default:
                return super.toString();
        }
    }
}
