/*
 * Holds the locals of ContentUtils.resolveSymlinks across suspension points so that the function
 * can continue where it stopped. state records the resume point and result holds the value it
 * resumed with.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.input.pointer.Node;

public final class SuspendStateMachine extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public Node nodePath;
    public NodeLister adapter;
    public NodeOptions options;
    public MutableListLike dbNode;
    public Iterator dbNodeIterator;
    public boolean expired;
    public boolean userIsGrouping;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        // Re-enters the function with this object as its continuation, which carries the saved
        // locals and state.
        return ContentUtils.resolveSymlinks(null, null, null, null, false, false, this);
    }

    public SuspendStateMachine(Continuation continuation) {
        super(continuation);
    }
}
