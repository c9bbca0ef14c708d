package unnamed;

/**
 * Wraps the given value as a FragmentManagerSource and adds no other logic.
 */
public final class FragmentManagerHolder implements FragmentManagerSource {

    public final androidx.fragment.app.m0 fragmentManager;

    public FragmentManagerHolder(androidx.fragment.app.m0 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
