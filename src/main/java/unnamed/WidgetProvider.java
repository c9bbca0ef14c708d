/*
 * Supplies a protobuf MessageLite on demand through one method.
 */
package unnamed;

public interface WidgetProvider {
    com.google.protobuf.MessageLite provide();
}
