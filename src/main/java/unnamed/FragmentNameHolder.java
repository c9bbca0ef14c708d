package unnamed;

/** A BaseTabPage for a fragment and a name. */
public final class FragmentNameHolder extends BaseTabPage {
    /**
     * Creates a new FragmentNameHolder with the given fragment and name.
     *
     * @param fragment The fragment to hold
     * @param name The name associated with the fragment
     */
    public FragmentNameHolder(final androidx.fragment.app.Fragment fragment, final String name) {
        // Adds nothing beyond BaseTabPage. Both arguments pass straight to its constructor.
        super(fragment, name);
    }
}
