/*
 * A single shared Node that stands for no entry. Its key and value reference are null, and its
 * hash and both timestamps are 0. Every setter ignores its argument, so the shared instance never
 * changes. Its write-order links and getNext return the instance itself. In access order, the
 * previous link is itself and the next link is null.
 */
package unnamed;

/** A sentinel for an empty chain. */
public enum EmptyNode implements Node {
    INSTANCE;

    @Override
    public final Object getKey() {
        return null;
    }

    @Override
    public final int getHash() {
        return 0;
    }

    @Override
    public final Node getNextInAccessOrder() {
        // Unlike the other links, the next access-order link is null rather than this instance.
        return null;
    }

    @Override
    public final void setNextInAccessOrder(Node next) {}

    @Override
    public final Node getPreviousInAccessOrder() {
        return this;
    }

    @Override
    public final void setPreviousInAccessOrder(Node previous) {}

    @Override
    public final long getAccessTime() {
        return 0L;
    }

    @Override
    public final void setAccessTime(long time) {}

    @Override
    public final Node getNextInWriteOrder() {
        return this;
    }

    @Override
    public final void setNextInWriteOrder(Node next) {}

    @Override
    public final Node getPreviousInWriteOrder() {
        return this;
    }

    @Override
    public final void setPreviousInWriteOrder(Node previous) {}

    @Override
    public final long getWriteTime() {
        return 0L;
    }

    @Override
    public final void setWriteTime(long time) {}

    @Override
    public final ValueReference getValueReference() {
        return null;
    }

    @Override
    public final void setValueReference(ValueReference valueReference) {}

    @Override
    public final Node getNext() {
        // getNext returns this same instance, so a loop that follows getNext must test for this
        // instance, not for null, to stop.
        return this;
    }
}
