/*
 * Reports uncaught exceptions to two remote endpoints when any frame of the exception, or of any
 * chained cause, is in the SDK package. handle() picks the actions: Kusto every time, and Kibana
 * unless shared preferences already hold the same message and stack trace. handleCrashAction posts
 * each send to a dedicated HandlerThread, then blocks the crashing thread on a CountDownLatch for
 * up to REPORT_TIMEOUT seconds so the reports can go out. A successful Kibana send stores the
 * crash in shared preferences, which suppresses a Kibana report of an identical crash later.
 */
package com.cyratra.androidinternal.global_components.gueh;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.cyratra.androidinternal.Taboola;
import com.cyratra.androidinternal.api.HttpError;
import com.cyratra.androidinternal.api.HttpManager;
import com.cyratra.androidinternal.api.HttpResponse;
import com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo;
import com.cyratra.androidinternal.global_components.network.NetworkManager;
import com.cyratra.androidinternal.global_components.network.handlers.KibanaHandler;
import com.cyratra.androidinternal.global_components.network.handlers.KustoHandler;
import com.cyratra.androidinternal.global_components.network.requests.kibana.GlobalExceptionKibanaReport;
import com.cyratra.androidinternal.global_components.network.requests.kusto.GlobalExceptionKustoReport;
import com.cyratra.androidinternal.utils.Logger;
import com.cyratra.androidinternal.utils.SharedPrefUtil;
import com.cyratra.androidinternal.utils.network.KibanaUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public class SDKExceptionHandler extends TaboolaExceptionHandler{
    private static final String TAG = SDKExceptionHandler.class.getSimpleName();

    private static final String TABOOLA_SDK_PKG = "com.cyratra.android";
    private static final String TABOOLA_SDK_PLUS_PKG = "com.cyratra.android.plus";
    private static final String TABOOLA_SDK_VERTICAL_PKG = "com.cyratra.android.vertical";
    /**
     * In seconds; caps how long the crashing thread waits for all reports together.
     */
    private static final int REPORT_TIMEOUT = 5;

    private Context mContext;
    /**
     * Bound to the looper of the thread started in the constructor, so every network send runs
     * there rather than on the crashing thread.
     */
    private final Handler mHandler;
    private NetworkManager mNetworkManager;
    private final KibanaHandler mKibanaHandler;
    private final KustoHandler mKustoHandler;

    public SDKExceptionHandler(Context context, NetworkManager networkManager) {
        mContext = context;
        mNetworkManager = networkManager;
        // The thread is started before getLooper(), which waits until that thread's looper is
        // ready.
        Looper reportLooper = createReportLooper();
        mHandler = new Handler(reportLooper);
        mKustoHandler = mNetworkManager.getKustoHandler();
        mKibanaHandler = mNetworkManager.getKibanaHandler();
    }

    /**
     * Values handled by handleCrashAction; NOTHING and any unknown value release their latch slot
     * at once.
     */
    @IntDef({ACTIONS.NOTHING, ACTIONS.KUSTO, ACTIONS.KIBANA})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ACTIONS {
        int NOTHING = -1;
        int KUSTO = 0;
        int KIBANA = 1;
    }

    /**
     * Runs on the report thread; the advertising id falls back to an empty string when no id info
     * is available, and the SDK version is a fixed string.
     */
    private GlobalExceptionKibanaReport buildGlobalExceptionReport(Throwable t) {
        final String appId = mContext.getPackageName();
        final String message = t.getLocalizedMessage();
        final String timeStamp = KibanaUtils.getISO8601currentTime();
        final String sdkVersion = "2.10.0";
        AdvertisingIdInfo advertisingIdInfo = Taboola.getTaboolaImpl().getAdvertisingIdInfo();
        String advertisingId = (advertisingIdInfo != null) ? advertisingIdInfo.getAdvertisingId() : "";
        String stackTrace = Arrays.toString(t.getStackTrace());
        return new GlobalExceptionKibanaReport(appId, message, sdkVersion, timeStamp, advertisingId, stackTrace);
    }

    private Looper createReportLooper() {
        HandlerThread reportThread = new HandlerThread(TAG);
        reportThread.start();
        return reportThread.getLooper();
    }

    /**
     * Each action owns exactly one latch count. NOTHING and unknown values count down immediately,
     * while the sends count down in their onResponse or onError. Example: a repeated crash gives
     * (KUSTO, NOTHING), so the latch starts at 2 and NOTHING drops it to 1. The thread then waits
     * until the Kusto callback fires or 5 seconds pass.
     */
    private void handleCrashAction(final Throwable exception, @ACTIONS Integer... actionsToPerform) {
        if (actionsToPerform.length == 0) {
            // No actions to perform
            return;
        }
        CountDownLatch countDownLatch = new CountDownLatch(actionsToPerform.length);
        for (int report : actionsToPerform) {
            switch (report) {
                case ACTIONS.NOTHING:
                    countDownLatch.countDown();
                    break;
                case ACTIONS.KUSTO:
                    sendExceptionToKusto(exception, countDownLatch);
                    break;
                case ACTIONS.KIBANA:
                    sendExceptionToKibana(exception, countDownLatch);
                    break;
                default:
                    countDownLatch.countDown();
                    break;
            }
        }
        // The result of await is ignored, so a timeout just returns with sends still pending; an
        // interrupt also ends the wait early and is only logged.
        try {
            countDownLatch.await(REPORT_TIMEOUT, TimeUnit.SECONDS);
        } catch (InterruptedException ex) {
            Logger.e(TAG, "handleCrashAction thread interrupted while waiting for report.");
        }
    }

    /**
     * Uses contains, not a prefix match. "com.cyratra.android.X" matches;
     * "com.cyratra.android.plus.X" and "com.cyratra.android.vertical.X" do not.
     */
    private boolean searchElementsForPackageName(ArrayList<StackTraceElement> stackTraceElements) {
        for (StackTraceElement element: stackTraceElements) {
            String className = element.getClassName();
            if (!TextUtils.isEmpty(className) && className.contains(TABOOLA_SDK_PKG) && !className.contains(TABOOLA_SDK_PLUS_PKG) && !className.contains(TABOOLA_SDK_VERTICAL_PKG)) {
                return true;
            }
        }
        return false;
    }

    private void sendExceptionToKibana(final Throwable exception, final CountDownLatch countDownLatch) {
        // The message is read on the crashing thread, but the report itself is built later on the
        // report thread.
        final String message = exception.getLocalizedMessage();
        Logger.e(TAG, "Sending exception to Kibana. Message: " + message);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                GlobalExceptionKibanaReport exceptionReport = buildGlobalExceptionReport(exception);
                mKibanaHandler.sendGUEHExceptionToKibana(exceptionReport, new HttpManager.NetworkResponse() {
                    @Override
                    public void onResponse(HttpResponse httpResponse) {
                        Logger.d(TAG, "sendExceptionToKibana | Exception reported, response: " + httpResponse);
                        // Stores getMessage() and the Arrays.toString stack trace, the same forms
                        // shouldSendCrashReportToKibana compares against; a failed send stores
                        // nothing, so the next identical crash is sent again.
                        SharedPrefUtil.setLastCrashDetected(mContext, exception.getMessage(), Arrays.toString(exception.getStackTrace()));
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onError(HttpError error) {
                        Logger.e(TAG, "sendExceptionToKibana | Exception not reported, error: " + error);
                        countDownLatch.countDown();
                    }
                });
            }
        });
    }

    private void sendExceptionToKusto(final Throwable exception, final CountDownLatch countDownLatch) {
        Logger.e(TAG, "Sending exception to Kusto.  Message: " + exception.getLocalizedMessage());
        // Unlike the Kibana report, this one is constructed on the calling thread before posting.
        final GlobalExceptionKustoReport exceptionReport = new GlobalExceptionKustoReport(mContext, exception);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mKustoHandler.sendEventToKusto(exceptionReport, new HttpManager.NetworkResponse() {
                    @Override
                    public void onResponse(HttpResponse httpResponse) {
                        Logger.d(TAG, "sendExceptionToKusto | Exception reported, response: " + httpResponse);
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onError(HttpError error) {
                        Logger.e(TAG, "sendExceptionToKusto | Exception not reported, error: " + error);
                        countDownLatch.countDown();
                    }
                });
            }
        });
    }

    /**
     * Both fields must match. TextUtils.equals treats two nulls as equal, so a null message
     * matches a stored null message. Example: the same crash reported to Kibana successfully and
     * then thrown again returns NOTHING.
     */
    private @ACTIONS int shouldSendCrashReportToKibana(Throwable exception) {
        Pair<String, String> crashInfo = SharedPrefUtil.getLastCrashDetected(mContext);
        String message = crashInfo.getFirst();
        String stackTrace = crashInfo.getSecond();
        if (TextUtils.equals(message, exception.getMessage()) && TextUtils.equals(stackTrace, Arrays.toString(exception.getStackTrace()))) {
            return ACTIONS.NOTHING;
        } else {
            return ACTIONS.KIBANA;
        }
    }

    private @ACTIONS int shouldSendCrashReportToKusto() {
        return ACTIONS.KUSTO;
    }

    @Override
    public void handle(Throwable exception) {
        String message = exception.getLocalizedMessage();
        Logger.e(TAG, "Exception message: " + message);
        // Both action values are computed before handleCrashAction runs; the call blocks until the
        // reports finish or time out.
        handleCrashAction(exception, shouldSendCrashReportToKusto(), shouldSendCrashReportToKibana(exception));
    }

    @Override
    public boolean isHandling(Throwable exception) {
        // Gathers the exception's own frames and then each cause's frames in order, stopping at
        // the first null cause.
        final ArrayList<StackTraceElement> stackTraceElements = new ArrayList<>(Arrays.asList(exception.getStackTrace()));
        Throwable causeToAdd = exception;
        while (causeToAdd.getCause() != null) {
            stackTraceElements.addAll(Arrays.asList(causeToAdd.getCause().getStackTrace()));
            causeToAdd = causeToAdd.getCause();
        }
        return searchElementsForPackageName(stackTraceElements);
    }
}
