/*
 * A stateless converter reached through INSTANCE; the private constructor stops other instances
 * being made.
 */
package unnamed;

/**
 * Transforms a String to a Boolean.
 */
public final class BooleanParser implements Converter {
  public static final BooleanParser INSTANCE = new BooleanParser();

  private BooleanParser() {}

  @Override
  public final Object apply(Object obj) {
    // A non-String argument throws ClassCastException; null or any text other than a
    // case-insensitive "true" gives false.
    boolean parsed = Boolean.parseBoolean((String) obj);
    return new Boolean(parsed);
  }
}
