package unnamed;

/**
 * The bytes recorded under one name for a key of ModuleHost.addEntry. A key's slot holds one entry
 * or an array of them sorted by name, which is searched with the name itself (compareTo takes the
 * name string). Recording the same name again replaces its bytes.
 */
public final class NamedBytesEntry implements Comparable {
    public final String name;
    public volatile byte[] bytes;

    public NamedBytesEntry(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
    }

    public final void update(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final int compareTo(Object other) {
        return this.name.compareTo(other instanceof NamedBytesEntry ? ((NamedBytesEntry) other).name : (String) other);
    }
}
