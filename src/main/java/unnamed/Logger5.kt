package unnamed

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Rating
import com.google.android.exoplayer2.Timeline
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.protobuf.InvalidProtocolBufferException
import java.io.File
import java.nio.file.StandardOpenOption
import java.security.GeneralSecurityException

/**
 * variant selects the behaviour in apply, parseKey, createComponent and restoreFromBundle. The
 * remaining methods ignore it.
 */
class Logger5(val variant: Int) : ResultCallback5, CallbackSource, io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Predicate<Any>,
    InsetsListener,
    Bundleable.Creator<Bundleable>, Handler2, ResultSerializer, KeySerializer, Transformer, PrimitiveFactory {
    override fun onApplyWindowInsets(
        view: View,
        insets: InsetsWrapper
    ): InsetsWrapper? {
        val navbH = insets.impl
            .getInsets(2)

        // The cast fails unless the view's parent gives RelativeLayout params. The insets are
        // returned unchanged, so they are not consumed here.
        val slp = view.layoutParams as RelativeLayout.LayoutParams
        slp.bottomMargin = navbH.bottom
        view.setLayoutParams(slp)
        return insets
    }

    override fun onResult(i: Int) {
        // Only result code 0 counts as success. Every other value logs the error line.
        if (i == 0) {
            Log.i("PrivateServer", "SUBS ADDED")
        } else {
            Log.i("PrivateServer", "SUBS ADDED ERROR")
        }
    }

    override fun apply(item: Any): Any  {
        // Each branch casts item to its expected type and throws ClassCastException on a mismatch.
        return when(this.variant) {
            3 -> (item as WrappedValue).unwrap()
            5 -> {
                val response = item as MessageEntry
                when (EnumUtils.getMessageType(response.getContent().getKindCase())) {
                    // Message types 0 to 3 pass through wrapped in a Maybe. Any other type is
                    // logged and replaced by maybe.f.a.
                    0, 1, 2, 3 -> io.reactivex.Maybe.just(response)
                    else -> {
                        LocaleUtils.logFiltered("Filtering non-displayable message")
                        io.reactivex.internal.operators.maybe.f.a
                    }
                }
            }
            else -> (item as ValueBox).value
        }
    }

    // Heart, percentage, star or thumb rating by the type in key "0", through the player library.
    override fun fromBundle(bundle: Bundle): Rating = Rating.CREATOR.fromBundle(bundle)

    @Throws(GeneralSecurityException::class)
    override fun parseParameters(serialization: HtmlSerializer): CryptoParameters? {
        val parameters: com.google.crypto.tink.proto.KeyTemplate = serialization.payload as com.google.crypto.tink.proto.KeyTemplate
        // The type URL must match exactly. On a mismatch, Logs.failWith runs and null is the
        // result.
        return if (parameters.getTypeUrl() != "type.googleapis.com/google.crypto.tink.XAesGcmKey") {
            Logs.failWith(
                parameters.getTypeUrl(),
                "Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: "
            )
            null
        } else {
            // A parse error is rethrown as GeneralSecurityException with the proto error as its
            // cause.
            val format: com.google.crypto.tink.proto.XAesGcmKeyFormat = try {
                com.google.crypto.tink.proto.XAesGcmKeyFormat.parseFrom(
                    parameters.getValue(),
                    com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry()
                )
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("Parsing XAesGcmParameters failed: ", e)
            }
            // Only version 0 is accepted. The variant comes from the output prefix type and the
            // salt size from the stored params.
            if (format.getVersion() == 0) {
                return XAesGcmParams.create(
                    XAesGcmVariants.fromPrefixType(parameters.getOutputPrefixType()),
                    format.getParams().getSaltSize()
                )
            }
            Logs.fail("Only version 0 parameters are accepted")
            null
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun createPrimitive(key: BaseSource): Any? {
        // Any key that is not a BigIntegerBinding fails the cast with ClassCastException.
        return RsaSignerFactory.createRsaPkcs1Signer(
            key as BigIntegerBinding
        )
    }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(input: KeyParser): BaseSource? {
        val serializedKey: SerializedKeyData = input as SerializedKeyData
        // Variant 8 parses KmsAeadKey. Every other variant parses XChaCha20Poly1305Key.
        when(this.variant) {
            8 -> {
                // A wrong URL throws IllegalArgumentException, not GeneralSecurityException.
                return if (serializedKey.typeUrl != "type.googleapis.com/google.crypto.tink.KmsAeadKey") {
                    throw IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey")
                } else {
                    try {
                        val keyProto = com.google.crypto.tink.proto.KmsAeadKey.parseFrom(
                            serializedKey.value,
                            com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry()
                        )
                        if (keyProto.getVersion() != 0) {
                            throw GeneralSecurityException(
                                "KmsAeadKey are only accepted with version 0, got $keyProto"
                            )
                        } else {
                            val kekUri: String
                            kekUri = keyProto.getParams().getKeyUri()
                            // The record keeps only the KEK URI and parameters derived from the
                            // prefix type. No key bytes are read from the proto.
                            val parameters: KmsKeyVariant =
                                AeadProtoSerializationUtil.getAes256EaxParameters(serializedKey.outputPrefixType)
                            KmsKeyRecord.create(
                                KmsKeyParams(kekUri, parameters),
                                serializedKey.idRequirement
                            )
                        }
                    } catch (e: InvalidProtocolBufferException) {
                        throw GeneralSecurityException("Parsing KmsAeadKey failed: ", e)
                    }
                }
            }
            else -> {
                return if (serializedKey.typeUrl != "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
                    throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey")
                } else {
                    try {
                        val key: com.google.crypto.tink.proto.XChaCha20Poly1305Key =
                            com.google.crypto.tink.proto.XChaCha20Poly1305Key.parseFrom(
                                serializedKey.value,
                                com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry()
                            )
                        if (key.getVersion() == 0) {
                            XChaChaKeyRecord.create(
                                XChaChaVariants.fromPrefixType(serializedKey.outputPrefixType),
                                SecretBytesHolder(2, ByteSeq.copyFrom(key.getKeyValue().toByteArray())),
                                serializedKey.idRequirement
                            )
                        } else {
                            throw GeneralSecurityException("Only version 0 keys are accepted")
                        }
                    } catch (e: InvalidProtocolBufferException) {
                        // Unlike the KMS branch, a parse error here calls Logs.fail and yields
                        // null instead of rethrowing.
                        Logs.fail("Parsing XChaCha20Poly1305Key failed")
                        null
                    }
                }
            }
        }
    }

    override fun invoke(item: Any) {
        item as EventPayload
    }

    override fun createComponent(container: Dependencies): Any {
        when(this.variant) {
            // Variant 0 ignores the container.
            0 -> return ExecutorsRegistrar.b.get()
            else -> return FirebaseSessionsRegistrar.b(container)
        }
    }

    override fun then(task: AbstractTask2): Any {
        var reportDeleted = false
        // The result is true whenever enqueueing succeeded, even if the file delete failed. A
        // failed delete is only logged.
        if (task.isSuccessful()) {
            val report = task.getResult() as ReportEntry
            LogAndFactory.KIND_3.logDebug("Crashlytics report successfully enqueued to DataTransport: ${report.reportId}")
            val reportFile: File = report.reportFile
            if (reportFile.delete()) {
                LogAndFactory.KIND_3.logDebug("Deleted report file: ${reportFile.path}")
            } else {
                LogAndFactory.KIND_3.logWarning("Crashlytics could not delete report file: ${reportFile.path}", null)
            }
            reportDeleted = true
        } else {
            // On failure the file is left in place and false is returned.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException())
        }
        return reportDeleted
    }

    override fun test(item: Any): Boolean {
        // Any non-Boolean item throws ClassCastException.
        return !(item as Boolean)
    }

    /**
     * The second argument is discarded.
     */
    constructor(variant: Int, ignored: Any?) : this(variant)

    /**
     * Variant 9: MediaItem.ClippingConfiguration (keys start, end, live window, default position,
     * key frame); every other variant: Timeline.Period (index, duration, position, placeholder, ad
     * state), both through the player library's creators.
     */
    fun restoreFromBundle(bundle: Bundle): Bundleable {
        return when (this.variant) {
            9 -> MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle)
            else -> Timeline.Period.CREATOR.fromBundle(bundle)
        }
    }

    companion object {
        /**
         * Every helper below always throws, despite returning Unit.
         */
        @JvmStatic
        fun createNewOption(): StandardOpenOption {
            return StandardOpenOption.CREATE_NEW
        }
        @JvmStatic
        fun throwLengthTooLarge(i: Int, originalLength: Int, n: Int): Unit {
            // i is only the builder's initial capacity, not text. originalLength and n are joined
            // with no separator, so 12 and 34 give "Length too large: 1234".
            var message = StringBuilder(i).append("Length too large: ").append(originalLength).append(n).toString(); throw IllegalArgumentException(message)
        }
        @JvmStatic
        fun throwIndexOutOfBounds(i: Int, insertionIndex: Int, endChar: String): Unit {
            // insertionIndex is appended as a character, so 65 appends "A".
            throw IndexOutOfBoundsException(StringBuilder(endChar).append(i).append(insertionIndex.toChar()).toString())
        }
        @JvmStatic
        fun throwIllegalState(i: Int, message: String): Unit { throw IllegalStateException(StringBuilder(message).append(i).toString()) }
        @JvmStatic
        fun throwWithValue(o1: Any, message: String): Unit {
            val sb = StringBuilder(message).append(o1).toString()
            throw ValueException(sb)
        }
        @JvmStatic
        fun throwIllegalArgument(message: String) { throw IllegalArgumentException(message) }
        @JvmStatic
        fun throwIllegalArgumentDetails(currentString: String, currentLength: Any, extraLength: Int, baseLength: Any, verticalStrutLength: Int) {
            // The four values are appended without separators.
            throw IllegalArgumentException(StringBuilder(currentString).append(currentLength).append(extraLength).append(baseLength).append(verticalStrutLength).toString())
        }
        @JvmStatic
        fun throwIndexOutOfBoundsAppend(stringBuilder: StringBuilder, i: Int): Unit { stringBuilder.append(i); var str = stringBuilder.toString(); throw IndexOutOfBoundsException(str)  }
        @JvmStatic
        fun throwIllegalStateAppend(stringBuilder: StringBuilder, obj: Any?): Unit { stringBuilder.append(obj); var str = stringBuilder.toString(); throw IllegalStateException(str)  }
        @JvmStatic
        fun throwIllegalArgumentAppend(stringBuilder: StringBuilder, i: Int): Unit { stringBuilder.append(i); var str = stringBuilder.toString(); throw IllegalArgumentException(str)  }
    }
}
