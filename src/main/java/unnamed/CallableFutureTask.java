/*
 * Runs a Callable and reports the outcome into a TaskFuture: runTask calls the callable, and
 * onSuccess or onFailure first clear the future's pendingTask link, then pass on the value, the
 * unwrapped cause or a cancellation. isDone reads completion from that same future, and describe
 * reuses the callable's text.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class CallableFutureTask extends FutureTaskBase {
	public final Executor executor;
	public final Callable callable;
	public final TaskFuture futureRef;

	public CallableFutureTask(TaskFuture future, Callable callable) {
		// The executor is always DefaultExecutor.INSTANCE, whatever future is given.
		this.executor = DefaultExecutor.INSTANCE;
		// future and futureRef are set to the same TaskFuture.
		this.future = future;
		this.futureRef = future;
		this.callable = callable;
	}
	public final TaskFuture future;

	@Override
	public final void onFailure(Throwable th) {
		this.futureRef.pendingTask = null;
		if (th instanceof ExecutionException) {
			// An ExecutionException is unwrapped, so the future holds its cause rather than the
			// wrapper.
			this.futureRef.setException(((ExecutionException) th).getCause());
		} else if (th instanceof CancellationException) {
			this.futureRef.cancel(false);
		} else {
			this.futureRef.setException(th);
		}
	}

	@Override
	public final void onSuccess(Object obj) {
		this.futureRef.pendingTask = null;
		this.future.setValue(obj);
	}

	@Override
	public final boolean isDone() {
		return this.futureRef.isDone();
	}

	@Override
	public final Object runTask() {
		try {
			return this.callable.call();
		} catch (Throwable thrown) {
			// Any throwable from the callable, checked ones included, is rethrown as it is.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final String describe() {
		return this.callable.toString();
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
