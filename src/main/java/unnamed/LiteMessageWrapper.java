/*
 * Final subclass of MessageWrapperBase that passes its protobuf argument straight to the
 * superclass.
 */
package unnamed;

public final class LiteMessageWrapper extends MessageWrapperBase {
    public LiteMessageWrapper(com.google.protobuf.g includedLayers) {
        super(includedLayers);
    }
}
