package unnamed;

/**
 * Result of the master request of UEApplication.requestData: once the master is stored the
 * application applies its configuration (loadConfigFromMaster), then the caller's callback is told;
 * an error goes to the caller's callback as it came.
 */
public final class MasterRequestCallback implements EventCallback2 {
    public final EventCallback2 callback;
    public final UEApplication application;

    public MasterRequestCallback(EventCallback2 callback, UEApplication application) {
        this.callback = callback;
        this.application = application;
    }

    @Override
    public void onDone() {
        this.application.loadConfigFromMaster();
        if (this.callback != null) {
            this.callback.onDone();
        }
    }

    @Override
    public void onEvent(String message) {
        if (this.callback != null) {
            this.callback.onEvent(message);
        }
    }
}
