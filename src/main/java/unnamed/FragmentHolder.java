/*
 * Holds a fragment manager and forwards releaseFragments to a call on one of its inner fields.
 */
package unnamed;

public final class FragmentHolder {
    public final androidx.fragment.app.g0 fragmentManager;

    public FragmentHolder(androidx.fragment.app.g0 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final void releaseFragments() {
        this.fragmentManager.d.T();
    }
}
