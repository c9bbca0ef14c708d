/*
 * Holds two untyped slots, primary and secondary, and serves unrelated callers by casting them to
 * whatever the invoked method expects, so the constructor used and the later calls must agree or a
 * ClassCastException follows. Some paths only forward: the HLS parser methods wrap a delegate
 * factory's parser, the event callbacks pass on to a delegate and then reload configuration, and
 * most type-system methods hand the question to SimpleClassicTypeSystemContext.INSTANCE. Other
 * paths keep state in the slots: the identity-map methods move a map between an immutable wrapper
 * in primary and a mutable copy in secondary, and the class cache fills a ConcurrentHashMap in
 * secondary from a factory in primary.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker;
import kotlin.reflect.jvm.internal.impl.types.model.ArgumentList;
import kotlin.reflect.jvm.internal.impl.types.model.DefinitelyNotNullTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext;
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator;

import androidx.compose.ui.node.DelegatingNode;

import kotlin.collections.EmptyList;
import android.graphics.Rect;
import com.google.android.exoplayer2.offline.FilteringManifestParser;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import android.os.Handler;
import android.util.Log;

import androidx.cardview.widget.CardView;

import com.gi.elmundo.main.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each interface method reads the slots it needs and casts them on the spot; nothing checks which
 * constructor built the instance, so a method called on a hub filled for another purpose fails at
 * its first cast.
 */
public class ServiceHub implements BillingClientStateListener, HlsPlaylistParserFactory, RankingAdapter, EventCallback2, io.reactivex.functions.Function, TypeSystemOperations {

    /**
     * First slot; depending on the path it holds the parser factory, a QuerySpec, the rankings
     * fragment, the start-up screen, a Handler, the immutable identity map, an Rx selector, the
     * cache factory, a delegate callback or a map of type constructors.
     */
    public Object primary;
    /**
     * Second slot; on the same paths it holds the stream-key list, a NodeIndex, the shared
     * rankings map, the BillingClient, the mutable IdentityHashMap, an Rx Scheduler, the cache,
     * the application object or a constructor-equality check.
     */
    public Object secondary;


    /**
     * Needs an HlsPlaylistParserFactory in primary and a List in secondary; a new wrapping parser
     * is built on each call.
     */
    @Override
    public ParsingLoadable.Parser createPlaylistParser(HlsMultivariantPlaylist request, HlsMediaPlaylist context) {
        // ExoPlayer FilteringHlsPlaylistParserFactory: the parser made by the factory in primary
        // keeps only the stream keys listed in secondary.
        return new FilteringManifestParser(((HlsPlaylistParserFactory) this.primary).createPlaylistParser(request, context), (List) this.secondary);
    }

    /**
     * Same wrapping as the overload above, applied to the delegate's parser made without playlist
     * arguments.
     */
    @Override
    public ParsingLoadable.Parser createPlaylistParser() {
        return new FilteringManifestParser(((HlsPlaylistParserFactory) this.primary).createPlaylistParser(), (List) this.secondary);
    }

