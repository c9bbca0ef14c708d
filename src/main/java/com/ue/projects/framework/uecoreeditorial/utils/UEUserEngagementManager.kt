/*
 * Keeps user-engagement data in the default shared preferences and decides when to ask the
 * store-rating journey listener to start. initialize must run first: it stores the application
 * context that every preference read needs, loads any saved debug campaign, records the app
 * version, opens a new session and installs a crash recorder. Event methods update counters and
 * then push a fresh snapshot into a StateFlow. Trigger methods combine their own condition with
 * canShowStoreRatingJourney, which tests the rating campaign's criteria. When everything holds,
 * the listener is called and true is returned.
 */
package com.ue.projects.framework.uecoreeditorial.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.ue.projects.framework.uecoreeditorial.datatype.master.UECampaign
import com.ue.projects.framework.uecoreeditorial.datatype.master.UECampaignCriteria
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A process-wide singleton, so session, flag and override state in memory is shared by every
 * caller in the process.
 */
object UEUserEngagementManager {

    /**
     * Preference keys for persisted engagement data. Renaming one drops the stored value, because
     * reads fall back to their defaults.
     */
    private const val KEY_CONSUMED_NEWS_IDS = "ue_user_engagement_consumed_news_ids"
    private const val KEY_APP_VERSION = "ue_user_engagement_app_version"
    private const val KEY_PREVIOUS_CRASH_COUNT = "ue_user_engagement_previous_crash_count"
    private const val KEY_ACTIVE_DAYS = "ue_user_engagement_active_days"
    private const val KEY_SESSION_TIMES = "ue_user_engagement_session_times"
    private const val KEY_SESSION_ID = "ue_user_engagement_session_id"
    private const val KEY_SESSION_CONTENT_COUNT = "ue_user_engagement_session_content_count"
    private const val KEY_SESSION_CONTENT_IDS = "ue_user_engagement_session_content_ids"
    private const val KEY_FAVOURITE_ADDED_SESSION = "ue_user_engagement_favourite_added_session"
    private const val KEY_LAST_INTERSTITIAL_AT = "ue_user_engagement_last_interstitial_at"
    private const val KEY_LAST_RATING_AT = "ue_user_engagement_last_rating_at"
    private const val KEY_RATING_DISPLAY_COUNT = "ue_user_engagement_rating_display_count"
    private const val KEY_CRASH_TIMESTAMPS = "ue_user_engagement_crash_timestamps"

    /**
     * Each debug key mirrors one UECampaignCriteria field. The enabled key also marks whether an
     * override exists at all.
     */
    private const val KEY_DEBUG_CAMPAIGN_ENABLED = "ue_user_engagement_debug_campaign_enabled"
    private const val KEY_DEBUG_DELAY_DAYS = "ue_user_engagement_debug_delay_days"
    private const val KEY_DEBUG_MAX_DISPLAYS = "ue_user_engagement_debug_max_displays"
    private const val KEY_DEBUG_MIN_INSTALL_DAYS = "ue_user_engagement_debug_min_install_days"
    private const val KEY_DEBUG_MIN_ACTIVE_DAYS = "ue_user_engagement_debug_min_active_days"
    private const val KEY_DEBUG_ACTIVE_DAYS_PERIOD = "ue_user_engagement_debug_active_days_period"
    private const val KEY_DEBUG_MIN_SESSIONS = "ue_user_engagement_debug_min_sessions"
    private const val KEY_DEBUG_SESSIONS_PERIOD = "ue_user_engagement_debug_sessions_period"
    private const val KEY_DEBUG_MIN_CONTENT_VIEWS = "ue_user_engagement_debug_min_content_views"
    private const val KEY_DEBUG_CHECK_CRASHES = "ue_user_engagement_debug_check_crashes"
    private const val KEY_DEBUG_CRASHES_PERIOD = "ue_user_engagement_debug_crashes_period"
    private const val KEY_DEBUG_MINUTES_SINCE_INTERSTITIAL = "ue_user_engagement_debug_minutes_since_interstitial"
    private const val KEY_DEBUG_CHECK_PREMIUM = "ue_user_engagement_debug_check_premium"
    private const val KEY_DEBUG_PREMIUM_REQUIRED = "ue_user_engagement_debug_premium_required"

