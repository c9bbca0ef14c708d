/*
 * Holds one shared instance, created when the class is initialized.
 */
package unnamed;

public final class DefaultInstance extends AbstractDefaultInstance {
   public static final DefaultInstance INSTANCE = new DefaultInstance();
}
