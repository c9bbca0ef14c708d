/*
 * A WebView ValueCallback that takes a Void result and ignores it.
 */
package unnamed;

import android.webkit.ValueCallback;

public final class VoidValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object object) {
        Void it = (Void)object;
    }
}
