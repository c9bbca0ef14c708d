/*
 * Handles encoded calls arriving over the Zipline bridge. Each call is decoded with the owner's
 * item mapper and dispatched to the service registered under its handle. Suspending calls start as
 * coroutines: a job still running is answered with an encoded ChildRequest and finishes later
 * through the sink, while a finished job returns its value or failure. Plain calls run directly,
 * and any throwable is encoded as a Failure. The pending list, lastItem and encode buffers are
 * shared per factory and cleared at the start of each call.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import app.cash.zipline.internal.bridge.CallChannel;

import java.util.ArrayList;
import java.util.List;

public final class ZiplineCallChannel implements CallChannel {
    public final CachedJsonFormat owner;

    public ZiplineCallChannel(CachedJsonFormat cachedJsonFormat) {
        this.owner = cachedJsonFormat;
    }

    @Override // app.cash.zipline.internal.bridge.CallChannel
    public final String call(String encodedCall) {
        PageRequestFactory pageRequestFactory = this.owner.stateHolder;
        ArrayList pending = pageRequestFactory.pending;
        // Cleared so the call context built below collects items only from this call.
        pending.clear();
        RawItem rawCall = (RawItem) pageRequestFactory.host.codec.decode(pageRequestFactory.itemMapper, encodedCall);
        ChildState childState = rawCall.child;
        AbstractFunction abstractFunction = rawCall.target;
        String handle = rawCall.handle;
        CallOutcome callOutcome = null;
        // With no service registered for the handle, this reports an illegal state naming the
        // handle and returns null.
        if (childState == null) {
            Failures.illegalState(handle, "no handler for ");
            return null;
        }
        // The context records the service state, function, arguments, raw string and pending list,
        // and is kept as the factory's lastItem.
        CoroutineContext2 callContext = new CoroutineContext2(childState.state, abstractFunction, rawCall.args, encodedCall, pending);
        pageRequestFactory.lastItem = callContext;
        ChildState child = rawCall.child;
        child.getClass();
        CachedJsonFormat cachedJsonFormat = child.owner;
        PageRequestFactory targetFactory = cachedJsonFormat.stateHolder;
        CoroutineContext2 lastContext = pageRequestFactory.lastItem;
        lastContext.getClass();
        SimpleContinuation simpleContinuation = rawCall.sink;
        // A non-null sink marks a suspending call, whose reply is encoded with the function's
        // return-type adapter.
        if (simpleContinuation != null) {
            SuspendingFunction suspendingFunction = (SuspendingFunction) abstractFunction;
            ItemMapper2 resultAdapter = suspendingFunction.returnTypeAdapter;
            // The coroutine runs in the target service owner's scope.
            PendingResult pendingResult = CoroutineLauncher.start(1, null, cachedJsonFormat.owner, new AdRequestCoroutine(rawCall, suspendingFunction, child, null));
            // If the job is still running, the completion handler later delivers the outcome
            // through the sink, and the immediate reply carries only the ChildRequest with no
            // result.
            if (pendingResult.isActive()) {
                ChildRequest childRequest = new ChildRequest(pendingResult, rawCall);
                pendingResult.onCompletion(new JobCompletionHandler(childRequest, child, pendingResult, simpleContinuation, lastContext));
                SourceOrFallback sourceOrFallback = new SourceOrFallback(null, childRequest, 1);
                ArrayList buffer = targetFactory.buffer;
                // The buffer is cleared before each encode so it holds only what this encode adds.
                buffer.clear();
                String encoded = targetFactory.host.codec.encode(resultAdapter, sourceOrFallback);
                CollectionsKt.toList(buffer);
                return encoded;
            }
            Object state = pendingResult.currentState();
            // For a finished job, an error state supplies its cause wrapped as a Failure;
            // otherwise the completed ResultBox value is unwrapped.
            if (!(state instanceof IncompleteState)) {
                CompletedWithError completedWithError;
                if (state instanceof CompletedWithError) {
                    completedWithError = (CompletedWithError) state;
                } else {
                    completedWithError = null;
                }
                Throwable cause;
                if (completedWithError != null) {
                    cause = completedWithError.cause;
                } else {
                    cause = null;
                }
                Object value = cause != null ? new Failure(cause) : ((ResultBox) pendingResult.completedValue()).value;
                SourceOrFallback sourceOrFallback = new SourceOrFallback(new ResultBox(value), null, 2);
                ArrayList buffer = targetFactory.buffer;
                buffer.clear();
                String encoded = targetFactory.host.codec.encode(resultAdapter, sourceOrFallback);
                List list = CollectionsKt.toList(buffer);
                ResultBox resultBox = sourceOrFallback.result;
                if (resultBox != null) {
                    callOutcome = new CallOutcome(resultBox.value, encoded, list);
                }
                // The result box is always set just above, so the outcome is non-null here.
                callOutcome.getClass();
                return encoded;
            }
            // Reached when the job is neither active nor finished.
            Failures.illegalState("This job has not completed yet");
            return null;
        }
        BaseFunction callableDescriptor = (BaseFunction) abstractFunction;
        // A close call removes the handle before running, so the entry is gone even if close
        // throws.
        if (callableDescriptor.signature.equals("fun close(): kotlin.Unit")) {
            cachedJsonFormat.entries.remove(handle);
        }
        Object result;
        try {
            // Any throwable becomes a Failure, so errors are encoded in the reply instead of
            // propagating across the bridge.
            result = callableDescriptor.call(child.state, rawCall.args);
        } catch (Throwable th) {
            result = new Failure(th);
        }
        ArrayList buffer = targetFactory.buffer;
        buffer.clear();
        String encoded = targetFactory.host.codec.encode(callableDescriptor.resultSerializer, new SourceOrFallback(new ResultBox(result), null, 2));
        CollectionsKt.toList(buffer);
        return encoded;
    }

    @Override // app.cash.zipline.internal.bridge.CallChannel
    public final boolean disconnect(String endpointName) {
        CachedJsonFormat cachedJsonFormat = this.owner;
        // Returns true only when a service was registered under that name; that registration is
        // removed.
        return ((ChildState) cachedJsonFormat.entries.remove(endpointName)) != null;
    }
}
