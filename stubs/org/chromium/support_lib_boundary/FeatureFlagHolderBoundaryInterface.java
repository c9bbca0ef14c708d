// Stand-in for org.chromium.support_lib_boundary.FeatureFlagHolderBoundaryInterface, the WebView
// support-library boundary interface shipped inside androidx.webkit:webkit (not on the build's
// classpath): a callback that tells WebView which boundary features it supports. Only the members
// the app implements.
package org.chromium.support_lib_boundary;

public interface FeatureFlagHolderBoundaryInterface {
    String[] getSupportedFeatures();
}
