// Stand-in for org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface, the WebView
// support-library boundary interface shipped inside androidx.webkit:webkit (not on the build's
// classpath). The app only stores and passes instances; no member is called.
package org.chromium.support_lib_boundary;

public interface ProfileStoreBoundaryInterface {
}
