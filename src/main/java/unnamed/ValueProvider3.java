/*
 * Abstract source of a single value, obtained by calling get().
 */
package unnamed;

public abstract class ValueProvider3 {

  public abstract Object get();
}
