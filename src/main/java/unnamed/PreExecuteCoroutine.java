/*
 * Runs the pre-execute step of a task as a two-argument coroutine body. It logs start and finish,
 * then launches a SuspendWorker over the task's arguments in the stored context and keeps the job
 * on the task. create copies the task, context and arguments into a new instance that holds the
 * scope, and invoke builds such an instance and runs its body at once.
 */
package unnamed;

import kotlin.ResultKt;
import android.util.Log;

public final class PreExecuteCoroutine extends ArityFunction implements Function2 {
    public final AsyncTaskBase2 task;
    public final CoroutineContextHolder2 context;
    /**
     * The scope passed to create, read back as a CoroutineScope2 in invokeSuspend.
     */
    public Object value;
    public final Object[] arguments;

    public PreExecuteCoroutine(AsyncTaskBase2 task, CoroutineContextHolder2 context, Object[] arguments, Continuation continuation) {
        super(2, continuation);
        this.task = task;
        this.context = context;
        this.arguments = arguments;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PreExecuteCoroutine coroutineWrapper = new PreExecuteCoroutine(this.task, this.context, this.arguments, continuation);
        coroutineWrapper.value = value;
        return coroutineWrapper;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope2 coroutineScope = (CoroutineScope2) scope;
        Continuation continuation = (Continuation) completion;
        PreExecuteCoroutine coroutineWrapper = (PreExecuteCoroutine) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        PreExecuteCoroutine coroutineWrapper2 = coroutineWrapper;
        // The body runs synchronously here, and invoke returns Unit whatever it returns.
        coroutineWrapper2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope2 coroutineScope = (CoroutineScope2) this.value;
        // A failed result is rethrown before any logging or launch.
        ResultKt.throwOnFailure(result);
        AsyncTaskBase2 coroutineTask = this.task;
        String name = (String) coroutineTask.name;
        // Nothing runs between the two log lines.
        Log.d("CoroutinesTask", name.concat(" onPreExecute started"));
        Log.d("CoroutinesTask", name.concat(" onPreExecute finished"));
        SuspendWorker worker = new SuspendWorker(coroutineTask, this.arguments, null, 0);
        CoroutineContextHolder2 contextParams = this.context;
        // The worker is launched in the captured scope with the stored context. The returned job
        // is assigned to the task's job field.
        AsyncBase job = FocusFinder.launch(2, contextParams, coroutineScope, worker);
        coroutineTask.job = job;

        return Unit.INSTANCE;
    }
}
