/*
 * Runs one slot operation. It takes an object and an int from the arguments and moves a
 * ScopedEntry from the context's pending into tracked. It then stores the object in the time
 * window at its current position.
 */
package unnamed;

public final class ResultHandler extends SlotOperation
{
    public static final ResultHandler DEFAULT;
    
    @Override
    public final void execute(final OperationArgs operationArgs, final Request3 request3, final TimeWindow timeWindow, final RequestContext requestContext, final Slots slots) {
        final Object f = operationArgs.getObject(0);
        final int e = operationArgs.getInt(0);
        if (f instanceof ScopedEntry) {
            final ScopedEntry scopedEntry = (ScopedEntry)f;
            requestContext.pending.remove(scopedEntry);
            requestContext.tracked.add(scopedEntry);
        }
        // Whatever setAt returns is cleaned up: a ScopedEntry is forgotten by the context and a
        // RequestHandle is released.
        final Object j = timeWindow.setAt(timeWindow.position, e, f);
        if (j instanceof ScopedEntry) {
            requestContext.forget((ScopedEntry)j);
        }
        else if (j instanceof RequestHandle) {
            ((RequestHandle)j).release();
        }
    }
    
    static {
        DEFAULT = new ResultHandler(1, 1, 2, (byte)0);
    }
    
    public ResultHandler(final int n, final int n2, final int n3, final byte b) {
        super(n, n2, n3, b);
    }
}
