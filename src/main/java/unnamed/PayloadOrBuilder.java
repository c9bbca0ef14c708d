/*
 * Marker interface that extends protobuf lite's MessageLiteOrBuilder and adds no methods of its
 * own.
 */
package unnamed;

public interface PayloadOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
