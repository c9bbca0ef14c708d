/*
 * Adapts a future source to this task type, returning it unchanged when it already is one and
 * wrapping it otherwise.
 */
package unnamed;

public abstract class ReactorWrapper extends AbstractTask {

    public static ReactorWrapper wrap(FutureSource future) {
        return future instanceof ReactorWrapper
                ? (ReactorWrapper) future
                : new ForwardingReactorWrapper(future);
    }
}
