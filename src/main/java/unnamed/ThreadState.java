package unnamed;

/**
 * The thread-local states saved while a context's ThreadContextEntry elements are installed:
 * values[i] is what elements[i].updateThreadContext returned, so each can be restored in reverse
 * order. index is the next free slot; n is the number of such elements in the context.
 */
public final class ThreadState {
    public final ElementContext context;
    public final Object[] values;
    public final ThreadContextEntry[] elements;
    public int index;

    public ThreadState(ElementContext context, int n) {
        this.context = context;
        this.values = new Object[n];
        this.elements = new ThreadContextEntry[n];
    }
}
