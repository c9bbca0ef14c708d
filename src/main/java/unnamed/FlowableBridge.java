package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.internal.ChannelFlow;

/**
 * A callback flow: for every collector the block runs in a ProducerScope, registers its callback
 * and waits in awaitClose. A block that returns while the channel is still open is an error.
 * Capacity -2 is the default buffer; the overflow code is 1-based (1 suspends, 2 drops the oldest,
 * 3 drops the latest).
 */
public final class FlowableBridge extends ChannelFlow {
    public final Function2 block;

    public FlowableBridge(Function2 block, CoroutineContext context, int capacity, int overflow) {
        this(block, context, capacity, BufferOverflow.values()[overflow - 1]);
    }

    public FlowableBridge(Function2 block, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.block = block;
    }

    @Override
    protected ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new FlowableBridge(this.block, context, capacity, onBufferOverflow);
    }

    @Override
    protected Object collectTo(ProducerScope scope, Continuation continuation) {
        return execute(scope, continuation);
    }

    /**
     * Runs the block; when it finishes (now or after suspending) the channel must be closed.
     */
    public final Object execute(final ProducerScope scope, final Continuation continuation) {
        Object result = this.block.invoke(scope, new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object outcome) {
                if (!(outcome instanceof kotlin.Result.Failure)) {
                    try {
                        checkClosed(scope);
                    } catch (IllegalStateException e) {
                        outcome = ResultKt.createFailure(e);
                    }
                }
                continuation.resumeWith(outcome);
            }
        });
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        checkClosed(scope);
        return Unit.INSTANCE;
    }

    private static void checkClosed(ProducerScope scope) {
        if (!scope.isClosedForSend()) {
            throw new IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n"
                    + "Otherwise, a callback/listener may leak in case of external cancellation.\n"
                    + "See callbackFlow API documentation for the details.");
        }
    }
}
