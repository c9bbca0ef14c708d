package unnamed;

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
public final class TaskDispatcher2 implements BundleValueCreator, PrimitiveFactory, FormatFilter, ParametersSerializerFunction, ListTransform, TBLBackgroundExecutors.ContextTask, ValueKeyCreator, ElementListener, KeySerializationSource, ComponentCreator {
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
     * Rebuilds a DrmConfig from a Bundle. A missing scheme key throws NullPointerException, and a
     * malformed scheme throws from UUID.fromString.
     */
    @Override
    public BundleValue fromBundle(Bundle bundle) {
        UUID uuid = UUID.fromString(Objects.requireNonNull(bundle.getString(DrmConfig.KEY_SCHEME)));
        Uri licenseUri = (Uri) bundle.getParcelable(DrmConfig.KEY_LICENSE_URI);
        MetadataResult headers = MetadataResult.EMPTY;
        Bundle bundle2 = bundle.getBundle(DrmConfig.KEY_REQUEST_HEADERS);
        Bundle bundle3 = Bundle.EMPTY;
        // A missing headers bundle becomes Bundle.EMPTY, and the identity checks below then leave
        // headers as MetadataResult.EMPTY. A present but empty bundle still builds an empty map.
        if (bundle2 == null) {
            bundle2 = bundle3;
        }
        if (bundle2 != bundle3) {
            HashMap map = new HashMap();
            if (bundle2 != bundle3) {
                for (String key : bundle2.keySet()) {
                    String string = bundle2.getString(key);
                    // getString returns null for keys whose value is not a String, so such entries
                    // are dropped.
                    if (string != null) {
                        map.put(key, string);
                    }
                }
            }
            headers = MetadataResult.copyOf(map);
        }
        boolean multiSession = bundle.getBoolean(DrmConfig.KEY_MULTI_SESSION, false);
        boolean playClearContent = bundle.getBoolean(DrmConfig.KEY_PLAY_CLEAR_CONTENT, false);
        boolean forceDefaultLicenseUri = bundle.getBoolean(DrmConfig.KEY_FORCE_DEFAULT_LICENSE_URI, false);
        String trackTypesKey = DrmConfig.KEY_FORCED_TRACK_TYPES;
        ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(trackTypesKey);
        // Missing forced track types default to an empty list.
        if (integerArrayList == null) {
            integerArrayList = new ArrayList<>();
        }
        FrozenList trackTypes = FrozenList.copyOf(integerArrayList);
        byte[] keySetId = bundle.getByteArray(DrmConfig.KEY_KEY_SET_ID);
        // Defaults are set first and then overwritten field by field.
        macThread mac = new macThread(0);
        mac.scheme = uuid;
        mac.requestHeaders = MetadataResult.EMPTY;
        mac.forcedTrackTypes = RegularFrozenList.EMPTY;
        mac.licenseUri = licenseUri;
        mac.requestHeaders = MetadataResult.copyOf(headers);
        mac.multiSession = multiSession;
        mac.forceDefaultLicenseUri = forceDefaultLicenseUri;
        mac.playClearContent = playClearContent;
        mac.forcedTrackTypes = FrozenList.copyOf(trackTypes);
        // The key set id is copied so the config does not share the array held by the bundle. A
        // missing id stays null.
        mac.keySetId = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
        return new DrmConfig(mac);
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

    @Override
    public ValueKey valueKeyFromBundle(Bundle bundle) {
        switch (this.kind) {
            case 11:
                // Keys are base-36 strings of small integers, so 0, 1 and 2 become "0", "1" and
                // "2". Field "0" must hold 3.
                com.google.android.exoplayer2.util.Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 3);
                // If key "1" is false, the no-argument ThumbsRating is built. Otherwise key "2"
                // supplies the value.
                return bundle.getBoolean(Integer.toString(1, 36), false) ? new ThumbsRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new ThumbsRating();
            default:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                // A missing list yields an item list with no selections.
                return new ItemList5((Selection2[]) (parcelableArrayList == null ? RegularFrozenList.EMPTY : LocaleUtils.fromBundleList(Selection2.CREATOR, parcelableArrayList)).toArray(new Selection2[0]));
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
