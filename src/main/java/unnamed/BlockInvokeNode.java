/*
 * Channel flow stage whose work is a stored two-argument block. resume runs the block, and
 * copyWith rebuilds the stage with a new context and integer settings while keeping the same
 * block.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public class BlockInvokeNode extends ChannelFlow2 {
    public final Function2 block;

    public BlockInvokeNode(Function2 function2, ElementContext elementContext, int i, int i2) {
        super(elementContext, i, i2);
        this.block = function2;
    }

    @Override
    public Object resume(ContinuationState continuationState, Continuation continuation) {
        Object invoke = this.block.invoke(continuationState, continuation);
        // The suspension marker is passed through so the caller suspends. Any other result from
        // the block is discarded and replaced by Unit.
        return invoke == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : Unit.INSTANCE;
    }

    @Override
    public ChannelFlow2 copyWith(ElementContext elementContext, int i, int i2) {
        return new BlockInvokeNode(this.block, elementContext, i, i2);
    }

    @Override
    public final String toString() {
        return "block[" + this.block + "] -> " + super.toString();
    }
}
