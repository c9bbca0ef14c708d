/*
 * Handler on a given looper, optionally with a message callback; the int flags argument is not
 * stored or passed on.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainHandler2 extends Handler {
    public MainHandler2(Looper looper, int flags) {
        super(looper);
        Looper.getMainLooper();
    }

    public MainHandler2(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
