/*
 * Provider that builds a new AaidStatusTracker on each get call. It pulls the context holder,
 * config store, analytics logger, id source and session store from the five injected providers.
 */
package unnamed;

public final class ServiceFactory3 implements Provider8 {
   public final ValueProvider analyticsProvider;
   public final ValueProvider authProvider;
   public final ValueProvider configProvider;
   public final ContextProvider contextProvider;
   public final ValueProvider storeProvider;

   public ServiceFactory3(ContextProvider contextProvider, ValueProvider configProvider, ValueProvider analyticsProvider, ValueProvider authProvider, ValueProvider storeProvider) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
      this.analyticsProvider = analyticsProvider;
      this.authProvider = authProvider;
      this.storeProvider = storeProvider;
   }

   @Override
   public final Object get() {
      // The providers are queried in the tracker's argument order; a provider that returns the
      // wrong type fails here with ClassCastException.
      return new AaidStatusTracker((MultiRoleHolder)this.contextProvider.get(), (ConfigStore)this.configProvider.get(), (AnalyticsLogger)this.analyticsProvider.get(), (AaidSource)this.authProvider.get(), (SessionStore)this.storeProvider.get());
   }
}
