package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Objects;

public final class ServiceProvider implements DataSource2 {
    public final int kind;
    public final Object arg;

    public ServiceProvider(int i, Object obj) {
        this.kind = i;
        this.arg = obj;
    }

    @Override // unnamed.DataSource2
    public final Object get() {
        // kind selects the branch, and arg must have the type that branch casts it to.
        int i = this.kind;
        Object obj = this.arg;
        switch (i) {
            default: // kind 1, the only one built (AppComponents)
                Object obj3 = AppComponents.lock;
                // Unwraps the Optional2 from the wrapped source and casts it to
                // SignalListener.
                return (SignalListener) ((Optional2) ((DataSource2) obj).get()).get();
        }
    }
}
