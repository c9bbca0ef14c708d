/*
 * Lite protobuf message holding a bit field and a timeout in milliseconds that defaults to -1.
 * dynamicMethod answers runtime requests by number: 3 gives message info, 4 a new instance, 5 a
 * builder wrapper, 6 the shared default instance, and any other number gives null.
 */
package unnamed;

public final class SettingsMessage4 extends GeneratedMessageLite {
  private int bitField;
  private long timeoutMillis;

  private SettingsMessage4() {
    timeoutMillis = -1L;
  }

  @Override
  public final Object dynamicMethod(int method) {
    switch (method - 1) {
      case 2: {
          Object[] objects = {"", ""};
          SettingsMessage4 instance = DEFAULT_INSTANCE;
          return new MessageInfo(instance, "", objects);
      }
      case 3: {
        return new SettingsMessage4();
      }
      case 4: {
        return new MessageWrapper(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      default: {
        return null;
      }
    }
  }

  private static final SettingsMessage4 DEFAULT_INSTANCE;
  static {
    // The default instance is registered with GeneratedMessageLite before it is published to
    // DEFAULT_INSTANCE.
    SettingsMessage4 defaultInstance = new SettingsMessage4();
    GeneratedMessageLite.registerDefaultInstance(SettingsMessage4.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

}
