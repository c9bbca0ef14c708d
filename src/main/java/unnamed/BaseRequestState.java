/*
 * Abstract base holding a request's fixed inputs (a navigator, request code, extras bundle and
 * result code) plus two mutable flags; subclasses decide through isReady when the request can
 * proceed and receive the outcome through dispatch.
 */
package unnamed;

import android.os.Bundle;
import com.ue.projects.framework.ueconnectivity.interfaces.ConnectionResult;

public abstract class BaseRequestState {
    public final ServiceConnection2 navigator;
    public final ServiceConnection2 parentNavigator;
    public Boolean enabled;
    public boolean finished;
    public final int requestCode;
    public final Bundle extras;
    public final int resultCode;

    public BaseRequestState(ServiceConnection2 navigator, int i, Bundle bundle, int i2) {
        this.navigator = navigator;
        Boolean bool = Boolean.TRUE;
        // Both navigator fields point at the same instance passed to the constructor.
        this.parentNavigator = navigator;
        this.enabled = bool;
        this.finished = false;
        this.requestCode = i;
        this.extras = bundle;
        this.resultCode = i2;
    }

    public abstract void dispatch(ConnectionResult connectionResult);

    public abstract boolean isReady();
}