    /**
     * Appends one event per pair of matching change and registration: changes whose type matches
     * eventType are kept, sorted, and then offered to each registration that handles eventType.
     * For example, two matching changes and three registrations of which two handle the type yield
     * four events, grouped by change in sorted order. Needs a QuerySpec in primary and a NodeIndex
     * in secondary.
     */
    public void generateEvents(ArrayList events, int eventType, ArrayList changes, List registrations, Value2 source) {
        ArrayList filtered = new ArrayList();
        for (ConfigChange configChange : (ArrayList<ConfigChange>) changes) {
            // sameKind decides membership; changes of other types never reach the sort or any
            // registration.
            if (ErrorLogger2.sameKind(configChange.changeType, eventType)) {
                filtered.add(configChange);
            }
        }
        // Sorting first means every registration receives the changes in the comparator's order;
        // the comparator is given this hub.
        Collections.sort(filtered, new SortKeyComparator(this));
        for (ConfigChange configChange : (ArrayList<ConfigChange>) filtered) {
            for (PathMatcher matcher : (List<PathMatcher>) registrations) {
                // The handles check runs per change, so a registration that refuses eventType is
                // skipped for every change.
                if (matcher.handles(eventType)) {
                    int kind = configChange.changeType;
                    Value2 indexed = configChange.before;
                    NodeType childKey = configChange.reason;
                    ConfigChange prepared;
                    int changeKind = configChange.changeType;
                    // Types matching 5 or 1 pass through untouched; every other type is rebuilt
                    // below after the index check.
                    if (ErrorLogger2.sameKind(kind, 5) || ErrorLogger2.sameKind(changeKind, 1)) {
                        prepared = configChange;
                    } else {
                        Identifier node = indexed.node;
                        NodeIndex queryIndex = (NodeIndex) this.secondary;
                        NodeIndex index = source.index;
                        // The source must use the key-order index or the same index as the query;
                        // any other index ends the whole method below.
                        if (index.equals(KeyOrder.INSTANCE) || index.equals(queryIndex)) {
                            // Builds the source's index before its entries are read.
                            source.ensureIndexed();
                            if (Objects.equals(source.entries, Value2.EMPTY_ENTRIES)) {
                                source.node.getChild(childKey);
                            } else {
                                IndexedChildren entries = source.entries;
                                NamedNode namedNode = new NamedNode(childKey, node);
                                NamedNode inserted = entries.tree.lower(namedNode);
                            }
                            // Rebuilt from the change's own type, before value, reason and after
                            // value.
                            prepared = new ConfigChange(changeKind, indexed, childKey, configChange.after);
                        } else {
                            // Returning here abandons the remaining changes and registrations, but
                            // events already added stay in the list.
                            Failures.illegalArgument("Index not available in IndexedNode!");
                            return;
                        }
                    }
                    // Each registration builds its own event from the prepared change and the
                    // query in primary.
                    events.add(matcher.createEvent(prepared, (QuerySpec) this.primary));
                }
            }
        }
    }

    /**
     * Stores the WTA list in the shared map in secondary and hands the map to the fragment in
     * primary only when the ATP key is already present, so if that key is missing the WTA list
     * waits in the map. Nothing is stored while the fragment has no context. A null list is stored
     * as an empty list, so the key is present after any stored call.
     */
    @Override
    public void updateList(List list) {
        RankingsFragment fragment = (RankingsFragment) this.primary;
        if (fragment.getContext() != null) {
            HashMap hashMap = (HashMap) this.secondary;
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            hashMap.put("key_clasificacion_wta", list);
            if (hashMap.containsKey("key_clasificacion_atp")) {
                fragment.onRankingsLoaded(hashMap);
            }
        }
    }

    /**
     * Only secondary is set; primary stays null.
     */
    public ServiceHub(Object obj) {
        this.secondary = obj;
    }

    /**
     * Returns a view of the next length readable bytes and moves the source's reader index past
     * them. For example, reader index 10 with 20 readable bytes and length 5 gives a slice over
     * bytes 10 to 14 and leaves the reader index at 15. The slice's own reader index is set to 0
     * before it is returned. A length above readableBytes is passed to checkArgument as false
     * before anything moves.
     */
    public static NettyByteBuf sliceAndAdvance(int length, NettyByteBuf buffer) {
        Decryptor.checkArgument(length <= buffer.readableBytes());
        NettyByteBuf slice = buffer.slice(buffer.readerIndex(), length);
        buffer.readerIndex(buffer.readerIndex() + length);
        return slice.readerIndex(0);
    }

    /**
     * Nothing happens on disconnect; this hub does not reconnect.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * Expects the StartUpInfo screen in primary and the BillingClient in secondary. A response
     * code other than 0 (BillingResponseCode.OK) is shown on the screen with its debug message and
     * code, for example code 3 ends the text with (código 3), and the connection is closed. On 0
     * the connection stays open for the purchase query.
     */
    @Override
    public void onBillingSetupFinished(BillingResult response) {
        BillingClient billingHelper = (BillingClient) this.secondary;
        StartUpInfo screen = (StartUpInfo) this.primary;
        int responseCode = response.getResponseCode();
        if (responseCode != 0) {
            screen.showResult(R.id.debug_subs_play_result, StringJoiner2.join("Google Play no disponible: ", response.getDebugMessage(), " (código ", responseCode, ")"));
            billingHelper.endConnection();
            return;
        }
        // Both parameter sets are built here, but only the subscription query runs now; the in-app
        // parameters and the screen travel with PurchasesQueryCallback.
        QueryPurchasesParams.Builder subsQuery = QueryPurchasesParams.newBuilder();
        subsQuery.setProductType("subs");
        QueryPurchasesParams subsParams = subsQuery.build();
        QueryPurchasesParams.Builder inappQuery = QueryPurchasesParams.newBuilder();
        inappQuery.setProductType("inapp");
        billingHelper.queryPurchasesAsync(subsParams, new PurchasesQueryCallback(billingHelper, inappQuery.build(), screen));
    }

