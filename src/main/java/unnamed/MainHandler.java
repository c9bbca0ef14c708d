/*
 * An Android Handler that delivers messages on the Looper it is given.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
	public MainHandler(Looper looper) {
		super(looper);
		Looper.getMainLooper();
	}
}
