/*
 * Serializes and deserializes FunctionCall with kotlinx.serialization as a structure of two
 * elements: "c", the command string, and "i", a list of params each handled by ParamSerializer.
 * The single INSTANCE and its descriptor are built once in the static initializer. Element indices
 * 0 and 1 are shared by the descriptor, serialize, childSerializers and deserialize, so they must
 * change together. deserialize accepts the elements in any order and reports which ones it saw
 * through a bitmask passed to the FunctionCall constructor.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

public final class FunctionCallSerializer implements GeneratedSerializer {

    public static final FunctionCallSerializer INSTANCE;

    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        FunctionCallSerializer functionCallSerializer = new FunctionCallSerializer();
        INSTANCE = functionCallSerializer;
        // The element count of 2 must match the two addElement calls below, whose order fixes
        // indices 0 and 1.
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.welredor.queryengine.interpreter.QJson.FunctionCall", functionCallSerializer, 2);
        // The false argument marks the element as not optional in the descriptor.
        classDescriptor.addElement("c", false);
        classDescriptor.addElement("i", false);
        descriptor = classDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        FunctionCall functionCall = (FunctionCall) obj;
        PluginGeneratedSerialDescriptor classDescriptor = descriptor;
        CompositeEncoder structureEncoder = encoder.beginStructure(classDescriptor);
        structureEncoder.encodeStringElement(classDescriptor, 0, functionCall.command);
        // The params list is written through a fresh ArrayListSerializer wrapping ParamSerializer,
        // the same serializer deserialize uses.
        structureEncoder.encodeSerializableElement(classDescriptor, 1, new ArrayListSerializer(ParamSerializer.INSTANCE), functionCall.params);
        structureEncoder.endStructure(classDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array order must follow the element indices: the string serializer for 0 and the
        // list serializer for 1.
        ArrayListSerializer listSerializer = new ArrayListSerializer(ParamSerializer.INSTANCE);
        return new KSerializer[]{StringSerializer.INSTANCE, listSerializer};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor classDescriptor = descriptor;
        CompositeDecoder structureDecoder = decoder.beginStructure(classDescriptor);
        String stringElement = null;
        boolean running = true;
        // Bit 1 records "c" and bit 2 records "i"; if both are read the mask is 3, and if only "c"
        // appears it is 1.
        int seenMask = 0;
        Object serializableElement = null;
        while (running) {
            int index = structureDecoder.decodeElementIndex(classDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                stringElement = structureDecoder.decodeStringElement(classDescriptor, 0);
                seenMask |= 1;
            } else {
                if (index != 1) {
                    // Any index other than 0 or 1 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
                // The earlier value is passed back so a repeated "i" key goes to the decoder along
                // with what was already read.
                serializableElement = structureDecoder.decodeSerializableElement(classDescriptor, 1, new ArrayListSerializer(ParamSerializer.INSTANCE), serializableElement);
                seenMask |= 2;
            }
        }
        structureDecoder.endStructure(classDescriptor);
        // Elements that never appeared stay null and are left to FunctionCall along with seenMask.
        return new FunctionCall(seenMask, stringElement, (List) serializableElement);
    }
}
