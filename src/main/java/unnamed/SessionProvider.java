/*
 * Builds a new Session on each get by asking each of its eight providers for one value and passing
 * them to the constructor in a fixed order. Values are cast from Object, so a provider returning
 * the wrong type fails with ClassCastException at get time. Nothing is cached: every call asks
 * every provider once and yields a new Session.
 */
package unnamed;

public final class SessionProvider implements Provider8 {

    public final ValueProvider storeProvider;
    public final ValueProvider keyProvider;
    public final ValueProvider settingsProvider;
    public final ValueProvider scopeProvider;
    public final ValueProvider loggerProvider;
    public final ValueProvider callbackProvider;
    /**
     * Unlike the others this is a Provider8, the interface this class implements, and its value is
     * passed as the second callback.
     */
    public final Provider8 secondCallbackProvider;
    public final ValueProvider dispatcherProvider;

    public SessionProvider(Provider8 secondCallbackProvider, ValueProvider storeProvider, ValueProvider keyProvider, ValueProvider settingsProvider, ValueProvider scopeProvider, ValueProvider loggerProvider, ValueProvider callbackProvider, ValueProvider dispatcherProvider) {
        this.storeProvider = storeProvider;
        this.keyProvider = keyProvider;
        this.settingsProvider = settingsProvider;
        this.scopeProvider = scopeProvider;
        this.loggerProvider = loggerProvider;
        this.callbackProvider = callbackProvider;
        this.secondCallbackProvider = secondCallbackProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        // Providers are called one after another, store first and dispatcher last, before the
        // Session is built.
        SessionStore store = (SessionStore) this.storeProvider.get();
        String key = (String) this.keyProvider.get();
        SessionSettings settings = (SessionSettings) this.settingsProvider.get();
        SessionScope scope = (SessionScope) this.scopeProvider.get();
        SessionLogger logger = (SessionLogger) this.loggerProvider.get();
        SessionCallback callback = (SessionCallback) this.callbackProvider.get();
        SessionCallback secondCallback = (SessionCallback) this.secondCallbackProvider.get();
        SessionDispatcher dispatcher = (SessionDispatcher) this.dispatcherProvider.get();
        Session session = new Session(store, key, settings, scope, logger, callback, secondCallback, dispatcher);
        return session;
    }
}
