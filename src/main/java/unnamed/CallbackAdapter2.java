/*
 * Adds no behavior of its own; construction just hands the layout run to the superclass.
 */
package unnamed;

public final class CallbackAdapter2 extends ResolvableDimension {
    public CallbackAdapter2(LayoutRun layoutRun) {
        super(layoutRun);
    }
}
