/*
 * Holds a log tag produced by Logger2.tagFor from the name "InputMerger".
 */
package unnamed;

public abstract class WorkerLogTags {
    public static final String TAG = Logger2.tagFor("InputMerger");
}
