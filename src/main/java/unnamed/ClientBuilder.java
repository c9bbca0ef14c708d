/*
 * Builds an ApiServiceClient from the given context, looper, settings and both callbacks, with a
 * fixed 19 as the third argument.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClientBuilder extends ClientFactoryBase {
    @Override
    public final RemoteRequest createClient(Context context, Looper looper, ClientSettings settings, Object options, ApiClient callbacks, ApiClient failureListener) {
        // options must be a LazyDefaults or null, because this cast throws ClassCastException for
        // any other type.
        LazyDefaults lazyDefaults = (LazyDefaults) options;
        return new ApiServiceClient(context, looper, 19, settings, callbacks, failureListener);
    }
}
