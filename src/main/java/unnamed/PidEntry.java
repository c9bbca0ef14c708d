package unnamed;

/**
 * One component of a scheduled splice event: the component tag (pid) and its UTC splice time.
 */
public final class PidEntry {
    public final int pid;
    public final long time;

    public PidEntry(int pid, long time) {
        this.pid = pid;
        this.time = time;
    }
}
