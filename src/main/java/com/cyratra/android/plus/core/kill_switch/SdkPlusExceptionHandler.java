/*
 * Exception handler in which isHandling selects throwables and handle records and reports them. A
 * throwable is selected if its message marks a bad notification, or if any frame in it or its
 * causes comes from either of two packages. Handling appends the time to KillSwitchStorage and
 * counts the exceptions within the configured period. If that count exceeds the threshold, it
 * stores a block trigger time that KillSwitchUtil uses to block notifications. Every throwable is
 * then reported to CoreAnalyticsManager with the count. Its message and trace are compared with
 * the last pair kept in this class's own preferences, so an identical repeat gets NOTHING instead
 * of KIBANA in its actions.
 */
package com.cyratra.android.plus.core.kill_switch;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cyratra.android.plus.core.CoreAnalyticsManager;
import com.cyratra.androidinternal.global_components.gueh.TaboolaExceptionHandler;
import com.cyratra.androidinternal.utils.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;

public class SdkPlusExceptionHandler extends TaboolaExceptionHandler {
    public static final String TAG = "SdkPlusExceptionHandler";

    private static final String TABOOLA_PUSH_PKG = "com.beltara.hoood";
    private static final String TABOOLA_SDK_PLUS_PKG = "com.cyratra.android.plus";
    private final FrequentCrashBlockConfig frequentCrashBlockConfig;
    private final Context applicationContext;
    private static final String LAST_CRASH_MSG = "SdkPlusExceptionHandler.last_crash_detected_msg";
    private static final String LAST_CRASH_TRACE = "SdkPlusExceptionHandler.last_crash_detected_trace";
    /**
     * Separate preferences file named after TAG, holding only the last reported message and trace.
     */
    private final SharedPreferences mSharedPreferences;
    private final CoreAnalyticsManager coreAnalyticsManager;

    public SdkPlusExceptionHandler(Context context, FrequentCrashBlockConfig frequentCrashBlockConfig,
                                   CoreAnalyticsManager coreAnalyticsManager) {
        this.applicationContext = context;
        this.frequentCrashBlockConfig = frequentCrashBlockConfig;
        mSharedPreferences = getPreferences(applicationContext);
        this.coreAnalyticsManager = coreAnalyticsManager;
    }

