/*
 * Supplies message info only for subclasses of MessageBase, taken from that class's default
 * instance, and rejects any other class through Failures.illegalArgument.
 */
package unnamed;

public final class MessageInfoFactory implements MessageInfoSource {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

    @Override
    public final MessageInfo messageInfoFor(Class messageClass) {
        if (MessageBase.class.isAssignableFrom(messageClass)) {
            try {
                // create(3) on the default instance yields the info; any exception here is logged
                // and turned into a null result.
                return (MessageInfo) MessageBase.getDefaultInstance(messageClass.asSubclass(MessageBase.class)).create(3);
            } catch (Exception exception) {
                android.util.Log.w("MessageInfoFactory", "Unable to get message info for ".concat(messageClass.getName()), exception);
                return null;
            }
        }
        // If this call returns, the method returns null.
        Failures.illegalArgument("Unsupported message type: ".concat(messageClass.getName()));
        return null;
    }

    @Override
    public final boolean isSupported(Class messageClass) {
        return MessageBase.class.isAssignableFrom(messageClass);
    }
}
