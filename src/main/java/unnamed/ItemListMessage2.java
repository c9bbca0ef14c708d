/*
 * Protobuf lite message that holds a repeated items list. The protobuf runtime calls dynamicMethod
 * with a MethodToInvoke value to get instances, builders, parsers and schema info. The shared
 * DEFAULT_INSTANCE is registered when the class loads.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class ItemListMessage2 extends GeneratedMessageLite {
    private static final ItemListMessage2 DEFAULT_INSTANCE = new ItemListMessage2();
    /**
     * Starts as the shared empty list; getItems() returns this list itself.
     */
    private Internal.ProtobufList items = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ItemListMessage2.class, DEFAULT_INSTANCE);
    }

    public static ItemListMessage2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    // i selects the operation: message info, new instance, builder, default instance or parser
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Adding 1 and then subtracting 1 leaves kind equal to the ordinal. For example,
        // GET_DEFAULT_INSTANCE, ordinal 5, returns DEFAULT_INSTANCE, while ordinals 0 and 1, the
        // memoized-initialization queries, fall through to null.
        int i = methodToInvoke.ordinal() + 1;
        Object result;
        int kind = i - 1;
        if (kind != 2) {
            if (kind != 3) {
                if (kind != 4) {
                    if (kind == 5) {
                        result = DEFAULT_INSTANCE;
                    } else if (kind != 6) {
                        return null;
                    } else {
                        return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                } else {
                    return new ResultWrapper3(DEFAULT_INSTANCE);
                }
            } else {
                return new ItemListMessage2();
            }
        } else {
            Object[] objects = {""};
            ItemListMessage2 itemListMessage2 = DEFAULT_INSTANCE;
            result = newMessageInfo(itemListMessage2, "", objects);
        }
        return result;
    }

    public final List getItems() {
        return this.items;
    }
}