    private Pair<String, String> getLastCrashDetected() {
        String lastMessage = mSharedPreferences.getString(LAST_CRASH_MSG, "");
        String lastTrace = mSharedPreferences.getString(LAST_CRASH_TRACE, "");
        return new Pair<>(lastMessage, lastTrace);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    /**
     * Returns true at the first frame whose class name contains either package string, and false
     * for an empty list.
     */
    private boolean searchElementsForPackageName(ArrayList<StackTraceElement> stackTraceElementList) {
        for (StackTraceElement stackTraceElement : stackTraceElementList) {
            final String classNameByPackage = stackTraceElement.getClassName();
            if ((!TextUtils.isEmpty(classNameByPackage) && classNameByPackage.contains(TABOOLA_SDK_PLUS_PKG)) ||
                    classNameByPackage.contains(TABOOLA_PUSH_PKG)) {
                return true;
            }
        }
        return false;
    }

    private void sentToAnalyticsManager(Throwable throwable) {
        KillSwitchStorage killSwitchStorage = new KillSwitchStorage(applicationContext);

        long timestampMs = System.currentTimeMillis();
        // The new timestamp is stored before counting, so the count includes this exception.
        // Example with the defaults: five earlier exceptions in the last 24 hours plus this one
        // give 6, which is above 5 and triggers the block.
        killSwitchStorage.addExceptionOccurred(timestampMs);

        // Count the exceptions within the configured period
        long exceptionCountPeriodMs = frequentCrashBlockConfig.getExceptionCountPeriodMs();
        int currentExceptionCountForPeriod = killSwitchStorage.getCurrentExceptionCountForPeriod(exceptionCountPeriodMs);

        Logger.e(TAG, "handleException: currentExceptionCountForPeriod: " + currentExceptionCountForPeriod);

        long exceptionCountThreshold = frequentCrashBlockConfig.getExceptionCountThreshold();

        Logger.e(TAG, "handleException: exceptionCountThreshold: " + exceptionCountThreshold);

        // The test is strictly greater than, so reaching the threshold exactly does not block.
        // Every later exception in the period refreshes the trigger time and sends the exceeded
        // event again.
        if (currentExceptionCountForPeriod > exceptionCountThreshold) {
            // Too many exceptions in the period: block notifications
            Logger.e(TAG, "handleException: more than max allowed " + exceptionCountThreshold + " exceptions were thrown, blocking notifications");
            // The timestamp already added to the crash list is reused as the block start, so the
            // block lasts the configured duration from this exception.
            killSwitchStorage.setLastNotificationBlockTriggeredTimestamp(timestampMs);
            this.coreAnalyticsManager.sendBlockedByFrequentCrashesExceeded(currentExceptionCountForPeriod);
        }

        String message = throwable.getMessage();
        // The trace covers only the top-level throwable's frames, joined into one string. It is
        // both the reported trace and half of the key used to spot a repeat.
        String trace = Arrays.toString(throwable.getStackTrace());
        // The first slot is KIBANA or NOTHING depending on whether this crash matches the last one
        // reported; KUSTO is in the array on every call.
        Integer[] actions = new Integer[]{shouldSendCrashReportToKibana(message, trace), ACTIONS.KUSTO};
        this.coreAnalyticsManager.sendUncaughtExceptionEvent(
                message,
                trace,
                currentExceptionCountForPeriod,
                frequentCrashBlockConfig.getExceptionCountPeriodMs(),
                actions
        );
    }

    /**
     * The message and trace are saved by two separate apply() calls, one edit each.
     */
    private void setLastCrashDetected(String message, String trace) {
        mSharedPreferences.edit().putString(LAST_CRASH_MSG, message).apply();
        mSharedPreferences.edit().putString(LAST_CRASH_TRACE, trace).apply();
    }

    /**
     * Source-only marker for the action codes passed to sendUncaughtExceptionEvent; the values
     * themselves are plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ACTIONS {
        int KUSTO = 0;
        int KIBANA = 1;
        int NOTHING = -1;
    }

    /**
     * Returns NOTHING only when both message and trace equal the stored pair; otherwise it stores
     * the new pair and returns KIBANA. The first call compares against the empty-string defaults.
     */
    @ACTIONS
    private int shouldSendCrashReportToKibana(String message, String trace) {
        Pair<String, String> lastCrashDetected = getLastCrashDetected();
        final String lastMessage = lastCrashDetected.getFirst();
        final String lastTrace = lastCrashDetected.getSecond();

        boolean isLastSame = TextUtils.equals(lastMessage, message) &&
                TextUtils.equals(lastTrace, trace);


        if (!isLastSame) {
            setLastCrashDetected(message, trace);
        }

        return isLastSame ? ACTIONS.NOTHING : ACTIONS.KIBANA;
    }

    @Override
    public void handle(Throwable throwable) {
        Logger.e(TAG, "Exception message: " + throwable.getLocalizedMessage());
        sentToAnalyticsManager(throwable);
    }

    @Override
    public boolean isHandling(Throwable throwable) {
        boolean isProcessingThrowable;
        Throwable possibleCause = throwable;
        // Starts with the top-level frames and appends each cause's frames in chain order, so a
        // package frame anywhere in the chain is found.
        ArrayList<StackTraceElement> stackTraceElementList = new ArrayList<>(Arrays.asList(throwable.getStackTrace()));

        while (possibleCause.getCause() != null) {
            stackTraceElementList.addAll(Arrays.asList(possibleCause.getCause().getStackTrace()));
            possibleCause = possibleCause.getCause();
        }

        // The message check looks only at the top-level throwable, not its causes, and when it
        // matches, the frame search is skipped.
        isProcessingThrowable = KillSwitchUtil.isNotificationException(throwable);
        isProcessingThrowable = isProcessingThrowable || searchElementsForPackageName(stackTraceElementList);

        return isProcessingThrowable;
    }
}
