package unnamed;

public abstract class XdsLbConfigs {
  /**
   * Logger for the xDS load-balancer config factory.
   */
  public static final ScopedLogger LB_CONFIG_FACTORY =
      ScopedLogger.withLogId(io.grpc.InternalLogId.allocate("xds-client-lbconfig-factory", null));
}
