/*
 * Singleton registry that supplies message info only for WidgetView subclasses, taken from each
 * type's default instance.
 */
package unnamed;

public final class ProtoMessageInfoFactory implements ClassRegistry {
    public static final ProtoMessageInfoFactory instance;

    static {
        ProtoMessageInfoFactory messageInfoFactory = new ProtoMessageInfoFactory();
        instance = messageInfoFactory;
    }

    @Override
    public final boolean hasProvider(Class type) {
        return WidgetView.class.isAssignableFrom(type);
    }

    @Override
    public final MessageInfo2 getProvider(Class type) {
        boolean isAssignableFrom = WidgetView.class.isAssignableFrom(type);
        if (isAssignableFrom) {
            try {
                // The default instance's dynamicMethod(3) result is cast to the info type; any
                // exception is logged, and null is returned instead of propagating.
                return (MessageInfo2) WidgetView.getDefaultInstance(type.asSubclass(WidgetView.class)).dynamicMethod(3);
            } catch (Exception e) {
                Logs.logError("Unable to get message info for ".concat(type.getName()), e);
                return null;
            }
        }
        // Types outside WidgetView are reported through Failures.illegalArgument, so callers
        // should check hasProvider first.
        Failures.illegalArgument("Unsupported message type: ".concat(type.getName()));
        return null;
    }
}
