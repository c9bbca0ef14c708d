package unnamed;

public final class NamedFailure extends BulletList {
   public NamedFailure(String message) {
      super(message);
   }
}
