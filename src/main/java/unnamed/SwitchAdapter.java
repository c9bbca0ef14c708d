package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenPlayerWebViewDialogFragment;
import com.gi.elmundo.main.R;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;
import com.welredor.android.config.api.model.SdkConfiguration;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One class serves many interfaces; mode selects the branch in onApplyWindowInsets, apply,
 * serializeKey and parseKey, and every other method ignores it.
 */
public final class SwitchAdapter implements ResultSerializer, PrimitiveFactory, ParametersReader, Bundleable.Creator, DependencyFactory, io.reactivex.functions.Function, CurveFunction, ObjectConstructor, IconStateBinder, KeyReader, io.reactivex.functions.Action, OnApplyWindowInsetsListener, KeyWriter, ResultCallback5, ExtensionLoader {
    public final int mode;
    public SwitchAdapter(int mode) {
        this.mode = mode;
    }

    public static void throwConcurrentModification() { throw new ConcurrentModificationException(); }

    /**
     * The message is str followed directly by i with no separator, e.g. ("size ", 5) gives "size
     * 5".
     */
    public static void throwIllegalArgument(int i, String str) {
        String stringBuilder = new StringBuilder(str).append(i).toString();
        throw new IllegalArgumentException(stringBuilder);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Only mode 24 is handled here; every other mode is delegated.
        switch (this.mode) {
            case 24:
                Insets insets = windowInsetsCompat.getInsets(655);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                // Returning CONSUMED stops these insets from being passed on to child views, so
                // they are not applied twice.
                return WindowInsetsCompat.CONSUMED;
            default:
                return FullscreenPlayerWebViewDialogFragment.Z0(view, windowInsetsCompat);
        }
    }

    @Override
    public void invoke(Object target) {
        ((ListenerTarget) target).getClass();
    }

    @Override
    public void run() {
        // Debug log of the in-app messaging impression store, shown only when its tag is loggable.
        if (Log.isLoggable("FIAM.Headless", Log.DEBUG)) {
            Log.d("FIAM.Headless", "Impression store write success");
        }
    }

    @Override
    public Object onResult(Dependencies dependencies) {
        return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
    }

    /**
     * The three arguments are appended with no separators between them.
     */
    public static void throwIllegalStateWithDetails(String prefix, Object arg1, Object arg2, Object arg3) {
        throw new IllegalStateException(new StringBuilder(prefix).append(arg1).append(arg2).append(arg3).toString());
    }

    public static void throwAssertionError() { throw new AssertionError(); }

    @Override
    public double interpolate(double x) {
        return TransferCurves.evaluate(TransferCurves.parameters, x);
    }

    /**
     * Returns null when the library reports it is unavailable; if the classes are absent,
     * ClassNotFoundException propagates to the caller.
     */
    @Override
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> flacLibraryClass = Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary");
        boolean isFlacLibraryAvailable = Boolean.TRUE.equals(flacLibraryClass.getMethod("isAvailable").invoke(null));
        if (isFlacLibraryAvailable) {
            // The extractor must be a subclass of Extractor and must have a constructor taking a
            // single int.
            return (Constructor) Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(com.google.android.exoplayer2.extractor.Extractor.class).getConstructor(new Class[]{Integer.TYPE});
        }
        return null;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            case 9:
                return ((SdkConfiguration) obj).C;
            default:
                SessionEventData event = (SessionEventData) obj;
                String json = SessionEventCodec.ENCODER.encode(event);
                // Throws NullPointerException on a null event, after it has already been encoded.
                event.getClass();
                Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
                byte[] bytes = json.getBytes(kotlin.text.Charsets.UTF_8);
                return bytes;
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Keys are the base-36 strings of 1 to 4 (ad groups, resume position, content duration,
        // removed ad group count); the library's own creator reads them.
        return AdPlaybackState.CREATOR.fromBundle(bundle);
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.h();
    }

