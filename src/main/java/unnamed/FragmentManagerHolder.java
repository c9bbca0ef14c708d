/*
 * Keeps the FragmentManager given at construction so it can be handed out as a
 * FragmentManagerSource.
 */
package unnamed;

public final class FragmentManagerHolder implements FragmentManagerSource {

    public final androidx.fragment.app.FragmentManager fragmentManager;

    public FragmentManagerHolder(androidx.fragment.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