    private const val APP_RATING_CAMPAIGN_ID = "app_rating"
    /**
     * 86,400,000 ms. Dividing epoch millis by it gives the day index kept in the active-days set.
     */
    private const val DAY_MS = 24L * 60L * 60L * 1_000L
    /**
     * Sentinel for "no favourite team added yet". Real session ids start at 1, because the first
     * session start writes 0 + 1.
     */
    private const val NO_SESSION = -1L

    /**
     * Set only by initialize. Any method that reads preferences before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var applicationContext: Context
    private var debugCampaignOverride: UECampaign? = null
    private var storeRatingJourneyListener: StoreRatingJourneyListener? = null
    /**
     * Held in memory only, so a pending live-notification return is lost when the process ends.
     */
    private var liveNotificationOpened = false

    /**
     * Read without the lock by publishSnapshot, so snapshots are skipped until initialize has
     * finished.
     */
    @Volatile
    private var initialized: Boolean = false

    /**
     * Stays null until initialize publishes the first snapshot.
     */
    private val _snapshot = MutableStateFlow<UEUserEngagementSnapshot?>(null)
    val snapshot: StateFlow<UEUserEngagementSnapshot?> = _snapshot.asStateFlow()

    interface StoreRatingJourneyListener {
        fun onStoreRatingJourneyRequested()
    }

    /**
     * Idempotent under the object lock: later calls return at once, so each process records one
     * session and installs one crash handler. initialized is set before publishSnapshot because
     * publishSnapshot does nothing while the flag is false.
     */
    fun initialize(application: Application, appVersion: String, storeRatingJourneyListener: StoreRatingJourneyListener) {
        synchronized(this) {
            if (initialized) return
            applicationContext = application.applicationContext
            this@UEUserEngagementManager.storeRatingJourneyListener = storeRatingJourneyListener
            debugCampaignOverride = loadDebugCampaignOverride()
            preferences().edit().putString(KEY_APP_VERSION, appVersion).apply()
            recordSessionStarted()
            initializeCrashTracking()
            initialized = true
            publishSnapshot()
        }
    }

    /**
     * Blank or null ids are ignored. The all-time set and the per-session set are separate, so an
     * article read in an earlier session still counts toward this session's content total.
     */
    fun onNewsConsumed(activity: FragmentActivity, contentId: String?) {
        if (contentId.isNullOrBlank()) return
        val consumedNewsIds = getConsumedNewsIds().toMutableSet()
        if (consumedNewsIds.add(contentId)) {
            preferences().edit().putStringSet(KEY_CONSUMED_NEWS_IDS, consumedNewsIds).apply()
        }
        recordSessionContent(contentId)
        publishSnapshot()
    }

    /**
     * Example: minimum content views 3 with 2 articles read gives false, unless a live item was
     * opened from a notification since the last return. With no campaign the method returns before
     * clearing the flag, so the flag stays set.
     */
    fun onNavigationReturned(isPremium: Boolean): Boolean {
        val campaign = ratingCampaign() ?: return false
        val criteria = campaign.criteria
        val contentCriteriaMet = sessionContentCount() >= criteria.minimumContentViewsBeforeNavigation
        // The live-notification flag only applies to the first navigation return after it was set
        val liveNotificationReturn = liveNotificationOpened
        liveNotificationOpened = false
        return evaluateStoreRatingTrigger(
            isEligible = (contentCriteriaMet || liveNotificationReturn) &&
                canShowStoreRatingJourney(isPremium)
        )
    }

    /**
     * A later call overwrites the stored session, which moves the eligibility point forward.
     */
    fun onFavouriteTeamAdded() {
        preferences().edit().putLong(KEY_FAVOURITE_ADDED_SESSION, currentSessionId()).apply()
        publishSnapshot()
    }

    /**
     * Eligible only in a session later than the one where a team was added. Example: a team added
     * in session 4 gives false for the rest of session 4 and can give true from session 5 onward.
     */
    fun onMyMarcaEntered(isPremium: Boolean): Boolean {
        val favouriteSessionId = preferences().getLong(KEY_FAVOURITE_ADDED_SESSION, NO_SESSION)
        return evaluateStoreRatingTrigger(
            isEligible = favouriteSessionId != NO_SESSION &&
                currentSessionId() > favouriteSessionId &&
                canShowStoreRatingJourney(isPremium)
        )
    }

    fun onLiveOpenedFromNotification() {
        liveNotificationOpened = true
    }

    /**
     * The stored time drives hasRecentInterstitial, which blocks the rating journey for the
     * configured minutes.
     */
    fun recordInterstitialShown() {
        preferences().edit().putLong(KEY_LAST_INTERSTITIAL_AT, System.currentTimeMillis()).apply()
        publishSnapshot()
    }

