/*
 * Two-argument function whose behaviour is fixed by kind: 0 compares the M.b values of two
 * SdkConfiguration objects through StringUtils3.compareValues, and any other value forwards a
 * CancellationSignal and a ResultSupplier to ResponseUtils.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.ResponseUtils;

import com.welredor.android.config.api.model.SdkConfiguration;
import kotlin.jvm.functions.Function2;

public final class DelegatingInvoker implements Function2 {
    public final int kind;

    public DelegatingInvoker(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                return StringUtils3.compareValues(((SdkConfiguration) arg0).M.b, ((SdkConfiguration) arg1).M.b);
            default:
                return ResponseUtils.Companion.$r8$lambda$4xDG5tuFzF9vPvJ3Fz0XD1ZPNoc((CancellationSignal) arg0, (ResultSupplier) arg1);
        }
    }
}
