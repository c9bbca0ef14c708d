/*
 * An InsetsApplier with a no-op onApply; the insets constructor also calls syncState on the
 * wrapped implementation once the superclass constructor has run.
 */
package unnamed;

public class ControllerAdapter extends InsetsApplier {
    public ControllerAdapter() {
    }

    @Override
    public void onApply(WindowInsetsWrapper insets) {
    }

    @Override
    public void setInsets(int type, Insets2 insets2) {
        super.setInsets(type, insets2);
    }

    public ControllerAdapter(WindowInsetsWrapper insets) {
        super(insets);
        insets.impl.syncState();
    }
}
