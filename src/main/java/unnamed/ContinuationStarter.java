/*
 * A lifecycle callback that, each time onStart is called, resumes the held CompletionNode with
 * Unit and ignores the provider.
 */
package unnamed;

import kotlin.Unit;

public final class ContinuationStarter implements LifecycleCallbacks {
    public final CompletionNode continuation;

    public ContinuationStarter(CompletionNode continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onStart(LifecycleProvider provider) {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
