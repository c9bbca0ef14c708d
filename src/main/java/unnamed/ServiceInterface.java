/*
 * Marks a binder IInterface type; it adds no methods.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
