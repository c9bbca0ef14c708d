/*
 * Stores the user's pinned sport events per site in the SharedPreferences file pref_sport_events,
 * as Gson JSON lists under one key per sport kind (matches, tennis, cycling, motor), each key
 * ending with the site. pin and unpin read one list, drop any entry with the same id, and write
 * the list back; getAllPinned reads all four lists and joins them. A process-wide instance is
 * created at class load and holds per-site settings, and getSite must return a value before any
 * key can be built.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class PinnedEventsStore
{
    public static final Object Companion;
    /**
     * Created in the static block; volatile so that a replacement assigned on one thread is
     * visible to readers on others.
     */
    public static volatile PinnedEventsStore instance;
    public CallbackDispatcher repository;
    /** Groups pinned by the events parser (ParseEventsTask). */
    public final PinnedGroups registry = new PinnedGroups();
    public HttpRequester timeProvider;
    public String site;
    /** Template of the agenda events URL ({site}, {date}, {idPreset}, {eventsIds}, {timezoneoffset}), as in UEDeportivosManager. */
    public String mUrlEventos;
    /** Template of the URL that counts the events, as in UEDeportivosManager. */
    public String mUrlCountEventos;
    public String language;
    public String region;
    public String country;
    public String market;
    /** "1" when the match odds (bets) are shown; read by CommonHelpers.parseSportEvent. */
    public String mShowBets;
    
    static {
        Companion = new Object();
        PinnedEventsStore.instance = new PinnedEventsStore();
    }
    
    /**
     * Returns a new empty ArrayList when context is null or the key is absent, so callers can
     * iterate without null checks. The stored JSON is parsed as a List of clazz, and malformed
     * JSON makes Gson throw.
     */
    public static List readPinned(final Context context, final Class clazz, final String key) {
        final Gson gson = new Gson();
        SharedPreferences sharedPreferences;
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("pref_sport_events", Context.MODE_PRIVATE);
        }
        else {
            sharedPreferences = null;
        }
        if (sharedPreferences != null) {
            final String json = sharedPreferences.getString(key, (String)null);
            if (json != null) {
                return (List)gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
            }
        }
        return new ArrayList();
    }
    
    /**
     * Replaces the whole list under the key; apply() updates the in-memory preferences at once and
     * writes to disk asynchronously. Unlike readPinned, a null context throws NullPointerException
     * here.
     */
    public static void writePinned(final Context context, final String s, final ArrayList list) {
        final String j = new Gson().toJson(list);
        final SharedPreferences sharedPreferences = context.getSharedPreferences("pref_sport_events", Context.MODE_PRIVATE);
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(s, j);
        edit.apply();
    }
    
    /**
     * The result is ordered matches, tennis, cycling, motor. Each element keeps the class it was
     * parsed as, so callers can branch with instanceof.
     */
    public final ArrayList getAllPinned(final Context context) {
        final ArrayList list = new ArrayList();
        final ArrayList list2 = new ArrayList();
        final List pinned = readPinned(context, MatchDetails.class, "KEY_PINNED_MATCHES_LOCALLY__" + this.getSite());
        final List pinned2 = readPinned(context, TennisStats.class, "KEY_PINNED_TENNIS_LOCALLY__" + this.getSite());
        list2.addAll(pinned);
        list2.addAll(pinned2);
        final List pinned3 = readPinned(context, StageResults.class, "KEY_PINNED_CYCLING_LOCALLY__" + this.getSite());
        final List pinned4 = readPinned(context, RaceResults.class, "KEY_PINNED_MOTOR_LOCALLY__" + this.getSite());
        list.addAll(list2);
        list.addAll(pinned3);
        list.addAll(pinned4);
        return list;
    }
    
    /**
     * An unset site always ends in a throw, whether from the helper or from throw null, so callers
     * never receive null; every storage key depends on this value.
     */
    public final String getSite() {
        final String site = this.site;
        if (site != null) {
            return site;
        }
        StringUtils3.throwUninitializedProperty("mSite");
        throw null;
    }
    
    public final void pin(final Context context, final SportEvent2 matchResult) {
        // The flag and timestamp change even when context is null, so the caller's object is
        // updated although nothing is saved.
        matchResult.setPinned(true);
        matchResult.setDateUpdatedLocally(Calendar.getInstance().getTimeInMillis());
        if (context != null) {
            // Tennis is tested first because its entries are also cast to MatchDetails below, so
            // the broader test would claim them.
            if (matchResult instanceof TennisStats) {
                final List pinned = readPinned(context, TennisStats.class, "KEY_PINNED_TENNIS_LOCALLY__" + this.getSite());
                final ArrayList list = new ArrayList();
                final ArrayList<Object> list2 = new ArrayList<Object>();
                // Removing stored entries with the same id before appending makes pinning
                // idempotent: pinning id 7 twice leaves one entry, the newer copy, at the end.
                for (final Object next : pinned) {
                    if (!StringUtils3.areEqual(((TennisStats)next).getId(), matchResult.getId())) {
                        list2.add(next);
                    }
                }
                list.addAll(list2);
                list.add(matchResult);
                final ArrayList list3 = new ArrayList();
                // Keeps only entries whose pinned flag is true; the new entry always passes
                // because its flag was set above.
                for (final Object next2 : list) {
                    if (((MatchDetails)next2).isPinned()) {
                        list3.add(next2);
                    }
                }
                writePinned(context, "KEY_PINNED_TENNIS_LOCALLY__" + this.getSite(), list3);
            }
            else if (matchResult instanceof MatchDetails) {
                final List pinned2 = readPinned(context, MatchDetails.class, "KEY_PINNED_MATCHES_LOCALLY__" + this.getSite());
                final ArrayList list4 = new ArrayList();
                final ArrayList<Object> list5 = new ArrayList<Object>();
                for (final Object next3 : pinned2) {
                    if (!StringUtils3.areEqual(((MatchDetails)next3).getId(), matchResult.getId())) {
                        list5.add(next3);
                    }
                }
                list4.addAll(list5);
                list4.add(matchResult);
                final ArrayList list6 = new ArrayList();
                for (final Object next4 : list4) {
                    if (((MatchDetails)next4).isPinned()) {
                        list6.add(next4);
                    }
                }
                writePinned(context, "KEY_PINNED_MATCHES_LOCALLY__" + this.getSite(), list6);
            }
            else if (matchResult instanceof RaceResults) {
                // Motor and cycling lists have no isPinned filter, so a stored entry whose flag is
                // off is written back unchanged.
                final List pinned3 = readPinned(context, RaceResults.class, "KEY_PINNED_MOTOR_LOCALLY__" + this.getSite());
                final ArrayList list7 = new ArrayList();
                final ArrayList<Object> list8 = new ArrayList<Object>();
                for (final Object next5 : pinned3) {
                    if (!StringUtils3.areEqual(((RaceResults)next5).getId(), matchResult.getId())) {
                        list8.add(next5);
                    }
                }
                list7.addAll(list8);
                list7.add(matchResult);
                writePinned(context, "KEY_PINNED_MOTOR_LOCALLY__" + this.getSite(), list7);
            }
            else if (matchResult instanceof StageResults) {
                final List pinned4 = readPinned(context, StageResults.class, "KEY_PINNED_CYCLING_LOCALLY__" + this.getSite());
                final ArrayList list9 = new ArrayList();
                final ArrayList<Object> list10 = new ArrayList<Object>();
                for (final Object next6 : pinned4) {
                    if (!StringUtils3.areEqual(((StageResults)next6).getId(), matchResult.getId())) {
                        list10.add(next6);
                    }
                }
                list9.addAll(list10);
                list9.add(matchResult);
                writePinned(context, "KEY_PINNED_CYCLING_LOCALLY__" + this.getSite(), list9);
            }
        }
    }

    /**
     * The counterpart of pin: the item is marked unpinned and every stored entry with its id is
     * dropped from the list of its sport kind. With a null context only the flag changes.
     */
    public final void unpin(final Context context, final SportEvent2 matchResult) {
        matchResult.setPinned(false);
        if (context == null) {
            return;
        }
        final Class clazz;
        final String key;
        // Same order as pin: tennis before the broader MatchDetails test.
        if (matchResult instanceof TennisStats) {
            clazz = TennisStats.class;
            key = "KEY_PINNED_TENNIS_LOCALLY__" + this.getSite();
        }
        else if (matchResult instanceof MatchDetails) {
            clazz = MatchDetails.class;
            key = "KEY_PINNED_MATCHES_LOCALLY__" + this.getSite();
        }
        else if (matchResult instanceof RaceResults) {
            clazz = RaceResults.class;
            key = "KEY_PINNED_MOTOR_LOCALLY__" + this.getSite();
        }
        else if (matchResult instanceof StageResults) {
            clazz = StageResults.class;
            key = "KEY_PINNED_CYCLING_LOCALLY__" + this.getSite();
        }
        else {
            return;
        }
        // Unlike pin, one loop through SportEvent2 serves every kind, and the list is rewritten
        // even when no entry matched.
        final ArrayList list = new ArrayList();
        for (final Object next : readPinned(context, clazz, key)) {
            if (!StringUtils3.areEqual(((SportEvent2)next).getId(), matchResult.getId())) {
                list.add(next);
            }
        }
        writePinned(context, key, list);
    }
}
