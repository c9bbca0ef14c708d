/*
 * A location callback that forwards each result parcel's result to a task completion source and
 * releases the API client when the connection drops.
 */
package unnamed;

public final class StatusResultCallback extends LocationCallbackBase
{
    public final ApiClient client;
    public final com.google.android.gms.tasks.TaskCompletionSource callback;

    public StatusResultCallback(com.google.android.gms.tasks.TaskCompletionSource callback, ApiClient client)
    {
        this.callback = callback;
        this.client = client;
    }

    @Override
    public final void onLocationResult(LocationResultParcel parcel)
    {
        ColorUtils.deliverResult(parcel.result, null, callback);
    }

    @Override
    public final void onDisconnected()
    {
        client.release();
    }
}
