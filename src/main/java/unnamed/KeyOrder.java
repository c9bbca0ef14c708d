package unnamed;

/**
 * Orders children by their key alone (the ".key" query order). Every child carries a key, so
 * the order is defined on all of them.
 */
public final class KeyOrder extends NodeIndex {
    public static final KeyOrder INSTANCE = new KeyOrder();

    private KeyOrder() {
    }

    @Override
    public boolean isDefinedOn(Identifier node) {
        return true;
    }

    @Override
    public int compare(NamedNode first, NamedNode second) {
        return first.name.compareTo(second.name);
    }

    @Override
    public String toValue() {
        return ".key";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyOrder;
    }

    @Override
    public int hashCode() {
        return 37;
    }

    @Override
    public String toString() {
        return "KeyIndex";
    }
}
