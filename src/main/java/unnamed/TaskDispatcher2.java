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

/**
 * Several interface methods branch on kind. createPrimitive treats 5 specially, run treats 9
 * specially, and valueKeyFromBundle treats 11 specially. Every other value takes the default
 * branch.
 */
public final class TaskDispatcher2 implements Bundleable.Creator<MediaItem.DrmConfiguration>, PrimitiveFactory, FormatFilter, ParametersSerializerFunction, ListTransform, TBLBackgroundExecutors.ContextTask, ElementListener, KeySerializationSource, ComponentCreator {
    public final int kind;

    public TaskDispatcher2(int kind) {
        this.kind = kind;
    }

    /**
     * Maps each WorkSpecRecord to a WorkStatusInfo, keeping input order. A null list returns null,
     * not an empty collection.
     */
    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        if (list == null) {
            return null;
        }
        List specList = list;
        Iterable iterable = specList;
        Collection collection = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault(specList, 10));
        Iterator<WorkSpecRecord> it = iterable.iterator();
        while (it.hasNext()) {
            WorkSpecRecord spec = it.next();
            WorkSpecState state = spec.state;
            List<WorkData> progressList = spec.progress;
            boolean progressEmpty = progressList.isEmpty();
            WorkData progress = WorkData.EMPTY;
            // Only the first progress entry is reported. A spec with no progress reports
            // WorkData.EMPTY.
            if (progressEmpty) {
                progress = WorkData.EMPTY;
            } else {
                progress = progressList.get(0);
            }
            // A malformed id makes UUID.fromString throw IllegalArgumentException, which aborts
            // the whole conversion.
            UUID id = UUID.fromString(spec.id);
            // Copying into a new HashSet collapses duplicate tags, and the result holds its own
            // set rather than the spec's collection.
            HashSet tags = new HashSet(spec.tags);
            WorkData output = spec.output;
            int runAttemptCount = spec.runAttemptCount;
            int generation = spec.generation;
            WorkConstraints constraints = spec.constraints;
            long initialDelay = spec.initialDelay;
            long intervalDuration = spec.intervalDuration;
            // An interval of 0 marks one-time work, which gets no PeriodInfo.
            PeriodInfo periodInfo = intervalDuration == 0 ? null : new PeriodInfo(intervalDuration, spec.flexDuration);
            WorkSpecState enqueued = WorkSpecState.ENQUEUED;
            // Long.MAX_VALUE stays as the next run time for every state except ENQUEUED.
            long nextRunTime = Long.MAX_VALUE;
            if (state == enqueued) {
                String tag = WorkState.TAG;
                // An enqueued spec that has already run at least once is passed as retrying.
                boolean retrying = spec.state == enqueued && runAttemptCount > 0;
                int backoffPolicy = spec.backoffPolicy;
                long backoffDelay = spec.backoffDelayDuration;
                long lastEnqueueTime = spec.lastEnqueueTime;
                int periodCount = spec.periodCount;
                // The periodic flag is derived from a nonzero interval, the same test used for
                // periodInfo.
                long computedRunTime = WorkScheduleMath.nextRunTime(retrying, runAttemptCount, backoffPolicy, backoffDelay, lastEnqueueTime, periodCount, intervalDuration != 0, initialDelay, spec.flexDuration, intervalDuration, spec.nextScheduleTimeOverride);
                nextRunTime = computedRunTime;
            }
            collection.add(new WorkStatusInfo(id, state, tags, output, progress, runAttemptCount, generation, constraints, initialDelay, periodInfo, nextRunTime, spec.stopReason, spec.workerClassName));
        }
        return collection;
    }

    @Override
    public void onElement(ElementGroup group, GroupElement element, boolean flag) {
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

    /**
     * Builds a key template for an RSA SSA PKCS1 private key from the settings.
     */
    @Override
    public SerializedParameters serialize(KeyParameters keyParameters) throws GeneralSecurityException {
        RsaPkcs1Settings settings = (RsaPkcs1Settings) keyParameters;
        KeyTemplateBuilder templateBuilder = KeyTemplateProto.newBuilder();
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey");
        ProtoBuilder formatBuilder = RsaKeyFormatProto.newBuilder();
        ProtoBuilder paramsBuilder = RsaParamsProto.newBuilder();
        HashTypeProto hashType = (HashTypeProto) RsaProtoConverter.HASH_TYPES.convert(settings.hashType);
        // copyOnWrite must precede every direct write to builder.instance. Otherwise the write
        // could change a message an earlier build() already returned.
        paramsBuilder.copyOnWrite();
        ((RsaParamsProto) paramsBuilder.instance).setHashType(hashType);
        RsaParamsProto params = (RsaParamsProto) paramsBuilder.build();
        formatBuilder.copyOnWrite();
        ((RsaKeyFormatProto) formatBuilder.instance).setParams(params);
        int modulusSize = settings.modulusSizeInBits;
        formatBuilder.copyOnWrite();
        ((RsaKeyFormatProto) formatBuilder.instance).setModulusSizeInBits(modulusSize);
        ProtoBytes publicExponent = RsaProtoConverter.encodeBigInteger(settings.publicExponent);
        formatBuilder.copyOnWrite();
        ((RsaKeyFormatProto) formatBuilder.instance).setPublicExponent(publicExponent);
        // The template value is the serialized key format, so params, modulus size and exponent
        // must all be set before this line.
        templateBuilder.setValue(((RsaKeyFormatProto) formatBuilder.build()).toByteString());
        templateBuilder.setOutputPrefixType((PrefixType) RsaProtoConverter.VARIANTS.convert(settings.variant));
        return SerializedParameters.of((KeyTemplateProto) templateBuilder.build());
    }

    @Override
    public boolean accepts(MediaFormatInfo format) {
        int apiLevel = DeviceInfo.apiLevel;
        int code = format.code;
        // Acceptance depends only on whether format.code is in CodeSets.SUPPORTED.
        return CodeSets.SUPPORTED.contains(code);
    }

    @Override
    public Object createPrimitive(BaseSource baseSource) throws GeneralSecurityException {
        // Case 5 requires a PrefixedKeyEntry and the default requires an RsaPublicKeyInfo. Any
        // other source fails the cast with ClassCastException.
        switch (this.kind) {
            case 5:
                ProtoKeyRecord keyRecord = ((PrefixedKeyEntry) baseSource).key;
                keyRecord.materialType.ordinal();
                KeyPrimitive primitive = (KeyPrimitive) KeyRegistry.INSTANCE.managerFor(keyRecord.typeUrl, KeyPrimitive.class).primitiveFrom(keyRecord.value);
                LegacyKeyChecks.check(keyRecord);
                keyRecord.prefixType.equals(PrefixType.LEGACY);
                return new LegacyKeyPrimitive();
            default:
                RsaPublicKeyInfo publicKey = (RsaPublicKeyInfo) baseSource;
                DispatchHolder dispatchHolder = KeyDerivationBase.hkdfParams;
                try {
                    // The provider-backed verifier is tried first. Only NoSuchProviderException
                    // leads to the fallback, and other failures propagate.
                    return ProviderRsaVerifier.create(publicKey);
                } catch (NoSuchProviderException e) {
                    // Fall back to the platform KeyFactory when the preferred provider is missing
                    KeyFactory keyFactory = (KeyFactory) SecurityEngines.KEY_FACTORY.policy.getInstance("RSA");
                    RsaPublicParams params = publicKey.params;
                    RSAPublicKey rsaPublicKey = (RSAPublicKey) keyFactory.generatePublic(new RSAPublicKeySpec(publicKey.modulus, params.publicExponent));
                    HashKind signatureHash = (HashKind) dispatchHolder.convert(params.signatureHash);
                    // The LEGACY variant passes KeyDerivationBase.zeroByte, and every other
                    // variant passes emptyBytes.
                    return new RsaSignatureVerifier(rsaPublicKey, signatureHash, (HashKind) dispatchHolder.convert(params.mgfHash), params.saltLength, publicKey.outputPrefix.toByteArray(), params.variant.equals(RsaVariant.LEGACY) ? KeyDerivationBase.zeroByte : KeyDerivationBase.emptyBytes);
                }
        }
    }

    @Override
    public Object create(Dependencies dependencies) {
        return TransportRegistrar.c(dependencies);
    }

    @Override
    public ProtoKeyRecord getSerialization(BaseSource baseSource) {
        // Returns the stored key record itself, not a copy.
        ProtoKeyRecord keyRecord = ((PrefixedKeyEntry) baseSource).key;
        keyRecord.materialType.ordinal();
        return keyRecord;
    }

    @Override
    public void run(Context context) {
        switch (this.kind) {
            case 9:
                try {
                    // With a null context, isEmpty(null) is true, so nothing is cleared. Params
                    // are cleared only when utm_medium is stored and belongs to a previous
                    // session.
                    if (!TextUtils.isEmpty(context != null ? PreferenceStore.getString(context, "utm_medium", null) : null)) {
                        if (UtmAttributionHelper.isFromPreviousSession(context)) {
                            UtmAttributionHelper.clearStoredUtmParams(context);
                        }
                    }
                } catch (Exception e) {
                    // Failures are logged and never rethrown to the executor.
                    Logger4.logError("PushTrackingReader", "[ATTRIBUTION] ERROR checking session for UTM params clearing", e);
                }
                break;
            default:
                try {
                    // A null context throws NullPointerException here, which is caught and logged
                    // below.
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
                return ThumbRating.CREATOR.fromBundle(bundle);
            default:
                return TrackGroupArray.CREATOR.fromBundle(bundle);
        }
    }

    public static DnsOptions.StaleDnsOptions.Builder applyMaxExpiredDelay(DnsOptions.StaleDnsOptions.Builder builder, Duration duration) {
        return builder.setMaxExpiredDelay(duration);
    }

    public static void throwNullValue() {
        throw new JsonDataError("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    /**
     * capacity only presizes the StringBuilder and does not affect the message.
     */
    public static void throwNullSubfield(int capacity, int subfieldIndex, Object value) {
        throw new IllegalStateException(new StringBuilder(capacity).append((Object) "Source subfield ").append(subfieldIndex).append((Object) " is present but null: ").append(value).toString());
    }

    public static void throwIndexOutOfBounds(int capacity, Object prefix, int index, Object middle, int size) {
        throw new IndexOutOfBoundsException(new StringBuilder(capacity).append(prefix).append(index).append(middle).append(size).toString());
    }

    /**
     * The message is statusMessage followed by code, so "status " and 503 give "status 503".
     */
    public static void throwIoFailure(int code, String statusMessage) {
        throw sneakyThrow(new IOException(new StringBuilder(statusMessage).append(code).toString()));
    }

    public static void throwInvalidParams(String msg) {
        // sneakyThrow never returns, and the outer throw only satisfies the compiler. The checked
        // exception escapes without a throws clause.
        throw sneakyThrow(new InvalidAlgorithmParameterException(msg));
    }

    public static void throwIllegalState(String prefix, Object ref, Object errorCode, Object errorMessage, Object networkStack) {
        throw new IllegalStateException(new StringBuilder(prefix).append(ref).append(errorCode).append(errorMessage).append(networkStack).toString().toString());
    }

    /**
     * The caller's builder is mutated before the exception is thrown.
     */
    public static void throwIllegalArgument(StringBuilder builder, Object ref, Object errorCode, Object errorMessage) {
        builder.append(ref).append(errorCode).append(errorMessage);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwIllegalStateEmpty() {
        throw new IllegalStateException();
    }

    public static void throwUnchecked() {
        throw sneakyThrow(new AbortException());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so the cast is unchecked and the
        // original exception propagates unchanged.
        throw (T) thrown;
    }
}
