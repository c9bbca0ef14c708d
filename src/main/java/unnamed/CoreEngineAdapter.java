/*
 * Wraps calls into SdkCoreClient, which takes a user id plus a JSON string and answers with a
 * string. Inputs are turned into JSON with Moshi adapters built once in the first constructor
 * (Gson for replayed events). Most replies are parsed as a CoreResult with a String payload, using
 * the Moshi instance held by moshiHolder. The delta, event and external-data methods report any
 * failure through the logger and return a fallback string. restoreUser rethrows instead, and
 * replayEvents lets exceptions propagate.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.util.Log;

import com.google.gson.Gson;
import com.welredor.android.core.CoreResult;
import com.welredor.android.core.ExportedQueryState;
import com.welredor.android.core.ExportedUserState;
import com.welredor.android.engine.model.Event;
import com.welredor.android.rhinoengine.data.Effects;
import com.welredor.sdkcore.SdkCoreClient;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Class used like a wrapper of moshi, gson and SdkCore
 *
 */
public final class CoreEngineAdapter implements CoreEngine {

    /**
     * Cast to TaggedHandler; its target is the Moshi used to parse CoreResult replies. The second
     * constructor sets only this field.
     */
    public final Object moshiHolder;
    /**
     * Held as Object and cast to SessionStore for info logging and to ErrorReporter for failure
     * reports.
     */
    public Object logger;
    public Object stateAdapter;
    public Object gson;
    public Object effectsAdapter;
    public Object eventAdapter;
    public Object queryStateAdapter;
    public Object userStateAdapter;
    public Object externalStateAdapter;

