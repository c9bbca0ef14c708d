/*
 * CompositeAdapter that ignores reset and value changes, passing its constructor arguments to the
 * superclass.
 */
package unnamed;

public final class NoOpCompositeAdapter extends CompositeAdapter {
    @Override
    public final void onReset() {
    }

    @Override
    public final void onValueChanged(int value) {
    }

    public NoOpCompositeAdapter(int i, Object obj) {
        super(i, obj);
    }
}
