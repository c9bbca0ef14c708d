/*
 * Pairs a LifecycleCallback2 with an int position; both fields are final.
 */
package unnamed;

public class ScopedEntry {
    public final LifecycleCallback2 entry;
    public final int position;

    public ScopedEntry(LifecycleCallback2 entry, int position) {
        this.entry = entry;
        this.position = position;
    }
}
