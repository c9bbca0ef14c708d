package unnamed;

/** Options built from a default {@link OptionsBuilder}. */
public final class DefaultOptions extends BaseOptions {
  public static final DefaultOptions DEFAULT;

  static {
    OptionsBuilder builder = new OptionsBuilder();
    DEFAULT = new DefaultOptions(builder);
  }

  public DefaultOptions(OptionsBuilder builder) {
    super(builder);
  }
}
