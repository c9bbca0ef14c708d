// Stand-in for org.chromium.support_lib_boundary.PrefetchOperationCallbackBoundaryInterface, the WebView
// support-library boundary interface shipped inside androidx.webkit:webkit (not on the build's
// classpath): the callback of a WebView prefetch request. Only the members the app implements.
package org.chromium.support_lib_boundary;

public interface PrefetchOperationCallbackBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    void onSuccess();

    void onFailure(int type, String message, int networkErrorCode);
}
