/*
 * Gathers unrelated jobs that reuse four untyped fields, and what each field means depends on
 * which method runs. For the AES-GCM chunk methods, context holds a GassConnectionClient with the
 * key, the nonce arrays and the cipher, and holder holds a scratch copy of the counter. In those
 * methods, listener holds the decrypt counter and state the encrypt counter. The permission checks
 * cache Boolean results in listener and state. The login callbacks read state as a
 * SocialLoginHelper, context as the mode string, listener as the ID-token credential and holder as
 * the account.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationVisitor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ErrorValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelStore;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaPeriodId;

import android.content.Context;
import android.util.Log;

import com.gi.elmundo.main.R;
import com.microsoft.identity.client.Account;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MediaEventDispatcher implements ConnectionsResponseJSONInterface {
    /**
     * The shared instance is null until the first getInstance call creates it.
     */
    public static MediaEventDispatcher instance;
    public Object context;
    public Object holder;
    public Object listener;
    public Object state;

    public MediaEventDispatcher() {
    }

    @Override
    public final void onError(String message) {
        // Only logs, then passes the failure to the SocialLoginHelper held in state, which must be
        // set before this callback fires.
        Log.e("LOGINSOCIAL", "llego aquí comprobarAppLoginSocial Error");
        ((SocialLoginHelper)this.state).handleLoginError();
    }

    public static String joinPath(String base, String path) {
        // A null path gives null; otherwise base and path are joined with a '/' separator.
        return path == null ? null : ParcelUtils2.join('/', base, path);
    }

    public static synchronized MediaEventDispatcher getInstance() {
        // The method is synchronized, so concurrent first calls build only one instance, whose
        // holder starts as an ArrayDeque; later calls return that instance unchanged.
        MediaEventDispatcher dispatcher = MediaEventDispatcher.instance;
        if(dispatcher == null) {
            dispatcher = new MediaEventDispatcher();
            dispatcher.context = null;
            dispatcher.state = null;
            dispatcher.listener = null;
            dispatcher.holder = new ArrayDeque();
            MediaEventDispatcher.instance = dispatcher;
        }

        return dispatcher;
    }

    // Copies the counter into previous, then increments its first 8 bytes; on overflow the counter is restored.
    public static void incrementCounter(byte[] counter, byte[] previous) throws java.security.GeneralSecurityException {
        System.arraycopy(counter, 0, previous, 0, counter.length);
        int i;
        // The first 8 bytes are little-endian, and the carry moves to the next byte only when the
        // current one wraps to 0, e.g. FF 00 becomes 00 01.
        for(i = 0; i < 8; ++i) {
            ++counter[i];
            if(counter[i] != 0) {
                break;
            }
        }

        // i reaches 8 only when all eight bytes were FF and wrapped to 0; the old value is then
        // put back and a warning logged, and nothing is thrown.
        if(i != 8) {
            return;
        }

        System.arraycopy(previous, 0, counter, 0, counter.length);
        Logs.warn("Counter has overflowed.");
    }

    /**
     * Decrypts one AES-GCM chunk using a 128-bit tag and a 12-byte nonce derived from the counter
     * in listener (grpc-alts AltsChannelCrypter.decrypt(out, ciphertextAndTag)): input is the output
     * buffer, output the ciphertext plus tag. Both must be backed by a single NIO buffer, because the
     * code writes into their backing memory directly. Any failure, checked ones included, is rethrown as-is through
     * sneakyThrow.
     */
    public void decryptChunk(NettyByteBuf input, NettyByteBuf output) {
        try {
            int outputReadable = output.readableBytes();
            // The plaintext space must be exactly as large as the ciphertext plus tag, because
            // stripping the 16-byte tag leaves 16 bytes writable, which the final check requires.
            com.google.common.base.Preconditions.checkArgument(outputReadable == input.writableBytes());
            com.google.common.base.Preconditions.checkArgument(input.nioBufferCount() == 1);
            ByteBuffer target = input.internalNioBuffer(input.writerIndex(), input.writableBytes());
            com.google.common.base.Preconditions.checkArgument(output.nioBufferCount() == 1);
            // nioBuffer gives a view of the readable ciphertext and tag without moving output's
            // reader index, which is set explicitly after decryption.
            ByteBuffer source = output.nioBuffer(output.readerIndex(), outputReadable);
            byte[] counter = (byte[])this.listener;
            byte[] previousCounter = (byte[])this.holder;
            // Decryption advances the counter in listener, and previousCounter receives the value
            // before the increment; that value feeds both updateKey and the nonce.
            MediaEventDispatcher.incrementCounter(counter, previousCounter);
            int position = target.position();
            GassConnectionClient client = (GassConnectionClient)this.context;
            client.updateKey(previousCounter);
            // The nonce array belongs to the client and is overwritten in place for every chunk,
            // so both directions share it across calls.
            byte[] nonce = (byte[])client.responseQueue;
            byte[] baseNonce = (byte[])client.secondaryValue;
            // The counter must be 12 bytes because it is XORed byte by byte with the 12-byte base
            // nonce.
            com.google.common.base.Preconditions.checkArgument(previousCounter.length == 12);
            for(int i = 0; i < 12; ++i) {
                // Example: a base byte of 0x0A with a counter byte of 0x01 gives a nonce byte of
                // 0x0B.
                nonce[i] = (byte)(baseNonce[i] ^ previousCounter[i]);
            }

            DerivedKeyCipher cipherHolder = (DerivedKeyCipher)client.holder;
            Cipher cipher = cipherHolder.cipher;
            com.google.common.base.Preconditions.checkArgument(nonce.length == 12);
            // Mode 2 is Cipher.DECRYPT_MODE; the 128-bit GCM tag is the 16 bytes that the size
            // checks allow for, and doFinal fails if the tag does not verify.
            cipher.init(2, new SecretKeySpec(cipherHolder.keyBytes, "AES"), new GCMParameterSpec(128, nonce));
            cipher.doFinal(source, target);
            // The input writer index advances by the number of bytes doFinal wrote into target.
            int written = target.position() - position;
            input.writerIndex(input.writerIndex() + written);
            output.readerIndex(input.readerIndex() + outputReadable);
            // Example: 100 readable bytes of ciphertext and tag give 84 plaintext bytes, which
            // leaves 16 of the 100 writable bytes unused.
            AppUtils3.checkState((input.writableBytes() == 16 ? true : false));
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gathers the chunks into output's free space and encrypts them there in place, appending the
     * 16-byte tag; it uses the encrypt counter in state, kept apart from the decrypt counter in
     * listener.
     */
    public void encryptChunk(NettyByteBuf output, ArrayList chunks) throws java.security.GeneralSecurityException {
        com.google.common.base.Preconditions.checkArgument(output.nioBufferCount() == 1);
        // The slice views output's writable region, and resetting its writer index to 0 makes the
        // chunks land starting at output's writer index.
        NettyByteBuf nettyByteBuf = output.slice(output.writerIndex(), output.writableBytes());
        nettyByteBuf.writerIndex(0);
        Iterator iterator = chunks.iterator();
        while(iterator.hasNext()) {
            nettyByteBuf.writeBytes(((NettyByteBuf) iterator.next()));
        }
        // The caller must size output exactly to the plaintext length plus 16 tag bytes, e.g. 50
        // bytes of chunks need 66 writable bytes.
        AppUtils3.checkState((output.writableBytes() == nettyByteBuf.readableBytes() + 16));

        ByteBuffer buffer = output.internalNioBuffer(output.writerIndex(), output.writableBytes());
        // The duplicate stops 16 bytes short, so only the plaintext is read, while the full buffer
        // over the same memory receives the ciphertext and tag.
        ByteBuffer duplicate = buffer.duplicate();
        ((Buffer) duplicate).limit(buffer.limit() - 16);

        byte[] counter = (byte[]) this.state;
        byte[] previousCounter = (byte[]) this.holder;
        incrementCounter(counter, previousCounter);
        int position = buffer.position();
        GassConnectionClient client = (GassConnectionClient) this.context;
        client.updateKey(previousCounter);
        byte[] nonce = (byte[]) client.responseQueue;
        byte[] baseNonce = (byte[]) client.secondaryValue;
        com.google.common.base.Preconditions.checkArgument(previousCounter.length == 12);
        for(int i = 0; i < 12; ++i) {
            nonce[i] = (byte) (baseNonce[i] ^ previousCounter[i]);
        }

        DerivedKeyCipher cipherHolder = (DerivedKeyCipher) client.holder;
        Cipher cipher = cipherHolder.cipher;
        com.google.common.base.Preconditions.checkArgument(nonce.length == 12);
        // Mode 1 is Cipher.ENCRYPT_MODE; the nonce is built the same way as in decryption, but
        // from the encrypt counter.
        cipher.init(1, new SecretKeySpec(cipherHolder.keyBytes, "AES"), new GCMParameterSpec(128, nonce));
        cipher.doFinal(duplicate, buffer);
        // position now holds the number of bytes written, the plaintext plus the tag, and output's
        // writer index moves forward by that many.
        position = buffer.position() - position;
        output.writerIndex(output.writerIndex() + position);

        // Once the writer index has moved, output must have no free space left, which confirms
        // that the ciphertext and tag filled it exactly.
        AppUtils3.checkState(!output.isWritable());
    }

    public boolean hasNetworkStatePermission(Context context) {
        // listener caches the result as a Boolean, with null meaning not yet checked; 0 is
        // PackageManager.PERMISSION_GRANTED.
        if(this.listener == null) {
            this.listener = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }

        // Level 3 is Log.DEBUG, so the hint is logged only when the permission is missing and
        // debug logging is on for that tag.
        if(!(Boolean)this.listener && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }

        // The cached value is returned, so a permission granted later is not seen by this
        // instance.
        return (Boolean)this.listener;
    }

    public boolean hasWakeLockPermission(Context context) {
        // Uses the same caching as hasNetworkStatePermission, but keeps the result in state.
        Boolean hasPermission = (Boolean)this.state;
        if(hasPermission == null) {
            hasPermission = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
            this.state = hasPermission;
        }

        if(!hasPermission && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }

        return (Boolean)this.state;
    }

    /**
     * Answer of the social login check sent through HttpRequester.post.
     */
    @Override
    public final void onSuccess(JSONObject response) {
        handleSocialLoginResponse(response);
    }

    /**
     * An OK status together with a proceso field picks the next step; a non-OK status is looked at
     * further only when the mode is registro.
     */
    public final void handleSocialLoginResponse(JSONObject object) {
        SocialLoginHelper helper = (SocialLoginHelper) this.state;
        String mode = (String) this.context;
        com.google.android.libraries.identity.googleid.GoogleIdTokenCredential request = (com.google.android.libraries.identity.googleid.GoogleIdTokenCredential) this.listener;
        Account account = (Account) this.holder;
        android.util.Log.e("LOGINSOCIAL", "llego aquí comprobarAppLoginSocial OK");
        ApiResponse response = SdkUtils.parseResponseJson(object);

        // The comparison starts from the literal "OK", so a null status falls to the else branch
        // without throwing.
        if ("OK".equals(response.status)) {
            JSONObject data = response.data;
            // A missing data object or a null proceso sends the flow straight to handleLoginError.
            if (data != null && !data.isNull("proceso")) {
                // A non-empty session list takes priority over proceso: loading is hidden and the
                // whole response is passed to MultiTypeHandler4, which launches the next request.
                JSONObject userSessions = data.optJSONObject("sesionesUsuario");
                if (userSessions != null) {
                    JSONArray sessionList = userSessions.optJSONArray("listadoSesionesUsuario");
                    // A missing array counts as zero sessions, so the flow falls through to
                    // proceso.
                    int sessionCount = sessionList != null ? sessionList.length() : 0;
                    if (sessionCount > 0) {
                        RegistroActivity activity = (RegistroActivity) helper.host;
                        if (activity != null) {
                            activity.hideLoading();
                        }

                        MultiTypeHandler4 multiTypeHandler4 = new MultiTypeHandler4(13, new ServiceDispatcher(helper, request, account, mode, 8));
                        multiTypeHandler4.launchRequest(object.toString());

                        return;
                    }
                }

                String process = data.optString("proceso");
                if (process != null) {
                    switch (process) {
                        case "registro":
                            // registro stores the parsed commercial preferences before it builds
                            // the sign-up request.
                            UERegistroManager.getInstance().setSubscriptions(SdkUtils.parseCommercialPreferences(response));

                            try {
                                Context context = (RegistroActivity) helper.host;
                                // Without a host activity nothing is posted and no error is shown;
                                // the method just returns.
                                if (context != null) {
                                    String userPortal = UERegistroManager.getInstance().portal;

                                    String url_registro = "";
                                    String userCsp;
                                    // The portal value becomes the format argument of the
                                    // credential URL; in the other branch it is replaced by the
                                    // social-network URL.
                                    if (userPortal != null) {
                                        url_registro = userPortal;
                                    }

                                    JSONObject jsonBody = new JSONObject();
                                    // With a credential, the body sends its ID token and puts the
                                    // consents inside permissionData; without one, it sends the
                                    // numeric portal, the social user data and the consents at the
                                    // top level.
                                    if (request != null) {
                                        url_registro = context.getString(R.string.url_login_registro_google_credential, url_registro);
                                        jsonBody.put("credential", request.getIdToken());
                                        JSONObject permissionData = new JSONObject();
                                        SocialLoginHelper.addLegalConsents(permissionData);
                                        jsonBody.put("permissionData", permissionData);
                                    } else {
                                        url_registro = ColorUtils2.getStringFromRes(context, R.string.url_registro_redes_sociales);

                                        userCsp = UERegistroManager.getInstance().portal;
                                        // Integer.valueOf throws on a null or non-numeric portal,
                                        // and the catch below then hides loading and shows the
                                        // generic error.
                                        jsonBody.put("portal", Integer.valueOf(userCsp).intValue());

                                        jsonBody.put("datosUsuarioRedSocial", SocialLoginHelper.buildSocialUserJson(request, account));
                                        SocialLoginHelper.addLegalConsents(jsonBody);
                                    }

                                    // csp is added only when the code is not empty, and it is sent
                                    // as an int.
                                    if (com.ue.projects.framework.ueregistro.UERegistroManager.getInstance().getCodCSP().length() > 0) {
                                        jsonBody.put("csp", Integer.parseInt(com.ue.projects.framework.ueregistro.UERegistroManager.getInstance().getCodCSP()));
                                    }

                                    String url = ApiUrlProvider.getSecureBaseUrl() + url_registro;
                                    UERegistroManager.getInstance();
                                    // The request goes to the secure base URL plus the chosen
                                    // path, and SocialRegisterCallback receives the answer.
                                    UERegistroManager.httpClient.postJson(url, jsonBody, true, new SocialRegisterCallback(helper, request, account));
                                }

                                return;
                            } catch (Exception e) {
                                // Any exception while building or sending the request hides
                                // loading and shows a generic error.
                                RegistroActivity activity = (RegistroActivity) helper.host;
                                if (activity != null) {
                                    activity.hideLoading();
                                }
                                RegistroActivity hostAcivity = (RegistroActivity) helper.host;
                                ApiUrlProvider.showGenericError(hostAcivity != null ? hostAcivity : null);
                                return;
                            }
                        case "vinculacion":
                            // vinculacion fetches the portal's commercial preferences; without a
                            // host activity the path stays null before it is joined to the base
                            // URL.
                            MixedActionHandler callback = new MixedActionHandler(13, helper, request, account);
                            String portalId = UERegistroManager.getInstance().portal;
                            String baseUrl = ApiUrlProvider.getSecureBaseUrl();
                            String path = null;
                            Context context = (RegistroActivity) helper.host;
                            if (context != null) {
                                path = context.getString(R.string.url_get_obtener_preferencias_comerciales, portalId);
                            }

                            String url = StringJoiner2.join(baseUrl, path);
                            UERegistroManager.getInstance();
                            UERegistroManager.httpClient.fetch(url, callback);
                            return;
                        case "login":
                            // login requests social login with the same credential and account,
                            // passing false.
                            helper.requestSocialLogin(request, account, false);
                            return;
                    }
                }

                // An unknown proceso value also ends in the login error handler.
                helper.handleLoginError();
            } else {
                helper.handleLoginError();
            }
        } else {
            JSONObject error;
            // For a registro attempt, code 176 with status NOK sends the same credential and
            // account again as a login.
            if (mode.equals("registro")) {
                error = response.data;
                if (StringUtils3.isEqual(error != null ? error.optString("codigo") : "", "176") && "NOK".equals(response.status)) {
                    helper.sendSocialRegistration(request, account, "login");
                    return;
                }
            }

            if (mode.equals("registro")) {
                error = response.data;
                // Code 17 with status NOK hides loading, clears the credentials on
                // helper.secondary and shows a message dialog; without a host activity, the title
                // and message stay null.
                if (StringUtils3.isEqual(error != null ? error.optString("codigo") : "", "17") && "NOK".equals(response.status)) {
                    RegistroActivity activity = (RegistroActivity) helper.host;
                    if (activity != null) {
                        activity.hideLoading();
                    }

                    activity = (RegistroActivity) helper.secondary;
                    if (activity != null) {
                        activity.clearCredentials();
                    }

                    Context dialogContext = (RegistroActivity) helper.host;
                    activity = (RegistroActivity) helper.host;
                    if (activity != null) {
                        dialogContext = activity;
                    }

                    String title = null;
                    if (activity != null) {
                        title = activity.getString(R.string.mensaje_titulo_cuenta_no_confirmada);
                    }

                    Context messageContext = (RegistroActivity) helper.host;

                    String message = null;
                    if (messageContext != null) {
                        message = messageContext.getString(R.string.mensaje_error_cuenta_no_confirmada);
                    }

                    ApiUrlProvider.showMessageDialog(dialogContext, title, message);
                    return;
                }
            }

            // Any other non-OK response goes to handleLoginError.
            helper.handleLoginError();
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause, so the
     * declared return value is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
