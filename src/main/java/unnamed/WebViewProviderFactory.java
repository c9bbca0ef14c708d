/*
 * Declares the entry points through which the WebView support library reaches a provider's
 * boundary interfaces: supported feature names, a per-WebView provider, the profile store,
 * statics, a webkit-to-compat converter and listener registration.
 */
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewProviderFactory
{
    String[] getFeatureNames();
    
    WebViewProviderBoundaryInterface createWebView(final WebView p0);
    
    ProfileStoreBoundaryInterface getProfileStore();
    
    StaticsBoundaryInterface getStatics();
    
    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
    
    void registerListener(final ListenerConfig p0, final ListenerCallback p1);
}
