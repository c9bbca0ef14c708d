/*
 * A value holding a thread name, an importance number and a frame list. equals, hashCode and
 * toString are all built from those three fields.
 */
package unnamed;

import java.util.List;

/**
 * Represents a single stack trace list -- one thread and some frames.
 */
public final class ThreadSnapshot {

    public final String name;
    public final int importance;
    public final List frames;

    public ThreadSnapshot(int importance, String name, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof ThreadSnapshot) {
            ThreadSnapshot that = (ThreadSnapshot) o;

            // name and frames must be non-null, or equals throws NullPointerException.
            return (this.name.equals(that.name))
                    && (this.importance == that.importance)
                    && (this.frames.equals(that.frames));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in turn multiplies by 1000003 and XORs in that field's
        // hash. It uses the same three fields as equals, so equal snapshots hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.name.hashCode();
        h$ *= 1000003;
        h$ ^= this.importance;
        h$ *= 1000003;
        h$ ^= this.frames.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // For example, it prints Thread{name=main, importance=2, frames=[]}.
        return "Thread{"
                + "name=" + name + ", "
                + "importance=" + importance + ", "
                + "frames=" + frames
                + "}";
    }
}
