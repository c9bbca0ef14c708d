package unnamed;

import android.os.IInterface;

/**
 * Abstract binder base that also implements IInterface.
 */
public abstract class AidlStub extends BinderBase implements IInterface {
    public static final int VERSION = 0;
}
