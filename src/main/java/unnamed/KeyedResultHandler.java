/*
 * Task that looks up a ConfigPair by its key in an ApiClient's entries map. The query methods read
 * the entry without removing it. doExecute removes the entry, clears its holder's result and
 * completes the task source with TRUE, or with FALSE if the key was absent.
 */
package unnamed;

public final class KeyedResultHandler extends ApiCallTask {
    public final ResultKey key;

    public KeyedResultHandler(ResultKey key, com.google.android.gms.tasks.TaskCompletionSource iStatusCallback) {
        super(4, iStatusCallback);
        this.key = key;
    }

    @Override
    public void onCompleted(TaggedHolder holder, boolean z) {
    }

    @Override
    public ApiDescriptor[] getDescriptors(ApiClient apiClient) {
        ConfigPair importance = (ConfigPair) apiClient.entries.get(this.key);
        if (importance == null) {
            return null;
        }
        return (ApiDescriptor[]) importance.first.descriptors;
    }

    @Override
    public boolean isSatisfied(ApiClient apiClient) {
        ConfigPair importance = (ConfigPair) apiClient.entries.get(this.key);
        return importance != null && importance.first.satisfied;
    }

    @Override
    public int getStatusCode(ApiClient apiClient) {
        // Returns 0 when an entry exists for the key and -1 when none does.
        return apiClient.entries.get(this.key) != null ? 0 : -1;
    }

    @Override
    public void doExecute(ApiClient apiClient) {
        // Because the entry is removed rather than read, a second execute with the same key finds
        // nothing and completes with FALSE.
        ConfigPair importance = (ConfigPair) apiClient.entries.remove(this.key);
        if (importance == null) {
            this.taskSource.setResult(Boolean.FALSE);
            return;
        }
        RemoteClient request = apiClient.request;
        ((ListenerRegistration) importance.second.task).listener.getClass();
        RemoteClientImpl client = (RemoteClientImpl) request;
        int level = ClientFeatures.LEVEL;
        ((ResultHolder2) importance.first.holder).result = null;
        this.taskSource.setResult(Boolean.TRUE);
    }
}
