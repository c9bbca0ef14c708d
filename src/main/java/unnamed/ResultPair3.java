/*
 * Immutable pair of a LifecycleProvider and a SavedStateOwner, set once by the constructor.
 */
package unnamed;

public final class ResultPair3 {

    public final LifecycleProvider first;
    public final SavedStateOwner second;

    public ResultPair3(LifecycleProvider first, SavedStateOwner second) {
        this.first = first;
        this.second = second;
    }
}
