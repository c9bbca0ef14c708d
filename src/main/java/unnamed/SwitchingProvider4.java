/*
 * Provider whose get builds one of three values, chosen by which constructor set kind. Kind 0
 * picks between two event sources using a boolean provider. Kind 1 builds a CoreEngine from the
 * first provider's value and an adapter, but only while the second provider yields null. Kind 2
 * builds a ClockProvider from a config's locale, a context and the second provider's value. The
 * argument field holds a config, an adapter provider or a flag provider, depending on kind.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class SwitchingProvider4 implements Provider8 {
    /**
     * Its type depends on kind: ServiceConfig for 2, SwitchingProvider for 1, and a ValueProvider
     * of Boolean for 0.
     */
    public final Object argument;
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;
    public final int kind;

    public SwitchingProvider4(ServiceConfig config, ValueProvider firstProvider, ValueProvider secondProvider) {
        // Kind 2 stores the config so its locale can be read when get runs.
        kind = 2;
        this.argument = config;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public SwitchingProvider4(ValueProvider firstProvider, ValueProvider secondProvider, SwitchingProvider adapterProvider) {
        // Kind 1 stores the adapter provider, which is only queried when the engine is built.
        kind = 1;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.argument = adapterProvider;
    }

    public SwitchingProvider4(MultiRoleAdapter module, ValueProvider firstProvider, ValueProvider secondProvider, ValueProvider flagProvider) {
        // Kind 0 stores the flag provider as the argument, and it decides which source get
        // returns.
        kind = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.argument = flagProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                EventSource source;
                // The flag is read on every call, so the chosen source can change between calls.
                // True selects the first provider and false the second.
                if ((Boolean) ((ValueProvider) argument).get()) {
                    Object value = firstProvider.get();
                    // Either source must be non-null, or get throws.
                    Objects.requireNonNull(value);
                    source = (EventSource) value;
                } else {
                    Object value = secondProvider.get();
                    Objects.requireNonNull(value);
                    source = (EventSource) value;
                }
                return source;
            }
            case 1: {
                com.squareup.moshi.g moshi = (com.squareup.moshi.g) firstProvider.get();
                CoreEngine engine;
                // The second provider must yield null for an engine to be built. Any other value
                // goes to ProviderErrors.unexpectedValue, and null is returned if that call
                // returns.
                if (secondProvider.get() == null) {
                    // The adapter is fetched only on the success path.
                    CoreEngineAdapter adapter = (CoreEngineAdapter) ((SwitchingProvider) argument).get();
                    engine = new CoreEngine(moshi, adapter);
                } else {
                    ProviderErrors.unexpectedValue();
                    engine = null;
                }
                return engine;
            }
            // Reached by kind 2, the only remaining value the constructors set.
            default: {
                ServiceConfig moduleConfigCms = (ServiceConfig) argument;
                Context context = (Context) firstProvider.get();
                com.squareup.moshi.g moshi2 = (com.squareup.moshi.g) secondProvider.get();
                return new ClockProvider(moduleConfigCms.locale, context, moshi2);
            }
        }
    }
}
