/*
 * Feature check that also needs a current WebView package at or above a fixed version code.
 */
package unnamed;

import android.content.pm.PackageInfo;

public final class PackageVersionCheck extends FeatureCheck {
    public PackageVersionCheck(String publicName, String internalName) {
        super(publicName, internalName);
    }

    @Override
    public final boolean isSupported() {
        // The superclass check runs first, so an unsupported feature never looks up the package.
        if (!super.isSupported()) {
            return false;
        }
        PackageInfo info = WebViewPackages.getCurrentPackage();
        // With no current package the feature counts as unsupported.
        if (info == null) {
            return false;
        }
        // Requires a minimum package version code
        return RangeUtils.getVersionCode(info) >= 636700000L;
    }
}
