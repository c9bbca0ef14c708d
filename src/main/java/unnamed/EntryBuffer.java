package unnamed;

/**
 * Holds a BufferEntry array and a separate int size; this class sets neither field.
 */
public final class EntryBuffer {

    public BufferEntry[] entries;

    public int size;
}
