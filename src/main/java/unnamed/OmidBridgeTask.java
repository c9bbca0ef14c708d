/*
 * Task whose kind and target select the work. It builds an output-device status JSON, opens an
 * upload connection and queues its read task, or sends Binder transactions to remote services.
 * Only callService switches on kind, which must match target's type; startStreaming requires
 * target to be a ConnectionUploadSink.
 */
package unnamed;

import android.app.UiModeManager;
import android.os.Parcel;
import android.util.Log;
import android.view.View;

import com.google.android.gms.identitycredentials.GetCredentialRequest;

import java.net.URLConnection;
import java.nio.channels.Channels;

import org.json.JSONException;
import org.json.JSONObject;

public final class OmidBridgeTask implements Dispatcher3, Worker2 {
    /**
     * A kind of 1 sends a ServiceRequest with code 3, and 3 sends a ParcelableRequest with code 6.
     * Any other value sends a GetCredentialRequest with code 1.
     */
    public final int kind;
    public final Object target;

    /**
     * Fixes kind at 1 with the request as target.
     */
    public OmidBridgeTask(ServiceClientApi clientApi, ServiceRequest request) {
        this.kind = 1;
        this.target = request;
    }

    public JSONObject getOutputDeviceStatus(View view) {
        boolean noOutputDevice = false;
        JSONObject status = OmidJsonUtils.createJsonObject(0, 0, 0, 0);
        UiModeManager uiModeManager = AppUtils5.uiModeManager;
        int currentModeType;
        int mode;
        // Only mode type 4, UiModeManager's television type, reads the stored
        // DeviceModeState.outputMode. Any other type, or a null manager, falls back to mode 2.
        if (uiModeManager != null && (currentModeType = uiModeManager.getCurrentModeType()) != 1 && currentModeType == 4) {
            mode = DeviceModeState.outputMode;
        } else {
            mode = 2;
        }
        // noOutputDevice becomes true only when the mode maps to 1 in the switch table.
        switch (OutputModeSwitchMap.modeIndex[EnumOrdinals.ordinal(mode)]) {
            case 1:
                noOutputDevice = true;
                break;
            default:
                break;
        }
        try {
            status.put("noOutputDevice", noOutputDevice);
        } catch (JSONException e) {
            Log.e("OMIDLIB", "Error with setting output device status", e);
        }
        return status;
    }

    @Override
    public final void startStreaming() {
        try {
            UploadSink sink = (UploadSink) this.target;
            ConnectionUploadSink connectionSink = (ConnectionUploadSink) sink;
            if (connectionSink.outputChannel == null) {
                RequestStatus requestState = connectionSink.requestState;
                // Status 10 is set before connect and 12 after. A connect failure therefore leaves
                // 10 behind, and the exception propagates to the caller.
                requestState.statusCode = 10;
                URLConnection connection = connectionSink.connection;
                connection.setDoOutput(true);
                connection.connect();
                requestState.statusCode = 12;
                connectionSink.outputChannel = Channels.newChannel(connectionSink.outputStream = connection.getOutputStream());
            }
            sink.state.set(0);
            sink.runTask(new SinkRunnable(24, sink), "readFromProvider");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void callService(RemoteRequest aidlCall, com.google.android.gms.tasks.TaskCompletionSource callback) {
        try {
            // Kinds 1 and 3 have their own cases. The case 2 label and default share one branch,
            // so every other kind is handled as a credential request.
            switch (this.kind) {
                case 1: {
                    ServiceConnection2 client = (RemoteServiceClient) aidlCall;
                    RemoteResultCallback resultCallback = new RemoteResultCallback(callback);
                    BinderProxyBase service = (RemoteServiceProxy) client.getService();
                    ServiceRequest request = (ServiceRequest) this.target;
                    // Unlike the other branches, this parcel comes from the service proxy rather
                    // than Parcel.obtain, and no interface token is written here.
                    Parcel parcel = service.obtainData();
                    int marker = RemoteParcelHelper.classMarker;
                    parcel.writeStrongBinder(resultCallback);
                    RemoteParcelHelper.writeParcelable(parcel, request);
                    service.transactRemote(parcel, 3);
                    return;
                }
                case 2:
                default: {
                    // Writes the interface token, callback binder, request and then metadata. The
                    // remote side reads the parcel in that order, so reordering breaks the call.
                    GetCredentialRequest getCredentialRequest = (GetCredentialRequest) this.target;
                    ServiceConnection2 client = (IdentityCredentialClient) aidlCall;
                    GetCredentialCallback credentialCallback = new GetCredentialCallback(callback);
                    IdentityCredentialService service = (IdentityCredentialService) client.getService();
                    // Both credential branches build this metadata the same way and clear its
                    // enabled flag before writing it.
                    ComplianceConfig compliance = new ComplianceConfig(-1, -1, 0, true);
                    CallMetadata metadata = new CallMetadata(compliance, false, null);
                    metadata.enabled = false;
                    IdentityCredentialServiceProxy proxy = (IdentityCredentialServiceProxy) service;
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                    int marker = CredentialParcelHelper.initMarker;
                    parcel.writeStrongBinder(credentialCallback);
                    CredentialParcelHelper.putParcelable(parcel, getCredentialRequest);
                    CredentialParcelHelper.putParcelable(parcel, metadata);
                    proxy.transact(parcel, 1);
                    return;
                }
                case 3: {
                    ParcelableRequest parcelableRequest = (ParcelableRequest) this.target;
                    ServiceConnection2 client = (IdentityCredentialClient) aidlCall;
                    CredentialResultCallback resultCallback = new CredentialResultCallback(callback);
                    IdentityCredentialService service = (IdentityCredentialService) client.getService();
                    ComplianceConfig compliance = new ComplianceConfig(-1, -1, 0, true);
                    CallMetadata metadata = new CallMetadata(compliance, false, null);
                    metadata.enabled = false;
                    IdentityCredentialServiceProxy proxy = (IdentityCredentialServiceProxy) service;
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
                    int marker = CredentialParcelHelper.initMarker;
                    parcel.writeStrongBinder(resultCallback);
                    CredentialParcelHelper.putParcelable(parcel, parcelableRequest);
                    CredentialParcelHelper.putParcelable(parcel, metadata);
                    // Same parcel layout as the credential branch above, with transaction code 6
                    // instead of 1.
                    proxy.transact(parcel, 6);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Binder and I/O failures leave unchanged, though neither method declares them.
            throw sneakyThrow(thrown);
        }
    }

    public OmidBridgeTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
