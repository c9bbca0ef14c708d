/*
 * Keeps one active user's state inside the native SdkCoreClient and republishes it as RxJava
 * streams. The synchronized lifecycle methods change that state and then usually export it: the
 * client's JSON is parsed, pushed into userStateSubject, and used to rebuild queryState. userId
 * and effects are shared by nearly every method, and most methods throw an uninitialized-property
 * exception until start has set userId. start must therefore come first, and updateUser also
 * depends on it. Observers follow userIdSubject, which is switch-mapped into a state stream for
 * each user.
 */
package unnamed;
import arrow.core.None;
import arrow.core.Some;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import android.util.Log;

import com.welredor.android.core.CoreResult;
import com.welredor.android.core.ExportedUserState;
import com.welredor.android.core.RefreshSegmentsResult;
import com.welredor.android.engine.model.Environment;
import com.welredor.android.engine.model.Event;
import com.welredor.android.engine.model.LookalikeData;
import com.welredor.android.engine.model.LookalikeModel;
import com.welredor.android.rhinoengine.data.Effects;
import com.welredor.sdkcore.SdkCoreClient;
import com.squareup.moshi.JsonAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CoreEngine implements IEngine {
    /**
     * Events handed in through setEventsCache. Only replayEvents reads them, as the cached list
     * during start, and close resets them to an empty list.
     */
    public List eventsCache;
    /**
     * Null until setQueryState or an export sets it. When non-null at start, it is restored into
     * the client; when null, the user is added fresh.
     */
    public CategoryMap queryState;
    /**
     * Sent with every segment refresh and event. Reading it before updateEffects has run throws an
     * uninitialized-property exception.
     */
    public Effects effects;
    /**
     * Null until start; each read path throws through Intrinsics while it is still null.
     */
    public String userId;
    /**
     * Seeded with an empty state so subscribers get a value at once. It then receives each export,
     * plus an empty state on close.
     */
    public final io.reactivex.subjects.BehaviorSubject userStateSubject;
    /**
     * Seeded with None and given Some(userId) whenever a user is restored or swapped in;
     * userStateChanges switch-maps on it.
     */
    public final io.reactivex.subjects.BehaviorSubject userIdSubject;
    public final CoreEngineAdapter engineStorage;

    public CoreEngine(com.squareup.moshi.g moshi, CoreEngineAdapter engineStorage) {
        this.engineStorage = engineStorage;
        this.eventsCache = EmptyList.INSTANCE;
        moshi.a(Environment.class);
        // The empty default means userStateChanges can emit before any user has started.
        this.userStateSubject = io.reactivex.subjects.BehaviorSubject.createDefault(new ExportedUserState(Empties.INSTANCE, null));
        this.userIdSubject = io.reactivex.subjects.BehaviorSubject.createDefault(None.INSTANCE);
        moshi.c(MoshiTypes.parameterizedOf(List.class, Event.class), JsonAnnotations.NONE, null);
    }

    @Override
    public final io.reactivex.Observable queryStateChanges() {
        io.reactivex.Observable userStates = userStateChanges();
        StateMapper mapper = new StateMapper(2);
        return userStates.map(new ClickCallback(7, mapper));
    }

    @Override
    public final synchronized void close() {
        String str = this.userId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        // getClass() here only forces a NullPointerException if engineStorage is null, because the
        // SdkCoreClient calls are static.
        this.engineStorage.getClass();
        SdkCoreClient.finishEventReplay(str);
        this.engineStorage.getClass();
        SdkCoreClient.drainSegmentedEvents(str);
        this.eventsCache = EmptyList.INSTANCE;
        Empties emptyStateSaveData = Empties.INSTANCE;
        // An empty but non-null query state means a later start takes the restore path with no
        // queries instead of the addUser path.
        this.queryState = new MapKeySet3(emptyStateSaveData);
        CoreEngineAdapter coreEngineAdapter = this.engineStorage;
        String str2 = this.userId;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        coreEngineAdapter.getClass();
        SdkCoreClient.removeUser(str2);
        this.userStateSubject.onNext(new ExportedUserState(emptyStateSaveData, null));
    }

    @Override
    public final synchronized void updateUser(UserUpdate engineData) {
        String str = this.userId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        Log.d("CoreEngine", "Previous userId: ".concat(str));
        Log.d("CoreEngine", "New userId: " + engineData.userId);
        Log.d("CoreEngine", "New sessionId: " + engineData.sessionId);
        // The segments and external state logged here are fixed empty values, not values taken
        // from engineData.
        Log.d("CoreEngine", "New segments: " + EmptySegments.INSTANCE);
        Log.d("CoreEngine", "External query state: {}");
        CoreEngineAdapter coreEngineAdapter = this.engineStorage;
        String str2 = this.userId;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        coreEngineAdapter.getClass();
        SdkCoreClient.removeUser(str2);
        // A non-null b on the restore result is logged as the failure and makes the code fall back
        // to a plain addUser.
        String error = this.engineStorage.restoreUser(engineData.userId, new MapKeySet3(Empties.INSTANCE)).b;
        if (error != null) {
            StringBuilder sb = new StringBuilder("Failed to restore user in updateUser: ");
            sb.append(error);
            sb.append(", falling back to addUser");
            Log.w("CoreEngine", sb.toString());
            CoreEngineAdapter coreEngineAdapter2 = this.engineStorage;
            String userId = engineData.userId;
            coreEngineAdapter2.getClass();
            SdkCoreClient.addUser(userId);
        }
        this.userId = engineData.userId;
        this.userIdSubject.onNext(new Some(engineData.userId));
        applyLookalikeData(engineData.userId, engineData.thirdPartyData, engineData.lookalikeData);
        updateEffects(engineData.sessionId, null);
        CoreEngineAdapter coreEngineAdapter3 = this.engineStorage;
        String str3 = engineData.userId;
        Effects effects = this.effects;
        if (effects == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentEffects");
            throw null;
        }
        List emptyList = EmptyList.INSTANCE;
        // Both event lists are empty, so nothing from eventsCache is replayed for the new user.
        coreEngineAdapter3.replayEvents(str3, effects, emptyList, emptyList);
        CoreEngineAdapter coreEngineAdapter4 = this.engineStorage;
        String str4 = engineData.userId;
        coreEngineAdapter4.getClass();
        SdkCoreClient.finishEventReplay(str4);
        // This call pushes "{}" as external state, refreshes segments with the new effects and
        // exports the state.
        applyExternalState(new ExternalStateData("{}", false));
        Log.d("CoreEngine", "updateUser() completed successfully");
    }

    @Override
    public final synchronized void updateThirdPartyData(ThirdPartyUpdate engineData) {
        String str = this.userId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        if (str.equals(engineData.userId)) {
            applyLookalikeData(engineData.userId, engineData.thirdPartyData, engineData.lookalikeData);
            CoreEngineAdapter coreEngineAdapter = this.engineStorage;
            String userId = engineData.userId;
            Effects effects = this.effects;
            if (effects == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentEffects");
                throw null;
            }
            SdkCoreClient.refreshSegments(userId, ((JsonAdapter) coreEngineAdapter.effectsAdapter).toJson(effects));
            exportUserState();
        }
    }

    @Override
    public final synchronized void create(String enginePayload) {
        Log.d("CoreEngine", "create() called with script length: " + enginePayload.length());
        this.engineStorage.getClass();
        Log.d("CoreEngine", "SdkCoreClient.initialise() result: " + SdkCoreClient.initialise(enginePayload));
    }

    @Override
    public final synchronized void updateSession(SessionUpdate engineData) {
        String str = this.userId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        if (str.equals(engineData.userId)) {
            refreshSegmentsForUser(engineData.userId, engineData.sessionId);
            exportUserState();
        }
    }

    @Override
    public final synchronized void setEventsCache(List eventsCache) {
        this.eventsCache = eventsCache;
    }

    @Override
    public final synchronized void start(EngineStartData engineData) {
        Log.d("CoreEngine", "start() called with userId: " + engineData.userId);
        Log.d("CoreEngine", "engineData.segments: " + engineData.segments);
        Log.d("CoreEngine", "engineData.segments.size: " + engineData.segments.size());
        Log.d("CoreEngine", "eventsCache.size: " + this.eventsCache.size());
        // If setQueryState was never called, queryState is null and the user is added fresh
        // instead of restored.
        restoreUser(engineData.userId, this.queryState);
        applyLookalikeData(engineData.userId, engineData.thirdPartyData, engineData.lookalikeData);
        CategoryMap currentQueryState = this.queryState;
        Log.d("CoreEngine", "internalState has " + String.valueOf(currentQueryState != null ? Integer.valueOf(((MapKeySet3) currentQueryState).queries.size()) : null) + " queries");
        updateEffects(engineData.sessionId, null);
        replayEvents(engineData.userId);
        CategoryMap restoredQueryState = this.queryState;
        if (restoredQueryState != null) {
            Log.d("CoreEngine", "Pushing query states to SdkCoreClient: " + ((MapKeySet3) restoredQueryState).queries.keySet());
            // The queries are pushed again after replay, using the same query state that was
            // restored at the start.
            Log.d("CoreEngine", "pushExternalState result: ".concat(this.engineStorage.pushExternalQueries(engineData.userId, ((MapKeySet3) restoredQueryState).queries)));
        }
        List refreshedSegments = refreshSegmentsForUser(engineData.userId, engineData.sessionId);
        CollectionsKt.plus((Iterable) engineData.segments, (Iterable) CollectionsKt.toSet(refreshedSegments));
        exportUserState();
    }

    @Override
    public final synchronized String applyExternalState(ExternalStateData stateSaveData) {
        CoreEngineAdapter coreEngineAdapter = this.engineStorage;
        String str = this.userId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        coreEngineAdapter.pushExternalState(str, stateSaveData.json);
        CoreEngineAdapter coreEngineAdapter2 = this.engineStorage;
        String str2 = this.userId;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        Effects effects = this.effects;
        if (effects == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentEffects");
            throw null;
        }
        SdkCoreClient.refreshSegments(str2, ((JsonAdapter) coreEngineAdapter2.effectsAdapter).toJson(effects));
        exportUserState();
        return stateSaveData.json;
    }

    @Override
    public final synchronized String calculateDelta(DeltaRequest engineData) {
        try {
            try {
                CoreEngineAdapter coreEngineAdapter = this.engineStorage;
                String str = this.userId;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
                    throw null;
                }
                return coreEngineAdapter.calculateDelta(str, engineData.payload);
            } catch (OutOfMemoryError e) {
                throw new EngineMemoryException(e);
            } catch (Exception e2) {
                Log.e("CoreEngine", "Unexpected error in calculateDelta: " + e2);
                return "{}";
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final synchronized void setQueryState(CategoryMap queryState) {
        Log.d("CoreEngine", "Query IDs: " + ((MapKeySet3) queryState).queries.keySet());
        this.queryState = queryState;
    }

    @Override
    public final synchronized void processEvents(ArrayList events) {
        for (Event event : (ArrayList<Event>) events) {
            String str = event.e;
            if (str == null) {
                str = UUID.randomUUID().toString();
            }
            String str2 = str;
            Effects effects = this.effects;
            if (effects == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentEffects");
                throw null;
            }
            updateEffects(effects.a, str2);
            CoreEngineAdapter coreEngineAdapter = this.engineStorage;
            String str3 = this.userId;
            if (str3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
                throw null;
            }
            Effects effects2 = this.effects;
            if (effects2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentEffects");
                throw null;
            }
            Log.d("CoreEngine", "Process event result: " + coreEngineAdapter.processEvent(str3, effects2.a, event, str2));
        }
        CoreEngineAdapter coreEngineAdapter2 = this.engineStorage;
        String str4 = this.userId;
        if (str4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        Effects effects3 = this.effects;
        if (effects3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentEffects");
            throw null;
        }
        SdkCoreClient.refreshSegments(str4, ((JsonAdapter) coreEngineAdapter2.effectsAdapter).toJson(effects3));
        exportUserState();
    }

    /**
     * Third-party data is stored for this user. The lookalike models are collected into a map from
     * each model's a to a single-entry map "1p" -> c, serialized with Gson and sent in a call that
     * takes no user id. A later model with the same key overwrites an earlier one, and insertion
     * order is kept.
     */
    public final void applyLookalikeData(String userId, Map thirdPartyData, LookalikeData lookalikeData) {
        CoreEngineAdapter coreEngineAdapter = this.engineStorage;
        SdkCoreClient.setThirdPartyData(userId, ((JsonAdapter) coreEngineAdapter.stateAdapter).toJson(thirdPartyData));
        Iterable iterable = lookalikeData.a;
        // If the iterable is not a Collection, its size is assumed to be 10; the capacity is then
        // floored at 16.
        int capacity = CapacityUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            LookalikeModel lookalikeModel = (LookalikeModel) it.next();
            linkedHashMap.put(lookalikeModel.a, Collections.singletonMap("1p", lookalikeModel.c));
        }
        SdkCoreClient.setLookalikeModels(((com.google.gson.Gson) coreEngineAdapter.gson).toJson(linkedHashMap));
    }

    public final void restoreUser(String userId, CategoryMap internalState) {
        // Restores a known state when one is given and adds the user fresh otherwise. A restore
        // that reports an error in b also falls back to addUser. Either way, userId is set and
        // published afterwards.
        CoreEngineAdapter coreEngineAdapter = this.engineStorage;
        if (internalState != null) {
            CoreResult coreResultRestoreUser = coreEngineAdapter.restoreUser(userId, internalState);
            String error = coreResultRestoreUser.b;
            if (error != null) {
                Log.w("CoreEngine", "Failed to restore user state: " + error + ", falling back to addUser");
                SdkCoreClient.addUser(userId);
            } else {
                Log.d("CoreEngine", "Successfully restored user: " + coreResultRestoreUser.a);
            }
        } else {
            coreEngineAdapter.getClass();
            SdkCoreClient.addUser(userId);
        }
        this.userId = userId;
        Some activeState = new Some(userId);
        this.userIdSubject.onNext(activeState);
    }

    public final void updateEffects(String sessionId, String captureId) {
        // The timestamp is the current time in milliseconds, and a null captureId is replaced by a
        // random UUID.
        this.effects = new Effects(sessionId, System.currentTimeMillis(), captureId == null ? UUID.randomUUID().toString() : captureId);
    }

    /**
     * Returns the segments parsed from the client's CoreResult JSON. If the JSON parses to null,
     * IllegalArgumentException is thrown and caught like any other Exception, and the method
     * returns an empty list. A non-null b is logged, but any value a is still used; a null a falls
     * back to empty segments.
     */
    public final List refreshSegmentsForUser(String userId, String sessionId) {
        Effects effects = this.effects;
        if (effects == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentEffects");
            throw null;
        }
        CoreEngineAdapter coreEngineAdapter = this.engineStorage;
        SessionStore logger = (SessionStore) coreEngineAdapter.logger;
        String message = "refreshing segments for user ".concat(userId);
        List segments = EmptyList.INSTANCE;
        try {
            WelredorLogging.logWelredorInternalInfo(logger, new MessageSupplier(message, 0));
            // Only this request uses the overridden session id; this.effects keeps its old one.
            Effects requestEffects = sessionId != null ? effects.copy(sessionId, effects.b, effects.c) : effects;
            String json = SdkCoreClient.refreshSegments(userId, ((JsonAdapter) coreEngineAdapter.effectsAdapter).toJson(requestEffects));
            Object fallback = new RefreshSegmentsResult(segments, "");
            com.squareup.moshi.g moshi = (com.squareup.moshi.g) ((TaggedHandler) coreEngineAdapter.moshiHolder).moshi;
            JsonParameterizedType resultType = MoshiTypes.parameterizedOf(CoreResult.class, RefreshSegmentsResult.class);
            CoreResult result = (CoreResult) moshi.c(resultType, JsonAnnotations.NONE, null).fromJson(json);
            if (result == null) {
                throw new IllegalArgumentException("Invalid JSON");
            }
            if (result.b != null) {
                WelredorLogging.logWelredorDefault(logger, new ErrorMessageSupplier(message, result));
            }
            Object value = result.a;
            segments = ((RefreshSegmentsResult) (value != null ? value : fallback)).a;
        } catch (Exception e) {
            WelredorException failure = new WelredorException(message, e);
            ((ErrorLogger) logger).logError(e, failure);
        }
        Log.d("CoreEngine", "refreshSegments result: " + segments);
        return segments;
    }

    /**
     * Asks the client which events it needs, as a list of strings, then hands that list,
     * eventsCache and the current effects to the adapter's replay and closes the replay. A failed
     * fetch or parse leaves the needed list empty, but the replay and finish calls still run.
     */
    public final void replayEvents(String userId) {
        CoreEngineAdapter coreEngineAdapter = this.engineStorage;
        SessionStore logger = (SessionStore) coreEngineAdapter.logger;
        String message = "replaying events for user ".concat(userId);
        List events = EmptyList.INSTANCE;
        try {
            WelredorLogging.logWelredorInternalInfo(logger, new MessageSupplier(message, 0));
            String eventsRequiredForReplay = SdkCoreClient.getEventsRequiredForReplay(userId);
            JsonParameterizedType listType = MoshiTypes.parameterizedOf(List.class, String.class);
            com.squareup.moshi.g moshi = (com.squareup.moshi.g) ((TaggedHandler) coreEngineAdapter.moshiHolder).moshi;
            JsonParameterizedType resultType = MoshiTypes.parameterizedOf(CoreResult.class, listType);
            CoreResult coreResult = (CoreResult) moshi.c(resultType, JsonAnnotations.NONE, null).fromJson(eventsRequiredForReplay);
            if (coreResult == null) {
                throw new IllegalArgumentException("Invalid JSON");
            }
            if (coreResult.b != null) {
                WelredorLogging.logWelredorDefault(logger, new ErrorMessageSupplier(message, coreResult));
            }
            Object result = coreResult.a;
            events = (List) (result == null ? events : result);
        } catch (Exception e) {
            WelredorException failure = new WelredorException(message, e);
            ((ErrorLogger) logger).logError(e, failure);
        }
        List cachedEvents = this.eventsCache;
        Effects effects = this.effects;
        if (effects == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentEffects");
            throw null;
        }
        Log.d("CoreEngine", "replayEvents result: " + coreEngineAdapter.replayEvents(userId, effects, events, cachedEvents));
        SdkCoreClient.finishEventReplay(userId);
    }

    /**
     * Falls back to an empty state when the client call or the parse fails, so subscribers always
     * receive an emission. queryState is rebuilt from whichever state was emitted.
     */
    public final void exportUserState() {
        String str = this.userId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        CoreEngineAdapter coreEngineAdapter = this.engineStorage;
        SessionStore logger = (SessionStore) coreEngineAdapter.logger;
        ExportedUserState state = new ExportedUserState(Empties.INSTANCE, null);
        String message = "exporting user state for user ".concat(str);
        try {
            WelredorLogging.logWelredorInternalInfo(logger, new MessageSupplier(message, 0));
            String json = SdkCoreClient.exportUserState(str);
            ExportedUserState parsed = ((TaggedHandler) coreEngineAdapter.moshiHolder).parseUserState(json);
            if (parsed != null) {
                state = parsed;
            }
        } catch (Exception e) {
            WelredorException failure = new WelredorException(message, e);
            ((ErrorLogger) logger).logError(e, failure);
        }
        Log.d("CoreEngine", "Parsed query states: " + state.a.keySet());
        this.userStateSubject.onNext(state);
        this.queryState = IndexChecks.toCategoryMap(state);
    }

    @Override
    public final io.reactivex.Observable userStateChanges() {
        EmissionCallback callback = new EmissionCallback(2);
        ConsumerAdapter consumer = new ConsumerAdapter(5, callback);
        io.reactivex.Observable nVarDoOnNext = this.userIdSubject.doOnNext(consumer);
        UserStateSelector selector = new UserStateSelector(3, this);
        return nVarDoOnNext.switchMap(new TokenCompleteListener(3, selector));
    }

    @Override
    public final io.reactivex.Scheduler createScheduler() {
        ExecutorService service = Executors.newSingleThreadExecutor(new EngineThreadFactory());
        io.reactivex.Scheduler defaultScheduler = io.reactivex.schedulers.Schedulers.single();
        return new io.reactivex.internal.schedulers.k(service);
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
