package unnamed;

import android.os.IInterface;

/**
 * Carries only the binder descriptor and declares no methods of its own.
 */
public interface JsSandboxIsolateInterface extends IInterface {
    /** Binder descriptor; the '$' separators become dots. */
    final String descriptor = "org$chromium$android_webview$js_sandbox$common$IJsSandboxIsolate".replace('$', '.');
}
