/*
 * Final BaseWrapper that passes its source to the superclass constructor and adds nothing.
 */
package unnamed;

public final class WrappedItem extends BaseWrapper {
    public WrappedItem(WrapperSource source) {
        super(source);
    }
}
