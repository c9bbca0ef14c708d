/*
 * Runs one of two steps on an UploadStream, chosen by mode, and both steps end by firing the
 * "fireOpenConnection" event. Mode 0 adds the current connection to the active connections. Any
 * other mode promotes the pending next connection to current and clears the pending slot.
 */
package unnamed;

public final class ConnectionOpenRunnable implements Runnable {
    public final int mode;
    public final UploadStream connection;

    public ConnectionOpenRunnable(UploadStream uploadStream, int mode) {
        this.mode = mode;
        this.connection = uploadStream;
    }

    @Override
    public final void run() {
        int i = this.mode;
        UploadStream uploadStream = this.connection;
        switch (i) {
            case 0:
                uploadStream.activeConnections.add(uploadStream.currentConnection);
                uploadStream.fireEvent(new TaskRunnable(12, uploadStream, new DelegatingHolder(26, uploadStream)), "fireOpenConnection");
                return;
            default:
                uploadStream.currentConnection = uploadStream.nextConnection;
                uploadStream.nextConnection = null;
                uploadStream.fireEvent(new TaskRunnable(12, uploadStream, new DelegatingHolder(26, uploadStream)), "fireOpenConnection");
                return;
        }
    }
}
