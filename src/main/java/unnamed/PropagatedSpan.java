/*
 * A TraceSpan that carries only the TraceContext given to its constructor; getSpanContext returns
 * it and toString prints it.
 */
package unnamed;

public final class PropagatedSpan implements TraceSpan {
    public static final PropagatedSpan b = new PropagatedSpan(TraceContexts.EMPTY);
    public final TraceContext spanContext;

    public PropagatedSpan(TraceContext spanContext) {
        this.spanContext = spanContext;
    }

    @Override
    public final TraceContext getSpanContext() {
        return this.spanContext;
    }

    @Override
    public final String toString() {
        return "PropagatedSpan{" + this.spanContext + "}";
    }
}
