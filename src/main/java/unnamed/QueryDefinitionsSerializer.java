package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Serializer for QueryDefinitions with eight elements at fixed indices 0 to 7.
 */
public final class QueryDefinitionsSerializer implements StructSerializer {

    public static final QueryDefinitionsSerializer INSTANCE;
    private static final ClassDescriptor descriptor;

    static {
        QueryDefinitionsSerializer serializer = new QueryDefinitionsSerializer();
        INSTANCE = serializer;
        // Element indices here must match serialize, deserialize and childSerializers. Elements 4
        // and 7 are flagged optional and are encoded as nullable.
        ClassDescriptor classDescriptor = new ClassDescriptor("com.welredor.queryengine.interpreter.QueryDefinitions", serializer, 8);
        classDescriptor.addElement("queries", false);
        classDescriptor.addElement("literalsLookup", false);
        classDescriptor.addElement("eventsLookup", false);
        classDescriptor.addElement("propertiesLookup", false);
        classDescriptor.addElement("ahoCorasickLookup", true);
        classDescriptor.addElement("eventSegments", false);
        classDescriptor.addElement("stateSyncReplays", false);
        classDescriptor.addElement("subexpressionsLookup", true);
        descriptor = classDescriptor;
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(EncoderOutput encoder, Object value) {
        QueryDefinitions queryDefinitions = (QueryDefinitions) value;
        ClassDescriptor serialDesc = descriptor;
        EncoderOutput output = encoder.beginStructure(serialDesc);
        StringCodec stringCodec = StringCodec.INSTANCE;
        output.encodeElement(serialDesc, 0, new LinkedHashMapSerializer(stringCodec, FunctionCallSerializer.INSTANCE), queryDefinitions.queries);
        output.encodeElement(serialDesc, 1, new ListCodec(stringCodec), queryDefinitions.literalsLookup);
        output.encodeElement(serialDesc, 2, new ListCodec(stringCodec), queryDefinitions.eventsLookup);
        output.encodeElement(serialDesc, 3, new ListCodec(new ListCodec(stringCodec)), queryDefinitions.propertiesLookup);
        // Optional elements are written only when non-null or when the encoder asks for defaults.
        if ((output.shouldEncodeDefaults()) || (queryDefinitions.ahoCorasickLookup != null)) {
            output.encodeNullableElement(serialDesc, 4, new ListCodec(new ListCodec(new LinkedHashMapSerializer(stringCodec, IntSerializer.INSTANCE))), queryDefinitions.ahoCorasickLookup);
        }
        output.encodeElement(serialDesc, 5, new LinkedHashMapSerializer(stringCodec, new ListCodec(stringCodec)), queryDefinitions.eventSegments);
        output.encodeElement(serialDesc, 6, new ListCodec(stringCodec), queryDefinitions.stateSyncReplays);
        if ((output.shouldEncodeDefaults()) || (queryDefinitions.subexpressionsLookup != null)) {
            output.encodeNullableElement(serialDesc, 7, new ListCodec(ExpressionCodec.INSTANCE), queryDefinitions.subexpressionsLookup);
        }
        output.endStructure();
    }

    @Override
    public final CallbackProvider[] childSerializers() {
        StringCodec stringCodec = StringCodec.INSTANCE;
        // Order must follow element indices 0 to 7; entries 4 and 7 are wrapped as nullable.
        return new CallbackProvider[]{new LinkedHashMapSerializer(stringCodec, FunctionCallSerializer.INSTANCE), new ListCodec(stringCodec), new ListCodec(stringCodec), new ListCodec(new ListCodec(stringCodec)), TransitionUtils.nullable(new ListCodec(new ListCodec(new LinkedHashMapSerializer(stringCodec, IntSerializer.INSTANCE)))), new LinkedHashMapSerializer(stringCodec, new ListCodec(stringCodec)), new ListCodec(stringCodec), TransitionUtils.nullable(new ListCodec(ExpressionCodec.INSTANCE))};
    }

    @Override
    public final Object deserialize(DecoderInput decoder) {
        int updatedMask;
        ClassDescriptor serialDesc = descriptor;
        StructureDecoder input = decoder.beginStructure(serialDesc);
        Object queries = null;
        boolean reading = true;
        Object literals = null;
        Object events = null;
        Object properties = null;
        Object ahoCorasick = null;
        Object eventSegments = null;
        Object stateSyncReplays = null;
        Object subexpressions = null;
        // Bit i is set once element i is read. Example: reading queries and events gives 1 | 4 =
        // 5.
        int mask = 0;
        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                // -1 means the structure has no more elements.
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // The previous value is passed in, so a repeated element is decoded with the
                    // earlier one available.
                    queries = input.decodeElement(serialDesc, 0, new LinkedHashMapSerializer(StringCodec.INSTANCE, FunctionCallSerializer.INSTANCE), queries);
                    updatedMask = mask | 1;
                    break;
                case 1:
                    literals = input.decodeElement(serialDesc, 1, new ListCodec(StringCodec.INSTANCE), literals);
                    updatedMask = mask | 2;
                    break;
                case 2:
                    events = input.decodeElement(serialDesc, 2, new ListCodec(StringCodec.INSTANCE), events);
                    updatedMask = mask | 4;
                    break;
                case 3:
                    properties = input.decodeElement(serialDesc, 3, new ListCodec(new ListCodec(StringCodec.INSTANCE)), properties);
                    updatedMask = mask | 8;
                    break;
                case 4:
                    ahoCorasick = input.decodeNullableElement(serialDesc, 4, new ListCodec(new ListCodec(new LinkedHashMapSerializer(StringCodec.INSTANCE, IntSerializer.INSTANCE))), ahoCorasick);
                    updatedMask = mask | 16;
                    break;
                case 5:
                    eventSegments = input.decodeElement(serialDesc, 5, new LinkedHashMapSerializer(StringCodec.INSTANCE, new ListCodec(StringCodec.INSTANCE)), eventSegments);
                    updatedMask = mask | 32;
                    break;
                case 6:
                    stateSyncReplays = input.decodeElement(serialDesc, 6, new ListCodec(StringCodec.INSTANCE), stateSyncReplays);
                    updatedMask = mask | 64;
                    break;
                case 7:
                    subexpressions = input.decodeNullableElement(serialDesc, 7, new ListCodec(ExpressionCodec.INSTANCE), subexpressions);
                    updatedMask = mask | 128;
                    break;
                default:
                    // Any index outside 0 to 7 aborts decoding.
                    throw new UnknownIndexException(index);
            }
            mask = updatedMask;
        }
        input.endStructure(serialDesc);
        // Elements never read are passed as null, and the mask tells the constructor which ones
        // were present.
        return new QueryDefinitions(mask, (Map) queries, (List) literals, (List) events, (List) properties, (List) ahoCorasick, (Map) eventSegments, (List) stateSyncReplays, (List) subexpressions);
    }
}
