package unnamed;

/**
 * Differs from OperationState only in printing as IN_PROGRESS.
 */
public final class InProgressState extends OperationState {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
