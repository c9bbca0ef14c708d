package unnamed;

import android.content.Context;

/**
 * A no-argument function whose result is picked by kind; target is cast to what that kind needs.
 * Kind 4: the application's label (app name) from a NetworkTypeDetector's context, its lazy
 * "third" value, read by CxensePageViewMapper as the app name.
 */
public final class NetworkThunk implements ResultSupplier {
    public final int kind;
    public final Object target;

    public NetworkThunk(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4: {
                Context context = ((NetworkTypeDetector) this.target).context;
                return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            }
            default:
                throw new IllegalStateException("NetworkThunk kind " + this.kind + " not written yet");
        }
    }
}
