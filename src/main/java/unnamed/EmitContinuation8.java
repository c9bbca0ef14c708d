/*
 * A coroutine continuation for SwitchingCollector2.emit. When resumed, it stores the result and
 * calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation8 extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public int label;
    public Object result;

    public EmitContinuation8    (SwitchingCollector2 switchingCollector2, Continuation continuation)
    {
        super(continuation);
        collector = switchingCollector2;
    }

    public final SwitchingCollector2 collector;

    @Override
    public final Object     invokeSuspend               (Object obj)
    {
        result = obj;
        // emit receives this continuation with the top bit of label set, alongside the stored
        // result.
        label = label | 0x80000000;
        return collector.emit(null, this);
    }
}
