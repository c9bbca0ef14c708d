package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.util.Log;
import android.view.autofill.AutofillValue;
import android.widget.ImageView;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.ApsExternalUserIdPayload;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.security.GeneralSecurityException;
import java.util.List;

/**
 * kind picks the branch in the methods that switch on it. Methods without a switch ignore it.
 */
public final class MultiPurposeHelper implements ParametersWriter, PrimitiveFactory, ParametersReader, CodecScorer,
        CurveFunction, ObjectConstructor, ViewBinder, ItemCallback, io.reactivex.functions.Consumer,
        ApsExternalUserIdPayload.ExternalIdsSource, io.reactivex.functions.Predicate, io.reactivex.functions.Function, KeySerializer,
        SizeComputer {

    public final int kind;

    public MultiPurposeHelper(int kind) {
        super();
        this.kind = kind;
    }

    public static AutofillValue asAutofillValue(Object obj) {
        return (AutofillValue) obj;
    }

    public static void throwIndexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    public static void setColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * msg and obj are concatenated with no separator added.
     */
    public static void throwAssertion(Object obj, String msg) {
        throw new AssertionError(new StringBuilder(msg).append(obj).toString());
    }

    public static void throwIllegalState(String message, Object arg1, Object arg2) {
        throw new IllegalStateException(new StringBuilder(message).append(arg1).append(arg2).toString());
    }

    @Override
    public void accept(Object obj) {
        // Only a fixed message is logged. The throwable itself is not recorded.
        Throwable t = (Throwable) obj;
        Log.e("FIAM.Headless", "Impression store write failure");
    }

    @Override
    public Object apply(Object obj) {
        // Every throwable maps to the same completable.i.a value, so the error does not reach
        // further.
        Throwable t = (Throwable) obj;
        return io.reactivex.Completable.complete();
    }

    // Platform software codecs rank first; on old releases the raw MTK decoder is ranked last
    @Override
    public int score(Object obj) {
        String name = ((CodecInfo) obj).name;
        // E.g. "c2.android.aac.decoder" scores 1. "OMX.MTK.AUDIO.DECODER.RAW" scores -1 below API
        // 26 and 0 from 26 on.
        if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            if (EmptyPayload.sdkInt < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                return -1;
            }
            return 0;
        }
        return 1;
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.o();
    }

    /**
     * kind 1 builds an AES-CTR-HMAC AEAD key template. Every other kind builds a KMS AEAD template
     * from the key URI.
     */
    @Override
    public HtmlSerializer serializeParameters(FeatureGate parameters) {
        switch (kind) {
            case 1: {
                CtrHmacAeadParams params = (CtrHmacAeadParams) parameters;
                KeyTemplateBuilder template = KeyTemplateProto.newBuilder();
                template.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
                ProtoBuilder keyFormat = CtrHmacKeyFormatProto.newBuilder();
                ProtoBuilder ctrKeyFormat = CtrKeyFormatProto.newBuilder();
                ProtoBuilder ctrParams = CtrParamsProto.newBuilder();
                int ivSize = params.ivSize;
                // copyOnWrite comes before each write to instance, so a message already returned
                // by build() is not altered.
                ctrParams.copyOnWrite();
                ((CtrParamsProto) ctrParams.instance).setIvSize(ivSize);
                CtrParamsProto builtCtrParams = (CtrParamsProto) ctrParams.build();
                ctrKeyFormat.copyOnWrite();
                ((CtrKeyFormatProto) ctrKeyFormat.instance).setParams(builtCtrParams);
                int aesKeySize = params.aesKeySize;
                ctrKeyFormat.copyOnWrite();
                ((CtrKeyFormatProto) ctrKeyFormat.instance).setKeySize(aesKeySize);
                CtrKeyFormatProto builtCtrKeyFormat = (CtrKeyFormatProto) ctrKeyFormat.build();
                keyFormat.copyOnWrite();
                ((CtrHmacKeyFormatProto) keyFormat.instance).setAesCtrKeyFormat(builtCtrKeyFormat);
                ProtoBuilder hmacKeyFormat = HmacKeyFormatProto.newBuilder();
                HmacParamsProto hmacParams = CtrHmacSerialization.toHmacParams(params);
                hmacKeyFormat.copyOnWrite();
                ((HmacKeyFormatProto) hmacKeyFormat.instance).setParams(hmacParams);
                int hmacKeySize = params.hmacKeySize;
                hmacKeyFormat.copyOnWrite();
                ((HmacKeyFormatProto) hmacKeyFormat.instance).setKeySize(hmacKeySize);
                HmacKeyFormatProto builtHmacKeyFormat = (HmacKeyFormatProto) hmacKeyFormat.build();
                keyFormat.copyOnWrite();
                ((CtrHmacKeyFormatProto) keyFormat.instance).setHmacKeyFormat(builtHmacKeyFormat);
                // Nested formats are built inside-out. CTR params go into the CTR format and HMAC
                // params into the HMAC format. Both go into the outer format, whose bytes become
                // the template value.
                template.setValue(((CtrHmacKeyFormatProto) keyFormat.build()).toByteString());
                template.setOutputPrefixType(CtrHmacSerialization.toOutputPrefixType(params.variant));
                return HtmlSerializer.create((KeyTemplateProto) template.build());
            }
            default: {
                KmsAeadParams params = (KmsAeadParams) parameters;
                KeyTemplateBuilder template = KeyTemplateProto.newBuilder();
                template.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsAeadKey");
                ProtoBuilder keyFormat = KmsKeyFormatProto.newBuilder();
                String keyUri = params.keyUri;
                keyFormat.copyOnWrite();
                ((KmsKeyFormatProto) keyFormat.instance).setKeyUri(keyUri);
                template.setValue(((KmsKeyFormatProto) keyFormat.build()).toByteString());
                template.setOutputPrefixType(KmsAeadSerialization.toOutputPrefixType(params.variant));
                return HtmlSerializer.create((KeyTemplateProto) template.build());
            }
        }
    }

    @Override
    public FeatureGate parseParameters(HtmlSerializer serialization) throws GeneralSecurityException {
        AeadParams result = null;
        switch (kind) {
            case 2: {
                KeyTemplateProto template = (KeyTemplateProto) serialization.keyTemplate;
                if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    EaxKeyFormatProto format;
                    try {
                        format = EaxKeyFormatProto.parseFrom(template.getValue(), ProtoExtensionRegistry.getEmptyRegistry());
                    } catch (KeyFormatParseException e) {
                        throw new GeneralSecurityException("Parsing AesEaxParameters failed: ", e);
                    }
                    ParametersBuilder builder = EaxParams.builder();
                    builder.setKeySizeBytes(format.getKeySize());
                    builder.setIvSizeBytes(format.getParams().getIvSize());
                    // The EAX format carries no tag size, so the default is used.
                    builder.useDefaultTagSize();
                    builder.variant = EaxSerialization.toVariant(template.getOutputPrefixType());
                    result = builder.buildEaxParameters();
                } else {
                    Logs.failWithValue(template.getTypeUrl(), "Wrong type URL in call to AesEaxProtoSerialization.parseParameters: ");
                }
                return result;
            }
            default: {
                KeyTemplateProto template = (KeyTemplateProto) serialization.keyTemplate;
                if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    GcmKeyFormatProto format;
                    try {
                        format = GcmKeyFormatProto.parseFrom(template.getValue(), ProtoExtensionRegistry.getEmptyRegistry());
                    } catch (KeyFormatParseException e) {
                        throw new GeneralSecurityException("Parsing AesGcmParameters failed: ", e);
                    }
                    // Only version 0 formats are accepted.
                    if (format.getVersion() == 0) {
                        ParametersBuilder builder = GcmParams.builder();
                        builder.setKeySizeBytes(format.getKeySize());
                        // The GCM format carries neither IV nor tag size, so both take the
                        // defaults.
                        builder.useDefaultIvSize();
                        builder.useDefaultTagSize();
                        builder.variant = GcmSerialization.toVariant(template.getOutputPrefixType());
                        result = builder.buildGcmParameters();
                    } else {
                        Logs.fail("Only version 0 parameters are accepted");
                    }
                } else {
                    Logs.failWithValue(template.getTypeUrl(), "Wrong type URL in call to AesGcmProtoSerialization.parseParameters: ");
                }
                return result;
            }
        }
    }

    @Override
    public void bindVisibility(ImageView view, int state) {
        if (view != null) {
            int visibility;
            if (state == 2) {
                visibility = 8;
            } else {
                visibility = 0;
            }

            view.setVisibility(visibility);
        }
    }

    @Override
    public List get() {
        return AdRegistration.getApsExternalUserIdList();
    }

    @Override
    public Object createPrimitive(NumberUtils entry) throws GeneralSecurityException {
        SerializedKey key = ((PrefixedKeyEntry) entry).key;
        Integer idRequirement = key.idRequirement;
        key.keyMaterialType.ordinal();
        ParsedKeyProto keyProto = (ParsedKeyProto) ProtoParserRegistry.INSTANCE
                .getParser(key.typeUrl, ParsedKeyProto.class).parse(key.value);
        switch (key.outputPrefixType.ordinal()) {
            case 1: {
                OutputPrefix.tinkPrefix(idRequirement).toByteArray();
                break;
            }
            case 2: {
                OutputPrefix.legacyPrefix(idRequirement).toByteArray();
                break;
            }
            case 3: {
                OutputPrefix.EMPTY.toByteArray();
                break;
            }
            case 4: {
                OutputPrefix.legacyPrefix(idRequirement).toByteArray();
                break;
            }
            default: {
                Logs.fail("unknown output prefix type");
                return null;
            }
        }

        return new AeadPrimitive();
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            case 13: {
                CallbackTarget target = (CallbackTarget) obj;
                return;
            }
            default: {
                CallbackTarget target = (CallbackTarget) obj;
                return;
            }
        }
    }

    // sRGB transfer curve to linear, applied to the magnitude with the sign kept
    @Override
    public double transform(double value) {
        double magnitude;
        if (value < 0.0) {
            magnitude = -value;
        } else {
            magnitude = value;
        }

        // The constants are 1/1.055, 0.055/1.055 and 1/12.92. E.g. 0.5 gives about 0.214, -0.5
        // gives about -0.214, and 0.04 falls in the linear part, giving about 0.0031.
        return Math.copySign(magnitude >= 0.04045
                ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                : magnitude * 0.07739938080495357, value);
    }

    @Override
    public SerializedKey serializeKey(NumberUtils entry) throws GeneralSecurityException {
        switch (kind) {
            case 4: {
                GcmSivKeyEntry key = (GcmSivKeyEntry) entry;
                ProtoBuilder keyProto = GcmSivKeyProto.newBuilder();
                byte[] bytes = ((SourceFlow) key.keyBytes.data).toByteArray();
                ByteArrayView keyValue = ByteInput.copyFrom(0, bytes.length, bytes);
                keyProto.copyOnWrite();
                ((GcmSivKeyProto) keyProto.instance).setKeyValue(keyValue);
                ByteArrayView value = ((GcmSivKeyProto) keyProto.build()).toByteString();
                OutputPrefixKind prefixType = GcmSivSerialization.toOutputPrefixType(key.parameters.variant);
                Integer idRequirement = key.idRequirement;
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.AesGcmSivKey", value,
                        ConnectionResultHolder.SYMMETRIC, prefixType, idRequirement);
            }
            default: {
                EcdsaKeyEntry key = (EcdsaKeyEntry) entry;
                ByteArrayView value = EcdsaSerialization.toPublicKeyProto(key).toByteString();
                OutputPrefixKind prefixType = EcdsaSerialization.toOutputPrefixType(key.parameters.variant);
                Integer idRequirement = key.idRequirement;
                return SerializedKey.create("type.googleapis.com/google.crypto.tink.EcdsaPublicKey", value,
                        ConnectionResultHolder.ASYMMETRIC_PUBLIC, prefixType, idRequirement);
            }
        }
    }

    @Override
    public boolean test(Object obj) {
        // The filter must return a Boolean. A null result throws NullPointerException on unboxing.
        return (Boolean) ItemFilters.filter.invoke(obj);
    }

}
