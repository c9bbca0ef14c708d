/*
 * A protobuf-lite message that keeps its fields private and serves its behavior through
 * dynamicMethod, keyed by an int. Its default instance is built and registered with
 * GeneratedMessageBase when the class loads. dynamicMethod hands out message info, new instances,
 * builders, that default instance, or a parser.
 */
package unnamed;

public final class ProtoMessage11 extends GeneratedMessageBase {

    private static final ProtoMessage11 DEFAULT_INSTANCE;

    static {
        ProtoMessage11 i = new ProtoMessage11();
        DEFAULT_INSTANCE = i;
        // Registration lets class-based lookups such as parserFor find this default instance.
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage11.class, i);
    }

    private int bitField;
    private ByteBlob unknownFields = ByteBlob.EMPTY;
    private String name = "";
    private boolean hasFlag;
    private boolean configFlagA;
    private boolean configFlagB;
    private boolean configFlagC;
    private ProtoList items = EmptyProtoList.INSTANCE;
    /**
     * secondaryItems starts out as the same empty list object as items.
     */
    private ProtoList secondaryItems = items;
    private NestedSettings settings;
    private ServerConfig serverConfig;
    private PrimitiveList mapField = PrimitiveArrayList.EMPTY;

    public static ProtoMessage11 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is shifted down by one: i=3 gives message info, 4 a new instance, 5 a
        // builder, 6 the default instance and 7 a parser. Any other value, including 1 and 2,
        // returns null.
        switch (i - 1) {
            case 2: {
                // The field-layout array is handed to RawMessageInfo2 as it is, together with the
                // default instance.
                Object[] objp = {"", "", "", "", "", "", "", ProtoTypeRegistry.INSTANCE, "", "", "", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objp);
            }
            case 3:
                return new ProtoMessage11();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessageBase.parserFor(ProtoMessage11.class);
            default:
                return null;
        }
    }
}
