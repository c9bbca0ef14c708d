/*
 * Tracks app usage in the default SharedPreferences (active days, session start times, crash
 * times, content counters, rating timestamps) and publishes an EngagementSnapshot for the app
 * rating campaign through campaignState. applicationContext must be set before most methods run,
 * since getPreferences throws otherwise, and refreshState does nothing until initialized is true.
 * recordSessionOnAppOpen writes the raw history; refreshState reads it back, picks the campaign
 * (cachedCampaign first, else the config entry with id app_rating) and checks its install,
 * active-day and session thresholds. Timestamps are stored as string sets and parsed back to
 * longs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.SharedPreferences;

import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;
import androidx.preference.PreferenceManager;
import kotlin.collections.EmptySet;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

public final class UserEngagement {

    /**
     * Keys in the default SharedPreferences; the active-day, session-time and crash keys hold
     * string sets of decimal longs.
     */
    private static final String KEY_ACTIVE_DAYS = "ue_user_engagement_active_days";
    private static final String KEY_SESSION_TIMES = "ue_user_engagement_session_times";
    private static final String KEY_APP_VERSION = "ue_user_engagement_app_version";
    private static final String KEY_PREVIOUS_CRASH_COUNT = "ue_user_engagement_previous_crash_count";
    private static final String KEY_CRASH_TIMESTAMPS = "ue_user_engagement_crash_timestamps";
    private static final String KEY_CONSUMED_NEWS_IDS = "ue_user_engagement_consumed_news_ids";
    private static final String KEY_FAVOURITE_ADDED_SESSION = "ue_user_engagement_favourite_added_session";
    private static final String KEY_LAST_INTERSTITIAL_AT = "ue_user_engagement_last_interstitial_at";
    private static final String KEY_LAST_RATING_AT = "ue_user_engagement_last_rating_at";
    private static final String KEY_RATING_DISPLAY_COUNT = "ue_user_engagement_rating_display_count";
    private static final String KEY_SESSION_ID = "ue_user_engagement_session_id";
    private static final String KEY_SESSION_CONTENT_COUNT = "ue_user_engagement_session_content_count";
    private static final String KEY_SESSION_CONTENT_IDS = "ue_user_engagement_session_content_ids";
    /**
     * Id that selects the rating campaign from the config list; the debug campaign is given the
     * same id.
     */
    private static final String APP_RATING_CAMPAIGN_ID = "app_rating";

    // Debug override keys
    private static final String DK_ENABLED = "ue_user_engagement_debug_campaign_enabled";
    /**
     * Each of these keys feeds one CampaignCriteria argument in loadDebugCampaign; absent keys
     * fall back to 0, false or, for the three trigger flags, true.
     */
    private static final String DK_DELAY_DAYS = "ue_user_engagement_debug_delay_days";
    private static final String DK_MAX_DISPLAYS = "ue_user_engagement_debug_max_displays";
    private static final String DK_MIN_INSTALL_DAYS = "ue_user_engagement_debug_min_install_days";
    private static final String DK_MIN_ACTIVE_DAYS = "ue_user_engagement_debug_min_active_days";
    private static final String DK_ACTIVE_DAYS_PERIOD = "ue_user_engagement_debug_active_days_period";
    private static final String DK_MIN_SESSIONS = "ue_user_engagement_debug_min_sessions";
    private static final String DK_SESSIONS_PERIOD = "ue_user_engagement_debug_sessions_period";
    private static final String DK_MIN_CONTENT_VIEWS = "ue_user_engagement_debug_min_content_views";
    private static final String DK_TRIGGER_LIVE_EVENT = "ue_user_engagement_debug_allow_trigger_live_event_notification";
    private static final String DK_TRIGGER_ACCESS_MY_MARCA = "ue_user_engagement_debug_allow_trigger_access_my_marca";
    private static final String DK_TRIGGER_CONTENT_VIEWS = "ue_user_engagement_debug_allow_trigger_content_views";
    private static final String DK_CHECK_CRASHES = "ue_user_engagement_debug_check_crashes";
    private static final String DK_CRASHES_PERIOD = "ue_user_engagement_debug_crashes_period";
    private static final String DK_MINUTES_SINCE_INTERSTITIAL = "ue_user_engagement_debug_minutes_since_interstitial";
    private static final String DK_CHECK_PREMIUM = "ue_user_engagement_debug_check_premium";
    private static final String DK_PREMIUM_REQUIRED = "ue_user_engagement_debug_premium_required";

    /**
     * There are no instance fields; all state and methods are static.
     */
    public static final UserEngagement INSTANCE = new UserEngagement();

    /**
     * Volatile so a write on one thread is seen by refreshState on another; refreshState publishes
     * nothing while this is false.
     */
    public static volatile boolean initialized;
    /**
     * Must be assigned before getPreferences or refreshState runs; a null value raises Kotlin's
     * uninitialized-property exception.
     */
    public static Context applicationContext;
    public static final CopyOnWriteArraySet observers = new CopyOnWriteArraySet();
    /**
     * Holds the latest EngagementSnapshot; stays null until refreshState first publishes.
     */
    public static final MutableStateFlow campaignState;

    static {
        MutableStateFlow empty;
        empty = StateFlowKt.MutableStateFlow(null);
        campaignState = empty;
    }

    /**
     * When set, refreshState uses this campaign instead of searching the config, and the third
     * CampaignInfo argument is true.
     */
    public static CampaignBanner cachedCampaign;

    /** Devuelve días únicos con apertura dentro de los últimos [days] días. */
    public static int countActiveDaysWithin(int days) {
        long now = System.currentTimeMillis();
        Iterable activeDays = readTimestamps(KEY_ACTIVE_DAYS);
        int count = 0;
        if (activeDays instanceof Collection && ((Collection) activeDays).isEmpty()) {
            return 0;
        }
        for (Number day : (Iterable<Number>) activeDays) {
            // Stored values are UTC day numbers (epoch millis divided by 86400000), so each is
            // multiplied back to the start of its day. Example with days = 7: a day six days ago
            // gives six days plus part of today, under seven, and counts; a day seven days ago
            // does not. The ++count < 0 test only fires if the count wraps past Integer.MAX_VALUE.
            if (now - day.longValue() * 86400000L < TimeUnit.DAYS.toMillis(days) && ++count < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return count;
    }

    /** Devuelve sesiones dentro de los últimos [days] días. */
    public static int countSessionsWithin(int days) {
        long now = System.currentTimeMillis();
        Iterable sessions = readTimestamps(KEY_SESSION_TIMES);
        int count = 0;
        if (sessions instanceof Collection && ((Collection) sessions).isEmpty()) {
            return 0;
        }
        for (Number sessionTime : (Iterable<Number>) sessions) {
            // Session entries are raw epoch millis, so no day scaling applies; with days = 1, a
            // session 23 hours old counts and one 25 hours old does not.
            if (now - sessionTime.longValue() < TimeUnit.DAYS.toMillis(days) && ++count < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return count;
    }

    /**
     * Returns the stored set of consumed news ids, or an empty set when the key is missing or the
     * stored value is null.
     */
    public static Set getConsumedNewsIds() {
        SharedPreferences prefs = getPreferences();
        EmptySet emptySet = EmptySet.INSTANCE;
        Set<String> stringSet = prefs.getStringSet(KEY_CONSUMED_NEWS_IDS, emptySet);
        if (stringSet == null) {
            return emptySet;
        }
        return stringSet;
    }

    /**
     * Whole days since first install, truncated: 36 hours after install gives 1. A failed package
     * lookup is rethrown unchecked through sneakyThrow.
     */
    public static long getDaysSinceInstall(Context ctx) {
        try {
            long result;
            android.content.pm.PackageInfo packageInfo = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            result = (System.currentTimeMillis() - packageInfo.firstInstallTime) / 86400000L;
            return result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Keeps only entries that parse as longs and collapses duplicates in the returned set; for
     * example {"5", "05", "x"} yields {5}, and a missing key yields an empty set.
     */
    public static Set readTimestamps(String key) {
        SharedPreferences prefs = getPreferences();
        Set emptySet = EmptySet.INSTANCE;
        Set<String> stored = prefs.getStringSet(key, emptySet);
        Iterable values = stored != null ? stored : emptySet;
        ArrayList list = new ArrayList();
        for (String value : (Iterable<String>) values) {
            Long parsed = StringsKt.toLongOrNull(value);
            if (parsed != null) {
                list.add(parsed);
            }
        }
        return CollectionsKt.toSet(list);
    }

    /** Lee la campaña de depuración guardada en preferencias; null si no se ha configurado. */
    public static CampaignBanner loadDebugCampaign() {
        SharedPreferences prefs = getPreferences();
        // The presence of the enabled key alone marks a debug campaign as configured; its value
        // then becomes the campaign's enabled flag.
        if (!prefs.contains(DK_ENABLED)) {
            return null;
        }
        // Unset numeric criteria default to 0 and the three trigger flags to true; the last two
        // criteria arguments and the trailing banner fields are fixed as false, 0 or null.
        return new CampaignBanner(APP_RATING_CAMPAIGN_ID, prefs.getBoolean(DK_ENABLED, false),
                new CampaignCriteria(prefs.getInt(DK_DELAY_DAYS, 0),
                        prefs.getInt(DK_MAX_DISPLAYS, 0),
                        prefs.getInt(DK_MIN_INSTALL_DAYS, 0),
                        prefs.getInt(DK_MIN_ACTIVE_DAYS, 0),
                        prefs.getInt(DK_ACTIVE_DAYS_PERIOD, 0),
                        prefs.getInt(DK_MIN_SESSIONS, 0),
                        prefs.getInt(DK_SESSIONS_PERIOD, 0),
                        prefs.getInt(DK_MIN_CONTENT_VIEWS, 0),
                        prefs.getBoolean(DK_TRIGGER_LIVE_EVENT, true),
                        prefs.getBoolean(DK_TRIGGER_ACCESS_MY_MARCA, true),
                        prefs.getBoolean(DK_TRIGGER_CONTENT_VIEWS, true),
                        prefs.getBoolean(DK_CHECK_CRASHES, false),
                        prefs.getInt(DK_CRASHES_PERIOD, 0),
                        prefs.getInt(DK_MINUTES_SINCE_INTERSTITIAL, 0),
                        prefs.getBoolean(DK_CHECK_PREMIUM, false),
                        prefs.getBoolean(DK_PREMIUM_REQUIRED, false), false, 0),
                null, null, null, 0, null, null);
    }

    /**
     * Each call looks up the default preferences for applicationContext; a null context throws
     * instead of returning.
     */
    public static SharedPreferences getPreferences() {
        Context context = applicationContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
            throw null;
        }
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Recalcula el estado de la campaña de valoración y lo publica. */
    public static void refreshState() {
        // A call made before initialization is ignored, so campaignState keeps its previous value.
        if (initialized) {
            MutableStateFlow state = campaignState;
            CampaignBanner campaign = cachedCampaign;
            // Without a cached campaign, the loop takes the first config campaign whose id equals
            // app_rating; a missing config, a null list or no match leaves campaign null.
            if (campaign == null) {
                Context context = applicationContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                    throw null;
                }
                UeConfig config = MasterManager.getInstance().getConfig();
                if (config != null) {
                    Iterable campaigns = config.getCampaigns();
                    if (campaigns != null) {
                        Iterator iterator = campaigns.iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (!Intrinsics.areEqual(((CampaignBanner) found).getId(), APP_RATING_CAMPAIGN_ID));
                        campaign = (CampaignBanner) found;
                    } else {
                        campaign = null;
                    }
                } else {
                    campaign = null;
                }
            }
            CampaignCriteria rules;
            if (campaign != null) {
                rules = campaign.getCriteria();
            } else {
                rules = null;
            }
            // -1 marks that no session added a favourite; it is published as null below.
            long favouriteSession = getPreferences().getLong(KEY_FAVOURITE_ADDED_SESSION, -1L);
            Set consumedNewsIds = getConsumedNewsIds();
            String appVersion = getPreferences().getString(KEY_APP_VERSION, null);
            int previousCrashCount = getPreferences().getInt(KEY_PREVIOUS_CRASH_COUNT, 0);
            Context context = applicationContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                throw null;
            }
            long daysSinceInstall = getDaysSinceInstall(context);
            // El crash más reciente
            Iterator crashIterator = readTimestamps(KEY_CRASH_TIMESTAMPS).iterator();
            // Linear maximum over the parsed crash timestamps; stays null when none are stored or
            // none parse.
            Comparable lastCrash;
            if (!crashIterator.hasNext()) {
                lastCrash = null;
            } else {
                lastCrash = (Comparable) crashIterator.next();
                while (crashIterator.hasNext()) {
                    Comparable candidate = (Comparable) crashIterator.next();
                    if (lastCrash.compareTo(candidate) < 0) {
                        lastCrash = candidate;
                    }
                }
            }
            Long lastCrashAt = (Long) lastCrash;
            long daysSinceLastCrash;
            if (lastCrashAt != null) {
                long crashTime = lastCrashAt.longValue();
                // Example: a crash 50 hours ago gives 180000000 / 86400000 = 2 days after
                // truncation.
                daysSinceLastCrash = (System.currentTimeMillis() - crashTime) / 86400000L;
            } else {
                // With no recorded crash, days since last crash falls back to days since install.
                Context fallbackContext = applicationContext;
                if (fallbackContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                    throw null;
                }
                daysSinceLastCrash = getDaysSinceInstall(fallbackContext);
            }
            // Without rules both counts are 0; otherwise each uses the campaign's own look-back
            // period in days.
            int activeDays = rules != null ? countActiveDaysWithin(rules.getActiveDaysPeriodDays()) : 0;
            int sessions = rules != null ? countSessionsWithin(rules.getSessionsPeriodDays()) : 0;
            int sessionContentCount = getPreferences().getInt(KEY_SESSION_CONTENT_COUNT, 0);
            long sessionId = getPreferences().getLong(KEY_SESSION_ID, 0L);
            Long favouriteAddedSession = favouriteSession;
            if (favouriteSession == -1L) {
                favouriteAddedSession = null;
            }
            long lastInterstitial = getPreferences().getLong(KEY_LAST_INTERSTITIAL_AT, 0L);
            Long lastInterstitialAt = lastInterstitial;
            // Stored zero or negative times mean never and are published as null; the last rating
            // time below follows the same rule.
            if (lastInterstitial <= 0L) {
                lastInterstitialAt = null;
            }
            long lastRating = getPreferences().getLong(KEY_LAST_RATING_AT, 0L);
            Long lastRatingAt = lastRating;
            if (lastRating <= 0L) {
                lastRatingAt = null;
            }
            SharedPreferences prefs = getPreferences();
            int ratingDisplayCount = prefs.getInt(KEY_RATING_DISPLAY_COUNT, 0);
            boolean eligible;
            if (rules != null) {
                int minInstallDays = rules.getMinimumInstallDays();
                int minActiveDays = rules.getMinimumActiveDays();
                int activeDaysPeriod = rules.getActiveDaysPeriodDays();
                int minSessions = rules.getMinimumSessions();
                int sessionsPeriod = rules.getSessionsPeriodDays();
                Context rulesContext = applicationContext;
                if (rulesContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                    throw null;
                }
                // Requires install age, active days in the period and sessions in the period all
                // to reach their minimums, evaluated left to right and stopping at the first
                // failure; with >=, a minimum of 0 always passes. Example: a minimum of 3 install
                // days with 2 days installed fails whatever the other counts are.
                if (getDaysSinceInstall(rulesContext) >= minInstallDays && countActiveDaysWithin(activeDaysPeriod) >= minActiveDays
                        && countSessionsWithin(sessionsPeriod) >= minSessions) {
                    eligible = true;
                } else {
                    eligible = false;
                }
            } else {
                eligible = false;
            }
            // Built only when a campaign was found; its last flag is true when the campaign came
            // from cachedCampaign.
            CampaignInfo campaignInfo = campaign != null
                    ? new CampaignInfo(campaign.getEnabled(), campaign.getCriteria(), cachedCampaign != null)
                    : null;
            EngagementSnapshot snapshot = new EngagementSnapshot(consumedNewsIds, appVersion, previousCrashCount,
                    daysSinceInstall, daysSinceLastCrash, activeDays, sessions, sessionContentCount, sessionId,
                    favouriteAddedSession, lastInterstitialAt, lastRatingAt, ratingDisplayCount, eligible,
                    campaignInfo);
            // MutableStateFlow collectors see the snapshot only if it differs by equals from the
            // previous value.
            state.setValue(snapshot);
        }
    }

    /** Registra una apertura de app: actualiza días/sesiones activas y resetea contadores. */
    public static void recordSessionOnAppOpen() {
        long now = System.currentTimeMillis();
        Set activeDays = CollectionsKt.toMutableSet(readTimestamps(KEY_ACTIVE_DAYS));
        // Opens on the same UTC day collapse into one set entry; for example now = 172800000 ms
        // gives day 2.
        activeDays.add(now / 86400000L);
        Set sessionTimes = CollectionsKt.toMutableSet(readTimestamps(KEY_SESSION_TIMES));
        // Each open adds its exact start time in millis; age filtering happens only when
        // countSessionsWithin reads them.
        sessionTimes.add(now);
        // Increments the stored session id; the first open stores 1, since the default is 0.
        SharedPreferences.Editor editor = getPreferences().edit()
                .putLong(KEY_SESSION_ID, getPreferences().getLong(KEY_SESSION_ID, 0L) + 1L);
        // Longs are written back as decimal strings, the form readTimestamps parses.
        ArrayList dayValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(activeDays, 10));
        Iterator dayIterator = activeDays.iterator();
        while (dayIterator.hasNext()) {
            dayValues.add(String.valueOf(((Number) dayIterator.next()).longValue()));
        }
        SharedPreferences.Editor daysEditor = editor.putStringSet(KEY_ACTIVE_DAYS, CollectionsKt.toSet(dayValues));
        ArrayList sessionValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(sessionTimes, 10));
        Iterator sessionIterator = sessionTimes.iterator();
        while (sessionIterator.hasNext()) {
            sessionValues.add(String.valueOf(((Number) sessionIterator.next()).longValue()));
        }
        // All keys go through one editor and one asynchronous apply, which also zeroes the
        // per-session content count and removes the session's content ids.
        daysEditor.putStringSet(KEY_SESSION_TIMES, CollectionsKt.toSet(sessionValues))
                .putInt(KEY_SESSION_CONTENT_COUNT, 0).remove(KEY_SESSION_CONTENT_IDS)
                .apply();
    }

    /**
     * Rethrows a checked exception unchanged by erasing the cast to T, so getDaysSinceInstall need
     * not declare it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
