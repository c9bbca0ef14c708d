package unnamed;

/**
 * The session a task runs in; TaskHandlePair keeps it with the task handle.
 */
public interface TaskSession {
}
