/*
 * Supplies either an Application or a DataStore2 built on one, depending on which constructor made
 * the instance; kind records that choice and get switches on it.
 */
package unnamed;

import android.app.Application;
import androidx.core.util.Supplier;

public final class AppProvider implements Supplier {

    public final int kind;
    public final Object source;

    public AppProvider(MultiTypeHandler4 proxy) {
        this.kind = 0;
        this.source = proxy;
    }

    /**
     * The listener argument is not stored, and only the supplier is kept; that supplier must yield
     * an Application whenever get runs.
     */
    public AppProvider(AttestationListener listener, Supplier supplier) {
        this.kind = 1;
        this.source = supplier;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Application app = (Application) ((MultiTypeHandler4) this.source).target;
                MediaUtils.checkProvidesReturn(app);
                return app;

            default:
                Application application = (Application) ((Supplier) this.source).get();
                // Each call builds a new DataStore2 over the supplied Application under the fixed
                // file name.
                return new DataStore2(application, "rate_limit_store_file");
        }
    }

}
