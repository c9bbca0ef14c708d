package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import android.graphics.Insets;
import android.net.Uri;
import android.os.Bundle;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.PosixFilePermission;
import java.security.GeneralSecurityException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One instance serves many callback interfaces. The kind value picks the branch in accept and
 * parseParameters, and the other methods ignore it.
 */
public final class ErrorLogger
        implements Function, Consumer, KeySerializer, PrimitiveFactory, com.google.android.exoplayer2.Bundleable.Creator, ResultSerializer,
        tv.melsadex.sdk.internal.z0
{

        // Selects which behaviour the shared callbacks below take.
        public final int kind;

        public ErrorLogger(int kind)
        {
                this.kind = kind;
        }

	public static int rightInset(Insets insets) {
		return insets.right;
	}

	public static StandardOpenOption readOption() {
		return StandardOpenOption.READ;
	}

	public static PosixFilePermission othersExecutePermission() {
		return PosixFilePermission.OTHERS_EXECUTE;
	}

	// The helpers below only build a message and throw.
	public static void throwUnsupported() {
		throw new UnsupportedOperationException();
	}

	/**
	 * The message is first, second, third and fourth appended in that order. Capacity only
	 * presizes the builder and adds no text.
	 */
	public static void throwIoException(int capacity, Object first, int second, Object third, int fourth) throws IOException {
		String message = new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
		throw new IOException(message);
	}

	public static void throwIllegalState(Object value) {
		throw new IllegalStateException(value.toString());
	}

	/**
	 * The error offset is always 0, whatever the value.
	 */
	public static void throwParseException(Object value, String prefix) throws ParseException {
		String message = new StringBuilder(prefix).append(value).toString();
		throw new ParseException(message, 0);
	}

	public static void throwIndexOutOfBounds(String message) {
		throw new IndexOutOfBoundsException(message);
	}

	public static void throwNumberFormat(String prefix, Object first, Object second) {
		String message = new StringBuilder(prefix).append(first).append(second).toString();
		throw new NumberFormatException(message);
	}

	public static void throwIllegalStateWithCause(String message, Throwable cause) {
		throw new IllegalStateException(message, cause);
	}

	/**
	 * The value is appended to the caller's builder, so that builder is changed even though this
	 * method only throws.
	 */
	public static void throwIllegalArgumentInt(StringBuilder builder, int value) {
		builder.append(value);
		String message = builder.toString();
		throw new IllegalArgumentException(message.toString());
	}

	public static void throwIllegalArgumentPair(StringBuilder builder, Object first, Object second) {
		builder.append(first);
		builder.append(second);
		String message = builder.toString();
		throw new IllegalArgumentException(message);
	}

	public static void throwWrapped(Throwable cause) {
		throw new RuntimeException(cause);
	}

	public static void throwIllegalStateAppended(Object value, String prefix) {
		String message = new StringBuilder(prefix).append(value).toString();
		throw new IllegalStateException(message);
	}

	public static void throwIllegalStateWithPrefix(Object value, String prefix) {
		String message = new StringBuilder(prefix).append(value).toString().toString();
		throw new IllegalStateException(message);
	}

        @Override
        public void a(String message)
        {
                boolean verbose = tv.melsadex.sdk.internal.u0.O;
        }

        @Override
        public void accept(Object obj)
        {
                // Kind 3 treats obj as a read failure and logs it. Every other kind expects a
                // Pair3, and getClass throws NullPointerException when its second is null.
                switch (kind) {
                case 3:
				Throwable error = (Throwable) obj;
				LocaleUtils.log("Impression store read fail: " + error.getMessage());
				return;

			default:
				Pair3 pair = (Pair3) obj;
				pair.second.getClass();
		}
	}

	@Override
	public Object apply(Object responseBox) {
		return ((ConfigMessage3) responseBox).value();
	}

	@Override
	public com.google.android.exoplayer2.Tracks.Group fromBundle(Bundle bundle) {
		// A track group with its per-track support and selection flags, through the player library.
		return com.google.android.exoplayer2.Tracks.Group.CREATOR.fromBundle(bundle);
	}

	@Override
	public FeatureGate parseParameters(HtmlSerializer tinkKey) throws GeneralSecurityException {
		// Kind 7 parses KMS AEAD parameters, and every other kind parses XChaCha20Poly1305
		// parameters.
		switch (kind) {
			case 7:
				SerializedParameters legacyLight = (SerializedParameters) tinkKey.secondary;

				// The type URL must match exactly. A mismatch is reported and returns null, while
				// a malformed payload throws GeneralSecurityException.
				if (legacyLight.typeUrl().equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
					com.google.crypto.tink.proto.KmsAeadKeyFormat format;
					try {
						format = com.google.crypto.tink.proto.KmsAeadKeyFormat.parseFrom(
								legacyLight.value(), com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
					} catch (InvalidProtocolBufferException e) {
						throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e);
					}
					return new LegacyKmsAeadParams(
							format.getKeyUri(),
							KmsAeadVariants.fromOutputPrefix(legacyLight.outputPrefixType()));
				}
				Logs.reportWithValue(
						legacyLight.typeUrl(),
						"Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: ");
				return null;

			default:
				SerializedParameters tinkLight = (SerializedParameters) tinkKey.secondary;

				if (!tinkLight.typeUrl().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
					Logs.reportWithValue(
							tinkLight.typeUrl(),
							"Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseParameters: ");
					return null;
				}
				com.google.crypto.tink.proto.XChaCha20Poly1305KeyFormat params;
				try {
					params = com.google.crypto.tink.proto.XChaCha20Poly1305KeyFormat.parseFrom(
							tinkLight.value(), com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());
				} catch (InvalidProtocolBufferException e) {
					throw new GeneralSecurityException("Parsing XChaCha20Poly1305Parameters failed: ", e);
				}
				// Any version other than 0 is reported and returns null rather than throwing.
				if (params.getVersion() != 0) {
					Logs.report("Only version 0 parameters are accepted");
					return null;
				}
				XChaChaVariant variant = XChaChaVariants.fromOutputPrefix(tinkLight.outputPrefixType());
				return new ezg(variant);
		}
	}

	@Override
	public Object serialize(NumberUtils key) throws GeneralSecurityException {
		KmsBackedKey legacyKmsKey =
				(KmsBackedKey) key;
		// The key URI is validated before the client lookup, so a bad URI fails before any client
		// is fetched.
		KmsUris.validate(legacyKmsKey.parameters.keyUri);
		KmsClientHandle client = KmsClientRegistry.get(legacyKmsKey.parameters.keyUri);
		SourceFlow
				legacyParams = (legacyKmsKey.outputPrefix);
		// The output prefix bytes go to the AEAD wrapper.
		return new PrefixedKmsAead(client, legacyParams.prefixBytes());
	}

	@Override
	public NumberUtils parsePrivateKey(SerializedKey key) throws GeneralSecurityException {
		SerializedProtoKey protoKey =
				(SerializedProtoKey) key;

		// A wrong type URL is reported and returns null instead of throwing.
		if (!protoKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey")) {
			Logs2.reportWithValue(
					protoKey.typeUrl,
					"Wrong type URL in call to RsaSsaPssProtoSerialization.parsePrivateKey: ");
			return null;
		}

		try {
			com.google.crypto.tink.proto.RsaSsaPssPrivateKey privateKey =
					com.google.crypto.tink.proto.RsaSsaPssPrivateKey.parseFrom(
							protoKey.value, com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry());

			// The private key and its nested public key must both be version 0. This exception is
			// not caught below, so it reaches the caller.
			if (privateKey.getVersion() != 0) {
				throw new GeneralSecurityException("Only version 0 keys are accepted");
			}
			com.google.crypto.tink.proto.RsaSsaPssPublicKey publicKey = privateKey.getPublicKey();

			if (publicKey.getVersion() != 0) {
				throw new GeneralSecurityException("Only version 0 keys are accepted");
			}
			BigInteger modulus = AppLocaleSource.toBigInteger(publicKey.getN().toByteArray());
			// Modulus size comes from the modulus bit length, e.g. a 2048-bit modulus gives 2048.
			int bits = modulus.bitLength();
			BigInteger e = AppLocaleSource.toBigInteger(publicKey.getE().toByteArray());
			RsaPssParamsBuilder protoBuilder = RsaPssParams.builder();
			protoBuilder.signatureHash = (HashKind) RsaPssConverters.HASH_TYPES.fromEnum(publicKey.getParams().getSigHash());
			protoBuilder.mgf1Hash = (HashKind) RsaPssConverters.HASH_TYPES.fromEnum(publicKey.getParams().getMgf1Hash());
			protoBuilder.publicExponent = e;
			protoBuilder.modulusSize = bits;
			protoBuilder.setSaltLength(publicKey.getParams().getSaltLength());
			protoBuilder.variant = (PssVariant) RsaPssConverters.VARIANTS.fromEnum(protoKey.outputPrefixType);
			RsaPssParams pubParams = protoBuilder.create();
			com.google.crypto.tink.signature.RsaSsaPssPublicKey pubKey = com.google.crypto.tink.signature.RsaSsaPssPublicKey.builder()
					.setParameters(pubParams).setModulus(modulus).setIdRequirement(protoKey.idRequirement).build();
			PrivateKeyBuilder outputBuilder2 = new PrivateKeyBuilder(0);
			outputBuilder2.privateExponent = null;
			outputBuilder2.primeP = null;
			outputBuilder2.primeQ = null;
			outputBuilder2.primeExponentP = null;
			outputBuilder2.primeExponentQ = null;
			outputBuilder2.crtCoefficient = null;
			outputBuilder2.publicKey = pubKey;
			outputBuilder2.primeP = (RsaPssConverters.toSecret(privateKey.getP()));
			outputBuilder2.primeQ = (RsaPssConverters.toSecret(privateKey.getQ()));
			outputBuilder2.privateExponent = (RsaPssConverters.toSecret(privateKey.getD()));
			outputBuilder2.primeExponentP = (RsaPssConverters.toSecret(privateKey.getDp()));
			outputBuilder2.primeExponentQ = (RsaPssConverters.toSecret(privateKey.getDq()));
			outputBuilder2.crtCoefficient = (RsaPssConverters.toSecret(privateKey.getCrt()));
			return outputBuilder2.build();
		} catch (InvalidProtocolBufferException | IllegalArgumentException e) {
			Logs.report("Parsing RsaSsaPssPrivateKey failed");
			return null;
		}
	}

	@Override
	public o91 parseUriLabel(Bundle bundle) {
		// Absent bundle entries leave null URI, label or extras.
		ModuleHost receiver = new ModuleHost(7);
		receiver.first = ((Uri) bundle.getParcelable(UriLabel.FIELD_URI));
		receiver.second = (bundle.getString(UriLabel.FIELD_LABEL));
		receiver.third = (bundle.getBundle(UriLabel.FIELD_EXTRA));
		return new UriLabel(receiver);
	}
}
