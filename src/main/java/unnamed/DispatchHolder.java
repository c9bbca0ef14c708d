/*
 * A general holder: an int kind tag plus two untyped slots, primary and secondary, whose meaning
 * depends on the constructor used and the method later called. Each method casts the slots to the
 * types it needs, so a holder must be built with slot contents that match the callbacks it will
 * receive; otherwise the cast throws ClassCastException. The HTTP/2 listener methods treat
 * secondary as a frame logger and primary as the delegate listener, logging each inbound frame
 * before forwarding it. Other methods read the slots as enum lookup maps, caption formats and
 * track outputs, a resources and package pair, a lazily built backend map, an intent and options
 * pair, or fragment and data callbacks; kind picks the fragment type in the match-detail
 * callbacks.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.CeaUtil;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag;

import com.android.volley.VolleyError;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.gi.elmundo.main.R;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http2.Http2Exception;
import io.netty.handler.codec.http2.Http2Flags;
import io.netty.handler.codec.http2.Http2FrameListener;
import io.netty.handler.codec.http2.Http2FrameLogger;
import io.netty.handler.codec.http2.Http2Headers;
import io.netty.handler.codec.http2.Http2Settings;

public class DispatchHolder implements SchoolRankingLoader.Listener, RankingAdapter, LoadListener, Http2FrameListener, TagFilterListener, RequestCallback {
    /**
     * Set by every constructor; only onFailure2 and onSuccess branch on it, where 5 selects the
     * LiveMatchDetailFragment path and any other value the LiveDetailFragment2 path.
     */
    public int kind;
    public Object primary;
    public Object secondary;

    /**
     * Kind 4 holder that stores the argument in secondary and leaves primary null.
     */
    public DispatchHolder(Object obj) {
        this.kind = 4;
        secondary = obj;
        primary = null;
    }

    /**
     * Builds a MultiTypeHolder with kind 12 and gives it two empty HashMaps. These are the forward
     * and reverse map shapes that fromEnum and toEnum read from primary and secondary.
     */
    public static MultiTypeHolder create() {
        MultiTypeHolder holder = new MultiTypeHolder((byte) 0, 12);
        holder.primary = new HashMap();
        holder.secondary = new HashMap();
        return holder;
    }

    /**
     * Kind 25 holder that fails fast on a null context. It keeps the Resources in primary and, in
     * secondary, the package that owns a known string resource, so getStringResource can resolve
     * names inside that package.
     */
    public DispatchHolder(Context context) {
        this.kind = 25;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        primary = resources;
        secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * A priority frame is logged only when the logger is enabled; it is always forwarded
     * afterwards.
     */
    @Override
    public void onPriorityRead(ChannelHandlerContext ctx, int streamId, int streamDependency, short weight, boolean exclusive) throws Http2Exception {
        Http2FrameLogger frameLogger = (Http2FrameLogger) secondary;
        if (frameLogger.isEnabled()) {
            frameLogger.logPriority(Http2FrameLogger.Direction.INBOUND, ctx, streamId, streamDependency, weight, exclusive);
        }
        ((Http2FrameListener) primary).onPriorityRead(ctx, streamId, streamDependency, weight, exclusive);
    }

    /**
     * Logs before forwarding, so the inbound log entry precedes anything the delegate does in
     * response.
     */
    @Override
    public void onWindowUpdateRead(ChannelHandlerContext ctx, int streamId, int increment) throws Http2Exception {
        ((Http2FrameLogger) secondary).logWindowsUpdate(Http2FrameLogger.Direction.INBOUND, ctx, streamId, increment);
        ((Http2FrameListener) primary).onWindowUpdateRead(ctx, streamId, increment);
    }

    /**
     * Replaces whatever secondary held with the string and returns the same holder so calls can be
     * chained.
     */
    public DispatchHolder withKey(String str) {
        this.secondary = str;
        return this;
    }

    /**
     * Expects primary to be a List of Format and secondary a TrackOutput array. Index i pairs
     * format i with output slot i, so the list needs at least as many entries as the array or
     * get(i) throws IndexOutOfBoundsException. Each pass opens a new track of type 3, the text
     * track type in ExoPlayer's constants.
     */
    public void fillCaptions(ExtractorOutput output, TsPayloadReader.TrackIdGenerator idGenerator) {
        TrackOutput[] outputs = (TrackOutput[]) this.secondary;
        int i = 0;
        while (true) {
            if (i >= outputs.length) {
                return;
            }
            // A new id is generated before getTrackId and getFormatId are read, so each caption
            // track gets its own id.
            idGenerator.generateNewId();
            TrackOutput track = output.track(idGenerator.getTrackId(), 3);
            Format format = (Format) ((List) primary).get(i);
            String mimeType = format.sampleMimeType;
            // Only CEA-608 and CEA-708 caption formats are accepted; any other MIME type,
            // including null, makes checkArgument throw IllegalArgumentException.
            Assertions.checkArgument("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType), "Invalid closed caption MIME type provided: ".concat(String.valueOf(mimeType)));
            // The new format copies only MIME type, selection flags, language, accessibility
            // channel and initialization data; its id comes from the generator, not from the
            // source format.
            Format.Builder builder = new Format.Builder();
            String formatId = idGenerator.getFormatId();
            builder.setId(formatId);
            builder.setSampleMimeType(mimeType);
            builder.setSelectionFlags(format.selectionFlags);
            builder.setLanguage(format.language);
            builder.setAccessibilityChannel(format.accessibilityChannel);
            builder.setInitializationData(format.initializationData);
            track.format(builder.build());
            // Keeps the opened track in the array so later writes for caption i go to this output.
            outputs[i] = track;
            i++;
        }
    }

    /**
     * Looks the enum up in the primary map. A missing entry is reported and yields null rather
     * than an exception, unlike toEnum.
     */
    public Object fromEnum(Enum enumC) {
        Object obj = ((Map) primary).get(enumC);
        if (obj != null) {
            return obj;
        }
        ErrorLogger.report(enumC, "Unable to convert proto enum: ");
        return null;
    }

    /**
     * getIdentifier returns 0 when no string of that name exists in the package, and that case
     * maps to null. For example, an unknown name gives 0, so the method returns null without
     * calling getString.
     */
    public String getStringResource(String name) {
        String packageName = (String) secondary;
        Resources resources = (Resources) primary;
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * The byte argument only distinguishes this overload. Kind 12 leaves both slots null, kind 17
     * holds two AtomicIntegers starting at 0, and any other kind holds a new HashSet in primary
     * with secondary null.
     */
    public DispatchHolder(byte b, int kindIn) {
        this.kind = kindIn;
        switch (kindIn) {
            case 12:
                return;
            case 17:
                this.primary = new AtomicInteger();
                this.secondary = new AtomicInteger();
                return;
            default:
                this.primary = new HashSet();
                return;
        }
    }

    /**
     * Builds the name-to-class map on the first call and caches it in secondary, so primary must
     * hold a Context until then. Later calls skip PackageManager entirely.
     */
    public CctBackendFactory getBackend(String str) {
        Map map = (Map) this.secondary;
        if (map == null) {
            Context context = (Context) this.primary;
            BaseBundle baseBundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA, needed for serviceInfo.metaData to
                    // be filled.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, (Class<?>) TransportBackendDiscovery.class), 128);
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    } else {
                        baseBundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            // When no metadata can be read, an empty map is cached, so later calls return null
            // without querying again.
            if (baseBundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.EMPTY_MAP;
            } else {
                HashMap hashMap = new HashMap();
                for (String str2 : baseBundle.keySet()) {
                    Object obj = baseBundle.get(str2);
                    // Only String values under keys starting with "backend:" count. For key
                    // "backend:a.b.Factory" with value "cct, other", the pieces are trimmed into
                    // "cct" and "other". Each maps to "a.b.Factory", because substring(8) drops
                    // the 8-character prefix. Blank pieces are skipped. A name listed under two
                    // keys keeps whichever key HashMap iteration visits last.
                    if ((obj instanceof String) && str2.startsWith("backend:")) {
                        for (String str3 : ((String) obj).split(",", -1)) {
                            String trim = str3.trim();
                            if (!trim.isEmpty()) {
                                hashMap.put(trim, str2.substring(8));
                            }
                        }
                    }
                }
                map = hashMap;
            }
            secondary = map;
        }
        // A name with no registered class returns null.
        String str4 = (String) map.get(str);
        if (str4 == null) {
            return null;
        }
        try {
            // Instantiates the class through its no-argument constructor. Each checked reflective
            // failure is logged and turned into null. A class that is not a CctBackendFactory
            // makes asSubclass throw ClassCastException, which these catches do not handle.
            return (CctBackendFactory) Class.forName(str4).asSubclass(CctBackendFactory.class).getDeclaredConstructor(null).newInstance(null);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class ".concat(str4).concat(" is not found."), e);
            return null;
        } catch (IllegalAccessException e2) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(str4).concat("."), e2);
            return null;
        } catch (InstantiationException e3) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(str4).concat("."), e3);
            return null;
        } catch (NoSuchMethodException e4) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(str4), e4);
            return null;
        } catch (InvocationTargetException e5) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(str4), e5);
            return null;
        }
    }

    /**
     * Sets the data on the shared Intent in primary, so each call overwrites the previous URI. The
     * Bundle in secondary is passed as start options.
     */
    public void openUri(Context context, Uri uri) {
        Intent intent = (Intent) this.primary;
        intent.setData(uri);
        context.startActivity(intent, (Bundle) this.secondary);
    }

    /**
     * Reverse lookup in the secondary map. Unlike fromEnum, a missing entry throws
     * GeneralSecurityException, so callers must handle it.
     */
    public Enum toEnum(Object obj) throws GeneralSecurityException {
        Enum value = (Enum) ((Map) secondary).get(obj);
        if (value != null) {
            return value;
        }
        throw new GeneralSecurityException(ParcelUtils2.prefixed(obj, "Unable to convert object enum: "));
    }

    /**
     * Primary is the rankings fragment and secondary a map shared for collecting both ranking
     * lists. A null list is stored as an empty list. The fragment is notified only once the WTA
     * entry is also present. Results arriving after the fragment lost its context are dropped.
     */
    @Override
    public void updateList(List list) {
        HashMap atpWtaRankings = (HashMap) secondary;
        RankingsFragment rankingsFragment = (RankingsFragment) primary;
        if (rankingsFragment.getContext() != null) {
            atpWtaRankings.put("key_clasificacion_atp", list == null ? EmptyList.INSTANCE : list);
            if (atpWtaRankings.containsKey("key_clasificacion_wta")) {
                rankingsFragment.onRankingsLoaded(atpWtaRankings);
            }
        }
    }

    /**
     * A reset frame is logged without an isEnabled check, then forwarded.
     */
    @Override
    public void onRstStreamRead(ChannelHandlerContext ctx, int streamId, long errorCode) throws Http2Exception {
        ((Http2FrameLogger) secondary).logRstStream(Http2FrameLogger.Direction.INBOUND, ctx, streamId, errorCode);
        ((Http2FrameListener) primary).onRstStreamRead(ctx, streamId, errorCode);
    }

    /**
     * A push promise is logged only when logging is enabled; it is always forwarded.
     */
    @Override
    public void onPushPromiseRead(ChannelHandlerContext ctx, int streamId, int promisedStreamId, Http2Headers headers, int padding) throws Http2Exception {
        Http2FrameLogger frameLogger = (Http2FrameLogger) secondary;
        if (frameLogger.isEnabled()) {
            frameLogger.logPushPromise(Http2FrameLogger.Direction.INBOUND, ctx, streamId, promisedStreamId, headers, padding);
        }
        ((Http2FrameListener) primary).onPushPromiseRead(ctx, streamId, promisedStreamId, headers, padding);
    }

    /**
     * The error itself is ignored. Kind 5 reloads the LiveMatchDetailFragment with the match held
     * in primary, and any other kind hands the same match to LiveDetailFragment2, so the screen
     * still receives the match as it stood.
     */
    @Override
    public void onFailure2(VolleyError callback) {
        switch (this.kind) {
            case 5:
                ((LiveMatchDetailFragment) ((RulesCallback) secondary).owner).reloadMatch((MatchDetails2) primary);
                break;
            default:
                ((LiveDetailFragment2) ((RulesCallback) secondary).owner).onMatchLoaded((MatchDetails2) primary);
                break;
        }
    }

    /**
     * A settings acknowledgement is logged, then forwarded.
     */
    @Override
    public void onSettingsAckRead(ChannelHandlerContext ctx) throws Http2Exception {
        ((Http2FrameLogger) secondary).logSettingsAck(Http2FrameLogger.Direction.INBOUND, ctx);
        ((Http2FrameListener) primary).onSettingsAckRead(ctx);
    }

    /**
     * A ping is logged only when logging is enabled; it is always forwarded.
     */
    @Override
    public void onPingRead(ChannelHandlerContext ctx, long data) throws Http2Exception {
        Http2FrameLogger frameLogger = (Http2FrameLogger) secondary;
        if (frameLogger.isEnabled()) {
            frameLogger.logPing(Http2FrameLogger.Direction.INBOUND, ctx, data);
        }
        ((Http2FrameListener) primary).onPingRead(ctx, data);
    }

    /**
     * Frames of unrecognised type are still logged when enabled and passed on with their raw
     * payload.
     */
    @Override
    public void onUnknownFrame(ChannelHandlerContext ctx, byte frameType, int streamId, Http2Flags flags, ByteBuf payload) throws Http2Exception {
        Http2FrameLogger frameLogger = (Http2FrameLogger) secondary;
        if (frameLogger.isEnabled()) {
            frameLogger.logUnknownFrame(Http2FrameLogger.Direction.INBOUND, ctx, frameType, streamId, flags, payload);
        }
        ((Http2FrameListener) primary).onUnknownFrame(ctx, frameType, streamId, flags, payload);
    }

    /**
     * Primary is a Context and secondary the registration manager. Status "NOK" with code 192 logs
     * the user out, and the token check still runs afterwards. An unparseable body and a missing
     * token both end in the same error log.
     */
    public void onResponse(JSONObject object) {
        ApiResponse response = SdkUtils.parseResponse(object.toString());
        if (response != null) {
            if (TextUtils.equals(response.status, "NOK") && response.code == 192) {
                ((com.ue.projects.framework.ueregistro.UERegistroManager) secondary).logoutUsuario((Context) primary);
            }
            if (response.token != null) {
                Log.v("NewsRegistro", "Validados los datos de usuario correctamente");
                return;
            }
            Log.e("NewsRegistro", "No se han podido validar los datos del usuario ...");
            return;
        }
        Log.e("NewsRegistro", "No se han podido validar los datos del usuario ...");
    }

    /**
     * The error text is parsed as a response body. "NOK" with code 192 marks the user unknown,
     * while other parseable errors return silently. Only an unparseable body is logged, together
     * with the raw text.
     */
    @Override
    public void onError(String str) {
        ApiResponse response = SdkUtils.parseResponse(str);
        if (response != null) {
            String status = response.status;
            if (TextUtils.equals(status, "NOK") && response.code == 192) {
                ((com.ue.projects.framework.ueregistro.UERegistroManager) secondary).userUnknown((Context) primary);
                return;
            }
            return;
        }
        Log.e("NewsRegistro", "No se han podido validar los datos del usuario - error " + str);
    }

    /**
     * Every kind falls through to the default, so this always gives Object's string form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
        }
    }

    /**
     * An empty body clears the statistics URL and binds the match; otherwise parsing starts when
     * the fragment is attached.
     */
    @Override
    public void onSuccess(String str) {
        // Kind 5 targets LiveMatchDetailFragment through reloadMatch; any other kind targets
        // LiveDetailFragment2 through onMatchLoaded. Otherwise the two branches follow the same
        // steps.
        switch (this.kind) {
            case 5:
                MatchDetails2 matchDetails2 = (MatchDetails2) primary;
                LiveMatchDetailFragment liveMatchDetailFragment = (LiveMatchDetailFragment) ((RulesCallback) secondary).owner;
                if (TextUtils.isEmpty(str)) {
                    matchDetails2.setEstadisticasUrl("");
                    liveMatchDetailFragment.reloadMatch(matchDetails2);
                    break;
                }
                // If the fragment has no context, nothing further happens and the match is not
                // reloaded.
                if (liveMatchDetailFragment.getContext() != null) {
                    com.ue.projects.framework.uecoreeditorial.application.UECoreApplication app = com.ue.projects.framework.uecoreeditorial.application.UECoreApplication.getInstance();
                    String clientInfo = app.getNoticeJsonRules(liveMatchDetailFragment.getContext(), false);
                    // Parses the body asynchronously, and the parsed match comes back through the
                    // lambda to reloadMatch.
                    new StatisticsParseTask(liveMatchDetailFragment.getContext(), matchDetails2, true, UEMaster.isUseDirectosHibridos(liveMatchDetailFragment.getContext()), clientInfo, 2, event -> liveMatchDetailFragment.reloadMatch(event)).start(new String[]{str});
                    break;
                }
                break;
            default:
                MatchDetails2 matchDetails22 = (MatchDetails2) primary;
                LiveDetailFragment2 liveDetailFragment2 = (LiveDetailFragment2) ((RulesCallback) secondary).owner;
                if (TextUtils.isEmpty(str)) {
                    matchDetails22.setEstadisticasUrl("");
                    liveDetailFragment2.onMatchLoaded(matchDetails22);
                    break;
                }
                // Same detached-fragment rule as the kind 5 branch: without a context the response
                // is dropped.
                if (liveDetailFragment2.getContext() != null) {
                    com.ue.projects.framework.uecoreeditorial.application.UECoreApplication app2 = com.ue.projects.framework.uecoreeditorial.application.UECoreApplication.getInstance();
                    String clientInfo2 = app2.getNoticeJsonRules(liveDetailFragment2.getContext(), false);
                    new StatisticsParseTask(liveDetailFragment2.getContext(), matchDetails22, true, UEMaster.isUseDirectosHibridos(liveDetailFragment2.getContext()), clientInfo2, 2, event -> liveDetailFragment2.onMatchLoaded(event)).start(new String[]{str});
                    break;
                }
                break;
        }
    }

    /**
     * Scans the author's tags for a case-sensitive name match, and the last match wins. With null
     * or empty tags, or no match, a null tag is passed on together with the name.
     */
    @Override
    public void applyFilter(String tagName) {
        Tag tag = null;
        Collection collection = ((UEAuthor) primary).tags;
        if (collection != null && !collection.isEmpty()) {
            for (Tag candidate : (List<Tag>) ((UEAuthor) primary).tags) {
                if (StringsKt.equals(candidate.getNameTag(), tagName, false)) {
                    tag = candidate;
                }
            }
        }
        // acquires and releases the lock without doing any work
        synchronized (ServiceLocator3.LOCK) {
        }
        // The item view of the header holder in secondary is the view passed to navigation.
        AppNavigator.openCmsItem(((AuthorHeaderViewHolder) secondary).itemView, tagName, tag);
    }

    /**
     * The overload that carries priority fields; it logs them along with the headers and forwards
     * them unchanged.
     */
    @Override
    public void onHeadersRead(ChannelHandlerContext ctx, int streamId, Http2Headers headers, int streamDependency, short weight, boolean exclusive, int padding, boolean endStream) throws Http2Exception {
        ((Http2FrameLogger) secondary).logHeaders(Http2FrameLogger.Direction.INBOUND, ctx, streamId, headers, streamDependency, weight, exclusive, padding, endStream);
        ((Http2FrameListener) primary).onHeadersRead(ctx, streamId, headers, streamDependency, weight, exclusive, padding, endStream);
    }

    /**
     * A null map keeps the previous trends, which live in a static field shared by every
     * SchoolRankingFragment. A pending adHelper task is cancelled before the new request starts. A
     * missing menu item or summary is sent as an empty string.
     */
    @Override
    public void updateConfig(Map map) {
        SchoolRankingFragment rankingFragment = (SchoolRankingFragment) primary;
        if (map != null) {
            SchoolRankingFragment.trendsByCategory = map;
        }
        AsyncTaskBase3 pendingTask = rankingFragment.adHelper;
        if (pendingTask != null) {
            pendingTask.cancel();
        }
        RemoteLoader client = RemoteLoader.getInstance((Context) secondary);
        MenuItem2 menuItem2 = rankingFragment.menuItem;
        String str = menuItem2 != null ? menuItem2.summary : null;
        client.requestWithFlag(str == null ? "" : str, true, new CallbackDispatcher(20, rankingFragment));
    }

    /**
     * The overload without priority fields; it logs and forwards unchanged.
     */
    @Override
    public void onHeadersRead(ChannelHandlerContext ctx, int streamId, Http2Headers headers, int padding, boolean endStream) throws Http2Exception {
        ((Http2FrameLogger) secondary).logHeaders(Http2FrameLogger.Direction.INBOUND, ctx, streamId, headers, padding, endStream);
        ((Http2FrameListener) primary).onHeadersRead(ctx, streamId, headers, padding, endStream);
    }

    /**
     * Returns the delegate's result, the byte count it consumed for flow control, unchanged.
     */
    @Override
    public int onDataRead(ChannelHandlerContext ctx, int streamId, ByteBuf data, int padding, boolean endOfStream) throws Http2Exception {
        ((Http2FrameLogger) secondary).logData(Http2FrameLogger.Direction.INBOUND, ctx, streamId, data, padding, endOfStream);
        return ((Http2FrameListener) primary).onDataRead(ctx, streamId, data, padding, endOfStream);
    }

    /**
     * Settings are logged only when logging is enabled; they are always forwarded.
     */
    @Override
    public void onSettingsRead(ChannelHandlerContext ctx, Http2Settings settings) throws Http2Exception {
        Http2FrameLogger frameLogger = (Http2FrameLogger) secondary;
        if (frameLogger.isEnabled()) {
            frameLogger.logSettings(Http2FrameLogger.Direction.INBOUND, ctx, settings);
        }
        ((Http2FrameListener) primary).onSettingsRead(ctx, settings);
    }

    /**
     * A ping acknowledgement is logged only when logging is enabled; it is always forwarded.
     */
    @Override
    public void onPingAckRead(ChannelHandlerContext ctx, long data) throws Http2Exception {
        Http2FrameLogger frameLogger = (Http2FrameLogger) secondary;
        if (frameLogger.isEnabled()) {
            frameLogger.logPingAck(Http2FrameLogger.Direction.INBOUND, ctx, data);
        }
        ((Http2FrameListener) primary).onPingAckRead(ctx, data);
    }

    /**
     * A GOAWAY frame is logged with its debug data, then forwarded.
     */
    @Override
    public void onGoAwayRead(ChannelHandlerContext ctx, int lastStreamId, long errorCode, ByteBuf debugData) throws Http2Exception {
        ((Http2FrameLogger) secondary).logGoAway(Http2FrameLogger.Direction.INBOUND, ctx, lastStreamId, errorCode, debugData);
        ((Http2FrameListener) primary).onGoAwayRead(ctx, lastStreamId, errorCode, debugData);
    }

    /**
     * Stores the first object in primary and the second in secondary.
     */
    public DispatchHolder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * The boolean only selects this overload, which swaps the order: the first object goes to
     * secondary and the second to primary.
     */
    public DispatchHolder(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Stores the object in primary and leaves secondary null.
     */
    public DispatchHolder(int i, Object obj) {
        this.kind = i;
        this.secondary = null;
        this.primary = obj;
    }
}
