/*
 * Gathers several unrelated callback implementations in one class, with the instance's kind
 * choosing the branch in createPrimitive, run and valueKeyFromBundle. The other interface methods
 * ignore kind and delegate straight to library code. createPrimitive builds an RSA signature
 * verifier, preferring a provider-backed one and falling back to a KeyFactory-built key. The
 * static helpers assemble a message and always throw, some through sneakyThrow so that checked
 * exceptions escape undeclared.
 */
package unnamed;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.source.TrackGroupArray;
import tv.melsadex.sdk.utils.DeviceInfo;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.net.Uri;
import android.net.http.DnsOptions;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.datatransport.TransportRegistrar;
import com.cyratra.lightnetwork.utils.TBLBackgroundExecutors;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.NoSuchProviderException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class TaskDispatcher2 implements Bundleable.Creator<MediaItem.DrmConfiguration>, PrimitiveFactory, FormatFilter, com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction, androidx.arch.core.util.Function, TBLBackgroundExecutors.ContextTask, ElementListener {
    /**
     * Selects the branch in each switch: run treats 9 specially and valueKeyFromBundle treats 11
     * specially, while createPrimitive handles every value the same way.
     */
    public final int kind;

    public TaskDispatcher2(int kind) {
        this.kind = kind;
    }

    /**
     * WorkManager's WorkSpec.WORK_INFO_MAPPER lambda: maps each WorkInfoPojo to a WorkInfo, keeping
     * input order. A null list returns null, not an empty collection.
     */
    @Override
    public Object apply(Object obj) {
        return androidx.work.impl.model.WorkSpec.WORK_INFO_MAPPER.apply((List<androidx.work.impl.model.WorkSpec.WorkInfoPojo>) obj);
    }

    @Override
    public void onElement(ElementGroup group, GroupElement element, boolean flag) {
        // The flag is ignored, so every element reported is included in the group.
        group.include(element);
    }

    /**
     * Rebuilds a MediaItem.DrmConfiguration from a Bundle. A missing scheme key throws
     * NullPointerException, and a malformed scheme throws from UUID.fromString.
     */
    @Override
    public MediaItem.DrmConfiguration fromBundle(Bundle bundle) {
        return MediaItem.DrmConfiguration.CREATOR.fromBundle(bundle);
    }

    @Override
    public com.google.crypto.tink.ProtoParametersSerialization serializeParameters(com.google.crypto.tink.Parameters keyParameters) throws GeneralSecurityException {
        // The cast accepts only RsaSsaPkcs1Parameters, and any other Parameters type fails with
        // ClassCastException.
        return com.google.crypto.tink.signature.internal.RsaSsaPkcs1ProtoSerialization.serializeParameters((com.google.crypto.tink.signature.RsaSsaPkcs1Parameters) keyParameters);
    }

    @Override
    public boolean accepts(MediaFormatInfo format) {
        int apiLevel = DeviceInfo.apiLevel;
        int code = format.code;
        // The result depends only on whether the format code is in CodeSets.SUPPORTED.
        return CodeSets.SUPPORTED.contains(code);
    }

    @Override
    public Object createPrimitive(BaseSource baseSource) throws GeneralSecurityException {
        // The default requires an RsaPublicKeyInfo. Any
        // other source fails the cast with ClassCastException.
        switch (this.kind) {
            default:
                RsaPublicKeyInfo publicKey = (RsaPublicKeyInfo) baseSource;
                // hkdfParams converts the key's stored hash identifiers into HashKind values, but
                // only on the fallback path.
                DispatchHolder dispatchHolder = KeyDerivationBase.hkdfParams;
                try {
                    return ProviderRsaVerifier.create(publicKey);
                } catch (NoSuchProviderException e) {
                    // Fall back to the platform KeyFactory when the preferred provider is missing
                    KeyFactory keyFactory = (KeyFactory) SecurityEngines.KEY_FACTORY.policy.getInstance("RSA");
                    RsaPublicParams params = publicKey.params;
                    // The public key is rebuilt from the key's modulus and its parameters' public
                    // exponent.
                    RSAPublicKey rsaPublicKey = (RSAPublicKey) keyFactory.generatePublic(new RSAPublicKeySpec(publicKey.modulus, params.publicExponent));
                    HashKind signatureHash = (HashKind) dispatchHolder.convert(params.signatureHash);
                    // The output prefix is passed as a byte array. The LEGACY variant gets
                    // KeyDerivationBase.zeroByte as the last argument, and every other variant
                    // gets emptyBytes.
                    return new RsaSignatureVerifier(rsaPublicKey, signatureHash, (HashKind) dispatchHolder.convert(params.mgfHash), params.saltLength, publicKey.outputPrefix.toByteArray(), params.variant.equals(RsaVariant.LEGACY) ? KeyDerivationBase.zeroByte : KeyDerivationBase.emptyBytes);
                }
        }
    }

    @Override
    public void run(Context context) {
        switch (this.kind) {
            case 9:
                try {
                    // A null context skips the lookup, and when no utm_medium is stored nothing is
                    // cleared.
                    if (!TextUtils.isEmpty(context != null ? PreferenceStore.getString(context, "utm_medium", null) : null)) {
                        if (UtmAttributionHelper.isFromPreviousSession(context)) {
                            UtmAttributionHelper.clearStoredUtmParams(context);
                        }
                    }
                } catch (Exception e) {
                    // Failures are logged and swallowed, so this branch never throws to the
                    // executor.
                    Logger4.logError("PushTrackingReader", "[ATTRIBUTION] ERROR checking session for UTM params clearing", e);
                }
                break;
            default:
                try {
                    // The application preferences, PreferenceCache and the override file are
                    // touched in that order. A null context throws NullPointerException here,
                    // which the catch below logs like any other failure.
                    context.getApplicationContext().getSharedPreferences("com.cyratra.android.SHARED_PREFERENCES_KEY", 0);
                    PreferenceCache.warmUp(context);
                    context.getSharedPreferences("taboola_manifest_override", 0);
                } catch (Exception e) {
                    Logger4.logError("gre", "Error warming SharedPreferences", e);
                }
                break;
        }
    }

    public Bundleable valueKeyFromBundle(Bundle bundle) {
        switch (this.kind) {
            case 11:
                // Kind 11 restores a ThumbRating, and any other kind restores a TrackGroupArray
                // from the same bundle.
                return ThumbRating.CREATOR.fromBundle(bundle);
            default:
                return TrackGroupArray.CREATOR.fromBundle(bundle);
        }
    }

    public static DnsOptions.StaleDnsOptions.Builder applyMaxExpiredDelay(DnsOptions.StaleDnsOptions.Builder builder, Duration duration) {
        // Static wrapper that returns the builder, so calls can still be chained.
        return builder.setMaxExpiredDelay(duration);
    }

    public static void throwNullSubfield(int capacity, int subfieldIndex, Object value) {
        // capacity only presizes the builder. For example, index 2 with value "x" gives "Source
        // subfield 2 is present but null: x".
        throw new IllegalStateException(new StringBuilder(capacity).append((Object) "Source subfield ").append(subfieldIndex).append((Object) " is present but null: ").append(value).toString());
    }

    public static void throwIndexOutOfBounds(int capacity, Object prefix, int index, Object middle, int size) {
        // The four parts are joined with no separators added. For example, "Index: ", 5, ", Size:
        // ", 3 gives "Index: 5, Size: 3".
        throw new IndexOutOfBoundsException(new StringBuilder(capacity).append(prefix).append(index).append(middle).append(size).toString());
    }

    public static void throwIoFailure(int code, String statusMessage) {
        // The code follows the status message directly. For example, "HTTP " and 404 give "HTTP
        // 404". The checked IOException escapes without a throws clause.
        throw sneakyThrow(new IOException(new StringBuilder(statusMessage).append(code).toString()));
    }

    public static void throwInvalidParams(String msg) {
        // Throws the checked InvalidAlgorithmParameterException without declaring it.
        throw sneakyThrow(new InvalidAlgorithmParameterException(msg));
    }

    public static void throwIllegalState(String prefix, Object ref, Object errorCode, Object errorMessage, Object networkStack) {
        // The prefix and the four values are concatenated with no separators.
        throw new IllegalStateException(new StringBuilder(prefix).append(ref).append(errorCode).append(errorMessage).append(networkStack).toString().toString());
    }

    public static void throwIllegalArgument(StringBuilder builder, Object ref, Object errorCode, Object errorMessage) {
        // Appends to the caller's builder, so that builder is left changed when the exception
        // propagates.
        builder.append(ref).append(errorCode).append(errorMessage);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwIllegalStateEmpty() {
        throw new IllegalStateException();
    }

    public static void throwUnchecked() {
        // AbortException is thrown through sneakyThrow, so it propagates even if it is a checked
        // type.
        throw sneakyThrow(new AbortException());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and performs no check, so the original exception propagates
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
