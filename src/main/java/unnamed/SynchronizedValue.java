package unnamed;

/**
 * An int value that is written and read under lock, so a reader on another thread sees the latest
 * write (SwitchingRunnable kind 10 reads it under the lock and hands it to an IntCallback outside
 * it).
 */
public class SynchronizedValue {
    public final Object lock = new Object();
    public int value;
}
