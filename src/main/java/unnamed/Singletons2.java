/*
 * Holds one SharedInstance, created at class initialization and shared by all users.
 */
package unnamed;

public abstract class Singletons2 {

  public static final SharedInstance instance = new SharedInstance();
}
