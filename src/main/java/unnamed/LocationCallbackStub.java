/*
 * On each location result, passes the result's status, Boolean.TRUE and the task completion source
 * given at construction to fei.H; removal notifications are ignored.
 */
package unnamed;

public final class LocationCallbackStub extends LocationCallbackBase {

    public final com.google.android.gms.tasks.TaskCompletionSource taskSource;

    public LocationCallbackStub(com.google.android.gms.tasks.TaskCompletionSource resultCallback2) {
        super();
        this.taskSource = resultCallback2;
    }

    @Override
    public final void onLocationResult(LocationResultParcel locationResult) {
        fei.H(locationResult.status, Boolean.TRUE, this.taskSource);
    }

    @Override
    public final void onRemoved() {
    }
}
