/*
 * Task whose stop call releases its owner, with no further behavior of its own.
 */
package unnamed;

public final class ShutdownTask extends AbstractTask {

    public final TaskOwner owner;

    public ShutdownTask(TaskOwner taskOwner) {
        this.owner = taskOwner;
    }

    @Override
    public final void stop() {
        this.owner.release();
    }
}
