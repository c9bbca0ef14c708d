/*
 * Picks which service client to build from the kind fixed at construction. buildInternalClient
 * handles kinds 0 and 2 and buildClient handles kind 1. Every other kind, and each kind on the
 * method that has no branch for it, falls through to the ClientFactoryBase behaviour.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends ClientFactoryBase {
    public final int kind;

    public ClientFactory(int i) {
        this.kind = i;
    }

    @Override
    public RemoteRequest buildInternalClient(Context context, Looper looper, ClientConfig clientConfig, Object obj, ClientListener listener, ClientListener listener2) {
        // Kinds 0 and 2 differ only in the client class and the integer each passes to its
        // constructor.
        switch (this.kind) {
            case 0:
                ClientOptions options = (ClientOptions) obj;
                return new RemoteServiceClient(context, looper, 483, clientConfig, listener, listener2);
            case 2:
                ClientOptions options2 = (ClientOptions) obj;
                return new SecondaryServiceClient(context, looper, 457, clientConfig, listener, listener2);
            default:
                return super.buildInternalClient(context, looper, clientConfig, obj, listener, listener2);
        }
    }

    @Override
    public RemoteRequest buildClient(Context context, Looper looper, ClientConfig clientConfig, Object obj, ConnectionCallback connectionCallback, ConnectionFailedListener connectionFailedListener) {
        switch (this.kind) {
            case 1:
                // The options are passed on cast to ServiceClientOptions and both callbacks are
                // cast to ClientListener, so a kind 1 caller must supply objects of those types or
                // get a ClassCastException.
                return new ConfiguredServiceClient(context, looper, clientConfig, (ServiceClientOptions) obj, (ClientListener) connectionCallback, (ClientListener) connectionFailedListener);
            default:
                return super.buildClient(context, looper, clientConfig, obj, connectionCallback, connectionFailedListener);
        }
    }
}
