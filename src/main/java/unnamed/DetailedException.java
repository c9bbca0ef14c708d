package unnamed;

public final class DetailedException extends BaseException {
    /**
     * Adds nothing of its own. The cause, info and cancellation flag pass straight to the base.
     */
    public DetailedException(Throwable cause, ErrorInfo clientInfo, boolean cancelledByUser) {
        super(cause, clientInfo, cancelledByUser);
    }
}
