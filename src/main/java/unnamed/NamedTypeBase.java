package unnamed;

/**
 * An abstract base that only passes its name to Named.
 */
public abstract class NamedTypeBase extends Named {
    public NamedTypeBase(String str) {
        super(str);
    }
}
