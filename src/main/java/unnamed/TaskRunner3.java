/*
 * Bundles a task code with two untyped objects so one Runnable class can carry several unrelated
 * jobs, and run switches on the code and casts target and argument to whatever that branch
 * expects. The jobs complete a future from a callable, record a memory snapshot, run a context
 * task, probe RAM, CPU and ABI details into a JSON section, start Prebid from ad unit config,
 * forward a reactive subscription, open a deep link, or pass a WebView and a string to a helper.
 * No state is shared between branches; each run reads only the three final fields.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import kotlin.collections.EmptyList;
import com.google.android.exoplayer2.source.MediaPeriodId;

import android.app.ActivityManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.webkit.WebView;


import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.cyratra.android.tblweb.TBLWebViewManager;
import com.cyratra.lightnetwork.utils.TBLBackgroundExecutors;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.prebid.mobile.Host;
import org.prebid.mobile.PrebidMobile;
import org.prebid.mobile.rendering.sdk.SdkInitializer;

public final class TaskRunner3 implements Runnable {
    /**
     * Selects the branch in run; codes other than 3, 8, 11, 12, 14, 15 and 16 all fall to the
     * default WebView branch.
     */
    public final int taskType;
    public final Object target;
    public final Object argument;

    /**
     * Nothing is checked here; target and argument must match the types the chosen branch casts
     * to, or run throws ClassCastException.
     */
    public TaskRunner3(int n, Object obj, Object obj2) {
        this.taskType = n;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Acts only while the widget is not destroyed. The URI is parsed as an intent, then forced to VIEW and
     * BROWSABLE with component and package cleared, so the URI cannot address a specific app
     * component directly.
     */
    private final void openDeepLink() {
        tv.melsadex.sdk.internal.BridgeWidget widget = (tv.melsadex.sdk.internal.BridgeWidget) this.target;
        Uri uri = (Uri) this.argument;
        // A destroyed widget is skipped silently: no hook call, no navigation and no error report.
        if (!widget.destroyed) {
            widget.injectScript(uri.toString()); // the subclass hook (InterstitialWidget: listener.onNavigationClick(url))
            try {
                // Flag 1 is Intent.URI_INTENT_SCHEME, so intent: URIs are parsed together with
                // their extras; a malformed URI throws URISyntaxException, which lands in the
                // catch below.
                Intent intent = Intent.parseUri(uri.toString(), 1);
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setComponent(null);
                intent.setPackage(null);
                // The selector is cleared too, because Android resolves a set selector intent in
                // place of the outer intent.
                intent.setSelector(null);
                // The flag is required when starting an activity
                // from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                widget.getContext().startActivity(intent);
                return;
            } catch (Exception exception) {
                tv.melsadex.sdk.internal.BridgeWidget.ErrorReporter listener = widget.errorReporter;
                String message = new StringBuilder("Deep link navigation failed: ").append(uri).append(" - ").append(exception.getMessage()).toString();
                ((tv.melsadex.sdk.internal.OutbrainErrorReporter) listener).reportError(message);
                return;
            }
        }
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 3: {
                Callable callable = (Callable) this.target;
                ScheduledFutureWrapper resultFuture = (ScheduledFutureWrapper) ((TaggedDelegate2) this.argument).payload;
                try {
                    // The callable's result goes to set; any Exception it throws goes to
                    // setException instead, so exactly one of the two is called.
                    resultFuture.set(callable.call());
                } catch (Exception exception) {
                    resultFuture.setException(exception);
                }
                return;
            }
            case 8: {
                MemoryMetricsCollector memoryMetricsCollector = (MemoryMetricsCollector) this.target;
                MemoryMetrics memoryMetrics = memoryMetricsCollector.buildSnapshot((TraceTimer) this.argument);
                // A null snapshot is dropped, so nothing is added to samples for it.
                if (memoryMetrics != null) {
                    memoryMetricsCollector.samples.add(memoryMetrics);
                }
                return;
            }
            case 11:
                ((TBLBackgroundExecutors.ContextTask) this.target).run((Context) this.argument);
                return;
            case 12: {
                DeviceSignalCollector deviceSignalCollector = (DeviceSignalCollector) this.target;
                JSONObject jSONObject = (JSONObject) this.argument;
                JSONObject deviceData = new JSONObject();
                // Total memory in bytes; it stays 0 when the ActivityManager is missing or the
                // memory query fails, which later suppresses the high/medium class.
                long l = 0L;
                ActivityManager activityManager = (ActivityManager) deviceSignalCollector.context.getSystemService("activity");
                if (activityManager != null) {
                    // lr and the total share one try, so if isLowRamDevice throws here neither lr
                    // nor a nonzero total is recorded.
                    try {
                        deviceData.put("lr", activityManager.isLowRamDevice());
                        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                        activityManager.getMemoryInfo(memoryInfo);
                        l = memoryInfo.totalMem;
                    } catch (Exception exception) {
                        DeviceSignalCollector.logError("device: isLowRamDevice / totalMem", exception);
                    }
                } else {
                    DeviceSignalCollector.logSkipped("dv.lr/rc", "ActivityManager unavailable");
                }
                String string = null;
                if (activityManager != null) {
                    try {
                        if (activityManager.isLowRamDevice()) {
                            string = "low";
                        }
                    } catch (Exception exception) {
                        DeviceSignalCollector.logError("device: RAM class isLowRamDevice check", exception);
                    }
                    // RAM class rule: low-RAM devices are "low"; otherwise a total of at least
                    // 4294967296 bytes is "high" and any smaller nonzero total is "medium", e.g.
                    // 3000000000 gives "medium" and 8000000000 gives "high". With no total known,
                    // rc is omitted.
                    if (string == null && l != 0L) {
                        string = l >= 4294967296L ? "high" : "medium";
                    }
                }
                if (string != null) {
                    try {
                        deviceData.put("rc", string);
                    } catch (JSONException ex) {
                        DeviceSignalCollector.logError("device: RAM class", ex);
                    }
                }
                // Each probe has its own try, so one failing probe leaves the other keys in
                // deviceData.
                try {
                    int n = Runtime.getRuntime().availableProcessors();
                    // A count of zero or less is not written.
                    if (n > 0) {
                        deviceData.put("cc", n);
                    }
                } catch (Exception exception) {
                    DeviceSignalCollector.logError("device: CPU core count", exception);
                }
                try {
                    String[] supportedAbis = Build.SUPPORTED_ABIS;
                    // A missing or empty ABI list writes no ab key.
                    if (supportedAbis != null && supportedAbis.length > 0) {
                        JSONArray abiArray = new JSONArray();
                        for (String abi : supportedAbis) {
                            abiArray.put(abi);
                        }
                        deviceData.put("ab", abiArray);
                    }
                } catch (Exception exception) {
                    DeviceSignalCollector.logError("device: supported ABIs", exception);
                }
                // deviceData is passed in under dv even when every probe failed and it has no
                // keys.
                DeviceSignalCollector.putSection(jSONObject, "dv", deviceData);
                return;
            }
            case 14: {
                AdUnitConfigStore dfpHelper = (AdUnitConfigStore) this.target;
                Context context = (Context) this.argument;
                AdManager2.getInstance().getClass();
                Log.d("UEDfpHelper", "initPrebidMobileSdk: Comprobando si hay que inicializar Prebid");
                // Without stored config, accountId is null and usePrebidAds stays false, so only
                // the disabled message is logged.
                String accountId = dfpHelper.hasConfig() ? dfpHelper.getConfigValue("prebidServerAccountId") : null;
                boolean usePrebidAds = false;
                if (dfpHelper.hasConfig()) {
                    usePrebidAds = TextUtils.equals("true", dfpHelper.getConfigValue("usePrebidAds"));
                }
                // Prebid starts only when the account id is non-empty and usePrebidAds is exactly
                // the string "true"; the account id and host are set before SdkInitializer.init is
                // called.
                if (!TextUtils.isEmpty(accountId) && usePrebidAds) {
                    PrebidMobile.setPrebidServerAccountId(accountId);
                    PrebidSdkHelper callback = new PrebidSdkHelper(13);
                    Host host = Host.RUBICON;
                    if (host.equals(host)) {
                        host.setHostUrl("https://prebid-server.rubiconproject.com/openrtb2/auction");
                    }
                    PrebidMobile.setPrebidServerHost(host);
                    SdkInitializer.init(context, callback);
                } else if (!usePrebidAds) {
                    Log.d("PrebidMobile", "Prebid is disabled!");
                } else if (TextUtils.isEmpty(accountId)) {
                    Log.d("PrebidMobile", "Prebid Server Account ID not found!");
                }
                return;
            }
            case 15: {
                com.uber.rxdogtag.f factory = (com.uber.rxdogtag.f) this.target;
                org.reactivestreams.Subscription subscription = (org.reactivestreams.Subscription) this.argument;
                // The subscription is forwarded unchanged to onSubscribe on the factory's c field.
                factory.c.onSubscribe(subscription);
                return;
            }
            case 16: {
                this.openDeepLink();
                return;
            }
            // Every unlisted taskType lands here, so for those codes target must be a WebView and
            // argument a String.
            default: {
                WebView webView = (WebView) this.target;
                String bridgeObject = (String) this.argument;
                io.didomi.sdk.nm.b(webView, bridgeObject);
                return;
            }
        }
    }
}
