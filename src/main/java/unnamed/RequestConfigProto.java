/*
 * Protobuf-lite style message whose default instance is registered when the class loads and backs
 * both newBuilder and dynamicMethod. Each setter records presence in bitField0, and the device
 * info setter also selects payload case 7.
 */
package unnamed;

public final class RequestConfigProto extends ProtoMessageBase {
  private static final RequestConfigProto DEFAULT_INSTANCE = new RequestConfigProto();
  /** Bits marking which of version, timing and duration are set. */
  private int bitField0;
  private Object payload;
  private int version;
  private int retries;
  private ProfileMessage timing;
  private int duration;
  private int preferredVersion;
  private RetryPolicy retryPolicy;
  private int payloadCase = 0;

  static {
    // Registers the default instance with ProtoMessageBase when the class loads.
    ProtoMessageBase.registerDefaultInstance(RequestConfigProto.class, DEFAULT_INSTANCE);
  }

  private RequestConfigProto() {}

  public static RequestConfigProtoBuilder newBuilder() {
    // The cast relies on createBuilder returning a RequestConfigProtoBuilder.
    return (RequestConfigProtoBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  /** Returns the schema, a new instance, a new builder or the default instance. */
  @Override
  public final Object dynamicMethod(int method) {
    // method - 1 picks the result, e.g. method 3 gives case 2, the schema; 4 a new message; 5 a
    // builder; 6 the default instance; any other value null.
    switch (method - 1) {
      case 2: {
        Object[] objects = {"", "", "", DeviceInfo3.class, "", "", "", "", "", "", RetryMessage.class};
        RequestConfigProto defaultInstance = DEFAULT_INSTANCE;
        return new SchemaInfo(defaultInstance,
            "",
            objects);
      }
      case 3:
        return new RequestConfigProto();
      case 4:
        return new RequestConfigProtoBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public final void setDeviceInfo(DeviceInfo3 payload) {
    this.payload = payload;
    // payloadCase starts at 0 and becomes 7 once payload holds a DeviceInfo3.
    payloadCase = 7;
  }

  public final void setVersion(int version) {
    // version sets bit 1, timing bit 2 and duration bit 4, so with all three set bitField0 is 7.
    bitField0 |= 1;
    this.version = version;
  }

  public final void setTiming(ProfileMessage timing) {
    this.timing = timing;
    bitField0 |= 2;
  }

  public final void setDuration(int duration) {
    bitField0 |= 4;
    this.duration = duration;
  }
}
