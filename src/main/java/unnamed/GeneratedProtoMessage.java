/*
 * Protobuf-lite style message whose dynamicMethod returns the default instance, a new instance, a
 * builder, schema info or a parser, chosen by method code. The static block creates the default
 * instance once and registers it with GeneratedMessageBase, and getCount and getKind never return
 * 0.
 */
package unnamed;

public final class GeneratedProtoMessage extends GeneratedMessageBase {
    private static final GeneratedProtoMessage defaultInstance;

    static {
        GeneratedProtoMessage defaultInst = new GeneratedProtoMessage();
        defaultInstance = defaultInst;
        GeneratedMessageBase.registerDefaultInstance(GeneratedProtoMessage.class, defaultInst);
    }

    private int bitField0_;
    private int count;
    private int kind;
    private int flags;

    @Override
    public final Object dynamicMethod(int method) {
        // The switch is on method - 1, so method 3 gives schema info, 4 a new message, 5 a
        // builder, 6 the default instance and 7 a parser, while other codes return null.
        switch (method - 1) {
            case 5: {
                return defaultInstance;
            }
            case 3: {
                return new GeneratedProtoMessage();
            }
            case 4: {
                return new ProtoDefaultBuilder(defaultInstance);
            }
            case 2: {
                Object[] objArr = new Object[]{"", "", EnumVerifier.LEGACY_ENUM_VERIFIER, "", ProtoInfoHolder.ENUM_VERIFIER, "", ProtoTypeRegistry.ENUM_VERIFIER};
                RawMessageInfo2 rawMessageInfo2 = new RawMessageInfo2(defaultInstance,
                        "", objArr);
                return rawMessageInfo2;
            }
            case 6: {
                return createParser(GeneratedProtoMessage.class);
            }
            default: {
                return null;
            }
        }
    }

    public final int getCount() {
        int value = NumberUtils.mapEnumValue(count);
        // A mapped value of 0 is reported as 1.
        if (value == 0) {
            value = 1;
        }
        return value;
    }

    public final int getKind() {
        // Stored 0, 1 and 2 become 1, 2 and 3; any other value, such as 7, becomes 0 and is then
        // reported as 1 below.
        int result;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    result = 0;
                } else {
                    result = 3;
                }
            } else {
                result = 2;
            }
        } else {
            result = 1;
        }
        if (result == 0) {
            return 1;
        }
        return result;
    }
}
