package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import kotlin.collections.EmptyList;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.gi.elmundo.main.activities.PurchaseActivity;
import com.gi.elmundo.main.datatypes.ResultsCompetitionEventDTO;
import com.beltara.hoood.BeltaraHoood;
import com.beltara.hoood.BeltaraPrefManager;
import com.beltara.hoood.BeltaraRequestObject;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http2.Http2Error;
import io.netty.handler.codec.http2.Http2Exception;
import io.netty.handler.codec.http2.Http2Flags;
import io.netty.handler.codec.http2.Http2FrameListener;
import io.netty.handler.codec.http2.Http2Headers;
import io.netty.handler.codec.http2.Http2Settings;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MultiTypeHandler implements Http2FrameListener, Callback, ResponseListener, com.google.android.gms.tasks.OnCompleteListener, TimedSampleSource, EventCallback2, androidx.activity.result.ActivityResultCallback {
    public static MultiTypeHandler cachedInstance = null;
    public static final MultiTypeHandler CRUNCHY_INSTANCE;
    public static final MultiTypeHandler NO_PREFIX_INSTANCE;
    public static MultiTypeHandler spareInstance = null;
    public static final MultiTypeHandler TINK_INSTANCE;
    public final int kind;
    public Object payload;

    static {
        TINK_INSTANCE = new MultiTypeHandler(1, "TINK");
        CRUNCHY_INSTANCE = new MultiTypeHandler(1, "CRUNCHY");
        NO_PREFIX_INSTANCE = new MultiTypeHandler(1, "NO_PREFIX");
    }

    public MultiTypeHandler(int i) {
        this.kind = i;
        switch (i) {
            case 6:
                this.payload = new ArrayDeque();
                return;
            case 11:
                MultiTypeHandler2 defaultInstance = MultiTypeHandler2.fallbackInstance;
                if (defaultInstance == null) {
                    defaultInstance = new MultiTypeHandler2(22);
                    MultiTypeHandler2.fallbackInstance = defaultInstance;
                }
                this.payload = defaultInstance;
                return;
            default:
                this.payload = new Handler(Looper.getMainLooper());
                return;
        }
    }

    public MultiTypeHandler(ArrayList arrayList) {
        this.kind = 10;
        this.payload = Collections.unmodifiableList(arrayList);
    }

    public MultiTypeHandler(Handler mainThreadHandler) {
        this.kind = 8;
        this.payload = new HandlerExecutor(0, mainThreadHandler);
    }

    public MultiTypeHandler(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    public static MultiTypeHandler getSharedInstance() {
        if (cachedInstance == null) {
            cachedInstance = new MultiTypeHandler(11);
        }
        return cachedInstance;
    }

    public static String getConfigValue(UrlKey value) {
        RemoteConfig config = BeltaraHoood.getInstance().getConfig();
        if (config != null) {
            HashMap urls = config.urls;
            if (urls.containsKey(value)) {
                return (String) urls.get(value);
            }
        }
        return "";
    }

    @Override
    public void onPriorityRead(ChannelHandlerContext ip, int i, int i1, short i5, boolean z) {
        Http2Reader b = (Http2Reader) this.payload;
        b.streamFlowController.flowController().updateDependencyTree(i, i1, i5, z);
        b.streamListener.getClass();
    }

    @Override
    public void onRstStreamRead(ChannelHandlerContext ip, int streamId, long j) throws Http2Exception {
        Http2Reader b = (Http2Reader) this.payload;
        io.netty.handler.codec.http2.Http2Stream stream = b.connection.stream(streamId);
        if (stream == null) {
            checkStreamExists(streamId);
            return;
        }
        switch (stream.state().ordinal()) {
            case 0:
                throw Http2Exception.connectionError(Http2Error.PROTOCOL_ERROR, "RST_STREAM received for IDLE stream %d", streamId);
            case 6:
                return;
            default:
                b.streamListener.onRstStreamRead(ip, streamId, j);
                b.lifecycle.closeStream(stream, ip.newSucceededFuture());
                return;
        }
    }

    public void fetchRemoteConfig(TaggedCallbackHolder callback, String str) {
        ApiRequestHandler futureCallback = ApiRequestHandler.getInstance();
        String string = getConfigValue(UrlKey.CONFIG_URL) + str + ".json";
        long j = 0L;
        SharedPreferences preferences = BeltaraPrefManager.getPreferences();
        if (preferences != null) {
            j = preferences.getLong("beltara_remote_config_fetch_time", 0L);
        }
        String str2 = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            str2 = simpleDateFormat.format(new Date(j));
        } catch (Exception e) {
            e.getMessage();
        }
        execute2(futureCallback.newRequestTask(string, str2, true, callback));
    }

    public void sendUserTracking(JSONObject jSONObject, PushCallback pushCallback) {
        boolean z = false;
        String.valueOf(jSONObject);
        String jSONObject2 = jSONObject.toString();
        SharedPreferences a = BeltaraPrefManager.getPreferences();
        if (jSONObject2.equals(a != null ? a.getString("beltara_tracker_map", "") : "")) {
            SharedPreferences a2 = BeltaraPrefManager.getPreferences();
            if (a2 != null) {
                z = a2.getBoolean("beltara_tracker_success", false);
            }
            if (z) {
                return;
            }
        }
        String jSONObject3 = jSONObject.toString();
        SharedPreferences sharedPreferences = BeltaraPrefManager.getPreferences();
        if (sharedPreferences != null) {
            BeltaraPrefManager.setTrackerMap(jSONObject3);
        }
        Context context = BeltaraHoood.getInstance().getContext();
        ApiRequestHandler futureCallback = ApiRequestHandler.getInstance();
        String userURL = getConfigValue(UrlKey.USERS_URL);
        BeltaraRequestObject cb = BeltaraRequestObject.getInstance();
        cb.getClass();
        JSONObject jsonUserExtraTrack = new JSONObject();
        try {
            cb.getBasicJson(jsonUserExtraTrack, 215);
            if (jSONObject.length() > 0) {
                jsonUserExtraTrack.put("e", jSONObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
            getSharedInstance().sendCrashReport(e.toString(), "getJsonUserExtraTrack()");
        }
        TaggedCallbackHolder listener = new TaggedCallbackHolder(29, pushCallback);
        futureCallback.getClass();
        // newPostTask makes the same isApiKeyConfigured check and returns null when it fails.
        Runnable requestTask = futureCallback.newPostTask(userURL, jsonUserExtraTrack, listener);
        execute2(requestTask);
    }

    public void sendCrashReport(String str, String str2) {
        // Twin: BeltaraRequest.postCrash(stackTrace, message) posts the same body (device data and UTM,
        // "msg" = str2, "st" = str, code 690) to the CRASH_URL; its JSON builder is not visible from here.
        com.beltara.hoood.BeltaraRequest.getInstance().postCrash(str, str2);
    }

    public void sendSessionTrack(String s, String s2) {
        if (BeltaraHoood.getInstance().isAnalyticDisabled()) {
            return;
        }
        ApiRequestHandler uu = ApiRequestHandler.getInstance();
        String concat = getConfigValue(UrlKey.ACTIVITY_URL);
        BeltaraRequestObject cb = BeltaraRequestObject.getInstance();
        Objects.requireNonNull(cb);
        JSONObject object = new JSONObject();
        try {
            cb.getBasicJson(object, 205);
            object.put("dl", s);
            object.put("dr", s2);
        } catch (Exception e) {
            e.printStackTrace();
            getSharedInstance().sendCrashReport(e.toString(), "getJsonSession()");
        }
        execute2(uu.newPostTask(concat, object, new AppCodecHelper(29)));
    }

    public void sendUserActivity(String str, int i, PushCallback pushCallback) {
        long j = 0;
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences preferences = BeltaraPrefManager.getPreferences();
        if (preferences != null) {
            j = preferences.getLong("beltara_user_send_next_allowed_at", 0L);
        }
        if (j > currentTimeMillis) {
            return;
        }
        BeltaraPrefManager.setUserSendNextAllowedAt(currentTimeMillis + 180000L);
        execute2(ApiRequestHandler.getInstance().newPostTask(getConfigValue(UrlKey.USERS_URL),
                buildUserJson(i, str), new TaggedCallbackHolder(29, pushCallback)));
        execute2(ApiRequestHandler.getInstance().newPostTask(getConfigValue(UrlKey.ACTIVITY_URL), buildUserJson(i, str), new AppCodecHelper(29)));
    }

    /**
     * The users/activity body (twin of BeltaraRequestObject.getJsonUser, which is not visible here):
     * the basic fields for the event code, the stored tracker map under "e" when not empty, then the token.
     */
    private static JSONObject buildUserJson(int code, String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            BeltaraRequestObject.getInstance().getBasicJson(jsonObject, code);
            JSONObject extra = com.beltara.hoood.util.BeltaraUtils.createJsonObject(BeltaraPrefManager.getTrackerMap());
            if (extra != null && extra.length() > 0) {
                jsonObject.put("e", extra);
            }
            jsonObject.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
            getSharedInstance().sendCrashReport(e.toString(), "getJsonUser()");
        }
        return jsonObject;
    }

    public void execute2(Runnable runnable) {
        final MultiTypeHandler2 executorHolder = (MultiTypeHandler2) this.payload;
        if (executorHolder == null || runnable == null) {
            return;
        }
        synchronized (executorHolder) {
            try {
                if (MultiTypeHandler2.fallbackInstance != null) {
                    ((ExecutorService) executorHolder.target).execute(runnable);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isStreamInvalid(ChannelHandlerContext ip, int streamId, io.netty.handler.codec.http2.Http2Stream stream, String str) throws Http2Exception {
        if (stream != null) {
            if (!stream.isResetSent() && !isAfterGoaway(streamId)) {
                return false;
            }
            io.netty.util.internal.logging.InternalLogger logger = Http2Reader.LOGGER;
            if (logger.isDebugEnabled()) {
                logger.debug("{} ignoring {} frame for stream {}", ip.channel(), str, stream.isResetSent() ? "RST_STREAM sent." : "Stream created after GOAWAY sent. Last known stream by peer " + ((Http2Reader) payload).connection.remote().lastStreamKnownByPeer());
            }
            return true;
        } else if (isAfterGoaway(streamId)) {
            Http2Reader.LOGGER.debug("{} ignoring {} frame for stream {}. Stream sent after GOAWAY sent", ip.channel(), str, streamId);
            return true;
        } else {
            checkStreamExists(streamId);
            throw Http2Exception.streamError(streamId, Http2Error.STREAM_CLOSED, "Received %s frame for an unknown stream %d", str, streamId);
        }
    }

    public boolean isAfterGoaway(int i) {
        io.netty.handler.codec.http2.Http2Connection.Endpoint e = ((Http2Reader) this.payload).connection.remote();
        return e.lastStreamKnownByPeer() >= 0 && e.isValidStreamId(i) && i > e.lastStreamKnownByPeer();
    }

    @Override
    public void onEvent(String str) {
        PurchaseActivity b = (PurchaseActivity) this.payload;
        int i = PurchaseActivity.DEFAULT_STATE;
        b.showError();
    }

    @Override
    public void onDone() {
        ((PurchaseActivity) this.payload).loadContent();
    }

    public void checkStreamExists(int streamId) throws Http2Exception {
        if (!((Http2Reader) this.payload).connection.streamMayHaveExisted(streamId)) {
            throw Http2Exception.connectionError(Http2Error.PROTOCOL_ERROR, "Stream %d does not exist", streamId);
        }
    }

    @Override
    public int indexOfTimeUs(long j) {
        return j >= 0 ? -1 : 0;
    }

    @Override
    public void onWindowUpdateRead(ChannelHandlerContext ip, int streamId, int i1) throws Http2Exception {
        final Http2Reader b = (Http2Reader) this.payload;
        io.netty.handler.codec.http2.Http2Stream stream = b.connection.stream(streamId);
        if (stream == null || stream.state() == io.netty.handler.codec.http2.Http2Stream.State.CLOSED || isAfterGoaway(streamId)) {
            checkStreamExists(streamId);
            return;
        }
        // The remote flow controller grows the stream's send window and writes what now fits.
        b.streamFlowController.flowController().incrementWindowSize(stream, i1);
        b.streamListener.getClass();
    }

    @Override
    public List getCuesAt(long j) {
        return j >= 0 ? (List) this.payload : Collections.EMPTY_LIST;
    }

    @Override
    public void deliverJson(JSONObject jSONObject) {
        ((JsonResultListener) this.payload).onJson(jSONObject);
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        JsonResultListener listener = (JsonResultListener) this.payload;
        com.android.volley.NetworkResponse a = error.networkResponse;
        if (a != null && a.data != null) {
            listener.onError(new String(a.data));
        } else {
            if (error.getMessage() != null) {
                listener.onError(error.getMessage());
                return;
            }
            com.android.volley.NetworkResponse a2 = error.networkResponse;
            if (a2 != null) {
                listener.onError(String.valueOf(a2.statusCode));
            }
        }
    }

    @Override
    public void onPushPromiseRead(ChannelHandlerContext ip, int streamId, int promisedStreamId, Http2Headers headers, int padding) throws Http2Exception {
        final Http2Reader b = (Http2Reader) this.payload;
        io.netty.handler.codec.http2.Http2PromisedRequestVerifier ticker = b.annotations;
        io.netty.handler.codec.http2.DefaultHttp2Connection connection = b.connection;
        if (connection.isServer()) {
            throw Http2Exception.connectionError(Http2Error.PROTOCOL_ERROR, "A client cannot push.");
        }
        io.netty.handler.codec.http2.Http2Stream stream = connection.stream(streamId);
        if (isStreamInvalid(ip, streamId, stream, "PUSH_PROMISE")) {
            return;
        }
        io.netty.handler.codec.http2.Http2Stream.State state = stream.state();
        int id = stream.id();
        int ordinal = state.ordinal();
        if (ordinal != 3 && ordinal != 4) {
            throw Http2Exception.connectionError(Http2Error.PROTOCOL_ERROR, "Stream %d in unexpected state for receiving push promise: %s", id, stream.state());
        }
        ticker.getClass();
        ticker.getClass();
        ticker.getClass();
        // The remote endpoint checks the parent stream and push permission, then reserves the
        // promised stream.
        connection.remote().reservePushStream(promisedStreamId, stream);
        b.streamListener.getClass();
    }

    @Override
    public long getTimeUsAt(int i) {
        Assertions.checkArgument(i == 0);
        return 0L;
    }

    @Override
    public int getSampleCount() {
        return 1;
    }

    @Override
    public void onActivityResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.payload;
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        Intent intent = result.getData();
        int a2 = BillingLog.billingResultFromIntent(intent, "ProxyBillingActivityV2").getResponseCode();
        ResultReceiver resultReceiver = proxyBillingActivityV2.t;
        if (resultReceiver != null) {
            resultReceiver.send(a2, intent == null ? null : intent.getExtras());
        }
        int i = result.getResultCode();
        if (i != -1 || a2 != 0) {
            BillingLog.warn("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + i + " and billing's responseCode: " + a2);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public void onSettingsAckRead(ChannelHandlerContext ip) {
        try {
            Http2Reader b = (Http2Reader) this.payload;
            Http2Settings settings = b.streamFlowController.pollSentSettings();
            if (settings != null) {
                Boolean d = settings.pushEnabled();
                io.netty.handler.codec.http2.DefaultHttp2Connection connection = b.connection;
                io.netty.handler.codec.http2.Http2FrameReader.Configuration reader = b.frameReader.configuration();
                io.netty.handler.codec.http2.Http2HeadersDecoder.Configuration headersDecoder = reader.headersConfiguration();
                if (d != null) {
                    io.netty.handler.codec.http2.Http2Connection.Endpoint local = connection.local();
                    if (local.isServer()) {
                        throw Http2Exception.connectionError(Http2Error.PROTOCOL_ERROR, "Server sending SETTINGS frame with ENABLE_PUSH specified");
                    }
                    // A server endpoint refuses push with IllegalArgumentException.
                    local.allowPushTo(d);
                }
                Long l = settings.maxConcurrentStreams();
                if (l != null) {
                    connection.remote().maxActiveStreams((int) Math.min(l.longValue(), 2147483647L));
                }
                Long l2 = settings.headerTableSize();
                if (l2 != null) {
                    // The decoder rejects a size outside 0..4294967295 with PROTOCOL_ERROR.
                    headersDecoder.maxHeaderTableSize(l2);
                }
                Long l3 = settings.maxHeaderListSize();
                if (l3 != null) {
                    long longValue2 = l3;
                    long goAwayLimit = io.netty.handler.codec.http2.Http2CodecUtil.calculateMaxHeaderListSizeGoAway(longValue2);
                    // The decoder checks both limits (INTERNAL_ERROR for the GO_AWAY one, PROTOCOL_ERROR
                    // for the list size).
                    headersDecoder.maxHeaderListSize(l3, goAwayLimit);
                }
                Integer integer = settings.maxFrameSize();
                if (integer != null) {
                    // Sizes outside 16384..16777215 fail with FRAME_SIZE_ERROR.
                    reader.frameSizePolicy().maxFrameSize(integer);
                }
                Integer integer2 = settings.initialWindowSize();
                if (integer2 != null) {
                    // Applies the window delta to every active stream.
                    b.getWriter().initialWindowSize(integer2);
                }
            }
            b.streamListener.getClass();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onPingRead(ChannelHandlerContext ip, long j) throws Http2Exception {
        Http2Reader b = (Http2Reader) this.payload;
        b.streamFlowController.writePing(ip, true, j, ip.newPromise());
        b.streamListener.onPingRead(ip, j);
    }

    @Override
    public void onPingAckRead(ChannelHandlerContext ip, long j) throws Http2Exception {
        ((Http2Reader) this.payload).streamListener.onPingAckRead(ip, j);
    }

    @Override
    public void onGoAwayRead(ChannelHandlerContext ip, int streamId, long j, ByteBuf pa) throws Http2Exception {
        ((Http2Reader) this.payload).onGoAwayRead(ip, streamId, j, pa);
    }

    @Override
    public void onSettingsRead(ChannelHandlerContext ip, Http2Settings settings) throws Http2Exception {
        Http2Reader b = (Http2Reader) this.payload;
        io.netty.handler.codec.http2.Http2ConnectionEncoder d = b.streamFlowController;
        d.writeSettingsAck(ip, ip.newPromise());
        // The encoder applies the peer's settings (push, stream limits, header table and list
        // sizes, frame size, initial window) and then opens any streams buffered past the limit.
        d.remoteSettings(settings);
        b.streamListener.onSettingsRead(ip, settings);
    }

    @Override
    public void onHeadersRead(ChannelHandlerContext ip, int streamId, Http2Headers headers, int streamDependency, short weight, boolean exclusive, int padding, boolean endOfStream) {
        try {
            final Http2Reader b = (Http2Reader) this.payload;
            io.netty.handler.codec.http2.DefaultHttp2Connection connection = b.connection;
            io.netty.handler.codec.http2.Http2Stream stream = connection.stream(streamId);
            boolean allowHalfClosedRemote;
            boolean trailers;
            if (stream == null && !connection.streamMayHaveExisted(streamId)) {
                stream = connection.remote().createStream(streamId, endOfStream);
                allowHalfClosedRemote = stream.state() == io.netty.handler.codec.http2.Http2Stream.State.HALF_CLOSED_REMOTE;
                trailers = false;
            } else if (stream != null) {
                trailers = stream.isHeadersReceived();
                allowHalfClosedRemote = false;
            } else {
                allowHalfClosedRemote = false;
                trailers = false;
            }
            if (isStreamInvalid(ip, streamId, stream, "HEADERS")) {
                return;
            }
            boolean informational = !connection.isServer() && io.netty.handler.codec.http.HttpStatusClass.valueOf(headers.status()) == io.netty.handler.codec.http.HttpStatusClass.INFORMATIONAL;
            if (!informational && endOfStream || !stream.isHeadersReceived()) {
                int id = stream.id();
                if (!stream.isTrailersReceived()) {
                    int ordinal = stream.state().ordinal();
                    if (ordinal != 2) {
                        if (ordinal != 3 && ordinal != 4) {
                            if (ordinal != 5) {
                                if (ordinal != 6) {
                                    throw Http2Exception.connectionError(Http2Error.PROTOCOL_ERROR, "Stream %d in unexpected state: %s", id, stream.state());
                                }
                                throw Http2Exception.streamError(id, Http2Error.STREAM_CLOSED, "Stream %d in unexpected state: %s", id, stream.state());
                            }
                            if (!allowHalfClosedRemote) {
                                throw Http2Exception.streamError(id, Http2Error.STREAM_CLOSED, "Stream %d in unexpected state: %s", id, stream.state());
                            }
                        }
                    } else {
                        stream.open(endOfStream);
                    }
                    if (!trailers) {
                        io.netty.util.AsciiString contentLengthName = io.netty.handler.codec.http.HttpHeaderNames.CONTENT_LENGTH;
                        List names = headers.getAll(contentLengthName);
                        if (!((ArrayList) names).isEmpty()) {
                            try {
                                long contentLength = io.netty.handler.codec.http.HttpUtil.normalizeAndGetContentLength(names, false, true);
                                if (contentLength != -1L) {
                                    headers.setLong(contentLengthName, contentLength);
                                    stream.setProperty(b.propertyKey, new ContentLength(contentLength));
                                }
                            } catch (IllegalArgumentException e) {
                                Http2Error code = Http2Error.PROTOCOL_ERROR;
                                Object[] args = new Object[0];
                                Http2Exception error;
                                if (id == 0) {
                                    error = Http2Exception.connectionError(code, e, "Multiple content-length headers received", args);
                                } else {
                                    int connectionStreamId = 0; // netty Http2CodecUtil.CONNECTION_STREAM_ID
                                    error = Http2Exception.streamError(id, code, e,
                                            "Multiple content-length headers received", args);
                                }
                                throw error;
                            }
                        }
                    }
                    if (!informational) {
                        // Marks headers as received, or trailers once headers were already seen.
                        stream.headersReceived(informational);
                    }
                    b.dispatchToStream(stream, 0, endOfStream);
                    b.streamFlowController.flowController().updateDependencyTree(streamId, streamDependency, weight, exclusive);
                    b.streamListener.onHeadersRead(ip, streamId, headers, streamDependency, weight, exclusive, padding, endOfStream);
                    if (endOfStream) {
                        io.netty.handler.codec.http2.Http2LifecycleManager lifecycle = b.lifecycle;
                        io.netty.channel.ChannelFuture future = ip.newSucceededFuture();
                        lifecycle.getClass();
                        int stateOrdinal = stream.state().ordinal();
                        if (stateOrdinal != 3 && stateOrdinal != 5) {
                            lifecycle.closeStreamRemote(stream, future);
                            return;
                        }
                        stream.close();
                    }
                    return;
                }
            }
            throw Http2Exception.streamError(streamId, Http2Error.PROTOCOL_ERROR, "Stream %d received too many headers EOS: %s state: %s", streamId, endOfStream, stream.state());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void sendRemote(String s, boolean z) {
        if (z) {
            s = s.concat("&_sdkver=26.3.13&_mobile=android");
        }
        execute2(ApiRequestHandler.getInstance().newRequestTask(s, "", false, new ConfigurableAdapter(18)));
    }

    @Override
    public void onHeadersRead(ChannelHandlerContext ip, int i, Http2Headers headers, int i1, boolean z) {
        onHeadersRead(ip, i, headers, 0, (short) 16, false, i1, z);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return (String) this.payload;
            default:
                return super.toString();
        }
    }

    @Override
    public int onDataRead(ChannelHandlerContext ip, int streamId, ByteBuf data, int padding, boolean endOfStream) {
        try {
            Http2Reader b = (Http2Reader) this.payload;
            io.netty.handler.codec.http2.Http2Stream stream = b.connection.stream(streamId);
            io.netty.handler.codec.http2.Http2LocalFlowController flowController = b.getWriter();
            int readable = data.readableBytes();
            int bytesToReturn = readable + padding;
            boolean ignored;
            try {
                ignored = isStreamInvalid(ip, streamId, stream, "DATA");
            } catch (Http2Exception e) {
                flowController.receiveFlowControlledFrame(stream, data, padding, endOfStream);
                flowController.consumeBytes(stream, bytesToReturn);
                throw e;
            } catch (Throwable e) {
                throw Http2Exception.connectionError(Http2Error.INTERNAL_ERROR, e, "Unhandled error on data stream id %d", streamId);
            }
            if (ignored) {
                flowController.receiveFlowControlledFrame(stream, data, padding, endOfStream);
                flowController.consumeBytes(stream, bytesToReturn);
                checkStreamExists(streamId);
                return bytesToReturn;
            }
            io.netty.handler.codec.http2.Http2Stream.State state = stream.state();
            int id = stream.id();
            int ordinal = state.ordinal();
            Http2Exception error;
            if (ordinal != 3 && ordinal != 4) {
                if (ordinal != 5 && ordinal != 6) {
                    error = Http2Exception.streamError(id, Http2Error.PROTOCOL_ERROR, "Stream %d in unexpected state: %s", id, stream.state());
                } else {
                    error = Http2Exception.streamError(id, Http2Error.STREAM_CLOSED, "Stream %d in unexpected state: %s", id, stream.state());
                }
            } else {
                error = null;
            }
            int unconsumed = flowController.unconsumedBytes(stream);
            try {
                try {
                    flowController.receiveFlowControlledFrame(stream, data, padding, endOfStream);
                    unconsumed = flowController.unconsumedBytes(stream);
                    if (error != null) {
                        throw error;
                    }
                    b.dispatchToStream(stream, readable, endOfStream);
                    b.streamListener.onDataRead(ip, streamId, data, padding, endOfStream);
                } catch (Http2Exception e) {
                    bytesToReturn -= unconsumed - flowController.unconsumedBytes(stream);
                    throw e;
                } catch (RuntimeException e) {
                    bytesToReturn -= unconsumed - flowController.unconsumedBytes(stream);
                    throw e;
                }
                bytesToReturn = padding;
                if (endOfStream) {
                    try {
                        io.netty.handler.codec.http2.Http2LifecycleManager lifecycle = b.lifecycle;
                        io.netty.channel.ChannelFuture future = ip.newSucceededFuture();
                        lifecycle.getClass();
                        int stateOrdinal = stream.state().ordinal();
                        if (stateOrdinal != 3 && stateOrdinal != 5) {
                            lifecycle.closeStreamRemote(stream, future);
                        } else {
                            stream.close();
                        }
                    } catch (RuntimeException e) {
                        bytesToReturn -= unconsumed - flowController.unconsumedBytes(stream);
                        throw e;
                    }
                }
            } finally {
                flowController.consumeBytes(stream, bytesToReturn);
            }
            return padding;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void sendTrackingRequest(JSONObject jSONObject, String str, boolean shouldRetry) {
        if (str == null) {
            return;
        }
        String url = str.concat("&_sdkver=26.3.13&_mobile=android");
        PushNotificationHandler handler = new PushNotificationHandler(BeltaraHoood.getInstance().getContext());
        ApiRequestHandler futureCallback = ApiRequestHandler.getInstance();
        StickyBannerController request = new StickyBannerController(0);
        request.fallbackNotification = jSONObject;
        request.handler = handler;
        request.hasCampaign = shouldRetry;
        request.campaign = url;
        request.logger = this;
        execute2(futureCallback.newRequestTask(url, "", true, request));
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        Exception exception = task.getException();
        if (exception == null) {
            boolean canceled = task.isCanceled();
            kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) this.payload;
            if (canceled) {
                continuation.cancel(null);
                return;
            }
            continuation.resumeWith(task.getResult());
            return;
        }
        ((kotlinx.coroutines.CancellableContinuation) this.payload).resumeWith(kotlin.ResultKt.createFailure(exception));
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (this.kind) {
            case 4:
                Log.d("Error API", "Error,,,,,,,");
                ClassificationFragment classificationFragment = (ClassificationFragment) this.payload;
                classificationFragment.showError();
                if (classificationFragment.refreshLayout != null) {
                    classificationFragment.refreshLayout.setRefreshing(false);
                }
                return;
            case 13:
                MasterRatingsFragment b = (MasterRatingsFragment) this.payload;
                View progressView = b.progressView;
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                View view = b.errorView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                SwipeRefreshLayout swipeRefreshLayout = b.swipeRefresh;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                return;
            default:
                ((ResultadosFutbolFragment) this.payload).showError();
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 4: {
                // An HTTP error status is handled as a failure.
                if (!response.isSuccessful()) {
                    onFailure(call, null);
                    return;
                }
                ClassificationResponse rankingResponse = (ClassificationResponse) response.body();
                if (rankingResponse != null) {
                    ClassificationFragment b2 = (ClassificationFragment) this.payload;
                    Collection collection = rankingResponse.getItems();
                    if (collection != null && !collection.isEmpty()) {
                        b2.items = new ArrayList<>();
                        for (RankingResponse group : rankingResponse.getItems()) {
                            ArrayList items = b2.items;
                            if (items != null) {
                                items.addAll(group.getRankTitles());
                            }
                        }
                        Collection collection2 = b2.items;
                        if (collection2 != null && !collection2.isEmpty()) {
                            if (b2.autoLoad) {
                                b2.setUpAdapter();
                            }
                        } else {
                            b2.showError();
                        }
                        SwipeRefreshLayout swipeRefreshLayout = b2.refreshLayout;
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
                return;
            }
            case 13: {
                MasterRatingsFragment b = (MasterRatingsFragment) this.payload;
                View progressView = b.progressView;
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                if (response.isSuccessful()) {
                    List messages = (List) response.body();
                    b.masters = messages != null ? new ArrayList<>(messages) : null;
                    if (b.getContext() != null) {
                        Collection media = b.masters;
                        if (media != null && !media.isEmpty()) {
                            boolean fullAccess = b.online;
                            ArrayList masters = b.masters;
                            if (!fullAccess) {
                                if ((masters != null ? masters.size() : 0) > 4) {
                                    ArrayList current = b.masters;
                                    List subList;
                                    ArrayList truncated;
                                    if (current != null && (subList = current.subList(0, 4)) != null) {
                                        truncated = new ArrayList<>(subList);
                                    } else {
                                        truncated = null;
                                    }
                                    b.masters = truncated;
                                }
                                ArrayList current = b.masters;
                                if (current != null) {
                                    ItemBadge itemType = ItemBadge.PREMIUM;
                                    current.add(new MasterMbaItem(null, null, null, null, null, null, itemType));
                                }
                            } else if (masters != null) {
                                ItemBadge itemType = ItemBadge.FOOTER;
                                masters.add(new MasterMbaItem(null, null, null, null, null, null, itemType));
                            }
                            Context context = b.getContext();
                            if (context != null) {
                                String s = null;
                                ArrayList pd2 = b.masters;
                                if (b.items == null) {
                                    AdManager cg1 = AdManager.getInstance();
                                    Context context2 = b.getContext();
                                    MenuItem2 be2 = b.menuItem;
                                    b.items = cg1.buildAdList(context2, be2 != null ? be2.key : null, be2 != null ? be2.screen : null,
                                            be2 != null ? be2.category : null);
                                }
                                StickyBannerController loader = b.loaderHelper;
                                if (loader == null) {
                                    loader = StickyBannerController.create(b.getView());
                                    b.loaderHelper = loader;
                                }
                                if (loader == null) {
                                    loader = StickyBannerController.create(b.getView());
                                    b.loaderHelper = loader;
                                }
                                loader.setSlots(b.items);
                                List ads = b.items;
                                List emptyList = EmptyList.INSTANCE;
                                if (ads == null) {
                                    ads = emptyList;
                                }
                                AdManager cg12 = AdManager.getInstance();
                                MenuItem2 be22 = b.menuItem;
                                Integer[] integerArray = cg12.getAdPositions(be22 != null ? be22.key : null, be22 != null ? be22.screen : s);
                                StickyBannerController loader2 = b.loaderHelper;
                                if (loader2 == null) {
                                    loader2 = StickyBannerController.create(b.getView());
                                    b.loaderHelper = loader2;
                                }
                                ItemSource bpb = b.callbacks;
                                boolean isVisible = b.userVisible;
                                String[] tags = b.menuItem != null && b.menuItem.icon != null ? com.gi.elmundo.main.utils.Utils.getAnalyticsSections(b.menuItem.icon) : null;
                                List mutableList = tags != null ? kotlin.collections.ArraysKt.asList(tags) : emptyList;
                                MenuItem2 be23 = b.menuItem;
                                CompanyType companyType = CompanyType.MASTERS;
                                b.adapter = new SpanTypeProvider(context, pd2, ads, integerArray, loader2, bpb, b, isVisible, companyType, mutableList, be23,
                                        false);
                            }
                            RecyclerView recyclerView = b.recyclerView;
                            if (recyclerView != null) {
                                recyclerView.setHasFixedSize(true);
                            }
                            b.requireContext();
                            GridLayoutManager manager = new GridLayoutManager(b.requireContext(), 2);
                            RecyclerView recyclerView2 = b.recyclerView;
                            if (recyclerView2 != null) {
                                recyclerView2.setLayoutManager(manager);
                            }
                            manager.setSpanSizeLookup(new GridSpanSizeLookup(b, 1));
                            View view3 = b.recyclerView;
                            if (view3 != null) {
                                view3.setVerticalScrollBarEnabled(false);
                            }
                            RecyclerView recyclerView3 = b.recyclerView;
                            if (recyclerView3 != null) {
                                recyclerView3.setAdapter(b.adapter);
                            }
                            if (b.userVisible) {
                                b.trackAnalytics();
                                BaseAdapter2 zya2 = b.adapter;
                                if (zya2 != null) {
                                    zya2.onDestroyAds();
                                }
                                SpanTypeProvider wwb2 = b.adapter;
                                if (wwb2 != null) {
                                    wwb2.trackImpressions();
                                }
                            }
                        }
                    }
                } else {
                    onFailure(call, null);
                }
                SwipeRefreshLayout swipeRefreshLayout = b.swipeRefresh;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                return;
            }
            default: {
                ResultsCompetitionEventDTO resultsResponse = (ResultsCompetitionEventDTO) response.body();
                if (resultsResponse != null) {
                    ResultadosFutbolFragment b3 = (ResultadosFutbolFragment) this.payload;
                    if (resultsResponse.getData() != null) {
                        b3.resultsData = resultsResponse.getResults();
                        b3.jornadaId = b3.resultsData.currentEvent;
                        b3.loadTeamMatches();
                        SwipeRefreshLayout swipeRefreshLayout4 = b3.refreshLayout;
                        if (swipeRefreshLayout4 != null) {
                            swipeRefreshLayout4.setRefreshing(false);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onUnknownFrame(ChannelHandlerContext ip, byte b, int i, Http2Flags flags, ByteBuf pa) {
        ((Http2Reader) this.payload).onUnknownFrame(ip, b, i, flags, pa);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
