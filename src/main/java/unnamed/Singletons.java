/*
 * Holds one process-wide Mapper2 registry and one SharedPool instance, both created at class load.
 */
package unnamed;

public abstract class Singletons {
  public static final Mapper2 registry = new Mapper2();

  public static final SharedPool pool = new SharedPool();
}
