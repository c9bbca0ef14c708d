/*
 * Passes upload completion and warnings for the stored key to the owner's gate dispatcher as call
 * objects. This only happens when the SDK level is at least 37; below that, both callbacks do
 * nothing.
 */
package unnamed;

import android.os.Build;

public final class VersionGatedHandler extends ScottyUploadListener {
    public final GateOwner owner;
    public final String key;

    public VersionGatedHandler(GateOwner owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void finishUpload() {
        String key = this.key;
        GateDispatcher dispatcher = this.owner.dispatcher;
        if (Build.VERSION.SDK_INT >= 37) {
            ((Boolean) dispatcher.execute(new EnableGateCall(dispatcher, key))).getClass();
        }
    }

    @Override
    public final void onWarning(String warningMessage) {
        String key = this.key;
        GateDispatcher dispatcher = this.owner.dispatcher;
        if (Build.VERSION.SDK_INT >= 37) {
            ((Boolean) dispatcher.execute(new WarningGateCall(dispatcher, key, warningMessage))).getClass();
        }
    }
}
