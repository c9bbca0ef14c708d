/*
 * Runs the first stage of an async task as a coroutine and then starts its background work. invoke
 * builds a fresh copy through create, which records the scope, and runs invokeSuspend on it.
 * invokeSuspend calls the task's onPreExecute between two log lines, and only after that launches
 * a PreExecuteRunnable in the stored scope with the held context. The launched job is kept on the
 * task.
 */
package unnamed;


import kotlin.ResultKt;
import kotlin.Unit;
public final class LoadTaskCoroutine extends ArityFunction implements kotlin.jvm.functions.Function2 {
	public final AsyncTaskBase3 owner;
	public final CoroutineContextHolder2 params;
	public final Object[] inputs;
	/**
	 * Only create sets this, so an instance built directly by the constructor has a null scope
	 * when invokeSuspend runs.
	 */
	public Object scope;

	public LoadTaskCoroutine(AsyncTaskBase3 helper, CoroutineContextHolder2 coroutineContextHolder, Object[] inputs, ContinuationRef continuation) {
		super(2, continuation);
		this.owner = helper;
		this.params = coroutineContextHolder;
		this.inputs = inputs;
	}

	@Override
	public final ContinuationRef create(Object obj, ContinuationRef continuation) {
		LoadTaskCoroutine loadTaskCoroutine = new LoadTaskCoroutine(this.owner, this.params, this.inputs, continuation);
		loadTaskCoroutine.scope = obj;
		return loadTaskCoroutine;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		LoadTaskCoroutine continuation = (LoadTaskCoroutine) create((CoroutineScope2) obj, (ContinuationRef) obj2);
		Unit unit = Unit.INSTANCE;
		continuation.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineScope2 coroutineScope = (CoroutineScope2) this.scope;
		// Rethrows at once if this coroutine is resumed with a failure result, before any task
		// work begins.
		ResultKt.throwOnFailure(obj);
		AsyncTaskBase3 task = this.owner;
		String str = task.taskId;
		AsyncTaskBase3.log(str.concat(" onPreExecute started"));
		task.onPreExecute();
		AsyncTaskBase3.log(str.concat(" onPreExecute finished"));
		PreExecuteRunnable preExecuteRunnable = new PreExecuteRunnable(task, this.inputs, null, 0);
		// The job from launch replaces whatever task.job held before.
		task.job = Coroutines.launch(2, this.params, coroutineScope, preExecuteRunnable);
		return Unit.INSTANCE;
	}
}
