/*
 * Binder callback interface delivering LocationResultParcel results, plus a separate onDone
 * completion signal.
 */
package unnamed;

import android.os.IInterface;

public interface ParcelCallback extends IInterface {
    void onCallbackResult(LocationResultParcel result);

    void onDone();
}
