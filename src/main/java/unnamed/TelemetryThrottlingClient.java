/*
 * Sets up a RemoteRequest for a Google Play services throttling-telemetry service by overriding
 * fixed values: the service descriptor, the start action, the feature list, a minimum APK version
 * and a dynamic-lookup flag. createServiceInterface turns a bound IBinder into a
 * TelemetryServiceProxy. The constructor passes all six arguments to RemoteRequest unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryThrottlingClient extends RemoteRequest
{
    @Override
    public final    IInterface createServiceInterface       (IBinder binder)
    {
        // A null binder gives null rather than a proxy.
        if (binder == null)
        {
            return null;
        }
        // queryLocalInterface returns an object only for a binder in this process registered under
        // this descriptor. Otherwise the result is null, the instanceof test fails, and a new
        // proxy is built over the binder.
        IInterface iInterface     = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientThrottlingTelemetryService");
        if (iInterface instanceof TelemetryServiceProxy)
        {
            return (TelemetryServiceProxy) iInterface;
        }
        else
        {
            // This uses the same descriptor string as getServiceDescriptor and the query above.
            return new TelemetryServiceProxy(binder, "com.google.android.gms.common.internal.service.IClientThrottlingTelemetryService", 0);
        }
    }

    @Override
    public final    ApiDescriptor[]         getApiFeatures                  ()
    {
        return CommonHelpers.TELEMETRY_TYPES;
    }

    @Override
    public final    int                     getMinApkVersion                ()
    {
        return 253600000;
    }

    @Override
    public final    String                  getServiceDescriptor            ()
    {
        return "com.google.android.gms.common.internal.service.IClientThrottlingTelemetryService";
    }

    @Override
    public final    String                  getStartServiceAction           ()
    {
        return "com.google.android.gms.common.telemetry.throttling.service.START";
    }

    @Override
    public final    boolean                 getUseDynamicLookup             ()
    {
        return true;
    }

    public          TelemetryThrottlingClient(Context context, Looper looper, int type, ClientConfiguration clientConfiguration, ConnectionStateCallback connectionStateCallback, ConnectionListener connectionListener)
    {
        super(context, looper, type, clientConfiguration, connectionStateCallback, connectionListener);
    }
}
