// Stand-in for org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface, the WebView
// support-library boundary interface shipped inside androidx.webkit:webkit (not on the build's
// classpath): the start-up configuration WebView reads through the boundary. Only the members
// the app's implementer (unnamed.ConnectivityBridge) provides.
package org.chromium.support_lib_boundary;

import java.util.Set;
import java.util.concurrent.Executor;

public interface WebViewStartUpConfigBoundaryInterface {
    Executor getBackgroundExecutor();

    boolean shouldRunUiThreadStartUpTasks();

    Set<String> getProfileNamesToLoad();
}