    /**
     * A trigger returning true does not count as a display. The host must call this after actually
     * showing the journey, or the delay and maximum-display limits never take effect.
     */
    fun recordStoreRatingJourneyShown() {
        preferences().edit()
            .putLong(KEY_LAST_RATING_AT, System.currentTimeMillis())
            .putInt(KEY_RATING_DISPLAY_COUNT, ratingDisplayCount() + 1)
            .apply()
        publishSnapshot()
    }

    /**
     * The listener is called synchronously on the caller's thread before true is returned.
     */
    private fun evaluateStoreRatingTrigger(isEligible: Boolean): Boolean {
        if (!isEligible) return false
        storeRatingJourneyListener?.onStoreRatingJourneyRequested()
        return true
    }

    /**
     * Persists the override so loadDebugCampaignOverride restores it on the next initialize. It
     * also takes effect at once in memory.
     */
    fun setDebugCampaign(enabled: Boolean, criteria: UECampaignCriteria) {
        val override = UECampaign(APP_RATING_CAMPAIGN_ID, enabled, criteria)
        saveDebugCampaignOverride(override)
        debugCampaignOverride = override
        publishSnapshot()
    }

    /**
     * Removing every debug key makes the contains check fail on the next launch. ratingCampaign
     * then falls back to the master config.
     */
    fun resetDebugCampaign() {
        debugCampaignOverride = null
        preferences().edit().apply {
            DEBUG_CAMPAIGN_KEYS.forEach(::remove)
            apply()
        }
        publishSnapshot()
    }

    /**
     * Conditions short-circuit left to right. Example: checkPremium true with premiumRequiredValue
     * false lets only non-premium users through. With checkPremium false, isPremium is ignored.
     */
    fun canShowStoreRatingJourney(isPremium: Boolean): Boolean {
        val campaign = ratingCampaign() ?: return false
        val criteria = campaign.criteria
        val now = System.currentTimeMillis()

        return campaign.enabled &&
            isHeavyUser(
                minimumInstallDays = criteria.minimumInstallDays,
                minimumActiveDays = criteria.minimumActiveDays,
                activeDaysPeriodDays = criteria.activeDaysPeriodDays,
                minimumSessions = criteria.minimumSessions,
                sessionsPeriodDays = criteria.sessionsPeriodDays
            ) &&
            (!criteria.checkPremium || isPremium == criteria.premiumRequiredValue) &&
            (!criteria.checkRecentCrashes || !hasCrashesInLast(criteria.recentCrashesPeriodDays)) &&
            !hasRecentInterstitial(criteria.minimumMinutesSinceLastInterstitial) &&
            canDisplayAgain(criteria.delayDaysBetweenBannerDisplay, criteria.maxBannerDisplay, now)
    }

    /**
     * Active days and sessions are reported as 0 when there is no campaign, because their windows
     * come from the campaign criteria.
     */
    fun getSnapshot(): UEUserEngagementSnapshot {
        val campaign = ratingCampaign()
        val criteria = campaign?.criteria
        val preference = preferences()
        val favouriteSessionId = preference.getLong(KEY_FAVOURITE_ADDED_SESSION, NO_SESSION)

        return UEUserEngagementSnapshot(
            consumedNewsIds = getConsumedNewsIds(),
            appVersion = preference.getString(KEY_APP_VERSION, null),
            previousCrashCount = preference.getInt(KEY_PREVIOUS_CRASH_COUNT, 0),
            daysSinceInstall = getDaysSinceInstall(applicationContext),
            daysWithoutCrashes = daysWithoutCrashes(),
            activeDays = criteria?.let { countDaysInLast(it.activeDaysPeriodDays) } ?: 0,
            sessions = criteria?.let { countSessionsInLast(it.sessionsPeriodDays) } ?: 0,
            sessionContentCount = sessionContentCount(),
            currentSessionId = currentSessionId(),
            favouriteTeamSessionId = favouriteSessionId.takeIf { it != NO_SESSION },
            lastInterstitialAt = preference.getLong(KEY_LAST_INTERSTITIAL_AT, 0L).takeIf { it > 0L },
            lastRatingAt = preference.getLong(KEY_LAST_RATING_AT, 0L).takeIf { it > 0L },
            ratingDisplayCount = ratingDisplayCount(),
            isHeavyUser = criteria?.let {
                isHeavyUser(
                    minimumInstallDays = it.minimumInstallDays,
                    minimumActiveDays = it.minimumActiveDays,
                    activeDaysPeriodDays = it.activeDaysPeriodDays,
                    minimumSessions = it.minimumSessions,
                    sessionsPeriodDays = it.sessionsPeriodDays
                )
            } ?: false,
            campaign = campaign?.let {
                UEAppRatingCampaignSnapshot(
                    enabled = it.enabled,
                    criteria = it.criteria,
                    isDebugOverride = debugCampaignOverride != null
                )
            }
        )
    }

