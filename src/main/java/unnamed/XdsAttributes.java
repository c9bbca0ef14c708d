/*
 * Holds attribute keys named under io.grpc.xds.InternalXdsAttributes for an xDS client pool and a
 * call counter provider, plus NULL_KEY set to null.
 */
package unnamed;

public abstract class XdsAttributes {
    public static final AttributeKey NULL_KEY = null;
    public static final AttributeKey XDS_CLIENT_POOL = new AttributeKey("io.grpc.xds.InternalXdsAttributes.xdsClientPool");
    public static final AttributeKey CALL_COUNTER_PROVIDER = new AttributeKey("io.grpc.xds.InternalXdsAttributes.callCounterProvider");
}
