/*
 * Four visibility states, and a test that reports Active and ActiveParent as active and the other
 * two as not.
 */
package unnamed;

public enum VisibilityState {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    public final boolean isActive() {
        switch (this) {
            case Active:
            case ActiveParent:
                return true;
            case Captured:
            case Inactive:
                return false;
            default:
                // The four constants are all handled above, so this branch is not reached.
                Assertions.unreachable();
                return false;
        }
    }
}
