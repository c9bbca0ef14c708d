/*
 * kotlinx.serialization serializer for QueryDefinitions with eight elements in a fixed index
 * order. They are a map of queries, literal, event and property lookup lists, an optional nested
 * list of string-to-int maps, a map of event segments, a list of state sync replays and an
 * optional list of subexpressions. serialize writes each element at its index with a matching
 * child serializer. deserialize reads elements in whatever order the decoder yields them, records
 * in a bit mask which indices arrived, and passes that mask with the values to the
 * QueryDefinitions constructor. The descriptor, childSerializers, serialize and deserialize must
 * agree on the index, serializer and nullability of each element.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class QueryDefinitionsSerializer implements GeneratedSerializer {

    /**
     * Singleton; the descriptor refers back to it, so both are set together in the static block.
     */
    public static final QueryDefinitionsSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        QueryDefinitionsSerializer serializer = new QueryDefinitionsSerializer();
        INSTANCE = serializer;
        // The element count of 8 must match the indices 0 to 7 used by serialize and deserialize.
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.welredor.queryengine.interpreter.QueryDefinitions", serializer, 8);
        classDescriptor.addElement("queries", false);
        classDescriptor.addElement("literalsLookup", false);
        classDescriptor.addElement("eventsLookup", false);
        classDescriptor.addElement("propertiesLookup", false);
        // The true flag marks an element optional, meaning it may be absent from input; only
        // indices 4 and 7 are optional.
        classDescriptor.addElement("ahoCorasickLookup", true);
        classDescriptor.addElement("eventSegments", false);
        classDescriptor.addElement("stateSyncReplays", false);
        classDescriptor.addElement("subexpressionsLookup", true);
        descriptor = classDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        QueryDefinitions queryDefinitions = (QueryDefinitions) value;
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        StringSerializer stringCodec = StringSerializer.INSTANCE;
        // Element 0 maps strings to values handled by FunctionCallSerializer;
        // LinkedHashMapSerializer keeps the map's entry order.
        output.encodeSerializableElement(serialDesc, 0, new LinkedHashMapSerializer(stringCodec, FunctionCallSerializer.INSTANCE), queryDefinitions.queries);
        output.encodeSerializableElement(serialDesc, 1, new ArrayListSerializer(stringCodec), queryDefinitions.literalsLookup);
        output.encodeSerializableElement(serialDesc, 2, new ArrayListSerializer(stringCodec), queryDefinitions.eventsLookup);
        // Element 3 is a list of string lists, so it needs a nested ArrayListSerializer.
        output.encodeSerializableElement(serialDesc, 3, new ArrayListSerializer(new ArrayListSerializer(stringCodec)), queryDefinitions.propertiesLookup);
        // Optional element 4 is written only when the format asks for defaults or the value is
        // non-null; otherwise a null value is left out entirely.
        if ((output.shouldEncodeElementDefault(serialDesc, 4)) || (queryDefinitions.ahoCorasickLookup != null)) {
            output.encodeNullableSerializableElement(serialDesc, 4, new ArrayListSerializer(new ArrayListSerializer(new LinkedHashMapSerializer(stringCodec, IntSerializer.INSTANCE))), queryDefinitions.ahoCorasickLookup);
        }
        output.encodeSerializableElement(serialDesc, 5, new LinkedHashMapSerializer(stringCodec, new ArrayListSerializer(stringCodec)), queryDefinitions.eventSegments);
        output.encodeSerializableElement(serialDesc, 6, new ArrayListSerializer(stringCodec), queryDefinitions.stateSyncReplays);
        // Element 7 follows the same rule as element 4: a null value is omitted unless the format
        // encodes defaults.
        if ((output.shouldEncodeElementDefault(serialDesc, 7)) || (queryDefinitions.subexpressionsLookup != null)) {
            output.encodeNullableSerializableElement(serialDesc, 7, new ArrayListSerializer(ExpressionSerializer.INSTANCE), queryDefinitions.subexpressionsLookup);
        }
        // Closes the structure opened by beginStructure; the two calls must pair up.
        output.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringCodec = StringSerializer.INSTANCE;
        // Order and nullability mirror the descriptor: elements 4 and 7 are wrapped with
        // getNullable because they may hold null.
        return new KSerializer[]{new LinkedHashMapSerializer(stringCodec, FunctionCallSerializer.INSTANCE), new ArrayListSerializer(stringCodec), new ArrayListSerializer(stringCodec), new ArrayListSerializer(new ArrayListSerializer(stringCodec)), BuiltinSerializersKt.getNullable(new ArrayListSerializer(new ArrayListSerializer(new LinkedHashMapSerializer(stringCodec, IntSerializer.INSTANCE)))), new LinkedHashMapSerializer(stringCodec, new ArrayListSerializer(stringCodec)), new ArrayListSerializer(stringCodec), BuiltinSerializersKt.getNullable(new ArrayListSerializer(ExpressionSerializer.INSTANCE))};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so this delegates to the interface default.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int updatedMask;
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        Object queries = null;
        boolean reading = true;
        Object literals = null;
        Object events = null;
        Object properties = null;
        Object ahoCorasick = null;
        Object eventSegments = null;
        Object stateSyncReplays = null;
        Object subexpressions = null;
        // Bit n is set once element n has been read; for example, reading elements 0 through 6 but
        // not 7 gives 127, or 0x7F.
        int mask = 0;
        while (reading) {
            // Yields -1 when the decoder has no more elements; any index outside 0 to 7 reaches
            // the default branch and throws UnknownFieldException.
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // The value read so far is passed as the previous value in case this element
                    // appears more than once.
                    queries = input.decodeSerializableElement(serialDesc, 0, new LinkedHashMapSerializer(StringSerializer.INSTANCE, FunctionCallSerializer.INSTANCE), queries);
                    updatedMask = mask | 1;
                    break;
                case 1:
                    literals = input.decodeSerializableElement(serialDesc, 1, new ArrayListSerializer(StringSerializer.INSTANCE), literals);
                    updatedMask = mask | 2;
                    break;
                case 2:
                    events = input.decodeSerializableElement(serialDesc, 2, new ArrayListSerializer(StringSerializer.INSTANCE), events);
                    updatedMask = mask | 4;
                    break;
                case 3:
                    properties = input.decodeSerializableElement(serialDesc, 3, new ArrayListSerializer(new ArrayListSerializer(StringSerializer.INSTANCE)), properties);
                    updatedMask = mask | 8;
                    break;
                case 4:
                    ahoCorasick = input.decodeNullableSerializableElement(serialDesc, 4, new ArrayListSerializer(new ArrayListSerializer(new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE))), ahoCorasick);
                    updatedMask = mask | 16;
                    break;
                case 5:
                    eventSegments = input.decodeSerializableElement(serialDesc, 5, new LinkedHashMapSerializer(StringSerializer.INSTANCE, new ArrayListSerializer(StringSerializer.INSTANCE)), eventSegments);
                    updatedMask = mask | 32;
                    break;
                case 6:
                    stateSyncReplays = input.decodeSerializableElement(serialDesc, 6, new ArrayListSerializer(StringSerializer.INSTANCE), stateSyncReplays);
                    updatedMask = mask | 64;
                    break;
                case 7:
                    subexpressions = input.decodeNullableSerializableElement(serialDesc, 7, new ArrayListSerializer(ExpressionSerializer.INSTANCE), subexpressions);
                    updatedMask = mask | 128;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
            mask = updatedMask;
        }
        input.endStructure(serialDesc);
        // Elements that never arrived are still null here; the mask tells the constructor which
        // ones were present.
        return new QueryDefinitions(mask, (Map) queries, (List) literals, (List) events, (List) properties, (List) ahoCorasick, (Map) eventSegments, (List) stateSyncReplays, (List) subexpressions);
    }
}
