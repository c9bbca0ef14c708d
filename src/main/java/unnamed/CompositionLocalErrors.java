package unnamed;

/**
 * The failure a composition local's default reports when no value was provided for it (Compose's
 * "not present" error): DefaultLocalValue and MissingCompositionLocal call it with the local's name.
 */
public final class CompositionLocalErrors {

    private CompositionLocalErrors() {
    }

    /** Always throws IllegalStateException "CompositionLocal NAME not present". */
    public static Void throwMissingLocal(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
