package unnamed;

/**
 * A handle on one scheduled task; TaskHandlePair keeps it with its session and ForwardingTask
 * hands it to its base task.
 */
public interface TaskHandle {
}
