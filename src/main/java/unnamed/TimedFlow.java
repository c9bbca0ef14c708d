/*
 * Collector that, when collected, wraps the downstream emitter in a ValueWrappingFlow carrying the
 * duration and collects the upstream into it.
 */
package unnamed;

public final class TimedFlow implements Collector2 {
    public final Collector2 upstream;
    public final long duration;

    public TimedFlow(Collector2 collector2, long duration) {
        this.upstream = collector2;
        this.duration = duration;
    }

    @Override
    public final Object collect(FlowEmitter2 flowEmitter2, dx2 continuation) {
        Object result = this.upstream.collect(new ValueWrappingFlow(flowEmitter2, this.duration), continuation);
        // A suspended upstream collect passes COROUTINE_SUSPENDED through unchanged; any completed
        // result is replaced by xzf.a.
        if (result == az2.COROUTINE_SUSPENDED) {
            return result;
        }
        return xzf.a;
    }
}
