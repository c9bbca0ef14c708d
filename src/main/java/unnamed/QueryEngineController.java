/*
 * Drives a query engine for one active user. initialize builds the engine from project JSON;
 * resetAndInit or updateSession then load user state and call initEnvironment. Later updates,
 * events and external state go through runQuery or the engine and end in publishState, which keeps
 * the new UserState and emits an exported copy on userStateSubject. engineStates carries None or
 * Some(user id) and gates updateData and updateSessionState to the current user. Interface methods
 * that change state synchronize on this instance, and runQuery, publishState and initEnvironment
 * are only called from inside them.
 */
package unnamed;
import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;

import kotlin.collections.EmptySet;

import kotlin.collections.EmptyList;
import com.cyratra.android.plus.common.global_components.blison.TypeToken;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import com.welredor.android.core.ExportedUserState;
import com.welredor.android.engine.model.Environment;
import com.welredor.android.engine.model.Event;
import com.welredor.android.engine.model.LookalikeData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class QueryEngineController implements QueryEngineApi {

    public final ErrorReporter errorReporter;
    public final SessionStore logDispatcher;
    public final io.reactivex.Scheduler scheduler;
    /**
     * Holds None until initEnvironment emits Some(user id). Its current value decides whether an
     * incoming update belongs to the active user.
     */
    public final io.reactivex.subjects.BehaviorSubject engineStates;
    public final DispatchFunction4 dispatchFunction;
    public final QueryCache queryCache;
    public final io.reactivex.subjects.BehaviorSubject userStateSubject;
    /**
     * Derived from engineStates with switchMap, so each new engineStates value drops the previous
     * inner stream. getEngineStates and getStates expose this stream, not the raw subject.
     */
    public final io.reactivex.Observable userStates;
    public final ValueHolder2 retryPolicy;
    /**
     * The environment, lookalike keys and lookalike data last applied. updateData compares against
     * them to skip unchanged updates.
     */
    public Map environment;
    public Set lookalikeKeys;
    public LookalikeData lookalikeData;
    public QueryEngine engine;
    public CategoryMap internalState;
    public List pendingEvents;
    /**
     * Replaced by every publishState call and by updateSession. runQuery and processEvents require
     * it to be non-null.
     */
    public UserState userState;

    public QueryEngineController(com.squareup.moshi.Moshi moshi, io.reactivex.Scheduler scheduler, ErrorReporter errorReporter, SessionStore logDispatcher) {
        this.scheduler = scheduler;
        this.errorReporter = errorReporter;
        this.logDispatcher = logDispatcher;
        java.lang.reflect.ParameterizedType listType = com.squareup.moshi.Types.newParameterizedType(List.class, Event.class);
        Set annotations = java.util.Collections.emptySet();
        moshi.adapter(listType, annotations, null);
        moshi.adapter(com.squareup.moshi.Types.newParameterizedType(Map.class, String.class, Object.class), annotations, null);
        moshi.adapter(Object.class);
        moshi.adapter(Environment.class);
        this.engineStates = io.reactivex.subjects.BehaviorSubject.createDefault(None.INSTANCE);
        this.userStateSubject = io.reactivex.subjects.BehaviorSubject.createDefault(new ExportedUserState(kotlin.collections.MapsKt.emptyMap(), null));
        DispatchFunction4 dispatch = new DispatchFunction4(7);
        this.dispatchFunction = dispatch;
        QueryCache cache = new QueryCache(11);
        this.queryCache = cache;
        SwitchingFunction3 switchFunction = new SwitchingFunction3(8, this);
        this.userStates = this.engineStates.switchMap(new ActionWrapper(24, switchFunction));
        this.retryPolicy = new ValueHolder2(5);
        this.pendingEvents = EmptyList.INSTANCE;
    }

    @Override
    public final io.reactivex.Scheduler getScheduler() {
        return this.scheduler;
    }

    @Override
    public final io.reactivex.Observable getEngineStates() {
        return this.userStates;
    }

    @Override
    public final synchronized void initialize(String projectJson) {
        kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
        // Parsing finishes before the assignment, so malformed JSON throws and leaves any previous
        // engine in place. The retry policy, dispatch function and cache made in the constructor
        // are passed to every engine built here.
        this.engine = ValueStrategy.create((ProjectDefinition) json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ProjectDefinition.class)), projectJson), this.retryPolicy, this.dispatchFunction, this.queryCache);
    }

    @Override
    public final synchronized void setPendingEvents(List n) {
        this.pendingEvents = n;
    }

    @Override
    public final synchronized void updateData(DataUpdate update) {
        String id = update.userId;
        // None leaves currentId null. Any Option other than None or Some is rejected as an
        // unmatched when branch.
        Option v = (Option) this.engineStates.getValue();
        String currentId = null;
        if (v != null) {
            if (!(v instanceof None)) {
                if (!(v instanceof Some)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                currentId = (String) ((Some) v).getValue();
            }
        }
        if (!StringUtils3.areEqual(currentId, id)) {
            return;
        }
        // Returns early only when environment, lookalike data and keys all equal the stored
        // values, so a repeated update runs no query.
        if (StringUtils3.areEqual(update.environment, this.environment)) {
            if (StringUtils3.areEqual(update.lookalikeData, this.lookalikeData)) {
                if (StringUtils3.areEqual(update.lookalikeKeys, this.lookalikeKeys)) {
                    return;
                }
            }
        }
        // The fields are stored before runQuery, so they already hold this update even if the
        // query step fails.
        this.environment = update.environment;
        this.lookalikeData = update.lookalikeData;
        this.lookalikeKeys = update.lookalikeKeys;
        AppUtils5.debug(this.logDispatcher, new LazyTask(10, update));
        runQuery("updateData", new UpdateDataAction(this, update));
    }

    @Override
    public final synchronized void setInternalState(CategoryMap state) {
        this.internalState = state;
    }

    @Override
    public final void resetAndInit(ResetRequest request) {
        // The setters and updateExternalState called inside are also synchronized. Java monitors
        // are reentrant, so they run under this same lock.
        synchronized (this) {
            AppUtils5.debug(this.logDispatcher, new LazyTask(9, request));
            QueryEngine queryEngine = this.engine;
            if (queryEngine == null) {
                throw new IllegalStateException("Engine not initialized");
            }
            setPendingEvents(EmptyList.INSTANCE);
            Map a = kotlin.collections.MapsKt.emptyMap();
            setInternalState(new MapKeySet3(a));
            // An empty JSON object with refreshEnvironment false resets external state without an
            // environment query. If no user state exists yet, this call only reports an error and
            // returns "{}".
            updateExternalState(new ExternalState("{}", false));
            // An empty segment set means the lookalike keys come only from the engine's states.
            initEnvironment(queryEngine, request.userId, request.initialState, request.environment, EmptySet.INSTANCE, request.lookalikeData);
            AppUtils5.debug(this.logDispatcher, new SwitchSupplier(7, request));
        }
    }

    /**
     * Not synchronized itself; every caller in this class already holds the monitor on this. The
     * action receives the engine and current user state and returns a StateResult, which is logged
     * and then published under the given name.
     */
    public final void runQuery(String name, Function2 action) {
        QueryEngine queryEngine = this.engine;
        if (queryEngine != null) {
            UserState state = this.userState;
            if (state != null) {
                StateResult result = (StateResult) action.invoke(queryEngine, state);
                SwitchCallable callable = new SwitchCallable(10, name);
                SessionStore logger = this.logDispatcher;
                AppUtils5.debug(logger, callable);
                AppUtils5.debug(logger, new SwitchTask(9, result));
                publishState(name, result);
                return;
            }
            SwitchAdapter.throwIllegalState("User state is null");
            return;
        }
        SwitchAdapter.throwIllegalState("Query manager is null");
    }

    @Override
    public final synchronized String executeQuery(QueryRequest request) {
        try {
            AppUtils5.debug(this.logDispatcher, new SwitchSupplier5(7, request));
            try {
                QueryEngine queryEngine = this.engine;
                String s;
                if (queryEngine != null) {
                    s = queryEngine.query(request.queryId, request.input);
                } else {
                    s = null;
                }
                // A missing engine and a null query result both end in the same "Engine not
                // initialised." error.
                if (s == null) {
                    throw new IllegalStateException("Engine not initialised.");
                }
                return s;
            } catch (OutOfMemoryError e) {
                // An out-of-memory error during a query is wrapped as EngineMemoryException. The
                // outer catch rethrows that, and anything else, without a throws clause.
                throw new EngineMemoryException(e);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final synchronized void processEvents(ArrayList list) {
        AppUtils5.debug(this.logDispatcher, new LambdaDispatcher(11, list));
        SessionStore logger = this.logDispatcher;
        QueryEngine queryEngine = this.engine;
        if (queryEngine == null) {
            throw new IllegalStateException("Query manager is null");
        }
        UserState state = this.userState;
        if (state == null) {
            throw new IllegalStateException("User state is null");
        }
        StateResult result = QueryEngine.evaluate(state, new EvaluationContext(queryEngine, state, list));
        AppUtils5.debug(logger, new SwitchCallable(10, "processEvents"));
        AppUtils5.debug(logger, new SwitchTask(9, result));
        publishState("processEvents", result);
    }

    @Override
    public final synchronized void close() {
        // Only the engine is cleared. User state and subjects remain, and later calls that need
        // the engine fail their null checks.
        this.engine = null;
    }

    public final void publishState(String str, StateResult result) {
        // The new state is stored before errors are reported, so it is in place even if reporting
        // throws.
        this.userState = result.userState;
        List<String> errors = result.errors;
        for (String err : errors) {
            DelegatingSupplier2 supplier = new DelegatingSupplier2(5, str, err);
            AppUtils5.warn(this.logDispatcher, supplier);
        }
        // Errors are logged one by one as warnings but reported only once, joined by newlines with
        // no length limit.
        if (!errors.isEmpty()) {
            String joined = CollectionsKt.joinToString(result.errors, "\n", "", "", -1, "...", null);
            this.errorReporter.report(joined, null);
        }
        UserState state = result.userState;
        Map queryStates = state.queryStates;
        // Copies each query state into a new insertion-ordered map. Its query sets are replaced
        // with a copy of the sets for that key, or with an empty map when the key has none.
        Map map = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(queryStates.size()));
        for (Map.Entry entry : (Set<Map.Entry>) queryStates.entrySet()) {
            Object key = entry.getKey();
            String key1 = (String) entry.getKey();
            QueryState queryState = (QueryState) entry.getValue();
            Map map1 = (Map) state.querySets.get(key1);
            Map sets = null;
            if (map1 != null) {
                Map copy = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(map1.size()));
                for (Map.Entry entry1 : (Set<Map.Entry>) map1.entrySet()) {
                    copy.put(entry1.getKey(), (Set) entry1.getValue());
                }
                sets = copy;
            }
            if (sets == null) {
                sets = kotlin.collections.MapsKt.emptyMap();
            }
            String queryId = queryState.id;
            Expression expression = queryState.expression;
            QueryOutcome outcome = queryState.outcome;
            map.put(key, new QueryState(queryId, expression, outcome, sets));
        }
        MapKeySet3 internal = new MapKeySet3(map);
        // Subscribers of userStateSubject receive this exported view, not the internal UserState.
        ExportedUserState exported = new ExportedUserState(IndexChecks.toStateMap(internal), null);
        this.userStateSubject.onNext(exported);
    }

    public final void initEnvironment(QueryEngine queryEngine, String adid, String initialState, Map environment, Set set, LookalikeData lookalike) {
        None empty = None.INSTANCE;
        io.reactivex.subjects.BehaviorSubject subject = this.engineStates;
        // None is emitted first, so subscribers of the switchMapped stream drop the old user
        // before the new state is built. The Some(adid) emitted at the end marks the new user
        // active.
        subject.onNext(empty);
        ExportedUserState emptyState = new ExportedUserState(kotlin.collections.MapsKt.emptyMap(), null);
        this.userStateSubject.onNext(emptyState);
        runQuery("init", new LookupAction(this, initialState, queryEngine));
        this.environment = environment;
        this.lookalikeData = lookalike;
        Iterable set1 = (Iterable) set;
        QueryEngine current = this.engine;
        Set keys = null;
        if (current != null) {
            keys = current.states.keySet();
        }
        if (keys == null) {
            keys = EmptySet.INSTANCE;
        }
        // Example: segments {"a"} and engine state keys {"a","b"} give {"a","b"}, segments first.
        // If this.engine is null, only the segments are used.
        Set merged = CollectionsKt.union(set1, (Iterable) keys);
        this.lookalikeKeys = merged;
        // Runs after the init query, so the environment update sees the user state that the init
        // query published.
        runQuery("updateEnvironment (init)", new MapMergeAction(this, environment, lookalike, merged, set));
        subject.onNext(new Some(adid));
    }

    @Override
    public final synchronized String updateExternalState(ExternalState state) {
        AppUtils5.debug(this.logDispatcher, new ExternalStateAction(6, state));
        QueryEngine queryEngine = this.engine;
        if (queryEngine == null) {
            throw new IllegalStateException("Engine not initialised.");
        }
        UserState current = this.userState;
        String result;
        if (current != null) {
            // resolveExternal returns the new StateResult and a JSON string; that string is what
            // this method returns.
            Pair2 pair = queryEngine.resolveExternal(current, state.json);
            StateResult a = (StateResult) pair.first;
            result = (String) pair.second;
            publishState("updateExternalState", a);
            // A second, environment query runs after the state is published only when
            // refreshEnvironment is set.
            if (state.refreshEnvironment) {
                runQuery("updateEnvironment (externalState)", new LookupAction2(this));
            }
            kotlinx.serialization.json.Json op = kotlinx.serialization.json.Json.Default;
            kotlin.reflect.KType keyType = Reflection.typeOf(String.class);
            kotlin.reflect.KType valueType = Reflection.typeOf(Expression.class);
            kotlin.reflect.KType mapType = Reflection.typeOf(Map.class, kotlin.reflect.KTypeProjection.Companion.invariant(keyType), kotlin.reflect.KTypeProjection.Companion.invariant(valueType));
            Map map = (Map) op.decodeFromString(kotlinx.serialization.SerializersKt.serializer(op.getSerializersModule(), mapType), result);
        } else {
            // Without user state, the error is reported rather than thrown and "{}" is returned.
            this.errorReporter.report("QueryManager is null when attempting to updateExternalState", new IllegalStateException("QueryManager is not initialised"));
            result = "{}";
        }
        return result;
    }

    @Override
    public final void updateSession(SessionUpdate update) {
        synchronized (this) {
            AppUtils5.debug(this.logDispatcher, new SwitchedLambda(8, update));
            kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
            String externalStateJson = update.externalStateJson;
            kotlin.reflect.KType keyType = Reflection.typeOf(String.class);
            kotlin.reflect.KType valueType = Reflection.typeOf(Expression.class);
            kotlin.reflect.KType mapType = Reflection.typeOf(Map.class, kotlin.reflect.KTypeProjection.Companion.invariant(keyType), kotlin.reflect.KTypeProjection.Companion.invariant(valueType));
            // The external state JSON is decoded first, so malformed input throws before the
            // engine and internal state checks.
            Map map = (Map) json.decodeFromString(kotlinx.serialization.SerializersKt.serializer(json.getSerializersModule(), mapType), externalStateJson);
            QueryEngine queryEngine = this.engine;
            if (queryEngine == null) {
                throw new IllegalStateException("Engine not initialized");
            }
            CategoryMap state = this.internalState;
            // Internal state comes from setInternalState, which resetAndInit calls with an empty
            // map.
            if (state == null) {
                throw new IllegalStateException("Internal state is null");
            }
            OperatorBuilder builder = new OperatorBuilder(6);
            Environment2 environment2 = new Environment2(builder);
            // User state is set here before initEnvironment, whose init query goes through
            // runQuery and needs it.
            this.userState = AppUtils5.toUserState(state, map, environment2);
            this.initEnvironment(queryEngine, update.userId, update.initialState, update.environment, update.segments, update.lookalikeData);
            AppUtils5.debug(this.logDispatcher, new LambdaDispatcher(12, update));
        }
    }

    @Override
    public final io.reactivex.Observable getStates() {
        // Each call builds a new derived stream over userStates.
        SwitchFunction function = new SwitchFunction(7);
        CallbackAdapter mapper = new CallbackAdapter(23, function);
        return this.userStates.map(mapper);
    }

    @Override
    public final synchronized void updateSessionState(SessionStateUpdate update) {
        String id = update.userId;
        Option v2 = (Option) this.engineStates.getValue();
        String currentId = null;
        if (v2 != null) {
            if (!(v2 instanceof None)) {
                if (!(v2 instanceof Some)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                currentId = (String) ((Some) v2).getValue();
            }
        }
        // Uses the same user gate as updateData but has no unchanged-data check, so every matching
        // update runs a query.
        if (!StringUtils3.areEqual(currentId, id)) {
            return;
        }
        AppUtils5.debug(this.logDispatcher, new ConstantSupplier(4));
        runQuery("updateSession", new SessionUpdateAction(this, update));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
