/*
 * Final subclass of AsyncTaskBase2 that only passes its ParentWrapper to the super constructor.
 */
package unnamed;

public final class SubclassWrapper extends AsyncTaskBase2 {

    public SubclassWrapper(ParentWrapper parentWrapper) {
        super(parentWrapper);
    }
}