    /**
     * orEmpty guards against a null return, so callers always get a set.
     */
    fun getConsumedNewsIds(): Set<String> {
        return preferences().getStringSet(KEY_CONSUMED_NEWS_IDS, emptySet()).orEmpty()
    }

    /**
     * toDays truncates, so an install 36 hours ago reports 1 day.
     */
    fun getDaysSinceInstall(context: Context): Long {
        val firstInstallTime = context.packageManager
            .getPackageInfo(context.packageName, 0)
            .firstInstallTime

        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstInstallTime)
    }

    fun resetConsumedNews() {
        preferences().edit().remove(KEY_CONSUMED_NEWS_IDS).apply()
        publishSnapshot()
    }

    /**
     * The install-age test is strict: a minimum of 7 days needs at least 8 whole days since
     * install.
     */
    private fun isHeavyUser(
        minimumInstallDays: Int,
        minimumActiveDays: Int,
        activeDaysPeriodDays: Int,
        minimumSessions: Int,
        sessionsPeriodDays: Int
    ): Boolean {
        return getDaysSinceInstall(applicationContext) > minimumInstallDays &&
            countDaysInLast(activeDaysPeriodDays) >= minimumActiveDays &&
            countSessionsInLast(sessionsPeriodDays) >= minimumSessions
    }

    /**
     * Storing the day index collapses several sessions on the same day into one active day. Each
     * call also advances the session id and clears the previous session's content tracking.
     */
    private fun recordSessionStarted() {
        val now = System.currentTimeMillis()
        // Active days are stored as day indexes since the epoch, session times as millis
        val activeDays = getTimestamps(KEY_ACTIVE_DAYS).toMutableSet().apply {
            add(now / DAY_MS)
        }
        val sessionTimes = getTimestamps(KEY_SESSION_TIMES).toMutableSet().apply {
            add(now)
        }

        preferences().edit()
            .putLong(KEY_SESSION_ID, currentSessionId() + 1L)
            .putStringSet(KEY_ACTIVE_DAYS, activeDays.map(Long::toString).toSet())
            .putStringSet(KEY_SESSION_TIMES, sessionTimes.map(Long::toString).toSet())
            .putInt(KEY_SESSION_CONTENT_COUNT, 0)
            .remove(KEY_SESSION_CONTENT_IDS)
            .apply()
    }

    /**
     * An id already seen this session returns without writing, so the count always equals the size
     * of the id set.
     */
    private fun recordSessionContent(contentId: String) {
        val sessionContentIds = preferences().getStringSet(KEY_SESSION_CONTENT_IDS, emptySet()).orEmpty().toMutableSet()
        if (!sessionContentIds.add(contentId)) return

        preferences().edit()
            .putStringSet(KEY_SESSION_CONTENT_IDS, sessionContentIds)
            .putInt(KEY_SESSION_CONTENT_COUNT, sessionContentIds.size)
            .apply()
    }

    /**
     * Each day index is turned back into the start of its day in epoch time. Example with days =
     * 7: today and the 6 previous days pass, while the day 7 indexes back is at least 7 days old
     * and fails. With days = 0, nothing counts.
     */
    private fun countDaysInLast(days: Int): Int {
        val now = System.currentTimeMillis()
        return getTimestamps(KEY_ACTIVE_DAYS).count { activeDay ->
            now - activeDay * DAY_MS < TimeUnit.DAYS.toMillis(days.toLong())
        }
    }

    /**
     * Uses raw session start times, so the window is an exact rolling one rather than aligned to
     * day boundaries.
     */
    private fun countSessionsInLast(days: Int): Int {
        val now = System.currentTimeMillis()
        return getTimestamps(KEY_SESSION_TIMES).count { sessionTime ->
            now - sessionTime < TimeUnit.DAYS.toMillis(days.toLong())
        }
    }

    /**
     * 0 means no interstitial has been recorded. With minutes = 0 the result is always false.
     */
    private fun hasRecentInterstitial(minutes: Int): Boolean {
        val lastInterstitialAt = preferences().getLong(KEY_LAST_INTERSTITIAL_AT, 0L)
        return lastInterstitialAt > 0L &&
            System.currentTimeMillis() - lastInterstitialAt < TimeUnit.MINUTES.toMillis(minutes.toLong())
    }

    /**
     * Crash times come from the uncaught-exception handler installed in initializeCrashTracking.
     */
    private fun hasCrashesInLast(days: Int): Boolean {
        val now = System.currentTimeMillis()
        return getTimestamps(KEY_CRASH_TIMESTAMPS).any { crashAt ->
            now - crashAt < TimeUnit.DAYS.toMillis(days.toLong())
        }
    }

    /**
     * With no crash recorded, the whole time since install counts as crash-free.
     */
    private fun daysWithoutCrashes(): Long {
        val lastCrashAt = getTimestamps(KEY_CRASH_TIMESTAMPS).maxOrNull()
        if (lastCrashAt != null) {
            return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - lastCrashAt)
        }

        return getDaysSinceInstall(applicationContext)
    }

    /**
     * A maximum of 0 or less means no display limit. A last rating time of 0 means never shown.
     * Example: with a 30-day delay, a display 29 days ago gives false.
     */
    private fun canDisplayAgain(delayDays: Int, maxDisplays: Int, now: Long): Boolean {
        if (maxDisplays > 0 && ratingDisplayCount() >= maxDisplays) return false
        val lastRatingAt = preferences().getLong(KEY_LAST_RATING_AT, 0L)
        return lastRatingAt == 0L || now - lastRatingAt >= TimeUnit.DAYS.toMillis(delayDays.toLong())
    }

    /**
     * A debug override always wins over the campaign from the master config.
     */
    private fun ratingCampaign(): UECampaign? {
        return debugCampaignOverride
            ?: UEMaster.getMaster(applicationContext).getmConfig()
                ?.campaigns
                ?.firstOrNull { it.id == APP_RATING_CAMPAIGN_ID }
    }

    /**
     * Missing criteria keys fall back to 0 or false, so a partly written override still loads.
     */
    private fun loadDebugCampaignOverride(): UECampaign? {
        val preference = preferences()
        if (!preference.contains(KEY_DEBUG_CAMPAIGN_ENABLED)) return null

        val criteria = UECampaignCriteria(
            delayDaysBetweenBannerDisplay = preference.getInt(KEY_DEBUG_DELAY_DAYS, 0),
            maxBannerDisplay = preference.getInt(KEY_DEBUG_MAX_DISPLAYS, 0),
            minimumInstallDays = preference.getInt(KEY_DEBUG_MIN_INSTALL_DAYS, 0),
            minimumActiveDays = preference.getInt(KEY_DEBUG_MIN_ACTIVE_DAYS, 0),
            activeDaysPeriodDays = preference.getInt(KEY_DEBUG_ACTIVE_DAYS_PERIOD, 0),
            minimumSessions = preference.getInt(KEY_DEBUG_MIN_SESSIONS, 0),
            sessionsPeriodDays = preference.getInt(KEY_DEBUG_SESSIONS_PERIOD, 0),
            minimumContentViewsBeforeNavigation = preference.getInt(KEY_DEBUG_MIN_CONTENT_VIEWS, 0),
            checkRecentCrashes = preference.getBoolean(KEY_DEBUG_CHECK_CRASHES, false),
            recentCrashesPeriodDays = preference.getInt(KEY_DEBUG_CRASHES_PERIOD, 0),
            minimumMinutesSinceLastInterstitial = preference.getInt(KEY_DEBUG_MINUTES_SINCE_INTERSTITIAL, 0),
            checkPremium = preference.getBoolean(KEY_DEBUG_CHECK_PREMIUM, false),
            premiumRequiredValue = preference.getBoolean(KEY_DEBUG_PREMIUM_REQUIRED, false)
        )

        return UECampaign(
            id = APP_RATING_CAMPAIGN_ID,
            enabled = preference.getBoolean(KEY_DEBUG_CAMPAIGN_ENABLED, false),
            criteria = criteria
        )
    }

    private fun saveDebugCampaignOverride(campaign: UECampaign) {
        val criteria = campaign.criteria
        preferences().edit()
            .putBoolean(KEY_DEBUG_CAMPAIGN_ENABLED, campaign.enabled)
            .putInt(KEY_DEBUG_DELAY_DAYS, criteria.delayDaysBetweenBannerDisplay)
            .putInt(KEY_DEBUG_MAX_DISPLAYS, criteria.maxBannerDisplay)
            .putInt(KEY_DEBUG_MIN_INSTALL_DAYS, criteria.minimumInstallDays)
            .putInt(KEY_DEBUG_MIN_ACTIVE_DAYS, criteria.minimumActiveDays)
            .putInt(KEY_DEBUG_ACTIVE_DAYS_PERIOD, criteria.activeDaysPeriodDays)
            .putInt(KEY_DEBUG_MIN_SESSIONS, criteria.minimumSessions)
            .putInt(KEY_DEBUG_SESSIONS_PERIOD, criteria.sessionsPeriodDays)
            .putInt(KEY_DEBUG_MIN_CONTENT_VIEWS, criteria.minimumContentViewsBeforeNavigation)
            .putBoolean(KEY_DEBUG_CHECK_CRASHES, criteria.checkRecentCrashes)
            .putInt(KEY_DEBUG_CRASHES_PERIOD, criteria.recentCrashesPeriodDays)
            .putInt(KEY_DEBUG_MINUTES_SINCE_INTERSTITIAL, criteria.minimumMinutesSinceLastInterstitial)
            .putBoolean(KEY_DEBUG_CHECK_PREMIUM, criteria.checkPremium)
            .putBoolean(KEY_DEBUG_PREMIUM_REQUIRED, criteria.premiumRequiredValue)
            .apply()
    }

    /**
     * Uses commit rather than apply because the process is about to die and an asynchronous write
     * may never reach disk. The previous handler runs afterwards; if there was none, nothing else
     * runs.
     */
    private fun initializeCrashTracking() {
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Records the crash synchronously, then delegates to the previously installed handler
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            val crashTimes = getTimestamps(KEY_CRASH_TIMESTAMPS).toMutableSet().apply {
                add(System.currentTimeMillis())
            }
            preferences().edit()
                .putInt(KEY_PREVIOUS_CRASH_COUNT, preferences().getInt(KEY_PREVIOUS_CRASH_COUNT, 0) + 1)
                .putStringSet(KEY_CRASH_TIMESTAMPS, crashTimes.map(Long::toString).toSet())
                .commit()
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }

    /**
     * Reset to 0 by every session start.
     */
    private fun sessionContentCount(): Int = preferences().getInt(KEY_SESSION_CONTENT_COUNT, 0)

    /**
     * 0 before the first session start.
     */
    private fun currentSessionId(): Long = preferences().getLong(KEY_SESSION_ID, 0L)

    private fun ratingDisplayCount(): Int = preferences().getInt(KEY_RATING_DISPLAY_COUNT, 0)

    /**
     * Entries that do not parse as Long are dropped instead of failing the read.
     */
    private fun getTimestamps(key: String): Set<Long> {
        return preferences().getStringSet(key, emptySet())
            .orEmpty()
            .mapNotNull(String::toLongOrNull)
            .toSet()
    }

    /**
     * Every call asks PreferenceManager for the default preferences through the stored context, so
     * initialize must have run.
     */
    private fun preferences(): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(applicationContext)

    /**
     * Snapshots are rebuilt in full from preferences each time, not patched in place.
     */
    private fun publishSnapshot() {
        if (!initialized) return
        _snapshot.value = getSnapshot()
    }

    /**
     * resetDebugCampaign removes exactly these keys. A new debug key must be added here too, or it
     * survives a reset.
     */
    private val DEBUG_CAMPAIGN_KEYS = arrayOf(
        KEY_DEBUG_CAMPAIGN_ENABLED,
        KEY_DEBUG_DELAY_DAYS,
        KEY_DEBUG_MAX_DISPLAYS,
        KEY_DEBUG_MIN_INSTALL_DAYS,
        KEY_DEBUG_MIN_ACTIVE_DAYS,
        KEY_DEBUG_ACTIVE_DAYS_PERIOD,
        KEY_DEBUG_MIN_SESSIONS,
        KEY_DEBUG_SESSIONS_PERIOD,
        KEY_DEBUG_MIN_CONTENT_VIEWS,
        KEY_DEBUG_CHECK_CRASHES,
        KEY_DEBUG_CRASHES_PERIOD,
        KEY_DEBUG_MINUTES_SINCE_INTERSTITIAL,
        KEY_DEBUG_CHECK_PREMIUM,
        KEY_DEBUG_PREMIUM_REQUIRED
    )
}
