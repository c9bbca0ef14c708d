/*
 * Immutable pair of a task session and its handle; the constructor takes the session first.
 */
package unnamed;

public final class TaskHandlePair {
    public final TaskHandle handle;
    public final TaskSession session;

    public TaskHandlePair(TaskSession session, TaskHandle handle) {
        this.handle = handle;
        this.session = session;
    }
}
