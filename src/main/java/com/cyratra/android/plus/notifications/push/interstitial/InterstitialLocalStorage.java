/*
 * Persists the interstitial counters and identifiers through AbstractLocalStorage's typed get and
 * put helpers, under the storage name interstitial_local_storage. The daily impression count is
 * tied to a stored date key, encoded as year * 1000 + day-of-year from the default Calendar. It is
 * zeroed lazily whenever it is read or incremented on a different day. The push open count ignores
 * dates and is cleared only by resetPushOpenCount, while device and user IDs are random uppercase
 * UUIDs created on first request and then reused.
 */
package com.cyratra.android.plus.notifications.push.interstitial;

import android.content.Context;

import com.cyratra.android.plus.common.AbstractLocalStorage;

import java.util.Calendar;
import java.util.UUID;

public class InterstitialLocalStorage extends AbstractLocalStorage {

    private static final String INTERSTITIAL_SHARED_PREFS_FILE_NAME = "interstitial_local_storage";

    private static final String KEY_IMPRESSIONS_TODAY = "interstitial_impressions_today";
    private static final String KEY_LAST_IMPRESSION_DATE = "interstitial_last_impression_date";
    private static final String KEY_LAST_SHOW_TIMESTAMP = "interstitial_last_show_timestamp";
    private static final String KEY_PUSH_OPEN_COUNT = "interstitial_push_open_count";
    private static final String KEY_DEVICE_ID = "interstitial_device_id";
    private static final String KEY_USER_ID = "interstitial_user_id";

    private static final int YEAR_DAY_ENCODING_MULTIPLIER = 1000;

    public InterstitialLocalStorage(Context context) {
        super(context, INTERSTITIAL_SHARED_PREFS_FILE_NAME);
    }

    private int getTodayDayOfYear() {
        Calendar today = Calendar.getInstance();
        // Day-of-year never exceeds 366, so multiplying by 1000 keeps every day distinct: day 45
        // of year Y encodes as Y*1000 + 45.
        return today.get(Calendar.YEAR) * YEAR_DAY_ENCODING_MULTIPLIER + today.get(Calendar.DAY_OF_YEAR);
    }

    private void resetIfNewDay() {
        int today = getTodayDayOfYear();
        int lastDate = getInt(KEY_LAST_IMPRESSION_DATE);
        // Any mismatch with today, including a value never written before, zeros the count and
        // stores today, so the first read on a new day returns 0.
        if (lastDate != today) {
            putInt(KEY_IMPRESSIONS_TODAY, 0);
            putInt(KEY_LAST_IMPRESSION_DATE, today);
        }
    }

    // --- Daily impression tracking ---

    public int getImpressionsToday() {
        resetIfNewDay();
        int count = getInt(KEY_IMPRESSIONS_TODAY);
        // A stored -1 is reported as 0, so callers always see a count of at least 0.
        return count == -1 ? 0 : count;
    }

    public void incrementImpressionsToday() {
        resetIfNewDay();
        // Reading through getImpressionsToday applies the same -1-to-0 mapping before adding one.
        int current = getImpressionsToday();
        putInt(KEY_IMPRESSIONS_TODAY, current + 1);
    }

    // --- Timestamp tracking ---

    public long getLastShowTimestamp() {
        // InterstitialFrequencyCapper treats a value of 0 or below as never shown.
        return getLong(KEY_LAST_SHOW_TIMESTAMP);
    }

    public void setLastShowTimestamp(long timestamp) {
        putLong(KEY_LAST_SHOW_TIMESTAMP, timestamp);
    }

    // --- Push opened count tracking ---

    public int getPushOpenCount() {
        int count = getInt(KEY_PUSH_OPEN_COUNT);
        return count == -1 ? 0 : count;
    }

    public void incrementPushOpenCount() {
        int current = getPushOpenCount();
        putInt(KEY_PUSH_OPEN_COUNT, current + 1);
    }

    /**
     * After this call the next incrementPushOpenCount yields 1, which the capper's cadence check
     * allows.
     */
    public void resetPushOpenCount() {
        putInt(KEY_PUSH_OPEN_COUNT, 0);
    }

    // --- Device and User ID tracking ---

    public String getOrCreateDeviceId() {
        String existing = getString(KEY_DEVICE_ID);
        // A stored empty string counts as absent, so a fresh ID is generated and stored in its
        // place.
        if (existing != null && !existing.isEmpty()) {
            return existing;
        }
        String deviceId = UUID.randomUUID().toString().toUpperCase();
        putString(KEY_DEVICE_ID, deviceId);
        return deviceId;
    }

    public String getOrCreateUserId() {
        String existing = getString(KEY_USER_ID);
        if (existing != null && !existing.isEmpty()) {
            return existing;
        }
        String userId = UUID.randomUUID().toString().toUpperCase();
        putString(KEY_USER_ID, userId);
        return userId;
    }
}