    @Override
    public FeatureGate parseParameters(HtmlSerializer item) throws GeneralSecurityException {
        ParametersProto tinkProto = (ParametersProto) item.proto;
        // A wrong type URL goes through Logs.failWithValue and then returns null, while a proto
        // that cannot be parsed throws GeneralSecurityException.
        if (!tinkProto.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            Logs.failWithValue(tinkProto.getTypeUrl(), "Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: ");
            return null;
        } else {
            try {
                CtrHmacKeyFormat format = CtrHmacKeyFormat.parseFrom(tinkProto.getValue(), ProtoRegistry.getGlobalRegistry());

                // Only the HMAC format's version is checked here.
                if (format.getHmacFormat().getVersion() != 0) {
                    Logs.fail("Only version 0 keys are accepted");
                    return null;
                }

                CtrHmacParamsBuilder builder = CtrHmacParams.builder();
                builder.setAesKeySizeBytes(format.getCtrFormat().getKeySize());
                builder.setHmacKeySizeBytes(format.getHmacFormat().getKeySize());
                builder.setIvSizeBytes(format.getCtrFormat().getParams().getIvSize());
                builder.setTagSizeBytes(format.getHmacFormat().getParams().getTagSize());
                builder.hashType = CtrHmacConverter.toHashType(format.getHmacFormat().getParams().getHash());
                builder.variant = CtrHmacConverter.toVariant(tinkProto.getOutputPrefixType());

                return builder.build();
            } catch (ProtoParseException e) {
                throw new GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", e);
            }
        }
    }

    @Override
    public void applyIconState(ImageView imageView, int state) {
        // Only state 2 changes the image. Other states and a null view leave it unchanged.
        if (imageView != null && state == 2) {
            imageView.setImageResource(R.drawable.ic_esc_default);
        }
    }

    @Override
    public KeySerialization serializeKey(NumberUtils parameters) throws GeneralSecurityException {
        // Mode 3 serializes an EAX key. Every other mode treats the input as a GCM key.
        switch (this.mode) {
            case 3:
                EaxKey eaxKey = (EaxKey) parameters;
                MessageBuilder builder = EaxKeyProto.newBuilder();

                EaxParamsProto protoParams = EaxConverter.toProtoParams(eaxKey.parameters);
                builder.copyOnWrite();
                ((EaxKeyProto) builder.instance).setParams(protoParams);
                byte[] keyBytes = ((ByteSequence) eaxKey.keyBytes.bytes).toByteArray();
                // Copies the whole key, from offset 0 to the full length.
                ByteArrayView keyValue = ByteInput.copyOf(0, keyBytes.length, keyBytes);
                builder.copyOnWrite();
                ((EaxKeyProto) builder.instance).setKeyValue(keyValue);

                return KeySerialization.create("type.googleapis.com/google.crypto.tink.AesEaxKey", ((EaxKeyProto) builder.build()).toByteString(), KeyStatus.SYMMETRIC, EaxConverter.toOutputPrefix(eaxKey.parameters.variant), eaxKey.idRequirement);
            default:
                GcmKey gcmKey = (GcmKey) parameters;
                // GCM parameters are validated before anything is written. Unlike the EAX branch,
                // no params message is stored, only the key value.
                GcmConverter.validateParameters(gcmKey.parameters);
                MessageBuilder gcmBuilder = GcmKeyProto.newBuilder();

                byte[] gcmKeyBytes = ((ByteSequence) gcmKey.keyBytes.bytes).toByteArray();
                ByteArrayView gcmKeyValue = ByteInput.copyOf(0, gcmKeyBytes.length, gcmKeyBytes);
                gcmBuilder.copyOnWrite();
                ((GcmKeyProto) gcmBuilder.instance).setKeyValue(gcmKeyValue);

                return KeySerialization.create("type.googleapis.com/google.crypto.tink.AesGcmKey", ((GcmKeyProto) gcmBuilder.build()).toByteString(), KeyStatus.SYMMETRIC, GcmConverter.toOutputPrefix(gcmKey.parameters.variant), gcmKey.idRequirement);
        }
    }