    /**
     * A null Handler in primary drops the payload without notice; otherwise an IndexedTaskRunnable
     * tagged 18 and holding this hub and the payload is posted to run later on the handler's
     * thread.
     */
    public void postToHandler(com.google.android.exoplayer2.video.VideoSize payload) {
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new IndexedTaskRunnable(18, this, payload));
        }
    }


    /**
     * For a hub built from an ImmutableIdentityMap, this method and ensureMutableMap move the map
     * between two forms: the mutable IdentityHashMap in secondary or the wrapper in primary. If a
     * mutable map exists it is wrapped and secondary is cleared; otherwise the existing wrapper is
     * returned, so repeated calls with no write in between return the same instance.
     */
    public ImmutableIdentityMap toImmutable() {
        if ((IdentityHashMap) secondary != null) {
            primary = new ImmutableIdentityMap((IdentityHashMap) secondary);
            secondary = null;
        }

        return (ImmutableIdentityMap) primary;
    }


    /**
     * Applies the selector in primary to the upstream Observable, rejects a null result with the
     * given message, and switches the result's emissions to the Scheduler in secondary.
     */
    @Override
    public Object apply(Object o) throws Exception {
        io.reactivex.Observable upstream = (io.reactivex.Observable) o;
        Object o2 = ((io.reactivex.functions.Function) primary).apply(upstream);
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(o2, "The selector returned a null ObservableSource");
        return io.reactivex.Observable.wrap((io.reactivex.ObservableSource) o2).observeOn((io.reactivex.Scheduler) secondary);
    }

    public void verifySslHandshake() throws SSLHandshakeException {

    }

    /**
     * Turns the immutable form back into a mutable one on the first write: a new IdentityHashMap
     * sized for the existing entries plus i is filled from the wrapper's map, and primary is
     * cleared. For example, a wrapper holding 4 entries with i = 1 gives a map created with an
     * expected size of 5. Writes through this hub then go to the new map, not the wrapper's; once
     * secondary is set, further calls return it unchanged.
     */
    public IdentityHashMap ensureMutableMap(int i) {
        if ((IdentityHashMap) secondary == null) {
            secondary = new IdentityHashMap(((ImmutableIdentityMap) primary).map.size() + i);
            ((IdentityHashMap) secondary).putAll(((ImmutableIdentityMap) primary).map);
            primary = null;
        }

        return (IdentityHashMap) secondary;
    }

    /**
     * Asks for room for one extra entry, then writes into the mutable form, copying first when
     * only the wrapper exists.
     */
    public void putEntry(IdentityKey key, Object object) {
        ensureMutableMap(1).put(key, object);
    }

    /**
     * Starts in the immutable form; the first putEntry or ensureMutableMap call copies it.
     */
    public ServiceHub(ImmutableIdentityMap map) {
        this.primary = map;
    }

    /**
     * Arguments go to primary, then secondary, in order.
     */
    public ServiceHub(Object o1, Object o2) {
        this.primary = o1;
        this.secondary = o2;
    }

    // Same slots as the two-argument constructor, filled in reverse order.
    public ServiceHub(Object o1, Object o2, boolean swapped) {
        this.secondary = o1;
        this.primary = o2;
    }

    /**
     * Both slots stay null.
     */
    public ServiceHub() {
    }

    /**
     * Unknown variants only get an AtomicBoolean set to false in primary.
     */
    public ServiceHub(int variant) {
        // Only 21 fills both slots, each with its own empty LinkedHashMap.
        switch (variant) {
            case 21:
                this.primary = new LinkedHashMap();
                this.secondary = new LinkedHashMap();
                break;
            default:
                this.primary = new AtomicBoolean(false);
                break;
        }
    }

    /**
     * Pairs the factory with an empty concurrent cache for getOrCreateByClass.
     */
    public ServiceHub(kotlin.jvm.functions.Function1 factory) {
        this.primary = factory;
        this.secondary = new ConcurrentHashMap<>();
    }


    /**
     * Returns the cached value for cls or creates it. On a miss the factory runs outside any lock,
     * so two threads missing at once may both call it; putIfAbsent keeps the first stored value
     * and both threads return that one, dropping the other result. A factory returning null makes
     * putIfAbsent throw NullPointerException, since ConcurrentHashMap accepts no null values.
     */
    public Object getOrCreateByClass(Class cls) {
        ConcurrentHashMap cache = (ConcurrentHashMap) this.secondary;
        Object obj = cache.get(cls);
        if (obj == null) {
            Object obj2 = ((kotlin.jvm.functions.Function1) this.primary).invoke(cls);
            Object putIfAbsent = cache.putIfAbsent(cls, obj2);
            return putIfAbsent == null ? obj2 : putIfAbsent;
        }
        return obj;
    }

    public void onStart() {

    }

    /**
     * Only logs; a null exception message prints as the text null.
     */
    public void onFailure(Throwable e) {
        SdkUtils.logWarning("Failed to collect viewability data: " + e.getMessage());
    }

    /**
     * The delegate in primary sees the event before the application in secondary reloads its
     * configuration, and the reload runs on every event.
     */
    @Override
    public void onEvent(String s) {
        ((EventCallback2) this.primary).onEvent(s);
        ((UEApplication) this.secondary).loadConfigFromMaster();
    }

    /**
     * Same order as onEvent: delegate first, then a configuration reload.
     */
    @Override
    public void onDone() {
        ((EventCallback2) this.primary).onDone();
        ((UEApplication) this.secondary).loadConfigFromMaster();
    }

    /**
     * True only when the type has a rigid form and that form is a captured type; a type with no
     * rigid form gives false instead of failing.
     */
    @Override
    public boolean hasCapturedForm(KotlinTypeMarker type) {
        SimpleType simple = (SimpleType) SimpleClassicTypeSystemContext.INSTANCE.asRigidType(type);
        return (simple != null ? SimpleClassicTypeSystemContext.INSTANCE.asCapturedType(simple) : null) != null;
    }

    /**
     * Throws with the type and its Kotlin class when the type is not a SimpleType; returns
     * normally otherwise.
     */
    @Override
    public void assertSimple(KotlinTypeMarker type) {
        if (!(type instanceof SimpleType)) {
            throw new IllegalArgumentException("ClassicTypeSystemContext couldn't handle: " + type + ", " + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type.getClass()));
        }
    }

    /**
     * Compares the nullability of the two bounds: a flexible type whose lower bound is not marked
     * nullable but whose upper bound is gives true, while a non-flexible type uses its rigid form
     * on both sides and gives false.
     */
    @Override
    public boolean hasFlexibleNullability(UnwrappedType bounds) {
        return SimpleClassicTypeSystemContext.INSTANCE.isMarkedNullable(lowerBoundOrSelf(bounds)) != SimpleClassicTypeSystemContext.INSTANCE.isMarkedNullable(upperBoundOrSelf(bounds));
    }

    /**
     * For a definitely-not-null type returns the type it wraps; any other type, or one whose
     * original is null, is returned as given. The argument must be a rigid type or the cast fails.
     */
    @Override
    public KotlinTypeMarker baseTypeOrSelf(KotlinTypeMarker type) {
        DefinitelyNotNullType intersection = (DefinitelyNotNullType) SimpleClassicTypeSystemContext.INSTANCE.asDefinitelyNotNullType((RigidTypeMarker) type);
        if (intersection != null) {
            SimpleType base = intersection.getOriginal();
            if (base != null) {
                return base;
            }
        }
        return type;
    }

    @Override
    public SimpleType baseTypeOf(DefinitelyNotNullType intersection) {
        return intersection.getOriginal();
    }

    @Override
    public int argumentCount(KotlinType type) {
        return SimpleClassicTypeSystemContext.INSTANCE.argumentsCount(type);
    }

    /**
     * Bounds-checked access: with two arguments, i = 0 or 1 returns a projection while i = -1 or 2
     * returns null instead of failing.
     */
    @Override
    public TypeProjection argumentOrNull(KotlinTypeMarker type, int i) {
        if (i >= 0 && i < SimpleClassicTypeSystemContext.INSTANCE.argumentsCount(type)) {
            return (TypeProjection) SimpleClassicTypeSystemContext.INSTANCE.getArgument(type, i);
        }
        return null;
    }

    @Override
    public TypeArgumentListMarker argumentsOf(KotlinTypeMarker type) {
        return SimpleClassicTypeSystemContext.INSTANCE.asArgumentList((RigidTypeMarker) type);
    }

    @Override
    public TypeProjection argumentAt(TypeArgumentListMarker arguments, int i) {
        // Two shapes are accepted. Any other list is reported with its class (IllegalStateException).
        if (arguments instanceof KotlinTypeMarker) {
            return (TypeProjection) SimpleClassicTypeSystemContext.INSTANCE.getArgument((KotlinTypeMarker) arguments, i);
        }

        if (arguments instanceof ArgumentList) {
            return (TypeProjection) ((ArgumentList) arguments).get(i);
        }

        StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(arguments);
        Class cls = arguments.getClass();
        throw new IllegalStateException(builder.append(", ").append(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls)).toString());
    }

    @Override
    public int sizeOf(TypeArgumentListMarker arguments) {
        // The same two shapes as in argumentAt are accepted. Any other list is reported the
        // same way.
        if (arguments instanceof KotlinTypeMarker) {
            return SimpleClassicTypeSystemContext.INSTANCE.argumentsCount((KotlinTypeMarker) arguments);
        }

        if (arguments instanceof ArgumentList) {
            return ((ArgumentList) arguments).size();
        }

        StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(arguments);
        Class cls = arguments.getClass();
        throw new IllegalStateException(builder.append(", ").append(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls)).toString());
    }

    @Override
    public boolean isMarkedNullable(KotlinTypeMarker type) {
        return SimpleClassicTypeSystemContext.INSTANCE.isMarkedNullable(type);
    }

    @Override
    public boolean isNothing(KotlinTypeMarker type) {
        // Both conditions are needed: the Nothing constructor alone also matches a nullable
        // Nothing, which this method reports as false.
        return SimpleClassicTypeSystemContext.INSTANCE.isNothingConstructor(SimpleClassicTypeSystemContext.INSTANCE.typeConstructor(type)) && !SimpleClassicTypeSystemContext.INSTANCE.isNullableType(type);
    }

    @Override
    public TypeProjection argumentOf(KotlinType type, int i) {
        return (TypeProjection) SimpleClassicTypeSystemContext.INSTANCE.getArgument(type, i);
    }

    @Override
    public SimpleType unwrapOriginal(KotlinTypeMarker type) {
        // The argument is cast to a definitely-not-null marker before its original is read, so
        // other types fail the cast.
        return (SimpleType) SimpleClassicTypeSystemContext.INSTANCE.original((DefinitelyNotNullTypeMarker) type);
    }

    @Override
    public TypeConstructorMarker constructorOf(KotlinTypeMarker type) {
        return SimpleClassicTypeSystemContext.INSTANCE.typeConstructor(type);
    }

    @Override
    public boolean hasClassConstructor(KotlinTypeMarker type) {
        return SimpleClassicTypeSystemContext.INSTANCE.isClassTypeConstructor(SimpleClassicTypeSystemContext.INSTANCE.typeConstructor(type));
    }

    @Override
    public boolean identicalTypes(KotlinTypeMarker first, KotlinTypeMarker second) {
        // Compares only the argument lists of the two types, not their constructors; both must be
        // rigid types.
        return SimpleClassicTypeSystemContext.INSTANCE.identicalArguments((RigidTypeMarker) first, (RigidTypeMarker) second);
    }

    @Override
    public boolean isPlaceholder(KotlinTypeMarker type) {
        return SimpleClassicTypeSystemContext.INSTANCE.isStubType((RigidTypeMarker) type);
    }

    @Override
    public CapturedTypeMarker asCaptured(KotlinTypeMarker type) {
        return SimpleClassicTypeSystemContext.INSTANCE.asCapturedType((SimpleTypeMarker) type);
    }

    @Override
    public CapturedTypeConstructor capturedConstructorOf(CapturedTypeMarker annotated) {
        return (CapturedTypeConstructor) SimpleClassicTypeSystemContext.INSTANCE.typeConstructor(annotated);
    }

    @Override
    public boolean isLiteralConstructor(TypeConstructor constructor) {
        return SimpleClassicTypeSystemContext.INSTANCE.isIntegerLiteralTypeConstructor(constructor);
    }

    @Override
    public int parameterCount(TypeConstructor constructor) {
        return SimpleClassicTypeSystemContext.INSTANCE.parametersCount(constructor);
    }

    @Override
    public boolean hasInterfaceConstructor(KotlinTypeMarker type) {
        return SimpleClassicTypeSystemContext.INSTANCE.isIntersection(SimpleClassicTypeSystemContext.INSTANCE.typeConstructor(type));
    }

    @Override
    public boolean isClassConstructor(TypeConstructor constructor) {
        return SimpleClassicTypeSystemContext.INSTANCE.isClassTypeConstructor(constructor);
    }

    @Override
    public boolean isFinalClass(TypeConstructor constructor) {
        return SimpleClassicTypeSystemContext.INSTANCE.isCommonFinalClassConstructor(constructor);
    }

    @Override
    public boolean isDenotable(TypeConstructor constructor) {
        return SimpleClassicTypeSystemContext.INSTANCE.isDenotable(constructor);
    }

    @Override
    public boolean isInterfaceConstructor(TypeConstructor constructor) {
        return SimpleClassicTypeSystemContext.INSTANCE.isIntersection(constructor);
    }

    @Override
    public Collection supertypesOf(TypeConstructor constructor) {
        return SimpleClassicTypeSystemContext.INSTANCE.supertypes(constructor);
    }

    @Override
    public boolean isVariableConstructor(TypeConstructor constructor) {
        // A constructor counts here when it has a type-parameter classifier.
        return SimpleClassicTypeSystemContext.INSTANCE.getTypeParameterClassifier(constructor) != null;
    }

    @Override
    public TypeParameterMarker parameterAt(TypeConstructor constructor, int i) {
        return SimpleClassicTypeSystemContext.INSTANCE.getParameter(constructor, i);
    }

    @Override
    public UnwrappedType lowerTypeOf(CapturedTypeMarker annotated) {
        return (UnwrappedType) SimpleClassicTypeSystemContext.INSTANCE.lowerType(annotated);
    }

    @Override
    public void assertUnwrapped(KotlinTypeMarker type) {
        if (!(type instanceof UnwrappedType)) {
            throw new IllegalArgumentException("ClassicTypeSystemContext couldn't handle: " + type + ", " + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type.getClass()));
        }
    }

    @Override
    public TypeProjection projectionOf(CapturedTypeConstructorMarker source) {
        return (TypeProjection) SimpleClassicTypeSystemContext.INSTANCE.projection(source);
    }

    @Override
    public boolean isCapturedNotNull(CapturedTypeMarker annotated) {
        return SimpleClassicTypeSystemContext.INSTANCE.isProjectionNotNull(annotated);
    }

    /**
     * Flexible types yield their upper bound; a flexible type whose upper bound is null, like any
     * non-flexible type, falls back to its rigid form.
     */
    @Override
    public SimpleType upperBoundOrSelf(KotlinType type) {
        FlexibleTypeMarker flexible = SimpleClassicTypeSystemContext.INSTANCE.asFlexibleType(type);
        if (flexible != null) {
            SimpleType upper = (SimpleType) SimpleClassicTypeSystemContext.INSTANCE.upperBound(flexible);
            if (upper != null) {
                return upper;
            }
        }

        return (SimpleType) SimpleClassicTypeSystemContext.INSTANCE.asRigidType(type);
    }

    /**
     * Mirror of upperBoundOrSelf for the lower bound; hasFlexibleNullability and typeConstructorOf
     * rely on it.
     */
    @Override
    public SimpleType lowerBoundOrSelf(KotlinType type) {
        FlexibleTypeMarker flexible = SimpleClassicTypeSystemContext.INSTANCE.asFlexibleType(type);
        if (flexible != null) {
            SimpleType lower = (SimpleType) SimpleClassicTypeSystemContext.INSTANCE.lowerBound(flexible);
            if (lower != null) {
                return lower;
            }
        }

        return (SimpleType) SimpleClassicTypeSystemContext.INSTANCE.asRigidType(type);
    }

    @Override
    public FlexibleTypeMarker asFlexible(KotlinType type) {
        return SimpleClassicTypeSystemContext.INSTANCE.asFlexibleType(type);
    }

    @Override
    public boolean isNothingConstructor(TypeConstructor constructor) {
        return SimpleClassicTypeSystemContext.INSTANCE.isNothingConstructor(constructor);
    }

    @Override
    public UnwrappedType toBounds(KotlinType type) {
        // Uses the type's own unwrap rather than the shared context.
        return type.unwrap();
    }

    @Override
    public boolean dependsOn(TypeParameterMarker parameter, TypeConstructor constructor) {
        return SimpleClassicTypeSystemContext.INSTANCE.hasRecursiveBounds(parameter, constructor);
    }

    @Override
    public int varianceOf(TypeParameterMarker parameter) {
        // Encodes the variance as ordinal + 1, so the first Variance constant gives 1 and no
        // variance gives 0.
        return SimpleClassicTypeSystemContext.INSTANCE.getVariance(parameter).ordinal() + 1;
    }

    @Override
    public UnwrappedType projectedType(TypeProjection projection) {
        return (UnwrappedType) SimpleClassicTypeSystemContext.INSTANCE.getType(projection);
    }

    @Override
    public TypeProjection asSlotPair(KotlinType type) {
        return (TypeProjection) SimpleClassicTypeSystemContext.INSTANCE.asTypeArgument(type);
    }

    @Override
    public DefinitelyNotNullType asIntersection(KotlinTypeMarker type) {
        return (DefinitelyNotNullType) SimpleClassicTypeSystemContext.INSTANCE.asDefinitelyNotNullType((RigidTypeMarker) type);
    }

    @Override
    public KotlinTypeMarker asNotNullWrapper(KotlinTypeMarker type) {
        return SimpleClassicTypeSystemContext.INSTANCE.makeDefinitelyNotNullOrNotNull(type);
    }

    @Override
    public UnwrappedType combineBounds(KotlinTypeMarker lower, KotlinTypeMarker upper) {
        // Both bounds must be rigid types; the result is the flexible type spanning them.
        return (UnwrappedType) SimpleClassicTypeSystemContext.INSTANCE.createFlexibleType((RigidTypeMarker) lower, (RigidTypeMarker) upper);
    }

    @Override
    public KotlinType prepareType(KotlinType type) {
        // Runs the library's default preparator over the type.
        return KotlinTypePreparator.Default.INSTANCE.prepareType((KotlinTypeMarker) type);
    }

    @Override
    public TypeConstructorMarker typeConstructorOf(KotlinType type) {
        SimpleType simple = (SimpleType) SimpleClassicTypeSystemContext.INSTANCE.asRigidType(type);
        // Types without a rigid form, such as flexible ones, take their constructor from the lower
        // bound.
        return SimpleClassicTypeSystemContext.INSTANCE.typeConstructor(simple == null ? lowerBoundOrSelf(type) : simple);
    }

    @Override
    public SimpleType withNullability(KotlinTypeMarker type, boolean z) {
        // Returns the type with its nullability set from z; the argument must be a rigid type.
        return (SimpleType) SimpleClassicTypeSystemContext.INSTANCE.withNullability((RigidTypeMarker) type, z);
    }

    @Override
    public UnwrappedType intersectAll(ArrayList arrayList) {
        // Intersects every type in the list with the library's intersection routine.
        return kotlin.reflect.jvm.internal.impl.types.checker.IntersectionTypeKt.intersectTypes((Collection) arrayList);
    }

    @Override
    public int captureStatus(CapturedTypeMarker annotated) {
        // Enum as an int the way R8 unboxes it: ordinal + 1 (0 stays free for null).
        return SimpleClassicTypeSystemContext.INSTANCE.captureStatus(annotated).ordinal() + 1;
    }

    @Override
    public int projectionKind(TypeProjection projection) {
        // Same ordinal + 1 encoding as varianceOf, applied to the projection's variance.
        return SimpleClassicTypeSystemContext.INSTANCE.getVariance((TypeArgumentMarker) projection).ordinal() + 1;
    }

    @Override
    public SimpleType lowerBoundOf(FlexibleTypeMarker flexible) {
        return (SimpleType) SimpleClassicTypeSystemContext.INSTANCE.lowerBound(flexible);
    }

    @Override
    public SimpleType upperBoundOf(FlexibleTypeMarker flexible) {
        return (SimpleType) SimpleClassicTypeSystemContext.INSTANCE.upperBound(flexible);
    }

    @Override
    public boolean isStarProjection(TypeProjection projection) {
        return SimpleClassicTypeSystemContext.INSTANCE.isStarProjection(projection);
    }

    @Override
    public boolean isSpecialType(KotlinType type) {
        // A plain instanceof test against the library's special-type class.
        return type instanceof kotlin.reflect.jvm.internal.impl.types.TypeUtils.SpecialType;
    }

    @Override
    public void checkFlexible(KotlinType type) {
        SimpleClassicTypeSystemContext.INSTANCE.asFlexibleType(type);
    }

    @Override
    public SimpleType asSimple(KotlinType type) {
        return (SimpleType) SimpleClassicTypeSystemContext.INSTANCE.asRigidType(type);
    }

    @Override
    public Collection relatedTypes(KotlinTypeMarker type) {
        // Returns possibleIntegerTypes for the type, which must be rigid.
        return SimpleClassicTypeSystemContext.INSTANCE.possibleIntegerTypes((RigidTypeMarker) type);
    }

    @Override
    public boolean hasIntersection(KotlinType type) {
        // Same null-tolerant pattern as hasCapturedForm, but asks whether the rigid form is a
        // definitely-not-null type.
        SimpleType simple = (SimpleType) SimpleClassicTypeSystemContext.INSTANCE.asRigidType(type);
        return (simple != null ? SimpleClassicTypeSystemContext.INSTANCE.asDefinitelyNotNullType(simple) : null) != null;
    }

    @Override
    public boolean constructorsEqual(TypeConstructor first, TypeConstructor second) {
        // Both constructors must be TypeConstructor. Otherwise the requirement failure is
        // reported and false is returned.
        if (!(first instanceof TypeConstructor)) {
            Failures.illegalArgument("Failed requirement.");
            return false;
        }
        if (!(second instanceof TypeConstructor)) {
            Failures.illegalArgument("Failed requirement.");
            return false;
        }
        // Three tests run in order and the first success returns true: the library's own equality,
        // the equality check in secondary, then the optional mapping in primary in either
        // direction. For example, with a mapping of A to B, both (A, B) and (B, A) are equal,
        // while (A, C) is equal only if one of the first two tests accepts it.
        if (SimpleClassicTypeSystemContext.INSTANCE.areEqualTypeConstructors(first, second)) {
            return true;
        }

        TypeConstructor firstDescriptor = first;
        TypeConstructor secondDescriptor = second;

        // primary may be null, in which case only the first two tests count.
        Map mapping = (Map) this.primary;
        // Needs a TypeConstructorEquality in secondary; without one the cast fails before the
        // mapping is read.
        if (((kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker.TypeConstructorEquality) this.secondary).equals(firstDescriptor, secondDescriptor)) {
            return true;
        }

        if (mapping != null) {
            TypeConstructor mappedFirst = (TypeConstructor) mapping.get(firstDescriptor);
            TypeConstructor mappedSecond = (TypeConstructor) mapping.get(secondDescriptor);
            if ((mappedFirst != null && mappedFirst.equals(secondDescriptor)) || (mappedSecond != null && mappedSecond.equals(firstDescriptor))) {
                return true;
            }
        }

        return false;
    }
}