    /**
     * Map adapters are built from parameterized types so Moshi knows the value type, e.g.
     * Map<String, ExportedQueryState> for queryStateAdapter and Map<String, QueryState> for
     * externalStateAdapter.
     */
    public CoreEngineAdapter(Moshi moshi, TaggedHandler moshiHolder, SessionStore logger) {
        this.moshiHolder = moshiHolder;
        this.logger = logger;
        Type newParameterizedType = com.squareup.moshi.Types.newParameterizedType(Map.class, String.class, List.class);
        Set set = JsonUtil.NO_ANNOTATIONS;
        this.stateAdapter = moshi.adapter(newParameterizedType, set, null);
        this.gson = new Gson();
        this.effectsAdapter = moshi.adapter(Effects.class);
        this.eventAdapter = moshi.adapter(Event.class);
        this.queryStateAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(Map.class, String.class, ExportedQueryState.class), set, null);
        this.userStateAdapter = moshi.adapter(ExportedUserState.class);
        this.externalStateAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(Map.class, String.class, QueryState.class), set, null);
    }

    /**
     * Converts categoryMap with IndexChecks.toExported, sends it as JSON and parses the reply as
     * CoreResult. A non-null b is only logged; the payload a is still used. A null a gives "{}",
     * and any exception is reported and also gives "{}". Callers therefore always get a JSON
     * object string.
     */
    public final String calculateDelta(String userId, CategoryMap categoryMap) {
        SessionStore logger = (SessionStore) this.logger;
        try {
            String calculateDelta = SdkCoreClient.calculateDelta(userId, ((JsonAdapter) this.queryStateAdapter).toJson(IndexChecks.toExported(categoryMap)));
            Log.d("CoreEngine", "state delta response: " + calculateDelta);
            Moshi moshi = (Moshi) ((TaggedHandler) this.moshiHolder).target;
            Type newParameterizedType = com.squareup.moshi.Types.newParameterizedType(CoreResult.class, String.class);
            moshi.getClass();
            // Moshi returns null when the reply is the JSON literal null. That case is turned into
            // an exception here so the catch block reports it.
            CoreResult coreResult = (CoreResult) moshi.adapter(newParameterizedType, JsonUtil.NO_ANNOTATIONS, null).fromJson(calculateDelta);
            if (coreResult == null) {
                throw new IllegalArgumentException("Invalid JSON");
            }
            if (coreResult.b != null) {
                AppUtils5.logWelredorDefault(logger, new ResultLogMessage("calculating state delta", coreResult));
            }
            Object result = coreResult.a;
            if (result == null) {
                result = "{}";
            }
            return (String) result;
        } catch (Exception e) {
            EngineException exception = new EngineException("calculating state delta", e);
            ((ErrorReporter) logger).report(e, exception);
            return "{}";
        }
    }

    /**
     * Returns the core's raw reply without parsing it, or "" after a reported failure.
     */
    public final String processEvent(String userId, String sessionId, Event event, String viewId) {
        SessionStore logger = (SessionStore) this.logger;
        String concat = "processing event for user ".concat(userId);
        try {
            AppUtils5.logWelredorInternalInfo(logger, new InfoLogMessage(concat, 0));
            JsonAdapter jsonAdapter = (JsonAdapter) this.eventAdapter;
            String uuid = UUID.randomUUID().toString();
            // Keeps the event's a, b and c but replaces its session id, view id and a fresh random
            // UUID, so repeated calls with one event send distinct ids.
            Event copy = event.copy(event.a, event.b, event.c, sessionId, viewId, uuid);
            String json = jsonAdapter.toJson(copy);
            json.getClass();
            return SdkCoreClient.processEvent(userId, json);
        } catch (Exception e) {
            EngineException exception = new EngineException(concat, e);
            ((ErrorReporter) logger).report(e, exception);
            return "";
        }
    }

    /**
     * Serializes the map as Map<String, QueryState> and returns the reply's payload a, or "" when
     * it is null or the call fails.
     */
    public final String pushExternalQueries(String userId, Map map) {
        SessionStore logger = (SessionStore) this.logger;
        String concat = "sending external queries for user ".concat(userId);
        try {
            AppUtils5.logWelredorInternalInfo(logger, new InfoLogMessage(concat, 0));
            String pushExternalState = SdkCoreClient.pushExternalState(userId, ((JsonAdapter) this.externalStateAdapter).toJson(map));
            Moshi moshi = (Moshi) ((TaggedHandler) this.moshiHolder).target;
            Type newParameterizedType = com.squareup.moshi.Types.newParameterizedType(CoreResult.class, String.class);
            moshi.getClass();
            CoreResult coreResult = (CoreResult) moshi.adapter(newParameterizedType, JsonUtil.NO_ANNOTATIONS, null).fromJson(pushExternalState);
            if (coreResult == null) {
                throw new IllegalArgumentException("Invalid JSON");
            }
            if (coreResult.b != null) {
                AppUtils5.logWelredorDefault(logger, new ResultLogMessage(concat, coreResult));
            }
            Object result = coreResult.a;
            if (result == null) {
                result = "";
            }
            return (String) result;
        } catch (Exception e) {
            EngineException exception = new EngineException(concat, e);
            ((ErrorReporter) logger).report(e, exception);
            return "";
        }
    }

    /**
     * Unlike pushExternalQueries, passes the given string to the core unchanged. The parsed
     * payload is not returned, so a caller learns of failure only through the logger.
     */
    public final void pushExternalState(String userId, String pushExternalStateQueries) {
        SessionStore logger = (SessionStore) this.logger;
        String concat = "sending external state for user ".concat(userId);
        try {
            AppUtils5.logWelredorInternalInfo(logger, new InfoLogMessage(concat, 0));
            String pushExternalState = SdkCoreClient.pushExternalState(userId, pushExternalStateQueries);
            Moshi moshi = (Moshi) ((TaggedHandler) this.moshiHolder).target;
            Type newParameterizedType = com.squareup.moshi.Types.newParameterizedType(CoreResult.class, String.class);
            moshi.getClass();
            CoreResult coreResult = (CoreResult) moshi.adapter(newParameterizedType, JsonUtil.NO_ANNOTATIONS, null).fromJson(pushExternalState);
            if (coreResult == null) {
                throw new IllegalArgumentException("Invalid JSON");
            }
            if (coreResult.b != null) {
                AppUtils5.logWelredorDefault(logger, new ResultLogMessage(concat, coreResult));
            }
            Object obj = coreResult.a;
            if (obj == null) {
                obj = "";
            }
            String str = (String) obj;
        } catch (Exception e) {
            EngineException exception = new EngineException(concat, e);
            ((ErrorReporter) logger).report(e, exception);
        }
    }

    /**
     * Rebuilds events as plain maps and sends them with the Moshi-encoded effects. Exceptions are
     * not caught here.
     */
    public final String replayEvents(String userId, Effects effects, List eventNamesToReplay, List eventData) {
        ArrayList filtered = new ArrayList();
        for (Object obj : eventData) {
            // Filters on the event name a, e.g. names [open] keep every event named open and drop
            // all others. Order is kept and duplicates stay.
            if (eventNamesToReplay.contains(((Event) obj).a)) {
                filtered.add(obj);
            }
        }
        // Initial capacity is the filtered count, so the list never grows while it is filled.
        ArrayList replayed = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (Object item : filtered) {
            Pair2 namePair = new Pair2("name", ((Event) item).a);
            Pair2 propertiesPair = new Pair2("properties", ((Event) item).b);
            Pair2 timePair = new Pair2("time", ((Event) item).c);
            String sessionId = ((Event) item).d;
            // Events without a session or view id get a fresh random UUID. Events lacking these
            // ids therefore each get their own distinct values.
            if (sessionId == null) {
                sessionId = UUID.randomUUID().toString();
            }
            Pair2 sessionPair = new Pair2("session_id", sessionId);
            String viewId = ((Event) item).e;
            if (viewId == null) {
                viewId = UUID.randomUUID().toString();
            }
            replayed.add(MapBuilders.newMapOf(new Pair2[]{namePair, propertiesPair, timePair, sessionPair, new Pair2("view_id", viewId), new Pair2("user_id", userId), new Pair2("", UUID.randomUUID().toString())}));
        }
        return SdkCoreClient.replayEvents(userId, ((Gson) this.gson).toJson(replayed), ((JsonAdapter) this.effectsAdapter).toJson(effects));
    }

    /**
     * Wraps the exported category map in an ExportedUserState with null as its second argument.
     * Returns the whole parsed CoreResult, so the caller sees both a and b.
     */
    public final CoreResult restoreUser(String userId, CategoryMap categoryMap) {
        try {
            ExportedUserState exportedUserState = new ExportedUserState(IndexChecks.toExported(categoryMap), null);
            Log.w("CoreEngine", "user state for restoring user" + " in adapter: " + exportedUserState);
            String restoreUser = SdkCoreClient.restoreUser(userId, ((JsonAdapter) this.userStateAdapter).toJson(exportedUserState));
            Moshi moshi = (Moshi) ((TaggedHandler) this.moshiHolder).target;
            Type newParameterizedType = com.squareup.moshi.Types.newParameterizedType(CoreResult.class, String.class);
            moshi.getClass();
            CoreResult coreResult = (CoreResult) moshi.adapter(newParameterizedType, JsonUtil.NO_ANNOTATIONS, null).fromJson(restoreUser);
            if (coreResult != null) {
                return coreResult;
            }
            FailureHelper.fail("Invalid JSON");
            return null;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves unwrapped and unreported, unlike the
            // other core calls.
            throw sneakyThrow(thrown);
        }
    }

    public CoreEngineAdapter(ads_mobile_sdk.sg0 holder) {
        this.moshiHolder = holder;
    }

    @Override
    public Object create() {
        throw null;
    }

    @Override
    public Object handle(EngineRequest request) {
        throw null;
    }

    @Override
    public Object handle(EngineResponse response) {
        throw null;
    }

    @Override
    public Object current() {
        throw null;
    }

    @Override
    public Object select(boolean enabled) {
        throw null;
    }

    // Rethrows any throwable without wrapping it, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
