/*
 * Base for a callback binder registered under the identity-credentials callback descriptor, with
 * three result methods that each pair a Status with a payload.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public abstract class AbstractIdentityCallback extends BinderBase implements IInterface {
    public AbstractIdentityCallback() {
        super(6);
        attachInterface(this, "com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks");
    }

    /**
     * All three methods throw UnsupportedOperationException here, so a subclass must override each
     * one it can receive.
     */
    public void onPrimaryResult(Status status, CredentialResponse response) {
        throw new UnsupportedOperationException();
    }

    public void onSecondaryResult(Status status, CredentialCreation creation) {
        throw new UnsupportedOperationException();
    }

    public void onTertiaryResult(Status status, PendingIntentHolder2 holder) {
        throw new UnsupportedOperationException();
    }
}
