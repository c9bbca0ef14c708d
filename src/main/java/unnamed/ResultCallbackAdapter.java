/*
 * Adapts a WebView value callback to a completion target: receiving the value completes the target
 * with DefaultConfig.INSTANCE.
 */
package unnamed;

import android.webkit.ValueCallback;

public final class ResultCallbackAdapter implements ValueCallback {
    public final CompletionTarget target;

    public ResultCallbackAdapter(CompletionTarget completionTarget) {
        this.target = completionTarget;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // Only null passes this cast, because Void has no instances.
        Void result = (Void) obj;
        this.target.complete(DefaultConfig.INSTANCE);
    }
}
