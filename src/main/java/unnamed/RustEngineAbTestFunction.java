/*
 * A Function1 whose behaviour is fixed by mode, with every collaborator taken from one
 * SessionStateHolder. Mode 0 takes a ConfigStore3 and derives an engine type from it. It sends
 * that type to the session store, moves saved user state into the ValueHolder matching the type,
 * and records a metric with the type and device architecture. Other modes take a
 * UserIdAndSessionId and return an object chained from io.reactivex single operators over an
 * event-log query for that user.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.welredor.android.core.ExportedUserState;

public final class RustEngineAbTestFunction implements Function1 {
    /**
     * 0 picks the migration branch of invoke; any other value picks the event query.
     */
    public final int mode;
    public final SessionStateHolder host;

    public RustEngineAbTestFunction(SessionStateHolder holder, int mode) {
        this.mode = mode;
        this.host = holder;
    }

    @Override
    public final Object invoke(Object o) {
        int mode = this.mode;
        int two = 2;
        SessionStateHolder host = this.host;
        switch (mode) {
            case 0:
                {
                    // Moves the stored user state over to the format of the engine in use, then reports that engine.
                    ConfigStore3 configStore = (ConfigStore3) o;
                    AppUtils5.invokeWith(host.session, new LogLine(6));
                    QueryStateStore stateStore = host.queryStore;
                    configStore.getClass();
                    ValueHolder engineState = stateStore.engineState;
                    ValueHolder exportedState = stateStore.exportedState;
                    SessionStore store = stateStore.sessionStore;
                    // A QueryEngineController means type 2, anything else type 1; reportedType
                    // repeats this choice for the metric.
                    boolean usesEngine = configStore instanceof QueryEngineController;
                    int engineType;
                    if (usesEngine) {
                        engineType = 2;
                    } else {
                        engineType = 1;
                    }
                    AppUtils5.applyWith(store, new EngineTypeMessage(engineType));
                    int engineIndex = ErrorLogger2.ordinal(engineType);
                    kotlin.Unit result = null;
                    // Index 1 leaves state in engineState and index 0 in exportedState; other
                    // indexes reach Assertions.unreachable.
                    if (engineIndex != 0) {
                        if (engineIndex != 1) {
                            Assertions.unreachable();
                            return result;
                        }
                        Pair2 current = (Pair2) engineState.get();
                        // State already in the target holder is only announced to the store;
                        // otherwise state from the other holder is converted, or a message reports
                        // that neither holds any.
                        if (current != null) {
                            AppUtils5.applyWith(store, new DispatchingFunction(13, current));
                        } else {
                            Pair2 previous = (Pair2) exportedState.get();
                            if (previous != null) {
                                AppUtils5.applyWith(store, new SwitchingSupplier(10, previous));
                                // Converting before any write, and setting the target before
                                // clearing the source, keeps the old state if conversion throws
                                // and leaves only one holder filled afterwards; previous.first is
                                // kept.
                                LookupMap converted = IndexChecks.fromExportedState((ExportedUserState) previous.second);
                                engineState.set(new Pair2(previous.first, converted));
                                exportedState.set(null);
                                AppUtils5.applyWith(store, new ConstantSupplier(7));
                            } else {
                                AppUtils5.applyWith(store, new ConstantFactory(5));
                            }
                        }
                    } else {
                        Pair2 current = (Pair2) exportedState.get();
                        if (current != null) {
                            AppUtils5.applyWith(store, new LambdaDispatcher(21, current));
                        } else {
                            Pair2 previous = (Pair2) engineState.get();
                            if (previous != null) {
                                AppUtils5.applyWith(store, new SwitchSupplier5(14, previous));
                                // Mirror of the branch above, from engine-side state to an
                                // ExportedUserState with a null second argument.
                                CategoryMap stored = (CategoryMap) previous.second;
                                ExportedUserState state = new ExportedUserState(IndexChecks.toExportedState(stored), null);
                                exportedState.set(new Pair2(previous.first, state));
                                engineState.set(null);
                                AppUtils5.applyWith(store, new ConstantMessage(8));
                            } else {
                                AppUtils5.applyWith(store, new FixedMessage(7));
                            }
                        }
                    }
                    int reportedType = !usesEngine ? 1 : two;
                    String architecture = host.deviceArchitecture.getValue();
                    String engineName = FragmentTransactions.nameOf(reportedType);
                    // The value is always 1.0; the labels carry the test name,
                    // FragmentTransactions.nameOf(reportedType) and the architecture.
                    host.metrics.record(new DoubleMetric("sdk_ab_test", 1.0, MapBuilders.newMapOf(new Pair2("test_name", "rust_engine_ab_test"), new Pair2("engine_type", engineName), new Pair2("architecture", architecture))));
                    result = kotlin.Unit.INSTANCE;
                    return result;
                }
            default:
                {
                    com.welredor.android.event.UserIdAndSessionId settings = (com.welredor.android.event.UserIdAndSessionId) o;
                    EventLogSource eventLog = host.eventLog;
                    String userId = settings.getUserId();
                    // Only the user id from settings is used for the query, with 0 as its second
                    // argument.
                    io.reactivex.internal.operators.single.b source = ViewUtils3.createSingle(((EventRecordDao) eventLog).database, new EventQuery(userId, 0));
                    ResultMapper resultMapper = new ResultMapper(18);
                    InterstitialUrlHandler handler = new InterstitialUrlHandler(2, resultMapper);
                    io.reactivex.internal.operators.single.w mapped = new io.reactivex.internal.operators.single.w(source, handler);
                    // Two stages wrap the query in turn, the first around ResultMapper(18), the
                    // second around a CallbackDispatcher2 holding settings.
                    CallbackDispatcher2 callback = new CallbackDispatcher2(12, settings);
                    ActionAdapter adapter = new ActionAdapter(5, callback);
                    return new io.reactivex.internal.operators.single.w(mapped, adapter);
                }
        }
    }
}
