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

/**
 * Runs one of seventeen small jobs chosen by taskType. Each case casts target and argument to the
 * types it expects, so a mismatched pair fails with ClassCastException when run, not when
 * constructed.
 */
public final class TaskRunner3 implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object argument;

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
        if (!widget.destroyed) {
            widget.injectScript(uri.toString()); // the subclass hook (InterstitialWidget: listener.onNavigationClick(url))
            try {
                Intent intent = Intent.parseUri(uri.toString(), 1);
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setComponent(null);
                intent.setPackage(null);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required when starting an activity
                // from a context that is not an Activity.
                intent.addFlags(268435456);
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
            case 0: {
                CountdownGate countdownGate = (CountdownGate) this.target;
                TaskRunnable4 taskRunnable4 = (TaskRunnable4) this.argument;
                synchronized (countdownGate.lock) {
                    // After cancellation, a late arrival neither counts nor runs the task.
                    if (countdownGate.cancelled) {
                        return;
                    }
                    // Each run counts one arrival. Only the run that brings remaining to exactly
                    // zero executes the task, and it does so while still holding the lock.
                    --countdownGate.remaining;
                    if (countdownGate.remaining > 0L) {
                        return;
                    }
                    // Extra runs drive remaining below zero. That is recorded as a failure rather
                    // than running the task again. The inner synchronized on the same lock is
                    // reentrant.
                    int n = countdownGate.remaining < 0L ? 1 : 0;
                    if (n != 0) {
                        IllegalStateException illegalStateException = new IllegalStateException();
                        synchronized (countdownGate.lock) {
                            countdownGate.failure = illegalStateException;
                            return;
                        }
                    }
                    countdownGate.prepare();
                    // Errors from the task are stored in failure, wrapped in IllegalStateException
                    // when needed. They never reach the thread running this.
                    try {
                        taskRunnable4.run();
                    } catch (IllegalStateException illegalStateException) {
                        synchronized (countdownGate.lock) {
                            countdownGate.failure = illegalStateException;
                        }
                    } catch (Exception exception) {
                        IllegalStateException illegalStateException = new IllegalStateException(exception);
                        synchronized (countdownGate.lock) {
                            countdownGate.failure = illegalStateException;
                        }
                    }
                }
                return;
            }
            case 3: {
                Callable callable = (Callable) this.target;
                ResultFuture resultFuture = (ScheduledFutureWrapper) ((TaggedDelegate2) this.argument).payload;
                // The callable's result or exception completes the future, so nothing is thrown
                // into the executing thread.
                try {
                    resultFuture.set(callable.call());
                } catch (Exception exception) {
                    resultFuture.setException(exception);
                }
                return;
            }
            case 4:
                ((IntentHandler) this.target).handle((Intent) this.argument);
                return;
            case 5: {
                Supplier2 supplier2 = (Supplier2) this.target;
                ResultCallback2 resultCallback2 = (ResultCallback2) this.argument;
                // Success and failure both go to the callback. Exceptions from get never
                // propagate.
                try {
                    resultCallback2.onSuccess(supplier2.get());
                } catch (Exception exception) {
                    resultCallback2.onFailure(exception);
                }
                return;
            }
            case 7: {
                DispatchHolder2 dispatchHolder = (DispatchHolder2) this.target;
                Pair pair = (Pair) this.argument;
                ((PlayerHolder) dispatchHolder.primary).dispatcher.onDrmKeysRestored((Integer) pair.first, (MediaPeriodId) pair.second);
                return;
            }
            case 8: {
                MemoryMetricsCollector memoryMetricsCollector = (MemoryMetricsCollector) this.target;
                MemoryMetrics memoryMetrics = memoryMetricsCollector.buildSnapshot((TraceTimer) this.argument);
                // A null snapshot is skipped, so samples holds only non-null entries.
                if (memoryMetrics != null) {
                    memoryMetricsCollector.samples.add(memoryMetrics);
                }
                return;
            }
            case 9: {
                BitmapConsumer bitmapConsumer = (BitmapConsumer) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                bitmapConsumer.sink.accept(bitmap);
                return;
            }
            case 10: {
                MultiTypeHandler3 handler = (MultiTypeHandler3) this.target;
                List messageLines = (ImmutableList) this.argument;
                EmptyList list = EmptyList.INSTANCE;
                RtspClient rtspClient = (RtspClient) handler.extra;
                rtspClient.getClass();
                MessageSender messageSender = rtspClient.messageSender;
                SparseArray sparseArray = rtspClient.requestMap;
                Pattern pattern = RtspUtil.RESPONSE_PATTERN;
                if (pattern.matcher((CharSequence) messageLines.get(0)).matches()) {
                    // Response from the server
                    Matcher matcher = pattern.matcher((CharSequence) messageLines.get(0));
                    SharedUtils.checkState(matcher.matches());
                    String statusText = matcher.group(1);
                    statusText.getClass();
                    int n = Integer.parseInt(statusText);
                    // Headers are lines 1 up to the first empty line, and the body follows it. A
                    // missing blank line fails checkState.
                    int n2 = messageLines.indexOf("");
                    SharedUtils.checkState(n2 > 0);
                    List headerLines = messageLines.subList(1, n2);
                    CallbackDispatcher3 headersBuilder = new CallbackDispatcher3(13);
                    headersBuilder.parseHeaders(headerLines);
                    RtspHeaders rtspHeaders = new RtspHeaders(headersBuilder);
                    String separator = RtspUtil.RTSP_VERSION;
                    ContentParser contentParser = new ContentParser(separator, 2);
                    n2++;
                    String string2 = contentParser.parse(messageLines.subList(n2, messageLines.size()));
                    String string = rtspHeaders.get("CSeq");
                    string.getClass();
                    int n3 = Integer.parseInt(string);
                    ViewHolderAdapter viewHolderAdapter = rtspClient.eventListener;
                    // A response whose CSeq matches no pending request is dropped. The entry is
                    // removed before handling, so a duplicate response is ignored too.
                    PendingRequest pendingRequest = (PendingRequest) sparseArray.get(n3);
                    if (pendingRequest == null) {
                        return;
                    }
                    sparseArray.remove(n3);
                    int method = pendingRequest.method;
                    Exception exception;
                    try {
                        if (n != 200) {
                            String string3;
                            if (n != 401) {
                                if (n == 461) {
                                    string3 = RtspUtil.methodName(method) + " " + n;
                                    String transport = pendingRequest.headers.get("Transport");
                                    transport.getClass();
                                    // A 461 to request method 10 whose Transport header lacks
                                    // "TCP" raises the transport-specific exception. Every other
                                    // 461 becomes a plain RtspException.
                                    RtspException rtspException = method == 10 && !transport.contains("TCP") ? new RtspTransportException(string3, 3) : new RtspException(string3, 3);
                                    rtspClient.handleException(rtspException);
                                    return;
                                }
                                if (n == 301 || n == 302) {
                                    // A redirect returns to state 0 unless the client is at -1. It
                                    // then takes the base URI and credentials from Location and
                                    // sends request 2 to the new address.
                                    if (rtspClient.state != -1) {
                                        rtspClient.state = 0;
                                    }
                                    String location = rtspHeaders.get("Location");
                                    if (location == null) {
                                        viewHolderAdapter.setLoadError("Redirection without new location.", null);
                                        return;
                                    }
                                    Uri uri = Uri.parse(location);
                                    rtspClient.uri = RtspUtil.getBaseUri(uri);
                                    rtspClient.clock = RtspUtil.getCredentials(uri);
                                    Uri baseUri = rtspClient.uri;
                                    messageSender.send(messageSender.createRequest(2, rtspClient.sessionId, list, baseUri));
                                    return;
                                }
                                string3 = RtspUtil.methodName(method) + " " + n;
                                rtspClient.handleException(new RtspException(string3, 3));
                                return;
                            }
                            // Only one authenticated retry is made. A 401 becomes an error if the
                            // URI gave no credentials, or if isSocketOpen was already set by an
                            // earlier resend.
                            if (rtspClient.clock == null || rtspClient.isSocketOpen) {
                                string3 = RtspUtil.methodName(method) + " " + n;
                                rtspClient.handleException(new RtspException(string3, 3));
                                return;
                            }
                            ImmutableList challenges = rtspHeaders.map.getValues(RtspHeaders.normalize("WWW-Authenticate"));
                            if (challenges.isEmpty()) {
                                // This is caught below and reported as an RtspException, like any
                                // other parse failure.
                                throw ParserException.createForMalformedManifest("Missing WWW-Authenticate header in a 401 response.", null);
                            }
                            // Stops at the first challenge with scheme 2
                            for (int i = 0; i < challenges.size() && (rtspClient.timer = RtspUtil.parseAuthChallenge((String) challenges.get(i))).scheme != 2; i++) {
                            }
                            messageSender.resend();
                            rtspClient.isSocketOpen = true;
                            return;
                        }
                        // Success responses to these methods need no further action.
                        switch (method) {
                            case 12:
                            case 11:
                            case 9:
                            case 8:
                            case 7:
                            case 3:
                            case 1: {
                                return;
                            }
                            case 10: {
                                String session = rtspHeaders.get("Session");
                                string = rtspHeaders.get("Transport");
                                if (session == null || string == null) {
                                    throw ParserException.createForMalformedManifest("Missing mandatory session or transport header", null);
                                }
                                SessionHeader sessionHeader = RtspUtil.parseSession(session);
                                SharedUtils.requireTrue(rtspClient.state != -1);
                                rtspClient.state = 1;
                                rtspClient.sessionId = sessionHeader.id;
                                rtspClient.processNextRequest();
                                return;
                            }
                            case 6: {
                                String range = rtspHeaders.get("Range");
                                SeekRange seekRange = range == null ? SeekRange.NONE : SeekRange.parse(range);
                                ImmutableArrayList rtpInfos;
                                // A malformed RTP-Info header is treated like a missing one: both
                                // give an empty list.
                                try {
                                    string = rtspHeaders.get("RTP-Info");
                                    if (string == null) {
                                        ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
                                        rtpInfos = ImmutableArrayList.EMPTY;
                                    } else {
                                        rtpInfos = RtpInfoParser.parse(rtspClient.uri, string);
                                    }
                                } catch (ParserException sdpFormatException) {
                                    ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
                                    rtpInfos = ImmutableArrayList.EMPTY;
                                }
                                ImmutableList immutableList2 = ImmutableList.copyOf(rtpInfos);
                                int state = rtspClient.state;
                                // A play response is accepted only in state 1 or 2, and it always
                                // leaves the client in state 2.
                                SharedUtils.requireTrue(state == 1 || state == 2);
                                rtspClient.state = 2;
                                // The keep-alive task is created once per connection and first
                                // fires 30000 ms after the first successful play.
                                if (rtspClient.connection == null) {
                                    KeepAliveTask keepAliveTask = new KeepAliveTask(rtspClient);
                                    rtspClient.connection = keepAliveTask;
                                    if (!keepAliveTask.started) {
                                        keepAliveTask.started = true;
                                        keepAliveTask.handler.postDelayed(keepAliveTask, 30000L);
                                    }
                                }
                                rtspClient.pendingSeekUs = -9223372036854775807L;
                                rtspClient.errorHandler.onPlay(EmptyPayload.toTimestamp(seekRange.startUs), immutableList2);
                                return;
                            }
                            case 5: {
                                handler.resumeSession();
                                return;
                            }
                            case 4: {
                                List methods = ImmutableList.copyOf(RtspUtil.parseMethods(rtspHeaders.get("Public")));
                                // Once a connection exists, this response is ignored. Otherwise
                                // request 2 is sent when Public lists it, or when Public lists
                                // nothing at all.
                                if (rtspClient.connection != null) {
                                    return;
                                }
                                if (methods.isEmpty() || methods.contains(2)) {
                                    Uri baseUri = rtspClient.uri;
                                    messageSender.send(messageSender.createRequest(2, rtspClient.sessionId, list, baseUri));
                                    return;
                                }
                                viewHolderAdapter.setLoadError("DESCRIBE not supported.", null);
                                return;
                            }
                            case 2: {
                                SdpDescription sdpDescription = SdpParser.parse(string2);
                                handler.prepareSdpTracks(new ComponentBuilder(28, rtspHeaders, sdpDescription));
                                return;
                            }
                            default:
                                throw new IllegalStateException();
                        }
                    } catch (ParserException sdpFormatException) {
                        exception = sdpFormatException;
                    } catch (IllegalArgumentException illegalArgumentException) {
                        exception = illegalArgumentException;
                    }
                    // ParserException and IllegalArgumentException, including
                    // NumberFormatException, end in one RtspException instead of escaping the
                    // handler.
                    rtspClient.handleException(new RtspException(3, exception));
                    return;
                }
                // Request from the server: answered with 405
                Matcher matcher = RtspUtil.REQUEST_PATTERN.matcher((CharSequence) messageLines.get(0));
                SharedUtils.checkState(matcher.matches());
                String string4 = matcher.group(1);
                string4.getClass();
                RtspUtil.parseVersion(string4);
                String uriText = matcher.group(2);
                uriText.getClass();
                Uri.parse(uriText);
                int n4 = messageLines.indexOf("");
                SharedUtils.checkState(n4 > 0);
                List headerLines = messageLines.subList(1, n4);
                CallbackDispatcher3 headersBuilder = new CallbackDispatcher3(13);
                headersBuilder.parseHeaders(headerLines);
                RtspHeaders requestHeaders = new RtspHeaders(headersBuilder);
                String separator = RtspUtil.RTSP_VERSION;
                new ContentParser(separator, 2).parse(messageLines.subList(n4 + 1, messageLines.size()));
                String cseqText = requestHeaders.get("CSeq");
                cseqText.getClass();
                int n = Integer.parseInt(cseqText);
                RtspClient client = (RtspClient) messageSender.client;
                String string5 = client.sessionId;
                CallbackDispatcher3 responseBuilder = new CallbackDispatcher3(string5, n);
                RtspHeaders responseHeaders = new RtspHeaders(responseBuilder);
                // Every request from the server is answered with 405, echoing its CSeq and the
                // current session id. The request line, URI, headers and body above are parsed
                // only so that malformed input fails the checkState and parse calls.
                RtspResponse rtspResponse = new RtspResponse(405, responseHeaders, "");
                RtspHeaders headers = (RtspHeaders) rtspResponse.headers;
                int n2 = rtspResponse.status;
                SharedUtils.checkState(headers.get("CSeq") != null);
                ArrayBuilder builder = new ArrayBuilder(4);
                ImmutableArrayList responseLines;
                buildResponse: {
                    // With the status fixed at 405, only that case is reached here. The default
                    // case leaves responseLines null, and that null is still handed to onResponse.
                    switch (n2) {
                        default: {
                            Log2.logUnsupported();
                            responseLines = null;
                            break buildResponse;
                        }
                        case 500: {
                            string4 = "Internal Server Error";
                            break;
                        }
                        case 461: {
                            string4 = "Unsupported Transport";
                            break;
                        }
                        case 457: {
                            string4 = "Invalid Range";
                            break;
                        }
                        case 456: {
                            string4 = "Header Field Not Valid";
                            break;
                        }
                        case 455: {
                            string4 = "Method Not Valid In This State";
                            break;
                        }
                        case 454: {
                            string4 = "Session Not Found";
                            break;
                        }
                        case 405: {
                            string4 = "Method Not Allowed";
                            break;
                        }
                        case 404: {
                            string4 = "Not Found";
                            break;
                        }
                        case 401: {
                            string4 = "Unauthorized";
                            break;
                        }
                        case 400: {
                            string4 = "Bad Request";
                            break;
                        }
                        case 302: {
                            string4 = "Move Temporarily";
                            break;
                        }
                        case 301: {
                            string4 = "Move Permanently";
                            break;
                        }
                        case 200: {
                            string4 = "OK";
                            break;
                        }
                        case 505: {
                            string4 = "RTSP Version Not Supported";
                            break;
                        }
                    }
                    int version = EmptyPayload.VERSION;
                    Locale locale = Locale.US;
                    // Wire form: the status line, one "Name: value" line per header value in key
                    // order, an empty line, then the body.
                    builder.add("RTSP/1.0 " + n2 + " " + string4);
                    HeaderMultimap headerMap = headers.map;
                    Iterator iterator = headerMap.map.keySet().typedIterator();
                    while (iterator.hasNext()) {
                        String headerName = (String) iterator.next();
                        ImmutableList values = headerMap.getValues(headerName);
                        for (int i = 0; i < values.size(); ++i) {
                            builder.add(String.format(Locale.US, "%s: %s", new Object[]{headerName, values.get(i)}));
                        }
                    }
                    builder.add("");
                    builder.add((String) rtspResponse.body);
                    responseLines = builder.build();
                }
                client.loader.onResponse(responseLines);
                int sequence = messageSender.sequence;
                n++;
                // The server's CSeq plus one becomes the floor for our next CSeq, so a later
                // request never reuses a number the server just sent. For example, sequence 3 with
                // incoming CSeq 7 gives 8, while sequence 9 stays 9.
                messageSender.sequence = Math.max(sequence, n);
                return;
            }
            case 11:
                TBLBackgroundExecutors.a((TBLBackgroundExecutors.ContextTask) this.target, (Context) this.argument);
                return;
            case 12: {
                DeviceSignalCollector deviceSignalCollector = (DeviceSignalCollector) this.target;
                JSONObject jSONObject = (JSONObject) this.argument;
                JSONObject deviceData = new JSONObject();
                // Stays 0 when ActivityManager is missing or the memory query throws.
                long l = 0L;
                ActivityManager activityManager = (ActivityManager) deviceSignalCollector.context.getSystemService("activity");
                if (activityManager != null) {
                    // Each probe has its own try, so a failing probe drops only its own key.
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
                    // The RAM class is "low" if the device reports low RAM. Otherwise it is "high"
                    // from 4294967296 bytes (4 GiB) of total memory, and "medium" below that; 3
                    // GiB, for example, gives "medium". If total memory stayed 0 and the device is
                    // not low-RAM, no class is written.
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
                try {
                    int n = Runtime.getRuntime().availableProcessors();
                    // The core count is written only when it is positive.
                    if (n > 0) {
                        deviceData.put("cc", n);
                    }
                } catch (Exception exception) {
                    DeviceSignalCollector.logError("device: CPU core count", exception);
                }
                try {
                    String[] supportedAbis = Build.SUPPORTED_ABIS;
                    // ABIs are written only when the list is non-empty.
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
                // deviceData goes to putSection under "dv" even if no probe succeeded.
                DeviceSignalCollector.putSection(jSONObject, "dv", deviceData);
                return;
            }
            case 13: {
                TBLWebViewManager tBLWebViewManager = (TBLWebViewManager) this.target;
                JSONObject data = (JSONObject) this.argument;
                TBLWebViewManager.a(tBLWebViewManager, data);
                return;
            }
            case 14: {
                DfpHelper dfpHelper = (DfpHelper) this.target;
                Context context = (Context) this.argument;
                AdManager2.getInstance().getClass();
                Log.d("UEDfpHelper", "initPrebidMobileSdk: Comprobando si hay que inicializar Prebid");
                String accountId = dfpHelper.hasConfig() ? dfpHelper.getConfigValue("prebidServerAccountId") : null;
                boolean usePrebidAds = false;
                if (dfpHelper.hasConfig()) {
                    usePrebidAds = TextUtils.equals("true", dfpHelper.getConfigValue("usePrebidAds"));
                }
                // Initialization needs both a non-empty account id and usePrebidAds equal to
                // exactly "true". Without config, both count as missing. If both are missing, only
                // the "disabled" message is logged, because that check comes first.
                if (!TextUtils.isEmpty(accountId) && usePrebidAds) {
                    PrebidMobile.c = accountId;
                    PrebidSdkHelper callback = new PrebidSdkHelper(13);
                    Host host = Host.b;
                    if (host.equals(host)) {
                        host.a = "https://prebid-server.rubiconproject.com/openrtb2/auction";
                    }
                    PrebidMobile.d = host;
                    SdkInitializer.a(context, callback);
                } else if (!usePrebidAds) {
                    Log.d("PrebidMobile", "Prebid is disabled!");
                } else if (TextUtils.isEmpty(accountId)) {
                    Log.d("PrebidMobile", "Prebid Server Account ID not found!");
                }
                return;
            }
            case 15: {
                com.uber.rxdogtag.f factory = (com.uber.rxdogtag.f) this.target;
                Subscription subscription = (Subscription) this.argument;
                factory.c.onSubscribe(subscription);
                return;
            }
            case 16: {
                this.openDeepLink();
                return;
            }
            // Any taskType not listed above, including negatives and values over 16, ends up here.
            default: {
                WebView webView = (WebView) this.target;
                String bridgeObject = (String) this.argument;
                io.didomi.sdk.nm.b(webView, bridgeObject);
                return;
            }
        }
    }
}
