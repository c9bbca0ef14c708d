/*
 * Delayed task whose time value goes to the superclass. When run, it resumes the stored completion
 * node directly, without redispatching, passing the given event loop.
 */
package unnamed;

public final class ScheduledDispatchTask extends ScheduledTask {
    public final EventLoopBase event;
    public final CompletionNode handler;

    public ScheduledDispatchTask(EventLoopBase eventLoop, long j, CompletionNode completionNode) {
        super(j);
        this.event = eventLoop;
        this.handler = completionNode;
    }

    @Override // unnamed.ScheduledTask
    public final void run() {
        this.handler.resumeUndispatched(this.event);
    }

    @Override // unnamed.ScheduledTask
    public final String toString() {
        // Appends the handler's text to the base task description.
        return super.toString() + this.handler;
    }
}
