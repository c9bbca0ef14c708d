package unnamed;

/**
 * Constraint state sent by a constraint controller's flow when its constraint is not met; reason is
 * the stop reason given to the work (7: connectivity).
 */
public final class ConstraintsNotMet {
    public final int reason;

    public ConstraintsNotMet(int reason) {
        this.reason = reason;
    }
}
