/*
 * BulletList subclass that passes its message list straight to the base.
 */
package unnamed;

public final class NamedFailure extends BulletList {
   public NamedFailure(java.util.List message) {
      super(message);
   }
}
