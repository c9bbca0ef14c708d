/*
 * Runnable that switches on taskType to one of three jobs, using three untyped argument slots.
 * Type 0 runs a computation and posts its result to a handler. Type 2 sends a placement message
 * through a web-view manager's dispatcher. Type 3 hands a request and a response to a
 * SessionController. Any other type does nothing.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;

import com.cyratra.android.tblweb.TBLWebViewManager;

import java.util.HashMap;

public final class TaskRunner implements Runnable {
    public final int taskType;
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;

    public TaskRunner(int i, Object obj, Object obj2, Object obj3) {
        this.taskType = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    /**
     * Starts as type 0 with empty slots, which must be filled before run. A null handler in
     * thirdArg makes run throw.
     */
    public TaskRunner() {
        this.taskType = 0;
    }

    @Override
    public void run() {
        switch (this.taskType) {
            case 0: {
                Object result = null;
                try {
                    // Any exception from the computation is swallowed and leaves the result null,
                    // so the receiver is still notified.
                    result = ((Computation) this.firstArg).call();
                } catch (Exception e) {
                }
                ResultReceiverHandler receiver = (ResultReceiverHandler) this.secondArg;
                ((Handler) this.thirdArg).post(new DispatchTask2(7, receiver, result));
                return;
            }
            case 2:
                TBLWebViewManager webViewManager = (TBLWebViewManager) this.thirdArg;
                RequestDispatcher dispatcher = TBLWebViewManager.e(webViewManager).b;
                // With no dispatcher nothing is sent. Otherwise the placement id, SDK type and
                // placement name go into one bundle, which is sent with code 131 and the manager's
                // messenger.
                if (dispatcher != null) {
                    String placementId = (String) this.firstArg;
                    String sdkType = webViewManager.getSdkType();
                    String placementName = (String) this.secondArg;
                    Messenger messenger = TBLWebViewManager.g(webViewManager);
                    Bundle bundle = MiscUtil.makeBundle("PLACEMENT_ID_BUNDLE_KEY", placementId, "PLACEMENT_TYPE_BUNDLE_KEY", sdkType);
                    bundle.putString("PLACEMENT_NAME_BUNDLE_KEY", placementName);
                    dispatcher.sendMessage(131, bundle, messenger);
                    return;
                }
                return;
            case 3:
                SessionController.process((SessionController) this.firstArg, (Request) this.secondArg, (Response) this.thirdArg);
                return;
        }
    }

    public TaskRunner(TBLWebViewManager tBLWebViewManager, String str, String str2) {
        this.taskType = 2;
        this.thirdArg = tBLWebViewManager;
        this.firstArg = str;
        this.secondArg = str2;
    }
}
