/*
 * Final subclass of Exceptions reachable through one eagerly created INSTANCE.
 */
package unnamed;

public final class Shared extends Exceptions {
  public static final Shared INSTANCE = new Shared();

}
