/*
 * Completion callback for a child job. It removes the request's key from the parent's children map
 * and reads the finished job's value or failure. If the parent scope is still active, it stores a
 * CompletionHandle in the registry and resumes the sink with the value or the exception. If the
 * job is still pending, it hands an error to SwitchAdapter.throwIllegalState and returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Objects;

public final class JobCompletionHandler
		implements Function1 {
	public final ChildRequest request;
	public final ChildState state;
	public final BoundSessionWrapper deferred;
	public final ContinuationSink sink;
	public final CoroutineContext2 context;

	public JobCompletionHandler(ChildRequest request, ChildState state, BoundSessionWrapper deferred, ContinuationSink sink, CoroutineContext2 context) {
		this.request = request;
		this.state = state;
		this.deferred = deferred;
		this.sink = sink;
		this.context = context;
	}

	@Override
	public final Object invoke(
			Object cause) {
		final String key = request.key;
		// The removal happens before any state check, so the child leaves the map even when the
		// parent scope is no longer active.
		if (key != null)
			state.parent.children.remove(key);
		final JobBase job = deferred;
		final Object jobState = job.getState();

		if (jobState instanceof PendingState) {
			SwitchAdapter.throwIllegalState("This job has not completed yet");
			return null;
		}
		final CompletedExceptionState delDestinationCause =
				jobState instanceof CompletedExceptionState
						? (CompletedExceptionState) jobState : null;
		final Throwable terminationCause =
				delDestinationCause != null
						? delDestinationCause.cause : null;
		// A CompletedExceptionState with a non-null cause becomes a Failure; any other completed
		// state yields the value unwrapped from the job's ResultBox.
		final Object result;
		if (terminationCause != null)
			result = new Failure(terminationCause);
		else
			result = ((ResultBox) job.getCompletedInternal()).value;

		// When the parent scope is inactive, the result is dropped and the sink is never resumed.
		if (!CoroutineScopes.isActive(state.parent.scope)) {
			return kotlin.Unit.INSTANCE;
		}

		// The handle is stored before the sink resumes, so code that runs on resumption can
		// already see it.
		state.parent.registry.pending =
				new CompletionHandle(
						this.state,
						context,
						result);
		if (result instanceof Failure) {
			final Throwable throwable =
					ResultBox.exceptionOrNull(result);
			Objects.requireNonNull(throwable);
			sink.resumeWithException(throwable);
			return kotlin.Unit.INSTANCE;
		}
		sink.resume(result instanceof Failure
				? null : result
		);
		return kotlin.Unit.INSTANCE;
	}
}
