/*
 * Lifecycle observer that removes the stored listener from the fragment manager's o collection on
 * ON_DESTROY and ignores every other event.
 */
package unnamed;

public final class DestroyRemovalObserver implements ve8 {

    public final androidx.fragment.app.FragmentManager manager;

    public final xle listener;

    public DestroyRemovalObserver(androidx.fragment.app.FragmentManager manager, xle listener) {

        this.manager = manager;

        this.listener = listener;

    }

    @Override
    public final void a(af8 source, je8 event) {

        if (event == je8.ON_DESTROY) {

            manager.o.remove(listener);

        }

    }

}
