/*
 * Reports a web feature as available only when the base check passes, MULTI_PROCESS is supported
 * and the WebView provider has multi-process enabled. If the provider is not ready, it throws
 * instead of returning false.
 */
package unnamed;

import java.util.WeakHashMap;

public final class MultiProcessGate extends WebFeature {

  public MultiProcessGate(String name, String featureName) {
    super(name, featureName);
  }

  @Override
  public final boolean isAvailable() {
    if (!super.isAvailable()) {
      return false;
    }
    if (WebFeatureRegistry.isFeatureSupported("MULTI_PROCESS")) {
      WeakHashMap webViews = WebViewGlue.webViewMap;
      if (!WebFeatureRegistry.providerState.isReady()) {
        throw WebFeatureRegistry.unsupportedException();
      }
      return WebViewProviderHolder.factory.getStatics().isMultiProcessEnabled();
    }
    return false;
  }
}
