/*
 * API task that sends the request for the ErrorReporter in owner.first: that reporter's
 * descriptors are the dependencies and its enabled flag decides isEnabled, priority is always 0,
 * and disposal does nothing.
 */
package unnamed;

public final class ProviderBinding extends ApiCallTask {
    public final ConfigPair owner;

    public ProviderBinding(ConfigPair owner, com.google.android.gms.tasks.TaskCompletionSource resultCallback2) {
        super(3, resultCallback2);
        this.owner = owner;
    }

    @Override
    public final void onDisposed(TaggedHolder taggedHolder, boolean z) {
    }

    @Override
    public final ApiDescriptor[] getDependencies(ApiClient client) {
        ConfigPair configPair = owner;
        return (ApiDescriptor[]) configPair.first.descriptors;
    }

    @Override
    public final boolean isEnabled(ApiClient client) {
        return owner.first.enabled;
    }

    @Override
    public final int getPriority(ApiClient apiClient) {
        return 0;
    }

    @Override
    public final void doExecute(ApiClient apiClient) {
        ConfigPair configPair = owner;
        ErrorReporter errorReporter = configPair.first;
        RemoteRequest remoteRequest = apiClient.request;
        ((ServiceConnector) errorReporter.dispatcher).holder.writeToService(remoteRequest, this.taskSource);
        ListenerHolder listenerHolder = (ListenerHolder) errorReporter.listenerHolder;
        ServiceKey serviceKey = listenerHolder.key;
        // After the request is written through the reporter's ServiceConnector, the ConfigPair is
        // recorded in apiClient.pending under the listener's key; a listener with no key is not
        // recorded.
        if (serviceKey != null) {
            apiClient.pending.put(serviceKey, configPair);
        }
    }
}
