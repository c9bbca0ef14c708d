package unnamed;

/**
 * getType returns the same fixed int on every call; the Format4 delegate is only stored and is
 * never read here.
 */
public final class TypeCodeProvider implements KotlinMarker {
    public final Format4 delegate;

    public TypeCodeProvider(Format4 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getType() {
        return 1718776947;
    }
}
