/*
 * Supplies a value taken from the Context, chosen by mode: 0 gives the package name, 1 gives a
 * NetworkTypeDetector, and any other mode gives the session data store File resolved against the
 * context and passed through FileUtils.prepare.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import tv.melsadex.sdk.utils.reporter.core.data.AppPackageProvider;

public final class ContextSupplier implements ResultSupplier {
    public final int mode;
    public final Context context;

    public ContextSupplier(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Context context = this.context;
                int providerState = AppPackageProvider.e;
                return context.getPackageName();
            case 1:
                // Nothing is cached, so each mode 1 call builds a separate detector.
                return new NetworkTypeDetector(this.context);
            default:
                File parentFile = AbstractNode.resolveFile(this.context, "firebaseSessions/sessionDataStore.data");
                FileUtils.prepare(parentFile);
                return parentFile;
        }
    }
}
