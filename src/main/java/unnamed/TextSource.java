/*
 * Text holder backed by a Task: getText renders the held task with toString, or returns an empty
 * string when none is held, and clearText drops the reference.
 */
package unnamed;

public final class TextSource extends AbstractTask {
    public com.google.android.gms.tasks.Task value;

    @Override // unnamed.AbstractTask
    public final String getText() {
        com.google.android.gms.tasks.Task future2 = this.value;
        if (future2 == null) {
            return "";
        }
        return future2.toString();
    }

    @Override // unnamed.AbstractTask
    public final void clearText() {
        this.value = null;
    }
}
