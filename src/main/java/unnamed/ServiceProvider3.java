/*
 * Supplier that builds one of two objects from the same SDK object, chosen by kind. Kind 0 creates
 * a ConfigSession from its config provider and scope, and any other kind builds a
 * PendingWorkProcessor.
 */
package unnamed;

public final class ServiceProvider3
implements ResultSupplier {
    public final int kind;
    public final WelredorSdkImpl viewModel;

    public ServiceProvider3(WelredorSdkImpl welredorSdkImpl, int n) {
        this.kind = n;
        this.viewModel = welredorSdkImpl;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ConfigProvider configProvider = this.viewModel.getConfigProvider();
                SdkScope sdkScope = this.viewModel.getSdkScope();
                return new ConfigSession(configProvider, sdkScope);
            }
            default: {
                // Reading the lazy tracker may create it on first use, and getClass() throws if it
                // is null.
                PendingWorkTracker tracker = (PendingWorkTracker) this.viewModel.pendingWorkTrackerLazy.getValue();
                tracker.getClass();
                // The tracker is wrapped in a MultiRoleAdapter with 21 as the first argument, then
                // combined with the client context and analytics state.
                MultiRoleAdapter adapter = new MultiRoleAdapter(21, tracker);
                ClientContextProvider clientContextProvider = this.viewModel.getClientContextProvider();
                AnalyticsState analyticsState = this.viewModel.getAnalyticsState();
                return new PendingWorkProcessor(adapter, clientContextProvider, analyticsState);
            }
        }
    }
}
