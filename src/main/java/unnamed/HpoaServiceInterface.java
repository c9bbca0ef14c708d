package unnamed;

import android.os.IInterface;

/**
 * Binder interface of the "com.google.android.play.core.hsdp.protocol.IHpoaService" service: a local
 * implementation or a ServiceBinderProxy to the remote one.
 */
public interface HpoaServiceInterface extends IInterface {
}
