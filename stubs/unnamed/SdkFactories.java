// Stand-in for a holder of the default (empty) factory of the next-generation Google Mobile Ads SDK
// (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. The shrinker kept it in the
// app's package. Users: unnamed/CmsListFragment (DEFAULT) and unnamed/DfpInterstitialLoader.kt (defaultFactory)
// pass it to the SDK's component graph. The stand-in SDK has no services, so the factory gives null.
package unnamed;

import javax.inject.Provider;

public final class SdkFactories {
    /** The SDK's default factory: it provides nothing (null). */
    public static final Provider<Object> DEFAULT = new Provider<Object>() {
        @Override
        public Object get() {
            return null;
        }
    };

    /** The same factory under the name the Kotlin caller reads. */
    public static final Provider<Object> defaultFactory = DEFAULT;

    private SdkFactories() {
    }
}
