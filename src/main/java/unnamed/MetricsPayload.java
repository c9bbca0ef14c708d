/*
 * A generated message with a timestamp and a name. Its shared default instance is created and
 * registered when the class loads.
 */
package unnamed;

public final class MetricsPayload extends GeneratedMessageBase {
  private static final MetricsPayload DEFAULT_INSTANCE;
  private int bitField0;
  private long timestamp;
  private String name = "";

  static {
    DEFAULT_INSTANCE = new MetricsPayload();
    GeneratedMessageBase.registerDefaultInstance(MetricsPayload.class, MetricsPayload.DEFAULT_INSTANCE);
  }

  // The operation number selects message info, a new instance, a builder, the default instance or the parser
  @Override
  public final Object dynamicMethod(int operation) {
    // The code subtracts 1 before switching. So operation 3 gives the message info, 4 a new
    // instance, 5 a wrapper of the default, 6 the default itself and 7 the parser. Any other value
    // returns null.
    switch(operation - 1) {
    case 2: {
      return new RawMessageInfo2(MetricsPayload.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }
    case 3: {
      return new MetricsPayload();
    }
    case 4: {
      return new DefaultInstanceWrapper(MetricsPayload.DEFAULT_INSTANCE);
    }
    case 5: {
      return MetricsPayload.DEFAULT_INSTANCE;
    }
    case 6: {
      return GeneratedMessageBase.createParser(MetricsPayload.class);
    }
    default: {
      return null;
    }
    }
  }
}
