package unnamed;

import android.os.Binder;
import android.os.IInterface;

/**
 * Binder base that also exposes RemoteService and IInterface.
 */
public abstract class BinderBase extends Binder implements RemoteService, IInterface {
    public static final int VERSION = 0;
}
