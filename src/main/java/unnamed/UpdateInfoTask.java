/*
 * Runs one update-info request against a remote service stub and reports failures through a
 * TaskCompletionSource.
 */
package unnamed;

import android.os.RemoteException;

public final class UpdateInfoTask extends SafeRunnable {

    public final com.google.android.gms.tasks.TaskCompletionSource callback2;
    public final String key;
    public final UpdateService service;

    public UpdateInfoTask(com.google.android.gms.tasks.TaskCompletionSource callback1, com.google.android.gms.tasks.TaskCompletionSource callback2, String key, UpdateService service) {
        // callback1 goes to SafeRunnable; doWork uses only callback2.
        super(callback1);
        this.service = service;
        this.key = key;
        this.callback2 = callback2;
    }

    @Override
    public final void doWork() {
        com.google.android.gms.tasks.TaskCompletionSource callback2 = this.callback2;
        UpdateService service = this.service;
        String key = this.key;
        try {
            // A RemoteException is logged with the key and passed to callback2, wrapped in a
            // RuntimeException.
            service.client.stub.requestUpdateInfo(service.packageName, UpdateService.buildRequest(service, key), new UpdateInfoCallback(service, callback2, key));
        } catch (RemoteException e) {
            UpdateService.logger.error(e, "requestUpdateInfo(%s)", key);
            callback2.onError(new RuntimeException(e));
        }
    }
}
