/*
 * Binder interface whose descriptor is built at class initialization by replacing each '$' with
 * '.'.
 */
package unnamed;

import android.os.IInterface;

public interface ResultReceiverInterface extends IInterface {

    String descriptor = "android$support$v4$os$IResultReceiver".replace('$', '.');
}
