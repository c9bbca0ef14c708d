package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class CallbackResultReceiver extends ResultReceiver {
    public final ResultCallback2 callback;

    public CallbackResultReceiver(Handler handler, ResultCallback2 callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        this.callback.onResult(null);
    }
}
