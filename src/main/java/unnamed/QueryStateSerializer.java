/*
 * Converts QueryState to and from kotlinx.serialization structures element by element, using one
 * descriptor built once in the static initialiser. serialize writes the elements in index order
 * and skips only a default state. deserialize takes indexes in whatever order the decoder reports
 * them, records each element it sees as a bit, and passes that mask to QueryState's constructor,
 * which decides what is missing.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.Map;

/**
 * Serializer for QueryState with four elements: "checksum" (index 0), "state" (1), "result" (2)
 * and "activations" (3, a map of string to set of strings). Only "state" is optional: when absent
 * it reads as Expression.DEFAULT, and a DEFAULT state is left out on writing unless the format
 * encodes defaults.
 */
public final class QueryStateSerializer implements GeneratedSerializer<QueryState> {

    /**
     * Shared singleton; the descriptor below is built with this same object as its serializer.
     */
    public static final QueryStateSerializer INSTANCE;

    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        QueryStateSerializer queryStateSerializer = new QueryStateSerializer();
        INSTANCE = queryStateSerializer;
        // The element count of 4 must equal the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("QueryState", queryStateSerializer, 4);
        // Element order here must match the indexes used in serialize and deserialize, and the
        // bits QueryState's deserializing constructor checks (1, 2, 4, 8).
        classDescriptor.addElement("checksum", false);
        classDescriptor.addElement("state", true);
        classDescriptor.addElement("result", false);
        classDescriptor.addElement("activations", false);
        descriptor = classDescriptor;
    }

    /**
     * Built anew on each call rather than cached; serialize, deserialize and childSerializers each
     * ask for their own.
     */
    private static KSerializer activationsSerializer() {
        return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.SetSerializer(StringSerializer.INSTANCE));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, QueryState queryState) {
        PluginGeneratedSerialDescriptor classDescriptor = descriptor;
        CompositeEncoder structureEncoder = encoder.beginStructure(classDescriptor);
        structureEncoder.encodeStringElement(classDescriptor, 0, queryState.checksum);
        // The state is written when the format asks for defaults or when it differs from
        // Expression.DEFAULT; areEqual compares with equals, so an object equal to DEFAULT is left
        // out as well.
        if (structureEncoder.shouldEncodeElementDefault(classDescriptor, 1) || !kotlin.jvm.internal.Intrinsics.areEqual(queryState.state, Expression.DEFAULT)) {
            structureEncoder.encodeSerializableElement(classDescriptor, 1, ExpressionSerializer.INSTANCE, queryState.state);
        }
        structureEncoder.encodeSerializableElement(classDescriptor, 2, QueryResult.Companion.serializer(), queryState.result);
        // Activations are always written, whether or not the map is empty.
        structureEncoder.encodeSerializableElement(classDescriptor, 3, activationsSerializer(), queryState.activations);
        structureEncoder.endStructure(classDescriptor);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // The order must match element indexes 0 to 3 of the descriptor.
        return new KSerializer[]{StringSerializer.INSTANCE, ExpressionSerializer.INSTANCE, QueryResult.Companion.serializer(), activationsSerializer()};
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        // QueryState takes no type parameters, so the interface's default applies.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final QueryState deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor classDescriptor = descriptor;
        CompositeDecoder structureDecoder = decoder.beginStructure(classDescriptor);
        // Bits 1, 2, 4 and 8 are set as checksum, state, result and activations are read; QueryState
        // checks the required ones.
        int seenMask = 0;
        // Each local stays null until its element is read, and its bit stays clear; input with
        // only checksum and result gives a mask of 1 | 4 = 5.
        String checksum = null;
        Expression state = null;
        QueryResult result = null;
        Map activations = null;
        boolean running = true;
        while (running) {
            // Indexes may come in any order, and the loop only ends on DECODE_DONE.
            int index = structureDecoder.decodeElementIndex(classDescriptor);
            if (index == CompositeDecoder.DECODE_DONE) {
                running = false;
            } else if (index == 0) {
                checksum = structureDecoder.decodeStringElement(classDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                // The earlier value is passed along, so a format that supports merging can combine
                // a repeated element with it.
                state = structureDecoder.decodeSerializableElement(classDescriptor, 1, ExpressionSerializer.INSTANCE, state);
                seenMask |= 2;
            } else if (index == 2) {
                result = structureDecoder.decodeSerializableElement(classDescriptor, 2, QueryResult.Companion.serializer(), result);
                seenMask |= 4;
            } else if (index == 3) {
                activations = structureDecoder.decodeSerializableElement(classDescriptor, 3, activationsSerializer(), activations);
                seenMask |= 8;
            } else {
                // Any other index, including the special value a decoder returns for an unknown
                // name, stops decoding with that index.
                throw new UnknownFieldException(index);
            }
        }
        // The structure is closed before the object is built, so the decoder can finish its end of
        // the input first.
        structureDecoder.endStructure(classDescriptor);
        // With all four elements read the mask is 15; without state it is 13, which lets the
        // constructor tell an absent optional state from an absent required element.
        return new QueryState(seenMask, checksum, state, result, activations);
    }
}
