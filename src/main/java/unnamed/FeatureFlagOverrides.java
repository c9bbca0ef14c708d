package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashSet;

import org.chromium.support_lib_boundary.FeatureFlagHolderBoundaryInterface;

/**
 * The feature tags that the installed WebView reports through its support-library glue. A
 * FeatureFlag whose tag is in the set is supported by the WebView; "tag:dev" entries only count
 * on debuggable builds (see FeatureFlag.isEnabled).
 */
public final class FeatureFlagOverrides {
    // Read once, the first time a flag is checked.
    public static final HashSet enabledTags = new HashSet(Arrays.asList(supportedFeatures()));

    /**
     * Asks the WebView glue for its supported features. A WebView without the glue (old or
     * missing, or any reflection failure) supports none, so the set stays empty.
     */
    static String[] supportedFeatures() {
        try {
            InvocationHandler handler = CronetSupportUtils.createWebViewProviderFactory();
            FeatureFlagHolderBoundaryInterface holder = (FeatureFlagHolderBoundaryInterface) Proxy.newProxyInstance(
                    FeatureFlagOverrides.class.getClassLoader(),
                    new Class[]{FeatureFlagHolderBoundaryInterface.class},
                    handler);
            String[] features = holder.getSupportedFeatures();
            return features != null ? features : new String[0];
        } catch (Throwable e) {
            return new String[0];
        }
    }
}
