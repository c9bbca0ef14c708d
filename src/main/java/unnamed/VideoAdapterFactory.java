/*
 * Builds the API client for this service as a ClientImpl, passing the fixed value 203 along with
 * the given context, looper, settings and listeners.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;

public final class VideoAdapterFactory extends ClientFactoryBase {
   @Override
   public final RemoteRequest createClient(Context context, Looper looper, ClientSettings clientSettings, Object optionsObject, ConnectionCallbacks callbacks, ConnectionListener connectionFailedListener) {
      // The options object must be a LazyDefaults or null for this cast to succeed, but its
      // contents are not passed to the client.
      LazyDefaults options = (LazyDefaults)optionsObject;
      return new ClientImpl(context, looper, 203, clientSettings, callbacks, connectionFailedListener);
   }
}
