/*
 * Decides whether this install falls inside a named A/B test by comparing a number from the
 * supplied provider with the test's percentage. It caches the outcome in three holders keyed by
 * test name and percentage. The constructor seeds an in-memory flag from that cache and starts
 * collecting configuration updates in the given scope. resolveEnabled waits briefly for a
 * configuration, finds the matching test with findAbTest and hands it to applyAbTest, which either
 * reuses or refreshes the cache.
 */
package unnamed;

import com.welredor.android.config.api.model.SdkConfiguration;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AbTestResolver {

    public final ConfigSource2 configSource;
    public final ResultSupplier configProvider;
    /**
     * This holder and the next two form one cache, keyed by test name and by the percentage stored
     * as the version code; applyAbTest reads and rewrites all three together.
     */
    public final ValueHolder cachedVersion;
    public final ValueHolder cachedVersionCode;
    public final ValueHolder cachedEnabled;
    public final String abTestName;
    /**
     * Holds the last known result, seeded from the cache; resolveEnabled returns it when no
     * configuration can be read.
     */
    public final AtomicBoolean enabledFlag;

    public AbTestResolver(
            ConfigSource2 configSource,
            ResultSupplier configProvider,
            CoroutineScope2 coroutineScope,
            ValueHolder cachedVersion,
            ValueHolder cachedVersionCode,
            ValueHolder cachedEnabled,
            String abTestName
    ) {
        this.configSource = configSource;
        this.configProvider = configProvider;
        this.cachedVersion = cachedVersion;
        this.cachedVersionCode = cachedVersionCode;
        this.cachedEnabled = cachedEnabled;
        this.abTestName = abTestName;
        this.enabledFlag = new AtomicBoolean(false);

        String cachedVerName = (String) cachedVersion.get();
        Integer cachedVerCode = (Integer) cachedVersionCode.get();
        // The cached answer is used only for this same test and a non-negative code; otherwise the
        // flag keeps its initial false.
        if (cachedVerCode != null && cachedVerCode >= 0 && StringUtils3.areEqual(cachedVerName, abTestName)) {
            Boolean cachedValue = (Boolean) cachedEnabled.get();
            this.enabledFlag.set(cachedValue != null ? cachedValue : false);
        }

        // The cast requires the source to be a ConfigRepository; its configuration updates are
        // mapped, deduplicated and collected in the given scope.
        ConfigFlow flow = ((ConfigRepository) configSource).configurationFlow;
        Collector2 mappedFlow = TransitionUtils.distinctFlow(new MappedConfigFlow(flow, this, 0));
        AbTestUpdateAction action = new AbTestUpdateAction(this, null);
        AppLocaleSource.launchInScope(new EachFlow(mappedFlow, action), coroutineScope);
    }

    /**
     * An entry in the test list wins over the core engine entry, and a name that matches neither
     * returns null.
     */
    public static SdkConfiguration.CoreEngineAbTest findAbTest(SdkConfiguration config, String abTestName) {
        Iterator iterator = config.getCoreEngineAbTests().iterator();
        Object abTest = null;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (StringUtils3.areEqual(((SdkConfiguration.CoreEngineAbTest) element).getVersion(), abTestName)) {
                abTest = element;
                break;
            }
        }
        SdkConfiguration.CoreEngineAbTest abTestParsed = (SdkConfiguration.CoreEngineAbTest) abTest;
        if (abTestParsed != null) {
            return abTestParsed;
        }
        SdkConfiguration.CoreEngineAbTest activeAbTest = config.getCoreEngine();
        if (StringUtils3.areEqual(activeAbTest.getVersion(), abTestName)) {
            return activeAbTest;
        }
        return null;
    }

    public final boolean resolveEnabled() {
        AtomicBoolean currentState = this.enabledFlag;
        SdkConfiguration config;
        try {
            // Waits at most 100 ms for the first configuration.
            config = (SdkConfiguration) ((ConfigRepository) this.configSource)
                .configurationObservable.timeout(100L, TimeUnit.MILLISECONDS).blockingFirst();
        } catch (Exception e) {
            // Covers the timeout as well: fall back to the last known state
            return currentState.get();
        }
        SdkConfiguration.CoreEngineAbTest abTest = findAbTest(config, this.abTestName);
        if (abTest == null) {
            return false;
        }
        return this.applyAbTest(abTest);
    }

    public final boolean applyAbTest(SdkConfiguration.CoreEngineAbTest abTest) {
        String cachedName = (String) this.cachedVersion.get();
        Integer cachedCode = (Integer) this.cachedVersionCode.get();
        if (StringUtils3.areEqual(cachedName, this.abTestName)) {
            int targetCode = abTest.getPercentage();
            // Example: the cached name matches and the cached percentage 50 equals the test's 50,
            // so the stored result is returned without calling the provider; a change to 60 forces
            // a fresh check.
            if (cachedCode != null && cachedCode == targetCode) {
                Boolean result = (Boolean) this.cachedEnabled.get();
                return result != null ? result : false;
            }
        }
        int currentVersion = ((Number) this.configProvider.invoke()).intValue();
        // Example: the provider returns 30 and the percentage is 50, so 30 <= 50 enables the test,
        // while 70 would not.
        boolean isEnabled = currentVersion <= abTest.getPercentage();
        this.cachedVersion.setValue(this.abTestName);
        this.cachedVersionCode.setValue(abTest.getPercentage());
        this.cachedEnabled.setValue(isEnabled);
        return isEnabled;
    }
}
