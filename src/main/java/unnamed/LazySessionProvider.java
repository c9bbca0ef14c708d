/*
 * Session provider over a Database that creates its SqlConnection lazily and runs blocks with a
 * session held in the coroutine context. A call that is already inside a session reuses that
 * session. Otherwise a new SessionHolder is built from the factory and the connection and
 * installed for the block. close releases the connection only if it was ever created, so closing
 * never forces it into existence.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LazySessionProvider implements SessionProvider {
    public final Database context;
    public final String name;
    public final Function2 factory;
    public final LazyValue lazyDelegate;

    public LazySessionProvider(Database context, String name, Function2 factory) {
        this.context = context;
        this.name = name;
        this.factory = factory;
        this.lazyDelegate = new LazyValue(new SwitchedLambda(10, this));
    }

    @Override
    public final Object useConnection(boolean lockBlock, Function2 block, ContinuationImpl continuation) {
        SessionElement sessionElement = (SessionElement) continuation.getContext().get(SessionElement.KEY);
        SessionHolder sessionHolder = sessionElement != null ? sessionElement.holder : null;
        // Reusing the holder found in the context lets nested calls share one session instead of
        // starting another.
        if (sessionHolder != null) {
            return block.invoke(sessionHolder, continuation);
        }
        SessionHolder session = new SessionHolder(this.factory, (SqlConnection) this.lazyDelegate.getValue());
        return CoroutineHelpers.withContext(new SessionElement(session), new SuspendBranchContinuation(block, session, null, 6), continuation);
    }

    @Override
    public final void close() throws Exception {
        if (this.lazyDelegate.isInitialized()) {
            ((SqlConnection) this.lazyDelegate.getValue()).close();
        }
    }
}
