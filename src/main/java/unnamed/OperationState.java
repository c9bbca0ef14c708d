package unnamed;

/**
 * State of a background operation as reported to its observers: in progress, success, or a
 * failure carrying its cause (FailureResult). Each subclass says in toString which state it is.
 */
public abstract class OperationState {
}
