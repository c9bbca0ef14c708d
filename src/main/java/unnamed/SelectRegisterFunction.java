/*
 * Function reference for a select clause's register step. Given an EpochMillis and a
 * TaskScheduler, a positive delay schedules an IndexedRunnable through the scheduler's context and
 * keeps the handle; otherwise the scheduler's result is set at once.
 */
package unnamed;

public final class SelectRegisterFunction extends FunctionReference2 implements a26 {
    /**
     * Shared instance; arity 3 matches the three arguments invoke takes.
     */
    public static final SelectRegisterFunction registerFunction = new SelectRegisterFunction(3, EpochMillis.class, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override
    public final Object invoke(Object timeoutArg, Object selectArg, Object param) {
        EpochMillis timeout = (EpochMillis) timeoutArg;
        TaskScheduler taskScheduler = (TaskScheduler) selectArg;
        // A delay of 0 or below, e.g. -5, skips scheduling entirely, so no timeoutHandle is stored
        // for that case.
        if (timeout.millis > 0) {
            IndexedRunnable action = new IndexedRunnable(10, taskScheduler, timeout);
            taskScheduler.getClass();
            ElementContext context = taskScheduler.context;
            taskScheduler.timeoutHandle = FloatArrays.schedulerFor(context).scheduleTimeout(timeout.millis, action, context);
        } else {
            taskScheduler.result = xzf.a;
        }
        return xzf.a;
    }

    public SelectRegisterFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