    @Override
    public NumberUtils parseKey(SerializationInput serializedKey) throws GeneralSecurityException {
        // Mode 5 parses an AES-GCM-SIV key. Every other mode parses an ECDSA public key.
        switch (this.mode) {
            case 5:
                KeySerialization tinkProto = (KeySerialization) serializedKey;
                String typeUrl = tinkProto.typeUrl;
                if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    Failures.illegalArgument("Wrong type URL in call to AesGcmSivProtoSerialization.parseKey");
                    return null;
                }

                try {
                    GcmSivKeyProto keyProto = GcmSivKeyProto.parseFrom(tinkProto.value, ProtoRegistry.getGlobalRegistry());
                    // A version mismatch throws, whereas a wrong type URL or a parse failure
                    // returns null after logging.
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    GcmSivParamsBuilder paramsBuilder = GcmSivParams.builder();
                    // The key size comes from the length of the stored key bytes, not from a
                    // separate field.
                    paramsBuilder.setKeySize(keyProto.getKeyValue().size());
                    paramsBuilder.variant = GcmSivConverter.toVariant(tinkProto.outputPrefixType);

                    GcmSivParams buildConfig = paramsBuilder.buildConfig();

                    ResourceHolder resource = new ResourceHolder();
                    resource.secondary = null;
                    resource.tertiary = null;
                    resource.primary = buildConfig;
                    byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                    resource.secondary = new SecretBytes(2, ByteSequence.copyFrom(keyBytes));
                    resource.tertiary = tinkProto.idRequirement;

                    NumberUtils build = resource.build();
                    return build;
                } catch (ProtoParseException e) {
                    Logs.fail("Parsing AesGcmSivKey failed");
                    return null;
                }
            default:
                KeySerialization tinkProto2 = (KeySerialization) serializedKey;
                String ecdsaTypeUrl = tinkProto2.typeUrl;

                if (!ecdsaTypeUrl.equals("type.googleapis.com/google.crypto.tink.EcdsaPublicKey")) {
                    Failures.fail(ecdsaTypeUrl, "Wrong type URL in call to EcdsaProtoSerialization.parsePublicKey: ");
                    return null;
                }

                try {
                    EcdsaPublicKeyProto publicKeyProto = EcdsaPublicKeyProto.parseFrom(tinkProto2.value, ProtoRegistry.getGlobalRegistry());
                    if (publicKeyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    EcdsaParamsBuilder paramsBuilder = EcdsaParams.builder();

                    paramsBuilder.hashType = EcdsaConverter.toHashType(publicKeyProto.getParams().getHashType());
                    paramsBuilder.curveType = EcdsaConverter.toCurveType(publicKeyProto.getParams().getCurve());
                    paramsBuilder.signatureEncoding = EcdsaConverter.toSignatureEncoding(publicKeyProto.getParams().getEncoding());
                    paramsBuilder.variant = EcdsaConverter.toVariant(tinkProto2.outputPrefixType);

                    EcdsaParams params = paramsBuilder.build();
                    ModeBuilder keyBuilder = new ModeBuilder(6);
                    keyBuilder.publicPoint = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = params;
                    // Both coordinates are read as unsigned byte strings, so a leading byte of
                    // 0x80 or more does not make them negative.
                    keyBuilder.publicPoint = new ECPoint(AppLocaleSource.fromUnsignedBytes(publicKeyProto.getX().toByteArray()), AppLocaleSource.fromUnsignedBytes(publicKeyProto.getY().toByteArray()));
                    keyBuilder.idRequirement = tinkProto2.idRequirement;

                    NumberUtils buildPublicKey = keyBuilder.buildPublicKey();
                    return buildPublicKey;
                } catch (ProtoParseException | IllegalArgumentException e2) {
                    Logs.fail("Parsing EcdsaPublicKey failed");
                    return null;
                }
        }
    }

    // The second argument is not stored.
    public SwitchAdapter(int mode, Object argument) {
        this.mode = mode;
    }
}
