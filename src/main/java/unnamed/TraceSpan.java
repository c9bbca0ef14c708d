/*
 * Reads and stores spans on an ArrayContext under ContextKeys.SPAN_KEY. The static helpers never
 * return null: null arguments are logged and answered with PropagatedSpan.INVALID, as are lookups
 * that find no span.
 */
package unnamed;

public interface TraceSpan extends ContextKeyed {
    static PropagatedSpan wrapSpanContext(TraceSpanContext spanContext) {
        if (spanContext == null) {
            NullArgLogger.log(TraceSpan.class, "wrap", "spanContext");
            return PropagatedSpan.INVALID;
        }
        return new PropagatedSpan(spanContext);
    }

    static TraceSpan fromContext(ArrayContext context) {
        if (context == null) {
            NullArgLogger.log(TraceSpan.class, "fromContext", "context");
            return PropagatedSpan.INVALID;
        }
        TraceSpan internalFindSpan = (TraceSpan) context.get(ContextKeys.SPAN_KEY);
        if (internalFindSpan == null) {
            internalFindSpan = PropagatedSpan.INVALID;
        }
        return internalFindSpan;
    }

    /**
     * Unlike fromContext, logs nothing, since there is no argument that could be null.
     */
    static TraceSpan current() {
        TraceSpan internalCurrentSpan = (TraceSpan) ArrayContext.current().get(ContextKeys.SPAN_KEY);
        if (internalCurrentSpan == null) {
            internalCurrentSpan = PropagatedSpan.INVALID;
        }
        return internalCurrentSpan;
    }

    TraceSpanContext getSpanContext();

    @Override
    default ArrayContext transform(ArrayContext context) {
        return context.with(ContextKeys.SPAN_KEY, this);
    }
}
