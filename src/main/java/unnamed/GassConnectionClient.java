package unnamed;

import com.android.volley.VolleyError;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.gi.elmundo.main.activities.CMSSingleDetailActivity;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

// Multi-purpose holder; the mode chosen by the constructor decides which members are used
public final class GassConnectionClient
        implements LoadListener, ServiceConnectionCallbacks, TaskHandler {
    /**
     * mode fixes what the Object fields hold. 0 is key derivation, 1 is token fetch and 2 is
     * fragment callbacks. Any other value opens a service connection, and its callbacks branch on
     * 3 versus the rest.
     */
    public final int mode;
    public final Object primaryValue;

    public final Object secondaryValue;
    public final Object responseQueue;
    public Object holder;
    public final Object client;

    /**
     * keyBytes must be exactly 44 bytes. The first 32 become the HMAC master key and the last 12
     * go to secondaryValue. holder starts null, so the first updateKey always derives a cipher.
     */
    public GassConnectionClient(byte[] keyBytes) {
        this.mode = 0;
        byte[] keyId = new byte[6];
        this.primaryValue = keyId;
        this.responseQueue = new byte[12];
        com.google.common.base.Preconditions.checkArgument(keyBytes.length == 44);
        this.client = Arrays.copyOf(keyBytes, 32);
        this.secondaryValue = Arrays.copyOfRange(keyBytes, 32, 44);
    }

    public GassConnectionClient(Context context, String gassEndpoint, String adUnitId, int mode) {
        this.mode = mode;

        switch (this.mode) {
            case 4: {
                this.primaryValue = gassEndpoint;
                this.secondaryValue = adUnitId;
                // The thread must be started before getLooper is read, since getLooper returns
                // null for a thread that is not alive.
                HandlerThread handlerThread = new HandlerThread("GassClient");
                this.holder = handlerThread;
                handlerThread.start();
                GmsServiceClient serviceClient = new GassServiceClient(9200000, this, this, context, ((HandlerThread) holder).getLooper());
                this.client = serviceClient;
                this.responseQueue = new LinkedBlockingQueue();
                // Connect runs last so responseQueue and every field the callbacks read are
                // already set when a callback fires on the handler thread.
                serviceClient.checkAvailabilityAndConnect();
                break;
            }
            default: {
                this.primaryValue = gassEndpoint;
                this.secondaryValue = adUnitId;
                HandlerThread handlerThread = new HandlerThread("GassClient");
                this.holder = handlerThread;
                handlerThread.start();
                GmsServiceClient adsClient = new ads_mobile_sdk.l01(9200000, this, this, context, ((HandlerThread) holder).getLooper());
                this.client = adsClient;
                this.responseQueue = new LinkedBlockingQueue();
                adsClient.checkAvailabilityAndConnect();
                break;
            }
        }
    }

    /**
     * Token-fetch mode. primaryValue, secondaryValue, responseQueue and holder carry the
     * collaborators that getToken and isInstanceIdEnabled cast back.
     */
    public GassConnectionClient(Context context, PreferencesHelper preferencesHelper, TokenStore tokenStore, ThemedConfigHelper configHelper, PlayerCache playerCache) {
        this.mode = 1;
        ApiClient apiClient = new ApiClient(context, ApiClient.API, Defaults3.DEFAULT, ClientSettings.DEFAULT);
        this.client = apiClient;
        this.primaryValue = preferencesHelper;
        this.secondaryValue = tokenStore;
        this.responseQueue = configHelper;
        this.holder = playerCache;
    }

    /**
     * Callback mode used by onFailure2 and onSuccess. secondaryValue is the message shown on
     * failure.
     */
    public GassConnectionClient(CmsItemDetailFragment2 cmsItemDetailFragment2, androidx.fragment.app.FragmentActivity activity, String cmsItemUrl, String suffix, View view) {
        this.mode = 2;
        this.holder = cmsItemDetailFragment2;
        this.client = activity;
        this.primaryValue = cmsItemUrl;
        this.secondaryValue = suffix;
        this.responseQueue = view;
    }

    /**
     * Prefers the task's own exception. A task with none gets a generic ExecutionException, so
     * callers never receive null.
     */
    public static Exception extractException(com.google.android.gms.tasks.Task abstractTask2) {
        if (abstractTask2.getException() != null) {
            return abstractTask2.getException();
        }
        return new ExecutionException(new RuntimeException("Unexpected Error"));
    }

    /**
     * Fallback response for when the service gives no usable answer. It carries only the timestamp
     * 32768.
     */
    public static GassResponse buildEmptyResponse() {
        EventBuilder builder = GassResponse.newBuilder();
        builder.prepareWrite();
        ((GassResponse) builder.instance).setTimestamp(32768L);
        return (GassResponse) builder.build();
    }

    /**
     * A missing package manager, unknown package, absent meta-data or absent key all give false.
     * Flag 128 is GET_META_DATA, without which metaData is null.
     */
    public boolean isInstanceIdEnabled() {
        PreferencesHelper PH = (PreferencesHelper) this.primaryValue;
        PH.checkState();
        Context PH_context = PH.context;
        try {
            final PackageManager PM = PH_context.getPackageManager();
            if (PM != null) {
                final ApplicationInfo app_info = PM.getApplicationInfo(PH_context.getPackageName(), 128);
                final Bundle app_meta_data = app_info.metaData;
                if (app_meta_data != null) {
                    if (app_meta_data.containsKey("firebase_messaging_installation_id_enabled")) {
                        return app_info.metaData.getBoolean("firebase_messaging_installation_id_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return false;
    }

    /**
     * header must hold at least 8 bytes, with the key id in bytes 2..7. The cipher is rebuilt only
     * when no cipher exists yet or those six bytes differ from the stored id.
     */
    public void updateKey(final byte[] header) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        final byte[] keyId = (byte[]) this.primaryValue;
        if ((DerivedKeyCipher) holder != null) {
            // Keep the current cipher when the key id is unchanged
            int i = 0;
            while (i < 6 && header[i + 2] == keyId[i]) {
                i++;
            }
            if (i >= 6) {
                return;
            }
        }
        // The new id is stored before derivation, so the next comparison uses it.
        System.arraycopy(header, 2, keyId, 0, 6);
        Provider provider = DerivedKeyCipher.provider;
        byte[] masterKey = (byte[]) this.client;
        // Derived key = first 16 bytes of HMAC-SHA256(master key, keyId followed by the byte
        // 0x01). For example, 32 output bytes are cut to 16.
        Mac instance = Mac.getInstance("HMACSHA256");
        instance.init(new SecretKeySpec(masterKey, instance.getAlgorithm()));
        instance.update(keyId);
        instance.update((byte) 1);
        byte[] derivedKey = Arrays.copyOf(instance.doFinal(), 16);
        holder = new DerivedKeyCipher(derivedKey);
    }

    public com.google.android.gms.tasks.Task getToken() {
        boolean isInstanceIdEnabled = isInstanceIdEnabled();
        // With the installation-id flag on and a high enough version code, the id is fetched on
        // its own single-thread executor. Otherwise the request goes through the config helper's
        // channel.
        if (isInstanceIdEnabled && ((PlayerCache) this.holder).getVersionCode() >= 261200000) {
            // A new executor is created on every call that takes this path.
            final ExecutorService executorService = Executors.newSingleThreadExecutor(new ImasdkThreadFactory("Firebase-Messaging-Network-Io"));
            return ((DefaultTokenStore) (TokenStore) secondaryValue).requestId().continueWithTask(executorService, new ModeContinuation(2, this, executorService)).continueWithTask(executorService, new CallbackAdapter4(this, executorService));
        }
        final ThemedConfigHelper configHelper = (ThemedConfigHelper) this.responseQueue;
        final String identifier = PlayerCache.getIdentifier((PreferencesHelper) configHelper.source);
        final Bundle bundle = new Bundle();
        com.google.android.gms.tasks.Task future2;
        try {
            configHelper.addFcmParams(identifier, bundle, isInstanceIdEnabled);
            final RpcChannel channel = (RpcChannel) configHelper.container;
            final DirectExecutor3 executor = DirectExecutor3.INSTANCE;
            final ServiceMetadata metadata = channel.metadata;
            // Older services go through sendRequest with a retry continuation. If availability is
            // 0, the result is an immediate MISSING_INSTANCEID_SERVICE failure.
            if (metadata.getServiceVersion() < 12000000) {
                if (metadata.getAvailability() != 0) {
                    final com.google.android.gms.tasks.Task request = channel.sendRequest(bundle);
                    final RetryContinuation continuation = new RetryContinuation();
                    continuation.channel = channel;
                    continuation.bundle = bundle;
                    future2 = request.continueWithTask(executor, continuation);
                }
                else future2 = com.google.android.gms.tasks.Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
            } else {
                final MessengerConnection connection = MessengerConnection.getInstance(channel.context);
                final int requestId;
                // Locking the connection gives concurrent callers distinct request ids.
                synchronized (connection) {
                    requestId = connection.nextRequestId++;
                }
                future2 = connection.send(new RpcRequest(requestId, 1, bundle)).continueWith(executor, ConfigurableAdapter.variant25);
            }
        } catch (InterruptedException | ExecutionException ex) {
            future2 = com.google.android.gms.tasks.Tasks.forException(ex);
        }

        return future2.continueWith(new InitCallbacks(), new Log2(configHelper));
    }

    public void disconnectClient() {
        // Only valid when client is a GassServiceClient. It disconnects only while connected or
        // connecting.
        GmsServiceClient serviceClient = (GassServiceClient) this.client;
        if (serviceClient != null) {
            if (serviceClient.isConnected() || serviceClient.isConnecting()) {
                serviceClient.disconnect();
            }
        }
    }

    @Override
    public void onFailure2(VolleyError regAdCallback) {
        androidx.fragment.app.Fragment fragment = (CmsItemDetailFragment2) this.holder;
        // A detached fragment has no activity, so the message is skipped.
        if (fragment.getActivity() != null) {
            StringUtils3.showMessage(fragment.getActivity(), (View) this.responseQueue, (String) this.secondaryValue);
        }
    }

    /**
     * After a connection, one request is sent and one value is queued, the real response or a
     * fallback. The client is then disconnected and the handler thread stopped.
     */
    @Override
    public void onConnected(Bundle bundle) {
        switch (this.mode) {
            case 3: {
                final HandlerThread handlerThread = (HandlerThread) this.holder;
                final LinkedBlockingQueue linkedBlockingQueue = (LinkedBlockingQueue) this.responseQueue;
                final GmsServiceClient adsClient = (ads_mobile_sdk.l01) this.client;
                GassService service = null;
                try {
                    service = (GassService) adsClient.getService();
                }
                catch (IllegalStateException | DeadObjectException ex) {
                }
                if (service != null) {
                    try {
                        final String endpoint = (String) this.primaryValue;
                        final String unitId = (String) this.secondaryValue;
                        final GassServiceProxy proxy = (GassServiceProxy) service;
                        final Parcel parcel = Parcel.obtain();
                        parcel.writeInterfaceToken(proxy.descriptor);
                        final int flag = AdsParcelUtils.FLAG;
                        // 1 marks that a non-null parcelable follows.
                        parcel.writeInt(1);
                        final int objectHeader = SafeParcelWriter.beginObjectHeader(parcel);
                        SafeParcelWriter.writeInt(parcel, 1, 1);
                        SafeParcelWriter.writeString(parcel, 2, endpoint, false);
                        SafeParcelWriter.writeString(parcel, 3, unitId, false);
                        SafeParcelWriter.finishObjectHeader(parcel, objectHeader);
                        final Parcel reply = proxy.transact(parcel, 1);
                        final Parcelable.Creator<ads_mobile_sdk.r01> creator = ads_mobile_sdk.r01.CREATOR;
                        // A 0 flag yields a null response. The dereference below then throws and
                        // the catch queues the fallback instead.
                        final ads_mobile_sdk.r01 response = (ads_mobile_sdk.r01) (reply.readInt() == 0 ? null
                                : (Parcelable) creator.createFromParcel(reply));
                        reply.recycle();
                        // Bytes are parsed on first use and then dropped. A parse failure becomes
                        // IllegalStateException and is handled by the fallback catch.
                        if (response.b == null) {
                            try {
                                response.b = ads_mobile_sdk.rh.a(response.c, ads_mobile_sdk.bs0.a());
                                response.c = null;
                            }
                            catch (ads_mobile_sdk.ur1 | NullPointerException ur1) {
                                throw new IllegalStateException(ur1);
                            }
                        }
                        response.a();
                        linkedBlockingQueue.put(response.b);
                    }
                    catch (Throwable t) {
                        try {
                            final TimestampBuilder d = ads_mobile_sdk.rh.D();
                            d.setTimestamp(32768L);
                            linkedBlockingQueue.put((ads_mobile_sdk.rh) d.build());
                        }
                        catch (InterruptedException ex) {
                        }
                        catch (Throwable t2) {
                            if (adsClient != null && (adsClient.isConnected() || adsClient.isConnecting())) {
                                adsClient.disconnect();
                            }
                            handlerThread.quit();
                            throw t2;
                        }
                    }
                    // Runs after both success and fallback, so the connection and thread end with
                    // the request.
                    if (adsClient != null && (adsClient.isConnected() || adsClient.isConnecting())) {
                        adsClient.disconnect();
                    }
                    handlerThread.quit();
                }
                return;
            }
            default: {
                final LinkedBlockingQueue linkedBlockingQueue2 = (LinkedBlockingQueue) this.responseQueue;
                final HandlerThread handlerThread2 = (HandlerThread) this.holder;
                GassServiceStub stub = null;
                try {
                    stub = (GassServiceStub) ((GassServiceClient) this.client).getService();
                }
                catch (IllegalStateException | DeadObjectException ex) {
                }
                // Same sequence as mode 3, using the GassServiceClient types and
                // buildEmptyResponse as the fallback.
                if (stub != null) {
                    try {
                        final GassRequestParcel request = new GassRequestParcel(1, (String) this.primaryValue, (String) this.secondaryValue);
                        final Parcel parcel = stub.obtainParcel();
                        final int flag = ParcelUtils.FLAG;
                        parcel.writeInt(1);
                        request.writeToParcel(parcel, 0);
                        final Parcel reply = stub.transactForReply(parcel, 1);
                        final GassResponseParcel response = (GassResponseParcel) ParcelUtils.readParcelable(reply, GassResponseParcel.CREATOR);
                        reply.recycle();
                        if (response.response == null) {
                            try {
                                final byte[] responseBytes = response.responseBytes;
                                final ParseRegistry registry = ParseRegistry.instance;
                                final int loaded = ProtoRuntime.LOADED;
                                response.response = GassResponse.parseFrom(responseBytes, ParseRegistry.defaultRegistry);
                                response.responseBytes = null;
                            }
                            catch (com.google.protobuf.InvalidProtocolBufferException | NullPointerException ex) {
                                throw new IllegalStateException(ex);
                            }
                        }
                        response.validate();
                        linkedBlockingQueue2.put(response.response);
                    }
                    catch (Throwable t3) {
                        try {
                            linkedBlockingQueue2.put(buildEmptyResponse());
                        }
                        catch (InterruptedException ex6) {
                        }
                        catch (Throwable t4) {
                            disconnectClient();
                            handlerThread2.quit();
                            throw t4;
                        }
                    }
                    disconnectClient();
                    handlerThread2.quit();
                }
                return;
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionFailure connectionFailure) {
        // A failed connection still queues a fallback, so a reader of the queue receives one
        // value. An interrupt is swallowed.
        switch (this.mode) {
            case 3: {
                try {
                    final LinkedBlockingQueue linkedBlockingQueue = (LinkedBlockingQueue)this.responseQueue;
                    final TimestampBuilder d = ads_mobile_sdk.rh.D();
                    d.setTimestamp(32768L);
                    linkedBlockingQueue.put((ads_mobile_sdk.rh)d.build());
                }
                catch (InterruptedException ex) {}
                return;
            }
            default: {
                try {
                    ((LinkedBlockingQueue) this.responseQueue).put(buildEmptyResponse());
                }
                catch (InterruptedException ex2) {
                }
                return;
            }
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Same as a failed connection: one fallback value is queued.
        switch (this.mode) {
            case 3: {
                try {
                    final LinkedBlockingQueue linkedBlockingQueue = (LinkedBlockingQueue)this.responseQueue;
                    final TimestampBuilder d = ads_mobile_sdk.rh.D();
                    d.setTimestamp(32768L);
                    linkedBlockingQueue.put((ads_mobile_sdk.rh)d.build());
                }
                catch (InterruptedException ex) {}
                return;
            }
            default: {
                try {
                    ((LinkedBlockingQueue) this.responseQueue).put(buildEmptyResponse());
                }
                catch (InterruptedException ex2) {
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(String value) {
        final androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) this.client;
        // Opens the detail screen for the stored CMS URL, marked as coming from a tag. Its result
        // returns with request code 3.
        final Intent intent = new Intent(activity, CMSSingleDetailActivity.class);
        intent.putExtra("arg_url_cms_item", (String) this.primaryValue);
        intent.putExtra("arg_from", "from_tag");
        activity.startActivityForResult(intent, 3, null);
    }
}
