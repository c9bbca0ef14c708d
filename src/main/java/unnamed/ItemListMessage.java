/*
 * A message holding one repeated items field. A single default instance is registered when the
 * class loads. dynamicMethod answers numbered requests for message info, new instances, builders
 * and the default instance.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage extends GeneratedMessageBase {

    private static final ItemListMessage DEFAULT_INSTANCE;
    /**
     * Starts as the shared empty list, so a new message reports zero items.
     */
    private MessageList items = MessageArrayList.EMPTY;


    static {
        ItemListMessage userStateTree = new ItemListMessage();
        DEFAULT_INSTANCE = userStateTree;
        GeneratedMessageBase.registerDefaultInstance(ItemListMessage.class, userStateTree);
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatches on i - 1. For example, i = 4 gives 3 and a new message, and i = 5 gives 4 and
        // a Builder over the default instance. Values outside 3 to 7 return null.
        int i2 = i - 1;
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        if (i2 != 6) {
                            return null;
                        }
                        return GeneratedMessageBase.defaultInstanceOf(ItemListMessage.class);
                    }
                    return DEFAULT_INSTANCE;
                }
                return new Builder(DEFAULT_INSTANCE);
            }
            return new ItemListMessage();
        }
        Object[] objArr = {"", ConfigMessage6.class};
        ItemListMessage itemListMessage = DEFAULT_INSTANCE;
        return new RawMessageInfo2(itemListMessage, "", objArr);
    }

    public final List getItemsList() {
        // Returns the field itself rather than a copy.
        return items;
    }

    public final int getItemsCount() {
        return items.size();
    }
}
