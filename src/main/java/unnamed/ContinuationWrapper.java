/*
 * Continuation for a suspending read on SharedState. It stores the resumed result and the state
 * value, plus fields that hold an observer list, an input stream, a file lock and a flag.
 */
package unnamed;

import java.io.FileInputStream;
import java.nio.channels.FileLock;

public final class ContinuationWrapper extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final SharedState owner;
    public ObserverList byInitiateResponder;
    public FileInputStream byDispatchResponder;
    public FileLock eventEmitter;
    public boolean responder;

    public ContinuationWrapper(SharedState sharedState, kotlin.coroutines.Continuation continuationImpl) {
        super(continuationImpl);
        this.owner = sharedState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks the continuation as resumed before readWithLock is
        // called again with it.
        this.state |= Integer.MIN_VALUE;
        return this.owner.readWithLock(null, this);
    }
}
