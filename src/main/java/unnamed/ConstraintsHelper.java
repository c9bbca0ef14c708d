package unnamed;

/**
 * Size checks of the layout constraints packing (CronetCompatUtils.computeWindowSize): a size
 * that does not fit the packed form is rejected.
 */
public final class ConstraintsHelper {

    private ConstraintsHelper() {
    }

    /**
     * Always throws; the declared return lets callers write the throw after it.
     */
    public static RuntimeException invalidSize(int size) {
        throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
    }
}
