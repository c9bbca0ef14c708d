/*
 * Operator that takes its first argument as a RequestHandle. It looks that handle up in the
 * request context's view graph when one is set and skips the lookup when the graph is null.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

public final class LookupOperator extends OperatorBase {
    /**
     * Shared instance built with the constructor values 0, 1, 1.
     */
    public static final LookupOperator DEFAULT = new LookupOperator(0, 1, 1);

    @Override
    public void apply(ArgumentList arguments, Request3 request, TimeWindow timeWindow, RequestContext requestContext, Callback3 callback) {
        RequestHandle handle = (RequestHandle) arguments.get(0);

        ViewGraph graphicsLayer = requestContext.viewGraph;

        if (graphicsLayer != null) {
            GraphNode node = (GraphNode) graphicsLayer.lookup(handle);
        }
    }

    public LookupOperator(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
