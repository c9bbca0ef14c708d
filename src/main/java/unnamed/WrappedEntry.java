/*
 * Protobuf-lite builder that also acts as a WidgetProvider; provide returns the default instance
 * of the built type, not anything built from this builder.
 */
package unnamed;

public final class WrappedEntry extends com.google.protobuf.GeneratedMessageLite.Builder implements WidgetProvider {
    @Override
    public final com.google.protobuf.MessageLite provide() {
        return getDefaultInstanceForType();
    }

    @Override
    public final com.google.protobuf.GeneratedMessageLite.Builder clone() {
        return super.clone();
    }

    public WrappedEntry(com.google.protobuf.GeneratedMessageLite products) {
        super(products);
    }
}
