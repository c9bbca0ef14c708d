/*
 * Converts SessionConfigs to and from a kotlinx.serialization structure of five named elements.
 * serialize writes each field at its fixed index. deserialize reads elements in whatever order the
 * decoder yields them, records each index it sees in a bitmask, and passes the values and the mask
 * to the SessionConfigs constructor. The single instance and its descriptor are built once in the
 * static block and reused by every call, and the descriptor's element order links both directions.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for SessionConfigs with five nullable elements at fixed indices 0 to 4. All five are
 * required: a structure missing one is reported through SessionConfigs' field-mask constructor.
 */
public final class SessionConfigsSerializer implements GeneratedSerializer {

    /**
     * The one instance the companion returns; it has no per-call fields, so each call works only
     * on its encoder or decoder.
     */
    public static final SessionConfigsSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        SessionConfigsSerializer serializer = new SessionConfigsSerializer();
        INSTANCE = serializer;
        // Element indices here must match serialize, deserialize and childSerializers.
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.google.firebase.sessions.settings.SessionConfigs", serializer, 5);
        // false marks each element as not optional; the names given here are the keys written and
        // expected, so renaming one changes the stored format.
        classDescriptor.addElement("sessionsEnabled", false);
        classDescriptor.addElement("sessionSamplingRate", false);
        classDescriptor.addElement("sessionTimeoutSeconds", false);
        classDescriptor.addElement("cacheDurationSeconds", false);
        classDescriptor.addElement("cacheUpdatedTimeSeconds", false);
        descriptor = classDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SessionConfigs configs = (SessionConfigs) value;
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        // Every element write must sit between beginStructure and endStructure on the same
        // descriptor.
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Each field goes through the nullable path, so a null field is handed to the encoder as
        // null instead of failing.
        output.encodeNullableSerializableElement(serialDesc, 0, BooleanSerializer.INSTANCE, configs.sessionsEnabled);
        output.encodeNullableSerializableElement(serialDesc, 1, DoubleSerializer.INSTANCE, configs.sessionSamplingRate);
        output.encodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, configs.sessionTimeoutSeconds);
        output.encodeNullableSerializableElement(serialDesc, 3, IntSerializer.INSTANCE, configs.cacheDurationSeconds);
        output.encodeNullableSerializableElement(serialDesc, 4, LongSerializer.INSTANCE, configs.cacheUpdatedTimeSeconds);
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order must follow the descriptor's indices: index 1 is Double and index 4 is Long,
        // matching serialize and deserialize.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // SessionConfigs has no type parameters, so the library default is used.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        // Each value starts null and is passed back as the previous value, so an element absent
        // from the input stays null.
        Object sessionsEnabled = null;
        Object samplingRate = null;
        Object timeoutSeconds = null;
        Object cacheDuration = null;
        Object cacheUpdated = null;
        // Bit i is set once element i is read; SessionConfigs checks that all five bits are set.
        int mask = 0;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                // -1 means the structure has no more elements.
                case -1:
                    reading = false;
                    break;
                case 0:
                    sessionsEnabled = input.decodeNullableSerializableElement(serialDesc, 0, BooleanSerializer.INSTANCE, sessionsEnabled);
                    // Worked example: if only elements 0, 2 and 4 arrive, mask is 1|4|16 = 21, not
                    // 31, so indices 1 and 3 are reported missing.
                    mask |= 1;
                    break;
                case 1:
                    samplingRate = input.decodeNullableSerializableElement(serialDesc, 1, DoubleSerializer.INSTANCE, samplingRate);
                    mask |= 2;
                    break;
                case 2:
                    timeoutSeconds = input.decodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, timeoutSeconds);
                    mask |= 4;
                    break;
                case 3:
                    cacheDuration = input.decodeNullableSerializableElement(serialDesc, 3, IntSerializer.INSTANCE, cacheDuration);
                    mask |= 8;
                    break;
                case 4:
                    cacheUpdated = input.decodeNullableSerializableElement(serialDesc, 4, LongSerializer.INSTANCE, cacheUpdated);
                    mask |= 16;
                    break;
                default:
                    // Any index other than -1 and 0 to 4 throws UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        // Each cast matches the serializer that produced the value, and the mask goes first so the
        // constructor can check for missing elements.
        return new SessionConfigs(mask, (Boolean) sessionsEnabled, (Double) samplingRate, (Integer) timeoutSeconds, (Integer) cacheDuration, (Long) cacheUpdated);
    }
}
