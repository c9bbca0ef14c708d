// Stand-in for org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface, the WebView support-library boundary
// interface shipped inside androidx.webkit:webkit (not on the build's classpath). The app only
// passes instances (unnamed.WebViewProviderFactory returns one); no member is called.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
