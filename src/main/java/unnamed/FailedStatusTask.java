package unnamed;

import io.grpc.Status;

/**
 * A {@link WriteTask} that closes the callback with the given status.
 */
public final class FailedStatusTask extends WriteTask {
    public final AbstractNode callback;
    public final Status status;

    public FailedStatusTask(WriteTaskSerializer writeTaskSerializer, AbstractNode callback, Status status) {
        super(1, writeTaskSerializer.taskQueue);
        this.callback = callback;
        this.status = status;
    }

    /**
     * Each run closes the callback with the same stored status and a fresh Disposable.
     */
    @Override
    public void performOperation() {
        callback.onClose(status, new Disposable());
    }
}
