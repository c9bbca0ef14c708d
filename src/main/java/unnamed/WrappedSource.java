/*
 * An ActionCallback subclass that only passes its ActionSource to the superclass.
 */
package unnamed;

public final class WrappedSource extends ActionCallback {
    public WrappedSource(ActionSource source) {
        super(source);
    }
}
